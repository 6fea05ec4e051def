/*
 * Loads content collections suited to a child's age. After mRunner.fromVersion emits, the age is
 * turned into age restrictions through mProfilesRepository. The id of the first restriction is
 * then sent with versionInfo.first to mContentRepository.loadCollectionsByTag2, and the resulting
 * array is emitted as a list.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxRequests
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.profile.AgeRestriction

/**
 * Бизнес-логика для получения списка подборок по запросу [Params].
 */
class GetChildInterestsUseCase @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mContentRepository: ContentRepository,
    private val mProfilesRepository: ProfilesRepository,
) : UseCase<List<CollectionInfo>, GetChildInterestsUseCase.Params>() {

    class Params(
        val age: Int,
    )

    /**
     * params must not be null: the age is read with !!, so a null params throws when the stream
     * runs.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<List<CollectionInfo>> {
        return mRunner.fromVersion().flatMap { versionInfo ->
            RxRequests.successValues(mProfilesRepository.getAgeRestrictions(params!!.age))
                .onErrorReturnItem(
                    arrayOf(AgeRestriction().apply {
                        // If the restriction request fails, the stream falls back to one
                        // restriction with id 2042, so the collection load still runs. The same id
                        // is used below when the result is empty.
                        id = 2042
                        title = "6 лет"
                    })
                )
                .flatMap { ageRestrictions ->
                    val ageRestriction = if (ageRestrictions.isEmpty()) 2042 else ageRestrictions[0].id
                    // Only the first restriction counts: for a result [a, b], only a.id is sent.
                    mContentRepository.loadCollectionsByTag2(versionInfo.first, ageRestriction)
                        .map { it.toList() }
                }
        }
    }
}
