/*
 * Static helpers that read connectivity, Wi-Fi MAC address and external storage state from Android
 * system services. The network methods all treat a missing or unavailable active network as
 * offline. The storage methods check the mount state first and return fixed fallback strings when
 * storage is not mounted.
 */
package com.veltevio.flplatform.util.device;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

public class DeviceUtil {

	public static boolean networkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) (context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			return false;
		}

		return true;
	}

	/**
	 * Returns 0 when offline, 1 for a mobile connection, and 2 for any other type, such as Wi-Fi
	 * or Ethernet.
	 */
	public static int networkType(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) (context
				.getSystemService(Context.CONNECTIVITY_SERVICE));
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			return 0;
		}

		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return 1;
		}

		return 2;
	}

	/**
	 * StringBuffer appends a null part as "null", so a mobile network with no extra info yields,
	 * for example, "MOBILE-LTE-null".
	 */
	public static String getNetworkDetail(Context context) {
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conMan.getActiveNetworkInfo();

		if (info == null || !info.isAvailable()) {
			return "not net";
		} else {
			StringBuffer buffer = new StringBuffer();
			buffer.append(info.getTypeName());
			buffer.append("-");
			buffer.append(info.getSubtypeName());
			buffer.append("-");
			buffer.append(info.getExtraInfo());
			return buffer.toString();
		}

	}

	/**
	 * Returns "" when the Wi-Fi service, the connection info or the MAC address is missing, so
	 * callers never get null.
	 */
	public static String getMacAddress(Activity activity) {
		WifiManager wifi = (WifiManager) activity.getApplicationContext()
				.getSystemService(Activity.WIFI_SERVICE);
		WifiInfo info = (wifi == null) ? null : wifi.getConnectionInfo();

		String mac = (info == null) ? null : info.getMacAddress();

		if (mac == null) {
			return "";
		} else {
			return mac;
		}
	}

	public static boolean hasExternalStorage() {
		boolean flag = false;

		// Environment.MEDIA_MOUNTED 设备已经安装且挂载是可访问的
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			flag = true;
		} else {
			flag = false;
		}

		return flag;
	}

	/**
	 * The mounted case ends with "/", so callers can append file names directly. Callers must
	 * compare the result against the "no sd card" text before using it as a path.
	 */
	public static String getSDCardRoot() {
		String rootDir = "";
		if (hasExternalStorage()) {
			rootDir = Environment.getExternalStorageDirectory().getPath()
					+ "/";
		}

		else {
			rootDir = "no sd card";
		}

		return rootDir;
	}

	/**
	 * Returns the free bytes as a decimal string, or "0" when storage is not mounted.
	 */
	public static String getSDCardSpace() {
		String space = "0";

		if (hasExternalStorage()) {
			space = Long
					.toString(Environment.getExternalStorageDirectory().getFreeSpace());
		} else {
			space = "0";
		}

		return space;
	}

}
