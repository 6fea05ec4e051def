/*
 * Holds a scroll target number whose default, -1, means no scroll. needToScroll is true for 0 and
 * every higher number.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class ScrollScreenState @JvmOverloads constructor(
	@Value var number: Int = -1,
) : ScreenState() {
	val needToScroll: Boolean
		get() = this.number > -1
}
