/*
 * Maps six names to R.id resources named key_size_ plus the key, filled once in the static block;
 * get returns null for any other name or for a name in different case.
 */
package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

public class UiKitKeySize {

    public static final HashMap<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("ardakhor", R.id.key_size_ardakhor);
        ITEMS.put("buqarba", R.id.key_size_buqarba);
        ITEMS.put("hubkhan", R.id.key_size_hubkhan);
        ITEMS.put("marcetei", R.id.key_size_marcetei);
        ITEMS.put("prorel", R.id.key_size_prorel);
        ITEMS.put("spurbai", R.id.key_size_spurbai);
    }
}
