/*
 * Builds the ordered medallion list for a content card from the latest match, creator and
 * content-card data plus the Turk dizi mode events. The list holds the match medallion, then the
 * rating, then creators, nine items at most, and is rebuilt whenever any source emits. clearData
 * resets this interactor and the three sources it reads.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.medallions

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeData
import ru.valvonex.appcore.events.turkdizi.TurkDiziStateChangeEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.MatchDataInteractor
import ru.valvonex.models.screen.ContentParams
import javax.inject.Inject
import kotlin.math.min

@BasePresenterScope
class MedallionsDataInteractor @Inject constructor(
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mCreatorsDataInteractor: CreatorsDataInteractor,
    private val mMatchDataInteractor: MatchDataInteractor,
    private val appStatesGraph: AppStatesGraph,
) : BaseArrayDataInteractor<ContentParams, MedallionItemModel>() {
    override fun clearData() {
        super.clearData()
        mContentCardInfoInteractor.clearData()
        mMatchDataInteractor.clearData()
        mCreatorsDataInteractor.clearData()
    }

    /**
     * combineLatest emits nothing until every source has emitted once, including a
     * TURK_DIZI_STATE_CHANGED event, and then rebuilds the list whenever any source emits.
     * distinctUntilChanged(hashCode) drops a list only when its hash equals the one emitted just
     * before it.
     */
    override fun load(params: ContentParams): Observable<List<MedallionItemModel>> = Observable.combineLatest(
        fireObservable(
            params,
            mMatchDataInteractor
        ),
        fireObservable(
            params,
            mCreatorsDataInteractor
        )
            .map { mCreatorsDataInteractor.creatorsModel }
            .map { creators -> creators.filter { it.personTypeId == CREATOR_PERSON_TYPE_ID } },
        fireObservable(
            params,
            mContentCardInfoInteractor
        ),
        appStatesGraph
            .eventsOfType(AppStatesGraph.Type.TURK_DIZI_STATE_CHANGED, TurkDiziStateChangeEvent::class.java),
    ) { match, creators, contentCard, event ->
        buildList<MedallionItemModel> {
            // Each new TURK_DIZI_STATE_CHANGED event re-runs this block, so switching the mode
            // adds or removes the match medallion at once.
            val isTurkDizi = (event.data() as TurkDiziStateChangeData).isEnabled
            if (!isTurkDizi) {
                // A match of 0 or less adds no medallion, so the rating then becomes the first
                // item.
                match.takeIf { it.match > 0 }?.let(MedallionItemModel::Match)?.let { add(it) }
            }

            // ready.main wins when every link in the chain is non-null; otherwise ivi_rating_10 is
            // used, and a value of 0 or less shows no rating medallion.
            val rating = contentCard.rating?.ready?.main ?: contentCard.ivi_rating_10
            contentCard.takeIf { rating > 0.0 }?.let(MedallionItemModel::Rating)?.let { add(it) }

            // Creators fill the remaining slots: with match and rating present, size is 2, so at
            // most 7 of, say, 10 creators are added; fewer creators are all added.
            val count = min(creators.size, MAX_MEDALLIONS_COUNT - size)
            addAll(creators.slice(0 until count).map(MedallionItemModel::Creator))
        }
    }.distinctUntilChanged { list: List<MedallionItemModel> -> list.hashCode() }

    companion object {
        /**
         * Caps the whole list, match and rating included, not only the creators.
         */
        private const val MAX_MEDALLIONS_COUNT = 9
        /**
         * Only creators whose personTypeId equals this value become medallions.
         */
        private const val CREATOR_PERSON_TYPE_ID = 6
    }
}
