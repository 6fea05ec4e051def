/*
 * Maps two names to R.id resources, keyed by the ID name without key_fill_; any other name gives
 * null.
 */
package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

public class UiKitKeyFill {

    public static final HashMap<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("kaustus", R.id.key_fill_kaustus);
        ITEMS.put("yukka", R.id.key_fill_yukka);
    }
}
