/*
 * Fragment that shows a real-name verification form for the given uid and submits it. The panel is
 * inflated by resource name and sized from the screen. On submit, the name and ID number are
 * checked, combined with the game id and key from ConfigInfo, and posted with a time-stamped
 * signature through HttpUtils.doPost. The outcome goes to the ICallBack.Result passed to
 * setResult, so that must be set before the user submits. The close button detaches the fragment.
 */
package com.pelmetia.sdk.certification.alert;

import android.app.Fragment;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmetia.sdk.certification.SYCertificationConfig;
import com.pelmetia.sdk.certification.http.HttpCallBack;
import com.pelmetia.sdk.certification.http.HttpUtils;
import com.pelmetia.sdk.certification.model.SYCertificationInfo;
import com.pelmetia.sdk.core.ConfigInfo;
import com.pelmetia.sdk.core.utils.LogUtils;
import com.pelmetia.sdk.core.utils.SYInflaterUtils;
import com.pelmetia.sdk.core.utils.ToastUtil;
import com.pelmetia.sdk.open.ICallBack;

import java.util.HashMap;
import java.util.Map;

public class SYCertificationDialog extends Fragment{
    private View view;
    /**
     * Rebuilt on every valid submit; both the request parameters and the signature are read from
     * it.
     */
    private SYCertificationInfo syCertificationInfo;
    private LinearLayout certification_view;
    private EditText certification_name;
    private EditText certification_number;
    private Button certification_submit;
    /**
     * Null until setResult is called; while null, submit outcomes are dropped silently.
     */
    private ICallBack.Result result;
    private String uid;

    public SYCertificationDialog(String uid){
        this.uid = uid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout and view ids are resolved by resource name through SYInflaterUtils, so these
        // names must match resources present in the package.
        view = inflater.inflate(SYInflaterUtils.getLayout(getActivity(), "sy_dialog_certification"), container, false);
        certification_view = view.findViewById(SYInflaterUtils.getId(getActivity(), "sy_certification_view"));
        certification_name = view.findViewById(SYInflaterUtils.getId(getActivity(), "sy_certification_name"));
        certification_number = view.findViewById(SYInflaterUtils.getId(getActivity(), "sy_certification_number"));
        certification_submit = view.findViewById(SYInflaterUtils.getId(getActivity(), "sy_certification_submit"));
        certification_submit.setOnClickListener(clickSubmit);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(SYInflaterUtils.getId(getActivity(), "sy_certification_detach")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog(true);
            }
        });
        // The cast assumes the panel's parent is a LinearLayout; width and height are overwritten
        // below and then reapplied.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)certification_view.getLayoutParams();
        float widthScale;
        float heightScale;
        Window window = getActivity().getWindow();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        // 横屏按屏幕高度、竖屏按屏幕宽度计算弹窗尺寸
        if (screenWidth >= screenHeight){
            widthScale = 0.82f;
            heightScale = 0.694f;
            layoutParams.width = (int)((point.y*widthScale)*1.1);
            layoutParams.height = (int)(point.y*heightScale);
        }else{
            widthScale = 0.888f;
            heightScale = 0.8f;
            layoutParams.width = (int)(point.x*widthScale);
            layoutParams.height = (int)(point.x*heightScale);
        }
        certification_view.setLayoutParams(layoutParams);
    }

    /**
     * Only true detaches. Detach keeps the fragment in the manager instead of removing it, and
     * commitAllowingStateLoss does not throw if the activity state was already saved.
     */
    public void closeDialog(boolean result){
        if (result){
            getFragmentManager().beginTransaction().detach(SYCertificationDialog.this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public View.OnClickListener clickSubmit = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every space is stripped, inner ones included, so both fields are checked, signed and
            // sent without spaces.
            String name = certification_name.getText().toString().replace(" ","");
            String number = certification_number.getText().toString().replace(" ","");
            if (name.equals("")){
                ToastUtil.showToast("姓名不能为空");
                return;
            }
            if (!isLegalName(name)){
                ToastUtil.showToast("输入的姓名不规范");
                return;
            }
            // The ID number is only checked for emptiness; no format check is made here.
            if (number.equals("")){
                ToastUtil.showToast("身份证号不能为空");
                return;
            }

            syCertificationInfo = new SYCertificationInfo();
            syCertificationInfo.setName(name);
            syCertificationInfo.setNumber(number);
            // A missing config key becomes the text "null" through String.valueOf, and that text
            // is then sent and signed.
            syCertificationInfo.setGame_id(String.valueOf(ConfigInfo.getInstance().getConfigInfo().get("cp_game_id")));
            syCertificationInfo.setGame_key(String.valueOf(ConfigInfo.getInstance().getConfigInfo().get("cp_game_key")));
            syCertificationInfo.setUid(uid);
            submitCertificationInfo(syCertificationInfo);
        }
    };


    public void setResult(ICallBack.Result result){
        this.result = result;
    }


    /**
     * Accepts only characters in U+4E00–U+9FA5, optionally split once by a middle dot (· or •)
     * with characters on both sides. A two-part name with one dot passes; a leading dot, two dots
     * or any Latin letter fails.
     */
    public static boolean isLegalName(String name) {
        if (name.contains("·") || name.contains("•")) {
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")){
                return true;
            }else{
                return false;
            }
        }else{
            if (name.matches("^[\\u4e00-\\u9fa5]+$")){
                return true;
            }else{
                return false;
            }
        }
    }

    private String urlCode(String s){
        return s;
    }

    private void submitCertificationInfo(SYCertificationInfo syCertificationInfo){
        Map<String,String> params = new HashMap<>();
        params.put("uid", urlCode(syCertificationInfo.getUid()));
        params.put("realname", urlCode(syCertificationInfo.getName()));
        params.put("idcard", urlCode(syCertificationInfo.getNumber()));
        params.put("game_id", urlCode(syCertificationInfo.getGame_id()));
        long time = System.currentTimeMillis()/1000;
        Map<String,String> head = new HashMap<>();
        head.put("Content-Type", "multipart/form-data");
        head.put("x-time", urlCode(String.valueOf(time)));
        head.put("x-sign", urlCode(getSign(syCertificationInfo, time)));

        HttpUtils.doPost(SYCertificationConfig.SUBMIT_URL, params, head, "certification", new HttpCallBack() {
            @Override
            public void doFailure(String error, int errorType) {
                LogUtils.e("ContentValues", "certification_" + error);
                postFailure("实名认证失败");
            }

            @Override
            public void doSucess(String msg) {
                if (result != null){
                    result.success("实名认证成功");
                }
            }

            private void postFailure(String err){
                if (result != null){
                    result.failed(err, 1);
                }
            }
        });
    }

    /**
     * Digest over the fields joined with no separators, in the order game_id, number, name, uid,
     * time, game_key. The time is in seconds and equals the x-time header, and game_key enters
     * only the signature, never the parameters.
     */
    private String getSign(SYCertificationInfo info, long time) {
        String sign = HttpUtils.digest(info.getGame_id()+info.getNumber()+info.getName() +
                        info.getUid()+time+info.getGame_key());

        return sign;
    }
}
