package ru.valvonex.uikit;

import java.util.HashMap;
import java.util.Map;

public class UIKitPaymentSystemLogo {

    public static final Map<String, Integer> ITEMS;

    static {
        // Maps payment system names to drawable resource ids.
        final HashMap<String, Integer> map = new HashMap<>();
        map.put("app_store", R.drawable.app_store);
        map.put("ivilogo", R.drawable.ivilogo);
        map.put("qiwi", R.drawable.qiwi);
        map.put("google_pay", R.drawable.google_pay);
        map.put("certificate_ivi", R.drawable.certificate_ivi);
        map.put("apple_pay", R.drawable.apple_pay);
        map.put("google_play", R.drawable.google_play);
        map.put("mts", R.drawable.mts);
        ITEMS = map;
    }

    /**
     * The logo drawable of the payment system called name, or null for a name that is not in
     * ITEMS.
     */
    public static Integer getRes(String name) {
        return ITEMS.get(name);
    }
}
