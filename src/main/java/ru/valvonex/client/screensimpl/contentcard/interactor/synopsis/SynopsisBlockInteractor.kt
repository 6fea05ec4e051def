/*
 * Builds the synopsis block state for a content card and reports when that block is seen.
 * requestState fetches the card model from ContentCardInfoInteractor and turns each model into a
 * state through SynopsisStateInteractor. On an error or an empty stream it falls back to an
 * invisible state. getScreenEvents listens for SynopsisVisibleEvent and sends a section impression
 * through the Rocket interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.synopsis

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SynopsisVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.SynopsisBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class SynopsisBlockInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mStateInteractor: SynopsisStateInteractor,
    private val mRocketInteractor: SynopsisRocketInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<SynopsisBlockState>(contentParamsHolder) {

    /**
     * Clearing is delegated to the card info interactor, which is also the source requestState
     * reads from.
     */
    override fun clearData() {
        mContentCardInfoInteractor.clearData()
    }

    override fun getScreenEvents(builder: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // Each SynopsisVisibleEvent taken from the screen's shared flows sends one impression of
        // UI type description.
        return arrayOf(builder.ofType<SynopsisVisibleEvent>().onEach {
            mRocketInteractor.mContentCardRocketInteractor.sendSectionImpression(
                RocketUiFactory.create(
                    UIType.description
                )
            )
        })
    }

    override fun requestState(contentParams: ContentParams): Observable<SynopsisBlockState> {
        // An error is replaced by one invisible state, which is built eagerly when the chain is
        // assembled. If the source completes without emitting, fromCallable builds an invisible
        // state lazily at that point, so the block gets a state in both cases.
        return mContentCardInfoInteractor.fireObservable(contentParams, true)
            .map { model ->
                return@map mStateInteractor.createBlockState(model)
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty(Observable.fromCallable { mStateInteractor.createInvisibleState() })
    }
}
