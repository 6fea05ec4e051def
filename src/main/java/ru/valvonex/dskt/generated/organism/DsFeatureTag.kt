/*
 * Defines the colour and size tokens for a feature tag as singleton objects, and each group has a
 * lazily built `all` map that looks up a variant by its string key, returning null for an unknown
 * key. BaseStyle declares six colours that default to transparent, and its two lambdas pick the
 * fill or text colour for a TouchState. Nabil overrides all six colours. The size variants carry
 * no members. The `narrow` and `wide` properties lazily hand out a Narrow instance or the Wide
 * singleton.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

@Immutable
object DsFeatureTag {

    @Immutable
    object Style {

        val all: Map<String, BaseStyle> by lazy {
            mapOf(
                "nabil" to Nabil,
            )
        }

        @Immutable
        open class BaseStyle {

            /**
             * Transparent defaults mean that a subclass which overrides only some colours still
             * yields a colour for every state.
             */
            open val defaultFillColor: Color = Color.Transparent
            open val defaultTextColor: Color = Color.Transparent
            open val focusedFillColor: Color = Color.Transparent
            open val focusedTextColor: Color = Color.Transparent
            open val pressedFillColor: Color = Color.Transparent
            open val pressedTextColor: Color = Color.Transparent

            // Unknown states fall back to the pressed colour
            val fillColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    // The open property is read when the lambda runs, not when BaseStyle is built,
                    // so an override such as Nabil's value is returned here.
                    TouchState.Idle -> defaultFillColor
                    TouchState.Focused -> focusedFillColor
                    TouchState.Touched -> pressedFillColor
                    else -> { pressedFillColor }
                }
            }

            val textColorByState: (TouchState) -> Color = { state ->
                when (state) {
                    TouchState.Idle -> defaultTextColor
                    TouchState.Focused -> focusedTextColor
                    TouchState.Touched -> pressedTextColor
                    else -> { pressedTextColor }
                }
            }

        }

        @Immutable
        object Nabil : BaseStyle() {
            override val defaultFillColor: Color = DsColor.berbera.color
            override val defaultTextColor: Color = DsColor.mexico.color
            override val focusedFillColor: Color = Color(0xFF352F4B)
            override val focusedTextColor: Color = DsColor.mexico.color
            override val pressedFillColor: Color = Color(0xFF2A253C)
            override val pressedTextColor: Color = DsColor.mexico.color
        }

    }

    @Immutable
    object Size {

        val all: Map<String, BaseSize> by lazy {
            mapOf(
                "menna" to Menna,
                "buni" to Buni,
            )
        }

        @Immutable
        open class BaseSize

        @Immutable
        object Menna : BaseSize()

        @Immutable
        object Buni : BaseSize()

    }

    @Immutable
    open class Narrow

    @Immutable
    object Wide : Narrow()

    /**
     * Builds one plain Narrow on first access and reuses it afterwards, while `wide` returns the
     * Wide object typed as Narrow.
     */
    val narrow: Narrow by lazy { Narrow() }

    val wide: Narrow by lazy { Wide }

}
