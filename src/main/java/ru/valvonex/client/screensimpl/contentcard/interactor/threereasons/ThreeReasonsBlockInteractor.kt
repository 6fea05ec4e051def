/*
 * Builds the display state of the content card's explanation block from match data. requestState
 * loads the match through MatchDataInteractor and reports a section impression for any match that
 * has an explanation. It then keeps the data only when the A/B test allows it, and maps it to a
 * block state through ThreeReasonsStateInteractor. Errors, and A/B rejections that leave the
 * stream empty, end in an invisible state. The block listens to no screen events, and clearData
 * only clears the shared match data.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.threereasons

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.ContentCardMatchExplanationType
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ThreeReasonsBlockState

@BasePresenterScope
class ThreeReasonsBlockInteractor @Inject constructor(
    private val mDataInteractor: MatchDataInteractor,
    private val mStateInteractor: ThreeReasonsStateInteractor,
    private val mRocketInteractor: ThreeReasonsRocketInteractor,
    private val mAbTestsManager: AbTestsManager,
    contentParamsHolder: ContentParamsHolder
) : BaseBlockInteractor<ThreeReasonsBlockState>(contentParamsHolder) {
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return emptyArray()
    }

    override fun requestState(contentParams: ContentParams): Observable<*> {
        // onErrorReturnItem builds its fallback state once, when the chain is assembled.
        // switchIfEmpty builds its fallback lazily, only when the filter let nothing through.
        return mDataInteractor
            .fireObservable(contentParams, true)
            .doOnNext { data: ContentCardMatch ->
                if (data.explanation != null) {
                    // This runs before the A/B filter, so the impression is sent even when the
                    // block is then hidden. onSection reads the interactor's stored data, not this
                    // emitted item.
                    mRocketInteractor.onSection()
                }
            }
            .filter { _ -> mAbTestsManager.mCore.isAbTestContains("kk_content_explanation_android", "2") }
            .map { data: ContentCardMatch ->
                mStateInteractor.createVisibleState {
                    val state = this
                    // A null explanation or an empty list of lines leaves the block invisible, and
                    // the remaining fields stay unset.
                    state.isVisible = data.explanation?.explanation_lines.isNullOrEmpty().not()
                    if (state.isVisible) {
                        // Only the REASONS explanation type is shown with the accent style.
                        state.isAccent = data.explanation?.type == ContentCardMatchExplanationType.REASONS
                        // Only the first explanation line is shown, even when there are several.
                        state.text = data.explanation?.explanation_lines?.firstOrNull()
                        // Accent gets 3 lines and plain gets 2, so a REASONS text is clipped later
                        // than others.
                        state.maxLines = if (state.isAccent) 3 else 2
                    }
                }
            }
            .onErrorReturnItem(mStateInteractor.createInvisibleState())
            .switchIfEmpty(Observable.fromCallable { mStateInteractor.createInvisibleState() })
    }

    override fun clearData() {
        mDataInteractor.clearData()
    }
}
