/*
 * Maps the two card variant keys to their style resources. getRes unboxes the lookup, so an
 * unknown key throws NullPointerException.
 */
package ru.valvonex.uikit.generated;

import androidx.annotation.StyleRes;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.uikit.R;

public class UiKitBankCardVariant {
    public static final Map<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("attis", R.style.bank_card_variant_attis);
        ITEMS.put("dione", R.style.bank_card_variant_dione);
    }

    @StyleRes
    public static int getRes(String key) {
        return ITEMS.get(key);
    }
}
