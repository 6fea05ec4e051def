/*
 * Onboarding screen data carrying a subscription name, total and free slot counts and a token, all
 * nullable, which construction copies into mutable properties.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

/**
 * Init data для экрана онбординга шаринга.
 */
class SharingOnboardingFromStbInitData(
    subscriptionName: String? = null,
    totalSlots: Int? = null,
    freeSlots: Int? = null,
    token: String? = null
) : ScreenInitData() {
    @Value
    var subscriptionName: String? = null

    @Value
    var totalSlots: Int? = null

    @Value
    var freeSlots: Int? = null

    @Value
    var token: String? = null

    init {
        this.subscriptionName = subscriptionName
        this.totalSlots = totalSlots
        this.freeSlots = freeSlots
        this.token = token
        // Runs after the base class initializes, so every instance ends with hideNavigation set to
        // true.
        hideNavigation = true
    }
}
