/*
 * Runs a chat-style screen whose steps come from a chat state machine. onInited builds one
 * ChatContextData from the init data and shares it with the interactors. It then sets up the
 * Rocket page impression for the current scenario and starts the setup use case. Every use case
 * result goes through fire(), which lets scenario functions swap the stream for another scenario
 * and records a successful auth as the screen result. transformToScreenState then turns each
 * answer into a sequence of growing ChatScreenState batches. Three pieces of state are shared
 * across the methods: mChatContextData, mChatScreenState (the last list shown) and
 * mCurrentStateSubject (the latest state machine state). subscribeToScreenEvents combines the
 * flows of the per-scenario event providers with its own handlers for back, close, auth, SMS and
 * purchase-option clicks.
 */
package ru.valvonex.client.screensimpl.chat

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.io.Serializable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.SberPayController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NotificationsController
import ru.valvonex.client.appcore.entity.SmsRetrieverController
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PurchaseOptionClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.CertificateActivation
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.PaymentContent
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType.PaymentSubscription
import ru.valvonex.client.screensimpl.chat.events.AnimationEndEvent
import ru.valvonex.client.screensimpl.chat.events.ChatCloseEvent
import ru.valvonex.client.screensimpl.chat.events.ChatCloseInformerEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthErrorHandlerInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEnablePincodeInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetupFsmInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatSmsRetrieverInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginAfterAuthInteractor
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChangeAuthDataErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatMoveToPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatPaymentErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileAdvancedInputNameInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileCreateErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.ProfileEditNameErrorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAddCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.ChatCurrentUiElement
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketBackInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChangeCardInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketChatInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCurrentChatStateInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatActivateCertificateScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatAuthScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatChangeAuthDataScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCodeLoginScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileAdvancedScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatCreateProfileScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatDeleteAccountScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatEditProfileNameScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentContentScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatPaymentSubscriptionScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatResultScreenEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.ChatSetPincodeEventsProvider
import ru.valvonex.client.screensimpl.chat.screeneventsproviders.SwitchToSmsEventNotAuthViaPhoneFilter
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatRemoveErrorInformerState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.ChatShowErrorInformerState
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.FlowUtils.throttleFirst
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.exception.CaptchaException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.exception.ChatAuthException
import ru.valvonex.modelrepository.exception.ChatChangeAuthDataException
import ru.valvonex.modelrepository.exception.ChatCodeLoginException
import ru.valvonex.modelrepository.exception.ChatConfirmEmailException
import ru.valvonex.modelrepository.exception.ChatDeleteAccountException
import ru.valvonex.modelrepository.exception.ChatPincodeException
import ru.valvonex.modelrepository.exception.ChatSocialAuthException
import ru.valvonex.modelrepository.exception.ProfilesCreateException
import ru.valvonex.modelrepository.exception.ProfilesEditNameException
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.modelrepository.exception.PurchaseOptionsException
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.billing.PsMethod
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.ProfileOnBoardingScreenInitData

/**
 * The presenter is constructor-injected within BasePresenterScope. mRocketChatInteractor is also
 * passed to the base presenter, so that same instance serves both the base class and the Rocket
 * page lookups below.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class ChatPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,

    val mChatToolbarStateInteractor: ChatToolbarStateInteractor,
    val mConnectionController: ConnectionController,
    val mResourceWrapper: ResourcesWrapper,
    val mUserController: UserController,
    val mUserSettings: UserSettings,
    val mChatNavigatorInteractor: ChatNavigatorInteractor,
    val mChatAuthContextMessageInteractor: ChatAuthContextMessageInteractor,
    val mChatAuthErrorHandlerInteractor: ChatAuthErrorHandlerInteractor,
    val mChatSetupFsmInteractor: ChatSetupFsmInteractor,
    val mChatEventInteractor: ChatEventInteractor,
    val mChatActivateCertificateInteractor: ChatCertificateActivationInteractor,
    val mRocketChatInteractor: RocketChatInteractor,
    val mRocketAuthInteractor: RocketAuthInteractor,
    val mRocketCodeLoginInteractor: RocketCodeLoginInteractor,
    val mRocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val mRocketPaymentInteractor: RocketPaymentInteractor,
    val mRocketAddCardInteractor: RocketAddCardInteractor,
    val mRocketChangeCardInteractor: RocketChangeCardInteractor,
    val mRocketProfilesInteractor: RocketProfilesInteractor,
    val mRocketActivateCertificateInteractor: RocketCertificateActivationInteractor,
    val mRocketBackInteractor: RocketBackInteractor,
    val mChatAuthScreenEventsProvider: ChatAuthScreenEventsProvider,
    val mChatLoginCodeLoginScreenEventsProvider: ChatCodeLoginScreenEventsProvider,
    val mChatPaymentContentScreenEventsProvider: ChatPaymentContentScreenEventsProvider,
    val mChatPaymentSubscriptionScreenEventsProvider: ChatPaymentSubscriptionScreenEventsProvider,
    val mChatResultScreenEventsProvider: ChatResultScreenEventsProvider,
    val mChatSetPincodeEventsProvider: ChatSetPincodeEventsProvider,
    val mChatPaymentErrorInteractor: ChatPaymentErrorInteractor,
    val mChatActivateCertificateScreenEventsProvider: ChatActivateCertificateScreenEventsProvider,
    val mChatCreateProfileScreenEventsProvider: ChatCreateProfileScreenEventsProvider,
    val mChatEditProfileNameScreenEventsProvider: ChatEditProfileNameScreenEventsProvider,
    val mChatCreateProfileAdvancedScreenEventsProvider: ChatCreateProfileAdvancedScreenEventsProvider,
    val mChatMoveToPaymentSubscriptionInteractor: ChatMoveToPaymentSubscriptionInteractor,
    val mChatMoveToPaymentContentInteractor: ChatMoveToPaymentContentInteractor,
    val mProfileCreateErrorInteractor: ProfileCreateErrorInteractor,
    val mProfileEditNameErrorInteractor: ProfileEditNameErrorInteractor,
    val mProfileAdvancedInputNameInteractor: ProfileAdvancedInputNameInteractor,
    val mChatEnablePincodeInteractor: ChatEnablePincodeInteractor,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mChatRecyclerBatchGenerator: ChatRecyclerBatchGenerator,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mWhoAmIProvider: VersionInfoProvider.WhoAmIRunner,
    val mChatCodeLoginErrorInteractor: ChatCodeLoginErrorInteractor,
    val mChangeAuthDataErrorInteractor: ChangeAuthDataErrorInteractor,
    val mChatCodeLoginAfterAuthInteractor: ChatCodeLoginAfterAuthInteractor,
    val mNotificationsController: NotificationsController,
    val mRocketCurrentChatStateInteractor: RocketCurrentChatStateInteractor,
    val mChatSmsRetrieverInteractor: ChatSmsRetrieverInteractor,
    val mSmsRetrieverController: SmsRetrieverController,
    val mChatChangeAuthDataScreenEventsProvider: ChatChangeAuthDataScreenEventsProvider,
    val mChatDeleteAccountScreenEventsProvider: ChatDeleteAccountScreenEventsProvider,
    val mChatDeleteAccountErrorInteractor: ChatDeleteAccountErrorInteractor,
    val mBillingRepository: BillingRepository,
    val mSubscriptionController: SubscriptionController,
    val mSberPayController: SberPayController,
    val mTimeProvider: TimeProvider,

    //common error handler
    presenterErrorHandler: PresenterErrorHandler,

    //navigator
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<ChatInitData>(
    screenResultProvider,
    mRocketChatInteractor,
    presenterErrorHandler,
    navigator,
) {
    // This is lateinit and is assigned only in onInited. consumeBackPress, onEnter,
    // subscribeToScreenEvents and setupRocketPaymentInteractor read it directly, so they throw if
    // they run before onInited. The same instance is stored in mChatContextDataInteractor and
    // mRocketCurrentChatStateInteractor. As a result, a flag changed here, such as
    // isCreateProfileFinished, is seen by all three.
    lateinit var mChatContextData: ChatContextData
    // Holds the last ChatScreenState emitted by transformToScreenState, and stays null until the
    // first batch. It is the baseline for the next diff, it is re-fired by onEnter after a Google
    // Play payment, and findItemIndexByUid searches it.
    var mChatScreenState: ChatScreenState? = null
    // Used only by showErrorInformer, which posts a NoDataToShowEvent to it when there is no
    // network.
    val mAppStatesGraph = baseScreenDependencies.mAppStatesGraph

    /**
     * Повторял состояние [ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository]
     */
    val mCurrentStateSubject = BehaviorSubject.create<State>()

    // Reads the BehaviorSubject's latest value without subscribing. It is null until
    // transformToScreenState has pushed the first non-null answer.
    val currentState: State?
        get() = mCurrentStateSubject.value

    // These assignments run when the presenter is constructed, before onInited. The toolbar
    // interactor therefore already knows the auth status and the certificate provider when the
    // first toolbar state is built.
    init {
        // устанавливаем наличие авторизации, когда создается presenter
        mChatToolbarStateInteractor.alreadyAuth = mUserController.isCurrentUserIvi
        mChatToolbarStateInteractor.chatActivateCertificateScreenEventsProvider = mChatActivateCertificateScreenEventsProvider

        // Each exception type is handled by its branch of ChatPresenterErrorHandler.
        registerErrorHandler(ChatSocialAuthException::class.java, ChatPresenterErrorHandler(this, 0))
        // The integer passed with this is the only thing that tells the handlers apart. The twelve
        // registrations use indexes 0 to 11 with no gaps, so a new exception type needs its own
        // index and a matching branch.
        registerErrorHandler(ChatConfirmEmailException::class.java, ChatPresenterErrorHandler(this, 1))
        registerErrorHandler(ChatAuthException::class.java, ChatPresenterErrorHandler(this, 2))
        registerErrorHandler(PurchaseException::class.java, ChatPresenterErrorHandler(this, 3))
        registerErrorHandler(ProfilesCreateException::class.java, ChatPresenterErrorHandler(this, 4))
        registerErrorHandler(ProfilesEditNameException::class.java, ChatPresenterErrorHandler(this, 5))
        registerErrorHandler(PurchaseOptionsException::class.java, ChatPresenterErrorHandler(this, 6))
        registerErrorHandler(ChatCodeLoginException::class.java, ChatPresenterErrorHandler(this, 7))
        registerErrorHandler(ChatChangeAuthDataException::class.java, ChatPresenterErrorHandler(this, 8))
        registerErrorHandler(CaptchaException::class.java, ChatPresenterErrorHandler(this, 9))
        registerErrorHandler(ChatPincodeException::class.java, ChatPresenterErrorHandler(this, 10))
        registerErrorHandler(ChatDeleteAccountException::class.java, ChatPresenterErrorHandler(this, 11))
    }

    // If there is no init data, no popup is requested.
    override fun needToShowPopupIfNoConnection(): Boolean =
        initData?.needToShowPopupIfNoConnection ?: false

    // Returning true means the back press was handled here and the screen stays under this
    // presenter's control. The checks run in a fixed order: certificate scenario, then parental
    // gate, then the post-purchase states.
    override fun consumeBackPress(): Boolean {

        // если чат открыт для получения сертификата, то координатор не должен закрывать чат по back
        if (mChatContextData.currentScenario is CertificateActivation) {
            // Nothing is done and true is returned, so back is swallowed and the chat stays open
            // for the whole certificate scenario.
            return true
        }
        // обработка back если открыт родительский гейт
        if (initData.isWithParentalGate) {
            // The back press is reported to Rocket with the current page before the close, because
            // after the close the page may no longer describe what was on screen.
            mRocketBackInteractor.backButton(mRocketChatInteractor.provideRocketPage())
            mChatNavigatorInteractor.close()
            return true
        }
        // после покупки контента
        when (currentState) {
            // In these two states, back closes the chat together with the previous screen only
            // when that screen is the purchase options. In every other case the code falls through
            // to return false.
            State.PAYMENT_CONTENT_SUCCESSFUL,
            State.CONTENT_ALREADY_BOUGHT,
                -> {
                mChatNavigatorInteractor.apply {
                    if (mNavigator.isPreviousFragmentPurchaseOptions()) {
                        closeWithPrevious()
                        return true
                    }
                }
            }

            else -> {}
        }
        // иначе закрываем экран
        return false
    }

    // The order matters. The context data must exist before mRocketCurrentChatStateInteractor
    // receives it, before the Rocket page setup reads the scenario, and before the setup use case
    // starts.
    override fun onInited() {
        // ChatContextData is built from initData and the same object is stored in the interactor.
        // It is not a copy, so later changes made by either side are shared.
        mChatContextData = mChatContextDataInteractor.let {
            ChatContextData(initData).apply {
                // сохраняем контекст чата в интеракторе
                it.mChatContextData = this
            }
        }

        // The Int argument of the callback is ignored and only the VersionInfo is used.
        mVersionInfoProvider.withVersion { _: Int, versionInfo: VersionInfo -> setVersion(versionInfo) }

        mRocketCurrentChatStateInteractor.mChatContextData = mChatContextData
        // This sets up the page impression before fireInitUseCase, so the first state the setup
        // produces is reported against an already prepared page.
        setupRocketPaymentInteractor()
        fireInitUseCase()
    }

    // The impression is sent on every entry, including a return from another screen, not only the
    // first one.
    override fun onEnter() {
        mRocketCurrentChatStateInteractor.sendImpression()
        // обновляем состояние, если вернулись после оплаты через Google Play
        if ((currentState == State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY
                    || currentState == State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY)
        ) {
            // The last built state is re-emitted unchanged under the ChatScreenState key. If no
            // state has been built yet, nothing is fired.
            val chatScreenState = mChatScreenState
            if (chatScreenState != null) {
                val flow = flowOf(chatScreenState)
                fireUseCase(flow, ChatScreenState::class.java)
            }
        }
        // если создание профиля завершено, сообщаем о сохранении настроек профиля
        val storedProfileData = mChatContextData.storedProfileData
        if (mChatContextData.isCreateProfileFinished
            && storedProfileData != null
        ) {
            // The flag is cleared before firing, so the next onEnter does not report the saved
            // profile settings a second time.
            mChatContextData.isCreateProfileFinished = false
            fire(
                useCase = mChatCreateProfileAdvancedScreenEventsProvider.fireProfileSettingsSaved(
                    storedProfileData
                ),
                useCaseKey = ChatStateMachineAnswer::class.java,
            )
        }
    }

    // The informer is removed with the same tag that showErrorInformer uses. Stopping the SMS
    // retriever here matches the stop done when the chat is closed.
    override fun onLeave() {
        fireState(ChatRemoveErrorInformerState(DEFAULT_INFORMER_TAG))
        mSmsRetrieverController.stopSmsRetrieving()
    }

    // Builds one array of flows to be collected for the session. The provider arrays come first
    // and the presenter's own handlers are appended at the end. Every provider receives this
    // presenter and the same collector session.
    override fun subscribeToScreenEvents(
        dataHolder: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // общая подписка для авторизации, входа по коду и активации сертификата
        val itemStateEvents: Array<Flow<*>> =
            mChatAuthScreenEventsProvider.getScreenEvents(
                chatPresenter = this,
                data = mChatContextData,
                collector = dataHolder,
            ) + mChatLoginCodeLoginScreenEventsProvider.getScreenEvents(
                presenter = this,
                collector = dataHolder,
            ) + mChatActivateCertificateScreenEventsProvider.getScreenEvents(
                presenter = this,
                session = dataHolder,
            )

        // подписка по сценариям для покупки контента и подписки
        val paymentScreenEvents: Array<Flow<*>> = mChatContextData.currentScenario.let {
            // Only a content or subscription payment scenario contributes payment events. Every
            // other scenario adds an empty array.
            when (it) {
                is PaymentContent -> {
                    return@let mChatPaymentContentScreenEventsProvider.getScreenEvents(
                        presenter = this,
                        scenarioType = it,
                        collectorSession = dataHolder,
                    )
                }

                is PaymentSubscription -> {
                    return@let mChatPaymentSubscriptionScreenEventsProvider.getScreenEvents(
                        chatPresenter = this,
                        params = it,
                        collector = dataHolder,
                    )
                }

                else -> emptyArray()
            }
        }

        // подписка для чат-экрана с результатом выполнения
        val resultScreenEvents = mChatResultScreenEventsProvider.getScreenEvents(
            presenter = this,
            data = mChatContextData,
            session = dataHolder,
        )

        // подписка для создания профиля
        val createProfileScreenEvents = mChatCreateProfileScreenEventsProvider.getScreenEvents(
            presenter = this,
            data = mChatContextData,
            session = dataHolder,
        )

        // подписка на обновление ника профиля
        val editNickProfileScreenEvents = mChatEditProfileNameScreenEventsProvider
            .getScreenEvents(this, mChatContextData, dataHolder)

        // подписка на расширенное создание профиля
        val createProfileAdvancedScreenEvents = mChatCreateProfileAdvancedScreenEventsProvider
            .getScreenEvents(this, mChatContextData, dataHolder)

        // подписка на установку пинкода
        val setPinCodeScreenEvents = mChatSetPincodeEventsProvider
            .getScreenEvents(this, mChatContextData, dataHolder)

        // подписка на смену email или телефона
        val changeAuthDataEvents = mChatChangeAuthDataScreenEventsProvider.getScreenEvents(
            storedChatPresenter = this,
            chatContextData = mChatContextData,
            collectorSession = dataHolder,
        )

        // подписка на удаление аккаунта
        val deleteAccountEvents = mChatDeleteAccountScreenEventsProvider.getScreenEvents(this, mChatContextData, dataHolder)

        // клик "назад" в чате
        val closeChatAndPreviousScreenAction = dataHolder
            .ofType(ChatEvents.BackClickEvent::class.java)
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                // Repeated back clicks within DEFAULT_THROTTLE_TIME are dropped, so the tapped
                // message's step is reopened only once.
                handleBackClick(it)
            }

        // хендлим команду крестика
        val closeChatInformerCloseClickAction = dataHolder
            .ofType(ChatCloseInformerEvent::class.java)
            .onEach {
                // The close button on the informer removes the informer with the default tag,
                // which is the only tag showErrorInformer uses.
                fireState(ChatRemoveErrorInformerState(DEFAULT_INFORMER_TAG))
            }

        // обработчик команды закрытия чат-экрана и приостановки СМС ритривера
        val handleBackAction = dataHolder
            .ofType(ChatEvents.CloseChat::class.java)
            .onEach {
                // Navigation happens first and the SMS retriever is stopped afterwards, each time
                // a CloseChat event arrives.
                navigateOnCloseChat(it)
                mSmsRetrieverController.stopSmsRetrieving()
            }

        // обрабатываем действие клик по кнопке авторизации
        val goToAuthAction = dataHolder
            .ofType(ChatEvents.GoToAuth::class.java)
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                // Because of throttleFirst, a double tap within DEFAULT_THROTTLE_TIME (1000 ms)
                // requests auth only once.
                requestGoToAuth(it)
            }

        // команда "Назад" с тулбара
        val backClickAction = dataHolder
            .ofType(ToolBarBackClickEvent::class.java)
            .onEach {
                // The toolbar back button goes through handleToolBarBackClick, unlike the system
                // BackEvent, which closes the chat directly.
                handleToolBarBackClick(it)
            }

        // закрытие чата
        val closeAction = dataHolder
            .ofType(ChatCloseEvent::class.java)
            .onEach {
                // A ChatCloseEvent is passed unchanged to handleChatClose.
                handleChatClose(it)
            }

        // окончание анимации чата
        val onChatAnimationEnd = dataHolder
            .ofType(AnimationEndEvent::class.java)
            .onEach { }

        // переключение на вход по СМС
        // While the code goes to the phone, ChatAuthScreenEventsProvider handles the switch.
        val switchToSmsEvent = SwitchToSmsEventNotAuthViaPhoneFilter(
            dataHolder.ofType(ChatEvents.SwitchToSmsEvent::class.java),
            this,
        )
            .onEach {
                // The logout-and-clear use case is keyed by State.AUTH_VIA_PHONE, and its answers
                // still pass through fire's scenario chain and transformToScreenState.
                fire(
                    useCase = mChatCodeLoginAfterAuthInteractor.doLogOutFromAuthAndClearEmailOrPhone(),
                    useCaseKey = State.AUTH_VIA_PHONE,
                )
            }

        // This handles only purchase-option clicks where visual notifications are not yet enabled,
        // and only while the chat is in a content payment scenario. Other clicks reach only the
        // providers that subscribe to them.
        val clickOnPurchaseOptionWithoutEnabledVisualNotificationsEvent = dataHolder
            .ofType(PurchaseOptionClickEvent::class.java)
            .filter {
                // Both conditions must hold. For example, a click with isEnabledVisualNotification
                // already true, or any click in a subscription scenario, is dropped here.
                return@filter !it.isEnabledVisualNotification
                        && mChatContextData.currentScenario is PaymentContent
            }
            .onEach {
                // With the permission already granted, the stored status is set to true, the chat's
                // own offer stays off (no enable-notifications section is reported) and the
                // requester is remembered. Then the event itself is flagged as enabled, which
                // changes the object seen by any other subscriber.
                if (mNotificationsController.isPushAllowed()) {
                    mNotificationsController.saveNotificationPermissionStatus(true)
                    mRocketCurrentChatStateInteractor.enableVisualNotifications(false)
                    mNotificationsController.rememberWhoASKedToEnableNotifications()
                    it.isEnabledVisualNotification = true
                } else {
                    // In this branch push is not allowed. The provider is asked to enable push
                    // notifications automatically and save the chosen option. It gets the current
                    // Rocket element copied with isActive = 1, and the use case is keyed by
                    // PurchaseOptionClickEvent.
                    trackCurrentUiElement { currentElement ->
                        fire(
                            useCase = mChatPaymentContentScreenEventsProvider.enablePushNotificationAutomaticallyAndSavePurchaseOption(
                                id = it.id,
                                trackingUid = it.trackingUid,
                                shouldEnablePushNotificationsAutomatically = true,
                                currentElement = currentElement.copy(isActive = 1),
                            ),
                            useCaseKey = PurchaseOptionClickEvent::class.java,
                        )
                    }
                }
            }

        // системная команда "Назад"
        val backEventAction = dataHolder
            .ofType(BackEvent::class.java)
            .onEach {
                // The system back event closes the chat through the navigator interactor without
                // consulting the scenario checks in consumeBackPress.
                mChatNavigatorInteractor.close()
            }

        // The resulting array has the provider flows first and the ten local handler flows last.
        // onChatAnimationEnd does nothing with its events but is still part of the returned array.
        return itemStateEvents + paymentScreenEvents + resultScreenEvents +
                createProfileScreenEvents + editNickProfileScreenEvents +
                createProfileAdvancedScreenEvents + setPinCodeScreenEvents +
                changeAuthDataEvents + deleteAccountEvents +
                arrayOf(
                    closeChatAndPreviousScreenAction,
                    closeChatInformerCloseClickAction,
                    handleBackAction,
                    goToAuthAction,
                    backClickAction,
                    closeAction,
                    onChatAnimationEnd,
                    switchToSmsEvent,
                    clickOnPurchaseOptionWithoutEnabledVisualNotificationsEvent,
                    backEventAction,
                )
    }

    /**
     * Основной метод, сообщающий о конкретном действии, полученном из ChatStateMachineRepository
     */
    fun fire(
        useCase: Observable<*>,
        useCaseKey: Serializable,
        beforeDoingScreenState: ChatScreenState? = null,
    ) {
        // при необходимости переходим к другому сценарию, затем строим состояние экрана
        // Every emission is a state machine answer wrapped in a RequestResult; the callers' flows
        // carry it under wider types.
        @Suppress("UNCHECKED_CAST")
        val via = useCase
            .map { it as RequestResult<ChatStateMachineAnswer> }
            .flatMap(MoveToPaymentSubscriptionFunction(this))
            .flatMap { moveToPaymentContentIfNeeded(it) }
            .flatMap(CertificateActivationFunction(this))
            .flatMap(CodeLoginAfterAuthFunction(this))
            .flatMap(ProfileAdvancedFunction(this))
            .flatMap(EnablePincodeFunction(this))
            .flatMap(NotificationsEnablingFunction(this))
            .doOnNext { setSuccessResultIfCan(it) }
            .flatMap { transformToScreenState(it) }

        // When a before-state is given, concatArray emits it first. It subscribes to the use case
        // chain only after that single value completes. For example, fireInitUseCase shows its
        // loading state before any setup answer.
        val beforeDoingSate: Observable<*> = beforeDoingScreenState?.let { state ->
            val viaWith = arrayOf(Observable.just(state), via)
            // Without a before-state, the chain is fired as it is.
            Observable.concatArray(*viaWith)
        } ?: via

        // Every value reaching here is either the before-state or a ChatScreenState from
        // transformToScreenState. The unchecked cast to ScreenState relies on this before the
        // stream is converted to a Flow.
        @Suppress("UNCHECKED_CAST")
        fireUseCase((beforeDoingSate as Observable<ScreenState>).asFlow(), useCaseKey)
    }

    /**
     * Запускает начальный сценарий чата с состоянием загрузки
     */
    fun fireInitUseCase() {
        // Passing null starts the setup state machine from its first step.
        val observable = mChatSetupFsmInteractor.doBusinessLogic(null)
        // Each state the setup reaches is handed to the Rocket current-state interactor.
        val useCase = observable
            .handleState(SetCurrentStateFunction(this))
        // The use case is keyed by ChatSetupFsmInteractor's class, and the loading state is
        // emitted ahead of the first answer.
        fire(
            useCase = useCase,
            useCaseKey = ChatSetupFsmInteractor::class.java,
            beforeDoingScreenState = ChatScreenState().apply {
                // The loading state is marked as the first in its batch, so the screen treats it
                // as a fresh list and not as a continuation.
                isLoading = true
                isFirstInBatch = true
            },
        )
    }

    // fire calls this in doOnNext, after all scenario functions and before transformToScreenState.
    // The result is therefore set for the answer that will actually be shown.
    fun setSuccessResultIfCan(result: Any?) {
        // A result with no answer sets nothing. Only the three successful auth or registration
        // states report SUCCESSFUL_AUTH. The handlers' flows carry the answer under wider types.
        when (((result as? RequestResult<*>)?.get() as? ChatStateMachineAnswer)?.currentState) {
            // For example, an answer in LOGIN_SUCCESSFUL sets SUCCESSFUL_AUTH to true, while an
            // answer in AUTH_VIA_PHONE leaves the result untouched.
            State.REGISTER_VIA_EMAIL_SUCCESSFUL,
            State.REGISTER_VIA_PHONE_SUCCESSFUL,
            State.LOGIN_SUCCESSFUL,
                -> setResult(ScreenResultKeys.SUCCESSFUL_AUTH, true)

            else -> {}
        }
    }

    fun setupRocketPaymentInteractor() {
        // Scenarios with no matching branch, and payment scenarios whose purchaseOption is null,
        // set up no page impression.
        when (val curScenario = mChatContextData.currentScenario) {
            is PaymentContent -> {
                // Without a purchase option there is nothing to build the content page from, so
                // the impression is skipped.
                val pageSubtype = curScenario.purchaseOption
                if (pageSubtype != null) {
                    // The content payment reports through the presenter-scoped content interactor
                    // that its screen events provider holds.
                    mChatPaymentContentScreenEventsProvider.rocketPaymentContentInteractor.setupPageImpression(
                        purchaseOption = pageSubtype,
                        content = curScenario.content,
                    )
                }
            }

            is PaymentSubscription -> {
                val pageSubtype = curScenario.purchaseOption
                if (pageSubtype != null) {
                    // The subscription page is set up on the injected subscription interactor, not
                    // on a provider's interactor as in the content branch, and it also passes the
                    // prolongation flag.
                    mRocketPaymentSubscriptionInteractor.setupPageImpression(
                        pageSubtype = pageSubtype,
                        isProlongation = curScenario.isProlongation,
                    )
                }
            }

            is ChatContextData.ScenarioType.LinkBankCard -> {
                // The card link page is set up on the link-payment-method interactor, as the
                // chat's Rocket page does for this scenario.
                mRocketChatInteractor.mRocketLinkPaymentMethodInteractor.setupPageImpression(
                    PsMethod.CARD,
                    mResourceWrapper.getString(R.string.link_payment_method_description),
                )
            }

            is ChatContextData.ScenarioType.ChangePaymentMethod -> {
                // Changing the card is the change-payment-method scenario; the chat's Rocket page
                // sets up its page (the subscription and the hint title) for the impressions.
                mRocketChatInteractor.provideRocketPage()
            }

            else -> {}
        }
    }

    /**
     * Hands block the Rocket element the chat is on: the page of its current scenario, as the
     * chat's Rocket interactor sets it up.
     */
    fun trackCurrentUiElement(block: (ChatCurrentUiElement) -> Unit) {
        // A new ChatCurrentUiElement is built from the current Rocket page on every call, so the
        // block always receives the page as it is at that moment.
        block(ChatCurrentUiElement(mRocketChatInteractor.provideRocketPage()))
    }

    // A null versionInfo turns the FilmoTv flag off and passes no version name through to appName.
    private fun setVersion(versionInfo: VersionInfo?) {
        mChatRecyclerBatchGenerator.setFilmoTvApp(versionInfo?.isFilmoTvApp ?: false)
        mChatAuthContextMessageInteractor.appName = versionInfo?.name ?: ""
    }

    /**
     * Если `mChatContextData.currentScenario` это [ChatContextData.ScenarioType.PaymentContent]
     * и текущее состояние - успешная авторизация ([isAuthSuccessful]),
     * тогда переходим к следующему кейсу [mChatMoveToPaymentContentInteractor.doBusinessLogic]
     * иначе ничего не меняем
     */
    // The content payment steps emit the state machine's answers under a wider stream type.
    @Suppress("UNCHECKED_CAST")
    private fun moveToPaymentContentIfNeeded(
        useCase: RequestResult<ChatStateMachineAnswer>,
    ): Observable<RequestResult<ChatStateMachineAnswer>> =
        useCase.takeIf { mChatContextData.currentScenario is PaymentContent }
            ?.get()
            ?.currentState
            ?.takeIf { isAuthSuccessful(it) }
            ?.let { mChatMoveToPaymentContentInteractor.doBusinessLogic() as Observable<RequestResult<ChatStateMachineAnswer>> }
            ?: Observable.just(useCase)


    // Converts one state machine answer into a stream of ChatScreenState batches, each paced by
    // the batch generator's delays. As a side effect it updates the Rocket state, the state
    // subject and the toolbar, in that order.
    internal fun transformToScreenState(
        useCase: RequestResult<ChatStateMachineAnswer>,
    ): Observable<*> =
        useCase.get()
            .let { answer ->
                // если answer пустой, значит ничем не обновляем
                if (answer == null) {
                    // A null answer leaves the state, the toolbar and the subject untouched and
                    // re-emits the last screen state.
                    return@let Observable.just(mChatScreenState)
                } else {
                    // The Rocket interactor is updated before the subject, so a reader woken by
                    // the subject sees a matching Rocket state.
                    mRocketCurrentChatStateInteractor.setCurrentState(answer.currentState)
                    mCurrentStateSubject.onNext(answer.currentState)

                    // устанавливаем данные для тулбара
                    mChatToolbarStateInteractor
                        .provideToolbarState(answer.currentState)
                        .run {
                            // The toolbar state is stored on the interactor before it is emitted,
                            // so later readers of currentToolbarState agree with what the screen
                            // received.
                            mChatToolbarStateInteractor.currentToolbarState = this
                            fireState(this)
                        }

                    // список итемов, которые пришли
                    val newItems = answer.chatItems

                    val curState = this.mChatScreenState

                    // With no previous state, the list counts as empty, and every new item falls
                    // into the growth branch.
                    val currentItems = curState?.items ?: emptyArray()

                    // если новых итемов меньше, чем текущих, пачка показывается с фейдом
                    val isFade = newItems.size < currentItems.size

                    // The generator supplies the per-batch delays. Fade mode is used only when the
                    // list shrinks.
                    val recyclerViewBatch = mChatRecyclerBatchGenerator

                    // пачки итемов для поочерёдного показа, от меньшей к полной
                    val differenceWithinBatchesList: ArrayList<Array<ChatItemState>> =
                        arrayListOf()

                    // The growth branch also covers equal sizes. For example, 3 current and 3 new
                    // items with matching tags give sizeDifference 0 and no diffs, so a single
                    // batch with the full list is built.
                    if (newItems.size >= currentItems.size) {
                        // For example, 3 current and 5 new items give |4 − 2| = 2 batches for the
                        // added items, which is simply the difference in size.
                        val sizeDifference = Math.abs(
                            (newItems.size - 1) - (currentItems.size - 1)
                        )
                        // Only the positions that both lists share are compared. An item whose
                        // unique tag changed at the same index counts as one more step, and items
                        // past the old end are already counted by sizeDifference.
                        val diffItems = newItems
                            .filterIndexed { index, item ->
                                if (currentItems.size > index) {
                                    // Items are compared by provideUniqueTag, not by equality, so
                                    // an item with the same tag but changed content does not add a
                                    // batch.
                                    item.provideUniqueTag() != currentItems[index].provideUniqueTag()
                                } else {
                                    false
                                }
                            }
                        // Example: current [A,B,C] and new [A,B,X,D,E] give 1 diff plus 2, so
                        // sliceIndex runs from 3 down to 0. The resulting batches are [A,B],
                        // [A,B,X], [A,B,X,D] and the full list. With no current items and 3 new
                        // ones, the first slice is 0..-1, which is empty, so the batches have 0,
                        // 1, 2 and 3 items.
                        for (sliceIndex in (diffItems.size + sizeDifference) downTo 0) {
                            // Each slice drops sliceIndex items from the end. The last pass, with
                            // sliceIndex 0, always yields the whole new list.
                            val slice = newItems.sliceArray(0..(newItems.size - 1) - sliceIndex)
                            differenceWithinBatchesList.add(slice)
                        }
                    } else if (newItems.size < currentItems.size) {
                        // A shrinking list is shown at once as a single batch, and isFade makes
                        // the generator use its fade pacing.
                        differenceWithinBatchesList.add(newItems)
                    }

                    val chatRecyclers = Observable.fromIterable(differenceWithinBatchesList)

                    // zip pairs each batch with one delay emission from the generator. Batches
                    // therefore appear at the generator's pace, and no more of them appear than
                    // the delay stream emits.
                    val zip = Observable.zip(
                        chatRecyclers,
                        recyclerViewBatch.getBatchDelayObservable(differenceWithinBatchesList, isFade),
                        BiFunction { batch: Array<ChatItemState>, _: Any ->
                            ChatScreenState().apply {
                                // Each emitted batch immediately becomes mChatScreenState. If the
                                // stream stops partway, the next diff starts from the last partial
                                // batch.
                                items = batch
                                // The reference comparison marks only the first, smallest batch as
                                // the start of a sequence, even when a later batch holds equal
                                // content.
                                isFirstInBatch = batch === differenceWithinBatchesList.first()
                            }.also { mChatScreenState = it }
                        },
                    )
                    // The zipped stream is returned for fire or startSmsRetrieving to emit.
                    return@let zip
                }
            }

    // The retriever is started before its interactor runs. The interactor's answers go straight to
    // transformToScreenState, skipping fire's scenario functions and setSuccessResultIfCan.
    fun startSmsRetrieving() {
        mSmsRetrieverController.startSmsRetrieving()
        mChatSmsRetrieverInteractor.doBusinessLogic(null)
            .doOnNext { }
            .flatMap { transformToScreenState(it) }
            .let {
                @Suppress("UNCHECKED_CAST")
                fireUseCase((it as Observable<ScreenState>).asFlow(), ChatSmsRetrieverInteractor::class.java)
            }
    }

    /** The chat's context, or null before onInited has made it. */
    val chatContextData: ChatContextData?
        get() = if (::mChatContextData.isInitialized) mChatContextData else null

    /**
     * Shows a resend countdown: each tick the timer emits goes to the screen as its state (the
     * timer buttons collect [ChatAuthPhoneTimerState]); a new countdown replaces the running one.
     */
    fun runTimer(timer: Observable<*>) {
        @Suppress("UNCHECKED_CAST")
        fireUseCase((timer as Observable<ScreenState>).asFlow(), ChatAuthPhoneTimerState::class.java)
    }

    // Returns the position of the first item whose unique tag equals uid. It returns -1 when there
    // is no screen state or no match.
    fun findItemIndexByUid(uid: String): Int {
        val curListState = mChatScreenState?.items
        val item = curListState?.firstOrNull { it.provideUniqueTag() == uid }
        // indexOf looks the found item up again by equality and returns the first equal item's
        // position.
        return item?.let { curListState.indexOf(it) } ?: -1
    }

    // Any previous informer is removed first, so at most one error informer with the default tag
    // is shown at a time.
    fun showErrorInformer(e: ApiException) {
        val tag = DEFAULT_INFORMER_TAG
        fireState(ChatRemoveErrorInformerState(tag))

        // When offline, the app states graph is notified regardless of whether the exception
        // carries an error object.
        if (!mConnectionController.checkIsNetworkConnected()) {
            val noDataToShowEvent = NoDataToShowEvent()
            mAppStatesGraph.notifyEvent(noDataToShowEvent)
        }

        // Without an error object, only the removal and the possible offline event take place, and
        // no informer is shown.
        val errObj = e.mErrorObject ?: return
        // A null or empty title falls back to the generic error title resource, and the message
        // falls back in the same way.
        val errorTitle = errObj.title.takeIf { !it.isNullOrEmpty() }
            ?: mResourceWrapper.getString(R.string.dialog_error_title)
        val errorDescription = errObj.user_message.takeIf { !it.isNullOrEmpty() }
            ?: mResourceWrapper.getString(R.string.dialog_error_message)

        // The informer reuses the tag that was just removed, so ChatCloseInformerEvent and onLeave
        // can remove it by the same tag.
        fireState(
            ChatShowErrorInformerState(
                tag,
                errorTitle,
                errorDescription,
                R.drawable.size_m_warning_circle,
                true,
                true,
            )
        )
    }

    // The data variants carry an id, a source or a list position. The object variants carry no
    // data and are compared as singletons.
    sealed class Tags {


        @StabilityInferred(parameters = 1)
        data class OpenReceiptInfo(val creditId: Long) : Tags()

        @StabilityInferred(parameters = 1)
        data class OpenRecommendations(val from: ProfileOnBoardingScreenInitData.From) : Tags()

        @StabilityInferred(parameters = 1)
        object OpenMainScreen : Tags()

        @StabilityInferred(parameters = 1)
        data class OpenChildPopup(val childId: Long) : Tags()

        @StabilityInferred(parameters = 1)
        data class HandlePaymentContentAction(val pos: Int) : Tags()

        @StabilityInferred(parameters = 1)
        data class HandlePaymentSubscriptionAction(val pos: Int) : Tags()

        @StabilityInferred(parameters = 1)
        object CloseChat : Tags()

        @StabilityInferred(parameters = 1)
        object CloseChatAndPreviousScreen : Tags()

        @StabilityInferred(parameters = 1)
        object OpenUserAccountsScreen : Tags()

        @StabilityInferred(parameters = 1)
        object CloseWhoIsWatchingScreen : Tags()

        @StabilityInferred(parameters = 1)
        object OpenWhoIsWatching : Tags()
    }

    companion object {
        /**
         * Состояние авторизации представляется как успешное
         */
        fun isAuthSuccessful(currentState: State?): Boolean = currentState
            ?.let { state ->
                state == State.LOGIN_SUCCESSFUL ||
                        state == State.REGISTER_VIA_EMAIL_SUCCESSFUL ||
                        state == State.REGISTER_VIA_PHONE_SUCCESSFUL
            } ?: false

        /**
         * This is in milliseconds. It is the throttleFirst window for the chat back clicks and the
         * go-to-auth clicks.
         */
        const val DEFAULT_THROTTLE_TIME = 1000L

        /**
         * The single tag shared by every informer show and removal in this presenter.
         */
        const val DEFAULT_INFORMER_TAG = "DEFAULT_CHAT_INFORMER_TAG"
    }
}
