package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

public class UiKitKeyFill {

    static {
        // Maps each fill name to its R.id entry, named key_fill_ plus the key.
        HashMap<String, Integer> ITEMS = new HashMap<>();
        ITEMS.put("kaustus", R.id.key_fill_kaustus);
        ITEMS.put("yukka", R.id.key_fill_yukka);
    }
}
