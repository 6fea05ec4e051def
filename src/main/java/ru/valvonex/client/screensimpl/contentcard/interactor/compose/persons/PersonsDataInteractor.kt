/*
 * Loads the persons packs of a content card and turns them into PersonsData groups for the persons
 * block. The request waits for the version info from mRunner and is retried through RxUtils. A
 * result whose array hash equals an earlier one is skipped, and duplicate persons are removed
 * before grouping. With two or more packs, the first two are merged into one group. Any error
 * yields an empty list.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.persons

import io.reactivex.rxjava3.core.Observable
import java.util.Arrays
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.creators.CreatorModel
import ru.valvonex.client.screensimpl.contentcard.utils.distinctPersons
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.PersonsPack
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class PersonsDataInteractor @Inject constructor(
    val mCacheManager: ICacheManager,
    val mRunner: VersionInfoProvider.Runner,
) : BaseArrayDataInteractor<ContentParams, PersonsData>() {
    override fun load(params: ContentParams): Observable<*> {
        return mRunner.fromVersion()
            .flatMap {
                RequesterContentCard.getPersonsByContentId(
                    it.first,
                    params!!.contentId,
                    mCacheManager,
                    params.isVideo
                )
            }
            .compose(RxUtils.applyRetrier())
            .distinct { Arrays.hashCode(it) }
            .map(::distinctPersons)
            .map { packs ->
                if (packs.size < 2) {
                    // With fewer than two packs nothing is merged, and packs without persons are
                    // dropped.
                    packs.mapNotNull(::createPersonsData)
                } else {
                    // The first two packs are shown together as a single block
                    val actors = createPersonsData(packs[0])
                    val directors = createPersonsData(packs[1])
                    val actorsAndDirectors = PersonsData().apply {
                        title = "Актёры и режиссёры"
                        // The first pack's persons come before the second's. A pack that
                        // createPersonsData turns into null adds nothing, yet the merged group is
                        // kept even when it is empty.
                        persons = (actors?.persons ?: arrayOf()) + (directors?.persons ?: arrayOf())
                    }
                    // For example, four packs give the merged group plus one group for each of the
                    // last two packs that has persons.
                    listOf(actorsAndDirectors) + packs.drop(2).mapNotNull(::createPersonsData)
                }
            }.onErrorReturnItem(emptyList())
    }

    companion object {
        @JvmStatic
        fun createPersonsData(pack: PersonsPack): PersonsData? {
            // Each person is wrapped in a CreatorModel carrying the pack's id and title, and a
            // pack with no persons gives null.
            return PersonsData().apply {
                id = pack.id
                title = pack.title
                persons = pack.persons.map { CreatorModel(pack.id, pack.title, it) }.toTypedArray()
            }.takeIf { it.persons.isNotEmpty() }
        }
    }
}
