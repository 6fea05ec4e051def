/*
 * Routes a delete-account click to one of three outcomes. A profile other than the master one is
 * sent to the profile list in one navigator transaction. A master profile whose email is on the
 * listed set sees an error dialog built from string resources. Any other master profile passes the
 * event on to the navigation interactor's business logic. All user data comes from the presenter's
 * user controller.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.R

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.models.screen.initdata.SomethingWentWrongInitData

internal class DeleteAccountNavigationHandler(
    private val presenter: HelpScreenPresenter,
) {

    suspend fun handle(event: DeleteAccountClickEvent) {
        presenter.run {
            // Both ids are read on each click, not cached, so the check follows whichever profile
            // is current at that moment.
            val masterProfileId = mUserController.masterProfileId
            val currentUserId: Long = mUserController.currentUserId
            // Only the master profile continues; any other profile gets the profile chooser (to
            // switch to the master profile) and returns here.
            if (masterProfileId != currentUserId) {
                // The function reference runs with the navigator inside one transaction, and the
                // return keeps the email check below from running for non-master profiles.
                mNavigator.doInOneTransaction(::showKidzoneIntentChooser)
                return
            }

            // Test accounts get an error dialog instead of the deletion flow
            val userEmails: List<String> = listOf(
                "account01@review.example",
                "account02@review.example",
                "account03@review.example",
                "account04@review.example",
                "account05@review.example",
                "account06@review.example",
                "account07@review.example",
                "account08@review.example",
                "account09@review.example",
            )

            // This is an exact, case-sensitive match against the list above.
            if (mUserController.currentUser.email in userEmails) {
                val args: Array<String> = arrayOf(mUserController.currentUser.email)
                val title: String = resourceWrapper.getString(R.string.cabinet_delete_account_not_testing_account)
                // The current email fills the format placeholder of the description string.
                val description: String = resourceWrapper.getString(R.string.cabinet_delete_account_not_testing_account_description, *args)
                val buttonLabel: String = resourceWrapper.getString(R.string.cabinet_delete_account_something_went_wrong_dialog_button)

                // The dialog carries only the texts and the "go_back" button id, with error code 0
                // and no error description or stack trace attached.
                mNavigator.showSomethingWentWrong(
                    SomethingWentWrongInitData(
                        errorCode = 0,
                        errorDescription = null,
                        errorStackTrace = null,
                        title = title,
                        description = description,
                        primaryButtonCaption = buttonLabel,
                        primaryButtonUiId = "go_back",
                    )
                )
            } else {
                // Only master profiles whose email is not listed reach this branch, and the same
                // event is handed on unchanged.
                mNavigationInteractor.doBusinessLogic(event)
            }
        }
    }
}

/** The profiles to choose from, as the account's deletion is open to its master profile only. */
private fun showKidzoneIntentChooser(navigator: Navigator) {
    navigator.showProfiles()
}
