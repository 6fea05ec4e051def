package ru.valvonex.client.screensimpl.developeroptions

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.ChannelsRuntimeUpdater
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.developeroptions.factory.DeveloperModeStateFactory
import ru.valvonex.client.screensimpl.developeroptions.interactor.ClearDownloadsInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.SetUserSessionsInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.AbTestDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.EditTextDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.FeatureTogglesDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.FpsBenchmarkConfigDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.LogcatDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.QualitativeRestrictionTogglesDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.QuantitativeRestrictionsDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.ReplacementBaseApiUrlK8sDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.RestrictionTogglesDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SelectPlatformParameterDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SendLogsDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SendPushDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.SetUserSessionDialogInteractor
import ru.valvonex.client.screensimpl.developeroptions.interactor.dialogs.TestPullNotificationDialogInteractor
import ru.valvonex.models.screen.initdata.DeveloperOptionsInitData
import ru.valvonex.models.screen.state.developer.DeveloperOptionsState
import ru.valvonex.models.screen.state.developer.OptionState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.apprestarter.AppRestarter

@BasePresenterScope
class DeveloperOptionsScreenPresenter @Inject constructor(
    internal val setUserSessionsInteractor: SetUserSessionsInteractor,
    internal val clearDownloadsInteractor: ClearDownloadsInteractor,
    internal val featureTogglesDialogInteractor: FeatureTogglesDialogInteractor,
    internal val restrictionTogglesDialogInteractor: RestrictionTogglesDialogInteractor,
    internal val qualitativeRestrictionTogglesDialogInteractor: QualitativeRestrictionTogglesDialogInteractor,
    internal val abTestDialogInteractor: AbTestDialogInteractor,
    internal val selectPlatformParameterDialogInteractor: SelectPlatformParameterDialogInteractor,
    internal val setUserSessionDialogInteractor: SetUserSessionDialogInteractor,
    internal val editTextDialogInteractor: EditTextDialogInteractor,
    internal val testPullNotificationDialogInteractor: TestPullNotificationDialogInteractor,
    internal val logcatDialogInteractor: LogcatDialogInteractor,
    internal val replacementBaseApiUrlK8sDialogInteractor: ReplacementBaseApiUrlK8sDialogInteractor,
    internal val sendLogsDialogInteractor: SendLogsDialogInteractor,
    internal val quantitativeRestrictionsDialogInteractor: QuantitativeRestrictionsDialogInteractor,
    internal val sendPushDialogInteractor: SendPushDialogInteractor,
    internal val fpsBenchmarkConfigDialogInteractor: FpsBenchmarkConfigDialogInteractor,
    private val strings: StringResourceWrapper,
    internal val preferencesManager: PreferencesManager,
    internal val navigator: Navigator,
    internal val appRestarter: AppRestarter,
    internal val channelsRuntimeUpdater: ChannelsRuntimeUpdater,
    screenResultProvider: ScreenResultProvider,
    rocketInteractor: DeveloperOptionsRocketInteractor,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<DeveloperOptionsInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {
    // Read when the user goes back: if true, leaving the screen turns off channel runtime updates.
    // It is volatile so a write from another thread is visible to the back-press handler.
    @Volatile
    private var wereDeviceParamsEnabledAtLeastOnce = false

    // Registered once for each presenter instance, so requests from the sessions list open the set
    // or edit dialog for the named session.
    init {
        setUserSessionsInteractor.onShowSetUserSessionDialogRequest(
            block = { event -> setUserSessionDialogInteractor.onSetUserSessionClicked(event.userSessionName) }
        )
        setUserSessionsInteractor.onShowEditSessionDialogRequest(
            block = { event -> setUserSessionDialogInteractor.onEditUserSessionClicked(event.userSessionName) }
        )
    }

    // Builds a new map and list on every call, so no state is kept between refreshes. Options
    // appear in the order they are added: common first, then mobile, then other.
    internal suspend fun createDeveloperOptionsState(): DeveloperOptionsState {
        // Keyed by each option's preferenceKey, as the factory's enabled checks read it.
        val optionsMap = LinkedHashMap<Int, OptionState>()
        // The returned list is the one the next two factory calls append to; optionsMap is filled
        // alongside it.
        val options = DeveloperModeStateFactory.createCommonOptions(optionsMap, strings, preferencesManager)
        with(DeveloperModeStateFactory) {
            // Mobile and other options are appended to the list of common options
            options.createMobileOptions(optionsMap, strings, preferencesManager)
            // These lambdas open the same dialogs as the matching handlers for button clicks below.
            options.createOtherOptions(
                optionsMap,
                strings,
                preferencesManager,
                { testPullNotificationDialogInteractor.show() },
                { logcatDialogInteractor.show() }
            )
        }

        // The screen state holds a fixed array, so the list is converted once it is complete.
        return DeveloperOptionsState().apply {
            this.options = options.toTypedArray()
        }
    }

    // Rebuilt on every entry so the options show preference values changed since the last visit.
    override fun onEnter() {
        updateDeveloperOptionsState()
    }

    // Each entry is a separate flow, with one handler for each event type this screen reacts to.
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType(BackEvent::class.java)
            .onEach {
                // A forced restart takes priority over a normal exit; the back-press result reset
                // and the runtime-updates shutdown are skipped because the app is restarted
                // instead.
                if (appRestarter.isRestartForced) {
                    appRestarter.restartApp()
                } else {
                    resetScreenResultForBackPress()
                    if (wereDeviceParamsEnabledAtLeastOnce) {
                        channelsRuntimeUpdater.disableRuntimeUpdates()
                    }
                }
            },
        collector.ofType(AbtestDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                abTestDialogInteractor.onDialogConfirmed(it.abTestSelection)
            },
        collector.ofType(TogglesDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                // This event type does not say which dialog sent it, so all three toggle
                // interactors receive the same altered items in this order.
                featureTogglesDialogInteractor.onDialogConfirmed(it.alteredItems)
                restrictionTogglesDialogInteractor.onDialogConfirmed(it.alteredItems)
                qualitativeRestrictionTogglesDialogInteractor.onDialogConfirmed(it.alteredItems)
            },
        collector.ofType(TogglesDialogEvents.CheckedItemChangedEvent::class.java)
            .onEach {
                // Only the feature toggles dialog reacts to single item changes before it is
                // confirmed.
                featureTogglesDialogInteractor.onCheckedItemChanged(it.alteredItems)
            },
        collector.ofType(TogglesDialogEvents.ClearAllButtonClickedEvent::class.java)
            .onEach {
                // Only the restriction toggles dialog handles the clear-all button.
                restrictionTogglesDialogInteractor.onClearAllButtonClicked()
            },
        collector.ofType(TogglesDialogEvents.CheckAllForIsOnButtonClickedEvent::class.java)
            .onEach {
                // Only the restriction toggles dialog handles the check-all button.
                restrictionTogglesDialogInteractor.onCheckAllForIsOnButtonClicked()
            },
        collector.ofType(SingleSelectDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                selectPlatformParameterDialogInteractor.onSelectPlatformParameterClicked(
                    it.dialogId, it.selectedIndex
                )
            },
        collector.ofType(SingleSelectDialogEvents.DialogDismissedEvent::class.java)
            .onEach {
                // A dismissal caused by a selection already went through the confirmed handler.
                // Only other dismiss reasons reach the dismissed callback, so a confirmed choice
                // is never also treated as cancelled.
                if (it.reason != SingleSelectDialogDismissEvent.DialogDismissReason.SELECT) {
                    selectPlatformParameterDialogInteractor.onSelectPlatformParameterDismissed()
                }
            },
        collector.ofType(EditTextDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                editTextDialogInteractor.onDialogConfirmed(it.optionName, it.inputState, it.importance)
            },
        collector.ofType(EditTextDialogEvents.DialogDismissedEvent::class.java)
            .onEach {
                editTextDialogInteractor.onDialogDismissed(it.optionName)
            },
        collector.ofType(LogcatDialogEvents.DialogDismissedEvent::class.java)
            .onEach {
                logcatDialogInteractor.onDialogDismissed()
            },
        collector.ofType(LogcatDialogEvents.CopyToClipboardEvent::class.java)
            .onEach {
                logcatDialogInteractor.onCopyLogsToClipboardEvent()
            },
        collector.ofType(LogcatDialogEvents.RefreshLogsEvent::class.java)
            .onEach {
                // The refresh passes on the zip file function that came with the event.
                logcatDialogInteractor.onRefreshLogsEvent(it.getZipFileFunction)
            },
        collector.ofType(ReplacementBaseApiUrlK8sDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                replacementBaseApiUrlK8sDialogInteractor.onDialogConfirmed(it.userInput)
            },
        collector.ofType(ReplacementBaseApiUrlK8sDialogEvents.DialogDismissedEvent::class.java)
            .onEach {
                replacementBaseApiUrlK8sDialogInteractor.onDialogDismissed()
            },
        collector.ofType(SendLogsDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                sendLogsDialogInteractor.onDialogConfirmed(it.areLogsWithConfidentialData)
            },
        collector.ofType(SendLogsDialogEvents.DialogDismissedEvent::class.java)
            .onEach {
                sendLogsDialogInteractor.onDialogDismissed()
            },

        collector.ofType(QuantitativeRestrictionsDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                quantitativeRestrictionsDialogInteractor.onDialogConfirmed(it.alteredItems)
            },
        collector.ofType(QuantitativeRestrictionsDialogEvents.DialogDismissedEvent::class.java)
            .onEach {
                quantitativeRestrictionsDialogInteractor.onDialogDismissed()
            },
        collector.ofType(QuantitativeRestrictionsDialogEvents.EnabledQuantitativeRestrictionsClickedEvent::class.java)
            .onEach {
                quantitativeRestrictionsDialogInteractor.onEnableQuantitativeRestrictionsSwitched(it.enabled)
            },
        collector.ofType(QuantitativeRestrictionsDialogEvents.AddQuantitativeRestrictionsClickedEvent::class.java)
            .onEach {
                quantitativeRestrictionsDialogInteractor.onAddQuantitativeRestrictionClicked(it.uniqueKey)
            },
        collector.ofType(QuantitativeRestrictionsDialogEvents.ClearQuantitativeRestrictionsClickedEvent::class.java)
            .onEach {
                quantitativeRestrictionsDialogInteractor.onClearQuantitativeRestrictionsClicked()
            },
        collector.ofType(QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogConfirmedEvent::class.java)
            .onEach {
                quantitativeRestrictionsDialogInteractor.onSelectSingleRestrictionPartConfirmed(it.value)
            },
        collector.ofType(QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogDismissedEvent::class.java)
            .onEach {
                quantitativeRestrictionsDialogInteractor.onSelectSingleRestrictionPartDialogDismissed()
            },
        collector.ofType(SendPushDialogEvents.DialogConfirmedEvent::class.java)
            .onEach {
                sendPushDialogInteractor.onDialogConfirmed(it.alteredItems)
            },
        collector.ofType(SendPushDialogEvents.DialogDismissedEvent::class.java)
            .onEach {
                sendPushDialogInteractor.onDialogDismissed()
            },
        collector.ofType(SendPushDialogEvents.SaveSettingsRequestedEvent::class.java)
            .onEach {
                sendPushDialogInteractor.onSaveSettingsRequested(it.optionValues)
            },
        collector.ofType(DeveloperOptionsScreenEvents.ButtonOptionClickEvent::class.java)
            .onEach { event ->
                when (event.optionIdentifier) {
                    // The when has no else branch, so an unknown identifier is ignored.
                    SET_SESSION_ID_OPTION_IDENTIFIER -> {
                        setUserSessionsInteractor.showSetUserSessionDialog()
                    }
                    SET_FEATURE_TOGGLE_OPTION_IDENTIFIER -> {
                        featureTogglesDialogInteractor.showTogglesDialog()
                    }
                    ENABLE_RESTRICTION_TOGGLES -> {
                        restrictionTogglesDialogInteractor.showTogglesDialog()
                    }
                    SET_RESTRICTION_TOGGLES -> {
                        qualitativeRestrictionTogglesDialogInteractor.showTogglesDialog()
                    }
                    SELECT_AB_TEST_OPTION_IDENTIFIER -> {
                        abTestDialogInteractor.openAbtestDialog()
                    }
                    SET_SOCKET_PARAMS_OPTION_IDENTIFIER -> {
                        // The socket parameters dialog opens with changeable = true, so the values
                        // can be edited.
                        selectPlatformParameterDialogInteractor.onSetSocketParamsClicked(changeable = true)
                    }
                    DOWNLOAD_CONFIG_OPTION_IDENTIFIER -> {
                        selectPlatformParameterDialogInteractor.onDownloadConfigClicked()
                    }
                    TEST_PULL_NOTIFICATIONS_OPTION_IDENTIFIER -> {
                        testPullNotificationDialogInteractor.show()
                    }
                    CONNECT_SOCKET_OPTION_IDENTIFIER -> {
                        selectPlatformParameterDialogInteractor.onConnectSocketClicked()
                    }
                    CLEAR_DOWNLOADS_OPTION_IDENTIFIER -> {
                        // The event's zip file function is handed to the clear-downloads request.
                        clearDownloadsInteractor.onClearDownloadsRequest(event.getZipFileFunction)
                    }
                    RESET_ANALYTIC_ID_IDENTIFIER -> {
                        selectPlatformParameterDialogInteractor.onResetAnalyticIdClicked()
                    }
                    SEND_LOGS_OPTION_IDENTIFIER -> {
                        sendLogsDialogInteractor.onSendLogsRequested()
                    }
                    SEND_PUSH_OPTION_IDENTIFIER -> {
                        sendPushDialogInteractor.onSendPushRequested()
                    }
                }
            },
        collector.ofType(DeveloperOptionsScreenEvents.EditTextOptionClickEvent::class.java)
            .onEach { event ->
                when (event.identifier) {
                    // Only this edit-text option opens a dialog; other identifiers are ignored.
                    REPLACEMENT_BASE_API_URL_K8S_IDENTIFIER -> {
                        replacementBaseApiUrlK8sDialogInteractor.onShowDialogRequest()
                    }
                }
            },
        collector.ofType(DeveloperOptionsScreenEvents.CheckBoxOptionClickEvent::class.java)
            .onEach { event ->
                when (event.identifier) {
                    // The new checkbox value is saved to preferences right away. Other checkbox
                    // identifiers are ignored.
                    ENABLE_TRAILER_AUTOPLAY_IDENTIFIER -> {
                        preferencesManager.putBoolean(ENABLE_TRAILER_AUTOPLAY_KEY, event.value)
                    }
                }
            },
    )

    override fun onInited() = Unit
    // Always true, so the screen handles back itself through the BackEvent handler above.
    override fun consumeBackPress() = true
    override fun onLeave() = Unit

    // The state is built inside the flow, so createDeveloperOptionsState runs only when
    // tryFireUseCase collects it.
    fun updateDeveloperOptionsState() {
        tryFireUseCase(
            useCase = flow { emit(createDeveloperOptionsState()) }
        )
    }
}
