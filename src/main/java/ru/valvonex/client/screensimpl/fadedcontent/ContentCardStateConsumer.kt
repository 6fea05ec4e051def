/*
 * Applies a ContentCardState to the presenter. It flags the content info as updated and copies the
 * promo and poster data to the background interactor. It then notifies that impression data is
 * ready and starts the cast-button visibility stream under the key "cast_button_visible".
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ContentCardState

internal class ContentCardStateConsumer(
    private val presenter: FadingContentScreenPresenter,
) : Consumer<Any> {
    override fun accept(o: Any) {
        val state = o as ContentCardState
        presenter.mContentInfoUpdated = true
        // The promo flag depends only on the background URL: a null URL sets it false, even though
        // backgroundUrlId is still copied.
        presenter.mContentBackgroundRocketInteractor.mHasPromo = state.backgroundUrl != null
        presenter.mContentBackgroundRocketInteractor.mPosterId = state.backgroundUrlId
        presenter.notifyDataLoadedForImpression()
        presenter.fireUseCase(
            presenter.mCastInteractor.mCastButtonVisibleSubject
                .observeOn(RxUtils.COMPUTATION_SCHEDULER)
                .doOnNext(FadingContentScreenPresenterCastButtonVisibilityConsumer(presenter))
                .map(FadingContentScreenPresenterCastButtonVisibilityStateMapper),
            "cast_button_visible"
        )
    }
}
