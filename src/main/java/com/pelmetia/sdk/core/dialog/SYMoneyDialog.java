/*
 * Dialog that collects a top-up amount and a payment choice between two radio buttons, and hands
 * both to an ICallBack.Result as a string array. Callers construct it, call setResult, then show.
 * onCreate sets the frameless style, onCreateView binds the views and listeners, and onStart sizes
 * the window. The radio listeners and the submit listener share payType, which is read only at
 * submit time.
 */
package com.pelmetia.sdk.core.dialog;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.ToastUtil;
import com.pelmetia.sdk.open.ICallBack;

/**
 * 充值金额输入Dialog
 */
public class SYMoneyDialog extends SYBaseDialog {
    private static final String TAG = "SYMoneyDialog";
    private static final int PAY_ALIPAY = 0;
    private static final int PAY_WECHAT = 1;
    private Context mContext;
    private EditText moneyEt;
    private Button submitBt;
    private RadioButton weChatRn;
    private RadioButton alipayRn;
    private ICallBack.Result result;
    private int payType = 1;

    public SYMoneyDialog(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout("sy_dialog_money"), container,
                false);
        moneyEt = (EditText) view.findViewById(getId("sy_pay_money"));
        submitBt = (Button) view.findViewById(getId("sy_pay_submit"));
        weChatRn = (RadioButton) view.findViewById(getId("sy_pay_wechat"));
        alipayRn = (RadioButton) view.findViewById(getId("sy_pay_alipay"));
        // The two listeners keep the pair exclusive by setting the other button to the opposite
        // state. For a tap on alipay, its listener unchecks wechat, and wechat's listener runs
        // with false. That listener re-checks alipay, which is already checked so no further
        // callback fires, and sets PAY_ALIPAY; the outer listener then sets PAY_ALIPAY again.
        weChatRn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                alipayRn.setChecked(!isChecked);
                if (isChecked) {
                    payType = PAY_WECHAT;
                } else {
                    payType = PAY_ALIPAY;
                }
            }
        });
        alipayRn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                weChatRn.setChecked(!isChecked);
                if (isChecked) {
                    payType = PAY_ALIPAY;
                } else {
                    payType = PAY_WECHAT;
                }
            }
        });
        submitBt.setOnClickListener(clickSubmit);
        return view;
    }

    /**
     * Must be called before the user submits, because the click handler calls success on this
     * field directly.
     */
    public void setResult(ICallBack.Result result) {
        this.result = result;
    }

    public View.OnClickListener clickSubmit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String money = moneyEt.getText().toString().trim();
            // Only emptiness is checked after trimming, so any other text, numeric or not, is
            // passed on unparsed. On empty input the dialog stays open.
            if (TextUtils.isEmpty(money)) {
                ToastUtil.showToast("请输入金额！");
                return;
            }
            result.success(new String[]{money, String.valueOf(payType)});
            dismiss();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens after this.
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
        // Both branches size from the shorter side. Landscape 1920x1080 gives width
        // (int)(1080*0.82*1.1)=974 and height (int)(1080*0.694)=749; portrait 1080x1920 gives 959
        // by 753.
        if (width >= height) {
            size_x = 0.82f;
            size_y = 0.694f;
            window.getAttributes().width = (int) ((windowSize.y * size_x) * 1.1);
            window.getAttributes().height = (int) (windowSize.y * size_y);
        } else {
            size_x = 0.888f;
            size_y = 0.698f;
            window.getAttributes().width = (int) (windowSize.x * size_x);
            window.getAttributes().height = (int) (windowSize.x * size_y);
        }
        window.setGravity(Gravity.CENTER);
        super.onStart();
    }

    public SYMoneyDialog show(Context activity, FragmentManager fm) {
        // A null manager is logged and yields null instead of the dialog, so callers must check
        // the return value.
        if (fm == null) {
            LogUtils.e(TAG, "show error : fragment manager is null.");
            return null;
        }
        LogUtils.d(TAG, "show SYMoneyDialog");
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, TAG);
        ft.show(this);
        // Allowing state loss lets the commit go through after the activity has saved its state,
        // but then the added dialog may not be restored.
        ft.commitAllowingStateLoss();
        return this;
    }

}
