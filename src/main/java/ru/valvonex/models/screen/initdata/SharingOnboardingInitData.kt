/*
 * Onboarding screen data with a nullable subscription name and token, copied into mutable
 * properties.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.processor.Value

/**
 * Init data для экрана онбординга шаринга.
 */
class SharingOnboardingInitData(
    subscriptionName: String? = null,
    token: String? = null
) : ScreenInitData() {
    @Value
    var subscriptionName: String? = null

    @Value
    var token: String? = null

    init {
        this.subscriptionName = subscriptionName
        this.token = token
        // Every instance ends with hideNavigation forced to true.
        hideNavigation = true
    }
}
