/*
 * Turns chat screen events into navigation. It builds the landing, payment, agreement and popup
 * screens the chat leads to, and closes the chat in a way that depends on how it was opened. The
 * init block registers one handler per event or result class. Each handler reads the shared chat
 * context from ChatContextDataInteractor: where the chat came from, its navigation context,
 * whether it has a parental gate, and its current scenario. Related closes and opens are grouped
 * in a navigator transaction. Three methods decide how much of the back stack to drop: close,
 * closeChatByNavigationContext and closeWithPrevious.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.appcore.interactor.NotificationPermissionCalledFrom
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatOpenAdditionalScreenEvent
import ru.valvonex.client.screensimpl.chat.events.GoToProfileClickEvent
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.utils.AgreementLinkUtils
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.PopupTypes
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.ContentData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.initdata.WhoIsWatchingInitData
import ru.valvonex.models.screen.initdata.LandingInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.utils.Assert

/**
 * Only the last four constructor parameters are kept as fields. The navigator, resources and both
 * providers are used only inside the handler lambdas built in init.
 */
@BasePresenterScope
class ChatNavigatorInteractor @Inject constructor(navigator: Navigator,
                                                  resources: ResourcesWrapper,
                                                  versionInfoProvider: VersionInfoProvider.Runner,
                                                  whoAmIProvider: VersionInfoProvider.WhoAmIRunner,
                                                  private val mChatContextDataInteractor: ChatContextDataInteractor,
                                                  private val mIntentStarter: IntentStarter,
                                                  private val mAppStatesGraph: AppStatesGraph,
                                                  private val mSubscriptionController: SubscriptionController,
) : BaseNavigationInteractor(navigator) {

    init {
        registerInputHandler(ChatPresenter.Tags.CloseChat::class.java) { close() }
        registerInputHandler(ChatPresenter.Tags.CloseChatAndPreviousScreen::class.java) { closeWithPrevious() }
        registerInputHandler(ChatPresenter.Tags.OpenMainScreen::class.java) { navigator.showMainPage() }
        registerInputHandler(ChatPresenter.Tags.OpenUserAccountsScreen::class.java) {
            // Closing the chat and opening family management share one transaction, so both
            // changes apply together.
            navigator.doInOneTransaction {
                close()

                it.showFamilyManagementScreen()
            }
        }
        registerInputHandler(ChatPresenter.Tags.CloseWhoIsWatchingScreen::class.java) { navigator.closeCurrentFragment() }
        // Opens the profile choice with the screen's default texts.
        registerInputHandler(ChatPresenter.Tags.OpenWhoIsWatching::class.java) { navigator.showWhoIsWatching(WhoIsWatchingInitData()) }
        registerInputHandler(ChatEvents.CertificateRulesClickEvent::class.java) {
            navigator.showHtmlTextScreen(
                HtmlTextInitData.createAgreement(
                    resources.getString(R.string.certificate_rules_of_use_title).orEmpty(),
                    resources.getString(AgreementLinkUtils.getGiftCertificateRulesLinkResId()).orEmpty()
                ).apply { isPopup = true }
            )
        }

        // The when below is used as a value without an else branch, so it covers every
        // AdditionalScreenType. Terms of use and privacy policy links depend on the user's country
        // code, which is why the block waits for whoAmI. The certificate rules link does not use
        // it.
        registerInputHandler(ChatOpenAdditionalScreenEvent.AdditionalScreenType::class.java) { type ->
            whoAmIProvider.withWhoAmI { whoAmI ->
                val htmlTextInitData: HtmlTextInitData = when (type) {
                    ChatOpenAdditionalScreenEvent.AdditionalScreenType.TERM_OF_USE -> HtmlTextInitData.createAgreement(
                        resources.getString(R.string.terms_of_use).orEmpty(),
                        resources.getString(AgreementLinkUtils.getTermOfUseLinkResId(whoAmI.country_code)).orEmpty()
                    )
                    ChatOpenAdditionalScreenEvent.AdditionalScreenType.PRIVACY_POLICY -> HtmlTextInitData.createAgreement(
                        resources.getString(R.string.privacy_policy).orEmpty(),
                        resources.getString(AgreementLinkUtils.getPrivacyPolicyLinkResId(whoAmI.country_code)).orEmpty()
                    )
                    ChatOpenAdditionalScreenEvent.AdditionalScreenType.CERTIFICATE_RULES_OF_USE -> HtmlTextInitData.createAgreement(
                        resources.getString(R.string.certificate_rules_of_use_title).orEmpty(),
                        resources.getString(AgreementLinkUtils.getGiftCertificateRulesLinkResId()).orEmpty()
                    )
                }

                // All three agreement screens open as popups, the same as the separate
                // CertificateRulesClickEvent handler.
                htmlTextInitData.isPopup = true

                navigator.showHtmlTextScreen(htmlTextInitData)
            }
        }
        registerInputHandler(ChatEvents.AboutSubscriptionClickEvent::class.java) {
            val args = LandingInitData.create(NavigationContext.LANDING_FROM_CC)
            // While a payment subscription scenario is active, the landing shows that scenario's
            // subscription. In any other scenario it falls back to the promoted or default
            // subscription id.
            args.subscriptionId =
                (mChatContextDataInteractor.chatContextData.currentScenario as? ChatContextData.ScenarioType.PaymentSubscription)?.subscriptionId
                    ?: mSubscriptionController.getPromotedOrDefaultSubscriptionId()
            navigator.showLanding(args)
        }

        registerInputHandler(GoToProfileClickEvent::class.java) {
            // close() may already drop the screen below the chat. This transaction then closes the
            // new current fragment and its previous one before showing the main page.
            navigator.doInOneTransaction {
                close()
                mNavigator.closeCurrentFragmentWithPrevious()

                navigator.showMainPage()
            }
        }

        registerInputHandler(ChatPresenter.Tags.OpenChildPopup::class.java) { pinCodeInitData ->
            versionInfoProvider.withVersion { _, versionInfo ->
                if (versionInfo.parameters.kids_pin_required) {
                    navigator.doInOneTransaction {
                        close()

                        val initData =
                            PopupConstructorInitData.create(PopupTypes.PINCODE_CHILD_POPUP)
                        initData.data = pinCodeInitData.childId

                        navigator.showPopup(initData)
                    }
                } else {
                    navigator.showMainPage()
                }
            }
        }

        registerInputHandler(ContentData::class.java) { close() }

        registerInputHandler(ChatPresenter.Tags.OpenRecommendations::class.java) { navigator.showMainScreen() }

        // The system notification settings open first, and then the chat closes according to its
        // navigation context.
        registerInputHandler(ChatEvents.OpenNotificationsSettingsEvent::class.java) {
            mIntentStarter.openNotificationsSettings()
            closeChatByNavigationContext()
        }
        registerInputHandler(ChatEvents.NotNowEvent::class.java) { closeChatByNavigationContext() }

        registerInputHandler(ChatPresenter.Tags.HandlePaymentSubscriptionAction::class.java) { action ->
            val chatContextData = mChatContextDataInteractor.chatContextData
            (chatContextData.currentScenario as? ChatContextData.ScenarioType.PaymentSubscription)?.let { scenario ->
                val button = scenario.currentActionButtons[action.pos]
                // The button's own ActionParams object is changed in place to record the chat as
                // the calling screen. A new ActionParams is created only when the button has none.
                val actionParams = button.actionParams?.apply { this.fromScreen = NotificationPermissionCalledFrom.CHAT.from }?:ActionParams().apply { this.fromScreen = NotificationPermissionCalledFrom.CHAT.from }

                val webButtonAction = button.action

                val mapiActionEventData = MapiActionEventData(webButtonAction, actionParams)
                // By default the parental gate counts as considered exactly when the chat has no
                // parental gate of its own.
                mapiActionEventData.mIsParentalGateConsidered = !mChatContextDataInteractor.chatContextData.isWithParentalGate

                when (webButtonAction) {
                    Action.GO_TO_DEVICE_NOTIFICATIONS_SETTINGS -> {
                        // Every LANDING_FROM_* origin drops the chat together with the screens
                        // before it. All other origins close by navigation context.
                        when (chatContextData.from) {
                            ChatInitData.From.LANDING_FROM_ACTION,
                            ChatInitData.From.LANDING_FROM_CC,
                            ChatInitData.From.LANDING_FROM_KTT,
                            ChatInitData.From.LANDING_FROM_GUP,
                            ChatInitData.From.LANDING_FROM_PLAYER,
                            ChatInitData.From.LANDING_FROM_TV_PLAYER,
                            ChatInitData.From.LANDING_FROM_VIDEO_QUALITY_SETTINGS,
                            ChatInitData.From.LANDING_FROM_BROADCAST,
                            ChatInitData.From.LANDING_FROM_WHATEVER,
                            ChatInitData.From.LANDING_FROM_DOWNLOAD_START_SERIAL_SCREEN -> closeWithPrevious()

                            else -> {
                                closeChatByNavigationContext()
                            }
                        }
                    }

                    Action.CLOSE_CURRENT_FRAGMENT -> {
                        // For the same landing origins, the event is marked as having considered
                        // the parental gate, overriding the default set above. The chat then
                        // closes by navigation context for every origin.
                        when(chatContextData.from) {
                            ChatInitData.From.LANDING_FROM_ACTION,
                            ChatInitData.From.LANDING_FROM_CC,
                            ChatInitData.From.LANDING_FROM_KTT,
                            ChatInitData.From.LANDING_FROM_GUP,
                            ChatInitData.From.LANDING_FROM_PLAYER,
                            ChatInitData.From.LANDING_FROM_TV_PLAYER,
                            ChatInitData.From.LANDING_FROM_VIDEO_QUALITY_SETTINGS,
                            ChatInitData.From.LANDING_FROM_BROADCAST,
                            ChatInitData.From.LANDING_FROM_WHATEVER,
                            ChatInitData.From.LANDING_FROM_DOWNLOAD_START_SERIAL_SCREEN -> mapiActionEventData.mIsParentalGateConsidered = true

                            else -> Unit
                        }

                        closeChatByNavigationContext()
                    }

                    else -> { Assert.fail("Unregistered action $webButtonAction in HandlePaymentSubscriptionAction!") }
                }

                // Every branch above that finishes normally leads here, so the button's action is
                // always published after the navigation it caused.
                mAppStatesGraph.notifyEvent(MapiActionEvent(mapiActionEventData))
            }
        }

        registerInputHandler(ToolBarBackClickEvent::class.java) {
            navigator.doInOneTransaction {
                // The chat always closes first. The rest of the transaction runs only for landing
                // origins.
                close()

                when (mChatContextDataInteractor.chatContextData.from) {
                    ChatInitData.From.LANDING_FROM_ACTION,
                    ChatInitData.From.LANDING_FROM_CC,
                    ChatInitData.From.LANDING_FROM_KTT,
                    ChatInitData.From.LANDING_FROM_GUP,
                    ChatInitData.From.LANDING_FROM_PLAYER,
                    ChatInitData.From.LANDING_FROM_TV_PLAYER,
                    ChatInitData.From.LANDING_FROM_VIDEO_QUALITY_SETTINGS,
                    ChatInitData.From.LANDING_FROM_BROADCAST,
                    ChatInitData.From.LANDING_FROM_WHATEVER,
                    ChatInitData.From.LANDING_FROM_DOWNLOAD_START_SERIAL_SCREEN -> {
                        // The active-subscription check uses the scenario's subscription id in a
                        // payment subscription scenario, or the promoted/default id otherwise.
                        // Example: if the user already holds that subscription, the landing below
                        // the chat is closed as well, since the chat was closed just before.
                        val usePreviousScenario = mChatContextDataInteractor.chatContextData.currentScenario is ChatContextData.ScenarioType.PaymentSubscription
                        val hasPlus = mSubscriptionController.hasActiveSubscriptionById(
                            if (usePreviousScenario) (mChatContextDataInteractor.chatContextData.currentScenario as ChatContextData.ScenarioType.PaymentSubscription).subscriptionId else mSubscriptionController.getPromotedOrDefaultSubscriptionId()
                        )
                        if (hasPlus) {
                            mNavigator.closeCurrentFragment()
                        }
                    }

                    else -> Unit
                }
            }
        }

        registerInputHandler(ChatStateMachineRepository.State::class.java) { close() }

        // Only subscription purchase options open the payment flow. The option's id, trial,
        // duration, child ids and title are copied into the payment init data. Any other option
        // reaches Assert.fail.
        registerInputHandler(PurchaseOption::class.java) { purchaseOption ->
            if (purchaseOption.isSubscription) {
                mNavigator.showPaymentSubscription(PaymentInitData().apply {
                    this.type = PaymentInitData.Type.SUBSCRIPTION
                    this.navigationContext = NavigationContext.PAYMENT_SUBSCRIPTION_FROM_SUBSCRIPTION
                    this.subscriptionId = purchaseOption.object_id
                    this.trial = purchaseOption.trial
                    this.duration = purchaseOption.duration
                    this.subscriptionChildIds = purchaseOption.objectChildIds
                    this.desiredSubscriptionTitle = purchaseOption.object_title
                })
            } else {
                Assert.fail("Wrong purchase option in registerInputHandler!")
            }
        }

        registerInputHandler(PaymentSuccessResultInitData::class.java) { paymentSuccessResultInitData ->
            navigator.doInOneTransaction {
                // The chat is replaced by the payment success screen in one transaction, so the
                // chat is not left under the result screen.
                mNavigator.closeCurrentFragment()
                mNavigator.showPaymentSuccessResult(paymentSuccessResultInitData)
            }
        }
        registerInputHandler(PaymentErrorResultInitData::class.java) { paymentErrorResultInitData ->
            navigator.doInOneTransaction {
                mNavigator.closeCurrentFragment()
                mNavigator.showPaymentErrorResult(paymentErrorResultInitData)
            }
        }
        registerInputHandler(ChangePaymentMethodInitData::class.java) { data ->
            navigator.doInOneTransaction {
                mNavigator.closeCurrentFragment()
                mNavigator.showChangePaymentMethod(data)
            }
        }
    }

    /**
     * The chat decides its own exit. From onboarding, the result depends on whether the active
     * purchases include any subscription. From any other origin, a chat with a parental gate also
     * closes the fragment before it.
     */
    override fun close() {
        val chatContextData = mChatContextDataInteractor.chatContextData
        when (chatContextData.from) {
            ChatInitData.From.ONBOARDING -> {
                when {
                    mSubscriptionController.hasAnyIviSubscription(mSubscriptionController.activePurchases) -> {
                        mNavigator.doInOneTransaction {
                        }
                    }

                    else -> mNavigator.doInOneTransaction {
                        // Without a subscription, onboarding ends by closing the chat and the
                        // screen before it, then opening the main screen.
                        mNavigator.closeCurrentFragmentWithPrevious()
                        mNavigator.showMainScreen()
                    }
                }
            }

            else -> when (chatContextData.isWithParentalGate) {
                true -> mNavigator.closeCurrentFragmentWithPrevious()
                else -> mNavigator.closeCurrentFragment()
            }
        }
    }

    /**
     * close() runs for every navigation context except UPSALE_FROM_SUBSCRIPTIONS and
     * PAYMENT_SUBSCRIPTION_FROM_SUBSCRIPTION.
     */
    fun closeChatByNavigationContext() {
        when (mChatContextDataInteractor.chatContextData.navigationContext) {
            NavigationContext.UPSALE_FROM_SUBSCRIPTIONS,
            NavigationContext.PAYMENT_SUBSCRIPTION_FROM_SUBSCRIPTION -> {
                mNavigator.doInOneTransaction {
                }
            }
            else -> close()
        }
    }

    /**
     * With a parental gate, the navigator closes the current fragment with three previous ones.
     * Without one, it closes the current fragment with its single previous one.
     */
    fun closeWithPrevious() = when(mChatContextDataInteractor.chatContextData.isWithParentalGate) {
        true -> mNavigator.closeCurrentFragmentWithNPrevious(3)
        else -> mNavigator.closeCurrentFragmentWithPrevious()
    }
}
