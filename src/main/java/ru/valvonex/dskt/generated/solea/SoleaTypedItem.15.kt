package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Every subtype is an object holding only a read-only String, which is what the Compose stability
 * annotations rely on. Because the class is sealed, adding an object makes every exhaustive when
 * over it fail to compile until the new case is handled.
 */
@Immutable
@Stable
sealed class SoleaTypedItem(val nameAndSize: String) {

    /**
     * Subtypes built directly on Graphic use the given name as the whole nameAndSize, with no size
     * appended.
     */
    sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)

    // The full item name is the key joined with its size by an underscore.
    sealed class SizedGraphic(key: String, size: String) :
        Graphic("${key}_$size")

    /**
     * Builds "reposition_iviWorld_512x423", the same text as the object name.
     */
    object reposition_iviWorld_512x423 : SizedGraphic(key = "reposition_iviWorld", size = "512x423")

    object reposition_iviWorld_130x130 : SizedGraphic(key = "reposition_iviWorld", size = "130x130")

    object reposition_iviWorld_80x80 : SizedGraphic(key = "reposition_iviWorld", size = "80x80")

    /**
     * A size is either a single number or width x height, and the text is used as written. "72"
     * and "72x72" would therefore give different names.
     */
    object reposition_iviWorld_72 : SizedGraphic(key = "reposition_iviWorld", size = "72")

    object reposition_iviWorld_56 : SizedGraphic(key = "reposition_iviWorld", size = "56")

    object reposition_iviWorld_40 : SizedGraphic(key = "reposition_iviWorld", size = "40")

    object reposition_iviWorld_32 : SizedGraphic(key = "reposition_iviWorld", size = "32")

    /**
     * Width and height order is part of the name, so 32x12 here and 12x32 below are separate
     * items.
     */
    object reposition_iviWorld_32x12 : SizedGraphic(key = "reposition_iviWorld", size = "32x12")

    object reposition_iviWorld_28 : SizedGraphic(key = "reposition_iviWorld", size = "28")

    object reposition_iviWorld_24 : SizedGraphic(key = "reposition_iviWorld", size = "24")

    object reposition_iviWorld_20x8 : SizedGraphic(key = "reposition_iviWorld", size = "20x8")

    object reposition_iviWorld_20 : SizedGraphic(key = "reposition_iviWorld", size = "20")

    object reposition_iviWorld_16x6 : SizedGraphic(key = "reposition_iviWorld", size = "16x6")

    object reposition_iviWorld_16 : SizedGraphic(key = "reposition_iviWorld", size = "16")

    object reposition_iviWorld_12x32 : SizedGraphic(key = "reposition_iviWorld", size = "12x32")

    object reposition_iviWorld_12 : SizedGraphic(key = "reposition_iviWorld", size = "12")

    object reposition_iviWorld_8x20 : SizedGraphic(key = "reposition_iviWorld", size = "8x20")

    object reposition_iviWorld_8 : SizedGraphic(key = "reposition_iviWorld", size = "8")

    object reposition_iviWorld_6x16 : SizedGraphic(key = "reposition_iviWorld", size = "6x16")

    object reposition_iviWorld_5x16 : SizedGraphic(key = "reposition_iviWorld", size = "5x16")

    object reposition_iviWorld_4x16 : SizedGraphic(key = "reposition_iviWorld", size = "4x16")

    /**
     * This name has underscores but no size. Splitting nameAndSize at its last underscore does not
     * recover a key and size: here it would give "reposition_promo" and "smarttv".
     */
    object reposition_promo_smarttv : Graphic(nameAndSize = "reposition_promo_smarttv")

    object reposition_store_80x80 : SizedGraphic(key = "reposition_store", size = "80x80")

    object reposition_store_512x423 : SizedGraphic(key = "reposition_store", size = "512x423")

    object reposition_store_130x130 : SizedGraphic(key = "reposition_store", size = "130x130")

    object reposition_subscription_ivi : Graphic(nameAndSize = "reposition_subscription_ivi")

    object roundArrowRightOutline_16 : SizedGraphic(key = "roundArrowRightOutline", size = "16")

    object roundArrowRight_16 : SizedGraphic(key = "roundArrowRight", size = "16")

    object roundArrowRight_20 : SizedGraphic(key = "roundArrowRight", size = "20")

    object roundArrowRight_32 : SizedGraphic(key = "roundArrowRight", size = "32")

    object roundPlay_32 : SizedGraphic(key = "roundPlay", size = "32")

    object roundRemove_20 : SizedGraphic(key = "roundRemove", size = "20")

    object ruStore : Graphic(nameAndSize = "ruStore")

    object sale_56 : SizedGraphic(key = "sale", size = "56")

    object sale_40 : SizedGraphic(key = "sale", size = "40")

    object sale_32 : SizedGraphic(key = "sale", size = "32")

    object sale_20 : SizedGraphic(key = "sale", size = "20")

    object sale_16 : SizedGraphic(key = "sale", size = "16")

    object samsungBg : Graphic(nameAndSize = "samsungBg")

    object samsungLogo : Graphic(nameAndSize = "samsungLogo")

    object sberPay : Graphic(nameAndSize = "sberPay")

    object sberPayPlate : Graphic(nameAndSize = "sberPayPlate")

    object sbp : Graphic(nameAndSize = "sbp")

    object sbpCompact : Graphic(nameAndSize = "sbpCompact")

    object searchCatalog_72 : SizedGraphic(key = "searchCatalog", size = "72")

    object searchCatalog_56 : SizedGraphic(key = "searchCatalog", size = "56")

    object searchCatalog_40 : SizedGraphic(key = "searchCatalog", size = "40")

    object searchCatalog_32 : SizedGraphic(key = "searchCatalog", size = "32")

    object searchCatalog_20 : SizedGraphic(key = "searchCatalog", size = "20")

    object searchCatalog_16 : SizedGraphic(key = "searchCatalog", size = "16")

    object search_56 : SizedGraphic(key = "search", size = "56")

    object search_40 : SizedGraphic(key = "search", size = "40")

    object search_32 : SizedGraphic(key = "search", size = "32")

    object search_20 : SizedGraphic(key = "search", size = "20")

    object search_16 : SizedGraphic(key = "search", size = "16")

    object security_56 : SizedGraphic(key = "security", size = "56")

    object security_40 : SizedGraphic(key = "security", size = "40")

    object security_32 : SizedGraphic(key = "security", size = "32")

    object security_20 : SizedGraphic(key = "security", size = "20")

    object security_16 : SizedGraphic(key = "security", size = "16")

    /**
     * Shares the "security" prefix with the sized security items, yet it is a plain Graphic whose
     * last part is not a size.
     */
    object security_mastercard : Graphic(nameAndSize = "security_mastercard")

    object security_mastercardSolid : Graphic(nameAndSize = "security_mastercardSolid")

    object security_mirSolid : Graphic(nameAndSize = "security_mirSolid")

    object security_visa : Graphic(nameAndSize = "security_visa")

    object security_visaSolid : Graphic(nameAndSize = "security_visaSolid")

    object seeAll_16 : SizedGraphic(key = "seeAll", size = "16")

    object selected_16 : SizedGraphic(key = "selected", size = "16")
}
