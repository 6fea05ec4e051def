/*
 * Implements many unrelated one-method callbacks: player load errors, billing responses, navigator
 * transactions, an error predicate, chat clicks and code entry, download progress, ad audit
 * counting, icon and bitmap loading, and checkboxes. Each instance serves only the callback it was
 * created for. The three untyped slots hold that callback's inputs and are cast on use, so a wrong
 * type fails only when the callback runs. `$r8$classId` picks a variant where one callback has
 * several; the icon constructor fixes it at 21, and the load-error constructor takes it as an
 * argument and keeps two extra values privately.
 */
package ru.valvonex.debug

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.offline.Downloader
import androidx.media3.exoplayer.source.MediaLoadData
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import java.lang.reflect.Field
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import ru.valvonex.billing.BillingManager
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.client.appcore.interactor.OpenTvChannelInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.holders.ChatCodeInputHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatLeftMessageHolder
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodResultInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatCodeInputState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ResultType
import ru.valvonex.exodownloader.ExoTask
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.models.ActionParams
import ru.valvonex.models.PopupType
import ru.valvonex.models.adv.AdvPxAudits
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.screen.initdata.CertificateActivationResultInitData
import ru.valvonex.models.screen.initdata.ChangePaymentMethodResultInitData
import ru.valvonex.models.screen.initdata.PaymentErrorResultInitData
import ru.valvonex.models.screen.initdata.PaymentSuccessResultInitData
import ru.valvonex.models.screen.paymenterror.PaymentErrorInfo
import ru.valvonex.models.screen.paymentresult.error.ErrorResultType
import ru.valvonex.models.screen.paymentresult.error.PaymentErrorResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.PaymentSuccessResultSubscriptionData
import ru.valvonex.models.screen.paymentresult.success.SuccessResultSubtype
import ru.valvonex.models.screen.paymentresult.success.SuccessResultType
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.screenchat.databinding.ChatCodeInputLayoutBinding
import ru.valvonex.screenchat.databinding.ChatLeftMessageLayoutBinding
import ru.valvonex.statistics.tasks.PxAuditSendAction
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.UiKitChatMessage
import ru.valvonex.uikit.UiKitCheckableView
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.informer.InformerAdapter
import ru.valvonex.uikit.informer.InformerViewHolder
import ru.valvonex.uikit.input.UiKitCodeInput
import ru.valvonex.uikit.utils.SoleaLoader
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.valvonex.client.R

class RuntimeExplorerExternalSyntheticLambda4 : ListenerSet.Event<Any>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
    SkuDetailsResponseListener,
    ConsumeResponseListener,
    Navigator.NavigatorInvoker,
    Predicate<Any>,
    UiKitCodeInput.OnCodeInputReadyListener,
    UiKitChatMessage.IconedTextClickListener,
    NavigatorTransaction,
    UiKitCheckableView.OnCheckedChangeListener, Downloader.ProgressListener, PxAuditSendAction.PxAuditSenderListener,
    JustLoadCallback.ImageLoading, SoleaLoader.UiKitIconLoadListener {

    /**
     * Only doAll, invoke and onCheckChanged read this value; the other callbacks behave the same
     * whatever it holds.
     */
    @JvmField
    val `$r8$classId`: Int
    @JvmField
    val `f$0`: Any?
    @JvmField
    val `f$1`: Any?
    @JvmField
    val `f$2`: Any?

    constructor(classId: Int, first: Any?, second: Any?, third: Any?) {
        // The slots are filled in argument order, and each callback decides what they mean.
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
    }

    /**
     * The slots follow what onIconReady reads: the URL in f$0, the forwarded listener in f$1 and
     * the view in f$2.
     */
    constructor(view: View, iconUrl: String, listener: SoleaLoader.UiKitIconLoadListener) {
        `$r8$classId` = 21
        `f$2` = view
        `f$0` = iconUrl
        `f$1` = listener
    }

    /** The load-error variant's load info and cancel flag (null and false for the others). */
    private var mLoadEventInfo: Any? = null
    /**
     * Both values are set only by the load-error constructor and read only in invoke.
     */
    private var mWasCanceled: Boolean = false

    /**
     * Load-error variant: the listeners' onLoadError gets all five values.
     */
    constructor(
        eventTime: Any?,
        loadEventInfo: Any?,
        mediaLoadData: Any?,
        error: IOException,
        wasCanceled: Boolean,
        classId: Int
    ) {
        // classId chooses the listener type in invoke: 1 selects media3, and any other value
        // selects exoplayer2.
        `$r8$classId` = classId
        `f$0` = eventTime
        `f$1` = mediaLoadData
        `f$2` = error
        mLoadEventInfo = loadEventInfo
        mWasCanceled = wasCanceled
    }

    /**
     * Builds the result screen for a chat payment or certificate flow. Id 12 is a failed
     * certificate activation, 13 a successful secret activation, 14 a failed payment-method change
     * and 15 a successful one; any other id is a successful renewal. Every case first closes the
     * current screen.
     */
    override fun doAll(navigator: Navigator) {
        when (`$r8$classId`) {
            12 -> {
                navigator.closeCurrentFragment()
                val data = CertificateActivationResultInitData()
                data.type = ResultType.FAIL
                // The failure records whether the interactor's activation was secret, and copies
                // the server error's code, user message and controls.
                data.certificateActivationType = if ((`f$0` as ChatCertificateActivationInteractor).isSecretActivate())
                    CertificateActivationType.SECRET else CertificateActivationType.DEFAULT
                data.certificate = `f$1` as String
                val error = `f$2` as ServerAnswerError<*>
                data.errorCode = error.mErrorContainer.mError.ErrorCode
                val errorContainer = error.mErrorContainer
                data.errorDescription = errorContainer.userMessage
                data.errorControls = errorContainer.controls
                navigator.showCertificateActivationResult(data)
            }
            13 -> {
                navigator.closeCurrentFragment()
                val data = CertificateActivationResultInitData()
                data.type = ResultType.SUCCESS
                // Success is always recorded as a secret activation, with the certificate,
                // activation result and purchase taken from the three slots.
                data.certificateActivationType = CertificateActivationType.SECRET
                data.certificate = `f$0` as String
                data.activationResult = `f$1` as IviCertificate
                data.purchase = `f$2` as IviPurchase
                navigator.showCertificateActivationResult(data)
            }
            14 -> {
                // With a parental gate, the screen before this one is closed too; case 15 and the
                // default case do the same.
                if ((`f$0` as ChatChangePaymentMethodResultInteractor).contextDataInteractor.chatContextData.isWithParentalGate) {
                    navigator.closeCurrentFragmentWithPrevious()
                } else {
                    navigator.closeCurrentFragment()
                }
                val method = `f$1` as ChatContextData.ScenarioType.ChangePaymentMethod
                val context = `f$2` as NavigationContext
                // A failed renewal shows the force-renew error with a generic something-went-wrong
                // info, plus the renewal period, price and currency. A plain change shows the FAIL
                // result with the bind flag and subscription id.
                if (method.isRenew) {
                    val info = PaymentErrorInfo(PaymentErrorInfo.Type.SOMETHING_WENT_WRONG)
                    // A missing purchase option gives an empty title.
                    val title = method.purchaseOption?.object_title ?: ""
                    val data = PaymentErrorResultSubscriptionData(
                        method.subscriptionId,
                        title,
                        false,
                        method.renewalPeriod,
                        method.renewalPrice,
                        method.currencySymbol
                    )
                    navigator.showPaymentErrorResult(
                        PaymentErrorResultInitData(ErrorResultType.FORCE_RENEW, info, context, subscriptionData = data)
                    )
                } else {
                    val data = ChangePaymentMethodResultInitData()
                    data.type = ChangePaymentMethodResultInitData.Type.FAIL
                    data.isBind = method.isBind
                    data.subscriptionId = method.subscriptionId
                    data.navigationContext = context
                    navigator.showChangePaymentMethodResult(data)
                }
            }
            15 -> {
                val interactor = `f$0` as ChatChangePaymentMethodResultInteractor
                if (interactor.contextDataInteractor.chatContextData.isWithParentalGate) {
                    navigator.closeCurrentFragmentWithPrevious()
                } else {
                    navigator.closeCurrentFragment()
                }
                val method = `f$1` as ChatContextData.ScenarioType.ChangePaymentMethod
                val isRenew = method.isRenew
                val subscriptionId = method.subscriptionId
                val contextDataInteractor = interactor.contextDataInteractor
                // A renewal with a purchase shows the prolongation success and returns. A renewal
                // with a null purchase falls through to the plain change-method success, just like
                // a non-renewal.
                if (isRenew) {
                    val purchase = `f$2` as IviPurchase?
                    if (purchase != null) {
                        // A missing navigation context falls back to FROM_SOMEWHERE, here and
                        // below.
                        val context = contextDataInteractor.chatContextData.navigationContext
                            ?: NavigationContext.FROM_SOMEWHERE
                        val data = PaymentSuccessResultSubscriptionData(purchase, subscriptionId, purchase.subscriptionTitle)
                        navigator.showPaymentSuccessResult(
                            PaymentSuccessResultInitData(
                                SuccessResultType.FORCE_RENEW,
                                SuccessResultSubtype.SUCCESS_PROLONGATION,
                                context,
                                subscriptionData = data
                            )
                        )
                        return
                    }
                }
                val data = ChangePaymentMethodResultInitData()
                data.type = ChangePaymentMethodResultInitData.Type.SUCCESS
                data.isBind = method.isBind
                data.subscriptionId = subscriptionId
                data.navigationContext = contextDataInteractor.chatContextData.navigationContext
                    ?: NavigationContext.FROM_SOMEWHERE
                navigator.showChangePaymentMethodResult(data)
            }
            else -> {
                // The slot order differs from cases 14 and 15: the context data is in f$0, the
                // purchase in f$1 and the scenario in f$2.
                val contextData = `f$0` as ChatContextData
                if (contextData.isWithParentalGate) {
                    navigator.closeCurrentFragmentWithPrevious()
                } else {
                    navigator.closeCurrentFragment()
                }
                val context = contextData.navigationContext ?: NavigationContext.FROM_SOMEWHERE
                val method = `f$2` as ChatContextData.ScenarioType.ChangePaymentMethod
                // As in case 14, a missing purchase option gives an empty title.
                val title = method.purchaseOption?.object_title ?: ""
                val data = PaymentSuccessResultSubscriptionData(`f$1` as IviPurchase, method.subscriptionId, title)
                navigator.showPaymentSuccessResult(
                    PaymentSuccessResultInitData(
                        SuccessResultType.FORCE_RENEW,
                        SuccessResultSubtype.SUCCESS_PROLONGATION,
                        context,
                        subscriptionData = data
                    )
                )
            }
        }
    }

    /**
     * Delivers one load error to one listener. Id 1 casts to the media3 listener and any other id
     * to the exoplayer2 one; both receive the same five values in the same order.
     */
    override fun invoke(listener: Any) {
        when (`$r8$classId`) {
            1 -> (listener as AnalyticsListener).onLoadError(
                `f$0` as AnalyticsListener.EventTime,
                mLoadEventInfo as androidx.media3.exoplayer.source.LoadEventInfo,
                `f$1` as MediaLoadData,
                `f$2` as IOException,
                mWasCanceled
            )
            else -> (listener as com.google.android.exoplayer2.analytics.AnalyticsListener).onLoadError(
                `f$0` as com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime,
                mLoadEventInfo as com.google.android.exoplayer2.source.LoadEventInfo,
                `f$1` as com.google.android.exoplayer2.source.MediaLoadData,
                `f$2` as IOException,
                mWasCanceled
            )
        }
    }
    /**
     * Opens a TV channel from action params. Only a sliding popup whose start_at lies in the
     * future shows the not-started broadcast screen; a missing or past start_at, or any other
     * popup type, opens the player. Example: a start_at one hour ahead gives the not-started
     * screen, and one an hour ago gives the player.
     */
    override fun invokeNavigation() {
        val params = `f$0` as ActionParams
        val channel = `f$2` as TvChannel
        val interactor = `f$1` as OpenTvChannelInteractor
        if (PopupType.SLIDING == params.type) {
            val start_at = params.start_at
            if (start_at != null) {
                if (DateTime(start_at).isAfterNow) {
                    interactor.mNavigator.showNotStartedBroadcast(channel, start_at, false)
                } else {
                    interactor.mNavigator.showTvChannelPlayer(channel)
                }
            } else {
                interactor.mNavigator.showTvChannelPlayer(channel)
            }
        } else {
            interactor.mNavigator.showTvChannelPlayer(channel)
        }
    }
    /**
     * Error predicate for applying states. It reports the throwable tagged with the screen class
     * in f$0, clears the multi-observable for the type in f$1 when one is given, then returns
     * true.
     */
    override fun test(t: Any): Boolean {
        val envelope = t as Throwable
        val cls = `f$0` as Class<*>
        val cls2 = `f$1` as Class<*>?
        Assert.assertFailWithMessage(
            cls.simpleName,
            cls,
            envelope,
            "Something went wrong when applying states to screen: ${cls.simpleName}\n Type: ${cls2?.simpleName ?: "null"}"
        )
        // A null type clears nothing and is printed as null in the message.
        if (cls2 != null) {
            (`f$2` as RxUtils.MultiSubject.MultiObservable<*>).clearAll(cls2)
        }
        return true
    }
    /**
     * Response code 0 with exactly one detail emits that detail. Any other outcome, including code
     * 0 with an empty or longer list, logs the result and errors the subject. A non-null list also
     * adds a non-fatal report with the requested sku from f$2 and the list size.
     */
    override fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        val manager = `f$0` as BillingManager
        val subject = `f$1` as PublishSubject<SkuDetails>
        when {
            result.responseCode == 0 && skuDetailsList != null && skuDetailsList.size == 1 -> {
                val response = skuDetailsList.get(0)
                L.l4("querySkuDetailsAsync - OK", manager.status())
                // The subject gets a single onNext here, with no completion.
                subject.onNext(response)
            }
            else -> {
                L.l4("querySkuDetailsAsync - exception", manager.status())
                BillingManager.logBillingResult(result)
                if (skuDetailsList != null) {
                    Assert.nonFatal("querySkuDetailsAsync - sku = ${`f$2` as String}, skuDetailsList size = ${skuDetailsList.size}")
                }
                subject.onError(PurchaseException(PurchaseException.Type.PLAY, "Empty skuDetailsList"))
            }
        }
    }
    /**
     * Code 0 emits a SUCCESS result holding the consumed purchase from f$2. Any other code errors
     * the subject, with the code and debug message in the exception text.
     */
    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        val manager = `f$0` as BillingManager
        val subject = `f$1` as PublishSubject<PurchaseResult>
        if (result.responseCode == 0) {
            L.l4("consumePurchase - OK", manager.status())
            val ok = PurchaseResult(PurchaseResult.Status.SUCCESS)
            ok.mBillingPurchase = `f$2` as BillingPurchase
            subject.onNext(ok)
        } else {
            val message = "consumePurchase - exception playResponseCode = ${result.responseCode} playDebugMessage = ${result.debugMessage}"
            L.l4(message, manager.status())
            subject.onError(PurchaseException(PurchaseException.Type.PLAY, message))
        }
    }
    /**
     * Each progress value is stored in the task only when it is usable (length above zero, bytes
     * and percent zero or more), so unknown values keep the last ones. The task listener is called
     * only when more than 1500 ms have passed since the last mark and the task is not paused.
     * Example: with the mark at 10 000 ms, calls at 11 000 and 11 500 only store values, while one
     * at 11 501 notifies and moves the mark to 11 501.
     */
    override fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {
        val firstProgress = `f$0` as Ref.BooleanRef
        if (firstProgress.element) {
            firstProgress.element = false
        }
        val time = System.currentTimeMillis()
        val lastProgressUpdateTime = `f$1` as AtomicLong
        val diff = time - lastProgressUpdateTime.get()
        val task = `f$2` as ExoTask
        if (contentLength > 0) {
            task.totalBytes.set(contentLength)
        }
        if (bytesDownloaded >= 0) {
            task.downloadedBytes.set(bytesDownloaded)
        }
        if (percentDownloaded >= 0) {
            task.downloadedPercent.set(percentDownloaded)
        }
        if (diff > 1_500) {
            // The mark moves even while the task is paused, so after a resume the next notice
            // waits a full window.
            lastProgressUpdateTime.set(time)
            if (task.notPaused()) {
                (task.listener)?.onProgress(task)
            }
        }
    }
    /**
     * Counts sent audits in f$0 against the total in f$1. Only the call that makes them equal
     * notifies the optional listener, for example the third of three, and later extra calls do
     * not.
     */
    override fun onPxAuditWasSent() {
        if ((`f$0` as AtomicInteger).incrementAndGet() == (`f$1` as AtomicInteger).get()) {
            (`f$2` as AdvPxAudits.AllPxAuditsSenderListener?)?.onAllPxAuditsWasSent()
        }
    }
    /**
     * Hides the keyboard, then fires an event based on the state type's ordinal: 1 for certificate
     * rules, 2 for subscription info, and none otherwise. Reordering that enum therefore changes
     * which event fires.
     */
    override fun onClick() {
        ViewUtils.hideSoftKeyboard((`f$0` as ChatLeftMessageLayoutBinding).chatMessage)
        val holder = `f$2` as ChatLeftMessageHolder
        when ((`f$1` as ChatLeftMessageState).type.ordinal) {
            1 -> holder.bus.fireEvent(ChatEvents.CertificateRulesClickEvent())
            2 -> holder.bus.fireEvent(ChatEvents.AboutSubscriptionClickEvent())
            else -> {} //do nothing
        }
    }

    /**
     * The icon is forwarded only if the view's tag still holds this URL, which drops results for a
     * view that has since been given another icon. The tag then becomes the URL plus _loaded, so a
     * repeated callback for the same load is dropped too.
     */
    override fun onIconReady(drawable: BitmapDrawable?) {
        val view = `f$2` as View
        // view tag key under which the requested icon is kept
        val currentTag = view.getTag(R.id.id_7f0b0025)
        val iconUrl = `f$0` as String
        if (currentTag == iconUrl) {
            view.setTag(R.id.id_7f0b0025, "${iconUrl}_loaded")
            (`f$1` as SoleaLoader.UiKitIconLoadListener).onIconReady(drawable)
        }
    }

    override fun onBitmapReady(imageId: String, result: Bitmap) {
        // The bitmap is bound on the UI thread, and only to a holder the adapter still has
        // bound gets it, as InformerAdapter's own background load does.
        val adapter = `f$0` as InformerAdapter
        val holder = `f$1` as InformerViewHolder
        ThreadUtils.runOnUiThread {
            if (adapter.mBgImagesByActiveViewHolders.containsKey(holder)) {
                holder.view.setBgPictureBitmap(result)
            }
        }
    }

    /**
     * Ignored while the state is loading. Otherwise it hides the keyboard and fires CodeTyped with
     * the holder's adapter position and the text.
     */
    override fun onCodeReady(text: String) {
        if (!(`f$0` as ChatCodeInputState).isLoading) {
            ViewUtils.hideSoftKeyboard((`f$1` as ChatCodeInputLayoutBinding).codeInput)
            val holder = `f$2` as ChatCodeInputHolder
            holder.bus.fireEvent(ChatEvents.CodeTyped(holder.adapterPosition, text))
        }
    }

    /**
     * Id 0 switches the explorer between its field and method lists and relabels the checkbox. Any
     * other id writes the boolean into the field in f$1 of the object in f$0, then refreshes the
     * button subtitle from the new value.
     */
    override fun onCheckChanged(
        checkbox: UiKitCheckableView,
        isChecked: Boolean
    ) {
        when {
            `$r8$classId` == 0-> {
                ViewUtils.setViewVisible(`f$0` as LinearLayout, isChecked)
                ViewUtils.setViewVisible(`f$1` as LinearLayout, !isChecked)
                (`f$2` as View).findViewById<UiKitTextView>(R.id.checkbox_current_text).text = if (isChecked) "fields" else "methods"
            }
            else -> {
                val field = `f$1` as Field
                ReflectUtils.setField(`f$0`, field.name, isChecked)
                (`f$2` as UiKitButton).setSubtitle(ReflectUtils.describeField(`f$0`, field))
            }
        }
    }
}
