/*
 * Builds the creators block state for a content card and routes user events on that block to the
 * other creators interactors. requestState waits until both the card info and the creators data
 * have emitted. It then builds a visible state from the list the data interactor holds at that
 * moment and queues every item image with the prefetcher. When the stream ends empty or fails, it
 * emits an invisible state instead. Clicks go to navigation and the rocket interactor, and
 * visibility changes go to the rocket interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.CreatorItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.CreatorsItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.CreatorsBlockState
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class CreatorsBlockInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mDataInteractor: CreatorsDataInteractor,
    private val mNavigationInteractor: CreatorsNavigationInteractor,
    private val mPrefetcher: Prefetcher,
    private val mRocketInteractor: CreatorsRocketInteractor,
    private val mStateInteractor: CreatorsStateInteractor,
    contentParamsHolder: ContentParamsHolder
) : BaseBlockInteractor<CreatorsBlockState>(contentParamsHolder) {

    /**
     * Drops the data held by the data interactor, which the state building, navigation and rocket
     * code here all read from.
     */
    override fun clearData() {
        mDataInteractor.clearData()
    }

    /**
     * A click is handled by navigation first and only then passed to the rocket interactor, in the
     * order of the onEach calls. A visibility event passes the visible item range on for section
     * reporting.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector) = arrayOf(
        collector.ofType(CreatorItemClickEvent::class.java)
            .onEach { mNavigationInteractor.onItemClick(it.position) }
            .onEach { mRocketInteractor.onItemClick(it.position) },
        collector.ofType(CreatorsItemsVisibleEvent::class.java)
            .onEach { mRocketInteractor.onSection(it.range) },
    )

    /**
     * If the combined stream completes without emitting, the invisible state is emitted instead.
     * Any error is also replaced by an invisible state. That state is created once, when
     * requestState is called, not when the error happens.
     */
    override fun requestState(contentParams: ContentParams): Observable<CreatorsBlockState> {
        // combineLatest emits only after both sources have emitted once, and again on each later
        // emission of either. The emitted values are ignored, and the state is built from
        // mDataInteractor.creatorsModel as it is at that moment.
        return Observable.combineLatest(
            mContentCardInfoInteractor.fireObservable(contentParams, true),
            mDataInteractor.fireObservable(contentParams, true),
            BiFunction<ContentCardModel, List<PersonsPack>, CreatorsBlockState> { _, _ ->
                mStateInteractor.createVisibleState(
                    CreatorsStateInteractorCreateBlockState1(mDataInteractor.creatorsModel)
                )
            }
        )
            .doOnNext { creatorsBlockState ->
                for (creatorsItemState in creatorsBlockState.states) {
                    // This runs on every emitted state, so each new emission queues all the item
                    // URLs again.
                    mPrefetcher.enque(creatorsItemState.imageUrl)
                }
            }
            .switchIfEmpty(ObservableSource { observer ->
                Observable.just(mStateInteractor.createInvisibleState()).subscribe(observer)
            })
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
    }

}
