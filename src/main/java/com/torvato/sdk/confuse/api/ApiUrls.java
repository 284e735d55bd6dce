package com.torvato.sdk.confuse.api;

import com.torvato.open.utils.StringDecoder;

import org.json.JSONObject;

public class ApiUrls
{
    public static String accountLoginUrl = StringDecoder.decode( "");
    public static String phoneLoginUrl = StringDecoder.decode( "");
    public static String tokenLoginUrl = StringDecoder.decode( "");
    public static String userNameUrl = StringDecoder.decode("");


    public static String registerUrl = StringDecoder.decode( "");
    public static String phoneCodeUrl = StringDecoder.decode( "");
    public static String thirdPartyLoginUrl = StringDecoder.decode( "");
    public static String findPasswordCodeUrl = StringDecoder.decode( "");
    public static String resetPasswordUrl = StringDecoder.decode( "");

    public static String thirdPartyCodeLoginUrl = StringDecoder.decode( "");
    public static String registerCodeUrl = StringDecoder.decode( "");
    public static String createOrderUrl = StringDecoder.decode( "");
    public static String orderSyncUrl = StringDecoder.decode( "");


    /**
     * 协议和说明地址
     */

    /**
     * 渠道服介绍
     */
    public static String introUrl = StringDecoder.decode( "");
    /**
     * 用户协议
     */
    public static String agreementUrl;
    /**
     * 隐私政策
     */
    public static String privacyUrl;


    /**
     * 根据配置更新接口地址
     * @param config
     */
    public static void parseConfig(JSONObject config) {

        if(config == null) return;

        try {

            // 接口地址
            JSONObject jsonApi = config.optJSONObject(StringDecoder.decode("YXBp"));
            if(jsonApi != null) {
                userNameUrl = jsonApi.optString(StringDecoder.decode("Z2V0VU5hbWU="), userNameUrl);

                JSONObject jsonCode = jsonApi.optJSONObject(StringDecoder.decode("Y29kZQ=="));
                if(jsonCode != null) {
                    thirdPartyLoginUrl = jsonCode.optString(StringDecoder.decode("bW9iaWxl"), thirdPartyLoginUrl);
                }

                JSONObject jsonReg = jsonApi.optJSONObject(StringDecoder.decode("cmVn"));
                if(jsonReg != null) {
                    registerUrl = jsonReg.optString(StringDecoder.decode("YWNjb3VudA=="), registerUrl);
                    phoneCodeUrl = jsonReg.optString(StringDecoder.decode("bW9iaWxl"), phoneCodeUrl);
                }

                JSONObject jsonLogin = jsonApi.optJSONObject(StringDecoder.decode("bG9naW4="));
                if(jsonLogin != null) {
                    accountLoginUrl = jsonLogin.optString(StringDecoder.decode("YWNjb3VudA=="), accountLoginUrl);
                    phoneLoginUrl = jsonLogin.optString(StringDecoder.decode("bW9iaWxl"), phoneLoginUrl);
                    thirdPartyCodeLoginUrl = jsonLogin.optString(StringDecoder.decode("dGhpcmQ="), thirdPartyCodeLoginUrl);
                    tokenLoginUrl = jsonLogin.optString(StringDecoder.decode("dG9rZW4="), tokenLoginUrl);
                    registerCodeUrl = jsonLogin.optString(StringDecoder.decode("dmlzaXRvcg=="), registerCodeUrl);
                }

                JSONObject jsonPwd = jsonApi.optJSONObject(StringDecoder.decode("cGFzc3dvcmQ="));
                if(jsonPwd != null) {
                    findPasswordCodeUrl = jsonPwd.optString(StringDecoder.decode("aGJpAzglXSfzJn3="), findPasswordCodeUrl);
                    resetPasswordUrl = jsonPwd.optString(StringDecoder.decode("ZmluZFB3ZA=="), resetPasswordUrl);
                }

                JSONObject jsonOrder = jsonApi.optJSONObject(StringDecoder.decode("b3JkZXI="));
                if(jsonOrder != null) {
                    createOrderUrl = jsonOrder.optString(StringDecoder.decode("Y3JlYXRl"), createOrderUrl);
                    orderSyncUrl = jsonOrder.optString(StringDecoder.decode("cXVlcnk="), orderSyncUrl);
                }
            }

            // 协议和说明地址
            JSONObject jsonPage = config.optJSONObject(StringDecoder.decode("cGFnZQ=="));
            if(jsonPage != null) {
                agreementUrl = jsonPage.optString(StringDecoder.decode("YWdyZWVtZW50"), agreementUrl);
                privacyUrl = jsonPage.optString(StringDecoder.decode("cHJpdmFjeQ=="), privacyUrl);
                introUrl = jsonPage.optString(StringDecoder.decode("cGxheQ=="), introUrl);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
