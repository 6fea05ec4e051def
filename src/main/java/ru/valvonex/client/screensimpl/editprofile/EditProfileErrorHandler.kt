/*
 * On any error, hides the loader and progress bar, opens the simple-question popup for a result,
 * and reports a profile_delete_error event for the current page with empty error and details.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class EditProfileErrorHandler(
    private val presenter: EditProfileScreenPresenter
) : PresenterErrorHandler.ErrorHandler {

    override fun handle(error: Throwable) {
        with(presenter) {
            loaderController.hide()
            fireStateHideProgressBar()

            // Runnable classId 2 opens the delete-failed popup. Its result reaches callback
            // classId 3, which falls into the else branch and calls deleteProfile again when
            // answer 1 is chosen.
            startForResult(
                ScreenResultKeys.SIMPLE_QUESTION_POPUP,
                EditProfileRunnable(this, classId = 2),
                EditProfileResultCallback(this, classId = 3)
            )

            editProfileRocketInteractor.rocket.error(
                RocketUiFactory.justType(UIType.profile_delete_error),
                RocketEvent.Error.EMPTY,
                RocketBaseEvent.Details.EMPTY,
                editProfileRocketInteractor.getPage()
            )
        }

    }

}
