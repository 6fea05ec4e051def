package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Design-system graphic items, each identified by its name and, where sized, its size.
 */
@Stable
@Immutable
public sealed class SoleaTypedItem(public val nameAndSize: String) {
    /**
     * Each object carries only its string, which is kept identical to the object's own name.
     * Objects are singletons, so two references to the same item are always equal.
     */
    public object subscription_amediateka : Graphic(nameAndSize = "subscription_amediateka")

    public object subscription_ivi : Graphic(nameAndSize = "subscription_ivi")

    public object subscription_paramount : Graphic(nameAndSize = "subscription_paramount")

    public object subscription_pull : Graphic(nameAndSize = "subscription_pull")

    public object subscription_reposition_ivi : Graphic(nameAndSize = "subscription_reposition_ivi")

    /**
     * The line break falls inside the argument list only; the name is still one string literal.
     */
    public object subscription_reposition_turkDizi : Graphic(nameAndSize =
        "subscription_reposition_turkDizi")

    public object subscription_start : Graphic(nameAndSize = "subscription_start")

    public object subscription_turkDizi : Graphic(nameAndSize = "subscription_turkDizi")

    public object subscription_tv : Graphic(nameAndSize = "subscription_tv")

    // Graphic whose name is the key and the size joined by an underscore.
    public sealed class SizedGraphic(
        key: String,
        size: String,
    ) : Graphic(nameAndSize = "${key}_${size}")

    /**
     * SizedGraphic joins key and size with an underscore, so key "subtitles" and size "12" give
     * "subtitles_12", which matches the object name. The size stays text and is never parsed as a
     * number.
     */
    public object subtitles_12 : SizedGraphic(key = "subtitles", size = "12")

    /**
     * Keys such as "successFill", "successSolid" and "success" are distinct, so these objects
     * never share a string even at the same size.
     */
    public object successFill_12 : SizedGraphic(key = "successFill", size = "12")

    public object successFill_16 : SizedGraphic(key = "successFill", size = "16")

    public object successFill_20 : SizedGraphic(key = "successFill", size = "20")

    public object successRound_56 : SizedGraphic(key = "successRound", size = "56")

    public object successSolid_16 : SizedGraphic(key = "successSolid", size = "16")

    public object successSolid_20 : SizedGraphic(key = "successSolid", size = "20")

    public object successSolid_32 : SizedGraphic(key = "successSolid", size = "32")

    public object successSolid_40 : SizedGraphic(key = "successSolid", size = "40")

    public object successSolid_56 : SizedGraphic(key = "successSolid", size = "56")

    public object successSolid_72 : SizedGraphic(key = "successSolid", size = "72")

    public object success_16 : SizedGraphic(key = "success", size = "16")

    public object success_20 : SizedGraphic(key = "success", size = "20")

    public object success_32 : SizedGraphic(key = "success", size = "32")

    public object success_40 : SizedGraphic(key = "success", size = "40")

    public object success_56 : SizedGraphic(key = "success", size = "56")

    public object success_72 : SizedGraphic(key = "success", size = "72")

    public object support_16 : SizedGraphic(key = "support", size = "16")

    public object support_20 : SizedGraphic(key = "support", size = "20")

    public object support_32 : SizedGraphic(key = "support", size = "32")

    public object support_40 : SizedGraphic(key = "support", size = "40")

    public object support_56 : SizedGraphic(key = "support", size = "56")

    public object tShirt_16 : SizedGraphic(key = "tShirt", size = "16")

    public object tShirt_20 : SizedGraphic(key = "tShirt", size = "20")

    public object tShirt_32 : SizedGraphic(key = "tShirt", size = "32")

    public object tShirt_40 : SizedGraphic(key = "tShirt", size = "40")

    public object tShirt_56 : SizedGraphic(key = "tShirt", size = "56")

    /**
     * Unsized graphic, so its whole name is the object name with no size part.
     */
    public object tabBarGlow : Graphic(nameAndSize = "tabBarGlow")

    /**
     * The "_s" suffix is part of a plain name, not a SizedGraphic size, so it is never split into
     * key and size.
     */
    public object teaserTileBg_s : Graphic(nameAndSize = "teaserTileBg_s")

    public object teaserTileBg_s3 : Graphic(nameAndSize = "teaserTileBg_s3")

    /**
     * Like "_radius24", the suffix is literal text in the name passed straight through.
     */
    public object teaserTileBottomRightCorner_radius24 : Graphic(nameAndSize =
        "teaserTileBottomRightCorner_radius24")

    public object teaserTileBottomRightCorner_s2 : Graphic(nameAndSize = "teaserTileBottomRightCorner_s2")

    public object teaserTilePattern_a : Graphic(nameAndSize = "teaserTilePattern_a")

    public object teaserTilePattern_b : Graphic(nameAndSize = "teaserTilePattern_b")

    public object teaserTileShadow_s : Graphic(nameAndSize = "teaserTileShadow_s")

    public object teaserTileTopLeftCorner_radius24 : Graphic(nameAndSize =
        "teaserTileTopLeftCorner_radius24")

    public object teaserTileTopLeftCorner_s2 : Graphic(nameAndSize = "teaserTileTopLeftCorner_s2")

    public object techQuestions_16 : SizedGraphic(key = "techQuestions", size = "16")

    public object techQuestions_20 : SizedGraphic(key = "techQuestions", size = "20")

    public object techQuestions_32 : SizedGraphic(key = "techQuestions", size = "32")

    public object techQuestions_40 : SizedGraphic(key = "techQuestions", size = "40")

    public object techQuestions_56 : SizedGraphic(key = "techQuestions", size = "56")

    public object telephone_16 : SizedGraphic(key = "telephone", size = "16")

    public object telephone_20 : SizedGraphic(key = "telephone", size = "20")

    public object telephone_32 : SizedGraphic(key = "telephone", size = "32")

    public object telephone_40 : SizedGraphic(key = "telephone", size = "40")

    public object telephone_56 : SizedGraphic(key = "telephone", size = "56")

    public object thumbDownSolid_16 : SizedGraphic(key = "thumbDownSolid", size = "16")

    public object thumbDownSolid_20 : SizedGraphic(key = "thumbDownSolid", size = "20")

    public object thumbDownSolid_32 : SizedGraphic(key = "thumbDownSolid", size = "32")

    public object thumbDownSolid_40 : SizedGraphic(key = "thumbDownSolid", size = "40")

    public object thumbDownSolid_56 : SizedGraphic(key = "thumbDownSolid", size = "56")

    public object thumbDown_16 : SizedGraphic(key = "thumbDown", size = "16")

    public object thumbDown_20 : SizedGraphic(key = "thumbDown", size = "20")

    public object thumbDown_32 : SizedGraphic(key = "thumbDown", size = "32")

    public object thumbDown_40 : SizedGraphic(key = "thumbDown", size = "40")

    public object thumbDown_56 : SizedGraphic(key = "thumbDown", size = "56")

    public object thumbUpSolid_16 : SizedGraphic(key = "thumbUpSolid", size = "16")

    public object thumbUpSolid_20 : SizedGraphic(key = "thumbUpSolid", size = "20")

    public object thumbUpSolid_32 : SizedGraphic(key = "thumbUpSolid", size = "32")

    /**
     * Base of every item here, declared last but usable above because Kotlin resolves nested
     * declarations regardless of order. Being sealed, all subtypes are these nested objects, so
     * adding one breaks any exhaustive `when` over Graphic that has no else branch.
     */
    public sealed class Graphic(nameAndSize: String) : SoleaTypedItem(nameAndSize)
}
