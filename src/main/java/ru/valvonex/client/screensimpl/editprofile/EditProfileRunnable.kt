/*
 * Runnable whose classId picks one action on the edit-profile screen. 0 requests profile deletion,
 * 1 and 2 open the delete-profile and delete-failed popups, 3 opens avatar editing, and any other
 * value opens the age and gender settings. The avatar and settings paths find the edited profile
 * in the current user by the profileUid from the presenter's init data. The profile is null when
 * there is no current user.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.editprofile.interactor.EditProfileNavigationInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.PopupTypes
import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.initdata.DeleteProfileInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.rocket.RocketUiFactory

// classId selects which presenter action this runnable performs
internal class EditProfileRunnable(private val presenter: EditProfileScreenPresenter,
                                   private val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> { presenter.navigationInteractor.doBusinessLogic(DeleteProfileInitData(true)) }
            1 -> { presenter.navigationInteractor.doBusinessLogic(PopupConstructorInitData.create(PopupTypes.DELETE_PROFILE_POPUP)) }
            2 -> { presenter.navigationInteractor.doBusinessLogic(PopupConstructorInitData.create(PopupTypes.DELETE_PROFILE_FAILED_POPUP)) }
            3 -> {
                editAvatar(presenter)
            }
            else -> {
                editAgeSex(presenter)
            }
        }
    }

    /**
     * Logs a primary-button click with the localized title to the rocket interactor before
     * navigating. The cast to EditProfileInitData throws if the presenter holds other init data.
     */
    private fun editAgeSex(presenter: EditProfileScreenPresenter) {
        val buttonTitle = presenter.stringResourceWrapper.getString(R.string.edit_profile_button_title)
        presenter.editProfileRocketInteractor.rocket.click(
            RocketUiFactory.primaryButton("edit_age_gender_interests", buttonTitle),
            presenter.editProfileRocketInteractor.getPage()
        )
        presenter.navigationInteractor.doBusinessLogic(
            EditProfileNavigationInteractor.EditSettings(
                presenter.userController.currentUser?.getProfileById(
                    (presenter.initData as EditProfileInitData).profileUid
                )
            )
        )
    }

    /**
     * The parent list is empty when getPage returns null; otherwise it holds one RocketParent with
     * the page's type, id and title. The compose toggle is read on each call and passed along.
     */
    private fun editAvatar(presenter: EditProfileScreenPresenter) {
        val page = presenter.editProfileRocketInteractor.getPage()
        val isComposeVersion = AppConfiguration.FeatureToggles.Toggle.COMPOSE_EDIT_PROFILE_SCREEN.isOn

        presenter.navigationInteractor.doBusinessLogic(
            EditProfileNavigationInteractor.EditAvatar(
                presenter.userController.currentUser?.getProfileById(
                    (presenter.initData as EditProfileInitData).profileUid
                ),
                listOfNotNull(
                    page?.let {
                        RocketParent(
                            it.uiType,
                            it.uiId,
                            it.uiTitle
                        )
                    }
                ),
                isComposeVersion,
            )
        )
    }
}
