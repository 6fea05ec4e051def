/*
 * Maps short string names to Android color resource IDs, so code that holds a color only as a name
 * can turn it into an R.color ID with ITEMS.get(name) and then resolve the real color through the
 * Android resource system. The static block fills the map once, when the class is first
 * initialized, so it is complete before any caller can read it. Lookups match the name exactly,
 * including its case.
 */
package ru.valvonex.uikit.generated;

import ru.valvonex.uikit.R;
import java.util.HashMap;

/**
 * Has no instances or methods; all of its state is the shared static map below.
 */
public class UiKitColor {
    /**
     * Public, static and mutable: any code can add or remove entries, and every reader in the
     * process sees those changes because they all share this one HashMap object. A name that is
     * not in the map makes get return null, and unboxing that result straight into an int throws
     * NullPointerException, so check for null or call containsKey first.
     */
    public static final HashMap<String, Integer> ITEMS = new HashMap<>();

    static {
        // Each key is the resource name with its color_ prefix removed and its case kept:
        // get("adelaide") yields R.color.color_adelaide, while get("Adelaide") yields null. A
        // repeated key would silently replace the earlier entry, because HashMap.put overwrites.
        ITEMS.put("adelaide", R.color.color_adelaide);
        ITEMS.put("alexandria", R.color.color_alexandria);
        ITEMS.put("alfabank", R.color.color_alfabank);
        ITEMS.put("argos", R.color.color_argos);
        ITEMS.put("axum", R.color.color_axum);
        ITEMS.put("baku", R.color.color_baku);
        ITEMS.put("beirut", R.color.color_beirut);
        ITEMS.put("berbera", R.color.color_berbera);
        ITEMS.put("citibank", R.color.color_citibank);
        ITEMS.put("darwin", R.color.color_darwin);
        ITEMS.put("dili", R.color.color_dili);
        ITEMS.put("dublin", R.color.color_dublin);
        ITEMS.put("erbil", R.color.color_erbil);
        ITEMS.put("facebook", R.color.color_facebook);
        ITEMS.put("fes", R.color.color_fes);
        ITEMS.put("flores", R.color.color_flores);
        ITEMS.put("gazprombank", R.color.color_gazprombank);
        ITEMS.put("googleplus", R.color.color_googleplus);
        ITEMS.put("hanoi", R.color.color_hanoi);
        ITEMS.put("havana", R.color.color_havana);
        ITEMS.put("hobart", R.color.color_hobart);
        ITEMS.put("homs", R.color.color_homs);
        ITEMS.put("ibiza", R.color.color_ibiza);
        ITEMS.put("imdb", R.color.color_imdb);
        ITEMS.put("instagram", R.color.color_instagram);
        ITEMS.put("jaffa", R.color.color_jaffa);
        ITEMS.put("kabul", R.color.color_kabul);
        ITEMS.put("kano", R.color.color_kano);
        ITEMS.put("kediri", R.color.color_kediri);
        ITEMS.put("kinopoisk", R.color.color_kinopoisk);
        ITEMS.put("kutaisi", R.color.color_kutaisi);
        ITEMS.put("london", R.color.color_london);
        ITEMS.put("madrid", R.color.color_madrid);
        // Names that contain an underscore, such as mailru_blue, keep it in the key, so the lookup
        // string must include the underscore exactly.
        ITEMS.put("mailru_blue", R.color.color_mailru_blue);
        ITEMS.put("mailru_gold", R.color.color_mailru_gold);
        ITEMS.put("messenger", R.color.color_messenger);
        ITEMS.put("metz", R.color.color_metz);
        ITEMS.put("mexico", R.color.color_mexico);
        ITEMS.put("mkb", R.color.color_mkb);
        ITEMS.put("moroni", R.color.color_moroni);
        ITEMS.put("muar", R.color.color_muar);
        ITEMS.put("nara", R.color.color_nara);
        ITEMS.put("nitra", R.color.color_nitra);
        ITEMS.put("odnoklassniki", R.color.color_odnoklassniki);
        ITEMS.put("open", R.color.color_open);
        ITEMS.put("osaka", R.color.color_osaka);
        ITEMS.put("palermo", R.color.color_palermo);
        ITEMS.put("pattani", R.color.color_pattani);
        ITEMS.put("paypal", R.color.color_paypal);
        ITEMS.put("planeta", R.color.color_planeta);
        ITEMS.put("psbbank", R.color.color_psbbank);
        ITEMS.put("raifeisen", R.color.color_raifeisen);
        ITEMS.put("rey", R.color.color_rey);
        ITEMS.put("rome", R.color.color_rome);
        ITEMS.put("rosbank", R.color.color_rosbank);
        ITEMS.put("samsung", R.color.color_samsung);
        ITEMS.put("santiago", R.color.color_santiago);
        ITEMS.put("sberbank", R.color.color_sberbank);
        ITEMS.put("sofala", R.color.color_sofala);
        ITEMS.put("sofia", R.color.color_sofia);
        ITEMS.put("sydney", R.color.color_sydney);
        ITEMS.put("tanga", R.color.color_tanga);
        ITEMS.put("tbilisi", R.color.color_tbilisi);
        ITEMS.put("telegram", R.color.color_telegram);
        ITEMS.put("tinkoff", R.color.color_tinkoff);
        ITEMS.put("twitter", R.color.color_twitter);
        ITEMS.put("unicredit", R.color.color_unicredit);
        ITEMS.put("uralsib", R.color.color_uralsib);
        ITEMS.put("varna", R.color.color_varna);
        ITEMS.put("viber", R.color.color_viber);
        ITEMS.put("victoria", R.color.color_victoria);
        ITEMS.put("vkontakte", R.color.color_vkontakte);
        ITEMS.put("vtb24", R.color.color_vtb24);
        ITEMS.put("whatsapp", R.color.color_whatsapp);
        ITEMS.put("worms", R.color.color_worms);
        ITEMS.put("yandex_red", R.color.color_yandex_red);
        ITEMS.put("yandex_yellow", R.color.color_yandex_yellow);
        ITEMS.put("york", R.color.color_york);
        ITEMS.put("zeila", R.color.color_zeila);
    }
}
