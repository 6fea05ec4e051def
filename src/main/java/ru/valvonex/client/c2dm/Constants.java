/*
 * String constants for C2DM: the platform intent actions, the push server endpoint and token salt
 * used by C2DMHelper, and the preference keys for the stored token and the registration flag.
 */
package ru.valvonex.client.c2dm;

public class Constants {

    // Constants for intent C2DM
    static final String ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_UNREGISTER = "com.google.android.c2dm.intent.UNREGISTER";

    static final String C2DM_SERVER_URL = "http://push.streaming.example/token_android.php";
    /**
     * Appended to the token before MD5 hashing in C2DMHelper.generateSalt.
     */
    static final String TOKEN_SALT = "TOKEN_SALT_PLACEHOLDER";

    // Command to load new promo data
    static final String NEW_PROMO_COMMAND = "new_promo";

    public static final String KEY_C2DM_TOKEN = "C2DM_TOKEN_NEW";
    @Deprecated
    public static final String KEY_IS_TOKEN_REGISTRED = "C2DM_TOKEN_IS_REGISTRED_NEW";
}
