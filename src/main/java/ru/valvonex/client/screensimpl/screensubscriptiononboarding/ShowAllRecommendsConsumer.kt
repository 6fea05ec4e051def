/*
 * On the show-all-recommends event, navigates to a collection whose id is fixed in the code. It
 * then asks the recommends rocket interactor for the show-all button click event for the current
 * onboarding page.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.event.ShowAllRecommendsEvent
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.initdata.SubscriptionOnboardingInitData

class ShowAllRecommendsConsumer(
    private val presenter: SubscriptionOnboardingScreenPresenter
) : Consumer<ShowAllRecommendsEvent> {
    override fun accept(event: ShowAllRecommendsEvent) {
        // Only the id is set on this CollectionInfo, and no other field is filled.
        presenter.mNavigationInteractor.doBusinessLogic(CollectionInfo().apply {
            this.id = 4655
        })

        // Рокет-клик
        with(presenter) {
            mRecommendsRocketInteractor.getOnShowAllRecommendsButtonClickRocketEvent(
                (mInitData as SubscriptionOnboardingInitData).currentPage,
                mResourcesWrapper
            )
        }
    }
}
