package game.revani.racemaxpro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "game.revani.racemaxpro";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5.6";
  public static final int VERSION_CODE = 2050006;
}
