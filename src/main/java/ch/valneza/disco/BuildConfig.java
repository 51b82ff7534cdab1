package ch.valneza.disco;

public final class BuildConfig {
  /** Host names of the publisher's website (test and production); links to them are not opened as web pages. */
  public static final String WEB_BASE_TEST_URL = "test.disco.example";
  public static final String WEB_BASE_PROD_URL = "www.disco.example";
}
