/*
 * Maps badge variant enums to concrete sizes, colors and icon references through lookup lambdas
 * that take an untyped argument and cast it to the enum they expect. ROOT holds the container's
 * values: width, height and rounding keyed by Size, stroke and fill keyed by Style. logo holds the
 * inner icon's values, keyed by Brand, Size or Style. Because each lambda uses `as`, null falls
 * through to its else default, while an argument of another type throws ClassCastException, so
 * callers must pass the matching enum or null.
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
 * Subscription badge design values, resolved per Style and Size (ROOT) and per Brand (logo).
 */
@Immutable
object VarSubscriptionBadge {

    enum class Style { linus, erwin, mawu, gwyn, danika }

    enum class Size { azom, alors, okita, rasro, shutu, zellu }

    enum class Brand { ivi, reposition_ivi, start, amediateka, paramount, tv, pull, currency_ruble }

    object ROOT {
        /**
         * Width and height give the same value for each Size, so the container is square; for
         * example okita gives 32.dp by 32.dp, and null gives 18.dp, the same as zellu.
         */
        val width: (Any?) -> Dp = { v ->
            when (v as Size?) {
                Size.azom -> 48.dp
                Size.alors -> 40.dp
                Size.okita -> 32.dp
                Size.rasro -> 28.dp
                Size.shutu -> 22.dp
                Size.zellu -> 18.dp
                else -> 18.dp
            }
        }
        val height: (Any?) -> Dp = { v ->
            when (v as Size?) {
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
         * Corner radius drops in steps: 8.dp for azom, alors and okita, 6.dp for rasro and shutu,
         * 4.dp for zellu and for null.
         */
        val rounding: (Any?) -> Dp = { v ->
            when (v as Size?) {
                Size.azom -> 8.dp
                Size.alors -> 8.dp
                Size.okita -> 8.dp
                Size.rasro -> 6.dp
                Size.shutu -> 6.dp
                Size.zellu -> 4.dp
                else -> 4.dp
            }
        }
        /**
         * Gives 0.dp for every Style and for null, so the value never depends on the argument.
         */
        val strokeThickness: (Any?) -> Dp = { v ->
            when (v as Style?) {
                else -> 0.dp
            }
        }
        /**
         * gwyn is the only partly opaque fill, at alpha 0.56. danika and null give
         * Color.Transparent. The other entries force alpha to 1 whatever alpha the token color
         * carries.
         */
        val fillColor: (Any?) -> Color = { v ->
            when (v as Style?) {
                Style.linus -> DsColor.madrid.color.copy(alpha = 1f)
                Style.erwin -> DsColor.sofia.color.copy(alpha = 1f)
                Style.mawu -> DsColor.pattani.color.copy(alpha = 1f)
                Style.gwyn -> DsColor.varna.color.copy(alpha = 0.56f)
                Style.danika -> Color.Transparent
                else -> Color.Transparent
            }
        }
        /**
         * Each branch, including null, resolves to sofia at full opacity.
         */
        val strokeColor: (Any?) -> Color = { v ->
            when (v as Style?) {
                Style.linus -> DsColor.sofia.color.copy(alpha = 1f)
                Style.erwin -> DsColor.sofia.color.copy(alpha = 1f)
                Style.mawu -> DsColor.sofia.color.copy(alpha = 1f)
                Style.gwyn -> DsColor.sofia.color.copy(alpha = 1f)
                Style.danika -> DsColor.sofia.color.copy(alpha = 1f)
                else -> DsColor.sofia.color.copy(alpha = 1f)
            }
        }
    }

    object logo {
        /**
         * Selects the icon for a Brand; null falls back to the currency_ruble icon, the same as
         * Brand.currency_ruble.
         */
        val iconRef: (Any?) -> SoleaTypedItem = { v ->
            when (v as Brand?) {
                Brand.ivi -> SoleaTypedItem.reposition_subscription_ivi
                Brand.reposition_ivi -> SoleaTypedItem.subscription_reposition_ivi
                Brand.start -> SoleaTypedItem.subscription_start
                Brand.amediateka -> SoleaTypedItem.subscription_amediateka
                Brand.paramount -> SoleaTypedItem.subscription_paramount
                Brand.tv -> SoleaTypedItem.subscription_tv
                Brand.pull -> SoleaTypedItem.subscription_pull
                Brand.currency_ruble -> SoleaTypedItem.currency_ruble
                else -> SoleaTypedItem.currency_ruble
            }
        }

        /**
         * Returns the same value for every Brand and for null.
         */
        val sizekey: (Any?) -> String = { v ->
            when (v as Brand?) {
                else -> ""
            }
        }

        /**
         * Icon width and height equal the ROOT dimensions for each Size; for example shutu gives
         * 22.dp for both.
         */
        val width: (Any?) -> Dp = { v ->
            when (v as Size?) {
                Size.azom -> 48.dp
                Size.alors -> 40.dp
                Size.okita -> 32.dp
                Size.rasro -> 28.dp
                Size.shutu -> 22.dp
                Size.zellu -> 18.dp
                else -> 18.dp
            }
        }

        val height: (Any?) -> Dp = { v ->
            when (v as Size?) {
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
         * Both offsets are 0.dp for every Size and for null.
         */
        val offsetTop: (Any?) -> Dp = { v ->
            when (v as Size?) {
                else -> 0.dp
            }
        }

        val offsetLeft: (Any?) -> Dp = { v ->
            when (v as Size?) {
                else -> 0.dp
            }
        }

        /**
         * Keyed by Style, not Brand: linus, danika and null give bypass, erwin gives black, and
         * mawu and gwyn give white.
         */
        val colorset: (Any?) -> SoleaColors = { v ->
            when (v as Style?) {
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
