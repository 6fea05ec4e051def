/*
 * Drives the help screen by turning support info, version info, stored ids and screen events into
 * states and navigation. onEnter starts two long-running use cases, each keyed by the state class
 * it fires, and onInited then fires one-off states for the ids, FAQ visibility and log tile.
 * Screen events are split by type, and each one goes to small handler and reporter classes built
 * around this presenter. onLeave stops only the use case keyed by LoadingState.
 */
package ru.valvonex.client.screensimpl.help

import ru.valvonex.client.R

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.help.event.ChatClickEvent
import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.client.screensimpl.help.event.FaqClickEvent
import ru.valvonex.client.screensimpl.help.event.SendLogClickEvent
import ru.valvonex.client.screensimpl.help.event.SupportPhonesClickEvent
import ru.valvonex.client.screensimpl.help.event.TechnicalInfoClickEvent
import ru.valvonex.client.screensimpl.help.factory.LogTileStateFactory
import ru.valvonex.client.screensimpl.help.interactor.HelpNavigationInteractor
import ru.valvonex.client.screensimpl.help.interactor.HelpRocketInteractor
import ru.valvonex.client.screensimpl.help.interactor.LogHelpInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.initdata.HelpScreenInitData
import ru.valvonex.models.screen.state.FaqState
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.UserDataState
import ru.valvonex.models.screen.state.UserIdsState
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.StringResourceWrapper

/**
 * The internal members can be reached from anywhere in the same module, including the handler
 * classes that receive this presenter.
 */
@BasePresenterScope
class HelpScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    internal val mContext: Context,
    internal val mDeviceIdProvider: DeviceIdProvider,
    internal val mLogHelpInteractor: LogHelpInteractor,
    private val mUiKitInformerController: UiKitInformerController,
    mNavigator: Navigator,
    internal val mNavigationInteractor: HelpNavigationInteractor,
    internal val mZenvirenChatController: ZenvirenChatController,
    internal val mRocketInteractor: HelpRocketInteractor,
    private val mRunner: VersionInfoProvider.Runner,
    internal val mStrings: StringResourceWrapper,
    internal val mSupportInfoInteractor: SupportInfoInteractor,
    internal val mUserController: UserController,
    private val dialogsController: DialogsController,
    private val appBuildConfiguration: AppBuildConfiguration,
    internal val resourceWrapper: StringResourceWrapper,
) : BaseCoroutineScreenPresenter<HelpScreenInitData>(
    screenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    mNavigator
) {

    public override fun onEnter() {
        // Support info arrives as a stream with nulls dropped. Each element becomes a
        // SupportInfoState, and the stream is prefixed with a placeholder state, so the screen has
        // content before the first real value.
        fireUseCase(
            FlowUtils.startsWith(
                SupportInfoStateFlow(mSupportInfoInteractor.getSupportInfoFlow().filterNotNull()),
                SupportInfoState().apply {
                    // The placeholder shows loading with the phone tile visible, until
                    // SupportInfoStateFactory builds a state from real info.
                    isLoading = true
                    isPhoneVisible = true
                }
            ),
            SupportInfoState::class.java
        )
        // UserDataState is rebuilt on every fromVersionFlow emission.
        fireUseCase(OnEnterMapFlow(mRunner.fromVersionFlow(), this), UserDataState::class.java)
    }

    /**
     * Ids, FAQ visibility, the chat tile and the log tile are fired once, after onEnter has
     * started the support and version use cases.
     */
    override fun onInited() {
        // Fired once per init, so the ids shown do not change while the screen stays open.
        fireState(
            UserIdsState().apply {
                // The user id is formatted with toString into R.string.user_id, and a null id
                // would appear as the text "null".
                iviId = mStrings.getString(R.string.user_id, mUserController.currentUserId.toString())
                // When no Verimatrix token is stored, orEmpty passes an empty string to
                // R.string.id instead of null.
                verimatrixId = mStrings.getString(R.string.id, mDeviceIdProvider.getStoredVerimatrixToken().orEmpty())
            }
        )
        // The FAQ tile is shown only when the app language is not Turkish.
        fireState(FaqState(!LanguageUtils.isTurkish))
        // The version runner gets a handler wrapping this presenter, and it decides when that
        // handler runs.
        mRunner.withVersion(OnInitedHandler(this))
        // The log tile starts from the state LogTileStateFactory builds when its flag is false.
        fireState(LogTileStateFactory.create(false, mStrings))
    }

    override fun onLeave() {
        // The SupportInfoState and UserDataState use cases started in onEnter are not cancelled
        // here.
        cancelUseCase(LoadingState::class.java)
    }

    /**
     * Each tile click runs its action first and its Rocket click second, through the handler
     * classes beside this presenter. Support phones open only when the support info has phones.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType(FaqClickEvent::class.java)
                .onEach { FaqClickNavigationHandler(this).handle(it) }
                .onEach { FaqRocketReporter(this).report(it) },
            session.ofType(TechnicalInfoClickEvent::class.java)
                .onEach { HelpScreenPresenterSubscribeToScreenEvents3(this).invoke(it) }
                .onEach { HelpScreenPresenterSubscribeToScreenEvents4(this).invoke(it) },
            session.ofType(ChatClickEvent::class.java)
                .onEach { HelpScreenPresenterSubscribeToScreenEvents5(this).invoke(it) }
                .onEach { HelpScreenPresenterSubscribeToScreenEvents6(this).invoke(it) },
            session.ofType(SendLogClickEvent::class.java)
                .onEach { HelpScreenPresenterSubscribeToScreenEvents7(this).invoke(it) }
                .onEach { HelpScreenPresenterSubscribeToScreenEvents8(this).invoke(it) },
            SupportInfoFlow(SupportInfoPresentFilterFlow(SupportPhonesMapFlow(session.ofType(SupportPhonesClickEvent::class.java), this)))
                .flatMapConcat { SupportPhonesFlowProvider().provide(it) }
                .onEach { OpenSupportPhonesNavigationHandler(this).handle(it) }
                .onEach { CallInRocketReporter(this).report(it) },
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach { ToolBarBackNavigationHandler(this).handle(it) },
            session.ofType(BackEvent::class.java)
                .onEach { BackNavigationHandler(this).handle(it) },
            session.ofType(DeleteAccountClickEvent::class.java)
                .onEach { DeleteAccountNavigationHandler(this).handle(it) }
                .onEach { DeleteAccountRocketReporter(this).report(it) },
        )

    companion object
}
