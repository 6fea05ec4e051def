package ru.valvonex.constants;

public final class BuildConfig {
	public static final boolean IS_CHILDREN_VERSION = Boolean.parseBoolean("false");
	public static final boolean IS_ENABLE_DEV_MODE = Boolean.parseBoolean("false");
	public static final boolean IS_FOR_UI_TEST = Boolean.parseBoolean("false");
	public static final boolean IS_INVOKE_FROM_IDE = Boolean.parseBoolean("false");
	public static final boolean IS_SHOW_ASSERT_DIALOGS = Boolean.parseBoolean("false");
	public static final boolean DEBUG = false;
	public static final String VERSION_NAME = "25.2.2mob";
	public static final String FLAVOR_platform = "mobile";
	public static final String CHANNEL = "rustore";
	public static final long TIMESTAMP = 1740741806884L;
}
