/*
 * Loads a subscription landing and turns it into view calls for either the tabular layout or the
 * many-subscriptions layout, chosen by the landing's display type. onStart either closes the
 * screen, handles a return from auth, or fetches the landing through fireUseCase with
 * LandingObserver. onNext reads the first MAIN block, stores the accent button's caption, action
 * and params in volatile fields and fills the view; onComplete then reports impressions from those
 * fields. onActionButtonClick and onHasSubscriptionClick set mWaitingForAuth before opening auth,
 * so the next onStart routes by the user's new state instead of reloading.
 */
package ru.valvonex.client.tv.presentation.presenter.landing

import io.reactivex.rxjava3.core.ObservableSource
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.LandingInteractor
import ru.valvonex.client.screens.groot.LandingRocketInteractor
import ru.valvonex.client.tv.domain.usecase.base.RetryObserver
import ru.valvonex.client.tv.presentation.view.landing.LandingTableView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.AuthSourceAction
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.landing.BlockList
import ru.valvonex.models.landing.BlockType
import ru.valvonex.models.landing.DisplayType
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.screen.AuthContext
import ru.valvonex.models.screen.initdata.ActivateCertificateInitData
import ru.valvonex.models.screen.state.TabularLandingAdvantageState
import ru.valvonex.models.screen.state.landing.TabularLandingSubBenefitState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Логика для обоих типов лендингов - табличного и просто множества подписок.
 */
class LandingTablePresenterImpl(
    private val mNavigator: Navigator,
    private val mRunner: VersionInfoProvider.Runner,
    private val mAppStatesGraph: AppStatesGraph,
    private val mUserController: UserController,
    private val mStrings: StringResourceWrapper,
    rocket: Rocket,
    resultProvider: ScreenResultProvider,
    landingInteractor: LandingInteractor,
    authContext: AuthContext,
    private val mSubscriptionId: Int,
    private val mIsStartPopup: Boolean,
    rocketInteractor: LandingRocketInteractor,
    private val mAppBuildConfiguration: AppBuildConfiguration,
) : LandingTablePresenter() {

    private val mRocket = rocket
    private val mResultProvider = resultProvider
    private val mLandingInteractor = landingInteractor
    private val mRocketInteractor = rocketInteractor
    private val mAuthContext = authContext
    /**
     * Set from the landing's display type in onNext and false until a landing arrives; it picks
     * the layout, the features' mode and whether link texts are null.
     */
    private var mIsTabularLanding = false
    /**
     * Set whenever this screen opens auth; the next onStart clears it and skips the landing
     * reload.
     */
    private var mWaitingForAuth = false

    /**
     * Accent button state, filled from the MAIN block's BUTTON widget in onNext and left unchanged
     * when the block has no button; read by onComplete and onActionButtonClick.
     */
    @Volatile private var mAccentButtonText: String = ""
    @Volatile private var mAccentButtonAction: Action? = null
    @Volatile private var mAccentButtonActionParams: ActionParams? = null

    /**
     * One advantage state per block list, each tagged with the current layout mode, so it has to
     * run after onNext has set mIsTabularLanding.
     */
    private fun createFeaturesData(blockLists: Array<BlockList>): List<TabularLandingAdvantageState> {
        return blockLists.map {
            TabularLandingAdvantageState(it, mIsTabularLanding)
        }
    }

    override fun onStart() {
        mNavigator.setReturnCurrentFragment()

        val subscription = mUserController.getActiveSubscriptionById(mSubscriptionId)
        // An already active subscription closes the landing at once, unless the user reached it
        // from the profile subscribe flow.
        if (subscription != null && mAuthContext.authSourceAction != AuthSourceAction.PROFILE_SUBSCRIBE) {
            mNavigator.closeCurrentFragment()
            return
        }
        // Return from auth: the flag is cleared first so a later onStart loads normally; if the
        // user is still not isCurrentUserIvi, nothing is done and the screen stays as it is.
        if (mWaitingForAuth) {
            mWaitingForAuth = false
            if (mUserController.isCurrentUserIvi) {
                if (mUserController.getActiveSubscriptionById(mSubscriptionId) == null) {
                    // the user is logged in with a vod profile, but does not have a subscription
                    if (mUserController.getTrialPurchaseOption(mSubscriptionId) == null) {
                        // No trial option: the landing closes and the trial-not-available screen
                        // opens with the "trial_not_available" reason.
                        mNavigator.closeLandingFragment()
                        mNavigator.showTrialNotAvailableScreen(
                            "trial_not_available",
                            mSubscriptionId
                        )
                    } else {
                        // Reads the trial option again; a non-null result opens payment for its
                        // product identifier.
                        val trialPurchaseOption = mUserController.getTrialPurchaseOption(mSubscriptionId)

                        if (trialPurchaseOption != null) {
                            mNavigator.showChoosePaymentFragment(
                                mSubscriptionId,
                                trialPurchaseOption.product_identifier
                            )
                        } else {
                            mNavigator.closeCurrentFragment()
                            mNavigator.showTrialNotAvailableScreen(
                                "just_choose_option",
                                mSubscriptionId
                            )
                        }
                    }
                } else {
                    // just close the current screen, since the user managed to get a subscription
                    mNavigator.closeCurrentFragment()
                }
            }
        } else if (mResultProvider.consumeScreenResult(ScreenResultKeys.TV_NEED_CLOSE_LANDING) != null) {
            // A non-null TV_NEED_CLOSE_LANDING screen result closes the landing instead of loading
            // it.
            mNavigator.closeCurrentFragment()
        } else {
            // Loading stays visible until LandingObserver.onNext has filled the view; failures go
            // through its retry path.
            view.showLoading()
            fireUseCase(
                mLandingInteractor.getLanding(mSubscriptionId),
                LandingObserver()
            )
        }
    }


    /**
     * Receives the landing for mSubscriptionId; onNext fills the view and mRocketInteractor, and
     * onComplete reports impressions afterwards.
     */
    private inner class LandingObserver : RetryObserver<Landing>() {
        override fun onComplete() {
            // Example: opened as the start popup, the impression carries is_start_popup=true;
            // otherwise it uses the shared empty details.
            val details = if (mIsStartPopup) {
                RocketBaseEvent.Details().apply { put(true, "is_start_popup") }
            } else {
                RocketBaseEvent.Details.EMPTY
            }
            mRocket.sectionImpression(mRocketInteractor.popup(), RocketUIElement.EMPTY_ARRAY, details)
            // Uses the accent fields set in onNext; if the landing had no button they still hold
            // "" and nulls.
            mRocketInteractor.handlePrimaryButtonSectionImpression(
                mAccentButtonAction, mAccentButtonActionParams, mAccentButtonText
            )
        }

        override fun onNext(value: Landing) {
            val WIDGET_LIST = WidgetType.LIST
            // Must be set before createFeaturesData and the link-text branches below, which all
            // read it.
            mIsTabularLanding = value.displayType == DisplayType.TABLE_LANDING
            val BLOCK_MAIN = BlockType.MAIN
            // First MAIN block, skipping null entries; when blocks is null or has no MAIN block,
            // the view only gets the limitations call and hideLoading.
            val mainBlock = value.blocks?.firstOrNull { it?.blockType == BLOCK_MAIN }

            // Gives mRocketInteractor the landing's identifier, title and subscription id before
            // onComplete and the click handlers use it.
            mRocketInteractor.init(
                value.grootIdentifier,
                value.title,
                mSubscriptionId
            )

            val button = mainBlock?.getWidgetByType(WidgetType.BUTTON)
            if (button != null) {
                mAccentButtonText = button.caption
                mAccentButtonActionParams = button.actionParams
                mAccentButtonAction = button.action
            }

            // Limitations are shown exactly when the provider reports no paywall.
            mRunner.withVersion { _, provider ->
                view.showLimitations(!provider.paywall)
            }

            if (mainBlock != null) {
                // Subscribers get neither the has-subscription link nor the certificate link,
                // whatever the landing contains.
                if (mUserController.hasAnyActiveSubscription()) {
                    view.showHasSubscriptionLink(false, null)
                    view.showCertificateLink(false, null)
                } else {
                    // Tabular landings pass null text; others pass the USER_AUTHORIZATION link
                    // caption, or an empty string when that widget is missing.
                    val hasSubscriptionLinkText: String? = if (mIsTabularLanding) null else {
                        val button = mainBlock.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_AUTHORIZATION)
                        button?.caption  ?: ""
                    }

                    // The has-subscription link is shown only to users who are not
                    // isCurrentUserIvi.
                    view.showHasSubscriptionLink(
                        !mUserController.isCurrentUserIvi,
                        hasSubscriptionLinkText
                    )

                    var linkText: String? = if (mIsTabularLanding) null else {
                        val userCerts = mainBlock.getWidgetByTypeAndAction(WidgetType.LINK, Action.USER_CERTIFICATE)
                        userCerts?.caption ?: ""
                    }
                    val certificatesAvailable = mAppBuildConfiguration.isCertificatesAvailable
                    // For non-subscribers the certificate link is shown when the build has
                    // certificates. Tabular landings pass null text, others the certificate widget
                    // caption or "".
                    view.showCertificateLink(certificatesAvailable, linkText)
                }
            }
            // Tabular layout: title, subtitle, accent caption and the INFO widget text go to
            // setBaseLanding, then the LIST widget's block lists become the features.
            if (mIsTabularLanding) {
                if (mainBlock != null) {
                    val actionButtonCaption = mAccentButtonText
                    val info = mainBlock.getWidgetByType(WidgetType.INFO)
                    // Null when the block has no INFO widget; the view receives it as is.
                    val additionalInfo = info?.text

                    view.setBaseLanding(
                        mainBlock.title,
                        mainBlock.subtitle,
                        actionButtonCaption,
                        additionalInfo
                    )
                    // Features are set only when a LIST widget exists; otherwise setFeaturesData
                    // is not called at all.
                    with(mainBlock.getWidgetByType(WIDGET_LIST)) {
                        if (this != null) {
                            val features: List<TabularLandingAdvantageState> =
                                createFeaturesData(lists)
                            view.setFeaturesData(features)
                        }
                    }
                }
            } else {
                // Many-subscriptions layout; view.apply lets setManySubscriptionsLanding below be
                // called on the view.
                if (mainBlock != null) view.apply {
                    val warningWidget = mainBlock.getWidgetByType(WidgetType.WARNING_ABOUT_DEACTIVATE)
                    val subBenefitWidget = mainBlock.getWidgetByType(WidgetType.ADVANTAGE)
                    // Background URL with the PosterUtils compression suffix appended; null when
                    // the block has no background image or URL.
                    val backgroundImage = mainBlock.backgroundImage?.url
                        ?.let {
                            it + PosterUtils.getImageCompressionLevel(true)
                        }
                    val actionButtonCaption = mAccentButtonText
                    // Built only when the ADVANTAGE widget has at least two subs, and only the
                    // first two are used; a single sub, a null list or a missing widget gives
                    // null.
                    val subBenefitState = subBenefitWidget?.let {
                        subBenefitWidget.subs?.let { subs ->
                            if (subs.size > 1) {
                                val firstCell = subs[0]
                                val secondCell = subs[1]
                                // Positional, in the state's constructor order: bundle price,
                                // old price, text, currency, then price, icon style, subtitle and
                                // icon of each of the two subscriptions.
                                TabularLandingSubBenefitState(
                                    it.bundlePrice,
                                    it.oldPrice,
                                    it.subtitle,
                                    it.currencySymbol,
                                    firstCell.price,
                                    firstCell.iconStyle,
                                    firstCell.subtitle,
                                    firstCell.icon,
                                    secondCell.price,
                                    secondCell.iconStyle,
                                    secondCell.subtitle,
                                    secondCell.icon
                                )
                            } else null
                        }
                    }
                    // Features go to the view before setManySubscriptionsLanding, and only when a
                    // LIST widget exists.
                    with(mainBlock.getWidgetByType(WIDGET_LIST)) {
                        if (this != null) {
                            val features: List<TabularLandingAdvantageState> =
                                createFeaturesData(lists)
                            view.setFeaturesData(features)
                        }
                    }

                    setManySubscriptionsLanding(
                        subBenefitState,
                        warningWidget,
                        backgroundImage,
                        mainBlock.title,
                        mainBlock.subtitle,
                        actionButtonCaption
                    )
                }
            }
            // Runs even when no MAIN block was found, so loading never stays on after a delivered
            // landing.
            view.hideLoading()
        }

        override fun retryWhen(e: Throwable): ObservableSource<*> {
            // Errors go to showErrorWithRetry, and the source it returns decides when the landing
            // request is retried.
            return showErrorWithRetry(e)
        }
    }


    override fun onActionButtonClick() {
        // A null action, from no loaded button or a button without one, triggers Assert.fail and
        // the click is dropped.
        if (mAccentButtonAction == null) {
            Assert.fail("undefined button action for tabular landing!")
            return
        }
        // The click is reported before any navigation, whichever branch follows.
        mRocketInteractor.handlePrimaryButtonClick(
            mAccentButtonAction, mAccentButtonActionParams, mAccentButtonText
        )
        // USER_SUBSCRIPTION is handled here; any other action is posted to mAppStatesGraph as a
        // MapiActionEvent with its params.
        when (mAccentButtonAction) {
            Action.USER_SUBSCRIPTION -> {
                // Logged-in users, or anyone when the develop option allows unauthorized
                // purchases, go straight to payment with the trial option, or to the
                // "just_choose_option" screen when there is none.
                if (mUserController.isCurrentUserIvi || GeneralConstants.DevelopOptions.sAllowUnauthorizedPurchases) {
                    val trialPurchaseOption = mUserController.getTrialPurchaseOption(mSubscriptionId)

                    if (trialPurchaseOption != null) {
                        mNavigator.showChoosePaymentFragment(
                            mSubscriptionId,
                            trialPurchaseOption.product_identifier
                        )
                    } else {
                        mNavigator.showTrialNotAvailableScreen(
                            "just_choose_option",
                            mSubscriptionId
                        )
                    }
                } else {//the user does not have an vod profile
                    // Not logged in: auth opens, and the flag makes the next onStart route by the
                    // state after auth.
                    mWaitingForAuth = true
                    mNavigator.showAuthFragment(mAuthContext)
                }
            }

            else -> mAppStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(mAccentButtonAction, mAccentButtonActionParams)
                )
            )
        }
    }


    override fun onBackPressed() {
        // Only reports a back event for the popup section; it does no navigation itself.
        mRocket.back(mRocketInteractor.popup(), RocketBaseEvent.Details.EMPTY)
    }

    override fun onHasSubscriptionClick() {
        mRocketInteractor.handleOtherButtonClick(
            "have_subscription",
            mStrings.getString(R.string.landing_has_subscription)
        )
        // Same flag as the action button path, so returning from auth runs the auth branch of
        // onStart instead of a reload.
        mWaitingForAuth = true
        mNavigator.showAuthFragment(mAuthContext)
    }

    override fun onActivateCertificateClick() {
        mRocketInteractor.handleOtherButtonClick(
            "activate_certificate",
            mStrings.getString(R.string.landing_activate_certificate)
        )
        // Opens certificate activation with default init data; no auth flag is set, so the next
        // onStart goes through its usual checks and may reload the landing.
        mNavigator.showActivateCertificate(ActivateCertificateInitData())
    }

    override fun dispose() {
        // Releases the subscriptions held by the base presenter.
        disposeSubscriptions()
    }

}
