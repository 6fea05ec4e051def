/*
 * Builds the "watch also" block of a content card and handles the user's clicks, long clicks and
 * scrolling in it. requestState combines the card info stream with the list of related items,
 * rebuilds the item states and dims every position stored in mBadAdvicePositions. It then queues
 * each item's image for prefetch and falls back to an invisible state on error or empty
 * completion. getScreenEvents returns flows that look up loaded items by position. The long-click
 * result callback adds to mBadAdvicePositions, which takes effect only on the next state that
 * requestState emits.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.watchalso

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchAlsoItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.WatchAlsoItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.WatchAlsoBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.Assert
import javax.inject.Inject

@StabilityInferred(parameters = 0)
@BasePresenterScope
class WatchAlsoBlockInteractor @Inject constructor(
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mDataInteractor: WatchAlsoDataInteractor,
    val mNavigationInteractor: WatchAlsoNavigationInteractor,
    val mPrefetcher: Prefetcher,
    val mRocketInteractor: WatchAlsoRocketInteractor,
    val mStateInteractor: WatchAlsoStateInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<WatchAlsoBlockState>(contentParamsHolder) {
    /**
     * Positions whose long-click popup returned a result. Being a set, marking the same position
     * twice stores it once.
     */
    val mBadAdvicePositions = HashSet<Int>()

    override fun clearData() {
        mDataInteractor.clearData()
    }

    override fun createLoadingState(): ScreenState {
        return mStateInteractor.createLoadingBlockState()
    }

    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // This flow is not returned directly. It is wrapped by onClickRocket, so on each click the
        // navigation below runs first and the rocket click report second.
        val onClick = collector.ofType(WatchAlsoItemClickEvent::class.java).onEach {
            val dataInteractor = mNavigationInteractor.mDataInteractor
            Assert.assertTrue(dataInteractor.hasData(it.position))
            // If the item or the whole list is null, the handler returns without navigating.
            val content = dataInteractor.getData(it.position) as LightContent?
            if (content != null) {
                val allContent = dataInteractor.data as List<LightContent>?
                if (allContent != null) {
                    // The card opens with the clicked item plus a swipe context built from the
                    // full list. For example, with 5 items of which one is a fading series,
                    // contentContext holds 4 params.
                    val initData = ContentCardScreenInitData()
                    initData.content = content.toContent()
                    initData.contentParams = ContentCardScreenInitDataFactory.toContentParams(content)
                    // fading series are left out of the swipe context
                    initData.contentContext = allContent
                        .filter { item -> item.extra_properties?.fading_series != true }
                        .map { item -> ContentCardScreenInitDataFactory.toContentParams(item) }
                        .toTypedArray()
                    mNavigationInteractor.mNavigator.showContentScreen(initData)
                }
            }
        }
        val onClickRocket = onClick.onEach {
            mRocketInteractor.onItemClick(it.position)
        }
        // The result callback marks this position so the next requestState dims it.
        // A long click on a position with no loaded content does nothing. Otherwise the popup is
        // opened at the item's place on screen, with the page and this block as its rocket parents.
        val onLongClick = collector.ofType(CollectionItemLongClickEvent::class.java).onEach { event ->
            if (!mDataInteractor.hasData(event.position)) return@onEach
            val content = mDataInteractor.getData(event.position) ?: return@onEach
            // If the controller or presenter is null, the `?.` chain stops and no popup opens. The
            // first lambda opens the popup, and the second runs when a result arrives under
            // LONG_CLICK.
            mContentCardInteractorsController?.mPresenter?.startForResult(
                ScreenResultKeys.LONG_CLICK,
                {
                    mNavigationInteractor.mNavigator.showLongClickContent(
                        LongClickContentScreenInitData(
                            content,
                            LongClickContentScreenInitData.PosterType.CONTENT_CARD,
                            event.viewProperties,
                            mRocketInteractor.createLongClickParents(),
                        )
                    )
                },
                { mBadAdvicePositions.add(event.position) }
            )
        }
        // Each visible range is reported to the rocket interactor as a section.
        val onVisible = collector.ofType(WatchAlsoItemsVisibleEvent::class.java).onEach {
            mRocketInteractor.onSection(it.range)
        }
        // Only these three flows are returned. onClick is still collected, because it is the
        // upstream of onClickRocket.
        return arrayOf(onClickRocket, onLongClick, onVisible)
    }

    /**
     * Tells the base class that this block uses the state from createLoadingState while it loads.
     */
    override fun isNeedLoadingState() = true

    override fun requestState(params: ContentParams): Observable<*> {
        // combineLatest waits until both sources have emitted, then emits again whenever either
        // one does. The card model only sets the timing; its value is ignored. For example, one
        // card emission followed by two list emissions gives two block states.
        return Observable.combineLatest(
            mContentCardInfoInteractor.fireObservable(params, true),
            mDataInteractor.fireObservable(params, true),
            BiFunction { _: ContentCardModel, list: List<LightContent> ->
                mStateInteractor.createBlockState(list)
                    .also {
                        // Stored positions outside the rebuilt states list are skipped.
                        mBadAdvicePositions.forEach { position ->
                            if (position in it.states.indices) {
                                // Replaces the item's state with a copy whose alpha flag is set to
                                // true.
                                it.states[position] = CollectionItemStateFactory.updateAlpha(
                                    it.states[position],
                                    true
                                )
                            }
                        }
                    }
            }
        )
            .doOnNext { state -> state.states.forEach { item -> mPrefetcher.enque(item.imageUrl) } }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty(ObservableSource { observer ->
                Observable.just(mStateInteractor.createInvisibleState()).subscribe(observer)
            })
    }
}
