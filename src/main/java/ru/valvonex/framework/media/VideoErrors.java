/*
 * Maps integer player error codes to fixed string names that start with ANDROID_ERROR_, through
 * the single static method convertError, so callers can report playback errors as strings.
 */
package ru.valvonex.framework.media;

/**
 * Holds only constants and one static method; the string constants are the values convertError can
 * return, and the three int constants are matched in its switch next to literal framework codes.
 */
public class VideoErrors {
    public static final String ERROR_UNKNOWN = "ANDROID_ERROR_UNKNOWN";
    public static final String ERROR_SERVER_DIED = "ANDROID_ERROR_SERVER_DIED";
    public static final String ERROR_IO = "ANDROID_ERROR_IO";
    public static final String ERROR_MALFORMED = "ANDROID_ERROR_MALFORMED";
    public static final String ERROR_UNSUPPORTED = "ANDROID_ERROR_UNSUPPORTED";
    public static final String ERROR_TIMED_OUT = "ANDROID_ERROR_TIMED_OUT";
    public static final String ERROR_REDIRECT = "ANDROID_ERROR_REDIRECT";

    /**
     * Each of these codes gets its own name in convertError: 4000 gives ERROR_REDIRECT, 2005 gives
     * ERROR_URL_BINDING, and 2004 shares ERROR_TIMED_OUT with code -110.
     */
    public static final int MEDIA_PLAYER_ERROR_REDIRECT = 4000;
    public static final int MEDIA_PLAYER_ERROR_TIMEOUT = 2004;
    public static final int MEDIA_PLAYER_ERROR_URL_BINDING = 2005;
    public static final String ERROR_URL_BINDING = "ANDROID_ERROR_URL_BINDING";
    public static final String ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = "ANDROID_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";

    /**
     * Converts a media player error code into its string name.
     * Unknown codes map to {@link #ERROR_UNKNOWN}.
     */
    public static String convertError(int error) {
        String errorMessage;
        switch (error) {
            case MEDIA_PLAYER_ERROR_REDIRECT:
                errorMessage = ERROR_REDIRECT;
                break;
            case 100: // MediaPlayer.MEDIA_ERROR_SERVER_DIED
                errorMessage = ERROR_SERVER_DIED;
                break;
            case -1004: // MediaPlayer.MEDIA_ERROR_IO
                errorMessage = ERROR_IO;
                break;
            case -1010: // MediaPlayer.MEDIA_ERROR_UNSUPPORTED
                errorMessage = ERROR_UNSUPPORTED;
                break;
            case -1007: // MediaPlayer.MEDIA_ERROR_MALFORMED
                errorMessage = ERROR_MALFORMED;
                break;
            // Two codes fall into one result here, so both 2004 and -110 yield ERROR_TIMED_OUT.
            case MEDIA_PLAYER_ERROR_TIMEOUT:
            case -110: // MediaPlayer.MEDIA_ERROR_TIMED_OUT
                errorMessage = ERROR_TIMED_OUT;
                break;
            case MEDIA_PLAYER_ERROR_URL_BINDING:
                errorMessage = ERROR_URL_BINDING;
                break;
            case 200: // MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK
                errorMessage = ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK;
                break;
            // Code 1 is listed only for clarity and falls through to default, so it and any
            // unlisted code, for example 42, give ERROR_UNKNOWN.
            case 1: // MediaPlayer.MEDIA_ERROR_UNKNOWN
            default:
                errorMessage = ERROR_UNKNOWN;
                break;
        }
        // Never null, since every path through the switch assigns one of the string constants.
        return errorMessage;
    }
}
