/*
 * Drives the settings screen. onStart logs a page impression, then pushes the current profile,
 * PIN, stereo-sound and no-cache state into the view. The switch handlers log a click and persist
 * the new flag. The profiles toggle reads the who-is-watching flag that onStart stores; before
 * onStart has stored it, the toggle uses the default true. The result of its server request is
 * handled by WhoIsWatchingConsumer.
 */
package ru.valvonex.client.tv.presentation.presenter.settings

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.EnablePinInitData
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DeviceUtils

@StabilityInferred(parameters = 0)
class SettingsPresenterImpl @Inject constructor(
        val mPreferencesManager: PreferencesManager,
        val mProfilesRepository: ProfilesRepository,
        val mAliveRunner: AliveRunner,
        val mStrings: StringResourceWrapper,
        val mRocket: Rocket,
        val mUserController: UserController,
        val mNavigator: Navigator
): SettingsPresenter() {

    /**
     * Analytics elements are built lazily on first use, so their string lookups happen only when
     * an impression or click is first logged. The page element is passed as the parent of every
     * click.
     */
    private val mRocketPage: Lazy<RocketUIElement> =
        lazy<RocketUIElement> { RocketUiFactory.settings(mStrings.getString(R.string.settings_2)) }

    private val mRocketProfiles: Lazy<RocketUIElement> =
        lazy<RocketUIElement> {
            RocketUiFactory.primaryButton(
                "show_who_is_watching",
                mStrings.getString(R.string.settings_profiles)
            )
        }

    private val mRocketOnlyStereoSoundButton: Lazy<RocketUIElement> =
        lazy<RocketUIElement> {
            RocketUiFactory.primaryButton(
                "only_stereo_sound",
                mStrings.getString(R.string.settings_player_only_stereo_sound)
            )
        }

    private val mRocketPlayerNoCacheButton: Lazy<RocketUIElement> =
        lazy<RocketUIElement> {
            RocketUiFactory.primaryButton(
                "player_no_cache",
                mStrings.getString(R.string.settings_player_no_cache)
            )
        }

    override fun initialize() {
        // Do nothing
    }

    override fun onStart() {
        //  statistic
        mRocket.pageImpression(mRocketPage.value)

        val view = view

        // profiles
        if (mUserController.isCurrentUserIvi) {
            view.showProfilesBlock()
            val user = mUserController.currentUser

            val masterProfile = user.getProfileById(mUserController.masterProfileId)
            // On only when the master profile has properties and its hide list is absent or lacks
            // this device's model (the entry setWhoIsWatching adds); with no master profile or no
            // properties it is off.
            val whoIsWatching = masterProfile?.properties?.let { properties ->
                properties.hide_who_is_watching?.let {
                    !ArrayUtils.contains(it) { item -> item == DeviceUtils.getDeviceModel() }
                } ?: true
            } ?: false
            this.view.setProfilesSwitcher(whoIsWatching)
            // Cached so that onProfilesCheckedChanged toggles from the state last shown rather
            // than reading the profile again.
            mPreferencesManager.put("PREF_WHO_IS_WATCHING_ENABLED", whoIsWatching)
        } else {
            view.hideProfilesBlock()
        }

        // change pin
        val user = mUserController.currentUser
        // A null pin and an empty pin both count as having no PIN.
        val hasPin = !user.pin.isNullOrEmpty()
        // The second argument is true for every user that is not a VerimatrixUser.
        view.setPinTitle(hasPin, user !is VerimatrixUser)

        // stereo sound
        val onlyStereoSound = mPreferencesManager.get("pref_player_only_stereo_sound", false)
        view.setOnlyStereoSoundSwitcher(onlyStereoSound)

        // player_no_cache
        val playerNoCache = mPreferencesManager.get("pref_player_no_cache", false)
        view.setPlayerNoCacheSwitcher(playerNoCache)
    }

    override fun onSetOrChangePinClicked() {
        val user = mUserController.currentUser
        val hasPin = !user.pin.isNullOrEmpty()
        // With a PIN already set, this opens the set-PIN screen to change it. Without one, both
        // PIN handlers open the same enable-PIN screen with the arguments -1 and false.
        if (hasPin) {
            mNavigator.showSetPincodeScreen()
        } else {
            mNavigator.showEnablePincodeScreen(-1, false)
        }
    }

    override fun onEnablePinClicked() {
        val user = mUserController.currentUser
        val hasPin = !user.pin.isNullOrEmpty()
        if (hasPin) {
            // With an existing PIN, enabling goes through the PIN screen with EnablePinInitData
            // instead of the enable-PIN screen.
            mNavigator.showPincodeScreen(EnablePinInitData())
        } else {
            mNavigator.showEnablePincodeScreen(-1, false)
        }
    }

    override fun onOnlyStereoSoundCheckedChanged(isChecked: Boolean) {
        mRocket.click(mRocketOnlyStereoSoundButton.value, mRocketPage.value)
        // Persisted at once, with no request or confirmation step; the same holds for the no-cache
        // flag below.
        mPreferencesManager.put("pref_player_only_stereo_sound", isChecked)
    }

    override fun onPlayerNoCacheCheckedChanged(isChecked: Boolean) {
        mRocket.click(mRocketPlayerNoCacheButton.value, mRocketPage.value)
        mPreferencesManager.put("pref_player_no_cache", isChecked)
    }

    override fun onProfilesCheckedChanged() {
        // statistic
        mRocket.click(mRocketProfiles.value, mRocketPage.value)

        // net
        val skipWhoIsWatching = mPreferencesManager["PREF_WHO_IS_WATCHING_ENABLED", true]
        val view = view
        // Disabled so the switch cannot be toggled again while the request is pending;
        // WhoIsWatchingConsumer turns it back on.
        view.setProfilesSwitcherEnabled(false)
        val operation = mProfilesRepository.setWhoIsWatching(skipWhoIsWatching)
                .doOnNext(
                        WhoIsWatchingConsumer(
                                this,
                                skipWhoIsWatching
                        )
                )
        // The chain is handed to mAliveRunner under the name setWhoIsWatching, and the consumer
        // runs once for each result it emits.
        mAliveRunner.doOnIoWhileAlive("setWhoIsWatching", operation, null)
    }
}
