/*
 * Registration dialog that reads an account and password, strips spaces, validates both, and posts
 * the account with the password's SHA-256 digest to the register endpoint. On a 200 reply it
 * stores the returned token in UserInfoManage, starts certification, and may report login success
 * to the SDK listener; other replies show the server's message. It reports nothing through
 * setResult, and it shares the show, style and window-sizing flow of the top-up dialog.
 */
package com.pelmetia.sdk.core.dialog;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.pelmetia.sdk.certification.SYCertification;
import com.pelmetia.sdk.core.SDKConfing;
import com.pelmetia.sdk.core.http.HttpCallBack;
import com.pelmetia.sdk.core.http.HttpUtils;
import com.pelmetia.sdk.core.model.SYUserInfo;
import com.pelmetia.sdk.core.model.manage.UserInfoManage;
import com.pelmetia.sdk.core.utils.DigestUtils;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.ToastUtil;
import com.pelmetia.sdk.core.utils.Utils;
import com.pelmetia.sdk.open.ICallBack;
import com.pelmetia.sdk.open.SYSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SYRegisterDialog extends SYBaseDialog {
	/**
	 * Used for log lines and as the fragment tag in show.
	 */
	private static final String TAG = "SYLoginDialog";
	private Context mContext;
	private EditText nameEt;
	private EditText pwdEt;
	private Button submitBt;
	private SYUserInfo userInfo;

	public SYRegisterDialog(Context context) {
		mContext = context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayout("sy_dialog_register"),
				container, false);
		nameEt = (EditText) view.findViewById(getId("sy_register_name"));
		pwdEt = (EditText) view.findViewById(getId("sy_register_pwd"));
		submitBt = (Button) view.findViewById(getId("sy_register_submit"));
		submitBt.setOnClickListener(clickSubmit);
		return view;
	}

	/**
	 * Stores nothing; outcomes go through SYCertification and the SDK listener instead.
	 */
	public void setResult(ICallBack.Result result) {
	}

	public View.OnClickListener clickSubmit = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Every space character is removed, not only the ends, so "ab c" becomes "abc"; tabs
			// and other whitespace stay.
			String name = nameEt.getText().toString().replace(" ", "");
			String pwd = pwdEt.getText().toString().replace(" ", "");
			if (!Utils.verifyAccount(name)) {
				ToastUtil.showToast("账号不合法");
				return;
			}
			if (!Utils.verifyPassword(pwd)) {
				ToastUtil.showToast("密码不合法");
				return;
			}
			Map<String, String> map = new HashMap<String, String>();
			map.put("username", name);
			// Only the digest of the password is sent, under the key fromPassword.
			map.put("fromPassword", DigestUtils.getSHA256(pwd));

			HttpUtils.doPost(SDKConfing.REGISTER, map,
					new HttpCallBack() {
						@Override
						public void doSucess(String result) {
							try {
								JSONObject root = new JSONObject(result);
								JSONObject data = root.optJSONObject("data");
								int code = root.optInt("code");
								if (code == 200) {
									String token = data.optString("val");
									LogUtils.i(TAG, "registertoken received");
									UserInfoManage mUserInfo = UserInfoManage
											.getInstance();
									mUserInfo.setToken(token);
									SYUserInfo info = new SYUserInfo("", token);

									// A missing is_report means true; when it is present, only 1
									// means true and any other number means false.
									boolean isShowDialog = true;
									if (data.has("is_report")) {
										int showDialog = data
												.optInt("is_report");
										if (showDialog == 1) {
											isShowDialog = true;
										} else {
											isShowDialog = false;
										}
									}

									SYCertification.getInstance()
											.startCertification(
													SYSDK.getInstance()
															.getActivity(),
													info.getToken(),
													isShowDialog);
									// The login-success callback is fired here only when the flag
									// is false.
									if(!isShowDialog){
										SYSDK.getInstance().getSDKListener().onLoginSuccess(info.getToken());
									}
									
									// Dismissed only on success, so a failed attempt keeps the
									// dialog open for a retry.
									dismiss();
								} else {
									// The server's info text is shown to the user as is.
									String msg = root.optString("info");
									LogUtils.i(TAG, "register请求失败：code:"
											+ code + "__msg:" + msg);
									ToastUtil.showToast(msg);
								}
							} catch (JSONException e) {
								// Parse errors here, and other exceptions in the next handler, are
								// only logged, with no toast, and the dialog stays open.
								LogUtils.e(TAG, "register数据解析错误", e);
							} catch (Exception e) {
								LogUtils.e(TAG, e);
							}
						}

						@Override
						public void doFailure(String errMessage, int requestCode) {
							LogUtils.e(TAG, "register注册失败：" + errMessage);
							// Transport failures show a generic message; the detail goes only to
							// the log.
							ToastUtil.showToast("注册失败");
						}
					}, "register");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_FRAME, getStyle("SYCustomWhiteDialog"));
	}

	@Override
	public void onStart() {
		Window window = getDialog().getWindow();
		WindowManager wm = window.getWindowManager();
		Point windowSize = new Point();
		wm.getDefaultDisplay().getSize(windowSize);
		float size_x;
		float size_y;

		int width = windowSize.x;
		int height = windowSize.y;
		// Same sizing as the top-up dialog except for a taller portrait height: 1080x1920 gives
		// width (int)(1080*0.888)=959 and height (int)(1080*0.78)=842.
		if (width >= height) {
			size_x = 0.82f;
			size_y = 0.694f;
			window.getAttributes().width = (int) ((windowSize.y * size_x) * 1.1);
			window.getAttributes().height = (int) (windowSize.y * size_y);
		} else {
			size_x = 0.888f;
			size_y = 0.78f;
			window.getAttributes().width = (int) (windowSize.x * size_x);
			window.getAttributes().height = (int) (windowSize.x * size_y);
		}
		window.setGravity(Gravity.CENTER);
		super.onStart();
	}

	public SYRegisterDialog show(Context activity, FragmentManager fm) {
		// A null manager is logged and yields null; a non-null one commits allowing state loss, as
		// in the top-up dialog.
		if (fm == null) {
			LogUtils.e(TAG, "show error : fragment manager is null.");
			return null;
		}
		LogUtils.d(TAG, "show SYRegisterDialog");
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(this, TAG);
		ft.show(this);
		ft.commitAllowingStateLoss();
		return this;
	}

}
