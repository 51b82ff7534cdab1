package ch.brivetro.disco;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.phonegap.baz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bazonline";
  public static final int VERSION_CODE = 100168;
  public static final String VERSION_NAME = "12.4.4";
  public static final String LANGUAGE = "de";
}
