/*
 * Decides whether the match guide should be shown on a content card and emits at most one
 * ShowMatchGuideState. It looks only at the first medallions list from MedallionsDataInteractor.
 * It keeps that list only if it holds a Match item and a stored flag says the guide has not been
 * shown, and it sets that flag once a state is emitted.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.guides

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionItemModel
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsDataInteractor
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ShowMatchGuideState
import ru.valvonex.tools.PreferencesManager

@BasePresenterScope
class MatchGuideInteractor @Inject constructor(
    private val mMedallionsDataInteractor: MedallionsDataInteractor,
    private val mPreferencesManager: PreferencesManager,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<ShowMatchGuideState>(contentParamsHolder) {

    /**
     * When any filter fails, the stream completes without emitting: a first Match item with match
     * 79 is dropped, 80 passes, and a null match counts as 0.
     */
    override fun requestState(params: ContentParams): Observable<ShowMatchGuideState> {
        return mMedallionsDataInteractor
            .fireObservable(params, true)
            .take(1)
            .filter { it.any { item -> item is MedallionItemModel.Match } }
            .filter { !mPreferencesManager.get(CC_MATCH_GUIDE_SHOWN, false) }
            // The guide is shown only for a high match value
            .filter { list ->
                val match = list.firstOrNull { it is MedallionItemModel.Match } as? MedallionItemModel.Match
                (match?.content?.match ?: 0) >= 80
            }
            .map {
                ShowMatchGuideState().apply {
                    // The page id comes from the holder's current params, not from the params
                    // argument.
                    pageId = mContentParamsHolder.contentParams.hashCode()
                    timeStamp = System.currentTimeMillis()
                }
            }
            .doOnNext { mPreferencesManager.put(CC_MATCH_GUIDE_SHOWN, true) }
    }

    override fun clearData() = Unit

    private companion object {
        const val CC_MATCH_GUIDE_SHOWN = "CC_MATCH_GUIDE_SHOWN"
    }
}
