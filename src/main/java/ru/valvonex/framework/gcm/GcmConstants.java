/*
 * Holds push-related string constants: tracking source and medium values, message, button,
 * delivery and origin keys, an EMPTY_VALUE string, and two package-private keys.
 */
package ru.valvonex.framework.gcm;

public class GcmConstants{

    public static final String UTM_SOURCE = "push";
    public static final String UTM_MEDIUM = "notifications";

    public static final String KEY_G_CAMPAIGN = "n";
    public final static String KEY_MESSAGE = "message";
    public final static String KEY_MESSAGE_TYPE = "message_type";
    public final static String KEY_MESSAGE_TEXT = "message_text";
    public final static String KEY_PRESSED_BUTTON = "pressed_button";
    public static final String KEY_FROM_PUSH = "from_push";
    public static final String EMPTY_VALUE = "NULL";
    public static final String KEY_DELIVERY_ID = "delivery_id";

    /**
     * Package-private, so these keys are readable only inside ru.valvonex.framework.gcm.
     */
    static final String KEY_GCM_TOKEN = "C2DM_TOKEN_NEW";
    /**
     * Package-private like the token key above.
     */
    static final String KEY_GCM_SENDER_ID = "GCM_SENDER_ID";


}
