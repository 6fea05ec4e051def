/*
 * Drives the settings screen by reading preferences, the current user and download settings, and
 * pushing each setting's state to the view through fireState or fireUseCase. onEnter refreshes the
 * values that can change between visits: download location, downloads memory, profile selection
 * and PIN. onInited fires the toggles, the icon picker and section visibility. Screen events
 * arrive through subscribeToScreenEvents, where toggle clicks re-enter the same init methods with
 * a true flag; that flag flips and persists the preference before the new state is fired. Other
 * clicks go to the navigation interactor or to handler objects that are handed this presenter,
 * which is why several dependencies are internal rather than private.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.AppIconController
import ru.valvonex.appcore.entity.DeviceSettingsProvider
import ru.valvonex.appcore.entity.DeviceSettingsProviderFlow
import ru.valvonex.appcore.entity.DownloadsSettingsProvider
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.client.screensimpl.settings.events.ChangeIconClickEvent
import ru.valvonex.client.screensimpl.settings.events.DownloadViaWiFiOnlyClickEvent
import ru.valvonex.client.screensimpl.settings.events.EnablePincodeEvent
import ru.valvonex.client.screensimpl.settings.events.ForceHorizontalOrientationClickEvent
import ru.valvonex.client.screensimpl.settings.events.NotificationsSettingsClickEvent
import ru.valvonex.client.screensimpl.settings.events.OnlyStereoSoundClickEvent
import ru.valvonex.client.screensimpl.settings.events.RemoveAllDownloadsClickEvent
import ru.valvonex.client.screensimpl.settings.events.SetPincodeEvent
import ru.valvonex.client.screensimpl.settings.events.ShowProfilesOnStartClickEvent
import ru.valvonex.client.screensimpl.settings.events.TargetStorageSelectionClickEvent
import ru.valvonex.client.screensimpl.settings.interactor.SettingsNavigationInteractor
import ru.valvonex.client.screensimpl.settings.interactor.SettingsRocketInteractor
import ru.valvonex.modelrepository.flow.ProfilesRepository
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData
import ru.valvonex.models.ApplicationIcon
import ru.valvonex.models.IconType
import ru.valvonex.models.screen.SettingsInitData
import ru.valvonex.models.screen.state.ApplicationIconsState
import ru.valvonex.models.screen.state.DownloadLocationState
import ru.valvonex.models.screen.state.DownloadViaWiFiOnlyState
import ru.valvonex.models.screen.state.DownloadsState
import ru.valvonex.models.screen.state.ForcePlayerHorizontalOrientationState
import ru.valvonex.models.screen.state.OnlyStereoSoundState
import ru.valvonex.models.screen.state.PincodeState
import ru.valvonex.models.screen.state.SettingsState
import ru.valvonex.models.screen.state.ShowProfilesOnStartState
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DeviceUtils

/**
 * Scoped to the presenter's DI scope, so one instance and its handlers share the same controllers
 * and preferences for the screen's lifetime.
 */
@BasePresenterScope
class SettingsScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    internal val mAppIconController: AppIconController,
    internal val mSettingsRocketInteractor: SettingsRocketInteractor,
    private val mContentDownloader: ContentDownloader,
    private val mDeviceSettingsProvider: DeviceSettingsProviderFlow,
    private val mDownloadsSettingsProvider: DownloadsSettingsProvider,
    internal val mStringResources: StringResourceWrapper,
    internal val mNavigationInteractor: SettingsNavigationInteractor,
    internal val mPreferencesManager: PreferencesManager,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    private val mUserController: UserController,
    internal val mProfilesRepository: ProfilesRepository
) : BaseCoroutineScreenPresenter<SettingsInitData>(
    screenResultProvider,
    mSettingsRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Runs on every entry to the screen, so the values fired here are re-read each time rather
     * than cached from a previous visit.
     */
    override fun onEnter() {
        // The storage is read once here and wrapped in a single-value flow, so a later change to
        // the target storage is not seen until the next onEnter or an explicit refresh.
        val targetStorage = mDownloadsSettingsProvider.targetStorage
        fireUseCase(
            DownloadLocationFlow(flowOf(targetStorage), this),
            DeviceSettingsProvider::class.java
        )

        // The same refresh is triggered by ApplyChooseListener after a directory is cleared, and
        // after remove-all completes.
        loadDownloadsMemoryInfo()

        // The master profile is looked up instead of whichever profile is active, so the hide list
        // checked below is always the master profile's.
        val activeProfile = mUserController.currentUser.getProfileById(mUserController.masterProfileId)
        // Profile selection is shown unless the master profile's properties list this device's model
        // as hidden (the entry ProfilesRepository.setWhoIsWatching adds)
        val watchFallback = activeProfile?.properties?.let { properties ->
            val hideWhoIsWatching = properties.hide_who_is_watching
            // Worked cases: a null hide list gives true; a list containing this device's model
            // gives false; a missing profile or missing properties skip the let and fall back to
            // false through the elvis.
            hideWhoIsWatching == null || !ArrayUtils.contains(hideWhoIsWatching) { it == DeviceUtils.getDeviceModel() }
        } ?: false
        // The preference is overwritten on every entry, so it always mirrors the master profile's
        // list rather than any earlier user choice.
        mPreferencesManager.put(PREF_WHO_IS_WATCHING_ENABLED, watchFallback)
        fireState(ShowProfilesOnStartState(watchFallback))
        val currentUser = mUserController.currentUser
        // No PIN state is fired when there is no current user; an empty PIN is sent as null, and
        // the second flag is false only for a VerimatrixUser.
        currentUser?.let { user ->
            fireState(
                PincodeState(
                    user.pin?.takeIf { it.isNotEmpty() },
                    user !is VerimatrixUser
                )
            )
        }
    }

    /**
     * Each init method is called with false, which only reads the stored preference and fires it
     * without flipping or writing it.
     */
    override fun onInited() {
        initDownloadViaWiFiOnly(false)
        initForceHorizontalOrientation(false)
        initOnlyStereoSound(false)

        // Under Turkish the icon picker is sent hidden and no icon list is built.
        if (!LanguageUtils.isTurkish) {
            val icons = arrayOf(
                ApplicationIcon(
                    R.mipmap.icon_common,
                    mStringResources.getString(R.string.app_icon_default),
                    IconType.APPICON
                ),
                ApplicationIcon(
                    R.mipmap.icon_dark,
                    mStringResources.getString(R.string.app_icon_new),
                    IconType.MISTIKA
                ),
                ApplicationIcon(
                    R.mipmap.icon_god,
                    mStringResources.getString(R.string.app_icon_christmas),
                    IconType.GOSPOZHA
                ),
                ApplicationIcon(
                    R.mipmap.icon_blue,
                    mStringResources.getString(R.string.app_icon_valentine),
                    IconType.POTOK
                ),
                ApplicationIcon(
                    R.mipmap.icon_bright,
                    mStringResources.getString(R.string.app_icon_sochi_2014),
                    IconType.NEON
                ),
                ApplicationIcon(
                    R.mipmap.icon_kids,
                    mStringResources.getString(R.string.app_icon_kids),
                    IconType.KIDS
                )
            )
            // The stored name defaults to "APPICON" and goes through IconType.valueOf, which
            // throws IllegalArgumentException for a name that is not an enum constant.
            // indexOfFirst returns -1 when the stored type is a valid constant but not one of the
            // six listed icons.
            val chosenIconPosition = icons.indexOfFirst {
                it.iconType == IconType.valueOf(
                    mPreferencesManager.get("PREF_SELECTED_APPLICATION_ICON", "APPICON") ?: "APPICON"
                )
            }
            // The position is the icon's index in the array, so reordering the array changes which
            // entry a stored type selects.
            fireState(
                ApplicationIconsState(
                    icons,
                    chosenIconPosition
                )
            )
        } else {
            fireState(ApplicationIconsState(isVisible = false))
        }

        // Notification settings are hidden for child profiles, and profile selection appears only
        // when the language is not Turkish and isCurrentUserIvi is true.
        fireState(
            SettingsState().apply {
                isNotificationsSettingsVisible = !mUserController.isActiveProfileChild
                isProfileSelectionSettingsVisible = !LanguageUtils.isTurkish &&
                        mUserController.isCurrentUserIvi()
            }
        )
    }

    /**
     * With false it just reports the stored value, which defaults to false. With true it flips the
     * value, pushes it to the downloader, and persists it. For example, a stored true plus a click
     * yields false, which re-enables any network and may resume downloads that failed.
     */
    fun initDownloadViaWiFiOnly(initPreferenceValue: Boolean) {
        var isWifiOnly = mPreferencesManager.get(PREF_DOWNLOADS_CONNECT_TYPE, false)
        if (initPreferenceValue) {
            isWifiOnly = !isWifiOnly
            // The downloader is updated before the preference is written, so the flag is already
            // in effect when resume runs below.
            mContentDownloader.mIsWifiOnly = isWifiOnly
            // Downloads that failed on network errors are resumed once any network is allowed again
            if (!isWifiOnly) {
                // Only files in the error state whose last exception is marked as network-related
                // count; other failures do not trigger a resume.
                val networkOfflineFiles = mContentDownloader.mOfflineCatalogManager.allOfflineFiles
                        .any { it.isError && it.lastExceptionType?.isNetwork == true }
                if (networkOfflineFiles) {
                    mContentDownloader.resumeAllNotDownloadedTasks()
                }
            }
            mPreferencesManager.put(PREF_DOWNLOADS_CONNECT_TYPE, isWifiOnly)
        }
        fireState(DownloadViaWiFiOnlyState(isWifiOnly))
    }

    /**
     * invert is true only from the click mapping in subscribeToScreenEvents and false from
     * onInited.
     */
    internal fun initForceHorizontalOrientation(invert: Boolean) {
        initToggle(invert, PREF_PLAYER_FORCE_HORIZONTAL_ORIENTATION) {
            fireState(ForcePlayerHorizontalOrientationState(it))
        }
    }

    internal fun initOnlyStereoSound(invert: Boolean) {
        initToggle(invert, PREF_PLAYER_ONLY_STEREO_SOUND) {
            fireState(OnlyStereoSoundState(it))
        }
    }

    // Reads a boolean preference, flips and stores it when asked, and reports the resulting value
    internal fun initToggle(invert: Boolean, key: String, onValue: (Boolean) -> Unit) {
        var value = mPreferencesManager.get(key, false)
        // Example: for an unset key with invert true, the value starts at the default false, then
        // true is stored and passed to onValue.
        if (invert) {
            value = !value
            mPreferencesManager.put(key, value)
        }
        onValue(value)
    }

    /**
     * The DownloadsState is built inside a flow moved to Dispatchers.IO, so its construction runs
     * off the caller's thread; results are keyed by the DownloadsState class.
     */
    internal fun loadDownloadsMemoryInfo() {
        fireUseCase(
            flow { emit(DownloadsState()) }.flowOn(Dispatchers.IO),
            DownloadsState::class.java
        )
    }

    /** Opens the remove-all-downloads confirmation, whose answer comes back under REMOVE_ALL_DOWNLOADS. */
    internal fun removeAllDownloads() {
        mNavigationInteractor.doBusinessLogic(RemoveAllDownloadsInitData())
    }

    /** A confirmed answer (true) removes every download, then the memory info is read again. */
    internal fun onRemoveAllDownloadFinished(answer: Any?) {
        if (answer == true) {
            // The strict comparison with true means false, null or any non-Boolean answer leaves
            // downloads untouched; the memory info is refreshed from the removeAll callback.
            mContentDownloader.removeAll { loadDownloadsMemoryInfo() }
        }
    }

    /**
     * Each returned flow filters the shared session by event type, and several event types are
     * subscribed twice. The first subscription changes the setting or navigates, while the later
     * one wraps the same events for PrimaryButtonHandler. A new handler object is built per event
     * with this presenter.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Toggle clicks are mapped to true so they reach the init methods as an invert request.
        // For icon changes, ChangeIconRocketHandler runs before navigation because onEach steps
        // run in order for each event.
        return arrayOf(
            session
                .ofType(BackEvent::class.java)
                .onEach { mNavigationInteractor.doBusinessLogic(it) },
            session
                .ofType(ToolBarBackClickEvent::class.java)
                .onEach { mNavigationInteractor.doBusinessLogic(it) },
            session
                .ofType(DownloadViaWiFiOnlyClickEvent::class.java)
                .map { true }
                .onEach { initDownloadViaWiFiOnly(it) },
            session
                .ofType(RemoveAllDownloadsClickEvent::class.java)
                .onEach { RemoveAllDownloadsHandler(this).invoke(it) },
            session
                .ofType(ForceHorizontalOrientationClickEvent::class.java)
                .map { true }
                .onEach { initForceHorizontalOrientation(it) },
            session
                .ofType(OnlyStereoSoundClickEvent::class.java)
                .map { true }
                .onEach { initOnlyStereoSound(it) },
            session
                .ofType(TargetStorageSelectionClickEvent::class.java)
                .onEach { TargetStorageSelectionHandler(this).invoke(it) },
            session
                .ofType(ShowProfilesOnStartClickEvent::class.java)
                .onEach { ShowProfilesOnStartHandler(this).invoke(it) },
            session
                .ofType(SetPincodeEvent::class.java)
                .map { it }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },
            session
                .ofType(EnablePincodeEvent::class.java)
                .map { it }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },
            session
                .ofType(ChangeIconClickEvent::class.java)
                .onEach { ChangeIconRocketHandler(this).invoke(it) }
                .onEach { mNavigationInteractor.doBusinessLogic(it) },
            // Each setting's click is reported as a primary button of the settings page, under
            // the key its flow gives the click.
            DownloadViaWiFiOnlyFlow(session.ofType(DownloadViaWiFiOnlyClickEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) },
            RemoveAllDownloadsFlow(session.ofType(RemoveAllDownloadsClickEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) },
            PortraitOrientationEventFlow(session.ofType(ForceHorizontalOrientationClickEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) },
            OnlyStereoSoundEventFlow(session.ofType(OnlyStereoSoundClickEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) },
            NotificationsSettingsEventFlow(session.ofType(NotificationsSettingsClickEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) }
                .onEach { NotificationsSettingsHandler(this).invoke(it) },
            ShowProfilesOnStartEventFlow(session.ofType(ShowProfilesOnStartClickEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) },
            SetPincodeEventFlow(session.ofType(SetPincodeEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) },
            SubscribeToScreenEventsFlow(session.ofType(EnablePincodeEvent::class.java))
                .onEach { PrimaryButtonHandler(this).invoke(it) },
        )
    }

    /**
     * Nothing is released on leave; the values are refreshed again by the next onEnter.
     */
    override fun onLeave() = Unit

    /**
     * These are the keys for both reads and writes; renaming one makes previously stored values
     * unreadable. The selected-icon key is a separate inline literal in onInited.
     */
    companion object {
        private const val PREF_DOWNLOADS_CONNECT_TYPE = "pref_downloads_connect_type"
        private const val PREF_PLAYER_FORCE_HORIZONTAL_ORIENTATION = "pref_player_force_horizontal_orientation"
        private const val PREF_PLAYER_ONLY_STEREO_SOUND = "pref_player_only_stereo_sound"
        private const val PREF_WHO_IS_WATCHING_ENABLED = "PREF_WHO_IS_WATCHING_ENABLED"
    }

}
