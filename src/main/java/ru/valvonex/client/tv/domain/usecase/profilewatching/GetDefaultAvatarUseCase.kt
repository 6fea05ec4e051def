/*
 * Finds the default profile avatar. Once mRunner.fromVersion emits, the avatar selection page for
 * a child or adult profile is fetched and pages without blocks are dropped. The first block's
 * request_params then load an avatar group from mUserRepository, and the group's first avatar is
 * emitted.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BlocksRepository
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.pages.Block

/**
 * Бизнес-логика для получения аватара по умолчанию.
 */
class GetDefaultAvatarUseCase @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mBlocksRepository: BlocksRepository,
    private val mUserRepository: UserRepository,
) : UseCase<ProfileAvatar, GetDefaultAvatarUseCase.Params>() {

    class Params(val mIsChild: Boolean)

    /**
     * params must not be null. If every page has null blocks, nothing is emitted. An empty blocks
     * list or avatar list makes first() throw NoSuchElementException, which subscribers receive as
     * an error.
     */
    override fun buildUseCaseObservable(params: Params?): Observable<ProfileAvatar> {
        return mRunner.fromVersion()
            .flatMap { versionInfo ->
                // 89 - страница выбора аватара для детского профиля, 71 - для взрослого
                mBlocksRepository.getPagesRx(versionInfo.first, if (params!!.mIsChild) 89 else 71)
                    .filter { page -> page.blocks != null }
                    .flatMap { page -> mUserRepository.getAvatarGroup(versionInfo.first, (page.blocks.first() as Block).request_params) }
                    .map { group -> group.avatars.first() }
            }
    }
}
