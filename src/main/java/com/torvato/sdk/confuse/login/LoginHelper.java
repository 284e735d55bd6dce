package com.torvato.sdk.confuse.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.torvato.open.utils.SpUtils;
import com.torvato.open.utils.StringDecoder;
import com.torvato.sdk.confuse.account.Account;
import com.torvato.sdk.confuse.account.AccountRemover;
import com.torvato.sdk.confuse.adapter.AccountAdapter;
import com.torvato.sdk.confuse.api.ApiClient;
import com.torvato.sdk.confuse.bridge.WxBridge;
import com.torvato.sdk.confuse.dialog.AlertBuilder;
import com.torvato.sdk.confuse.log.SdkLog;
import com.torvato.sdk.framework.model.DeviceIdStore;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.utils.GlobalState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginHelper {

    static void loginWithWechat(Context context, String code, LoginDialog loginDialog) {
        ApiClient apiClient = new ApiClient(context);
        String payload = StringDecoder.decode("d2VjaGF0");
        apiClient.thirdPartyCodeLogin(payload, code, new ConfigHttpCallback(loginDialog, context));
    }

    static void loginByVisitor(Context context, LoginDialog loginDialog) {
        final String TAG = StringDecoder.decode("TG9naW5CeVZpc2l0b3It");
        ApiClient apiClient = new ApiClient(context);
        String visitorId = SpUtils.get(context, StringDecoder.decode("dmlzaXRvcklk"), StringDecoder.decode(""));

        SdkLog.info(TAG + StringDecoder.decode("c3Ag") + StringDecoder.decode("dmlzaXRvcklk") + StringDecoder.decode("ID0g") + visitorId);

        // Fall back to the locally stored id, then generate a new one
        if (TextUtils.isEmpty(visitorId)) {
            visitorId = new DeviceIdStore(context).read(StringDecoder.decode("dmlzaXRvcg=="));
            SdkLog.info(TAG + StringDecoder.decode("bG9jYWwg") + StringDecoder.decode("dmlzaXRvcklk") + StringDecoder.decode("ID0g") + visitorId);
        }

        if (TextUtils.isEmpty(visitorId)) {
            visitorId = CommonUtil.getUniqueID();
            SpUtils.put(context, StringDecoder.decode("dmlzaXRvcklk"), visitorId);
            new DeviceIdStore(context).save(StringDecoder.decode("dmlzaXRvcg=="), visitorId);
            SdkLog.info(TAG + StringDecoder.decode("YnVpbGQg") + StringDecoder.decode("dmlzaXRvcklk") + StringDecoder.decode("ID0g") + visitorId);
        }

        apiClient.sendRegisterCode(visitorId, new ConfirmLoginRequestCallback(loginDialog, context));
    }

    public static void bindClearableInput(Context context, ImageView imageView, EditText editText, String str) {
        if (editText == null) {
            return;
        }
        try {
            editText.setText(str);
            editText.setSelection(editText.length());
            setAgreementChecked(context, imageView, true);
            editText.addTextChangedListener(new ClearIconWatcher(editText, context, imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showConfirmDialog(final Context context, final LoginDialog loginDialog) {
        AlertBuilder alertBuilder = new AlertBuilder(context);
        alertBuilder.setTitle(GlobalState.VisitorConfig.title)
                .setMessage(GlobalState.VisitorConfig.message)
                .setPositiveButton(StringDecoder.decode("56Gu5a6a"), new DialogConfirmListener(alertBuilder, context, loginDialog))
                .setNegativeButton(StringDecoder.decode("5Y+W5raI"), new DialogDismissListener(alertBuilder))
                .show();
    }




    public static void setupAgreementText(final Context context, View view, final ImageView imageView, TextView textView) {
        if (context == null || view == null || imageView == null || textView == null) {
            SdkLog.info(StringDecoder.decode("aGFuZGxlQWdyZWVtZW50IGFyZ3MgaXMgbnVsbA=="));
            return;
        }
        if (!imageView.hasOnClickListeners()) {
            imageView.setOnClickListener(new ToggleIconClickListener(context,  imageView));
        }
        if (!textView.isSelected()) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                StringDecoder.decode("5oiR5bey6K+m57uG6ZiF6K+75bm25ZCM5oSP44CK5L2/55So5Y2P6K6u44CL5Y+K44CK6ZqQ56eB5pS/562W44CL")
        );
            spannableStringBuilder.setSpan(new UserAgreementSpan(context), 9, 15, 33);
            spannableStringBuilder.setSpan(new PrivacyPolicySpan(context), 16, 22, 33);
            textView.setText(spannableStringBuilder);
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setSelected(true);
        }
    }





    public static void setAgreementChecked(Context context, ImageView imageView, boolean z) {
        imageView.setSelected(z);
        String str = "aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnQ=";
        if (imageView.isSelected()) {
            str = "aWNlZm94X2xvZ2luMl9hZ3JlZW1lbnRfY2hlY2tlZA==";
        }
        imageView.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode(str), StringDecoder.decode("ZHJhd2FibGU="), context));
    }

    public static void togglePasswordVisibility(Context context, boolean z, ImageView imageView, EditText editText) {

        try {
            imageView.setSelected(z);
            String str = "aWNlZm94X2xvZ2luMl9pY29uX2V5ZV9jbG9zZQ==";
            if (imageView.isSelected()) {
                str = "aWNlZm94X2xvZ2luMl9pY29uX2V5ZV9vcGVu";
            }
            imageView.setImageResource(CommonUtil.getResourcesID(StringDecoder.decode(str), StringDecoder.decode("ZHJhd2FibGU="), context));
            int selectionEnd = editText.getSelectionEnd();
            if (selectionEnd < 0 || selectionEnd > editText.length()) {
                selectionEnd = editText.length();
            }
            editText.setTransformationMethod(imageView.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            editText.setSelection(selectionEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showToast(Context context, String str) {
        if (context != null) {
            Toast.makeText(context, str, 0).show();
        }
    }

    public static void requestLogin(Activity activity, LoginDialog loginDialog) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt(StringDecoder.decode("bWV0aG9k"), StringDecoder.decode("bG9naW4="));
            jSONObject.putOpt(StringDecoder.decode("YXBwSWQ="), WxBridge.appId);
            WxBridge.invokeWxMethod(activity, jSONObject, new LoginResultCallback(activity, loginDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static PopupWindow toggleAccountPopup(Activity activity, PopupWindow popupWindow, View view, EditText editText, EditText editText2) {

        if (popupWindow == null) {
            List<Account> accounts = new AccountRemover(activity).getAccounts(activity);
            ArrayList filteredAccounts = new ArrayList();
            if (accounts != null) {
                for (int i = 0; i < accounts.size(); i++) {
                    Account account = (Account) accounts.get(i);
                    if (!TextUtils.isEmpty(account.getPassword())) {
                        filteredAccounts.add(account);
                    }
                }
            }
            popupWindow = buildAccountPopup(activity, filteredAccounts, view, editText, editText2);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);

        } else {

            popupWindow.dismiss();

        }
        return popupWindow;

    }


    public static PopupWindow toggleEmptyAccountPopup(Activity activity, PopupWindow popupWindow, View view, EditText editText) {

        if (popupWindow == null) {
            List<Account> accounts = new AccountRemover(activity).getAccounts(activity);
            ArrayList filteredAccounts = new ArrayList();
            if (accounts != null) {
                for (int i = 0; i < accounts.size(); i++) {
                    Account account = (Account) accounts.get(i);
                    if (TextUtils.isEmpty(account.getPassword())) {
                        filteredAccounts.add(account);
                    }
                }
            }
            popupWindow = buildAccountPopup(activity, filteredAccounts, view, editText, null);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);

        } else {
            popupWindow.dismiss();
        }
        return popupWindow;

    }

    private static PopupWindow buildAccountPopup(Activity activity, List<Account> list, View view, EditText editText, EditText editText2) {
        PopupWindow popupWindow = new PopupWindow(view.getWidth(), -2);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources()));
        View view2;
        if (list.isEmpty()) {
            view2 = LayoutInflater.from(activity).inflate(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X3BvcF9ub19kYXRh"), StringDecoder.decode("bGF5b3V0"), activity), null);
        } else {

            ListView listView = new ListView(activity);
            listView.setCacheColorHint(-1);
            listView.setFocusable(false);
            listView.setDivider(null);

            listView.setBackgroundResource(CommonUtil.getResourcesID(StringDecoder.decode("aWNlZm94X3Nka19saXN0dmlld19wb3BfYmc="), StringDecoder.decode("ZHJhd2FibGU="), activity));

            listView.setOnItemClickListener(new PopupItemClickListener(popupWindow, editText, list, editText2));

            BaseAdapter accountAdapter = new AccountAdapter(activity, list);
            listView.setAdapter(accountAdapter);
            accountAdapter.notifyDataSetChanged();
            view2 = listView;
        }
        popupWindow.setContentView(view2);
        return popupWindow;
    }


    public static void bindClearButton(EditText editText, View view) {
        if (editText == null || view == null) {
            return;
        }
        view.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new ClearVisibilityWatcher(view));
    }


}
