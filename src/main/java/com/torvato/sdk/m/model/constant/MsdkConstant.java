package com.torvato.sdk.m.model.constant;

import com.torvato.open.utils.StringDecoder;

public class MsdkConstant {

	/*********************参数固定值**********************/
	public static final String SDKTYPE = StringDecoder.decode("c2RrdHlwZQ=="); //SDK类型
	public static final String HOST = StringDecoder.decode("aWNlZm94Z2FtZQ==");
	public static final String SDK_OS = StringDecoder.decode("YW5kcm9pZA==");
	public static final String SDK_HOST = StringDecoder.decode("aWNlZm94LmNvbQ==");
	public static final String SDK_VERSION_NAME = StringDecoder.decode("My41LjU=");
	public static final String TOKEN = StringDecoder.decode("dG9rZW4=");
	
	
	public static final String LOG_SDK_PAY_SUCCESS = StringDecoder.decode("c2RrX3BheV9zdWNjZXNz");
	public static final String LOG_SDK_PAY_SUCCEED = StringDecoder.decode("c2RrX3BheV9zdWNjZWVk");
	
	public static final String LOG_WX_AUTH_CALLBACK = StringDecoder.decode("c2RrX3d4X2F1dGhfY2FsbGJhY2s=");//微信授权回调
	
	/*********************事件**********************/
	public static final String CALLBACK_LOGIN_SUCCESS = StringDecoder.decode("bG9naW5fc3VjY2Vzcw==");
	public static final String CALLBACK_LOGIN_FAIL = StringDecoder.decode("bG9naW5fZmFpbA==");
	public static final String CALLBACK_LOGIN_CANCEL = StringDecoder.decode("bG9naW5fY2FuY2Vs");
	public static final String CALLBACK_SWITCH_SUCCESS = StringDecoder.decode("c3dpdGNoX3N1Y2Nlc3M=");
	public static final String CALLBACK_SWITCH_FAIL = StringDecoder.decode("c3dpdGNoX2ZhaWw=");
	public static final String CALLBACK_SWITCH_CANCEL = StringDecoder.decode("c3dpdGNoX2NhbmNlbA==");
	public static final String CALLBACK_PAY_SUCCESS = StringDecoder.decode("cGF5X3N1Y2Nlc3M=");
	public static final String CALLBACK_PAY_FAIL = StringDecoder.decode("cGF5X2ZhaWw=");
	public static final String CALLBACK_PAY_CANCEL = StringDecoder.decode("cGF5X2NhbmNlbA==");
	
	public static final String LOG_SDK_LOG_NEW_ERROR = StringDecoder.decode("c2RrX2xvZ19uZXdfZXJyb3I=");
	public static final String LOG_SDK_LOG_REGISTER_AGAIN = StringDecoder.decode("c2RrX2xvZ19yZWdpc3Rlcl9hZ2Fpbg==");
	public static final String LOG_SDK_CAUGHT = StringDecoder.decode("c2RrX2NhdWdodA==");
	
	/*********************错误**********************/
	
	public static final String ERROR_ACTION_INIT =  StringDecoder.decode("ZXJyb3JfaW5pdA=="); 
	public static final String ERROR_ACTION_LOGIN = StringDecoder.decode("ZXJyb3JfbG9naW4="); //登录信息发送错误
	public static final String ERROR_ACTION_PAY = StringDecoder.decode("ZXJyb3JfcGF5"); //支付信息发送错误
	public static final String ERROR_ACTION_SWITCH = StringDecoder.decode("ZXJyb3Jfc3dpdGNo");//登出信息发送错误
	public static final String ERROR_ACTION_PUSH = StringDecoder.decode("ZXJyb3JfcHVzaA==");//角色Push信息发送错误
	
	
	/***********************扩展消息返回类型******************************/
	public static final String TYPE_INIT= StringDecoder.decode("aW5pdA==");//初始化回调
	public static final String TYPE_INIT_FAIL = StringDecoder.decode("aW5pdF9mYWls"); //初始化回调
	public static final String TYPE_REG_SUCCESS = StringDecoder.decode("cmVnX3N1Y2Nlc3M="); //注册回调成功
	public static final String TYPE_REG_FAIL = StringDecoder.decode("cmVnX2ZhaWw="); //注册回调失败
	public static final String TYPE_LOGIN_SUCCESS = StringDecoder.decode("bG9naW5fc3VjY2Vzcw=="); //登录回调成功
	public static final String TYPE_LOGIN_FAIL = StringDecoder.decode("bG9naW5fZmFpbA=="); //登录回调失败
	public static final String TYPE_PAY_SUCCESS = StringDecoder.decode("cGF5X3N1Y2Nlc3M="); //支付回调成功
	public static final String TYPE_PAY_FAIL = StringDecoder.decode("cGF5X2ZhaWw="); //支付回调失败
	public static final String TYPE_BIND_UID_SUCCESS = StringDecoder.decode("YmluZF91aWRfc3VjY2Vzcw=="); //绑定账号回调成功
	public static final String TYPE_BIND_UID_FAIL = StringDecoder.decode("YmluZF91aWRfZmFpbA=="); //绑定账号回调失败
	public static final String TYPE_UNBIND_UID_SUCCESS = StringDecoder.decode("dW5iaW5kX3VpZF9zdWNjZXNz"); //解绑账号回调成功
	public static final String TYPE_UNBIND_UID_FAIL = StringDecoder.decode("dW5iaW5kX3VpZF9mYWls"); //解绑账号回调失败
	public static final String TYPE_ROLE_CREATE = StringDecoder.decode("cm9sZV9jcmVhdGU="); //角色创建回调
	
	/***********************支付相关***************************/
	public static final String PAY_ORDER_NO_M = StringDecoder.decode("b3JkZXJfbm9fbQ==");
	public static final String PAY_ORDER_NO = StringDecoder.decode("b3JkZXJfbm8=");
	public static final String PAY_ORDER_CCH_DATA = StringDecoder.decode("b3JkZXJfY2NoX2RhdGE=");
	public static final String PAY_ORDER_EXTRA = StringDecoder.decode("b3JkZXJfZXh0");
	public static final String PAY_ORDER_EXTRA_M = StringDecoder.decode("b3JkZXJfZXh0X20=");
	public static final String PAY_ORDER_NAME = StringDecoder.decode("b3JkZXJfbmFtZQ==");
	public static final String PAY_MONEY = StringDecoder.decode("bW9uZXk=");
	public static final String PAY_ORDER_ID = StringDecoder.decode("b3JkZXJfaWQ=");
	public static final String PAY_SERVER_NAME = StringDecoder.decode("c2VydmVyX25hbWU=");
	public static final String PAY_SERVER_ID = StringDecoder.decode("c2VydmVyX2lk");
	public static final String PAY_ROLE_NAME = StringDecoder.decode("cm9sZV9uYW1l");
	public static final String PAY_ROLE_ID = StringDecoder.decode("cm9sZV9pZA==");
	public static final String PAY_ROLE_LEVEL = StringDecoder.decode("cm9sZV9sZXZlbA==");
	
	/***********************上传角色相关数据***************************/
	
	/** 角色基本信息  **/
	public static final String SUBMIT_ACTION_ROLE_ENTERGAME = StringDecoder.decode("ZW50ZXJHYW1l");//角色进入游戏
	public static final String SUBMIT_ACTION_ROLE_CREATE = StringDecoder.decode("cm9sZUNyZWF0ZQ==");//角色创建
	public static final String SUBMIT_ACTION_ROLE_UPLEVEL = StringDecoder.decode("cm9sZVVwbGV2ZWw=");//角色升级
	public static final String SUBMIT_ACTION_ROLE_EXITGAME = StringDecoder.decode("ZXhpdEdhbWU=");//角色退出游戏
	/** 切换服务器  **/
	public static final String SUBMIT_ACTION_SERVER_SELECT = StringDecoder.decode("c2VydmVyU2VjbGV0");
	/** 修改昵称  **/
	public static final String SUBMIT_ACTION_ROLE_CHANGENAME = StringDecoder.decode("Y2hhbmdlTmFtZQ==");//角色修改名字　
	/*** 服务器相关  ***/
    public static final String SUBMIT_ROLE_ID = StringDecoder.decode("cm9sZV9pZA==");//角色ID
    public static final String SUBMIT_ROLE_NAME = StringDecoder.decode("cm9sZV9uYW1l");//昵称
    public static final String SUBMIT_ROLE_LEVEL = StringDecoder.decode("cm9sZV9sZXZlbA==");//等级
    public static final String SUBMIT_SERVER_ID = StringDecoder.decode("c2VydmVyX2lk");//服务器ID
    public static final String SUBMIT_SERVER_NAME = StringDecoder.decode("c2VydmVyX25hbWU=");//服务器名字
    public static final String SUBMIT_TIME_CREATE = StringDecoder.decode("cm9sZV9jcmVhdGV0aW1l");//创建时间
    public static final String SUBMIT_TIME_LEVELUP = StringDecoder.decode("cm9sZV9sZXZlbHRpbWU=");//升级时间
    /*** 角色相关（初始角色） ***/
    public static final String SUBMIT_ROLE_PROFESSION = StringDecoder.decode("cm9sZV9wcm9mZXNzaW9u");//职业
    public static final String SUBMIT_ROLE_GENDER = StringDecoder.decode("cm9sZV9nZW5kZXI=");//性别
    public static final String SUBMIT_ROLE_PARTYNAME = StringDecoder.decode("cm9sZV9wYXJ0eW5hbWU=");//帮派名字
    public static final String SUBMIT_ROLE_VIP = StringDecoder.decode("cm9sZV92aXA=");//VIP等级
    public static final String SUBMIT_ROLE_BALANCE = StringDecoder.decode("cm9sZV9iYWxhbmNl");//资产
    public static final String SUBMIT_ROLE_FIGHTVALUE = StringDecoder.decode("cm9sZV9maWdodHZhbHVl");//战斗力
    /**角色相关字段（透传）**/
    public static final String SUBMIT_ROLE_NAME_OLD = StringDecoder.decode("cm9sZV9vbGRuYW1l");//旧的昵称，(ps:角色改名接口专用字段)
    public static final String SUBMIT_EXTRA = StringDecoder.decode("cm9sZV9leHRyYQ==");//提交透传
	
}
