package com.torvato.channel.demo;

import com.torvato.open.utils.StringDecoder;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = StringDecoder.decode("MS4w");
  public static final String BUILD_TYPE = StringDecoder.decode("cmVsZWFzZQ==");
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";

  @Deprecated public static final String APPLICATION_ID = StringDecoder.decode("Y29tLmljZWZveC5jaGFubmVsLmRlbW8=");
  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decode("Y29tLmljZWZveC5jaGFubmVsLmRlbW8=");

  public static final String gameAppKey = StringDecoder.decode("N2wIyTiOVAaQUV6EYfl4KCuDCCN7hdO1KC==");
}
