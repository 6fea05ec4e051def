/*
 * Drives a screen where the user chooses which profiles must require a PIN. On entry it turns each
 * app-version emission into a PincodeEnableState and, along the way, seeds a per-profile map of
 * PIN-required flags and emits whether the continue button is visible. Screen events then act on
 * that same map. Per-profile toggle events overwrite entries and recompute the button. The
 * continue event either skips away, opens the PIN-creation screen, or sends the map to
 * SetPincodeInteractor. The map is the state shared between onEnter and the event handlers, so
 * onEnter must have run for continue to send the computed defaults.
 */
package ru.valvonex.client.screensimpl.enablepincode

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.enablepincode.events.PincodeEnableContinueEvent
import ru.valvonex.client.screensimpl.enablepincode.events.PincodeEnableForProfileEvent
import ru.valvonex.client.screensimpl.enablepincode.interactor.PincodeEnableRocketInteractor
import ru.valvonex.client.screensimpl.enablepincode.states.PincodeEnableState
import ru.valvonex.client.screensimpl.pincode.PincodeEnableButtonSate
import ru.valvonex.client.screensimpl.pincode.interactor.SetPincodeInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.entity.AliveRunner
import ru.valvonex.models.Action
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.screen.initdata.EnablePinInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.models.screen.initdata.UserSettingsResultInitData
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.mapi.result.RequestResult

@StabilityInferred(parameters = 1)
@BasePresenterScope
class PincodeEnableScreenPresenter @Inject constructor(
    private val mUserController: UserController,
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mAliveRunner: AliveRunner,
    private val mPincodeRocketInteractor: PincodeEnableRocketInteractor,
    private val mSetPincodeInteractor: SetPincodeInteractor,
    private val mStrings: StringResourceWrapper,
    mNavigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<EnablePinInitData>(screenResultProvider, mPincodeRocketInteractor, presenterErrorHandler, mNavigator) {

    /**
     * Maps profile id to whether that profile should require a PIN, later passed as setPinForIds.
     * Entries are keyed by id, so a later write for the same id replaces the earlier value.
     * Nothing ever clears the map, so each version emission in onEnter rewrites every listed
     * profile and replaces earlier toggles for those ids.
     */
    private val storedUidsToSetPinRequired = mutableMapOf<Long, Boolean>()

    /**
     * Computed once at construction: true when the current user has a null or empty pin. It is not
     * refreshed later, unlike the live pin check made on continue.
     */
    private val isNextStepPin: Boolean = mUserController.currentUserNow.pin.isNullOrEmpty()

    /**
     * Returns true unconditionally; the back-event handler calls it but ignores the result.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }

    override fun onInited() {

    }

    override fun onEnter() {
        // Recomputes on every version emission, so the flags, button visibility and state model
        // all follow the latest version parameters.
        fireUseCase(
            mVersionInfoProvider.fromVersionFlow().map { appVersionState: VersionData ->
                val kidsPinRequired = appVersionState.versionInfo.parameters.kids_pin_required
                val profiles = mUserController.currentUserNow.mProfiles
                // Profiles with id -1 are skipped. Any other profile is required when its own
                // pin_required is set, or when kids_pin_required is on and it is a child. For
                // example, a child with pin_required false under kids_pin_required true gets true.
                profiles.forEach { profile: Profile ->
                    if (profile.id != -1L) {
                        storedUidsToSetPinRequired += mapOf(
                            profile.id to (profile.pin_required || (kidsPinRequired && profile.isChild()))
                        )
                    }
                }
                // continue button is shown when some profile needs a pin or the pin already exists
                val buttonVisible =
                    (storedUidsToSetPinRequired.isNotEmpty() && storedUidsToSetPinRequired.values.contains(
                        true
                    )) || !isNextStepPin

                // Button visibility is emitted as a separate use case from inside the map, ahead
                // of the state model returned below. For example, with {5:false, 7:false}, the
                // button still shows when the user already has a pin, because isNextStepPin is
                // false.
                fireUseCase(
                    flowOf(PincodeEnableButtonSate(buttonVisible)),
                    PincodeEnableButtonSate::class.java
                )

                EnablePincodeStateFactory().constructModel(
                    EnablePincodeStateFactory.Params(
                        kidsPinRequired = kidsPinRequired,
                        isFirstTimePinCreating = isNextStepPin,
                        isProfileCreation = initData.isProfileCreation,
                        profiles = profiles
                    )
                )
            },
            PincodeEnableState::class.java
        )
    }

    override fun onLeave() {

    }

    public override fun subscribeToScreenEvents(eventsForSubscribe: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // On back, consumeBackPress runs on the UI thread only while the screen is alive; the
        // impression is then cancelled.
        val eventsFlow = eventsForSubscribe.ofType(BackEvent::class.java).onEach {
            mAliveRunner.runOnUiWhileAlive {
                consumeBackPress()
            }
            mPincodeRocketInteractor.cancelSectionImpression(true)
        }

        // A toggle writes its id even if onEnter never seeded it, and it recomputes visibility
        // with the same rule as onEnter. Analytics gets CHILD only when the profile is found and
        // is a child; an unknown id reports ADULT.
        val onProfileSettingsClick =
            eventsForSubscribe.ofType(PincodeEnableForProfileEvent::class.java).onEach { event ->
                storedUidsToSetPinRequired += mapOf(
                    event.profileId to event.isEnabled
                )
                val buttonVisible =
                    (storedUidsToSetPinRequired.isNotEmpty() && storedUidsToSetPinRequired.values.contains(
                        true
                    )) || !isNextStepPin
                mPincodeRocketInteractor.clickChoosePinOnPincodeSettings(
                    event.isEnabled,
                    if (mUserController.currentUserNow.getProfileById(event.profileId)?.isChild() == true) ProfileType.CHILD
                    else ProfileType.ADULT
                )
                fireUseCase(
                    flowOf(PincodeEnableButtonSate(buttonVisible)),
                    PincodeEnableButtonSate::class.java
                )
            }

        val onActionClick =
            eventsForSubscribe.ofType(PincodeEnableContinueEvent::class.java).onEach { event ->
                if (event.skip) {
                    mPincodeRocketInteractor.clickBackOnPincodeSettings()
                    // During profile creation, closing this screen and opening the result screen
                    // happen in one navigator transaction. The title depends on the
                    // SHARE_SUBS_FEATURE toggle.
                    if (initData.isProfileCreation) {
                        mNavigator.doInOneTransaction { navigator ->
                            navigator.closeCurrentFragment()
                            navigator.openEndCreateProfile(
                                UserSettingsResultInitData(
                                    title = mStrings.getString(
                                        if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) R.string.subs_is_enabled_profile_created_adult_card_title
                                        else R.string.subs_not_enabled_profile_created_adult_card_title
                                    ),
                                    subTitle = mStrings.getString(R.string.subs_is_enabled_profile_created_adult_card_body),
                                    buttonText = mStrings.getString(R.string.mainscreen),
                                    isError = false,
                                    uiId = "profile_created",
                                    pageId = "create_profile_page",
                                    pageSection = "create_profile_section",
                                    action = Action.INDEX
                                )
                            )
                        }
                    } else mNavigator.goBack()
                } else {
                    // The analytics choice uses the construction-time snapshot, while the branch
                    // below reads the pin live.
                    if (isNextStepPin) mPincodeRocketInteractor.clickSetPincodeFromSettings()
                    else mPincodeRocketInteractor.clickSetChoosePincodeFromSettings()

                    // With no pin yet, the flags are not sent here; the user is routed to PIN
                    // creation instead.
                    if (mUserController.currentUserNow.pin.isNullOrEmpty()) {
                        mNavigator.doInOneTransaction { navigator ->
                            navigator.closeCurrentFragment()
                            // A profileId of -1 means no profile is carried, so null init data is
                            // passed.
                            val adultProfileInitData = if (initData.profileId != -1L) {
                                val profileId = initData.profileId
                                val initiator = initData.initiator
                                ShowAdultProfileFromChildInitData().apply {
                                    this.profileId = profileId
                                    closeWithPrevious = false
                                    screenInitiator = initiator
                                }
                            } else null
                            navigator.openSetPincodeScreen(adultProfileInitData, initData.isProfileCreation)
                        }
                    } else {
                        // The current PIN sent to the interactor is taken from the profile whose
                        // id equals master_uid.
                        val masterProfilePin =
                            mUserController.currentUserNow.getProfileById(mUserController.currentUserNow.master_uid).pin
                        // The request runs on IO under the "SetPin" key only while alive, and its
                        // result is handled back on the UI thread. The whole id-to-flag map is
                        // sent, including profiles whose flag is false.
                        mAliveRunner.doOnIoWhileAlive(
                            "SetPin", mSetPincodeInteractor.doBusinessLogic(
                                SetPincodeInteractor.Parameters(
                                    currentPin = masterProfilePin,
                                    setPinForIds = storedUidsToSetPinRequired
                                )
                            ).doOnNext { requestResult ->
                                mAliveRunner.runOnUiWhileAlive {
                                    // Only a Success result navigates; any other result leaves the
                                    // screen as it is.
                                    if (requestResult is RequestResult.Success) {
                                        // After success, the screen returns if the user now has a
                                        // pin; otherwise it opens PIN creation with the same
                                        // init-data rule as the no-pin branch above.
                                        if (mSetPincodeInteractor.isCurrentUserHasNotEmptyPin()) {
                                            mNavigator.goBack()
                                        } else mNavigator.doInOneTransaction { navigator ->
                                            navigator.closeCurrentFragment()
                                            val adultProfileInitData = if (initData.profileId != -1L) {
                                                val profileId = initData.profileId
                                                val initiator = initData.initiator
                                                ShowAdultProfileFromChildInitData().apply {
                                                    this.profileId = profileId
                                                    closeWithPrevious = false
                                                    screenInitiator = initiator
                                                }
                                            } else null
                                            navigator.openSetPincodeScreen(adultProfileInitData, initData.isProfileCreation)
                                        }
                                    }
                                }
                            },
                            null
                        )
                    }
                }
            }

        // The three flows are returned unmerged; each handler reads and writes the shared map on
        // its own.
        return arrayOf(
            eventsFlow,
            onProfileSettingsClick,
            onActionClick
        )
    }
}
