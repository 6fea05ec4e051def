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
import ru.valvonex.mapi.FlowUtils.startsWith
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
 * Presenter of the help screen. It publishes support, version and id states, and turns each tile
 * click into its action followed by a mRocketInteractor analytics call.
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
    internal val mNavigator: Navigator,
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
        val supportInfoFlow = mSupportInfoInteractor.supportInfoFlow
        fireUseCase(
            flow = SupportInfoStateFlow(supportInfoFlow).startsWith(SupportInfoState().apply {
                isLoading = true
                isPhoneVisible = true
            }),
            stateClazz = SupportInfoState::class.java
        )
        // UserDataState is rebuilt on every fromVersionFlow emission. A null token becomes an
        // empty string, so the state never holds null there.
        fireUseCase(
            flow = mRunner.fromVersionFlow().map {
                UserDataState(
                    appBuildConfiguration.buildVersion,
                    deviceId = mDeviceIdProvider.deviceId,
                    token = mDeviceIdProvider.token.orEmpty(),
                    apiVersionCode = resourceWrapper.getString(R.string.api_version_code),
                    uiKitVersion = resourceWrapper.getString(R.string.uikit_version)
                )
            },
            stateClazz = UserDataState::class.java
        )
    }

    /**
     * Ids, FAQ visibility and the log tile are fired once, after onEnter has started the support
     * and version use cases.
     */
    override fun onInited() {
        fireState(
            UserIdsState(
                mStrings.getString(R.string.user_id, mUserController.currentUserId.toString()),
                mStrings.getString(R.string.id, mDeviceIdProvider.getStoredVerimatrixToken().orEmpty()),
            )
        )
        // The FAQ tile is shown only when LanguageUtils.isTurkish() returns false.
        fireState(FaqState(!LanguageUtils.isTurkish()))
        mRunner.withVersion { versionInfo ->
            UserDataState(
                buildVersion = mAppBuildConfiguration.buildVersion,
                buildDate = versionInfo.date,
                deviceId = mDeviceIdProvider.deviceId,
                token = mDeviceIdProvider.token.orEmpty(),
                apiVersionCode = mAppBuildConfiguration.apiVersionCode,
                uiKitVersion = mAppBuildConfiguration.uikitVersion
            )
        }
        fireState(LogTileStateFactory.create(false, mStrings))
    }

    /**
     * Only the use case registered under LoadingState is cancelled here.
     */
    override fun onLeave() {
        cancelUseCase(LoadingState::class.java)
    }

    /**
     * In each chain the action runs first and the analytics call second. If the action throws,
     * onEach stops the chain and the analytics call is skipped. For support phones, only a
     * SupportInfo result from showSupportPhones goes on, so the cast after filter cannot fail; any
     * other result shows no message and sends no analytics. flatMapConcat over a one-item flow
     * yields exactly one phone per click.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) =
        arrayOf(
            session.ofType(FaqClickEvent::class.java)
                .onEach { fireUseCase(mNavigationInteractor.showFaq()) }
                .onEach { mRocketInteractor.clickHelpPage("faq") },
            session.ofType(TechnicalInfoClickEvent::class.java)
                .onEach { fireUseCase(mNavigationInteractor.showTechnicalInfo()) }
                .onEach { mRocketInteractor.clickHelpPage("technical-info") },
            session.ofType(ChatClickEvent::class.java)
                .onEach { fireUseCase(mZenvirenChatController.getZenvirenChatFlow(mContext)) }
                .onEach { mRocketInteractor.clickHelpChatButton() },
            session.ofType(SendLogClickEvent::class.java)
                .onEach { onSendLogClicked() }
                .onEach { mRocketInteractor.clickLogButton() },

            session.ofType(SupportPhonesClickEvent::class.java)
                .map { mNavigationInteractor.showSupportPhones() }
                .filter { it is SupportInfo }
                .map { it as SupportInfo }
                .flatMapConcat { supportInfo -> flowOf(supportInfo.phone) }
                .onEach { phone -> mUiKitInformerController.showMessage(phone) }
                .onEach { mRocketInteractor.clickHelpPhones("support") },

            session.ofType(ToolBarBackClickEvent::class.java).onEach { mNavigator.goBack() },
            session.ofType(BackEvent::class.java).onEach { mNavigator.goBack() },
            session.ofType(DeleteAccountClickEvent::class.java)
                .onEach { showDeleteAccountDialog() }
                .onEach { mRocketInteractor.clickHelpPage("delete-account") },

            )

    private fun onSendLogClicked() {
        fireUseCase(mLogHelpInteractor.makeLogArchiveAndSend())
    }

    /**
     * The dialog appears only when isDeletingAccountNeed() is true. The delete-account analytics
     * call in subscribeToScreenEvents runs either way.
     */
    private fun showDeleteAccountDialog() {
        val needShow = mLogHelpInteractor.isDeletingAccountNeed()
        if (needShow) {
            fireUseCase(flow = dialogsController.delete())
        }
    }

    companion object
}
