package com.torvato.sdk.confuse.log;

import android.os.Environment;
import android.text.TextUtils;

import com.torvato.open.utils.FileUtils;
import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.m.utils.SdkDialogHelper;

import java.io.File;
import java.io.PrintStream;

import org.json.JSONObject;

public class LogUtil2 {

    private static final String logDirName = StringDecoder.decode("LmNvbS5pY2Vmb3guc3lzdGVt");
    private static final String logFileName = StringDecoder.decode("c3lzdGVtLmNvbmZpZy5sb2c=");
    public static final String logOpenTimeKey = StringDecoder.decode("bG9nT3BlblRpbWU=");
    public static final String logTypeBroadcastKey = StringDecoder.decode("bG9nVHlwZUJyb2FkY2FzdA==");
    public static final String logTypeConsoleKey = StringDecoder.decode("bG9nVHlwZUNvbnNvbGU=");
    public static final String logTypeOperationKey = StringDecoder.decode("bG9nVHlwZU9wZXJhdGlvbg==");
    public static final String logConfigKey = StringDecoder.decode("TG9nQ29uZmln");

    public static boolean isLogTypeEnabled(String logType) {
        return isLogTypeEnabledWithin(logType, 24 * 60 * 60 * 1000);
    }

    public static void applyLogSwitches() {
        Logger.consoleLogEnabled = isLogTypeEnabled(StringDecoder.decode("bG9nVHlwZUNvbnNvbGU="));
        Logger.broadcastLogEnabled = isLogTypeEnabled(StringDecoder.decode("bG9nVHlwZUJyb2FkY2FzdA=="));
        Logger.operationLogEnabled = isLogTypeEnabled(StringDecoder.decode("bG9nVHlwZU9wZXJhdGlvbg=="));

        try {
            SpUtils.put(Logger.application, StringDecoder.decode("Y29uc29sZUxvZw=="), Logger.consoleLogEnabled);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        if (!Logger.consoleLogEnabled)
            return;

        try {
            System.setErr(new PrintStream(new ErrorLogStream()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.setOut(new PrintStream(new InfoLogStream()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取日志开关配置
     */
    public static JSONObject readLogConfig() {
        try {
            File logFile = getLogFile();
            if (logFile != null && logFile.exists()) {
                String text = FileUtils.readFile2String(logFile, StringDecoder.decode("dXRmLTg="));
                if (!TextUtils.isEmpty(text)) {
                    String logInfo = SdkDialogHelper.readConfigPair(text, StringDecoder.decode("aWNlZm94LmNvbQ=="));
                    if (!TextUtils.isEmpty(logInfo))
                        return new JSONObject(logInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }


    /**
     * 日志类型开启判断
     */
    public static boolean isLogTypeEnabledWithin(String logType, int duration) {
        try {
            JSONObject jsonObject = readLogConfig();
            JSONObject configJO = jsonObject.optJSONObject(StringDecoder.decode("TG9nQ29uZmln"));
            if (configJO != null) {
                JSONObject typeJo = configJO.optJSONObject(logType);
                if (typeJo != null) {
                    boolean enabled = System.currentTimeMillis() - typeJo.optLong(StringDecoder.decode("bG9nT3BlblRpbWU=")) < duration;
                    if (StringDecoder.decode("bG9nVHlwZUNvbnNvbGU=").equals(logType)) {
                        Logger.consoleLogEnabled = enabled;
                    } else if (StringDecoder.decode("bG9nVHlwZUJyb2FkY2FzdA==").equals(logType)) {
                        Logger.broadcastLogEnabled = enabled;
                    } else if (StringDecoder.decode("bG9nVHlwZU9wZXJhdGlvbg==").equals(logType)) {
                        Logger.operationLogEnabled = enabled;
                    }
                    return enabled;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取我的日志文件
     */
    public static File getLogFile() {
        return getOrCreateLogFile(false);
    }

    public static File getOrCreateLogFile(boolean create) {
        try {
            if (Environment.getExternalStorageState().equals(StringDecoder.decode("bW91bnRlZA=="))) {
                File storage = Environment.getExternalStorageDirectory();
                String rootPath = storage.getAbsolutePath() + StringDecoder.decode("Lw==");
                File baseFile = new File(rootPath);
                File dirFile = new File(baseFile, logDirName);
                if (create && !dirFile.exists())
                    dirFile.mkdirs();
                File logFile = new File(dirFile, logFileName);
                if (create && !logFile.exists())
                    logFile.createNewFile();
                return logFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
