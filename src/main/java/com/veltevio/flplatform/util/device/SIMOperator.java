/*
 * Maps the SIM operator code reported by TelephonyManager to one of the payment constants in
 * Config.
 */
package com.veltevio.flplatform.util.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.veltevio.flplatform.core.Config;

/**
 * 获取当前sim卡运营商信息
 *
 */
public class SIMOperator {
    // 中国移动
    private static final String OPERATOR_CMCC1 = "46000";
    private static final String OPERATOR_CMCC2 = "46002";
    // 中国电信
    private static final String OPERATOR_CHINANET = "46003";
    // 中国联通
    private static final String OPERATOR_UNICOM = "46001";

	/**
	 * A null or empty operator string means PAYMENT_NO_SIM, and "46002" maps to PAYMENT_CMCC, just
	 * as "46000" does. Any other nonempty code keeps the initial PAYMENT_UNDEFINED.
	 */
	public static int getSIMOperator(Context context) {
		int paymentType = Config.PAYMENT_UNDEFINED;
		
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = manager.getSimOperator();
		if (operator == null || operator.equals("")) {
			paymentType = Config.PAYMENT_NO_SIM;
		} else if (operator.equals(OPERATOR_UNICOM)) {
			paymentType = Config.PAYMENT_UNICOM;
		} else if (operator.equals(OPERATOR_CMCC1)||operator.equals(OPERATOR_CMCC2)) {
			paymentType = Config.PAYMENT_CMCC;
		} else if (operator.equals(OPERATOR_CHINANET)) {
			paymentType = Config.PAYMENT_CHINANET;
		}
		
		return paymentType;
	}
}
