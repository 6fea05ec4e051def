package ru.valvonex.client.screensimpl.screensharingonboarding.factory

import ru.valvonex.client.R

import ru.valvonex.models.screen.state.SharingOnboardingScreenState
import ru.valvonex.tools.StringResourceWrapper

/**
 * Builds the subscription sharing onboarding: a title naming the shared subscription (empty when
 * its name is unknown), the explanation and the invite button.
 */
fun SharingOnboardingStateFactory.getOnboardingState(strings: StringResourceWrapper, subscriptionName: String?): SharingOnboardingScreenState =
    SharingOnboardingScreenState(
        title = strings.getString(R.string.sharing_onboarding_title, subscriptionName.orEmpty()),
        subtitle = strings.getString(R.string.sharing_onboarding_subtitle),
        primaryButtonTitle = strings.getString(R.string.sharing_onboarding_button),
    )
