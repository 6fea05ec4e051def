package ru.valvonex.client.utils;

public final class PaymentUtils {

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
