/*
 * Supplies every size, color and icon lookup for a subscription badge, each as a lambda keyed by
 * one of three enums. ROOT describes the outer container (stroke, fill, width, height and corner
 * rounding), and logo describes the icon drawn inside it (size, offsets, icon reference, size key
 * and color set). A caller picks a Brand, a Style and a Size, then applies each lambda to the
 * matching enum. Style drives the colors, Size drives the dimensions and Brand drives which icon
 * is chosen. No mutable state is shared, so the lambdas can be called in any order.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Marks the object as immutable for Compose, so composables that read these values can treat them
 * as stable.
 */
@Immutable
object SubscriptionBadgeVariables {
    /**
     * Each enum feeds only the lambdas typed on it: Brand reaches iconRef and sizekey, Style
     * reaches the stroke, fill and colorset lookups, and Size reaches the dimensions.
     */
    enum class Brand { ivi, reposition_ivi, start, amediateka, paramount, tv, pull, currency_ruble }
    enum class Style { linus, erwin, mawu, gwyn, danika }
    enum class Size { azom, alors, okita, rasro, shutu, zellu }

    object ROOT {
        /**
         * Every Style gives 0.dp, so no border is visible whatever strokeColor returns; a visible
         * border needs a nonzero value here. In each when below, every enum constant already has a
         * case, so the else branch only supplies a value if a constant is later added without one.
         */
        val strokeThickness: (Style) -> Dp = {
            when (it) {
                Style.linus -> 0.dp
                Style.erwin -> 0.dp
                Style.mawu -> 0.dp
                Style.gwyn -> 0.dp
                Style.danika -> 0.dp
                else -> 0.dp
            }
        }

        /**
         * copy(alpha = 1.0f) forces full opacity whatever alpha DsColor.sofia carries, and all
         * five styles resolve to the same color.
         */
        val strokeColor: (Style) -> Color = {
            when (it) {
                Style.linus -> DsColor.sofia.color.copy(alpha = 1.0f)
                Style.erwin -> DsColor.sofia.color.copy(alpha = 1.0f)
                Style.mawu -> DsColor.sofia.color.copy(alpha = 1.0f)
                Style.gwyn -> DsColor.sofia.color.copy(alpha = 1.0f)
                Style.danika -> DsColor.sofia.color.copy(alpha = 1.0f)
                else -> DsColor.sofia.color.copy(alpha = 1.0f)
            }
        }

        /**
         * Unlike the stroke, the fill differs per style: gwyn uses varna at 0.56 alpha so the
         * background partly shows through, and danika draws no fill at all.
         */
        val fillColor: (Style) -> Color = {
            when (it) {
                Style.linus -> DsColor.madrid.color.copy(alpha = 1.0f)
                Style.erwin -> DsColor.sofia.color.copy(alpha = 1.0f)
                Style.mawu -> DsColor.pattani.color.copy(alpha = 1.0f)
                Style.gwyn -> DsColor.varna.color.copy(alpha = 0.56f)
                Style.danika -> Color.Transparent
                else -> Color.Transparent
            }
        }

        /**
         * Matches height for every Size, so the container is always square, for example okita
         * gives a 32.dp by 32.dp badge.
         */
        val width: (Size) -> Dp = {
            when (it) {
                Size.azom -> 48.dp
                Size.alors -> 40.dp
                Size.okita -> 32.dp
                Size.rasro -> 28.dp
                Size.shutu -> 22.dp
                Size.zellu -> 18.dp
                else -> 18.dp
            }
        }

        /**
         * The corner radius steps down with size: 8.dp for azom, alors and okita, 6.dp for rasro
         * and shutu, and 4.dp for zellu, so an 18.dp zellu badge gets 4.dp corners.
         */
        val rounding: (Size) -> Dp = {
            when (it) {
                Size.azom -> 8.dp
                Size.alors -> 8.dp
                Size.okita -> 8.dp
                Size.rasro -> 6.dp
                Size.shutu -> 6.dp
                Size.zellu -> 4.dp
                else -> 4.dp
            }
        }

        val height: (Size) -> Dp = {
            when (it) {
                Size.azom -> 48.dp
                Size.alors -> 40.dp
                Size.okita -> 32.dp
                Size.rasro -> 28.dp
                Size.shutu -> 22.dp
                Size.zellu -> 18.dp
                else -> 18.dp
            }
        }

    }

    /**
     * The icon's width and height equal the container's for each Size and both offsets are zero,
     * so the icon covers the whole badge from its top-left corner.
     */
    object logo {
        val height: (Size) -> Dp = {
            when (it) {
                Size.azom -> 48.dp
                Size.alors -> 40.dp
                Size.okita -> 32.dp
                Size.rasro -> 28.dp
                Size.shutu -> 22.dp
                Size.zellu -> 18.dp
                else -> 18.dp
            }
        }

        val width: (Size) -> Dp = {
            when (it) {
                Size.azom -> 48.dp
                Size.alors -> 40.dp
                Size.okita -> 32.dp
                Size.rasro -> 28.dp
                Size.shutu -> 22.dp
                Size.zellu -> 18.dp
                else -> 18.dp
            }
        }

        val offsetLeft: (Size) -> Dp = {
            when (it) {
                Size.azom -> 0.dp
                Size.alors -> 0.dp
                Size.okita -> 0.dp
                Size.rasro -> 0.dp
                Size.shutu -> 0.dp
                Size.zellu -> 0.dp
                else -> 0.dp
            }
        }

        val offsetTop: (Size) -> Dp = {
            when (it) {
                Size.azom -> 0.dp
                Size.alors -> 0.dp
                Size.okita -> 0.dp
                Size.rasro -> 0.dp
                Size.shutu -> 0.dp
                Size.zellu -> 0.dp
                else -> 0.dp
            }
        }

        /**
         * Declared as Any, so callers must check or cast the SoleaTypedItem result before use;
         * each Brand has its own item, and currency_ruble is also the fallback.
         */
        val iconRef: (Brand) -> Any = {
            when (it) {
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.ivi -> SoleaTypedItem.reposition_subscription_ivi
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.reposition_ivi -> SoleaTypedItem.subscription_reposition_ivi
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.start -> SoleaTypedItem.subscription_start
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.amediateka -> SoleaTypedItem.subscription_amediateka
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.paramount -> SoleaTypedItem.subscription_paramount
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.tv -> SoleaTypedItem.subscription_tv
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.pull -> SoleaTypedItem.subscription_pull
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.currency_ruble -> SoleaTypedItem.currency_ruble
                else -> SoleaTypedItem.currency_ruble
            }
        }

        /**
         * pull and currency_ruble have no explicit case and fall to else, which returns the same
         * value as every listed brand, so the result currently never depends on Brand.
         */
        val sizekey: (Brand) -> String = {
            when (it) {
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.ivi -> ""
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.reposition_ivi -> ""
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.start -> ""
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.amediateka -> ""
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.paramount -> ""
                ru.valvonex.uikit.generated.components.SubscriptionBadgeVariables.Brand.tv -> ""
                else -> ""
            }
        }

        /**
         * Chooses the icon's color set per Style: linus and danika share bypass, mawu and gwyn
         * share white, and erwin uses black. For example, mawu draws a white-set icon on the
         * pattani fill.
         */
        val colorset: (Style) -> SoleaColors = {
            when (it) {
                Style.linus -> SoleaColors.bypass
                Style.erwin -> SoleaColors.black
                Style.mawu -> SoleaColors.white
                Style.gwyn -> SoleaColors.white
                Style.danika -> SoleaColors.bypass
                else -> SoleaColors.bypass
            }
        }

    }

}
