/*
 * Carries a tapped item's adapter position and the check state it turns to.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.event

import ru.valvonex.client.arch.event.ScreenEvent

internal data class SubscriptionOnboardingItemClickEvent(
    val position: Int,
    val isLiked: Boolean,
) : ScreenEvent()
