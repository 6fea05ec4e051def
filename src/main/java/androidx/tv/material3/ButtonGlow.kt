/*
 * Holds one glow setting for each button state: default, focused and pressed.
 */
package androidx.tv.material3

import androidx.compose.runtime.Immutable

@Immutable
data class ButtonGlow(val glow: Glow, val focusedGlow: Glow, val pressedGlow: Glow)
