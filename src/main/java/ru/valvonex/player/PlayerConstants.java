/*
 * Gathers player constants in one type: integer message codes, string keys for bundles and
 * arguments, and a few numeric settings such as a retry delay and an attempt count. The constants
 * are all static, so they are read as PlayerConstants.NAME with no instance involved.
 */
package ru.valvonex.player;

public enum PlayerConstants {
    /**
     * The lone semicolon declares zero enum constants, so the type has no instances and works only
     * as a namespace for the static fields below.
     */
    ;

    /**
     * Value in milliseconds, so 2000 is two seconds.
     */
    public static final long LAST_PLAY_TRY_DELAY_MILLIS = 2000L;

    public static final String KEY_APP_DATA = "KEY_APP_DATA";

    /**
     * Message codes here are plain ints, so two constants given the same value could not be told
     * apart by a receiver switching on them.
     */
    public static final int SEND_ADAPTIVE_SEGMENT = 6142;
    public static final int SET_WATCH_ID_APP_VERSION = 6144;
    public static final int SEND_ADAPTIVE_ERROR = 6145;
    public static final int SEND_BANDWIDTH = 6146;

    // создание или пересоздание видео
    public static final int INITIALIZE_VIDEO = 3001;
    public static final int VIDEO_INITIALIZED = 3002;
    public static final int VIDEO_INITIALIZING_FAILED = 3003;
    public static final int VIDEO_TRAILERS_UNAVAILABLE = 3004;

    //Юзер ничего не выбрал, но на устройстве нет ни одного подходящего файла для касты
    public static final int VIDEO_FILES_FOR_CAST_UNAVAILABLE = 3005;

    //Оффлайн файл в неправильном формате
    public static final int OFFLINE_FILE_BAD_FORMAT = 3006;

    /**
     * Codes in this block are not contiguous, so a new code should be checked against every value
     * in this type, not just its neighbours.
     */
    public static final int MSG_ADV_LOAD = 18400;
    public static final int MSG_ADV_PUT = 18401;
    public static final int MSG_ADV_ERROR = 18402;
    public static final int MSG_LOCK_ORIENTATION_LANDSCAPE = 18407;
    public static final int MSG_UNLOCK_ORIENTATION = 18306;
    public static final int MSG_OFFLINE_SET_FIRST_PLAY_TIME = 18307;

    public static final int MSG_PLAYER_GO_TO_CURRENT_ADV_OWNER_LINK = 142608;

    public static final String KEY_TRAILER_ID = "trailer_id";
    public static final String KEY_COLLECTION_TITLE = "collection_title";
    public static final String KEY_COLLECTION_VIDEOS = "collection_videos";

    //toast в плеере из сервиса
    public static final int MSG_PLAYER_EVENT_WATCH = 18500;
    //отсылка грут событий из плеера
    public static final int MSG_PLAYER_GROOT_EVENT = 18501;

    public static final int MSG_LOAD_CAST_VIDEO = 15100;
    public static final int MSG_PUT_CAST_VIDEO = 15101;
    public static final int MSG_SET_SURFACE_VIEW = 15300;

    public static final String KEY_CONTENT_INFO = "content_info";
    public static final String KEY_CONTENT_VIDEO = "content_video";
    public static final String KEY_GROOT_CONTENT_CONTEXT = "key_groot_content_context";
    public static final String KEY_OFFLINE_FILE = "key_offline_file";
    public static final String KEY_CONTENT_CLASS = "content_class";

    // показать диалог о то, что отсутствует трансляция в плеере
    public static final int SHOW_ERROR_LOCATION = 1097;

    public static final int CHECK_CONTENT_FOR_CAST_FAILED = 6356;

    /**
     * количество попыток воспроизведения видео
     */
    public static final int VIDEO_PLAY_ATTEMPTS = 5;

    public static final int LOAD_DOWNLOAD_INFO = 7010;
    public static final int PUT_DOWNLOAD_INFO = 7011;
    public static final int PUT_DOWNLOAD_INFO_FAILED = 7012;

    public static final int START_VIDEO_END_INDENT = 30;
    public static final int MSG_SERVICE_CONTROLLER_CONNECTED = 30015;
    public static final int MSG_SERVICE_CONTROLLER_DISCONNECTED = 30016;

    /**
     * Argument keys are camelCase strings, unlike the lower_case KEY_ values above.
     */
    public static final String ARG_CAST_APP_VERSION = "castAppVersion";
    public static final String ARG_BASE_APP_VERSION = "baseAppVersion";
    public static final String ARG_ACTUAL_APP_VERSION = "actualAppVersion";
    public static final String ARG_CAST_SUBSITE_ID = "castSubsiteId";
    public static final String ARG_ACTUAL_SUBSITE = "actualSubsite";

}
