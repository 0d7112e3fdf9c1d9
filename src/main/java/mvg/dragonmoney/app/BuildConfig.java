package mvg.dragonmoney.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.examplelend.web";
  public static final String BUILD_TYPE = "web";
  public static final String FLAVOR = "nigeriaExampleLend";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "1.1.16";
  public static final String BASE_URL = "https://backend.examplelend.example/";
}
