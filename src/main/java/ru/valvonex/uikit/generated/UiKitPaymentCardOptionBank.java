/*
 * Maps fifteen string keys for the payment card option to style resources. The map is filled once
 * in a static block and read through getRes.
 */
package ru.valvonex.uikit.generated;

import androidx.annotation.StyleRes;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.uikit.R;

public class UiKitPaymentCardOptionBank {
    /**
     * Holds the same keys as the bank card table plus "none", each pointing at a separate style
     * family. The map is public and mutable.
     */
    public static final Map<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("alfabank", R.style.payment_card_option_bank_alfabank);
        ITEMS.put("citibank", R.style.payment_card_option_bank_citibank);
        ITEMS.put("gazprombank", R.style.payment_card_option_bank_gazprombank);
        ITEMS.put("mkb", R.style.payment_card_option_bank_mkb);
        ITEMS.put("none", R.style.payment_card_option_bank_none);
        ITEMS.put("open", R.style.payment_card_option_bank_open);
        ITEMS.put("other", R.style.payment_card_option_bank_other);
        ITEMS.put("psbbank", R.style.payment_card_option_bank_psbbank);
        ITEMS.put("raifeisen", R.style.payment_card_option_bank_raifeisen);
        ITEMS.put("rosbank", R.style.payment_card_option_bank_rosbank);
        ITEMS.put("sberbank", R.style.payment_card_option_bank_sberbank);
        ITEMS.put("tinkoff", R.style.payment_card_option_bank_tinkoff);
        ITEMS.put("unicredit", R.style.payment_card_option_bank_unicredit);
        ITEMS.put("uralsib", R.style.payment_card_option_bank_uralsib);
        ITEMS.put("vtb24", R.style.payment_card_option_bank_vtb24);
    }

    @StyleRes
    public static int getRes(String key) {
        // Unboxing the lookup means an unlisted or null key throws NullPointerException instead of
        // returning 0. The empty case has its own "none" key.
        return ITEMS.get(key);
    }
}
