/*
 * Routes a screen result to an edit-profile presenter action chosen by classId, casting the result
 * to the type each branch expects. The avatar and child-settings branches show a loader first.
 * They then wrap the save in a flow that emits no ScreenState and hand it to fireUseCase, tagged
 * with an event class. When that flow completes, the progress bar is hidden.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.models.screen.state.ScreenState
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.client.arch.screen.ScreenResultCallback
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarProfileClickEvent
import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.models.screen.state.LoaderState

// classId selects which screen result this callback handles
@OptIn(FlowPreview::class)
internal class EditProfileResultCallback(private val presenter: EditProfileScreenPresenter,
                                         private val classId: Int
) : ScreenResultCallback {
    override fun onResult(result: Any?) {
        when (classId) {
            0 -> {
                // A null or non-Boolean result makes this cast throw, and false leaves the profile
                // untouched.
                val toDeleteProfile = result as Boolean
                if (toDeleteProfile) {
                    presenter.deleteProfile()
                }
            }
            1 -> {
                val model = result as LocalBaseModel<*>
                // The loader is shown with a string-resource text before the avatar from the
                // LocalBaseModel is saved.
                presenter.fireState(
                    LoaderState(
                        true,
                        presenter.stringResourceWrapper.getString(
                            2131954203
                        )
                    )
                )
                // flatMapMerge re-wraps each Boolean unchanged and the empty transform drops it,
                // so this flow only signals completion to fireUseCase.
                presenter.fireUseCase(
                    presenter.setAvatarInteractor.doBusinessLogic(model.model as ProfileAvatar)
                        .flatMapMerge { avatarResult -> flowOf(avatarResult) }
                        // The use case emits no state of its own.
                        .transform<Boolean, ScreenState> { }
                        .onCompletion {
                            // onCompletion runs on normal end, error or cancellation, so the
                            // progress bar is hidden in each case.
                            presenter.fireStateHideProgressBar()
                        },
                    EditAvatarProfileClickEvent::class.java
                )
            }
            2 -> {
                val childSettingsData = result as ChildSettingsData
                presenter.fireState(
                    LoaderState(true, "")
                )
                val saveChildSettingsInteractor = presenter.saveChildSettingsInteractor
                // Age, month of birth and avatar come from the result, and the user comes from the
                // interactor's user controller. The Rx call is turned into a flow with asFlow. The
                // loader is hidden on each emitted value, before completion hides the progress
                // bar.
                presenter.fireUseCase(
                    saveChildSettingsInteractor.profilesController.saveChildProfileSettings(
                        childSettingsData.yearsOld,
                        childSettingsData.monthOfBirth,
                        childSettingsData.profileAvatar,
                        -1,
                        saveChildSettingsInteractor.userController.currentUser,
                        null
                    )
                        .asFlow()
                        .onEach { presenter.loaderController.hide() }
                        .transform<Any?, ScreenState> { }
                        .onCompletion {
                            presenter.fireStateHideProgressBar()
                        },
                    EditAvatarSettingsClickEvent::class.java
                )
            }
            else -> {
                // This branch covers any other classId, including 3 from EditProfileErrorHandler.
                // Only selectedAnswer 1 deletes the profile, and any other answer does nothing.
                val initData = result as PopupConstructorInitData
                val answer = initData.selectedAnswer
                if (answer == 1) {
                    presenter.deleteProfile()
                }
            }
        }
    }
}
