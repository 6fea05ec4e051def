/*
 * Maps names to Android style resources named TextBadgeSize_ plus the key. Unlike the lowercase
 * maps, these keys start with a capital, so get("Huxa") finds R.style.TextBadgeSize_Huxa but
 * get("huxa") returns null.
 */
package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

public class UiKitTextBadgeSize {
    public static final HashMap<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("Blasor", R.style.TextBadgeSize_Blasor);
        ITEMS.put("Blupra", R.style.TextBadgeSize_Blupra);
        ITEMS.put("Dadom", R.style.TextBadgeSize_Dadom);
        ITEMS.put("Dobra", R.style.TextBadgeSize_Dobra);
        ITEMS.put("Dokuta", R.style.TextBadgeSize_Dokuta);
        ITEMS.put("Huxa", R.style.TextBadgeSize_Huxa);
        ITEMS.put("Klemud", R.style.TextBadgeSize_Klemud);
        ITEMS.put("Nokro", R.style.TextBadgeSize_Nokro);
        ITEMS.put("Rupo", R.style.TextBadgeSize_Rupo);
    }
}
