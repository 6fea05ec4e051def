package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

// Graphic items addressed by name; sized items join their key and size with "_".
@Immutable
@Stable
sealed class SoleaTypedItem(
    val nameAndSize: String
) {

    /**
     * For unsized items the given string is the whole name, used as is.
     */
    sealed class Graphic(
        nameAndSize: String
    ) : SoleaTypedItem(nameAndSize = nameAndSize)

    /**
     * The name is always key + "_" + size, e.g. key "message" and size "16" give "message_16". The
     * size is kept as text and is never parsed or checked. A new object should use the same joined
     * string as its identifier so the two stay in step.
     */
    sealed class SizedGraphic(
        key: String,
        size: String
    ) : Graphic(nameAndSize = "$key${"_"}$size")

    /**
     * This key already contains "_", so the joined name "marathon_off_56" has two separators. Code
     * that recovers the size from a name has to split at the last "_", not the first.
     */
    object marathon_off_56 : SizedGraphic(key = "marathon_off", size = "56")

    object mastercardLogo : Graphic(nameAndSize = "mastercardLogo")

    object message_16 : SizedGraphic(key = "message", size = "16")

    object message_20 : SizedGraphic(key = "message", size = "20")

    object message_32 : SizedGraphic(key = "message", size = "32")

    object message_40 : SizedGraphic(key = "message", size = "40")

    object message_56 : SizedGraphic(key = "message", size = "56")

    object microsoftStore : Graphic(nameAndSize = "microsoftStore")

    object miniPromoCustomGradient : Graphic(nameAndSize = "miniPromoCustomGradient")

    object mirLogo : Graphic(nameAndSize = "mirLogo")

    object mobile_16 : SizedGraphic(key = "mobile", size = "16")

    object mobile_20 : SizedGraphic(key = "mobile", size = "20")

    object mobile_32 : SizedGraphic(key = "mobile", size = "32")

    object mobile_40 : SizedGraphic(key = "mobile", size = "40")

    object mobile_56 : SizedGraphic(key = "mobile", size = "56")

    object mobile_72 : SizedGraphic(key = "mobile", size = "72")

    object moneyQuestions_16 : SizedGraphic(key = "moneyQuestions", size = "16")

    object moneyQuestions_20 : SizedGraphic(key = "moneyQuestions", size = "20")

    object moneyQuestions_32 : SizedGraphic(key = "moneyQuestions", size = "32")

    object moneyQuestions_40 : SizedGraphic(key = "moneyQuestions", size = "40")

    object moneyQuestions_56 : SizedGraphic(key = "moneyQuestions", size = "56")

    object more_20 : SizedGraphic(key = "more", size = "20")

    object movies_16 : SizedGraphic(key = "movies", size = "16")

    object movies_20 : SizedGraphic(key = "movies", size = "20")

    object movies_32 : SizedGraphic(key = "movies", size = "32")

    object movies_40 : SizedGraphic(key = "movies", size = "40")

    object movies_56 : SizedGraphic(key = "movies", size = "56")

    object mts : Graphic(nameAndSize = "mts")

    object mtsLogoBrushRu : Graphic(nameAndSize = "mtsLogoBrushRu")

    object multiseries_16 : SizedGraphic(key = "multiseries", size = "16")

    object multiseries_20 : SizedGraphic(key = "multiseries", size = "20")

    object multiseries_32 : SizedGraphic(key = "multiseries", size = "32")

    object multiseries_40 : SizedGraphic(key = "multiseries", size = "40")

    object multiseries_56 : SizedGraphic(key = "multiseries", size = "56")

    object noAds_16 : SizedGraphic(key = "noAds", size = "16")

    object noAds_20 : SizedGraphic(key = "noAds", size = "20")

    object noAds_32 : SizedGraphic(key = "noAds", size = "32")

    object noAds_40 : SizedGraphic(key = "noAds", size = "40")

    object noAds_56 : SizedGraphic(key = "noAds", size = "56")

    /**
     * Each key has only the sizes declared here, e.g. noAudio exists only at 16. A name built from
     * an undeclared pair, such as "noAudio_20", matches no object.
     */
    object noAudio_16 : SizedGraphic(key = "noAudio", size = "16")

    object noSubtitles_16 : SizedGraphic(key = "noSubtitles", size = "16")

    object no_20 : SizedGraphic(key = "no", size = "20")

    /**
     * The number graphics are plain Graphic items with no size suffix. "number10" ends in digits
     * but has no "_", so it is not a sized name.
     */
    object number0 : Graphic(nameAndSize = "number0")

    object number1 : Graphic(nameAndSize = "number1")

    object number10 : Graphic(nameAndSize = "number10")

    object number2 : Graphic(nameAndSize = "number2")

    object number3 : Graphic(nameAndSize = "number3")

    object number4 : Graphic(nameAndSize = "number4")

    object number5 : Graphic(nameAndSize = "number5")

    object number6 : Graphic(nameAndSize = "number6")

    object number7 : Graphic(nameAndSize = "number7")

    object number8 : Graphic(nameAndSize = "number8")

    object number9 : Graphic(nameAndSize = "number9")

    object onAir_16 : SizedGraphic(key = "onAir", size = "16")

    object onAir_20 : SizedGraphic(key = "onAir", size = "20")

    object packageTileGradient : Graphic(nameAndSize = "packageTileGradient")

    object paramount : Graphic(nameAndSize = "paramount")

    object paramountTextLogo : Graphic(nameAndSize = "paramountTextLogo")

    object pauseDownloading_12 : SizedGraphic(key = "pauseDownloading", size = "12")

    object pause_16 : SizedGraphic(key = "pause", size = "16")

    object pause_20 : SizedGraphic(key = "pause", size = "20")

    object pause_32 : SizedGraphic(key = "pause", size = "32")

    object pause_40 : SizedGraphic(key = "pause", size = "40")

    object pause_56 : SizedGraphic(key = "pause", size = "56")

    object payment_16 : SizedGraphic(key = "payment", size = "16")

    object payment_20 : SizedGraphic(key = "payment", size = "20")

    object payment_32 : SizedGraphic(key = "payment", size = "32")

    object payment_40 : SizedGraphic(key = "payment", size = "40")

    object payment_56 : SizedGraphic(key = "payment", size = "56")

    object paypal : Graphic(nameAndSize = "paypal")

    object paypalSign : Graphic(nameAndSize = "paypalSign")

    object paywall_12 : SizedGraphic(key = "paywall", size = "12")

    object personFemale_16 : SizedGraphic(key = "personFemale", size = "16")

    object personFemale_20 : SizedGraphic(key = "personFemale", size = "20")

    object personFemale_32 : SizedGraphic(key = "personFemale", size = "32")

    object personFemale_40 : SizedGraphic(key = "personFemale", size = "40")
}
