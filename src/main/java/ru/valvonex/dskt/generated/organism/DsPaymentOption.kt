/*
 * Supplies per-touch-state colors for a payment option element in two size variants, plus
 * string-keyed registries of style and composition objects. Callers pass a TouchState to a
 * variant's lambdas and get back either a Color or a SoleaColors key. Wide reuses Narrow's
 * lambdas, which read the overridable properties each time they are called, so Wide's overrides
 * take effect.
 */
package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
object DsPaymentOption {
    /**
     * Created on first access, and each later read returns that same Narrow instance.
     */
    val narrow by lazy { Narrow() }
    val wide by lazy { Wide }

@Immutable
open class Narrow {
  open val focusedFillColor = Color(0xFF231F34)
  open val focusedIconColorKey = SoleaColors.white
  open val focusedPictureColorKey = SoleaColors.white
  open val focusedTextOverrideColor = DsColor.sofia.color
  open val pressedFillColor = Color(0xFF191524)
  open val pressedIconColorKey = SoleaColors.white
  open val pressedPictureColorKey = SoleaColors.white
  open val pressedTextOverrideColor = DsColor.sofia.color
  /**
   * Only Focused selects the focused value, while Touched and any other state fall through to the
   * pressed value. The same rule holds in the three lambdas below.
   */
  val fillColorByState: (TouchState) -> Color = { state -> when (state) {
    TouchState.Focused -> focusedFillColor
    TouchState.Touched -> pressedFillColor
    else -> pressedFillColor
  } }
  val pictureColorKeyByState: (TouchState) -> SoleaColors = { state -> when (state) {
    TouchState.Focused -> focusedPictureColorKey
    TouchState.Touched -> pressedPictureColorKey
    else -> pressedPictureColorKey
  } }
  val iconColorKeyByState: (TouchState) -> SoleaColors = { state -> when (state) {
    TouchState.Focused -> focusedIconColorKey
    TouchState.Touched -> pressedIconColorKey
    else -> pressedIconColorKey
  } }
  val textOverrideColorByState: (TouchState) -> Color = { state -> when (state) {
    TouchState.Focused -> focusedTextOverrideColor
    TouchState.Touched -> pressedTextOverrideColor
    else -> pressedTextOverrideColor
  } }
}

@Immutable
object Wide : Narrow() {
		override val focusedFillColor = Color(0xFF231F34)
		override val focusedIconColorKey = SoleaColors.white
		override val focusedPictureColorKey = SoleaColors.white
		override val focusedTextOverrideColor = DsColor.sofia.color
		override val pressedFillColor = Color(0xFF191524)
		override val pressedIconColorKey = SoleaColors.white
		override val pressedPictureColorKey = SoleaColors.white
		override val pressedTextOverrideColor = DsColor.sofia.color
	}

@Immutable
object Style {
  /**
   * Built once on first access, and looking up a name other than the two keys returns null.
   */
  val all: Map<String, DsPaymentOption.Style.BaseStyle> by lazy { mapOf("kalona" to Kalona, "sber" to Sber) }
@Immutable
 open class BaseStyle {}

@Immutable
object Kalona : DsPaymentOption.Style.BaseStyle() {
}

@Immutable
object Sber : DsPaymentOption.Style.BaseStyle() {
}

}
@Immutable
object Composition {
  /**
   * Follows the same lookup rule as Style.all, with two keys and null for any other name.
   */
  val all: Map<String, DsPaymentOption.Composition.BaseComposition> by lazy { mapOf("nokisi" to Nokisi, "tuau" to Tuau) }

	@Immutable
	 open class BaseComposition {
	}
@Immutable
object Nokisi : DsPaymentOption.Composition.BaseComposition() {
	}
@Immutable
object Tuau : DsPaymentOption.Composition.BaseComposition() {}
}
}
