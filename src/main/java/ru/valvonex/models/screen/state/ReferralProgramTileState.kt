package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

import ru.valvonex.processor.Value

/** The referral program tile shows while the program is available; an error hides it. */
class ReferralProgramTileState @JvmOverloads constructor(
    isAvailable: Boolean = false,
    @JvmField val throwable: Throwable? = null,
) : ScreenState() {
    @Value
    @JvmField
    var isVisible: Boolean = isAvailable && throwable == null
}
