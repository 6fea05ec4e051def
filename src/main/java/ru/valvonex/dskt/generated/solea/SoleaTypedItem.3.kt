package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * The key in nameAndSize is a read-only String, and every entry is an object, so each key exists
 * once and never changes. Because the class is sealed, a when over SoleaTypedItem can be
 * exhaustive with no else branch.
 */
@Immutable
@Stable
public sealed class SoleaTypedItem(
    public val nameAndSize: String,
) {
    /**
     * Takes the key verbatim. Entries with no size use it directly, so their nameAndSize holds
     * only the name.
     */
    public sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)

    // The graphic key is the name and size joined by an underscore.
    public sealed class SizedGraphic(name: String, size: String) : Graphic("${name}_$size")

    /**
     * Key example: "bugReport" and "72" give "bugReport_72", which matches the object's own name.
     */
    public object bugReport_72 : SizedGraphic("bugReport", "72")

    public object burger_16 : SizedGraphic("burger", "16")

    public object burger_20 : SizedGraphic("burger", "20")

    public object call_16 : SizedGraphic("call", "16")

    public object call_20 : SizedGraphic("call", "20")

    public object call_32 : SizedGraphic("call", "32")

    public object call_40 : SizedGraphic("call", "40")

    public object call_56 : SizedGraphic("call", "56")

    public object camera_12 : SizedGraphic("camera", "12")

    public object cardAdd_16 : SizedGraphic("cardAdd", "16")

    public object cardAdd_20 : SizedGraphic("cardAdd", "20")

    public object cardAdd_32 : SizedGraphic("cardAdd", "32")

    public object cardAdd_40 : SizedGraphic("cardAdd", "40")

    public object cardAdd_56 : SizedGraphic("cardAdd", "56")

    public object cardAdd_72 : SizedGraphic("cardAdd", "72")

    /**
     * No size suffix, so the key is exactly "cardFillAngle" with no underscore.
     */
    public object cardFillAngle : Graphic("cardFillAngle")

    public object card_16 : SizedGraphic("card", "16")

    public object card_20 : SizedGraphic("card", "20")

    public object card_32 : SizedGraphic("card", "32")

    public object card_40 : SizedGraphic("card", "40")

    public object card_56 : SizedGraphic("card", "56")

    /**
     * This key contains an underscore but is not a SizedGraphic. Splitting a key on "_" cannot
     * reliably recover a size, because "jcb" here is not one.
     */
    public object cardsys_jcb : Graphic("cardsys_jcb")

    public object cardsys_mastercard : Graphic("cardsys_mastercard")

    public object cardsys_mir : Graphic("cardsys_mir")

    public object cardsys_visa : Graphic("cardsys_visa")

    public object cartoons_20 : SizedGraphic("cartoons", "20")

    public object cartoons_32 : SizedGraphic("cartoons", "32")

    public object catalogAdd_16 : SizedGraphic("catalogAdd", "16")

    public object catalogAdd_20 : SizedGraphic("catalogAdd", "20")

    public object catalogAdd_32 : SizedGraphic("catalogAdd", "32")

    public object catalogAdd_40 : SizedGraphic("catalogAdd", "40")

    public object catalogAdd_56 : SizedGraphic("catalogAdd", "56")

    public object catalog_16 : SizedGraphic("catalog", "16")

    public object catalog_20 : SizedGraphic("catalog", "20")

    public object catalog_32 : SizedGraphic("catalog", "32")

    public object catalog_40 : SizedGraphic("catalog", "40")

    public object catalog_56 : SizedGraphic("catalog", "56")

    public object certificate_16 : SizedGraphic("certificate", "16")

    public object certificate_20 : SizedGraphic("certificate", "20")

    public object certificate_32 : SizedGraphic("certificate", "32")

    public object certificate_40 : SizedGraphic("certificate", "40")

    public object certificate_56 : SizedGraphic("certificate", "56")

    /**
     * Shares the "certificate" prefix with the sized entries, but "ivi" is passed as part of a
     * plain Graphic key, not as a size.
     */
    public object certificate_ivi : Graphic("certificate_ivi")

    public object change_16 : SizedGraphic("change", "16")

    public object change_20 : SizedGraphic("change", "20")

    public object change_32 : SizedGraphic("change", "32")

    public object change_40 : SizedGraphic("change", "40")

    public object change_56 : SizedGraphic("change", "56")

    public object chatSupport_16 : SizedGraphic("chatSupport", "16")

    public object chatSupport_20 : SizedGraphic("chatSupport", "20")

    public object chatSupport_32 : SizedGraphic("chatSupport", "32")

    public object chatSupport_40 : SizedGraphic("chatSupport", "40")

    public object chatSupport_56 : SizedGraphic("chatSupport", "56")

    public object check_16 : SizedGraphic("check", "16")

    public object chromecastOff_20 : SizedGraphic("chromecastOff", "20")

    public object chromecastOn_20 : SizedGraphic("chromecastOn", "20")

    public object claim_32 : SizedGraphic("claim", "32")

    public object clickpad : Graphic("clickpad")

    public object clock_16 : SizedGraphic("clock", "16")

    public object closeCircle_20 : SizedGraphic("closeCircle", "20")

    public object closeCircle_28 : SizedGraphic("closeCircle", "28")

    public object closeFilled_16 : SizedGraphic("closeFilled", "16")

    public object close_12 : SizedGraphic("close", "12")

    public object close_16 : SizedGraphic("close", "16")

    public object close_20 : SizedGraphic("close", "20")

    public object close_32 : SizedGraphic("close", "32")

    public object coin : Graphic("coin")

    public object collection_16 : SizedGraphic("collection", "16")

    public object collection_20 : SizedGraphic("collection", "20")

    public object collection_32 : SizedGraphic("collection", "32")

    public object collection_40 : SizedGraphic("collection", "40")

    public object collection_56 : SizedGraphic("collection", "56")

    public object collection_64 : SizedGraphic("collection", "64")

    public object collection_72 : SizedGraphic("collection", "72")

    public object consoles_16 : SizedGraphic("consoles", "16")

}
