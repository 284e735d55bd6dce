package com.torvato.sdk.confuse.api;

import android.content.Context;
import android.text.TextUtils;

import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.crypto.RequestEncryptor;
import com.torvato.sdk.confuse.data.GameInfo;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.framework.http.HttpClient;
import com.torvato.sdk.framework.http.HttpRequest;
import com.torvato.sdk.framework.pay.PayOrder;
import com.torvato.sdk.framework.utils.RequestSigner;

import java.util.HashMap;

import org.json.JSONObject;

public class ApiClient {

	public static final String SUBMIT_METHOD = StringDecoder.decode( "UE9TVA==");
	public static final String QUERY_METHOD = StringDecoder.decode( "R0VU");


	private HttpClient httpClient;
    private Context context;

 	public ApiClient(Context context) {
		this.context = context;
		httpClient = new HttpClient(context);
	}



	/**
	 * 用户登录
	 * 帐号、手机登录
	 * @param loadingMsg 提示内容
	 */
	public void accountLogin(String info, String password, HttpCallBack httpCallBack, boolean showLoading, String loadingMsg){
		try {
			String loading = TextUtils.isEmpty(loadingMsg)?CommonUtil.getStringByName(StringDecoder.decode("aWNlZm94X3RpcHNfd2FpdGluZw=="), context):loadingMsg;
			// 加密传输的JSON
			JSONObject pre = new JSONObject();
			pre.put(StringDecoder.decode("dW5hbWU="), info);
			// 对密码进行MD5加密后传输
			String pass = CommonUtil.Md5(password);
			pre.put(StringDecoder.decode( "cGFzc3dvcmQ="), pass);

			String uinfo = RequestEncryptor.encrypt(context, pre.toString());

			SdkLog.info(StringDecoder.decode( "dWluZm8gPSA=")+uinfo);

			HashMap<String, String> params = new  HashMap<String, String>();
			params.put(StringDecoder.decode( "b3M="), StringDecoder.decode("YW5kcm9pZA=="));
			params.put(StringDecoder.decode( "aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
			params.put(StringDecoder.decode( "dWluZm8="), uinfo);
			sendRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.accountLoginUrl, params, showLoading, loading, httpCallBack);
		}catch (Exception runtimeException){
			SdkLog.info(StringDecoder.decode( "55m75b2V5Yqg5a+G5Ye66ZSZ"));
			runtimeException.printStackTrace();
		}
	}

	/**
	 * 手机号快速登录
	 * @param phone
	 * @param code
	 * @param httpCallBack
	 * @param showLoading 是否显示loading
	 */
	public void phoneLogin(String phone, String code, HttpCallBack httpCallBack, boolean showLoading, String loadingMsg){
		try {
			// 加密传输的JSON
			JSONObject pre = new JSONObject();
			pre.put(StringDecoder.decode( "bW9iaWxl"), phone);
			String uinfo = RequestEncryptor.encrypt(context, pre.toString());

			HashMap<String, String> params = new HashMap<String, String>();
			params.put(StringDecoder.decode( "dWluZm8="), uinfo);
			params.put(StringDecoder.decode( "Y29kZQ=="), code);
			params.put(StringDecoder.decode( "b3M="), StringDecoder.decode("YW5kcm9pZA=="));
			params.put(StringDecoder.decode( "aWRmYQ=="), CommonUtil.getPhoneIMEI(context));

			sendRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.phoneLoginUrl, params, showLoading, loadingMsg, httpCallBack);

		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * 第三方登录接口
	 *@param unionid			三方ID
	 *@param type				三方登录类型
	 *@param access_token		访问令牌
	 *@param httpCallBack  		回调接口
	 */
	public void thirdPartyLogin(String unionid, String type, String access_token, HttpCallBack httpCallBack, boolean showLoading) {
		HashMap<String, String> params = new  HashMap<String, String>();
		params.put(StringDecoder.decode( "cGlk"), GameInfo.getGamePid(context));
		params.put(StringDecoder.decode( "Z2lk"), GameInfo.getGameId(context));
		params.put(StringDecoder.decode( "bW9iaWxl"), unionid);
		params.put(StringDecoder.decode( "dHlwZQ=="), type);
		params.put(StringDecoder.decode( "YWTqHMMrS6Fhz7Av"), access_token);
		long timestamp = System.currentTimeMillis();
		params.put(StringDecoder.decode( "dG0="), StringDecoder.decode("") + timestamp/1000);


		sendGameRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.thirdPartyLoginUrl, params, showLoading, StringDecoder.decode( "6I635Y+W6aqM6K+B56CB"), httpCallBack);
	}

	/**
	 * 用户登录
	 */
	public void tokenLogin(String info, String vname, String md5pwd, HttpCallBack httpCallBack, boolean showLoading, String loadingMsg){

		HashMap<String, String> params = new HashMap<>();

		JSONObject pre = new JSONObject();
		try {
			pre.put(StringDecoder.decode("dW5hbWU="), info);
			pre.put(StringDecoder.decode("dm5hbWU="), vname);
			String uinfo = RequestEncryptor.encrypt(context, pre.toString());
			params.put(StringDecoder.decode("dWluZm8="), uinfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put(StringDecoder.decode( "b3M="), StringDecoder.decode("YW5kcm9pZA=="));
		params.put(StringDecoder.decode( "aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
		params.put(StringDecoder.decode( "YWTqHMMrS6Fhz7Av"), md5pwd);

		sendRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.tokenLoginUrl, params, showLoading, loadingMsg, httpCallBack);

	}


	/**
	 * 发送注册验证码
	 */
	public void sendRegisterCode(String mobile, HttpCallBack httpCallBack){

		try {
			// 加密传输的JSON
			JSONObject pre = new JSONObject();
			pre.put(StringDecoder.decode( "dW5hbWU="), mobile);
			String uinfo = RequestEncryptor.encrypt(context, pre.toString());

			SdkLog.info(StringDecoder.decode( "aW5mbyA9IA==")+pre.toString());
			SdkLog.info(StringDecoder.decode( "dWluZm8gPSA=")+uinfo);

			HashMap<String, String> params = new HashMap<String, String>();
			params.put(StringDecoder.decode( "dWluZm8="), uinfo);
			params.put(StringDecoder.decode( "b3M="), StringDecoder.decode("YW5kcm9pZA=="));
			params.put(StringDecoder.decode( "aWRmYQ=="), CommonUtil.getPhoneIMEI(context));

			sendRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.registerCodeUrl, params, false, StringDecoder.decode( ""), httpCallBack);

		}catch (Exception e){

		}

	}

	/**
	 * 用户注册
	 *
	 * @param account 帐号、手机号注册
	 * @param md5pwd 密码
	 */
	public void register(String account, String md5pwd, HttpCallBack httpCallBack, boolean showLoading){



		try {
			// 加密传输的JSON
			JSONObject pre = new JSONObject();
			pre.put(StringDecoder.decode( "dW5hbWU="), account);
			// 对密码进行MD5加密后传输
			String pwd = CommonUtil.Md5(md5pwd);
			pre.put(StringDecoder.decode( "cGFzc3dvcmQ="), pwd);

			String uinfo = RequestEncryptor.encrypt(context, pre.toString());

			SdkLog.info(StringDecoder.decode("dWluZm8gPSA=")+uinfo);

			HashMap<String, String> params = new  HashMap<String, String>();
			params.put(StringDecoder.decode( "b3M="), StringDecoder.decode("YW5kcm9pZA=="));
			params.put(StringDecoder.decode( "aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
			params.put(StringDecoder.decode( "dWluZm8="), uinfo);

			sendRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.registerUrl, params, showLoading, StringDecoder.decode( ""), httpCallBack);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void sendGameRequest(String method, String url, HashMap<String, String> params, boolean showLoading, String loadingMsg, HttpCallBack httpCallBack) {
		if(TextUtils.isEmpty(url)){
			httpCallBack.onFail(404, StringDecoder.decode( "dXJs5Li656m6"));
			return;
		}


		HttpRequest request = new HttpRequest();
		request.setUrl(url);
		request.setParams(RequestSigner.withGameParams(context, params));
		request.setShowLoading(showLoading);
		request.setLoadingMessage(loadingMsg);

		//设置是否打印日志
		httpClient.setDebugEnabled(SdkLog.enabled);

		if (StringDecoder.decode("R0VU").equals(method)) {
			httpClient.get2(request, httpCallBack);
		} else {
			httpClient.post2(request, httpCallBack);
		}
	}


	/**
	 * 第三方登录验证码
	 * @param type 类型
	 * @param vcode 验证码
	 * @param httpCallBack 回调接口
	 */
	public void thirdPartyCodeLogin(String type, String vcode, HttpCallBack httpCallBack){

		try {
			// 加密传输的JSON
			JSONObject pre = new JSONObject();
			pre.put(StringDecoder.decode("Y29kZQ=="), vcode);
			String uinfo = RequestEncryptor.encrypt(context, pre.toString());

			SdkLog.info(StringDecoder.decode("aW5mbyA9IA==")+pre.toString());
			SdkLog.info(StringDecoder.decode("dWluZm8gPSA=")+uinfo);

			HashMap<String, String> params = new  HashMap<String, String>();
			params.put(StringDecoder.decode("dHlwZQ=="), type);
			params.put(StringDecoder.decode( "dWluZm8="), uinfo);
			params.put(StringDecoder.decode( "Y29kZQ=="), vcode);
			params.put(StringDecoder.decode( "b3M="), StringDecoder.decode("YW5kcm9pZA=="));
			params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));

			sendRequest(StringDecoder.decode("UE9TVA=="), ApiUrls.thirdPartyCodeLoginUrl, params, false, StringDecoder.decode( ""), httpCallBack);
		} catch (Exception e) {

		}


	}

	/**
	 * 创建支付订单
	 *  @param orderInfo
	 *@param httpCallBack  回调接口
	 */
	public void createPayOrder(PayOrder orderInfo, HttpCallBack httpCallBack, boolean showLoading) {

		HashMap<String, String> params = new  HashMap<String, String>();
		params.put(StringDecoder.decode("YWTqHMMrS6Fhz7Av"), GameInfo.getUserToken(context));
		params.put(StringDecoder.decode( "YW10"), orderInfo.getAmount());
		params.put(StringDecoder.decode( "Z29vZHNfbmFtZQ=="), orderInfo.getOrderSubject());
		params.put(StringDecoder.decode( "Z2FtZV9vcmRlcl9ubw=="), orderInfo.getOrderId());
		params.put(StringDecoder.decode( "cm9sZV9uYW1l"), orderInfo.getRoleName());
		params.put(StringDecoder.decode("cm9sZV9sZXZlbA=="), orderInfo.getRoleLevel());
		params.put(StringDecoder.decode("cm9sZV9pZA=="), orderInfo.getRoleId());
		params.put(StringDecoder.decode("c2VydmVyX2lk"), orderInfo.getServerId());
		params.put(StringDecoder.decode("c2VydmVyX25hbWU="), orderInfo.getServerName());
		params.put(StringDecoder.decode("aWRmYQ=="), CommonUtil.getPhoneIMEI(context));
		params.put(StringDecoder.decode( "b3M="),  StringDecoder.decode("YW5kcm9pZA=="));
		params.put(StringDecoder.decode( "Z2FtZV9leHQ="),  orderInfo.getOrderAttach());

		sendRequest(StringDecoder.decode("UE9TVA=="), ApiUrls.createOrderUrl, params, showLoading, StringDecoder.decode( ""), httpCallBack);
	}

	/**
	 * 获取用户名
	 * @param httpCallBack  回调接口
	 */
	public void requestUserName(HttpCallBack httpCallBack,boolean showLoading) {

		HttpRequest request = new HttpRequest();
		request.setUrl(ApiUrls.userNameUrl);
		request.setShowLoading(showLoading);
		request.setLoadingMessage(StringDecoder.decode( ""));
		HashMap<String, String> params = new  HashMap<String, String>();
		request.setParams(params);
		httpClient.get2(request, httpCallBack);
	}


	/**
	 * 发送找回密码验证码
	 * @param openid
	 * @param httpCallBack
	 */
	public void sendFindPasswordCode(String openid, HttpCallBack httpCallBack) {

		HashMap<String, String> params = new  HashMap<String, String>();
		params.put(StringDecoder.decode( "cGlk"), GameInfo.getGamePid(context));
		params.put(StringDecoder.decode( "Z2lk"), GameInfo.getGameId(context));
		params.put(StringDecoder.decode( "dW5hbWU="), openid);
		long timestamp = System.currentTimeMillis();
		params.put(StringDecoder.decode( "dG0="), StringDecoder.decode("") + timestamp/1000);

		sendGameRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.findPasswordCodeUrl, params, false, StringDecoder.decode( ""), httpCallBack);
	}


	/**
	 * 忘记密码和绑定手机
	 * @param mobile 手机号
	 * @param code 验证码
	 * @param httpCallBack
	 * @param showLoading 是否显示loading
	 */
	public void resetPassword(String mobile, String pwd, String code, HttpCallBack httpCallBack, boolean showLoading){
		HashMap<String, String> params = new  HashMap<String, String>();
		params.put(StringDecoder.decode( "cGlk"), GameInfo.getGamePid(context));
		params.put(StringDecoder.decode( "Z2lk"), GameInfo.getGameId(context));
		params.put(StringDecoder.decode( "YmluZF90eXBl"), StringDecoder.decode( "bW9iaWxl"));
		params.put(StringDecoder.decode( "YmluZF92"), mobile);
		params.put(StringDecoder.decode( "dHlwZQ=="), StringDecoder.decode( "ZmluZHB3ZA=="));
		params.put(StringDecoder.decode( "Y29kZQ=="), code);
		params.put(StringDecoder.decode( "cGFzc3dvcmQ="), CommonUtil.Md5(pwd));
		long timestamp = System.currentTimeMillis();
		params.put(StringDecoder.decode( "dG0="), StringDecoder.decode( "") + timestamp/1000);

		sendGameRequest(StringDecoder.decode( "UE9TVA=="), ApiUrls.resetPasswordUrl, params, showLoading, StringDecoder.decode( ""), httpCallBack);
	}

	private void sendRequest(String method, String url, HashMap<String, String> params, boolean showLoading, String loadingMsg, HttpCallBack httpCallBack) {
		if(TextUtils.isEmpty(url)){
			httpCallBack.onFail(404, StringDecoder.decode( "dXJs5Li656m6"));
			return;
		}


		HttpRequest request = new HttpRequest();
		request.setUrl(url);
		request.setParams(RequestSigner.signParams(context, params));
		request.setShowLoading(showLoading);
		request.setLoadingMessage(loadingMsg);

		//设置是否打印日志
		httpClient.setDebugEnabled(SdkLog.enabled);

		if (StringDecoder.decode("R0VU").equals(method)) {
			httpClient.get2(request, httpCallBack);
		} else {
			httpClient.post2(request, httpCallBack);
		}
	}



}
