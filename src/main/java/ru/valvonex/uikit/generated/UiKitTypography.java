/*
 * Maps lowercase names to Android typography style resources (R.style.UIKit_Typography_...), so
 * code that stores a text style as a plain name can obtain the style ID to apply. The static block
 * builds the map when the class is first used, and nothing in this file changes it afterwards.
 */
package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

public class UiKitTypography {
    /**
     * Public and mutable, so any code can change the shared map. A missing name yields null from
     * get, and auto-unboxing that null into an int throws NullPointerException.
     */
    public static final HashMap<String, Integer> ITEMS = new HashMap<>();

    static {
        // Keys are the style name's suffix with its first letter lowered, so callers must do that
        // case conversion: get("amete") returns R.style.UIKit_Typography_Amete, while
        // get("Amete"), the spelling used in the resource name, returns null. The badge maps
        // differ here, because their keys keep the capital.
        ITEMS.put("amete", R.style.UIKit_Typography_Amete);
        ITEMS.put("amphiris", R.style.UIKit_Typography_Amphiris);
        ITEMS.put("bormea", R.style.UIKit_Typography_Bormea);
        ITEMS.put("celano", R.style.UIKit_Typography_Celano);
        ITEMS.put("clonia", R.style.UIKit_Typography_Clonia);
        ITEMS.put("clymenti", R.style.UIKit_Typography_Clymenti);
        ITEMS.put("crephusa", R.style.UIKit_Typography_Crephusa);
        ITEMS.put("daeira", R.style.UIKit_Typography_Daeira);
        ITEMS.put("echo", R.style.UIKit_Typography_Echo);
        ITEMS.put("egoria", R.style.UIKit_Typography_Egoria);
        ITEMS.put("eralato", R.style.UIKit_Typography_Eralato);
        ITEMS.put("helia", R.style.UIKit_Typography_Helia);
        ITEMS.put("heliria", R.style.UIKit_Typography_Heliria);
        ITEMS.put("ida", R.style.UIKit_Typography_Ida);
        ITEMS.put("ideia", R.style.UIKit_Typography_Ideia);
        ITEMS.put("kelaria", R.style.UIKit_Typography_Kelaria);
        ITEMS.put("kleodora", R.style.UIKit_Typography_Kleodora);
        ITEMS.put("leuce", R.style.UIKit_Typography_Leuce);
        ITEMS.put("maira", R.style.UIKit_Typography_Maira);
        ITEMS.put("marina", R.style.UIKit_Typography_Marina);
        ITEMS.put("marynae", R.style.UIKit_Typography_Marynae);
        ITEMS.put("melia", R.style.UIKit_Typography_Melia);
        ITEMS.put("menippe", R.style.UIKit_Typography_Menippe);
        ITEMS.put("metioche", R.style.UIKit_Typography_Metioche);
        ITEMS.put("morea", R.style.UIKit_Typography_Morea);
        ITEMS.put("mystis", R.style.UIKit_Typography_Mystis);
        ITEMS.put("naise", R.style.UIKit_Typography_Naise);
        ITEMS.put("nerin", R.style.UIKit_Typography_Nerin);
        ITEMS.put("nomira", R.style.UIKit_Typography_Nomira);
        ITEMS.put("opis", R.style.UIKit_Typography_Opis);
        ITEMS.put("oronia", R.style.UIKit_Typography_Oronia);
        ITEMS.put("pareia", R.style.UIKit_Typography_Pareia);
        ITEMS.put("parnas", R.style.UIKit_Typography_Parnas);
        ITEMS.put("petraea", R.style.UIKit_Typography_Petraea);
        ITEMS.put("phanio", R.style.UIKit_Typography_Phanio);
        ITEMS.put("rhetia", R.style.UIKit_Typography_Rhetia);
        ITEMS.put("samilea", R.style.UIKit_Typography_Samilea);
        ITEMS.put("thebe", R.style.UIKit_Typography_Thebe);
    }
}
