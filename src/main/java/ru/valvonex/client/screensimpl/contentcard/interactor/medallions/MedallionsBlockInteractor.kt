/*
 * Builds the medallions block state for a content card and routes the block's screen events.
 * MedallionsDataInteractor supplies the data, and MedallionsStateInteractor turns it into loading,
 * visible or invisible states. Clicks go to navigation and then to MedallionsRocketInteractor,
 * while visibility ranges go only to the rocket interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.MedallionItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.MedallionsItemsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState

@BasePresenterScope
class MedallionsBlockInteractor @Inject constructor(
    private val mDataInteractor: MedallionsDataInteractor,
    private val mStateInteractor: MedallionsStateInteractor,
    private val mNavigationInteractor: MedallionsNavigationInteractor,
    private val mRocketInteractor: MedallionsRocketInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<MedallionBlockState>(contentParamsHolder) {

    /**
     * Only the data interactor is cleared; the other collaborators are left as they are.
     */
    override fun clearData() {
        mDataInteractor.clearData()
    }

    override fun getScreenEvents(events: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            events
                .ofType<MedallionItemClickEvent>()
                .onEach {
                    // For each click, navigation runs before the rocket call, and both get the
                    // clicked position.
                    mNavigationInteractor.navigateToMedallionItem(it.position)
                }
                .onEach {
                    mRocketInteractor.onItemClick(it.position)
                },
            events
                .ofType<MedallionsItemsVisibleEvent>()
                .onEach {
                    mRocketInteractor.onSection(it.range)
                },
        )
    }

    override fun requestState(params: ContentParams): Observable<MedallionBlockState> {
        // Built once per call and used only as the error fallback.
        val defaultBlock = mStateInteractor.createInvisibleState()

        // A subscriber first sees the loading state, then one visible state per data list. If the
        // data completes without a list, it gets a fresh invisible state, and on an error it gets
        // the pre-built one. For example, one list and then completion gives loading, then
        // visible.
        return mDataInteractor
            .fireObservable(params, true)
            .map { mStateInteractor.createVisibleState(mStateInteractor.createBlockState(it)) }
            // No medallions: fall back to the invisible block
            .switchIfEmpty(ObservableSource { observer ->
                Observable.just(mStateInteractor.createInvisibleState()).subscribe(observer)
            })
            .onErrorReturnItem(defaultBlock)
            .startWithItem(mStateInteractor.createLoadingState(null))
    }
}
