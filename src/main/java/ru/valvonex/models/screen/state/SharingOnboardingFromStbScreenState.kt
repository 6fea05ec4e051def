/*
 * Holds onboarding texts and icon strings for two planks, plus total and busy slot counts; every
 * field is nullable and starts as null.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class SharingOnboardingFromStbScreenState(
    @Value
    var title: String? = null,

    @Value
    var subtitle: String? = null,

    @Value
    var firstPlankTitle: String? = null,

    @Value
    var secondPlankTitle: String? = null,

    @Value
    var firstPlankIconNameAndSize: String? = null,

    @Value
    var secondPlankIconNameAndSize: String? = null,

    @Value
    var totalSlots: Int? = null,

    @Value
    var busySlots: Int? = null,

) : ScreenState()
