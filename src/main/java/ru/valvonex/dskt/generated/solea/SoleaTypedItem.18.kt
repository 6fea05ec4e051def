package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Every item is a singleton holding one read-only string, so Compose may treat it as stable and
 * skip recomposition when the same item is passed again. Because the class is sealed, a `when`
 * over its subclasses can be exhaustive without an else branch.
 */
@Immutable
@Stable
public sealed class SoleaTypedItem(
    public val nameAndSize: String,
) {

    /**
     * Names that do not follow the key and size pattern are declared here, and the string is used
     * exactly as passed.
     */
    public sealed class Graphic constructor(
        name: String,
    ) : SoleaTypedItem(nameAndSize = name)

    // A graphic whose name is its key joined with its size, e.g. "thumbUp_16".
    public sealed class SizedGraphic constructor(
        key: String,
        size: String,
    ) : Graphic(name = "${key}_$size")

    /**
     * Each size of a key is its own object, so adding a size means adding an object, not a
     * parameter.
     */
    public object thumbUp_16 : SizedGraphic(key = "thumbUp", size = "16")

    public object thumbUp_20 : SizedGraphic(key = "thumbUp", size = "20")

    public object thumbUp_32 : SizedGraphic(key = "thumbUp", size = "32")

    public object thumbUp_40 : SizedGraphic(key = "thumbUp", size = "40")

    public object thumbUp_56 : SizedGraphic(key = "thumbUp", size = "56")

    public object thumbUpSolid_40 : SizedGraphic(key =
            "thumbUpSolid", size = "40")

    public object thumbUpSolid_56 : SizedGraphic(key =
            "thumbUpSolid", size = "56")

    /**
     * The bare name and the sized name below are different strings, so both items coexist without
     * clashing.
     */
    public object top10 : Graphic(name = "top10")

    /**
     * The size is free text, not a number. This one yields "top10_174x36", so code reading sizes
     * must not parse them as integers.
     */
    public object top10_174x36 : SizedGraphic(key = "top10", size =
            "174x36")

    public object turkDiziLogo : Graphic(name = "turkDiziLogo")

    public object turkDiziLogoPlateRounded : Graphic(name =
            "turkDiziLogoPlateRounded")

    public object turkDiziNotifications : Graphic(name =
            "turkDiziNotifications")

    public object tv : Graphic(name = "tv")

    public object tv_56 : SizedGraphic(key = "tv", size = "56")

    public object tvPlus_16 : SizedGraphic(key = "tvPlus", size = "16")

    public object tvPlus_20 : SizedGraphic(key = "tvPlus", size = "20")

    public object tvPlus_32 : SizedGraphic(key = "tvPlus", size = "32")

    public object tvPlus_40 : SizedGraphic(key = "tvPlus", size = "40")

    public object tvPlus_56 : SizedGraphic(key = "tvPlus", size = "56")

    public object tvconsoles_16 : SizedGraphic(key = "tvconsoles", size =
            "16")

    public object tvconsoles_20 : SizedGraphic(key = "tvconsoles", size =
            "20")

    public object tvconsoles_32 : SizedGraphic(key = "tvconsoles", size =
            "32")

    public object tvconsoles_40 : SizedGraphic(key = "tvconsoles", size =
            "40")

    public object tvconsoles_56 : SizedGraphic(key = "tvconsoles", size =
            "56")

    public object tvconsoles_72 : SizedGraphic(key = "tvconsoles", size =
            "72")

    public object tvchannels_16 : SizedGraphic(key = "tvchannels", size =
            "16")

    public object tvchannels_20 : SizedGraphic(key = "tvchannels", size =
            "20")

    public object tvchannels_32 : SizedGraphic(key = "tvchannels", size =
            "32")

    public object tvchannels_40 : SizedGraphic(key = "tvchannels", size =
            "40")

    public object tvchannels_56 : SizedGraphic(key = "tvchannels", size =
            "56")

    public object tweakingRecommendation : Graphic(name =
            "tweakingRecommendation")

    public object userAdd_16 : SizedGraphic(key = "userAdd", size = "16")

    public object userAdd_20 : SizedGraphic(key = "userAdd", size = "20")

    public object userAdd_32 : SizedGraphic(key = "userAdd", size = "32")

    public object userAdd_40 : SizedGraphic(key = "userAdd", size = "40")

    public object userAdd_56 : SizedGraphic(key = "userAdd", size = "56")

    /**
     * Plain Graphic names may also contain underscores, so splitting nameAndSize at "_" does not
     * reliably recover a key and size. Here "five" is part of the name, not a size.
     */
    public object users_five : Graphic(name = "users_five")

    public object users_four : Graphic(name = "users_four")

    public object users_single : Graphic(name = "users_single")

    public object uzcard : Graphic(name = "uzcard")

    public object victory : Graphic(name = "victory")

    public object visaSecure : Graphic(name = "visaSecure")

    public object visaSecureSolid : Graphic(name = "visaSecureSolid")

    public object voiceSearch_16 : SizedGraphic(key = "voiceSearch", size
    = "16")

    public object voiceSearch_20 : SizedGraphic(key = "voiceSearch", size
    = "20")

    public object voiceSearch_32 : SizedGraphic(key = "voiceSearch", size
    = "32")

    public object voiceSearch_40 : SizedGraphic(key = "voiceSearch", size
    = "40")

    public object voiceSearch_56 : SizedGraphic(key = "voiceSearch", size
    = "56")

    public object volumeMax_16 : SizedGraphic(key = "volumeMax", size =
            "16")

    public object volumeMax_20 : SizedGraphic(key = "volumeMax", size =
            "20")

    public object volumeMedium_16 : SizedGraphic(key = "volumeMedium",
            size = "16")

    public object volumeMedium_20 : SizedGraphic(key = "volumeMedium",
            size = "20")

    public object volumeOff_16 : SizedGraphic(key = "volumeOff", size =
            "16")

    public object volumeOff_20 : SizedGraphic(key = "volumeOff", size =
            "20")

    public object warning_12 : SizedGraphic(key = "warning", size = "12")

    public object warning_16 : SizedGraphic(key = "warning", size = "16")

    public object warning_20 : SizedGraphic(key = "warning", size = "20")

    public object warning_32 : SizedGraphic(key = "warning", size = "32")

    public object warning_40 : SizedGraphic(key = "warning", size = "40")

    public object warning_56 : SizedGraphic(key = "warning", size = "56")

    public object warning_72 : SizedGraphic(key = "warning", size = "72")

    public object warningBlank_12 : SizedGraphic(key = "warningBlank",
            size = "12")

    public object warningBlank_16 : SizedGraphic(key = "warningBlank",
            size = "16")

    public object warningBlank_20 : SizedGraphic(key = "warningBlank",
            size = "20")

    public object warningBlank_32 : SizedGraphic(key = "warningBlank",
            size = "32")

    public object warningBlank_40 : SizedGraphic(key = "warningBlank",
            size = "40")

    public object warningBlank_56 : SizedGraphic(key = "warningBlank",
            size = "56")

    public object worldMap : Graphic(name = "worldMap")

    public object xboxMenu : Graphic(name = "xboxMenu")

    public object yandexPay : Graphic(name = "yandexPay")

    /**
     * As above, the text after the underscore is part of a whole name passed to Graphic, not a
     * size.
     */
    public object yandexPay_white : Graphic(name = "yandexPay_white")
}
