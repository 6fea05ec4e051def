/*
 * Builds the rating block of a content card and reacts to clicks on it. `requestState` takes the
 * content card info from `ContentCardInfoInteractor` and maps each item to a visible state that
 * `RatingBlockStateUpdater` fills in. On an error, or when the source completes without an item,
 * it emits an invisible state instead. A click goes through two handlers in turn: the first opens
 * the rate popup through the navigation interactor, and the second sends a click event through the
 * rocket interactor. `clearData` clears the shared info interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.rating

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.RatingBlockClickEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.screen.state.contentcard.RatingBlockState
import ru.valvonex.rocket.RocketUiFactory

@StabilityInferred(parameters = 0)
@BasePresenterScope
public class RatingBlockInteractor @Inject constructor(
    contentCardInfoInteractor: ContentCardInfoInteractor,
    ratingStateInteractor: RatingStateInteractor,
    ratingNavigationInteractor: RatingNavigationInteractor,
    ratingRocketInteractor: RatingRocketInteractor,
    contentParamsHolder: ContentParamsHolder
) : BaseBlockInteractor<RatingBlockState>(contentParamsHolder) {
    public val mContentCardInfoInteractor: ContentCardInfoInteractor = contentCardInfoInteractor
    public val mStateInteractor: RatingStateInteractor = ratingStateInteractor
    public val mNavigationInteractor: RatingNavigationInteractor = ratingNavigationInteractor
    public val mRocketInteractor: RatingRocketInteractor = ratingRocketInteractor

    public override fun clearData() {
        mContentCardInfoInteractor.clearData()
    }

    public override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<Any>> {
        return arrayOf(
            collector.ofType(RatingBlockClickEvent::class.java).onEach {
                // `getContentData` asserts that data is loaded. If it still returns null, no popup
                // opens, but the next handler sends the click event anyway.
                val data = mNavigationInteractor.getContentData()
                if (data != null) {
                    val id = data.id
                    // kind 1 marks a single video
                    val isVideo = data.kind == 1

                    val initData = RateContentPopupScreenInitData()
                    initData.contentId = id
                    initData.isVideo = isVideo
                    mNavigationInteractor.showRateContentPopupScreen(initData)
                }
            }.onEach { event ->
                var element: String? = null
                // `element` stays null unless the click came from the button, so other click
                // sources pass null to `evaluateButton`.
                if (event.isClickFromButton) {
                    element = mRocketInteractor.getRatingButtonElement()
                }
                val `object` = RocketUiFactory.evaluateButton(element)
                mRocketInteractor.sendClickEvent(`object`)
            }
        )
    }

    public override fun requestState(contentParams: ContentParams): Observable<RatingBlockState> {
        // Each content item becomes one visible state. Errors and empty completion both yield the
        // invisible state, so the block hides instead of failing. The error fallback is built
        // once, when the chain is assembled. The empty fallback is built lazily through
        // `fromCallable`.
        return mContentCardInfoInteractor.fireObservable(contentParams, true)
            .map { content ->
                mStateInteractor.createVisibleState(
                    RatingBlockStateUpdater(
                        content,
                        mStateInteractor
                    )
                )
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty(Observable.fromCallable { mStateInteractor.createInvisibleState() })
    }
}
