/*
 * Holds client-wide constants: the return target after the enter page, the paid class for the main
 * page, a user agent made of the device brand and model joined by a space, and groups of paid
 * types for collections.
 */
package ru.valvonex.client.utils;

import android.os.Build;

import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.PaidClass;

public final class Constants {
    public static final class EnterPage {
        public enum ReturnToFragment {
            PREVIOUS,
            LOGIN_CODE_CONFIRMATION
        }
    }

    public static final PaidClass PAID_CLASS_FOR_MAIN_PAGE = PaidClass.ALL;

    public static final String USER_AGENT = Build.BRAND + " " + Build.MODEL;

    // типы перэ для медиаколекции
    public static final ContentPaidType[][] COLLECTIONS_PAID_TYPES = {{ContentPaidType.SVOD}, {ContentPaidType.TVOD, ContentPaidType.EST}};
    public static final ContentPaidType[] COLLECTION_PAID_TYPES_FOR_COMIGO = {ContentPaidType.SVOD, ContentPaidType.AVOD};
}
