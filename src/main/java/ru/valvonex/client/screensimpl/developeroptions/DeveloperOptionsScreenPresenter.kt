/*
 * Presents the developer options screen: it builds the list of option states and routes the
 * screen's dialog and click events to small handler objects. The option list is built from
 * DeveloperModeStateFactory in three passes (common, mobile, other). All three passes share one
 * map keyed by preference key, so later options can read the state of earlier ones. onEnter and
 * updateDeveloperOptionsState rebuild that list through a one-shot flow. A volatile flag set while
 * building the device options is later read by the back-press handler. That handler decides
 * whether channel runtime updates are turned off before the option changes are applied.
 */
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
import ru.valvonex.client.utils.developer.DeveloperOption
import ru.valvonex.models.screen.initdata.DeveloperOptionsInitData
import ru.valvonex.models.screen.state.developer.CheckBoxOptionState
import ru.valvonex.models.screen.state.developer.DeveloperOptionsState
import ru.valvonex.models.screen.state.developer.OptionState
import ru.valvonex.preference.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.apprestarter.AppRestarter

/**
 * The interactors, managers and navigator are internal so that the separate handler classes built
 * in subscribeToScreenEvents can reach them through the presenter. The last three constructor
 * arguments, plus the navigator, go only to the base presenter.
 */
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
    internal val strings: StringResourceWrapper,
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
    // Set by the checkbox callback passed to createOtherOptions and read on a BackEvent, which may
    // run on different threads, so writes must be visible across them. This class only ever sets
    // it to true; nothing here resets it.
    @Volatile
    private var wereDeviceParamsEnabledAtLeastOnce = false

    // Registered once for each presenter instance, so requests from the sessions list open the set
    // (single-select) or edit (edit-text) dialog for the chosen session.
    init {
        // Index 0 is paired with the set-session request.
        setUserSessionsInteractor.onShowSetUserSessionDialogRequest(DeveloperOptionsScreenPresenterLambda2(this, 0))
        // Index 1 is paired with the edit-session request; both callbacks hold this presenter.
        setUserSessionsInteractor.onShowEditSessionDialogRequest(DeveloperOptionsScreenPresenterLambda2(this, 1))
    }

    // Builds the full list of option states on each call from the current preferences, rather than
    // reusing an earlier list. The device-override flag can become true during this build.
    internal suspend fun createDeveloperOptionsState(): DeveloperOptionsState {
        // Keyed by each option's preferenceKey, as the factory's enabled checks read it.
        val optionsMap = LinkedHashMap<Int, OptionState>()
        // The returned list is mutable, and the next two factory calls append to it in place, so
        // its order is common, then mobile, then other.
        val options = DeveloperModeStateFactory.createCommonOptions(optionsMap, strings, preferencesManager)
        // If the DEVICE_OVERRIDE_ENABLE entry is missing or is not a CheckBoxOptionState, the safe
        // cast yields null and null == true is false, so the device fields count as hidden. The
        // lookup runs each time the lambda is called, so it sees the map as filled at that moment.
        with(DeveloperModeStateFactory) {
            // Mobile and other options are appended to the list of common options
            options.createMobileOptions(optionsMap, strings, preferencesManager)
            // The device fields are shown while the device override is on; turning it on is
            // remembered for the back press.
            options.createOtherOptions(
                optionsMap,
                strings,
                preferencesManager,
                {
                    (optionsMap[DeveloperOption.DEVICE_OVERRIDE_ENABLE.preferenceKey] as? CheckBoxOptionState)
                        ?.isChecked == true
                },
                { state -> if (state.isChecked) wereDeviceParamsEnabledAtLeastOnce = true }
            )
        }

        // The options become an array in list order, so the screen shows them in the same common,
        // mobile, other sequence.
        return DeveloperOptionsState().apply {
            // Replaces whatever options array the new state started with.
            this.options = options.toTypedArray()
        }
    }

    // Each entry to the screen rebuilds the options, so values changed elsewhere in preferences
    // show up.
    override fun onEnter() {
        updateDeveloperOptionsState()
    }

    // Each entry narrows the shared event stream to one event class and runs its handler in
    // onEach. Most handlers are new objects made per event with this presenter, so they hold no
    // state between events. The order of entries only groups events by dialog; each class has
    // exactly one subscription.
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType(BackEvent::class.java)
            .onEach {
                // This check runs before the change-applying handler. The runtime updates are
                // therefore off before the app restarts or the screen closes, but only if the
                // device override was turned on at some point in this presenter's life.
                if (wereDeviceParamsEnabledAtLeastOnce) {
                    // Skipped when the device override was never turned on, so a plain back press
                    // leaves channel runtime updates as they were.
                    channelsRuntimeUpdater.disableRuntimeUpdates()
                }
                // Applies the option changes, then restarts the app or closes the screen.
                DeveloperOptionsScreenPresenterSubscribeToScreenEvents1(this)(it)
            },
        collector.ofType(AbtestDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { SubscribeToScreenEvents2(this)(it) },
        collector.ofType(TogglesDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { DialogConfirmedHandler(this).handle(it) },
        collector.ofType(TogglesDialogEvents.CheckedItemChangedEvent::class.java)
            .onEach { CheckedItemChangedHandler(this).handle(it) },
        collector.ofType(TogglesDialogEvents.ClearAllButtonClickedEvent::class.java)
            .onEach { ClearAllButtonClickedHandler(this).handle(it) },
        collector.ofType(TogglesDialogEvents.CheckAllForIsOnButtonClickedEvent::class.java)
            .onEach { handleCheckAllForIsOnButtonClicked(it) },
        collector.ofType(SingleSelectDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { handleDialogConfirmed(it) },
        collector.ofType(SingleSelectDialogEvents.DialogDismissedEvent::class.java)
            .onEach { handleDialogDismissed(it) },
        collector.ofType(EditTextDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { DialogConfirmedEventHandler(this)(it) },
        collector.ofType(EditTextDialogEvents.DialogDismissedEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents10(this)(it) },
        collector.ofType(LogcatDialogEvents.DialogDismissedEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents11(this)(it) },
        collector.ofType(LogcatDialogEvents.CopyToClipboardEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents12(this)(it) },
        collector.ofType(LogcatDialogEvents.RefreshLogsEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents13(this)(it) },
        collector.ofType(ReplacementBaseApiUrlK8sDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { onReplacementBaseApiUrlK8sDialogConfirmed(it) },
        collector.ofType(ReplacementBaseApiUrlK8sDialogEvents.DialogDismissedEvent::class.java)
            .onEach { onReplacementBaseApiUrlK8sDialogDismissed(it) },
        collector.ofType(SendLogsDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { onSendLogsDialogConfirmed(it) },
        collector.ofType(SendLogsDialogEvents.DialogDismissedEvent::class.java)
            .onEach { onSendLogsDialogDismissed(it) },
        collector.ofType(QuantitativeRestrictionsDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { SubscribeToScreenEvents18(this)(it) },
        collector.ofType(QuantitativeRestrictionsDialogEvents.DialogDismissedEvent::class.java)
            .onEach { SubscribeToScreenEvents19(this)(it) },
        collector.ofType(QuantitativeRestrictionsDialogEvents.EnabledQuantitativeRestrictionsClickedEvent::class.java)
            .onEach { SubscribeToScreenEvents20(this)(it) },
        collector.ofType(QuantitativeRestrictionsDialogEvents.AddQuantitativeRestrictionsClickedEvent::class.java)
            .onEach { SubscribeToScreenEvents21(this)(it) },
        collector.ofType(QuantitativeRestrictionsDialogEvents.ClearQuantitativeRestrictionsClickedEvent::class.java)
            .onEach { SubscribeToScreenEvents22(this)(it) },
        collector.ofType(QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogConfirmedEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents23(this)(it) },
        collector.ofType(QuantitativeRestrictionsDialogEvents.AddRestrictionPart.DialogDismissedEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents24(this)(it) },
        collector.ofType(SendPushDialogEvents.DialogConfirmedEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents25(this)(it) },
        collector.ofType(SendPushDialogEvents.DialogDismissedEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents26(this)(it) },
        collector.ofType(SendPushDialogEvents.SaveSettingsRequestedEvent::class.java)
            .onEach { DeveloperOptionsScreenPresenterSubscribeToScreenEvents27(this)(it) },
        collector.ofType(DeveloperOptionsScreenEvents.ButtonOptionClickEvent::class.java)
            .onEach { ButtonOptionClickHandler(this).handle(it) },
        collector.ofType(DeveloperOptionsScreenEvents.EditTextOptionClickEvent::class.java)
            .onEach { EditTextOptionClickedHandler(this).handle(it) },
        collector.ofType(DeveloperOptionsScreenEvents.CheckBoxOptionClickEvent::class.java)
            .onEach { CheckBoxOptionClickHandler(this).handle(it) },
    )

    // Nothing extra is needed once inited, because the state is built in onEnter.
    override fun onInited() = Unit
    // Returning true reports the back press as handled here. Leaving the screen is done by the
    // BackEvent subscription above.
    override fun consumeBackPress() = true
    // No cleanup on leave: the flag and the registered session callbacks stay with the presenter
    // instance.
    override fun onLeave() = Unit

    // Called by onEnter. It is public, so other code can force a rebuild after an option changes.
    fun updateDeveloperOptionsState() {
        // The flow is cold, so createDeveloperOptionsState runs only when tryFireUseCase collects
        // it, and it emits exactly one state per call.
        tryFireUseCase(
            useCase = flow { emit(createDeveloperOptionsState()) }
        )
    }
}
