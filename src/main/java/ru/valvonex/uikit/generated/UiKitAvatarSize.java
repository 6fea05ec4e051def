/*
 * Maps ten string keys to Android style resources for avatar sizes, filled once in a static block
 * when the class loads, and looks them up by key.
 */
package ru.valvonex.uikit.generated;

import androidx.annotation.StyleRes;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.uikit.R;

public class UiKitAvatarSize {

    public static final Map<String, Integer> ITEMS = new HashMap<>();

    static {
        ITEMS.put("sheza", R.style.avatar_size_sheza);
        ITEMS.put("rona", R.style.avatar_size_rona);
        ITEMS.put("raffle", R.style.avatar_size_raffle);
        ITEMS.put("toric", R.style.avatar_size_toric);
        ITEMS.put("snowey", R.style.avatar_size_snowey);
        ITEMS.put("lugano", R.style.avatar_size_lugano);
        ITEMS.put("athena", R.style.avatar_size_athena);
        ITEMS.put("cloven", R.style.avatar_size_cloven);
        ITEMS.put("eros", R.style.avatar_size_eros);
        ITEMS.put("kira", R.style.avatar_size_kira);
    }

    /**
     * A key missing from ITEMS, including null, makes get return null, and unboxing that to int
     * throws NullPointerException.
     */
    public static @StyleRes int getRes(String key) {
        return ITEMS.get(key);
    }

}
