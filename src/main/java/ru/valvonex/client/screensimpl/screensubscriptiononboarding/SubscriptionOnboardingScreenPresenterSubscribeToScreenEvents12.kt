/*
 * Rebuilds the recommendations page after a configuration change if the flow is still on the
 * PROCESSING page.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.screens.event.ConfigChangedEvent
import ru.valvonex.models.screen.SubscriptionOnboardingPage
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData

internal class SubscriptionOnboardingScreenPresenterSubscribeToScreenEvents12(private val outer: SubscriptionOnboardingScreenPresenter) :
    Consumer<ConfigChangedEvent> {
    @Throws(Throwable::class)
    override fun accept(event: ConfigChangedEvent) {
        // currentPage is set to PROCESSING by the recommendations loader before its delayed
        // request, so a configuration change during that wait leads to showRecommendsPage.
        if ((outer.mInitData as SubscriptionOnboardingInitData).currentPage == SubscriptionOnboardingPage.PROCESSING) {
            outer.showRecommendsPage()
        }
    }
}
