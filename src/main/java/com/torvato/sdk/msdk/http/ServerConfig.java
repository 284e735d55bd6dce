package com.torvato.sdk.msdk.http;

import com.torvato.open.utils.StringDecoder;

import org.json.JSONObject;

public class ServerConfig {

    private static final String BASE_URL = StringDecoder.decode("aHR0cHM6Ly9nYXBpLmljZWZveGdhbWUuY29t");
    public static String INIT_URL = StringDecoder.decode("aHR0cHM6Ly9nYXBpLmljZWZveGdhbWUuY29tL3Nkay9zeS9pbml0");
    public static String INIT_UPDATE_URL = StringDecoder.decode("aHR0cHM6Ly9nYXBpLmljZWZveGdhbWUuY29tL3Nkay9zeS9pbml0L3VwZGF0ZQ==");

    public static String DEVICE_LOG_URL = StringDecoder.decode("aHR0cHM6Ly9nYXBpLmljZWZveGdhbWUuY29tL2xvZy9kZXZpY2U=");

    public static String ROLE_LOG_URL = StringDecoder.decode("");
    public static String RUN_LOG_URL = StringDecoder.decode("");
    public static String SHUZILM_LOG_URL = StringDecoder.decode("");

    public static String ORDER_CREATE_URL = StringDecoder.decode("");
    public static String ORDER_QUERY_URL = StringDecoder.decode("");
    public static String LOGIN_URL = StringDecoder.decode("");
    public static String BIND_ID_URL = StringDecoder.decode("");
    public static String BIND_CONF_URL = StringDecoder.decode("");
    public static String BIND_INFO_URL = StringDecoder.decode("");
    public static String UNUSED_URL_N = StringDecoder.decode("");
    public static String PAGE_ID_URL = StringDecoder.decode("");
    public static String GAME_LIST_URL = StringDecoder.decode("");
    public static String HEARTBEAT_URL = "";

    public static String ADV_LIST_URL = StringDecoder.decode("");
    public static String ADV_GAME_CONF_URL = StringDecoder.decode("");
    public static String ADV_GAME_CONF_V2_URL = StringDecoder.decode("");

    public static String TG_LOG_ENDPOINT_T = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z29ubG9hZA==");
    public static String TG_LOG_ENDPOINT_U = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2V4cG9zdXJl");
    public static String TG_LOG_ENDPOINT_V = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2NsaWNr");
    public static String TG_LOG_ENDPOINT_W = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z3RyYW5zZm9ybQ==");
    public static String TG_LOG_ENDPOINT_X = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z3Jld2FyZA==");
    public static String TG_LOG_ENDPOINT_Y = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2Rvd25sb2Fk");
    public static String TG_LOG_ENDPOINT_Z = StringDecoder.decode("aHR0cHM6Ly9nZ3h5eC5rdW55dWZ1bi5jb20vYXBpL2xvZy90Z2Rvd25sb2FkZWQ=");

    public static String EMPTY_URL_EXTRA = StringDecoder.decode("");

    public static void parseConfig(JSONObject config) {
        if (null == config) {
            return;
        }
        try {
            JSONObject api = config.optJSONObject(StringDecoder.decode("YXBp"));
            if (null != api) {
                JSONObject order = api.optJSONObject(StringDecoder.decode("b3JkZXI="));
                if (null != order) {
                    ORDER_CREATE_URL = order.optString(StringDecoder.decode("Y3JlYXRl"), ORDER_CREATE_URL);
                    ORDER_QUERY_URL = order.optString(StringDecoder.decode("cXVlcnk="), ORDER_QUERY_URL);
                }

                JSONObject advert = api.optJSONObject(StringDecoder.decode("YWR2"));
                if (null != advert) {
                    ADV_LIST_URL = advert.optString(StringDecoder.decode("bGlzdA=="), ADV_LIST_URL);
                    ADV_GAME_CONF_URL = advert.optString(StringDecoder.decode("YWR2R2FtZUNvbmY="), ADV_GAME_CONF_URL);
                    ADV_GAME_CONF_V2_URL = advert.optString(StringDecoder.decode("YWR2R2FtZUNvbmZWMg=="), ADV_GAME_CONF_V2_URL);
                }

                JSONObject log = api.optJSONObject(StringDecoder.decode("bG9n"));
                if (null != log) {
                    ROLE_LOG_URL = log.optString(StringDecoder.decode("cm9sZQ=="), ROLE_LOG_URL);
                    RUN_LOG_URL = log.optString(StringDecoder.decode("cnVu"), RUN_LOG_URL);
                    SHUZILM_LOG_URL = log.optString(StringDecoder.decode("c2h1emlsbQ=="), SHUZILM_LOG_URL);
                }

                LOGIN_URL = api.optString(StringDecoder.decode("bG9naW4="), LOGIN_URL);

                JSONObject bind = api.optJSONObject(StringDecoder.decode("YmluZA=="));
                if (null != bind) {
                    BIND_ID_URL = bind.optString(StringDecoder.decode("aWQ="), BIND_ID_URL);
                    BIND_CONF_URL = bind.optString(StringDecoder.decode("aWRDb25m"), BIND_CONF_URL);
                    BIND_INFO_URL = bind.optString(StringDecoder.decode("aWRJbmZv"), BIND_INFO_URL);
                }
            }


            JSONObject page = config.optJSONObject(StringDecoder.decode("cGFnZQ=="));
            if (null != page) {
                PAGE_ID_URL = page.optString(StringDecoder.decode("aWQ="), PAGE_ID_URL);
                GAME_LIST_URL = page.optString(StringDecoder.decode("Z2FtZUxpc3Q="), GAME_LIST_URL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
