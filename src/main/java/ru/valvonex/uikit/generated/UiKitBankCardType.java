/*
 * Maps fourteen fixed string keys to bank card style resources. The map is filled once in a static
 * block, and getRes looks a key up and returns the style as a plain int.
 */
package ru.valvonex.uikit.generated;

import androidx.annotation.StyleRes;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.uikit.R;

public class UiKitBankCardType {
    /**
     * Public and mutable, so entries added elsewhere are also found by getRes. Keys are matched
     * exactly, case included.
     */
    public static final Map<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("alfabank", R.style.bank_card_criteria_alfabank);
        ITEMS.put("citibank", R.style.bank_card_criteria_citibank);
        ITEMS.put("gazprombank", R.style.bank_card_criteria_gazprombank);
        ITEMS.put("mkb", R.style.bank_card_criteria_mkb);
        ITEMS.put("open", R.style.bank_card_criteria_open);
        ITEMS.put("other", R.style.bank_card_criteria_other);
        ITEMS.put("psbbank", R.style.bank_card_criteria_psbbank);
        ITEMS.put("raifeisen", R.style.bank_card_criteria_raifeisen);
        ITEMS.put("rosbank", R.style.bank_card_criteria_rosbank);
        ITEMS.put("sberbank", R.style.bank_card_criteria_sberbank);
        ITEMS.put("tinkoff", R.style.bank_card_criteria_tinkoff);
        ITEMS.put("unicredit", R.style.bank_card_criteria_unicredit);
        ITEMS.put("uralsib", R.style.bank_card_criteria_uralsib);
        ITEMS.put("vtb24", R.style.bank_card_criteria_vtb24);
    }

    @StyleRes
    public static int getRes(String key) {
        // The Integer from the map is unboxed to int, so a key that is absent, or null, gives null
        // and throws NullPointerException. Callers must pass one of the listed keys.
        return ITEMS.get(key);
    }
}
