/*
 * Handles a long click on a recommends item by taking the card at the clicked position from the
 * recommends interactor's cache. It then navigates to the long-click content screen with that
 * card. The rocket parents are built from the onboarding page plus the section for the current
 * onboarding page.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData
import ru.valvonex.rocket.RocketUiFactory

class RecommendsLongClickConsumer(
    private val presenter: SubscriptionOnboardingScreenPresenter
) : Consumer<CollectionItemLongClickEvent> {
    override fun accept(event: CollectionItemLongClickEvent) {
        val position = event.position
        val contentCard = presenter.mRecommendsInteractor.mCache?.get(position)
        // If the cache is null or gives no card for that position, the click is ignored and
        // nothing is navigated.
        if (contentCard == null) {
            return
        }

        with(presenter) {
            val rocketParents = PopupRocketParents().apply {
                add(RocketUiFactory.onboardingPage())
                add(
                    mSubscriptionOnboardingRocketInteractor.section(
                        (mInitData as SubscriptionOnboardingInitData).currentPage,
                        mResourcesWrapper
                    )
                )
            }

            // The poster type is always modern vertical, and the view properties come unchanged
            // from the event.
            val initData = LongClickContentScreenInitData(
                contentCard,
                LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                event.viewProperties,
                rocketParents.buildRocketParents()
            )
            mNavigationInteractor.doBusinessLogic(initData)
        }
    }
}
