package com.torvato.sdk.framework.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torvato.open.utils.AppUtils;
import com.torvato.open.utils.DeviceUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.open.utils.NetworkUtils;
import com.torvato.open.utils.PhoneUtils;
import com.torvato.sdk.confuse.bridge.MsaModule;
import com.torvato.sdk.confuse.codec.ByteEncoder;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.model.DeviceIdStore;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {
    /**
     * 开关：是否允许通过系统接口获取MAC和IMEI
     */
    public static boolean fallbackEnabled = false;

    public static String Md5(String message) {
        MessageDigest messageDigest;
        try {
            //获取messageDigest 支持MD5
            messageDigest = MessageDigest.getInstance(StringDecoder.decode("TUQ1"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(StringDecoder.decode("SHVoLCBNRDUgc2hvdWxkIGJlIHN1cHBvcnRlZD8="), e);
        }

        byte[] hash;

        try {
            //将message使用MD5生成byte[]
            hash = messageDigest.digest(message.getBytes(StringDecoder.decode("VVRGLTg=")));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(StringDecoder.decode("SHVoLCBVVEYtOCBzaG91bGQgYmUgc3VwcG9ydGVkPw=="), e);
        }
        //创建一个StringBuilder
        StringBuilder hex = new StringBuilder(hash.length * 2);
        //迭代byte[] 将其中每个byte转换成为16进制字符串
        for (byte b : hash) {
            //如果小于16加0
            if ((b & 0xFF) < 0x10) hex.append(StringDecoder.decode("MA=="));
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 检查特定应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean checkPackInstalled(Context context, String packageName) {
        boolean check = false;
        //获取包管理器
        PackageManager packageManager = context.getPackageManager();
        //    packageInfo 包含manifest中相应节点的所有信息
        PackageInfo packageInfo = null;
        try {
            //根据包名来获取每一个package,默认flag是0
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (null != packageInfo) {
            check = true;
        }
        return check;
    }

    /**
     * 依次关闭多个流
     */
    public static void close(Closeable... closeables) {
        if (null == closeables) return;
        try {
            for (Closeable closeable : closeables)
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 复制字符串到系统剪切版
     *
     * @param context
     * @param text
     * @return
     */
    public static boolean copyString2System(Context context, String text, String expiringTime) {
        boolean flag = false;

        if (null != text && !StringDecoder.decode("").equals(text)) {
            try {
                if (android.os.Build.VERSION.SDK_INT > 11) {
                    android.content.ClipboardManager temp =
                            (android.content.ClipboardManager) context.getSystemService(StringDecoder.decode("Y2xpcGJvYXJk"));
                    ClipData ledata = ClipData.newPlainText(StringDecoder.decode("Y29kZQ=="), text.trim());
                    temp.setPrimaryClip(ledata);

                } else {

                    android.text.ClipboardManager temp =
                            (android.text.ClipboardManager) context.getSystemService(StringDecoder.decode("Y2xpcGJvYXJk"));
                    temp.setText(text);
                }
                flag = true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return flag;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void downLoadBitmap(String url, Handler handler) {
        new Thread(new BitmapDownloader(url, handler)).start();
    }

    public static Drawable getAppIcon(Context context) {
        return AppUtils.getAppInfo(context).getIcon();
    }

    /**
     * 获取本应用信息
     *
     * @param context
     * @return
     */
    public static AppUtils.AppInfo getAppInfo(Context context) {
        return AppUtils.getAppInfo(context);
    }

    /**
     * 获取本应用名称
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        return AppUtils.getAppInfo(context).getName();
    }

    /**
     * 获取color ColorStateList
     *
     * @param
     * @return
     */
    public static ColorStateList getColorByName(String name, Context context) {
        try {
            int id = context.getResources().getIdentifier(name, StringDecoder.decode("Y29sb3I="), context.getPackageName());
            return context.getResources().getColorStateList(id);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug(StringDecoder.decode("IHR5cGU6Y29sb3IsbmFtZTo=") + name + StringDecoder.decode("IE5PVCBGT1VORCE="));
        }
        return null;
    }

    public static String getFromAssets(Context context, String fileName) {
        String Result = StringDecoder.decode("");
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = StringDecoder.decode("");
            while ((line = bufReader.readLine()) != null)
                Result += line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }

    public static int getHpixels(Context context) {
        String temp = CommonUtil.getScreenSize(context);
        int Hpixels = Integer.valueOf(temp.substring(temp.indexOf(StringDecoder.decode("Kg==")) + 1));
        return Hpixels;
    }

    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static String getMacAddress(Context context) {
        DeviceIdStore store = new DeviceIdStore(context);
        String mac = GameInfo.getMobileMac(context);
        String macType = StringDecoder.decode("c3A=");

        if (TextUtils.isEmpty(mac)) {
            mac = store.getMac();
            macType = StringDecoder.decode("bG9jYWw=");
        }

        if (TextUtils.isEmpty(mac) && fallbackEnabled) {
            mac = DeviceUtils.getMacAddress(context);
            macType = StringDecoder.decode("YXBp");
        }

        if (TextUtils.isEmpty(mac)) {
            mac = getUniqueID();
            macType = StringDecoder.decode("YnVpbGQ=");
        }

        mac = mac.replaceAll(StringDecoder.decode("W15cd10="), StringDecoder.decode(""));
        GameInfo.setMobileMac(context, mac);
        store.saveMac(mac);
        Logger.logDebug(StringDecoder.decode("LS0+LS0+TWFjOg==") + mac + StringDecoder.decode("LS0+") + macType);
        return mac;
    }

    public static String getManufacturer() {
        return DeviceUtils.getManufacturer();
    }

    public static String getMobileDevId(Context ctx) {
        String devId = GameInfo.getMobileDevid(ctx);
        if (TextUtils.isEmpty(devId)) {
            DeviceIdStore store = new DeviceIdStore(ctx);
            devId = store.getDevId();
            // 缓存deviceId
            GameInfo.setMobileDevid(ctx, devId);
        }

        return devId;
    }

    public static String getModel() {
        return DeviceUtils.getModel();
    }

    public static String getNetWorkTypeName(Context context) {
        String netType = StringDecoder.decode("");
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(context);
        switch (type) {
            case NETWORK_WIFI:
                netType = StringDecoder.decode("V0lGSQ==");
                break;
            case NETWORK_4G:
                netType = StringDecoder.decode("NEc=");
                break;
            case NETWORK_3G:
                netType = StringDecoder.decode("M0c=");
                break;
            case NETWORK_2G:
                netType = StringDecoder.decode("Mkc=");
                break;
            case NETWORK_UNKNOWN:
                netType = StringDecoder.decode("VU5LTk9XTg==");
                break;
            case NETWORK_NO:
                netType = StringDecoder.decode("Tk9fTkVUV09SSw==");
                break;
        }
        return netType;
    }

    public static String getOSVersion() {
        return DeviceUtils.getSDKVersionName();
    }

    public static int getOSVersionId() {
        return DeviceUtils.getSDKVersion();
    }

    /**
     * 获取应用包信息
     *
     * @param context
     * @param packageName
     * @return
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (null == packageInfo) {
            packageInfo = new PackageInfo();
        }
        return packageInfo;
    }

    public static String getPhoneIMEI(Context context) {
        String IMEI = StringDecoder.decode("");
        String IMEIKind = StringDecoder.decode(""); // 设备id信息来源

        DeviceIdStore store = new DeviceIdStore(context);

        if (!StringDecoder.decode("YnVpbGQ=").equals(GameInfo.getMobileImeiType(context))) {
            IMEI = GameInfo.getMobileIMEI(context);
            IMEIKind = GameInfo.getMobileImeiType(context);
        }

        if (TextUtils.isEmpty(IMEI) && fallbackEnabled) {
            IMEI = PhoneUtils.getIMEI(context);
            IMEIKind = StringDecoder.decode("YXBp");
        }

        if (TextUtils.isEmpty(IMEI)) {
            SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode("ZXh0X2RhdGE="),
                    Context.MODE_PRIVATE);
            IMEI = prefs.getString(StringDecoder.decode("b2FpZA=="), StringDecoder.decode(""));
            IMEIKind = StringDecoder.decode("c3Bfb2FpZA==");
        }

        if (TextUtils.isEmpty(IMEI)) {
            IMEI = MsaModule.getOaid(context);
            IMEIKind = StringDecoder.decode("bXNhX29haWQ=");
        }

        if (TextUtils.isEmpty(IMEI)) {
            IMEI = store.getImei();
            IMEIKind = StringDecoder.decode("bG9jYWw=");
        }

        if (TextUtils.isEmpty(IMEI) && StringDecoder.decode("YnVpbGQ=").equals(GameInfo.getMobileImeiType(context))) {
            IMEI = GameInfo.getMobileIMEI(context);
            IMEIKind = GameInfo.getMobileImeiType(context);
        }

        if (TextUtils.isEmpty(IMEI)) {
            IMEI = getUniqueID();
            IMEIKind = StringDecoder.decode("YnVpbGQ=");
        }
        GameInfo.setMobileIMEI(context, IMEI);
        GameInfo.setMobileImeiType(context, IMEIKind);

        if (!StringDecoder.decode("YnVpbGQ=").equals(IMEIKind)) {
            store.saveImei(IMEI);
        }

        Logger.logDebug(StringDecoder.decode("LS0+LS0+SU1FSTo=") + IMEI + StringDecoder.decode("LS0+") + IMEIKind);
        return IMEI;
    }

    public static String getRandLetter(int length) {
        // 只取出小写字母a~z
        String base = StringDecoder.decode("YWJjZGVmZ2hpamtsbW5vcHFyc3R1dnd4eXo=");
        Random random = new Random();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 在base范围内取随机索引
            result.append(base.charAt(random.nextInt(base.length())) + StringDecoder.decode(""));
        }

        return result.toString();
    }

    public static String getRandNumber(int length) {
        // 只取出数字0~9
        String base = StringDecoder.decode("MDEyMzQ1Njc4OQ==");
        Random random = new Random();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // 在base范围内取随机索引
            result.append(base.charAt(random.nextInt(base.length())) + StringDecoder.decode(""));
        }

        return result.toString();
    }

    /**
     * 获取资源id
     *
     * @param name
     * @param type
     * @param context
     * @return
     */
    public static int getResourcesID(String name, String type, Context context) {
        int id = 0;
        try {
            id = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug(StringDecoder.decode("IHR5cGU6") + type + StringDecoder.decode("LG5hbWU6") + name + StringDecoder.decode("IE5PVCBGT1VORCE="));
        }
        return id;
    }

    private static String getScreenSize(Context context) {
        int Hpixels = 0;
        int Wpixels = 0;


        try {
            Hpixels = context.getResources().getDisplayMetrics().heightPixels;
            Wpixels = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            return "0" + StringDecoder.decode("Kg==") + Hpixels;
        }

        Logger.logDebug(StringDecoder.decode("UnVuMiBDYWxpYnJhdGlvbiAgcmVzb2x1dGlvbjo=") + Wpixels + StringDecoder.decode("Kg==") + Hpixels);

        String pixels = Wpixels + StringDecoder.decode("Kg==") + Hpixels;

        return pixels;
    }

    /**
     * 获取sd卡路径
     *
     * @param context
     * @return
     */
    public static String getSDPath(Context context) {
        if (Environment.getExternalStorageState().equals(StringDecoder.decode("bW91bnRlZA=="))) {
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecoder.decode("L2Rvd25sb2FkLw=="));

            try {
                if (!f.exists() || f.isDirectory()) f.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return f.getAbsolutePath();
        }
        return null;
    }

    public static String getStringByName(String name, Context context) {
        try {
            int id = context.getResources().getIdentifier(name, StringDecoder.decode("c3RyaW5n"), context.getPackageName());
            return context.getResources().getString(id);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug(StringDecoder.decode("IHR5cGU6c3RyaW5nLG5hbWU6") + name + StringDecoder.decode("IE5PVCBGT1VORCE="));
        }

        return StringDecoder.decode("");
    }

    /**
     * 生成唯一标识
     *
     * @return
     */
    public static String getUniqueID() {
        // 4 Byte 自Unix Epoch以来的时间戳（以秒为单位），与平台无关
        int timestamp = (int) (System.currentTimeMillis() / 1000L);

        // 4 Byte 纳秒计时值，与平台相关
        int clockSeq = (int) System.nanoTime();

        // 4 Byte 随机值在后，用做解决可能出现的冲突情形
        int randomInt1 = new java.util.Random().nextInt();
        int randomInt2 = new java.util.Random().nextInt();

        //将4个int放入byte[]中
        byte[] bytes_1 = ByteUtil.intToBytes(timestamp);
        byte[] bytes_2 = ByteUtil.intToBytes(clockSeq);
        byte[] bytes_3 = ByteUtil.intToBytes(randomInt1);
        byte[] bytes_4 = ByteUtil.intToBytes(randomInt2);

        byte uuidByte[] = new byte[16];
        System.arraycopy(bytes_1, 0, uuidByte, 0, 4);
        System.arraycopy(bytes_2, 0, uuidByte, 0 + 4, 4);
        System.arraycopy(bytes_3, 0, uuidByte, 0 + 8, 4);
        System.arraycopy(bytes_4, 0, uuidByte, 0 + 12, 4);

        return ByteEncoder.encode(uuidByte);
    }

    public static int getVersionCode(Context context) {
        int VersionCode = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            VersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return VersionCode;
    }

    public static String getVersionName(Context context) {
        String VersionName = StringDecoder.decode("MS4wLjAuMA==");
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            VersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return VersionName;
    }

    public static int getWpixels(Context context) {
        String temp = CommonUtil.getScreenSize(context);
        int Hpixels = Integer.valueOf(temp.substring(0, temp.indexOf(StringDecoder.decode("Kg=="))));
        return Hpixels;
    }

    /**
     * 日志记录异常信息
     *
     * @param e 异常对象
     * @return 异常堆栈信息
     */
    public static String handleExceptionMsg(Throwable e) {
        String errorMsg = StringDecoder.decode("");
        if (e == null) return errorMsg;
        try {
            //开字符流写入
            StringWriter w = new StringWriter();
            PrintWriter pw = new PrintWriter(w);
            e.printStackTrace(pw);
            //关字符流
            close(w);
            //获取错误信息
            errorMsg = w.toString();
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                errorMsg = e.getMessage();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return errorMsg;
    }

    /**
     * 隐藏系统的输入法键盘
     *
     * @param context
     * @param inputView
     */
    public static void hideSystemKeyBoard(Context context, View inputView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode("aW5wdXRfbWV0aG9k"));
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    public static boolean installApkByPath(Context context, String path) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
            String type = StringDecoder.decode("YXBwbGljYXRpb24vdm5kLmFuZHJvaWQucGFja2FnZS1hcmNoaXZl");
            File mFile = new File(path);
            if ((mFile.exists()) && (path.endsWith(StringDecoder.decode("LmFwaw==")))) {
                intent.setDataAndType(Uri.fromFile(mFile), type);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void installApp(Context context, String path) {
        AppUtils.installApp(context, path);
    }

    public static boolean isDisplayLoginLogo(String endTime) {

        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("eXl5eS1NTS1kZCBISDptbTpzcw=="));
        Date _endTime = null;
        try {
            _endTime = format.parse(endTime);

        } catch (ParseException e) {

            e.printStackTrace();
            return false;
        }
        if (_endTime.getTime() >= System.currentTimeMillis())
            return true;

        return false;
    }

    public static boolean isInstallApp(Context context, String packageName) {
        return AppUtils.isInstallApp(context, packageName);
    }

    public static boolean isNetConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static boolean isScreenLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void launchApp(Context context, String packageName) {
        AppUtils.launchApp(context, packageName);
    }

    public static void log(String msg) {
        Logger.logDebug(msg);
    }

    public static String mapToJson(HashMap<String, String> info) {
        if (info == null || info.isEmpty()) return StringDecoder.decode("");

        Iterator<String> it = info.keySet().iterator();
        String key = StringDecoder.decode("");
        JSONObject jsinfo = new JSONObject();
        while (it.hasNext()) {
            key = it.next();
            try {
                jsinfo.put(key, info.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsinfo.toString();
    }

    public static void mapToMapTrim(HashMap<String, String> info) {
        if (info == null || info.isEmpty()) return;

        for (String key : info.keySet()) {
            info.put(key, info.get(key).trim());
        }
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static Properties readPropertites(Context context, String fileName) {
        Properties p;
        try {
            InputStream inputStream = context.getResources().getAssets().open(fileName);
            p = new Properties();
            p.load(new InputStreamReader(inputStream, StringDecoder.decode("dXRmLTg=")));
        } catch (Exception e) {
            p = null;
        }
        return p;
    }

    public static void toUri(Context context, String url) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(StringDecoder.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc="));
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
