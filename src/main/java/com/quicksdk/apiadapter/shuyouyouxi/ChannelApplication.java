package com.quicksdk.apiadapter.shuyouyouxi;

import android.app.Application;

public class ChannelApplication extends Application {
}
