/*
 * Drives the TV screen shown after a purchase attempt by turning injected purchase data, flags and
 * an error code into a FinishPurchaseState of texts and two typed buttons, which the view renders.
 * initialize picks one case in a fixed order: error, subscription, collection, temporal content,
 * preorder, then plain content. It stores that case in mType and hands the state to fillView,
 * which keeps it in mFinishPurchaseState. The start, click and back handlers read that stored
 * state, so initialize has to run before them. Each handler reports to BillingRocket, using the
 * error page when mErrorCode is above -1 and the confirmed page otherwise, and the clicks then
 * route through handleButtonClicked to the Navigator and ScreenResultProvider.
 */
package ru.valvonex.client.tv.presentation.presenter.billing

import ru.valvonex.client.R
import android.text.TextUtils

import javax.inject.Inject
import javax.inject.Named

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalVideoForPlay
import ru.valvonex.client.tv.presentation.presenter.billing.rocket.BillingRocket
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.FinishPurchaseState
import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.FinishPurchaseState.ButtonType
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.PageElement
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Video
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Every constructor value is injected. An mErrorCode of -1 marks a successful purchase and any
 * value above -1 marks an error. When mErrorMessage is set, it replaces the default error text.
 * mWasPurchased and mWasSubscription choose between alternative wordings, and for content,
 * collections and preorders mWasPurchased also decides whether the screen is drawn as a success.
 */
class FinishPurchasePresenterImpl @Inject constructor(@JvmField val mNavigator: Navigator,
                                                      @JvmField val mSubscriptionController: SubscriptionController,
                                                      @JvmField val mStrings: StringResourceWrapper,
                                                      rocket: Rocket,
                                                      @JvmField val mResultProvider: ScreenResultProvider,
                                                      @JvmField val mGetVideoForPlayUseCase: GetVideoForPlayUseCase,
                                                      @JvmField val mPurchaseOption: PurchaseOption?,
                                                      @JvmField val mPaymentOption: PaymentOption?,
                                                      @JvmField val mIviPurchase: IviPurchase?,
                                                      @JvmField val mContent: IContent?,
                                                      @JvmField val mCollectionInfo: CollectionInfo?,
                                                      @Named("WasSubscription") @JvmField val mWasSubscription: Boolean,
                                                      @Named("WasPurchased") @JvmField val mWasPurchased: Boolean,
                                                      @JvmField val mErrorCode: Int,
                                                      @JvmField val mErrorMessage: String?) : FinishPurchasePresenter() {
    // Set only by initialize. Because it is lateinit, handleBackPressed throws if it runs before
    // initialize.
    lateinit var mType: FinishPurchaseType
    @JvmField val mBillingRocket: BillingRocket
    // Holds the last state passed to fillView. The start, click and back handlers take their title
    // and button types from it, so they depend on fillView having run.
    lateinit var mFinishPurchaseState: FinishPurchaseState

    init {
        // The analytics id comes from the content, else from the collection, else it is -1 when
        // neither is present.
        mBillingRocket = BillingRocket(rocket, mStrings, mContent?.id ?: mCollectionInfo?.id ?: -1)
    }

    // Disposes the use case that the GO_TO_PLAYER action may have started, which ties the video
    // lookup to this presenter.
    override fun dispose() {
        mGetVideoForPlayUseCase.dispose()
    }

    // Stores the state before drawing it, so later handlers see exactly what was shown, and then
    // pushes each text and button label to the view. A background image is fetched only for
    // non-subscription screens with a non-null URL; a subscription state never loads one, even if
    // it carries a URL.
    fun fillView(finishPurchaseState: FinishPurchaseState) {
        mFinishPurchaseState = finishPurchaseState
        view.apply {
            setIsSuccess(finishPurchaseState.mIsSuccess)
            val isSubscription: Boolean = finishPurchaseState.mIsSubscription
            setIsSubscription(isSubscription)
            setTitle(finishPurchaseState.mTitle)
            setSubtitle(finishPurchaseState.mSubtitle)
            setComments(finishPurchaseState.mComments)
            setMainButton(finishPurchaseState.mMainButtonText)
            setSecondButton(finishPurchaseState.mSecondButtonText)
            if (!isSubscription) {
                val backgroundUrl = finishPurchaseState.mBackgroundUrl
                if (backgroundUrl != null) {
                    // The callback may run off the UI thread, so the result is posted back to the
                    // UI thread. It is applied only if the view is still bound; without the
                    // mIsBinded check, a load that finishes after unbinding would touch a view
                    // that is gone.
                    ImageFetcher.getInstance().loadImage(backgroundUrl, JustLoadCallback(JustLoadCallback.ImageLoading { _, bitmap ->
                        ThreadUtils.runOnUiThread {
                            if (mIsBinded) {
                                view.setBackground(bitmap)
                            }
                        }
                    }))
                }
            }
        }
    }

    // Logs the back action on the page that matches the outcome, then decides whether this screen
    // consumes the press. Only an ERROR screen with error code 3 returns false, after posting
    // TV_PURCHASE_ERROR, which leaves the press to the caller. Every other case calls popupTo and
    // returns true. No rocket event is sent when mPurchaseOption is null or the page builder
    // returns null.
    override fun handleBackPressed(): Boolean {
        val purchaseOption: PurchaseOption? = mPurchaseOption
        val billingRocket = mBillingRocket
        val purchaseErrorPage: RocketUIElement?
        val emptyDetails = RocketBaseEvent.Details.EMPTY
        val mErrorCode: Int = mErrorCode
        // Any code from 0 upward selects the error page, and -1 selects the confirmed page.
        if (mErrorCode > -1) {
            val title: String? = mFinishPurchaseState.mTitle
            purchaseErrorPage = purchaseOption?.let { billingRocket.getPaymentErrorPage(title, it) }
            if (purchaseErrorPage != null) {
                billingRocket.mRocket.back(purchaseErrorPage, emptyDetails)
            }
        } else {
            val title: String? = mFinishPurchaseState.mTitle
            purchaseErrorPage = purchaseOption?.let { billingRocket.getPaymentConfirmedPage(title, it) }
            if (purchaseErrorPage != null) {
                billingRocket.mRocket.back(purchaseErrorPage, emptyDetails)
            }
        }

        // initialize sets ERROR for every code above -1, so in practice this test depends only on
        // the code being 3.
        if (mType == FinishPurchaseType.ERROR && mErrorCode == 3) {
            mResultProvider.setScreenResult(ScreenResultKeys.TV_PURCHASE_ERROR, true);
            return false;
        }

        mNavigator.popupTo()
        return true
    }

    // Carries out the action of a button. A null type does nothing; null is stored for a missing
    // second button, for the main button of a non-retry error, and for a broadcast without a live
    // stream.
    fun handleButtonClicked(buttonType: ButtonType?) {
        if (buttonType == null) return

        val errorCode: Int = mErrorCode
        val resultProvider = mResultProvider
        val navigator = mNavigator
        // After a successful purchase opened over an existing player, the player result is posted
        // first, whichever button was pressed.
        if (errorCode == -1 && navigator.hasPlayerFragment()) {
            resultProvider.setScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT, Any())
        }

        val content = mContent
        when (buttonType) {
            ButtonType.GO_TO_PLAYER -> if (content != null) {
                // Content that was not bought before and has no replica product options plays
                // straight away. Otherwise, for example when mWasPurchased is true, the loading
                // indicator is shown and the video to play is resolved through the use case.
                if (!mWasPurchased && ArrayUtils.isEmpty(content.replicasProductOptions)) {
                    startPlayer(Video(content))
                } else {
                    view.showLoading()
                    mGetVideoForPlayUseCase.execute(VideoForPlayObserver(), GetVideoForPlayUseCase.Params(content))
                }
            }
            // Pops back first, then opens the broadcast player with the content id and title.
            ButtonType.GO_TO_BROADCAST_PLAYER -> if (content != null) {
                navigator.popupTo()
                navigator.showBroadcastPlayerScreen(content.id, content.title)
            }
            // Both button types post SHOW_CONTENT_AFTER_BUY before popping, so the screen
            // underneath can react to the flag.
            ButtonType.TO_CONTENT, ButtonType.TO_BROADCAST -> {
                resultProvider.setScreenResult(ScreenResultKeys.SHOW_CONTENT_AFTER_BUY, true)
                navigator.popupTo()
            }
            ButtonType.SUBSCRIPTION, ButtonType.TO_COLLECTION, ButtonType.TO_PROFILE, ButtonType.CLOSE -> navigator.popupTo()
            // Posts TV_TRY_PURCHASE and then closes only this fragment, instead of calling popupTo
            // as the other buttons do.
            ButtonType.TRY_AGAIN -> {
                resultProvider.setScreenResult(ScreenResultKeys.TV_TRY_PURCHASE, true)
                navigator.closeCurrentFragment()
            }
            else -> {}
        }
    }

    // Chooses one case and builds its state. An error code wins over everything, a subscription
    // option or SVOD purchase comes before a collection, and a temporal option comes before a
    // preorder, so temporal content that is also preorderable gets the content screen. For
    // example, mErrorCode 5 with a non-subscription, non-broadcast option gives an ERROR state
    // with text finish_purchase_8, no main button and a CLOSE second button.
    override fun initialize() {
        val content = mContent
        val collectionInfo = mCollectionInfo
        val purchaseOption = mPurchaseOption
        val strings = mStrings
        val errorCode: Int = mErrorCode
        if (errorCode > -1) {
            mType = FinishPurchaseType.ERROR
            var errorMessage: String? = mErrorMessage
            // Only code 3 gets a TRY_AGAIN main button; every other error code leaves just CLOSE.
            if (errorCode == 3) {
                // Both error paths require a purchase option; a null one throws here.
                val isSubscription: Boolean = purchaseOption!!.isSubscription
                if (errorMessage == null) {
                    // Used only when no message was injected. The default text is chosen by
                    // subscription first, then broadcast content, then any other case.
                    errorMessage = if (isSubscription) strings.getString(R.string.finish_purchase_error_message)
                    else if (content != null && content.isBroadcast) strings.getString(R.string.finish_purchase)
                    else strings.getString(R.string.finish_purchase_2)
                }
                // The background falls back from the content's TV detail image to the collection
                // image, and then to none.
                val url = if (content != null) PosterUtils.getTvMovieDetailBackground(content) else if (collectionInfo != null) collectionInfo.image else null
                fillView(FinishPurchaseState(false, isSubscription,
                        strings.getString(R.string.finish_purchase_3),
                        strings.getString(R.string.finish_purchase_4),
                        url,
                        arrayOf(errorMessage),
                        ButtonType.TRY_AGAIN, strings.getString(R.string.finish_purchase_5),
                        ButtonType.CLOSE, strings.getString(R.string.finish_purchase_6)))
            } else {
                val isSubscription: Boolean = purchaseOption!!.isSubscription
                if (errorMessage == null) {
                    errorMessage = if (isSubscription) strings.getString(R.string.finish_purchase_error_message_2)
                    else if (content != null && content.isBroadcast) strings.getString(R.string.finish_purchase_7)
                    else strings.getString(R.string.finish_purchase_8)
                }
                val url = if (content != null) PosterUtils.getTvMovieDetailBackground(content) else if (collectionInfo != null) collectionInfo.image else null
                fillView(FinishPurchaseState(false, isSubscription,
                        strings.getString(R.string.finish_purchase_3),
                        strings.getString(R.string.finish_purchase_4), url,
                        arrayOf(errorMessage),
                        null, null, ButtonType.CLOSE, strings.getString(R.string.finish_purchase_6)))
            }
        } else {
            var iviPurchase: IviPurchase? = mIviPurchase
            // The subscription case is taken either from the chosen option or from an injected
            // SVOD purchase.
            if (purchaseOption != null && purchaseOption.isSubscription
                    || iviPurchase != null && iviPurchase.isSvod) {
                mType = FinishPurchaseType.SUBSCRIPTION
                // Without an injected purchase, the active subscription is looked up by the
                // option's object id, or by the promoted or default id when there is no option.
                // The !! makes a missing subscription throw.
                if (iviPurchase == null) {
                    iviPurchase = mSubscriptionController.getActiveSubscriptionById(purchaseOption?.object_id
                            ?: mSubscriptionController.getPromotedOrDefaultSubscriptionId())!!
                }
                val wasPurchased = mWasPurchased
                val wasSubscription = mWasSubscription
                // Title precedence is: already purchased, then an active trial, then a previous
                // subscription, then a first subscription.
                val title: String = if (wasPurchased) {
                    strings.getString(R.string.finish_purchase_9)
                } else {
                    if (iviPurchase.is_trial_active) strings.getString(R.string.finish_purchase_10)
                    else {
                        if (wasSubscription) strings.getString(R.string.finish_purchase_11)
                        else strings.getString(R.string.finish_purchase_12)
                    }
                }
                // the renewal period is in seconds: 86400 per day, 2592000 per 30-day month
                val period: Int
                val days: Int
                val months: Int
                // The option's renewal period is preferred; the purchase's period is used only
                // when no option was injected.
                if (purchaseOption == null) {
                    period = iviPurchase.renewal_initial_period
                    days = period / 86400
                    months = period / 2592000
                } else {
                    period = purchaseOption.renewal_initial_period
                    days = period / 86400
                    months = period / 2592000
                }
                // Months are shown when at least one whole month fits, otherwise days. For
                // example, 5184000 gives days 60 and months 2, so the months plural is used with
                // 2. 604800 gives days 7 and months 0, so the days plural is used with 7. Any
                // period under 86400 yields 0 days.
                val plurDays = strings.getQuantityString(if (months == 0) R.plurals.finish_purchase_plur_days else R.plurals.finish_purchase_plur_days_2, if (months == 0) days else months)
                // The subtitle receives the same count that chose the plural form, so the number
                // and the word agree.
                val subtitle: String = strings.getString(if (wasPurchased) R.string.finish_purchase_13 else if (wasSubscription) R.string.finish_purchase_14 else R.string.finish_purchase_15,
                        if (months != 0) months else days,
                        plurDays)
                // A COMMENT page element, if one is found, supplies the first comment. Without
                // one, an empty string takes its place, and a fixed note always follows.
                val commentElement: PageElement? = ArrayUtils.find(iviPurchase.page_elements) { element -> element.element_type == ElementType.COMMENT }
                // Subscription screens pass a null background, and fillView skips loading it for
                // them in any case. Success is shown only when mWasPurchased is false.
                fillView(FinishPurchaseState(!wasPurchased, true, title, subtitle, null,
                        arrayOf(if (commentElement == null) "" else commentElement.text, strings.getString(R.string.finish_purchase_16)),
                        ButtonType.SUBSCRIPTION, strings.getString(R.string.finish_purchase_17), null, null))
            } else if (collectionInfo != null) {
                mType = FinishPurchaseType.COLLECTION
                val wasPurchased = mWasPurchased
                // An already purchased collection gets no subtitle and an empty comment array.
                // Otherwise it gets a fixed subtitle and one comment, and the collection image as
                // background.
                fillView(FinishPurchaseState(!wasPurchased, false,
                        strings.getString(if (wasPurchased) R.string.finish_purchase_18 else R.string.finish_purchase_19),
                        if (wasPurchased) null else strings.getString(R.string.finish_purchase_20),
                        collectionInfo.image,
                        if (wasPurchased) arrayOfNulls<String>(0) else arrayOf<String?>(strings.getString(R.string.finish_purchase_21)),
                        ButtonType.TO_COLLECTION, strings.getString(R.string.finish_purchase_22),
                        null, null))
                view.setCollectionInfoData(collectionInfo)
            } else if (purchaseOption != null && purchaseOption.isTemporal
                    || iviPurchase?.ownership_type != null && iviPurchase.ownership_type == OwnershipType.TEMPORAL) {
                // Temporal ownership comes from the option or, failing that, from a purchase whose
                // ownership_type is TEMPORAL.
                mType = FinishPurchaseType.CONTENT
                // Evaluated once. The TO_CONTENT second button is offered only when no player
                // fragment is already open.
                val noPlayerFragment = !mNavigator.hasPlayerFragment()
                var title: String?
                val subtitle: String?
                val comments: Array<String?>
                val type: ButtonType?
                val text: String?
                var secondType: ButtonType? = null
                var secondText: String? = null
                // Content is required here, and a null one throws. Broadcast, serial, cartoon and
                // other content are tested in that order.
                if (content!!.isBroadcast) {
                    title = if (mWasPurchased) strings.getString(R.string.finish_purchase_title)
                    else strings.getString(R.string.finish_purchase_23)
                    subtitle = content.title
                    comments = arrayOf(strings.getString(R.string.finish_purchase_comments))
                    // Broadcast content is read as BroadcastInfo. The player button appears only
                    // while videostream_status is true; otherwise the main button is absent and
                    // only TO_BROADCAST remains.
                    if ((content as BroadcastInfo).videostream_status) {
                        type = ButtonType.GO_TO_BROADCAST_PLAYER
                        text = strings.getString(R.string.finish_purchase_text)
                    } else {
                        type = null
                        text = null
                    }
                    secondType = ButtonType.TO_BROADCAST
                    secondText = strings.getString(R.string.finish_purchase_second_text)
                } else if (content.hasSerialCategory()) {
                    if (mWasPurchased) {
                        title = strings.getString(R.string.finish_purchase_title_2)
                        subtitle = null
                    } else {
                        title = strings.getString(R.string.finish_purchase_title_3)
                        val seasonTitle = content.seasonTitle
                        // An empty season title is replaced by finish_purchase_subtitle_2
                        // formatted with the season number, and either text is then put into the
                        // subtitle format.
                        subtitle = strings.getString(R.string.finish_purchase_subtitle, if (TextUtils.isEmpty(seasonTitle)) strings.getString(R.string.finish_purchase_subtitle_2, content.season) else seasonTitle)
                    }
                    // An earlier purchase drops the comment, which leaves an empty array.
                    comments = if (mWasPurchased) arrayOfNulls(0) else arrayOf(strings.getString(R.string.finish_purchase_comments_2))
                    type = ButtonType.GO_TO_PLAYER
                    text = strings.getString(R.string.finish_purchase_text_2)
                    if (noPlayerFragment) {
                        secondType = ButtonType.TO_CONTENT
                        secondText = strings.getString(R.string.finish_purchase_second_text_2)
                    }
                } else if (content.isCartoon) {
                    if (mWasPurchased) {
                        title = strings.getString(R.string.finish_purchase_title_4)
                        subtitle = null
                    } else {
                        title = strings.getString(R.string.finish_purchase_title_5)
                        subtitle = strings.getString(R.string.finish_purchase_subtitle_3)
                    }
                    comments = if (mWasPurchased) arrayOfNulls(0) else arrayOf(strings.getString(R.string.finish_purchase_comments_2))
                    type = ButtonType.GO_TO_PLAYER
                    text = strings.getString(R.string.finish_purchase_text_2)
                    if (noPlayerFragment) {
                        secondType = ButtonType.TO_CONTENT
                        secondText = strings.getString(R.string.finish_purchase_second_text_3)
                    }
                } else {
                    if (mWasPurchased) {
                        title = strings.getString(R.string.finish_purchase_title_6)
                        subtitle = null
                    } else {
                        title = strings.getString(R.string.finish_purchase_title_7)
                        subtitle = strings.getString(R.string.finish_purchase_subtitle_4)
                    }
                    comments = if (mWasPurchased) arrayOfNulls(0) else arrayOf(strings.getString(R.string.finish_purchase_comments_2))
                    type = ButtonType.GO_TO_PLAYER
                    text = strings.getString(R.string.finish_purchase_text_2)
                    if (noPlayerFragment) {
                        secondType = ButtonType.TO_CONTENT
                        secondText = strings.getString(R.string.finish_purchase_second_text_4)
                    }
                }
                // Success is shown only when mWasPurchased is false.
                fillView(FinishPurchaseState(!mWasPurchased, false,
                        title, subtitle, PosterUtils.getTvMovieDetailBackground(content),
                        comments,
                        type, text,
                        secondType, secondText))
                // Non-broadcast content is handed to the view as data, while a broadcast instead
                // has its team logos loaded.
                if (!content.isBroadcast) {
                    view.setContentData(content)
                } else {
                    loadBroadcastTeamLogos()
                }
            } else if (content != null && content.isPreorderable) {
                mType = FinishPurchaseType.PREORDER
                val wasPurchased = mWasPurchased
                // The preorder screen always offers TO_CONTENT and sends the content data; only
                // the title and the success flag depend on mWasPurchased.
                fillView(FinishPurchaseState(!wasPurchased, false,
                        strings.getString(if (wasPurchased) R.string.finish_purchase_24 else R.string.finish_purchase_25),
                        strings.getString(R.string.finish_purchase_26),
                        PosterUtils.getTvMovieDetailBackground(content),
                        arrayOf(strings.getString(R.string.finish_purchase_27)),
                        ButtonType.TO_CONTENT, strings.getString(R.string.finish_purchase_28),
                        null, null))
                view.setContentData(content)
            } else {
                // This default content case repeats the temporal branch step for step. It differs
                // only in the string resources for serial, cartoon and other titles and for the
                // comment, so changes to the logic have to be made in both blocks.
                mType = FinishPurchaseType.CONTENT
                val noPlayerFragment = !mNavigator.hasPlayerFragment()
                var title: String?
                val subtitle: String?
                val comments: Array<String?>
                val type: ButtonType?
                val text: String?
                var secondType: ButtonType? = null
                var secondText: String? = null
                // This branch is also reached when nothing else matched, so a null content here
                // throws.
                if (content!!.isBroadcast) {
                    title = if (mWasPurchased) strings.getString(R.string.finish_purchase_title)
                    else strings.getString(R.string.finish_purchase_23)
                    subtitle = content.title
                    comments = arrayOf(strings.getString(R.string.finish_purchase_comments))
                    if ((content as BroadcastInfo).videostream_status) {
                        type = ButtonType.GO_TO_BROADCAST_PLAYER
                        text = strings.getString(R.string.finish_purchase_text)
                    } else {
                        type = null
                        text = null
                    }
                    secondType = ButtonType.TO_BROADCAST
                    secondText = strings.getString(R.string.finish_purchase_second_text)
                } else if (content.hasSerialCategory()) {
                    if (mWasPurchased) {
                        title = strings.getString(R.string.finish_purchase_title_8)
                        subtitle = null
                    } else {
                        title = strings.getString(R.string.finish_purchase_title_9)
                        val seasonTitle = content.seasonTitle
                        subtitle = strings.getString(R.string.finish_purchase_subtitle, if (TextUtils.isEmpty(seasonTitle)) strings.getString(R.string.finish_purchase_subtitle_2, content.season) else seasonTitle)
                    }
                    comments = if (mWasPurchased) arrayOfNulls(0) else arrayOf(strings.getString(R.string.finish_purchase_comments_3))
                    type = ButtonType.GO_TO_PLAYER
                    text = strings.getString(R.string.finish_purchase_text_2)
                    if (noPlayerFragment) {
                        secondType = ButtonType.TO_CONTENT
                        secondText = strings.getString(R.string.finish_purchase_second_text_2)
                    }
                } else if (content.isCartoon) {
                    if (mWasPurchased) {
                        title = strings.getString(R.string.finish_purchase_title_10)
                        subtitle = null
                    } else {
                        title = strings.getString(R.string.finish_purchase_title_11)
                        subtitle = strings.getString(R.string.finish_purchase_subtitle_3)
                    }
                    comments = if (mWasPurchased) arrayOfNulls(0) else arrayOf(strings.getString(R.string.finish_purchase_comments_3))
                    type = ButtonType.GO_TO_PLAYER
                    text = strings.getString(R.string.finish_purchase_text_2)
                    if (noPlayerFragment) {
                        secondType = ButtonType.TO_CONTENT
                        secondText = strings.getString(R.string.finish_purchase_second_text_3)
                    }
                } else {
                    if (mWasPurchased) {
                        title = strings.getString(R.string.finish_purchase_title_12)
                        subtitle = null
                    } else {
                        title = strings.getString(R.string.finish_purchase_title_13)
                        subtitle = strings.getString(R.string.finish_purchase_subtitle_4)
                    }
                    comments = if (mWasPurchased) arrayOfNulls(0) else arrayOf(strings.getString(R.string.finish_purchase_comments_3))
                    type = ButtonType.GO_TO_PLAYER
                    text = strings.getString(R.string.finish_purchase_text_2)
                    if (noPlayerFragment) {
                        secondType = ButtonType.TO_CONTENT
                        secondText = strings.getString(R.string.finish_purchase_second_text_4)
                    }
                }
                fillView(FinishPurchaseState(!mWasPurchased, false,
                        title, subtitle, PosterUtils.getTvMovieDetailBackground(content),
                        comments,
                        type, text,
                        secondType, secondText))
                if (!content.isBroadcast) {
                    view.setContentData(content)
                } else {
                    loadBroadcastTeamLogos()
                }
            }
        }
    }

    // Clears any earlier logos, then fetches the team logo image for a broadcast. Missing or
    // non-broadcast content does nothing.
    fun loadBroadcastTeamLogos() {
        val content = mContent
        if (content != null && content.isBroadcast) {
            view.setBroadcastTeamLogos(null)
            val loadCallback = JustLoadCallback(JustLoadCallback.ImageLoading { _, bitmap ->
                if (bitmap != null) {
                    ThreadUtils.runOnUiThread {
                        if (mIsBinded) {
                            view.setBroadcastTeamLogos(bitmap)
                        }
                    }
                }
            })
            // The logo URL is built from the broadcast and a fixed path segment wrapped in
            // slashes.
            ImageFetcher.getInstance().loadImage(PosterUtils.getBroadcastTeamsLogoUrl(content as BroadcastInfo, "/" + "382x160" + "/"), loadCallback)
        }
    }

    // Logs the main button click on the error or confirmed page, then runs the button's action.
    // getPaymentButton receives true here and false in onSecondButtonClick.
    override fun onMainButtonClick() {
        val purchaseOption: PurchaseOption? = mPurchaseOption
        val billingRocket = mBillingRocket
        val title: String?
        val buttonType: ButtonType?
        val text: String?
        val errorCode: Int = mErrorCode
        if (errorCode > -1) {
            title = mFinishPurchaseState.mTitle
            buttonType = mFinishPurchaseState.mMainButtonType
            text = mFinishPurchaseState.mMainButtonText
            // Without a purchase option, no click event is sent.
            if (purchaseOption != null) {
                val paymentButton = BillingRocket.getPaymentButton(buttonType, text, true)
                val purchaseErrorPage = billingRocket.getPaymentErrorPage(title, purchaseOption)
                billingRocket.mRocket.click(paymentButton, purchaseErrorPage)
            }
        } else {
            title = mFinishPurchaseState.mTitle
            buttonType = mFinishPurchaseState.mMainButtonType
            text = mFinishPurchaseState.mMainButtonText
            if (purchaseOption != null) {
                val paymentButton = BillingRocket.getPaymentButton(buttonType, text, true)
                val purchaseConfirmedPage = billingRocket.getPaymentConfirmedPage(title, purchaseOption)
                billingRocket.mRocket.click(paymentButton, purchaseConfirmedPage)
            }
        }

        // The action runs even when nothing was logged.
        handleButtonClicked(mFinishPurchaseState.mMainButtonType)
    }

    // Mirrors onMainButtonClick for the second button. A null second type, as in screens without
    // one, is logged if an option exists and then ignored by handleButtonClicked.
    override fun onSecondButtonClick() {
        val purchaseOption: PurchaseOption? = mPurchaseOption
        val billingRocket = mBillingRocket
        val title: String?
        val buttonType: ButtonType?
        val text: String?
        val errorCode: Int = mErrorCode
        if (errorCode > -1) {
            title = mFinishPurchaseState.mTitle
            buttonType = mFinishPurchaseState.mSecondButtonType
            text = mFinishPurchaseState.mSecondButtonText
            if (purchaseOption != null) {
                val paymentButton = BillingRocket.getPaymentButton(buttonType, text, false)
                val purchaseErrorPage = billingRocket.getPaymentErrorPage(title, purchaseOption)
                billingRocket.mRocket.click(paymentButton, purchaseErrorPage)
            }
        } else {
            title = mFinishPurchaseState.mTitle
            buttonType = mFinishPurchaseState.mSecondButtonType
            text = mFinishPurchaseState.mSecondButtonText
            if (purchaseOption != null) {
                val paymentButton = BillingRocket.getPaymentButton(buttonType, text, false)
                val purchaseConfirmedPage = billingRocket.getPaymentConfirmedPage(title, purchaseOption)
                billingRocket.mRocket.click(paymentButton, purchaseConfirmedPage)
            }
        }

        handleButtonClicked(mFinishPurchaseState.mSecondButtonType)
    }

    // Reports the outcome when the screen starts. On error, it sends an error event with the
    // injected message, followed by a page impression. On success, it sends a paymentConfirmed
    // event, then an impression. Both pairs need a purchase option and are skipped without one,
    // and both read mFinishPurchaseState, so initialize must have run first.
    override fun onStartInner() {
        val errorCode: Int = mErrorCode
        val purchaseOption: PurchaseOption?
        val billingRocket = mBillingRocket
        val title: String?
        val impressionTitle: String?
        purchaseOption = mPurchaseOption
        if (errorCode > -1) {
            title = mFinishPurchaseState.mTitle
            if (purchaseOption != null) {
                val purchaseErrorPage = billingRocket.getPaymentErrorPage(title, purchaseOption)
                val error = RocketEvent.Error()
                // The message is the injected one, so it may be null even when the screen shows a
                // default text.
                error.mMessage = mErrorMessage
                billingRocket.mRocket.error(purchaseErrorPage, error, RocketBaseEvent.Details.EMPTY, *RocketUIElement.EMPTY_ARRAY)
            }
            impressionTitle = mFinishPurchaseState.mTitle
            if (purchaseOption != null) {
                val pageImpression = billingRocket.getPaymentErrorPage(impressionTitle, purchaseOption)
                billingRocket.mRocket.pageImpression(pageImpression)
            }
        } else {
            val purchase: RocketEvent.Purchase
            title = mFinishPurchaseState.mTitle
            if (purchaseOption != null) {
                // Copies the option's identity, pricing, ownership, preorder, trial and quality
                // fields into the analytics event.
                purchase = RocketEvent.Purchase()
                purchase.mObjectId = purchaseOption.object_id
                purchase.mObjectType = purchaseOption.object_type
                purchase.mCurrency = purchaseOption.currency
                purchase.mPrice = purchaseOption.price
                purchase.mRenewalPrice = purchaseOption.renewal_price
                purchase.mOwnershipType = purchaseOption.ownership_type
                purchase.mIsPreorder = purchaseOption.preorder
                purchase.mIsTrial = purchaseOption.trial
                purchase.mQuality = purchaseOption.quality
                // Payment system fields are filled only when a payment option was injected.
                if (mPaymentOption != null) {
                    purchase.mPsMethod = mPaymentOption.ps_method
                    purchase.mPsKey = mPaymentOption.ps_key
                }
                // Credit and purchase ids come from the option's billing purchase, when it has
                // one.
                val billingPurchase = purchaseOption.billing_purchase
                if (billingPurchase != null) {
                    purchase.mCreditId = billingPurchase.credit_id
                    purchase.mPurchaseId = billingPurchase.purchase_id
                }
                val purchaseConfirmedPage = billingRocket.getPaymentConfirmedPage(title, purchaseOption)
                billingRocket.mRocket.paymentConfirmed(purchaseConfirmedPage, purchase)
            }
            impressionTitle = mFinishPurchaseState.mTitle
            if (purchaseOption != null) {
                val pageImpression = billingRocket.getPaymentConfirmedPage(impressionTitle, purchaseOption)
                billingRocket.mRocket.pageImpression(pageImpression)
            }
        }
    }

    // Pops back first and plays only if no player fragment remains afterwards, so a second player
    // is not started when one is still present.
    fun startPlayer(video: Video) {
        val navigator: Navigator = mNavigator
        navigator.popupTo()
        if (!navigator.hasPlayerFragment()) {
            navigator.playVideo(video)
        }
    }

    // Receives the use case result. A resolved video is played; on failure, playback falls back to
    // a Video built from mContent, so the button still leads to the player.
    inner class VideoForPlayObserver : DefaultObserver<LocalVideoForPlay>() {
        override fun onError(e: Throwable) {
            startPlayer(Video(mContent))
        }

        override fun onNext(localVideoForPlay: LocalVideoForPlay) {
            startPlayer(localVideoForPlay.mVideo)
        }
    }

    // The case picked in initialize. Only ERROR is checked afterwards, in handleBackPressed.
    enum class FinishPurchaseType {
        CONTENT, PREORDER, COLLECTION, SUBSCRIPTION, ERROR
    }
}
