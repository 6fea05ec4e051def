/*
 * Holds a single flag, false by default, telling whether to start the animation.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class SuperVpkVideoPromoAnimationState(
    @Value
    var startAnimation: Boolean = false,
) : ScreenState()
