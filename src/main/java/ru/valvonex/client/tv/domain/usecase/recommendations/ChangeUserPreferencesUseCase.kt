/*
 * Toggles one content item in the user's preferences. When the runner's fromVersion emits, its
 * first component goes to the repository, which deletes the item if Params marks it as already
 * added and adds it otherwise.
 */
package ru.valvonex.client.tv.domain.usecase.recommendations

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository

/**
 * Пользовательские предпочтения. Позволяет добавить/удалить контент
 */
class ChangeUserPreferencesUseCase @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mUserRepository: UserRepository,
) : UseCase<Boolean, ChangeUserPreferencesUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        return mRunner.fromVersion()
            .flatMap { (first) ->
                val isAdded = params!!.mIsAdded
                val isVideo = params.mIsVideo
                val contentId = params.mContentId
                val type = params.mPreferenceType
                // mIsAdded is the current state, so true leads to removal; both branches pass the
                // inverse of mIsVideo as the last argument.
                if(isAdded){
                    mUserRepository.deleteContentFromUserPreferences(first, contentId, type, !isVideo)
                }else {
                    mUserRepository.addContentToUserPreferences(first, contentId, type, !isVideo)
                }
            }
    }

    class Params(
        val mContentId: Int,
        val mIsVideo: Boolean,
        val mIsAdded: Boolean,
        val mPreferenceType: String,
    )
}
