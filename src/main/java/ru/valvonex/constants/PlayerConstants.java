/*
 * Player constants: bundle argument and key strings, handler message and result codes, buffering
 * defaults, and a few counts and delays. The enum has one constant, INSTANCE, and every other
 * member is a static final read without it.
 */
package ru.valvonex.constants;

public enum PlayerConstants {
    INSTANCE;
    /**
     * 2000 ms, that is, 2 seconds.
     */
    public static final long LAST_PLAY_TRY_DELAY_MILLIS = 2000L;

    /**
     * The ARG_ and KEY_ string values are the keys themselves, so writer and reader must share the
     * same constant rather than retyping the text.
     */
    public static final String ARG_ACTUAL_APP_VERSION = "actualAppVersion";
    public static final String ARG_ACTUAL_SUBSITE = "actualSubsite";
    public static final String ARG_BASE_APP_VERSION = "baseAppVersion";
    public static final String ARG_CAST_APP_VERSION = "castAppVersion";
    public static final String ARG_CAST_SUBSITE_ID = "castSubsiteId";

    public static final String KEY_VERSION_INFO = "versionInfo";
    public static final String KEY_CONTENT_VIDEO = "content_video";
    public static final String KEY_COLLECTION_VIDEOS = "collection_videos";
    public static final String KEY_COLLECTION_TITLE = "collection_title";
    public static final String KEY_CONTENT_INFO = "content_info";
    public static final String KEY_OFFLINE_FILE = "key_offline_file";
    public static final String KEY_TRAILER_ID = "trailer_id";
    public static final String KEY_WATCH_ID = "watch_id";
    public static final String KEY_SHOULD_UPDATE_WATCHTIME = "should_update_watchtime";
    /**
     * Its value, key_is_player_switched, differs from its name, so match stored data by the value.
     */
    public static final String KEY_IS_INIT_DATA = "key_is_player_switched";
    public static final String KEY_IS_AUTOPLAY = "is_autoplay";
    public static final String KEY_IS_REMOTE = "is_remote";
    public static final String KEY_SHOW_ADV = "show_adv";
    public static final String KEY_SHOW_SPLASH = "show_splash";
    public static final String KEY_IS_INTRODUCTION = "is_introduction";
    public static final String KEY_IS_BROADCAST = "is_broadcast";
    public static final String KEY_SHOULD_TRY_UNMUTE_PLAYER = "should_try_unmute_player";
    /**
     * The only key whose value is upper case, exactly KEY_APP_DATA.
     */
    public static final String KEY_APP_DATA = "KEY_APP_DATA";
    public static final String KEY_FORCE_SHOW_WATERMARK = "force_show_watermark";

    public static final int KEY_DEFAULT = -1;
    /**
     * Advert messages take the consecutive codes 18400 to 18405, and no two message or result
     * codes here share a value, so a new one needs a free number.
     */
    public static final int MSG_ADV_START_LOAD = 18400;
    public static final int MSG_ADV_LOADED = 18401;
    public static final int MSG_ADV_ERROR = 18402;
    public static final int MSG_ADV_LOAD_NEXT = 18403;
    public static final int MSG_ADV_START_LOAD_NEXT = 18404;
    public static final int MSG_ADV_ERROR_PIXELS_RECEIVED = 18405;
    public static final int REQUEST_CODE_SETTINGS = 200;
    /**
     * Video setup codes fill 3001 to 3006 but are declared here out of numeric order.
     */
    public static final int VIDEO_TRAILERS_UNAVAILABLE = 3004;
    public static final int VIDEO_FILES_FOR_CAST_UNAVAILABLE = 3005;
    public static final int OFFLINE_FILE_BAD_FORMAT = 3006;
    public static final int VIDEO_INITIALIZED = 3002;
    public static final int INITIALIZE_VIDEO = 3001;
    public static final int VIDEO_INITIALIZING_FAILED = 3003;
    public static final int START_VIDEO_END_INDENT = 30;
    /**
     * 6144, 6145 and 6146 are split between here and SEND_LOAD_ERROR at the end.
     */
    public static final int SET_WATCH_ID_APP_VERSION = 6144;
    public static final int SEND_BANDWIDTH = 6146;
    public static final int VIDEO_PLAY_ATTEMPTS = 5;
    public static final int MSG_PLAYER_GO_TO_CURRENT_ADV_OWNER_LINK = 142608;
    public static final int SHOW_ERROR_LOCATION = 1097;
    public static final int MSG_LOAD_CAST_VIDEO = 15100;
    public static final int MSG_PUT_CAST_VIDEO = 15101;
    public static final int MSG_SERVICE_CONTROLLER_CONNECTED = 30015;
    public static final int MSG_SERVICE_CONTROLLER_DISCONNECTED = 30016;
    public static final int CHECK_CONTENT_FOR_CAST_FAILED = 6356;
    /**
     * Watch time and cookie sync codes fill 7014 to 7018, with the loaded reply at 7015 between
     * them.
     */
    public static final int LOAD_SERVER_WATCH_TIME = 7014;
    public static final int SEND_COOKIE_SYNC = 7016;
    public static final int SERVER_WATCH_TIME_LOADED = 7015;
    public static final int COOKIE_SYNC_FAILED = 7017;
    public static final int COOKIE_SYNC_SUCCEEDED = 7018;
    public static final int SEND_LOAD_ERROR = 6145;

    /**
     * Buffer defaults in ms: minimum 4000, maximum 50000, 2500 to start playback, 5000 after a
     * rebuffer, and a back buffer of 0; both start values lie below the 4000 minimum.
     */
    public static final int DEFAULT_MIN_BUFFER_MS = 4000;
    public static final int DEFAULT_MAX_BUFFER_MS = 50000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;
    public static final int DEFAULT_BACK_BUFFER_DURATION_MS = 0;
    public static final int EPISODES_DEFAULT_COUNT = 20;
}
