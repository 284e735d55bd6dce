/*
 * Base DialogFragment whose helpers turn resource names into integer ids of several kinds (layout,
 * view id, drawable, animation, style, string, color) by delegating to SYInflaterUtils with the
 * hosting activity, so subclasses can look resources up by name.
 */
package com.pelmetia.sdk.core.dialog;

import android.app.DialogFragment;
import android.os.Bundle;

import com.pelmetia.sdk.core.utils.SYInflaterUtils;

public class SYBaseDialog extends DialogFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * 获取 layout id
	 */
	protected int getLayout(String layoutName){
		// Each helper needs the fragment attached, because getActivity() returns null before
		// attach and after detach.
		return SYInflaterUtils.getLayout(getActivity(), layoutName);
	}
	
	protected int getId(String idName){
		return SYInflaterUtils.getId(getActivity(), idName);
	}
	
	protected int getDrawable(String draname){
		return SYInflaterUtils.getDrawable(getActivity(), draname);
	}
	
	protected int getAnim(String animName){
		return SYInflaterUtils.getAnim(getActivity(), animName);
	}
	
	protected int getStyle(String styleName){
		return SYInflaterUtils.getStyle(getActivity(), styleName);
	}
	
	protected int getString(String stringName) {
		return SYInflaterUtils.getString(getActivity(), stringName);
	}
	protected int getColor(String colorName) {
		return SYInflaterUtils.getColor(getActivity(), colorName);
	}
}
