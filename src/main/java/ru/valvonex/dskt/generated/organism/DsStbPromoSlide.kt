package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor

// ── DsStbPromoSlide (STB widget) ──
// Promo slide caption colours. Two variants, narrow and wide, which share
// the same caption colours and fills.

@Immutable
public object DsStbPromoSlide {
 @Immutable
 public open class Narrow {
 public open val defaultCaptionFill: Color = DsColor.varna.color

 public open val focusedCaptionColor: Color = DsColor.sofia.color

 public open val focusedCaptionFill: Color = Color(0xFF231F34)

 public open val pressedCaptionColor: Color = DsColor.sofia.color

 public open val pressedCaptionFill: Color = Color(0xFF191524)

 // Any state other than focused or touched falls back to the pressed colour.
 private val captionColorByState: (TouchState) -> Color = { state ->
 when (state) {
 // The lambda reads the open properties when it runs, not when it is built, so the values
 // overridden in Wide are the ones used.
 TouchState.Focused -> focusedCaptionColor
 TouchState.Touched -> pressedCaptionColor
 else -> pressedCaptionColor
 }
 }

 // Any state other than idle, focused or touched falls back to the pressed fill.
 private val captionFillByState: (TouchState) -> Color = { state ->
 when (state) {
 TouchState.Idle -> defaultCaptionFill
 TouchState.Focused -> focusedCaptionFill
 TouchState.Touched -> pressedCaptionFill
 else -> pressedCaptionFill
 }
 }
 }

 @Immutable
 public object Wide : Narrow() {
 /**
  * These overrides repeat Narrow's values exactly, so both variants render the same; a colour
  * change made in only one class makes them differ.
  */
 override val defaultCaptionFill: Color = DsColor.varna.color
 override val focusedCaptionColor: Color = DsColor.sofia.color
 override val focusedCaptionFill: Color = Color(0xFF231F34)
 override val pressedCaptionColor: Color = DsColor.sofia.color
 override val pressedCaptionFill: Color = Color(0xFF191524)
 }

 @Immutable
 public object Status {
 @Immutable
 public open class BaseStatus {
 public open val badgeBackground: Color = Color.Transparent
 }
 @Immutable
 public object Default : BaseStatus() {
 override val badgeBackground: Color = DsColor.axum.color
 }
 @Immutable
 public object Paid : BaseStatus() {
 override val badgeBackground: Color = DsColor.alexandria.color
 }
 @Immutable
 public object Subscription : BaseStatus() {
 override val badgeBackground: Color = DsColor.madrid.color
 }

 /**
  * Keys are matched exactly; any other string, including other casing, gets null.
  */
 public val all: Map<String, BaseStatus> by lazy {
 mapOf(
 "default" to Default,
 "paid" to Paid,
 "subscription" to Subscription,
 )
 }
 }

 public val narrow: Narrow by lazy { Narrow() }
 /**
  * Typed as Narrow, so callers see only the shared members.
  */
 public val wide: Narrow by lazy { Wide }
}
