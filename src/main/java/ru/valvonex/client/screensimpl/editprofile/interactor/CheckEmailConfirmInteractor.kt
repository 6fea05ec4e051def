/*
 * Reports whether the user's email is confirmed by mapping each repository emission to a
 * CheckEmailConfirmModel. doBusinessLogic ignores its input and delegates to observeConfirmation.
 */
package ru.valvonex.client.screensimpl.editprofile.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.user.EmailConfirmation
import ru.valvonex.mapi.result.RequestResult

class CheckEmailConfirmInteractor @Inject constructor(
    val loginRepository: LoginRepository,
    val userController: UserController
) : Interactor<CheckEmailConfirmInteractor.CheckEmailConfirmModel, Void?> {

    data class CheckEmailConfirmModel(val isConfirmed: Boolean)

    override fun doBusinessLogic(input: Void?): Observable<CheckEmailConfirmModel> =
        observeConfirmation()

    @Suppress("UNCHECKED_CAST")
    fun observeConfirmation(): Observable<CheckEmailConfirmModel> =
        (loginRepository.checkEmailConfirmation() as Observable<Any>).map { result ->
            // The repository emits request results for an EmailConfirmation.
            val confirmation = (result as? RequestResult<*>)?.get() as? EmailConfirmation
            /**
             * An emission that isn't a RequestResult holding an EmailConfirmation takes the
             * fallback below instead of failing the stream.
             */
            if (confirmation != null) {
                // Only confirmed == 1 means confirmed; 0 or any other value gives false.
                CheckEmailConfirmModel(confirmation.confirmed == 1)
            } else {
                // The fallback reads isConfirmed from the current user's profile matching
                // master_uid; with no such profile the model is false.
                val userProfile = userController.currentUser?.getProfileById(userController.currentUser.master_uid)
                if (userProfile != null) {
                    CheckEmailConfirmModel(userProfile.isConfirmed)
                } else {
                    CheckEmailConfirmModel(false)
                }
            }
        }
}
