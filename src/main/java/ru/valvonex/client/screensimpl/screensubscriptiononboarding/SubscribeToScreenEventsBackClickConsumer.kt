/*
 * Turns a toolbar back click into a continue event for the presenter's navigation interactor. The
 * event carries the entry source and navigation context from the presenter's init data, plus a
 * flag that depends on which onboarding page is showing when back is pressed.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.SubscriptionOnboardingNavigationInteractor
import ru.valvonex.models.screen.SubscriptionOnboardingPage

internal class SubscribeToScreenEventsBackClickConsumer<T>(
    private val presenter: SubscriptionOnboardingScreenPresenter,
) : Consumer<T> {
    override fun accept(t: T) {
        // The unchecked cast throws if any other type arrives, so this consumer must only be
        // subscribed to back-click events.
        t as ToolBarBackClickEvent

        presenter.mNavigationInteractor.doBusinessLogic(
            SubscriptionOnboardingNavigationInteractor.ContinueEvent(
                from = presenter.mInitData.from,
                navigationContext = presenter.mInitData.navigationContext,
                // Back before the recommendations page counts as leaving before the finish.
                fromBackBeforeFinish = presenter.mInitData.currentPage != SubscriptionOnboardingPage.RECOMMENDS,
            ),
        )
    }
}
