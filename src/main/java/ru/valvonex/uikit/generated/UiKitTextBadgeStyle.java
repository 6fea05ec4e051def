/*
 * Maps names to Android style resources named TextBadgeStyle_ followed by the exact key, filled
 * once when the class is initialized. Code that holds a badge style name as text looks it up here
 * to get an R.style ID it can apply.
 */
package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

public class UiKitTextBadgeStyle {
    /**
     * A null from get means the name is not a known style; unboxing that null into an int would
     * throw NullPointerException.
     */
    public static final HashMap<String, Integer> ITEMS = new HashMap<>();

    static {
        // Keys keep the style's capitals, including those inside the name: get("ProfileChild")
        // returns R.style.TextBadgeStyle_ProfileChild, while "profilechild" or "Profilechild"
        // return null, because String keys are compared with equals.
        ITEMS.put("Alli", R.style.TextBadgeStyle_Alli);
        ITEMS.put("Collection", R.style.TextBadgeStyle_Collection);
        ITEMS.put("Corin", R.style.TextBadgeStyle_Corin);
        ITEMS.put("Culler", R.style.TextBadgeStyle_Culler);
        ITEMS.put("Dale", R.style.TextBadgeStyle_Dale);
        ITEMS.put("Dan", R.style.TextBadgeStyle_Dan);
        ITEMS.put("Dor", R.style.TextBadgeStyle_Dor);
        ITEMS.put("Exclusive", R.style.TextBadgeStyle_Exclusive);
        ITEMS.put("Finished", R.style.TextBadgeStyle_Finished);
        ITEMS.put("Gudi", R.style.TextBadgeStyle_Gudi);
        ITEMS.put("Hith", R.style.TextBadgeStyle_Hith);
        ITEMS.put("Lam", R.style.TextBadgeStyle_Lam);
        ITEMS.put("Latim", R.style.TextBadgeStyle_Latim);
        ITEMS.put("Marin", R.style.TextBadgeStyle_Marin);
        ITEMS.put("Misc", R.style.TextBadgeStyle_Misc);
        ITEMS.put("Mul", R.style.TextBadgeStyle_Mul);
        ITEMS.put("New", R.style.TextBadgeStyle_New);
        ITEMS.put("Prior", R.style.TextBadgeStyle_Prior);
        ITEMS.put("ProfileChild", R.style.TextBadgeStyle_ProfileChild);
        ITEMS.put("ProfileMaster", R.style.TextBadgeStyle_ProfileMaster);
        ITEMS.put("Resh", R.style.TextBadgeStyle_Resh);
        ITEMS.put("Rigan", R.style.TextBadgeStyle_Rigan);
        ITEMS.put("Rolin", R.style.TextBadgeStyle_Rolin);
        ITEMS.put("Shun", R.style.TextBadgeStyle_Shun);
        ITEMS.put("Surin", R.style.TextBadgeStyle_Surin);
        ITEMS.put("Trul", R.style.TextBadgeStyle_Trul);
        ITEMS.put("Uruz", R.style.TextBadgeStyle_Uruz);
    }
}
