/*
 * Maps avatar style ids to Android style resource ids, filled once at class initialization and
 * read through getRes.
 */
package ru.valvonex.uikit.generated;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.uikit.R;

public final class UiKitAvatarStyle {
    public static final Map<String, Integer> ITEMS = new HashMap<>();
    
    public static int getRes(String id) {
        // An id absent from ITEMS yields null, and unboxing it to int throws NullPointerException,
        // so callers must pass a registered key.
        return ITEMS.get(id);
    }
    static {
        ITEMS.put("roys", R.style.avatar_style_roys);
        ITEMS.put("desmon", R.style.avatar_style_desmon);
        ITEMS.put("ashir", R.style.avatar_style_ashir);
        ITEMS.put("herlee", R.style.avatar_style_herlee);
        ITEMS.put("elyot", R.style.avatar_style_elyot);
        ITEMS.put("kolt", R.style.avatar_style_kolt);
    }
}
