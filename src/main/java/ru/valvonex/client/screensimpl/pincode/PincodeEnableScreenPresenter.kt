/*
 * Drives a screen where the user picks which profiles must require a PIN. On entry it loads
 * profile states and version parameters, seeds a shared map of profile id to "PIN required", and
 * emits a continue-button state plus a screen state built by a factory. Later toggle events update
 * the same map and re-emit the button state. On continue it does one of three things: it skips and
 * closes, it opens the set-PIN screen when the user has no PIN yet, or it applies the map through
 * an interactor and shows a success or error result screen.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor
import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Action
import ru.valvonex.models.screen.initdata.EnablePinInitData
import ru.valvonex.models.screen.SettingsInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.UserSettingsResultInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class PincodeEnableScreenPresenter @Inject constructor(
    private val mUserController: UserController,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mProfilesInteractor: ProfilesInteractor,

    private val mAliveRunner: AliveRunner,
    private val mPincodeRocketInteractor: PincodeEnableRocketInteractor,
    private val mSetPincodeInteractor: SetPincodeInteractor,
    private val mStrings: StringResourceWrapper,
    mNavigator: Navigator,

    screenResultPresenter: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<EnablePinInitData>(screenResultPresenter, mPincodeRocketInteractor, presenterErrorHandler, mNavigator) {


    /**
     * Insertion-ordered selections keyed by profile id, where true means a PIN should be required;
     * it is filled in onEnter, updated by toggle events, and handed to the set-PIN screen or
     * interactor.
     */
    private val storedUidsToSetPinRequired = LinkedHashMap<Long, Boolean>()

    /**
     * Evaluated once at construction: true when the current user's PIN is null or empty, meaning
     * continuing must first lead to creating a PIN.
     */
    private val isNextStepPin = mUserController.currentUser.pin.isNullOrEmpty()

    /**
     * Reports every back press as handled by this presenter; closing the screen is done in the
     * BackEvent handler below.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }

    override fun onEnter() {
        fireUseCase(
            mProfilesInteractor
                .doBusinessLogic(ProfilesInteractor.Parameters())
                .flatMap { profileStates ->
                    mVersionInfoProvider.fromVersion()
                        .map { pair ->

                            profileStates.profileStates?.forEach {
                                // Entries with id -1 are left out of the map, so they are never
                                // toggled or sent on.
                                if (it.profileId != -1L) {
                                    // Since && binds tighter than ||, this is enabled ||
                                    // (kids_pin_required && isChild). A child profile with no PIN
                                    // while kids_pin_required is true yields true; an adult
                                    // profile without a PIN yields false.
                                    val hasPin = it.isPinCodeEnabled || pair.second.parameters.kids_pin_required && it.isChild
                                    storedUidsToSetPinRequired[it.profileId] = hasPin
                                }
                            }
                            // Continue is enabled if any profile is marked or the user already has
                            // a PIN. Example: no PIN and every entry false gives a disabled
                            // button.
                            fireUseCase(flowOf(PincodeEnableButtonSate(storedUidsToSetPinRequired.containsValue(true) || !isNextStepPin)),
                                PincodeEnableButtonSate::class.java)

                            // The state built here is the value of the map lambda, so it becomes
                            // the emitted PincodeScreenState after the map has been seeded.
                            EnablePincodeStateFactory()
                                .createEnableState(
                                    profileStates.profileStates,
                                    pair.second.parameters.kids_pin_required,
                                    isNextStepPin,
                                    initData.isProfileCreation
                                )
                        }
                }
                .asFlow(),
            PincodeScreenState::class.java
        )
    }

    override fun onInited() {}

    override fun onLeave() {}

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) = arrayOf(
        session.ofType(BackEvent::class.java)
            .onEach {
                // Navigation is posted to the UI thread and runs only while the presenter is
                // alive.
                mAliveRunner.runOnUiWhileAlive {
                    mNavigator.closeCurrentFragmentOrOpenMainScreen()
                }
                // Builds a pincode popup with the OK button text and asks the rocket to cancel it
                // when leaving by back.
                val pincodePopup = RocketUiFactory.pincodePopup(mPincodeRocketInteractor.mStringResourceWrapper.getString(R.string.pincode_set_pcode_ok_btn))
                mPincodeRocketInteractor.mRocket.cancel(pincodePopup)
            },
        session.ofType(PincodeEnableForProfileEvent::class.java)
            .onEach { event ->
                storedUidsToSetPinRequired[event.profileId] = event.isEnabled
                // Recomputes the same rule as on entry after each toggle, so the button follows
                // the latest selection.
                fireUseCase(flowOf(PincodeEnableButtonSate(storedUidsToSetPinRequired.containsValue(true) || !isNextStepPin)),
                    PincodeEnableButtonSate::class.java)
            },
        session.ofType(PincodeEnableContinueEvent::class.java)
            .onEach { event ->
                if (event.skip) {
                    // When skipping during profile creation, closing and opening the result screen
                    // happen in one navigator transaction; the first text depends on the
                    // SHARE_SUBS_FEATURE toggle.
                    if (initData.isProfileCreation) {
                        mNavigator.doInOneTransaction { nav -> with(nav) {
                            closeCurrentFragmentOrOpenMainScreen()
                            showUserSettingsResultScreen(
                                UserSettingsResultInitData(
                                    if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) {
                                        mStrings.getString(R.string.settings_pin_skip_percode)
                                    } else mStrings.getString(R.string.set_profile_nosub), mStrings.getString(R.string.set_profile_admission), mStrings.getString(R.string.settings_pin_skip_back_to_main),
                                    false, "profile_created", "create_profile_page", "create_profile_section", Action.INDEX
                                )
                            )
                        }}
                    } else {
                        // Skipping outside profile creation only closes the screen.
                        mNavigator.closeCurrentFragmentOrOpenMainScreen()
                    }
                } else {
                    // Reads the PIN again instead of using isNextStepPin, so a PIN set after
                    // construction is taken into account.
                    if (mUserController.currentUser.pin.isNullOrEmpty()) {
                        mNavigator.doInOneTransaction { nav -> with(nav) {
                            closeCurrentFragmentOrOpenMainScreen()
                            // A real profile id leads to ShowAdultProfileFromChildInitData
                            // carrying that id and the initiator; -1 falls back to
                            // SettingsInitData. The selection map is passed on so the set-PIN
                            // screen can apply it.
                            showSetPincodeScreen(if (initData.profileId != -1L) {
                                ShowAdultProfileFromChildInitData().apply {
                                    profileId = initData.profileId
                                    closeWithPrevious = false
                                    screenInitiator = initData.initiator
                                }
                            } else SettingsInitData(), storedUidsToSetPinRequired,
                                initData.isProfileCreation)
                        }}
                    } else {
                        // The user already has a PIN, so the master profile, looked up by
                        // master_uid, supplies the PIN applied to every selected profile.
                        val master = mUserController.currentUser.getProfileById(mUserController.currentUser.master_uid)
                        // Runs the update on IO under the "SetPin" tag while alive, and switches
                        // back to the UI thread to show the result.
                        mAliveRunner.doOnIoWhileAlive("SetPin", mSetPincodeInteractor.doBusinessLogic(
                            SetPincodeInteractor.Parameters(master.pin, storedUidsToSetPinRequired)
                        ).doOnNext { result ->
                            mAliveRunner.runOnUiWhileAlive {
                                // Only a SuccessResult shows the success screen; any other result
                                // shows the error variant, with its flag set to true.
                                if (result is SuccessResult<*>) {
                                    mNavigator.showUserSettingsResultScreen(
                                        UserSettingsResultInitData(
                                            mStrings.getString(R.string.pincode_enable_success), "",
                                            mStrings.getString(R.string.settings_pin_skip_back_to_main),
                                            false, "set_pin_code_success", "pin_code_page", "pin_code_section", Action.INDEX
                                        )
                                    )
                                } else {
                                    // Button text as the pincode screen's own error result.
                                    mNavigator.showUserSettingsResultScreen(
                                        UserSettingsResultInitData(
                                            mStrings.getString(R.string.message_server_error), "", mStrings.getString(2131952041),
                                            true, "set_pin_code_error", "pin_code_page", "pin_code_section"
                                        )
                                    )
                                }
                            }
                        }, null)
                    }
                }
            }
    )
}
