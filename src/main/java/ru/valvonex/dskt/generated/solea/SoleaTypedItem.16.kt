package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Every entry is a singleton object, so two items are equal only when they are the same entry.
 * nameAndSize is a read-only String, which fits the Compose stability annotations.
 */
@Immutable
@Stable
sealed class SoleaTypedItem(val nameAndSize: String) {
    /**
     * Graphic is sealed, so a when over it can be exhaustive without an else branch. Adding an
     * entry makes such a when fail to compile until the new entry is handled.
     */
    sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)

    // The name is the key and the size joined by an underscore, e.g. "share_16".
    sealed class SizedGraphic(key: String, size: String) : Graphic("${key}_$size")

    /**
     * Each object's name matches its nameAndSize string, for example selected_20 gives
     * "selected_20". New entries keep that match.
     */
    object selected_20 : SizedGraphic("selected", "20")

    object selected_32 : SizedGraphic("selected", "32")

    object selected_40 : SizedGraphic("selected", "40")

    object selected_56 : SizedGraphic("selected", "56")

    object settings_16 : SizedGraphic("settings", "16")

    object settings_20 : SizedGraphic("settings", "20")

    object settings_32 : SizedGraphic("settings", "32")

    object settings_40 : SizedGraphic("settings", "40")

    object settings_56 : SizedGraphic("settings", "56")

    object share_12 : SizedGraphic("share", "12")

    object share_16 : SizedGraphic("share", "16")

    object share_20 : SizedGraphic("share", "20")

    object share_32 : SizedGraphic("share", "32")

    object share_40 : SizedGraphic("share", "40")

    object share_56 : SizedGraphic("share", "56")

    object share_72 : SizedGraphic("share", "72")

    /**
     * These pass the whole name straight to Graphic, so the part after the underscore is a
     * variant, not a size.
     */
    object sharkTail_bottomLeft : Graphic("sharkTail_bottomLeft")

    object sharkTail_bottomRight : Graphic("sharkTail_bottomRight")

    object sharkTail_left : Graphic("sharkTail_left")

    object sharkTail_right : Graphic("sharkTail_right")

    object sharkTail_topLeft : Graphic("sharkTail_topLeft")

    object sharkTail_topRight : Graphic("sharkTail_topRight")

    object show_16 : SizedGraphic("show", "16")

    object show_20 : SizedGraphic("show", "20")

    object show_32 : SizedGraphic("show", "32")

    object show_40 : SizedGraphic("show", "40")

    object show_56 : SizedGraphic("show", "56")

    object signIn_16 : SizedGraphic("signIn", "16")

    object signIn_20 : SizedGraphic("signIn", "20")

    object signIn_32 : SizedGraphic("signIn", "32")

    object signIn_40 : SizedGraphic("signIn", "40")

    object signIn_56 : SizedGraphic("signIn", "56")

    object signIn_72 : SizedGraphic("signIn", "72")

    object similar_16 : SizedGraphic("similar", "16")

    object similar_20 : SizedGraphic("similar", "20")

    object similar_32 : SizedGraphic("similar", "32")

    object similar_40 : SizedGraphic("similar", "40")

    object similar_56 : SizedGraphic("similar", "56")

    object smartTvPromo_16 : SizedGraphic("smartTvPromo", "16")

    object smartTvPromo_20 : SizedGraphic("smartTvPromo", "20")

    object smartTv_16 : SizedGraphic("smartTv", "16")

    object smartTv_20 : SizedGraphic("smartTv", "20")

    object smartTv_32 : SizedGraphic("smartTv", "32")

    object smartTv_40 : SizedGraphic("smartTv", "40")

    object smartTv_56 : SizedGraphic("smartTv", "56")

    object social_facebook : Graphic("social_facebook")

    object social_googleplus : Graphic("social_googleplus")

    object social_instagram : Graphic("social_instagram")

    object social_linkedin : Graphic("social_linkedin")

    object social_mailru : Graphic("social_mailru")

    object social_messenger : Graphic("social_messenger")

    object social_odnoklassniki : Graphic("social_odnoklassniki")

    object social_telegram : Graphic("social_telegram")

    object social_twitter : Graphic("social_twitter")

    object social_viber : Graphic("social_viber")

    object social_vkontakte : Graphic("social_vkontakte")

    object social_whatsapp : Graphic("social_whatsapp")

    object social_yandex : Graphic("social_yandex")

    object sort_16 : SizedGraphic("sort", "16")

    object spasibo : Graphic("spasibo")

    object spinner : Graphic("spinner")

    object spinnerSmall : Graphic("spinnerSmall")

    object sport_16 : SizedGraphic("sport", "16")

    object sport_20 : SizedGraphic("sport", "20")

    object sport_32 : SizedGraphic("sport", "32")

    object sport_40 : SizedGraphic("sport", "40")

    object sport_56 : SizedGraphic("sport", "56")

    object sport_72 : SizedGraphic("sport", "72")

    /**
     * The key itself holds an underscore, giving "sport_combat_24". Splitting at the first
     * underscore would not recover the key.
     */
    object sport_combat_24 : SizedGraphic("sport_combat", "24")

    object sport_fitness_24 : SizedGraphic("sport_fitness", "24")

    object sport_football_24 : SizedGraphic("sport_football", "24")

    object start_textLogo : Graphic("start_textLogo")

    object stopLoading_12 : SizedGraphic("stopLoading", "12")

    /**
     * The size is not always a number, as in "store_130x130", so it cannot be parsed as an
     * integer.
     */
    object store_130x130 : SizedGraphic("store", "130x130")

    object store_512x423 : SizedGraphic("store", "512x423")

    object store_80x80 : SizedGraphic("store", "80x80")
}
