package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

/** The onboarding tile of the profile; an error (throwable) hides it. */
class OnboardingTileState @JvmOverloads constructor(
    isVisible: Boolean = false,
    @JvmField val throwable: Throwable? = null,
) : ScreenState() {
    @Value
    @JvmField
    var isVisible: Boolean = isVisible && throwable == null
}
