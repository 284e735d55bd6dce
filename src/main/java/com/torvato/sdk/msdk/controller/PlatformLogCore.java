package com.torvato.sdk.msdk.controller;

import static com.torvato.open.utils.StringDecoder.ee;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torvato.sdk.confuse.prefs.UserPrefs;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.framework.utils.Logger;
import com.torvato.sdk.msdk.http.MReqPublic;
import com.torvato.sdk.m.interfaces.PlatformLogInterface;
import com.torvato.sdk.m.platform.BasePlatformLogger;
import com.torvato.sdk.m.platform.PlatformLogger;
import com.torvato.sdk.m.utils.GlobalState;
import com.torvato.sdk.m.utils.SdkLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

public class PlatformLogCore extends BasePlatformLogger {
	private static String platformLoggerClassName = ee("");// 保存日志实现类的名字
	private PlatformLogInterface platformLogger;
	private PlatformLogInterface defaultLogger;
	private Context context;

	public PlatformLogCore(Context context) {
		super(context);
		this.context = context;

		try {
			defaultLogger = new PlatformLogger(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 通过反射方式取对应日志实现类的全路径类名
		try {
			Class<?> clazz = Class.forName(ee("Y29tLmljZWZveC5sb2cuTG9nQ29uZmln"));

			Field field = clazz.getDeclaredField(ee("cGxhdGZvcm1Mb2dnZXJDbGFzcw==")); // 获取字段
			field.setAccessible(true); // 设置可访问

			platformLoggerClassName = (String) field.get(null); // 取字段的值（因为是静态字段，这里传null）

			Logger.logDebug(ee("TG9nQ29uZmlnLnBsYXRmb3JtTG9nZ2VyQ2xhc3Mg") + platformLoggerClassName);

		} catch (Exception e) {
			Logger.logDebug(ee("TG9nQ29uZmlnLnBsYXRmb3JtTG9nZ2VyQ2xhc3MgaW5zdGFuY2UgZmFpbCA6IA==") + e.getMessage());
			if (Logger.enabled) {
				e.printStackTrace();
			}
		}

		if (!TextUtils.isEmpty(platformLoggerClassName)) {
			try {
				Class<?> clazz = Class.forName(platformLoggerClassName);
				Constructor<?> con = clazz.getConstructor(Context.class);
				platformLogger = (PlatformLogInterface) con.newInstance(context);
			} catch (Exception e) {
				Logger.logDebug(ee("bG9nZ2VyIGluc3RhbmNlIGZhaWwgOiA=") + platformLoggerClassName);
				if (Logger.enabled) {
					e.printStackTrace();
				}

				try {
					Bundle params = new Bundle();
					params.putString(ee("cGxhdGZvcm1fbG9nX25hbWU="), platformLoggerClassName);
					params.putString(ee("cGxhdGZvcm1Mb2dnZXI="), platformLogger.getClass().getName());
					params.putString(ee("ZXJyb3I="), CommonUtil.handleExceptionMsg(e));
					MReqPublic.report2Server(context, ee("c2RrX2xvZ19uZXdfZXJyb3I="), params);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		} else {
			platformLogger = defaultLogger;
		}
	}
	/**
	 * 对外提供设定平台日志类的接口
	 * 
	 * @param className 游戏自定义的实现日志接口的类的全路径名写到这里，不设定时使用默认日志接口
	 */
	public static void setPlatformLoggerClass(String className) {
		platformLoggerClassName = className;
	}

	@Override
	public void LogActivityResult(int requestCode, int resultCode, Intent data) {
		platformLogger.LogActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void LogConfigurationChanged(Configuration newConfig) {
		platformLogger.LogConfigurationChanged(newConfig);
	}

	@Override
	public void LogDestroy() {
		platformLogger.LogDestroy();
	}

	@Override
	public void LogInit(Context context) {
		platformLogger.LogInit(context);
	}

	@Override
	public void LogLogin(Bundle params) {
		try {
			if (UserPrefs.isVisitor(context)) {
				SdkLogger.logWarn(ee("TG9nTG9naW4g5ri45a6i5qih5byP77yM5LiN5LiK5oql5o6o5bm/5pWw5o2u77yMYnVuZGxlID0g") + params.toString());
				defaultLogger.LogLogin(params);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		platformLogger.LogLogin(params);
	}

	@Override
	public void LogLogoutSuccess() {
		try {
			if (UserPrefs.isVisitor(context)) {
				SdkLogger.logWarn(ee("TG9nTG9nb3V0U3VjY2VzcyDmuLjlrqLmqKHlvI/vvIzkuI3kuIrmiqXmjqjlub/mlbDmja4="));
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (platformLogger != null) {
			if (platformLogger instanceof BasePlatformLogger) {
				((BasePlatformLogger)platformLogger).LogLogoutSuccess();
			}
		}
	}

	@Override
	public void LogNewIntent(Intent intent) {
		platformLogger.LogNewIntent(intent);
	}

	@Override
	public void LogPause() {
		platformLogger.LogPause();
	}

	@Override
	public void LogPayFinish(Bundle arg0) {
		try {
			if (UserPrefs.isVisitor(context)) {
				SdkLogger.logWarn(ee("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGJ1bmRsZSA9IA==") + arg0.toString());
				defaultLogger.LogPayFinish(arg0);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String moneyStr = arg0.getString(ee("bW9uZXk="));
			if (!TextUtils.isEmpty(moneyStr)) {
				float money = Float.parseFloat(moneyStr);

				for (int i = 0; i < GlobalState.samples.size(); i++) {
					if (money == GlobalState.samples.get(i)) {
						Logger.logDebug(ee("TG9nUGF5RmluaXNoIGZpbHRlciA=") + moneyStr);

						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		platformLogger.LogPayFinish(arg0);
	}

	@Override
	public void LogRegister(Bundle params) {
		try {
			if (UserPrefs.isVisitor(context)) {
				SdkLogger.logWarn(ee("TG9nUmVnaXN0ZXIg5ri45a6i5qih5byP77yM5LiN5LiK5oql5o6o5bm/5pWw5o2u77yMYnVuZGxlID0g") + params.toString());
				defaultLogger.LogRegister(params);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		platformLogger.LogRegister(params);
	}

	@Override
	public void LogRestart() {
		platformLogger.LogRestart();
	}

	@Override
	public void LogResume() {
		platformLogger.LogResume();
	}

	@Override
	public void LogRewarded() {
		if (platformLogger != null) {
			if (platformLogger instanceof BasePlatformLogger) {
				((BasePlatformLogger)platformLogger).LogRewarded();
			}
		}
	}

	@Override
	public void LogRoleCreate(HashMap<String, String> info) {
		try {
			if (UserPrefs.isVisitor(context)) {
				SdkLogger.logWarn(ee("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGluZm9zID0g") + info.toString());
				defaultLogger.LogRoleCreate(info);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		platformLogger.LogRoleCreate(info);
	}

	@Override
	public void LogRoleEnterGame(HashMap<String, String> info) {
		try {
			if (UserPrefs.isVisitor(context)) {
				SdkLogger.logWarn(ee("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGluZm9zID0g") + info.toString());
				defaultLogger.LogRoleEnterGame(info);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		platformLogger.LogRoleEnterGame(info);
	}

	@Override
	public void LogRoleLevelUp(HashMap<String, String> info) {
		try {
			if (UserPrefs.isVisitor(context)) {
				SdkLogger.logWarn(ee("TG9nUGF5RmluaXNoIOa4uOWuouaooeW8j++8jOS4jeS4iuaKpeaOqOW5v+aVsOaNru+8jGluZm9zID0g") + info.toString());
				defaultLogger.LogRoleLevelUp(info);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		platformLogger.LogRoleLevelUp(info);
	}

	@Override
	public void LogStart() {
		platformLogger.LogStart();
	}

	@Override
	public void LogStop() {
		platformLogger.LogStop();
	}

}
