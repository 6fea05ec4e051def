/*
 * Maps five short names to Android view ID resources (R.id, not R.color), each keyed by the ID
 * name without its key_colors_ prefix; any other name gives null.
 */
package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

public class UiKitKeyColor {

    public static final HashMap<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("grasin", R.id.key_colors_grasin);
        ITEMS.put("mirid", R.id.key_colors_mirid);
        ITEMS.put("miry", R.id.key_colors_miry);
        ITEMS.put("montin", R.id.key_colors_montin);
        ITEMS.put("ritri", R.id.key_colors_ritri);
    }
}
