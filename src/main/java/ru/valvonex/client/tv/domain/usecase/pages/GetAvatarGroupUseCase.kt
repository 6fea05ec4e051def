/*
 * Fetches the profile avatar group by passing the first element of each version result from the
 * runner, together with the params' extendsParams, to the user repository.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.auth.ProfileAvatarGroup

class GetAvatarGroupUseCase @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mUserRepository: UserRepository,
) : UseCase<ProfileAvatarGroup, PagesUseCaseParams>() {

    /**
     * The p!! throws if params are null, before any version lookup starts.
     */
    override fun buildUseCaseObservable(p: PagesUseCaseParams?): Observable<ProfileAvatarGroup> = run { p!!
        mRunner.fromVersion().flatMap { versionInfoDataResult ->
            mUserRepository.getAvatarGroup(versionInfoDataResult.first, p.extendsParams)
        } }
}
