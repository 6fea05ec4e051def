/*
 * Runs a bank-card purchase or card change as an Rx stream and, when the billing reply carries a
 * redirect URL, builds a BankCardTemplate web view that hosts the card form. pay starts doPurchase
 * on the repository and merges that stream with a PublishSubject. The template's bridge and web
 * view client later push the final success or error into that subject. The purchaser keeps the
 * current template and the last BillingPurchase in volatile fields, which the companion's
 * callbacks and posted layout tasks read later to expand or collapse the form. Resizing walks from
 * the template to its parent FrameLayout, then to that layout's parent FrameLayout, and finds the
 * view tagged loader_container there.
 */
package ru.valvonex.billing.card

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import ru.valvonex.billing.Purchaser
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.bankcard.BankCardTemplateBridge
import ru.valvonex.billing.bankcard.BankCardTemplateWebViewClient
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.exception.PurchaseException
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.Status
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StringUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils
import ru.valvonex.client.R

/**
 * Injected with the host activity, billing repository, auth holder and string lookup. The activity
 * is the context for the template and for toasts, and its application resources supply the
 * dimensions used for resizing.
 */
@Deprecated("")
public class BankCardPurchaser @Inject public constructor(
    val mActivity: Activity,
    val mBillingRepository: BillingRepository,
    val mAuth: Auth,
    val mStrings: StringResourceWrapper) : Purchaser<PurchaseParams> {

    /**
     * Template built by the latest prepareWebView call. It is written on the UI thread and read
     * from bridge callbacks and posted tasks, hence volatile. It stays null until the first
     * redirect is prepared.
     */
    @Volatile
    var mBankCardTemplate: BankCardTemplate? = null

    /**
     * Purchase from the latest repository reply or redirect. Its credit_id and purchase_id are
     * copied into the success result that the bridge emits on completion.
     */
    @Volatile
    var mBillingPurchase: BillingPurchase? = null

    /**
     * Returns a single UNSUCCESS result when required options are missing: a new purchase needs
     * both purchaseOption and paymentOption, while a card change needs only paymentOption.
     * Otherwise the stream emits the repository results, each possibly carrying the template as
     * payload, plus whatever the web form later reports through the subject.
     */
    override fun pay(params: PurchaseParams): Observable<PurchaseResult> {
        if (!params.isChangeCard) {
            val paymentOption = params.paymentOption
            if (params.purchaseOption == null || paymentOption == null) {
                return Observable.just(PurchaseResult(PurchaseResult.Status.UNSUCCESS))
            }
            Assert.assertNotNull(paymentOption)
        }

        if (params.isChangeCard) {
            val paymentOption = params.paymentOption
            if (paymentOption == null) {
                return Observable.just(PurchaseResult(PurchaseResult.Status.UNSUCCESS))
            }
        }

        // Created before the request so the form callbacks wired inside flatMap have a target. A
        // PublishSubject does not replay, so anything sent before the merged stream is subscribed
        // is lost.
        val resultPublishSubject = PublishSubject.create<PurchaseResult>()

        val paymentOption = params.paymentOption
        val purchaseResultObservable =
            mBillingRepository.doPurchase(paymentOption!!)
                .doOnNext {
                    // A successful reply refreshes the subscription options held by Auth before
                    // the result moves on.
                    if (it!!.isSuccess()) {
                        mAuth.updateSubscriptionOptions()
                    }
                }
                .flatMap { purchaseResult ->
                    mBillingPurchase = purchaseResult!!.mBillingPurchase
                    // A missing purchase or URL becomes an empty string and goes through the same
                    // check.
                    val redirectUrl: String = purchaseResult.mBillingPurchase?.redirect_url ?: ""
                    if (StringUtils.nonBlank(redirectUrl)) {
                        // With a redirect, the result is held until the template is built on the
                        // UI thread, then emitted with the template as payload. The progress title
                        // differs between binding a card and purchasing.
                        prepareWebView(this, resultPublishSubject, redirectUrl,
                            if (params.isChangeCard) mStrings.getString(R.string.bank_card_bind_progress) else mStrings.getString(
                                R.string.bank_card_purchase_progress
                            )).map { template ->
                            purchaseResult.mPayload = template
                            purchaseResult
                        }
                    } else {
                        // No redirect: the repository result passes through unchanged.
                        Observable.just(purchaseResult)
                    }
                }

        // Merging keeps the stream open for the subject's later events. An onError from the form
        // ends the whole merged stream with that error.
        return Observable.merge(purchaseResultObservable, resultPublishSubject)
    }

    companion object {

        /**
         * Builds the bridge and web view client, whose callbacks report into resultPublishSubject
         * and resize the template, then creates the template on the UI thread. The returned
         * BehaviorSubject replays the template to a late subscriber, delivers it on the IO
         * scheduler and never completes.
         */
        @JvmStatic
        internal fun prepareWebView(purchaser: BankCardPurchaser, resultPublishSubject: Observer<PurchaseResult>, redirectUrl: String?, title: String?): Observable<BankCardTemplate> {
            val callback =
                BankCardTemplateBridge(title, null, null, { s, _ ->
                    purchaser.mBankCardTemplate?.is3dsStep = false
                    collapseTemplate(purchaser)
                    ThreadUtils.runOnUiThread({ Toast.makeText(purchaser.mActivity, s, Toast.LENGTH_SHORT).show() })
                    Unit
                }, { s, _ ->
                    purchaser.mBankCardTemplate?.is3dsStep = false
                    collapseTemplate(purchaser)
                    ThreadUtils.runOnUiThread({ Toast.makeText(purchaser.mActivity, s, Toast.LENGTH_SHORT).show() })
                    Unit
                }, {
                    // Completion is reported as a new SUCCESS result with status OK. The ids are
                    // copied only when a purchase was stored; otherwise they keep
                    // BillingPurchase's defaults.
                    val result = (PurchaseResult(PurchaseResult.Status.SUCCESS))
                    val purchase = BillingPurchase()
                    purchase.status = Status.OK
                    if (purchaser.mBillingPurchase != null) {
                        purchase.credit_id = purchaser.mBillingPurchase!!.credit_id
                        purchase.purchase_id = purchaser.mBillingPurchase!!.purchase_id
                    }
                    result.mBillingPurchase = purchase
                    resultPublishSubject.onNext(result)
                }, {
                    // The fail and repeat-purchase callbacks both end the subject with a MAPI
                    // PurchaseException, so no later result can follow on it.
                    val exception = PurchaseException(PurchaseException.Type.MAPI, "onFail")
                    resultPublishSubject.onError(exception)
                }, {
                    val exception = PurchaseException(PurchaseException.Type.MAPI, "onRepeatPurchase")
                    resultPublishSubject.onError(exception)
                }, {
                    // Collapses the form without showing a toast.
                    purchaser.mBankCardTemplate?.is3dsStep = false
                    collapseTemplate(purchaser)
                }, {}, {
                    // Entering 3-D Secure expands the form: width, web view height and loader
                    // height are each posted with variant 0 to their own view, so they run on the
                    // UI thread. Nothing happens unless the template already sits inside two
                    // FrameLayouts that include a loader.
                    purchaser.mBankCardTemplate?.is3dsStep = true
                    val resources = purchaser.mActivity.applicationContext.getResources()
                    val bankCardTemplate = purchaser.mBankCardTemplate
                    val webViewContainer = BankCardPurchaser.getWebViewContainer(bankCardTemplate)
                    val container = BankCardPurchaser.getContainer(webViewContainer)
                    val loader = container?.findViewWithTag<View?>("loader_container")
                    if (bankCardTemplate != null && webViewContainer != null && loader != null) {
                        webViewContainer.post(BankCardPurchaserWidthTask(webViewContainer, purchaser, 0))
                        bankCardTemplate.post(BankCardPurchaserWebViewHeightTask(bankCardTemplate, resources, 0))
                        loader.post(BankCardPurchaserViewHeightTask(loader, resources, 0))
                    }
                    Unit
                }, {})

            // The two page callbacks differ only in the last flag passed to setViewVisible when
            // hiding the loader. A load error with its code and description ends the result
            // subject.
            val webViewClient = BankCardTemplateWebViewClient({
                val template = purchaser.mBankCardTemplate
                if (template != null) {
                    val container = getWebViewContainer(template)
                    if (container != null) {
                        val layout = getContainer(container)
                        if (layout != null) {
                            val loader = layout.findViewWithTag<View?>("loader_container")
                            if (loader != null) {
                                ViewUtils.setViewVisible(loader, View.GONE, true)
                            }
                        }
                    }
                }
            }, {
                val template = purchaser.mBankCardTemplate
                if (template != null) {
                    val container = getWebViewContainer(template)
                    if (container != null) {
                        val layout = getContainer(container)
                        if (layout != null) {
                            val loader = layout.findViewWithTag<View?>("loader_container")
                            if (loader != null) {
                                ViewUtils.setViewVisible(loader, View.GONE, false)
                            }
                        }
                    }
                }
            }, { _, i, s1 -> resultPublishSubject.onError(PurchaseException(PurchaseException.Type.MAPI, "Error: $i $s1")) })

            // BehaviorSubject keeps the template, so a subscriber attached after the UI-thread
            // post still receives it.
            val temlateObservable = BehaviorSubject.create<BankCardTemplate>()
            ThreadUtils.runOnUiThread({
                // The template is a view, so it is created on the UI thread. mBankCardTemplate is
                // set before the emission so callbacks and tasks triggered afterwards find it.
                val bankCardTemplate = BankCardTemplate(purchaser.mActivity)
                bankCardTemplate.setData(redirectUrl, callback, webViewClient)
                purchaser.mBankCardTemplate = bankCardTemplate
                temlateObservable.onNext(bankCardTemplate)
            })

            return temlateObservable.observeOn(RxUtils.IO_SCHEDULER)
        }

        /**
         * Collapses the form only when the template has a FrameLayout container pair with a loader
         * and the outer container's parent is a RecyclerView; otherwise it does nothing. The work
         * is posted to the RecyclerView as BankCardPurchaserTask id 0.
         */
        internal fun collapseTemplate(purchaser: BankCardPurchaser) {
            val resources = purchaser.mActivity.applicationContext.getResources()
            val bankCardTemplate = purchaser.mBankCardTemplate
            val webViewContainer = BankCardPurchaser.getWebViewContainer(bankCardTemplate)
            val container = BankCardPurchaser.getContainer(webViewContainer)
            val loader = container?.findViewWithTag<View?>("loader_container")
            if (bankCardTemplate != null && webViewContainer != null && loader != null) {
                val parent = container?.getParent()
                var recyclerView: RecyclerView? = null
                if (parent is RecyclerView) {
                    recyclerView = (parent as RecyclerView)
                }
                recyclerView?.post(BankCardPurchaserTask(recyclerView, webViewContainer, bankCardTemplate, loader, purchaser, resources, 0))
            }
        }

        /**
         * Returns the view's parent when it is a FrameLayout. A null view, or any other parent,
         * gives null.
         */
        @JvmStatic
        fun getWebViewContainer(view: WebView?): FrameLayout? {
            if (view != null) {
                val parent = view.getParent()
                if (parent != null && parent is FrameLayout) {
                    return parent as FrameLayout
                }
            }
            return null
        }

        /**
         * One level higher: returns the parent of the web view container when that parent is a
         * FrameLayout, otherwise null.
         */
        @JvmStatic
        fun getContainer(v: FrameLayout?): FrameLayout? {
            if (v != null) {
                val parent = v!!.getParent()
                if (parent != null && parent is FrameLayout) {
                    return parent as FrameLayout
                }
            }
            return null
        }
    }

}
