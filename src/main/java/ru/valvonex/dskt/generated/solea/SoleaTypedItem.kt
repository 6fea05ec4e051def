package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * These Compose stability annotations hold only while every property stays a `val`.
 */
@Stable
@Immutable
sealed class SoleaTypedItem(val nameAndSize: String) {

    /**
     * Sealed, so a `when` over graphics can be exhaustive without an else branch.
     */
    sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)
    /**
     * The key becomes the whole name, with no size suffix. As a plain class it compares by
     * identity, so two instances with the same key are not equal; compare `nameAndSize` instead.
     */
    class UnknownGraphic(unknownKey: String) : Graphic(unknownKey)
    /**
     * The name is built as key, underscore, size: ("add", "12") gives "add_12". Size may be width
     * by height, so ("arrowDown", "16x6") gives "arrowDown_16x6".
     */
    sealed class SizedGraphic(key: String, size: String) : Graphic("${key}_$size")
    /**
     * Kotlin identifiers cannot start with a digit, hence the leading underscore; the name itself
     * stays "1080_32".
     */
    object _1080_32: SizedGraphic("1080", "32")
    object _1080_56: SizedGraphic("1080", "56")
    object _3d_32: SizedGraphic("3d", "32")
    object _3d_56: SizedGraphic("3d", "56")
    object _4k_32: SizedGraphic("4k", "32")
    object _4k_56: SizedGraphic("4k", "56")
    object _51_32: SizedGraphic("51", "32")
    object _51_56: SizedGraphic("51", "56")
    object _720_32: SizedGraphic("720", "32")
    object _720_56: SizedGraphic("720", "56")
    object about_16: SizedGraphic("about", "16")
    object about_20: SizedGraphic("about", "20")
    object about_32: SizedGraphic("about", "32")
    object about_40: SizedGraphic("about", "40")
    object about_56: SizedGraphic("about", "56")
    object add_12: SizedGraphic("add", "12")
    object add_16: SizedGraphic("add", "16")
    object add_20: SizedGraphic("add", "20")
    object add_32: SizedGraphic("add", "32")
    object add_40: SizedGraphic("add", "40")
    object add_56: SizedGraphic("add", "56")
    object add_72: SizedGraphic("add", "72")
    object add_8: SizedGraphic("add", "8")
    /**
     * Unsized graphics keep the bare name, so `nameAndSize` here is just "age00".
     */
    object age00: Graphic("age00")
    object age06: Graphic("age06")
    object age12: Graphic("age12")
    object age16: Graphic("age16")
    object age18: Graphic("age18")
    object ageLimit00_56: SizedGraphic("ageLimit00", "56")
    object ageLimit06_56: SizedGraphic("ageLimit06", "56")
    object ageLimit12_56: SizedGraphic("ageLimit12", "56")
    object ageLimit16_56: SizedGraphic("ageLimit16", "56")
    object agreement_16: SizedGraphic("agreement", "16")
    object agreement_20: SizedGraphic("agreement", "20")
    object agreement_32: SizedGraphic("agreement", "32")
    object agreement_40: SizedGraphic("agreement", "40")
    object agreement_56: SizedGraphic("agreement", "56")
    object airplayOff_20: SizedGraphic("airplayOff", "20")
    object amediateka: Graphic("amediateka")
    object amediateka_hbo: Graphic("amediateka_hbo")
    object androidShare_16: SizedGraphic("androidShare", "16")
    object androidShare_20: SizedGraphic("androidShare", "20")
    object androidShare_32: SizedGraphic("androidShare", "32")
    object androidShare_40: SizedGraphic("androidShare", "40")
    object androidShare_56: SizedGraphic("androidShare", "56")
    object androidShare_72: SizedGraphic("androidShare", "72")
    object angleFill_eremiel: Graphic("angleFill_eremiel")
    object angleFill_kakabel: Graphic("angleFill_kakabel")
    object angleFill_mihael: Graphic("angleFill_mihael")
    object angleFill_raziel: Graphic("angleFill_raziel")
    object angleFill_samuel: Graphic("angleFill_samuel")
    object anyDev_16: SizedGraphic("anyDev", "16")
    object anyDev_20: SizedGraphic("anyDev", "20")
    object anyDev_32: SizedGraphic("anyDev", "32")
    object anyDev_40: SizedGraphic("anyDev", "40")
    object anyDev_56: SizedGraphic("anyDev", "56")
    object appGallery: Graphic("appGallery")
    object app_store: Graphic("app_store")
    object appleLogo: Graphic("appleLogo")
    object applePay: Graphic("applePay")
    object arrowDownSquare_16: SizedGraphic("arrowDownSquare", "16")
    object arrowDownSquare_32: SizedGraphic("arrowDownSquare", "32")
    object arrowDownStraight_16: SizedGraphic("arrowDownStraight", "16")
    object arrowDown_16x6: SizedGraphic("arrowDown", "16x6")
    object arrowDown_20x8: SizedGraphic("arrowDown", "20x8")
    object arrowDown_32x12: SizedGraphic("arrowDown", "32x12")
    object arrowFilledBottom_8: SizedGraphic("arrowFilledBottom", "8")
    object arrowFilledLeft_8: SizedGraphic("arrowFilledLeft", "8")
    object arrowFilledRight_8: SizedGraphic("arrowFilledRight", "8")
    object arrowFilledTop_8: SizedGraphic("arrowFilledTop", "8")
    object arrowLeftSquare_16: SizedGraphic("arrowLeftSquare", "16")

    @Suppress("ktlint:standard:property-naming")
    companion object {
        // Exposed to Java as a static field rather than through a getter.
        @JvmField
        val NOTHING = UnknownGraphic("")
    }
}
