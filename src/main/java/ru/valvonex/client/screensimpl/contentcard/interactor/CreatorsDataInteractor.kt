/*
 * Loads the persons packs of a content card and offers their persons as one flat sequence of
 * CreatorModel values, each keeping its pack's id and title. findByPosition and creatorsModel both
 * walk the packs in order and the persons within each pack, so a position given to one matches an
 * index into the other.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor

import io.reactivex.rxjava3.core.Observable
import java.util.Arrays
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.client.screensimpl.contentcard.utils.distinctPersons
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class CreatorsDataInteractor @Inject constructor(
        private val mCacheManager: ICacheManager,
        private val mRunner: VersionInfoProvider.Runner
) : BaseArrayDataInteractor<ContentParams, PersonsPack>() {

    /**
     * Positions count across packs. With packs of 2 and 3 persons, position 3 is the second person
     * of the second pack. A negative or too large position, or missing data, gives null.
     */
    fun findByPosition(position: Int): CreatorModel? {
        val data = data ?: return null
        var index = 0
        for (personsPack in data) {
            for (person in personsPack.persons) {
                if (index == position) {
                    return CreatorModel(personsPack.id, personsPack.title, person)
                }
                index++
            }
        }
        return null
    }

    val creatorsModel: List<CreatorModel>
        get() {
            return data?.flatMap { pack ->
                pack.persons.map { CreatorModel(pack.id, pack.title, it) }
            } ?: emptyList()
        }

    override fun load(params: ContentParams): Observable<List<PersonsPack>> {
        val observable = mRunner.fromVersion()
                .flatMap {
                    RequesterContentCard.getPersonsByContentId(it.first, params.contentId, mCacheManager, params.isVideo)
                }
                .cache()
        // The second copy replays the cached arrays, and distinct by content hash drops those
        // already seen. Any error yields an empty list.
        return Observable.concat(observable, observable)
                .distinct { Arrays.hashCode(it) }
                .map { distinctPersons(it).toList() }
                .onErrorReturnItem(emptyList())
    }
}
