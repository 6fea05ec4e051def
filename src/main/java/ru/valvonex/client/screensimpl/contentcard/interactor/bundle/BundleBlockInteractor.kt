/*
 * Builds the content card's bundle block state and routes that block's click and visibility
 * events. requestState combines the card info stream with the collection list stream and rebuilds
 * the state from the latest list whenever either source emits. Each poster URL in every built
 * state is queued with the prefetcher. A click goes first to navigation and then to the rocket
 * interactor, both using the same position. The data interactor is shared with the navigation and
 * rocket interactors, which read items from it by position.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.bundle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.BundleItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.BundlesItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.BundleBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher
import javax.inject.Inject

@BasePresenterScope
class BundleBlockInteractor @Inject constructor(
    private val mStateInteractor: BundleStateInteractor,
    private val mDataInteractor: BundleDataInteractor,
    private val mNavigationInteractor: BundleNavigationInteractor,
    private val mRocketInteractor: BundleRocketInteractor,
    private val mPrefetcher: Prefetcher,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<BundleBlockState>(contentParamsHolder) {

    /**
     * This clears the same data interactor instance that navigation and rocket read, so their
     * position lookups see the cleared state too.
     */
    override fun clearData() {
        mDataInteractor.clearData()
    }

    /**
     * An error in either source replaces the stream with the invisible state, and a stream that
     * completes without emitting yields the hidden state instead. The invisible state object is
     * created once, when requestState builds the chain.
     */
    override fun requestState(contentParams: ContentParams): Observable<BundleBlockState> {
        // combineLatest emits nothing until both sources have emitted once. The card model is
        // ignored and only gates and re-triggers the state.
        return Observable.combineLatest(
                    mContentCardInfoInteractor.fireObservable(contentParams, true),
                    mDataInteractor.fireObservable(contentParams, true),
                    BiFunction { _: ContentCardModel, list: List<LightCollectionInfo> ->
                        mStateInteractor.createBlockState(list)
                    },
                )
                .doOnNext { state -> state.states.forEach { mPrefetcher.enque(it.posterUrl) } }
                .onErrorReturnItem(mStateInteractor.createInvisibleState())
                .switchIfEmpty { observer -> Observable.just(mStateInteractor.createHiddenState()).subscribe(observer) }
    }

    /**
     * Each visibility event passes its range to onSection.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType(BundleItemClickEvent::class.java)
            .onEach { mNavigationInteractor.onBundleClicked(it.position) }
            .onEach { mRocketInteractor.onItemClick(it.position) },
        collector.ofType(BundlesItemsVisibleEvent::class.java)
            .onEach { mRocketInteractor.onSection(it.range) },
    )
}
