package com.syvino.olous;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syvino.olous";
  public static final String BUILD_TYPE = "prod";
  public static final int VERSION_CODE = 57;
  public static final String VERSION_NAME = "2.9.4";
  // Fields from build type: prod
  public static final String BASEURL = "https://content.app.example/api/v1/";
  public static final String CV_URL = "https://storage.app.example/";
  public static final String MESSAGING_URL = "https://app.example/mobile/";
  public static final String S3_BUCKET = "app-bucket";
  public static final String S3_URL = "https://cdn.app.example/";
  public static final String WEB_FORMS_URL = "https://forms.app.example/";
}
