/*
 * Launch Activity that takes all its behaviour from SdkLoadActivity unchanged.
 */
package com.pelmetia.sdkDemo;

import com.dorrevik.activity.SdkLoadActivity;

public class SplashActivity extends SdkLoadActivity {
}
