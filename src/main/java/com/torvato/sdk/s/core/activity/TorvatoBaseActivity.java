package com.torvato.sdk.s.core.activity;

import android.app.Activity;

/**
 * SDK 界面 Activity 的基类。
 */
public class TorvatoBaseActivity extends Activity {
}
