package com.torvato.sdk.main;

import com.torvato.open.utils.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = StringDecoder.decode("Y29tLmljZWZveC5zZGsubWFpbg==");
  public static final String BUILD_TYPE = StringDecoder.decode("cmVsZWFzZQ==");
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 355;
  public static final String VERSION_NAME = StringDecoder.decode("My41LjU=");
  public static final String buildConfig = StringDecoder.decode("aWNlZm94X3Nka19tYWluLTMuNS41LTIwMjIwODAxXzE2NTI1Ny0wMmE2NTVh");
}
