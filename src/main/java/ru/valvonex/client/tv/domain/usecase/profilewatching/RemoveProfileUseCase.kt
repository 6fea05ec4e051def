/*
 * Deletes one of the current user's profiles through mProfilesController and emits the server's
 * Boolean answer. Each RequestResult is checked twice: a ServerAnswerError becomes an Exception
 * with the server's user message, then RxUtils.throwApiExceptionIfServerError is applied. Only
 * after both checks does setActiveProfileMaster run and the value get unwrapped.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.profile.Profile

/**
 * Бизнес логика удаления профиля
 */
class RemoveProfileUseCase @Inject constructor(
    private val mProfilesController: ProfilesController,
    private val mUserController: UserController,
) : UseCase<Boolean, RemoveProfileUseCase.Params>() {

    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        return (mProfilesController.removeProfile(mUserController.getCurrentUser(), params!!.profile.id) as Observable<RequestResult<Boolean>>)
            .doOnNext { result ->
                if (result is ServerAnswerError<*>) {
                    // When there is no error container or user message, the thrown Exception has
                    // an empty message.
                    throw Exception(result.mErrorContainer?.userMessage ?: "")
                }
            }
            .compose(RxUtils.throwApiExceptionIfServerError())
            .doOnNext { mUserController.setActiveProfileMaster() }
            .map { it.get() }
    }

    class Params(val profile: Profile)
}
