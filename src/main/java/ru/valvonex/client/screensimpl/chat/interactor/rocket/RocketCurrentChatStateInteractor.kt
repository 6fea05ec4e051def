/*
 * Reports a section impression for whichever chat state is current, routing each state to one of
 * the five injected interactors. setCurrentState stores the state and, if an impression was asked
 * for while no state was known, sends that impression at once. sendImpression either calls an
 * interactor's own section method or builds the section here with RocketUiFactory and sends it
 * through that interactor's reporter. All three methods lock on the instance, so the state, the
 * context data and the waiting flag change together. mChatContextData has to be set before any
 * state that reads the scenario from it is reported.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket

import java.util.Locale
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.Assert

@BasePresenterScope
class RocketCurrentChatStateInteractor @Inject constructor(
        val mRocketCertificateActivationInteractor: RocketCertificateActivationInteractor,
        val mRocketAuthInteractor: RocketAuthInteractor,
        val mRocketCodeLoginInteractor: RocketCodeLoginInteractor,
        val mRocketProfilesInteractor: RocketProfilesInteractor,
        val mRocketPincodeInteractor: RocketPincodeInteractor,
) {

    /**
     * Null until setCurrentState runs, and setCurrentState may set it back to null; while it is
     * null, sendImpression defers instead of reporting.
     */
    var mCurrentState: ChatStateMachineRepository.State? = null
    /**
     * Assigned from outside; sendImpression unwraps it with !! for the email, success,
     * edit-profile and contact states, so those throw if it is still null, while
     * enableVisualNotifications tolerates null.
     */
    var mChatContextData: ChatContextData? = null

    // Set when an impression is requested before any state is known; it is sent once a state arrives
    var mIsWaitingForImpression: Boolean = false

    // Whether the chat's own offer to turn notifications on is shown (enableVisualNotifications)
    var mIsVisualNotificationsEnabled: Boolean = false

    /**
     * Sends at most one impression per call. Built-here branches pass an empty element array and
     * empty details, plus a page element chosen by the branch.
     */
    fun sendImpression() {
        // Shares the instance lock with setCurrentState, which calls this method while already
        // holding it; JVM monitors are re-entrant, so that nested entry does not block.
        synchronized(this) {
            if (mCurrentState != null) {
                // States with no branch fall to the empty else, which reports nothing and leaves
                // the waiting flag as it is.
                when (mCurrentState) {
                    ChatStateMachineRepository.State.AUTH -> {
                        mRocketAuthInteractor.authRegStart()
                    }
                    ChatStateMachineRepository.State.LOGIN_VIA_EMAIL -> {
                        mRocketAuthInteractor.emailLoginSection(
                                mChatContextData!!.currentScenario
                        )
                    }
                    ChatStateMachineRepository.State.REGISTER_VIA_EMAIL -> {
                        mRocketAuthInteractor.emailRegisterSection(
                                mChatContextData!!.currentScenario
                        )
                    }
                    ChatStateMachineRepository.State.LOGIN_SUCCESSFUL -> {
                        mRocketAuthInteractor.emailLoginSuccessSection(
                                mChatContextData!!.currentScenario
                        )
                    }
                    ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL -> {
                        mRocketAuthInteractor.emailRegisterSuccessSection(
                                mChatContextData!!.currentScenario
                        )
                    }
                    ChatStateMachineRepository.State.CODE_LOGIN_UN_AUTH -> {
                        // The section id comes from the code-login UiId enum and the title from a
                        // string resource; the page is the code-login interactor's codeLoginPage.
                        val section = RocketUiFactory.authRegSection(
                                RocketCodeLoginInteractor.UiId.CODE_LOGIN_ENTER.id,
                                mRocketCodeLoginInteractor.mStringResourceWrapper.getString(2131952185)
                        )
                        mRocketCodeLoginInteractor.mRocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                mRocketCodeLoginInteractor.codeLoginPage
                        )
                    }
                    // Same shape as the branch above, but with the CODE_LOGIN id and a different
                    // title resource.
                    ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD -> {
                        val section = RocketUiFactory.authRegSection(
                                RocketCodeLoginInteractor.UiId.CODE_LOGIN.id,
                                mRocketCodeLoginInteractor.mStringResourceWrapper.getString(2131952181)
                        )
                        mRocketCodeLoginInteractor.mRocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                mRocketCodeLoginInteractor.codeLoginPage
                        )
                    }
                    ChatStateMachineRepository.State.CODE_LOGIN_SUCCESSFUL -> {
                        mRocketCodeLoginInteractor.codeLoginSuccessSection()
                    }
                    ChatStateMachineRepository.State.CERTIFICATE_ACTIVATION -> {
                        // The page is built with getCertificateActivationPage(false).
                        val section = RocketUiFactory.create(UIType.certificate_activation)
                        mRocketCertificateActivationInteractor.rocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                mRocketCertificateActivationInteractor.getCertificateActivationPage(false)
                        )
                    }
                    ChatStateMachineRepository.State.PROFILE_INPUT_NAME,
                    ChatStateMachineRepository.State.PROFILE_INPUT_NAME_ADVANCED -> {
                        // If mCreationUiId is null, the safe calls below still run and pass a null
                        // id to createProfileSection, and the null is also passed to
                        // getCreateProfilePage.
                        Assert.assertNotNull(mRocketProfilesInteractor.mCreationUiId)
                        // The enum name is lowercased with the root locale, for
                        // example a name CHILD becomes "child".
                        val sectionId = mRocketProfilesInteractor.mCreationUiId?.name?.lowercase(Locale.ROOT)
                        val section = RocketUiFactory.createProfileSection(sectionId)
                        mRocketProfilesInteractor.mRocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                mRocketProfilesInteractor.getCreateProfilePage(mRocketProfilesInteractor.mCreationUiId)
                        )
                    }
                    ChatStateMachineRepository.State.PROFILE_CREATE_SUCCESSFUL -> {
                        mRocketProfilesInteractor.createProfileSuccessSection()
                    }
                    ChatStateMachineRepository.State.PROFILE_EDIT_NICK -> {
                        // The cast throws ClassCastException unless the scenario is EditProfile,
                        // so this state is only valid during a profile edit.
                        val profile = (mChatContextData!!.currentScenario as ChatContextData.ScenarioType.EditProfile).profile
                        val isChild = profile.isChild
                        // The page comes from the static getEditProfilePage, chosen by whether the
                        // edited profile is a child profile.
                        val section = RocketUiFactory.editProfileSection(RocketProfilesInteractor.UiId.EDIT_NAME.id)
                        mRocketProfilesInteractor.mRocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                RocketProfilesInteractor.getEditProfilePage(isChild)
                        )
                    }
                    // Relies on the same EditProfile cast as the state above and passes only the
                    // child flag on.
                    ChatStateMachineRepository.State.PROFILE_EDIT_NICK_SUCCESSFUL -> {
                        val profile = (mChatContextData!!.currentScenario as ChatContextData.ScenarioType.EditProfile).profile
                        mRocketProfilesInteractor.editNameSuccessSection(profile.isChild)
                    }
                    ChatStateMachineRepository.State.SET_PINCODE -> {
                        // Passing true selects the set-pincode title and set-pincode page inside
                        // setPincodeSectionImpression.
                        mRocketPincodeInteractor.setPincodeSectionImpression(true)
                    }
                    ChatStateMachineRepository.State.EDIT_PINCODE -> {
                        // Uses the same enter_pin_code section and title resource that
                        // errorWrongPincode reports against, on the change-pincode page.
                        val section = RocketUiFactory.pincodeSection(
                                "enter_pin_code",
                                mRocketPincodeInteractor.mStringResourceWrapper.getString(2131952322)
                        )
                        mRocketPincodeInteractor.mRocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                mRocketPincodeInteractor.changePincodePageImpression()
                        )
                    }
                    ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES -> {
                        val section = RocketUiFactory.pincodeSection(
                                "pin_code_settings",
                                mRocketPincodeInteractor.mStringResourceWrapper.getString(2131952327)
                        )
                        // Unlike every other built-here branch, this call passes no page element.
                        mRocketPincodeInteractor.mRocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY
                        )
                    }
                    ChatStateMachineRepository.State.AUTH_WITH_CONTACT -> {
                        val currentScenario = mChatContextData!!.currentScenario
                        // This section is created with an id only and no title; the page comes
                        // from toContextPage for the current scenario.
                        val section = RocketUiFactory.authRegSection("start_auth_reg")
                        mRocketAuthInteractor.mRocket.sectionImpression(
                                section,
                                RocketUIElement.EMPTY_ARRAY,
                                RocketBaseEvent.Details.EMPTY,
                                mRocketAuthInteractor.toContextPage(currentScenario)
                        )
                    }
                    else -> {}
                }
            } else {
                // The request is only remembered; setCurrentState sends it once a state arrives.
                mIsWaitingForImpression = true
            }
        }
    }

    /**
     * Whether the chat itself offers to turn notifications on (false once the user has allowed
     * them). Switching the offer on reports the enable-notifications section of the current
     * scenario, as the sign-in's offer does.
     */
    fun enableVisualNotifications(isEnabled: Boolean) {
        synchronized(this) {
            mIsVisualNotificationsEnabled = isEnabled
            // The safe call means that with no context data only the flag is stored and nothing is
            // reported.
            val currentScenario = mChatContextData?.currentScenario
            // Switching the offer off never reports anything.
            if (isEnabled && currentScenario != null) {
                mRocketAuthInteractor.sendNotificationsEnablingSection(currentScenario)
            }
        }
    }

    fun setCurrentState(currentState: ChatStateMachineRepository.State?) {
        synchronized(this) {
            // The state is stored even when null; a pending impression then goes through
            // sendImpression, which sets the waiting flag again.
            mCurrentState = currentState
            if (mIsWaitingForImpression) {
                // The flag is cleared before the call, so sendImpression can set it again
                // while there is still no state.
                mIsWaitingForImpression = false
                // Runs while this thread already holds the lock, so the stored state cannot change
                // before the impression is sent.
                sendImpression()
            }
        }
    }
}
