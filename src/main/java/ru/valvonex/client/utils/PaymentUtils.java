package ru.valvonex.client.utils;

import android.text.TextUtils;

import ru.valvonex.models.user.PaymentCredentials;
import ru.valvonex.models.user.User;

public final class PaymentUtils {

    /**
     * The contact the user's payment statements go to: the e-mail, else the phone number, else
     * an empty string (also with no user or no credentials).
     */
    public static String getPaymentCredentials(final User user) {
        final PaymentCredentials credentials = user == null ? null : user.payment_credentials;
        if (credentials == null) {
            return "";
        }
        if (!TextUtils.isEmpty(credentials.email)) {
            return credentials.email;
        }
        return TextUtils.isEmpty(credentials.msisdn) ? "" : credentials.msisdn;
    }

    /**
     * Content type codes run from 1 to 13 and are unique. Preorder variants take 8–12, and DEFAULT
     * takes 13. Also the annotation that marks an int holding one of them.
     */
    public @interface ContentType {
        public static final int DEFAULT  = 13;

        public static final int MOVIE          = 1;
        public static final int SERIAL         = 2;
        public static final int SEASON_SERIAL  = 3;
        public static final int COLLECTION     = 4;
        public static final int CARTOON        = 5;

        public static final int TEMPORAL     = 6;
        
        public static final int SUBSCRIPTION = 7;
        
        public static final int MOVIE_PREORDER  = 8;
        public static final int SERIAL_PREORDER = 9;
        public static final int SEASON_SERIAL_PREORDER = 10;
        public static final int CARTOON_PREORDER= 11;
        
        public static final int DEFAULT_PREORDER  = 12;
    }

}
