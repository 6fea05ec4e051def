package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Immutable
@Stable
sealed class SoleaTypedItem(
    @Suppress("unused")
    val nameAndSize: String,
) {

    // #region graphic
    sealed class Graphic(name: String) : SoleaTypedItem(name)

    // Resource name is built as "<key>_<size>"
    sealed class SizedGraphic(key: String, size: String) : Graphic("${key}_${size}")

    /**
     * Unsized graphics use their name unchanged, with no size suffix. For example, "flag_can".
     */
    object flag_can : Graphic("flag_can")
    object flag_deu : Graphic("flag_deu")
    object flag_esp : Graphic("flag_esp")
    object flag_fra : Graphic("flag_fra")
    object flag_gbr : Graphic("flag_gbr")
    object flag_ita : Graphic("flag_ita")
    object flag_kaz : Graphic("flag_kaz")
    object flag_rus : Graphic("flag_rus")
    object flag_turk : Graphic("flag_turk")
    object flag_ukr : Graphic("flag_ukr")
    object flag_usa : Graphic("flag_usa")
    object flag_usr : Graphic("flag_usr")
    object forMe : Graphic("forMe")

    /**
     * The name is key + "_" + size, so exit_40 yields "exit_40". Each object name equals its
     * resource name, and a new entry must keep the two in step.
     */
    object exit_40 : SizedGraphic("exit", "40")
    object exit_56 : SizedGraphic("exit", "56")
    object exit_72 : SizedGraphic("exit", "72")
    object externalLink_12 : SizedGraphic("externalLink", "12")
    object externalLink_16 : SizedGraphic("externalLink", "16")
    object externalLink_20 : SizedGraphic("externalLink", "20")
    object externalLink_32 : SizedGraphic("externalLink", "32")
    object externalLink_40 : SizedGraphic("externalLink", "40")
    object externalLink_56 : SizedGraphic("externalLink", "56")
    /**
     * Only sizes 16 and 20 exist here; other keys in this list may have more sizes.
     */
    object favoriteRemove_16 : SizedGraphic("favoriteRemove", "16")
    object favoriteRemove_20 : SizedGraphic("favoriteRemove", "20")
    object favorite_16 : SizedGraphic("favorite", "16")
    object favorite_20 : SizedGraphic("favorite", "20")
    object favorite_32 : SizedGraphic("favorite", "32")
    object favorite_40 : SizedGraphic("favorite", "40")
    object favorite_56 : SizedGraphic("favorite", "56")
    object filter_16 : SizedGraphic("filter", "16")
    object filter_20 : SizedGraphic("filter", "20")
    object filter_32 : SizedGraphic("filter", "32")
    object filter_40 : SizedGraphic("filter", "40")
    object filter_56 : SizedGraphic("filter", "56")
    object fireActive_16 : SizedGraphic("fireActive", "16")
    object firePassive_16 : SizedGraphic("firePassive", "16")
    object flashSolid_16 : SizedGraphic("flashSolid", "16")
    object fragment_16 : SizedGraphic("fragment", "16")
    object fragment_20 : SizedGraphic("fragment", "20")
    object freeTraffic_16 : SizedGraphic("freeTraffic", "16")
    object freeTraffic_20 : SizedGraphic("freeTraffic", "20")
    object freeTraffic_32 : SizedGraphic("freeTraffic", "32")
    object freeTraffic_40 : SizedGraphic("freeTraffic", "40")
    object freeTraffic_56 : SizedGraphic("freeTraffic", "56")
    object fullscreenCollapse_16 : SizedGraphic("fullscreenCollapse", "16")
    object fullscreenCollapse_20 : SizedGraphic("fullscreenCollapse", "20")
    object fullscreenExpand_16 : SizedGraphic("fullscreenExpand", "16")
    object fullscreenExpand_20 : SizedGraphic("fullscreenExpand", "20")

    /**
     * Genre keys contain an underscore themselves, so "genre_action" plus "64" gives
     * "genre_action_64". The last underscore is the only one that separates key from size. Genre
     * sizes are 24, 32 and 64, not the 12–72 range of the other icons.
     */
    object genre_action_24 : SizedGraphic("genre_action", "24")
    object genre_action_32 : SizedGraphic("genre_action", "32")
    object genre_action_64 : SizedGraphic("genre_action", "64")

    object genre_adult_24 : SizedGraphic("genre_adult", "24")
    object genre_adult_32 : SizedGraphic("genre_adult", "32")
    object genre_adult_64 : SizedGraphic("genre_adult", "64")

    object genre_adventure_24 : SizedGraphic("genre_adventure", "24")
    object genre_adventure_32 : SizedGraphic("genre_adventure", "32")
    object genre_adventure_64 : SizedGraphic("genre_adventure", "64")

    object genre_american_24 : SizedGraphic("genre_american", "24")
    object genre_american_32 : SizedGraphic("genre_american", "32")
    object genre_american_64 : SizedGraphic("genre_american", "64")

    object genre_anime_24 : SizedGraphic("genre_anime", "24")
    object genre_anime_32 : SizedGraphic("genre_anime", "32")
    object genre_anime_64 : SizedGraphic("genre_anime", "64")

    object genre_arthouse_24 : SizedGraphic("genre_arthouse", "24")
    object genre_arthouse_32 : SizedGraphic("genre_arthouse", "32")
    object genre_arthouse_64 : SizedGraphic("genre_arthouse", "64")

    object genre_biography_24 : SizedGraphic("genre_biography", "24")
    object genre_biography_32 : SizedGraphic("genre_biography", "32")
    object genre_biography_64 : SizedGraphic("genre_biography", "64")

    /**
     * Only sizes 24 and 32 exist for this key, so no item resolves to "genre_classic_64".
     */
    object genre_classic_24 : SizedGraphic("genre_classic", "24")
    object genre_classic_32 : SizedGraphic("genre_classic", "32")
}
