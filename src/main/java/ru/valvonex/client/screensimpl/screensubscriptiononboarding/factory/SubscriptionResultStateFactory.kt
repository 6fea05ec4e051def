/*
 * Builds the state for the result step of subscription onboarding from string resources. It also
 * builds a title state for that step, which starts out hidden.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.SubscriptionOnboardingTitleState
import ru.valvonex.models.screen.state.SubscriptionResultState

object SubscriptionResultStateFactory {
    @JvmStatic
    fun create(
        titleHead: String,
        resourcesWrapper: ResourcesWrapper,
    ): SubscriptionResultState {
        val result = SubscriptionResultState()
        result.title = resourcesWrapper.getString(R.string.subscription_onboarding_result_title)
        val titleTail = resourcesWrapper.getString(R.string.subscription_onboarding_result_title_text)
        // An empty titleHead yields only the resource text. Otherwise the head is joined to it
        // with a period and a space, so "Done" gives "Done. " followed by the text.
        result.titleTail =
            if (titleHead.isEmpty()) titleTail
            else "$titleHead. $titleTail"
        return result
    }

    @JvmStatic
    fun createTitle(): SubscriptionOnboardingTitleState {
        return SubscriptionOnboardingTitleState().also {
            it.isVisible = false
        }
    }
}
