/*
 * Builds a bank-card WebView template on the UI thread and reports what happens to it as one Rx
 * stream of BankCardTemplateProviderResult events. provideBankCardTemplate wires up a bridge and a
 * WebView client. The bridge callbacks push events into a PublishSubject, and the client callbacks
 * hide the loader or report failure. The template itself goes through a BehaviorSubject, is mapped
 * on the IO scheduler into a TEMPLATE_PREPARED result and is merged with those events. The
 * companion helpers climb from the WebView through two FrameLayouts to resize the template and its
 * loader between the 3DS layout and the collapsed one.
 */
package ru.valvonex.billing.interactors

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.bankcard.BankCardTemplateBridge
import ru.valvonex.billing.bankcard.BankCardTemplateWebViewClient
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class BankCardTemplateProvider @Inject constructor(@JvmField val activity: Activity) {

    /**
     * Written inside the UI-thread block and read by the bridge callbacks and collapseTemplate,
     * possibly on other threads, hence volatile. It stays null until that block runs, so a
     * callback that fires earlier finds no views and changes no layout.
     */
    @Volatile
    @JvmField
    var bankCardTemplate: BankCardTemplate? = null

    /**
     * The returned stream never completes, because neither subject is completed here. Events sent
     * to resultSubject before someone subscribes are dropped, since PublishSubject does not replay
     * them. The prepared template also comes with the result SUCCESS and the card errors with the
     * result ERROR (their text and code), for the callers that read the result.
     */
    fun provideBankCardTemplate(url: String, webViewTitle: String): Observable<BankCardTemplateProviderResult> {
        val resultSubject: PublishSubject<BankCardTemplateProviderResult> = PublishSubject.create()
        // Shared by the bridge's onFail and onRepeatPurchase and by the client's error callback,
        // so all three emit the same EXCEPTION/ERROR result with no payload and no message.
        val onFail = {
            resultSubject.onNext(BankCardTemplateProviderResult().also {
                it.status = BankCardTemplateProviderResult.Status.EXCEPTION
                it.result = BankCardTemplateProviderResult.Result.ERROR
            })
        }
        // Inside these lambdas this is the provider. Card errors and warnings clear the 3DS flag
        // and collapse the template, while on3ds sets the flag and expands it.
        val bankCardTemplateBridge = BankCardTemplateBridge(webViewTitle, null, null,
                onCardError = { text, errorCode ->
                    bankCardTemplate?.is3dsStep = false
                    collapseTemplate(this)
                    // A recognised code carries the template as payload, any other one the text.
                    val status = when (errorCode) {
                        "AMOUNT_EXCEED" -> BankCardTemplateProviderResult.Status.EXCEPTION_AMOUNT_EXCEED
                        "CARD_USED_FOR_TRIAL" -> BankCardTemplateProviderResult.Status.EXCEPTION_CARD_USED_FOR_TRIAL
                        else -> BankCardTemplateProviderResult.Status.EXCEPTION
                    }
                    resultSubject.onNext(BankCardTemplateProviderResult().also {
                        it.status = status
                        // For example, errorCode "AMOUNT_EXCEED" gives EXCEPTION_AMOUNT_EXCEED
                        // with the template as payload, while "FOO" gives EXCEPTION with the text
                        // as payload.
                        it.payload = if (status == BankCardTemplateProviderResult.Status.EXCEPTION) text else bankCardTemplate
                        it.result = BankCardTemplateProviderResult.Result.ERROR
                        // Only numeric codes survive here. "AMOUNT_EXCEED", "FOO" and null all
                        // become -1, while "402" becomes 402.
                        it.errorCode = errorCode?.toIntOrNull() ?: -1
                        it.error = text
                    })
                },
                onCardWarning = { _, _ ->
                    bankCardTemplate?.is3dsStep = false
                    collapseTemplate(this)
                },
                onSuccess = {
                    resultSubject.onNext(BankCardTemplateProviderResult().also {
                        it.status = BankCardTemplateProviderResult.Status.SUCCESS
                    })
                },
                onFail = onFail,
                onRepeatPurchase = onFail,
                onButtonClicked = {
                    resultSubject.onNext(BankCardTemplateProviderResult().also {
                        it.status = BankCardTemplateProviderResult.Status.BUTTON_CLICK_EVENT
                    })
                },
                on3ds = {
                    bankCardTemplate?.is3dsStep = true
                    val res = activity.applicationContext.resources
                    val bankCardTemplate = bankCardTemplate
                    val container = getWebViewContainer(bankCardTemplate)
                    val parent = getContainer(container)
                    val loaderContainer = parent?.findViewWithTag<View>("loader_container")
                    if (bankCardTemplate != null && container != null && loaderContainer != null) {
                        // Mode 0 is passed to both tasks here, while collapseTemplate passes 1.
                        container.post(BankCardTemplateProviderWidthTask(container, this, 0))
                        // expanded height for the 3DS step
                        bankCardTemplate.post(BankCardTemplateProviderWebViewHeightTask(bankCardTemplate, res, 0))
                        // Posting defers the change until the loader's pending work has run.
                        // Assigning layoutParams back makes the new height take effect.
                        loaderContainer.post {
                            val lp = loaderContainer.layoutParams as FrameLayout.LayoutParams
                            lp.height = res.getDimensionPixelSize(2131165343)
                            loaderContainer.layoutParams = lp
                        }
                    }
                    resultSubject.onNext(BankCardTemplateProviderResult().also {
                        it.status = BankCardTemplateProviderResult.Status.CARD_3DS
                    })
                })
        // The lookups are repeated on every call because the template may only have been attached
        // to its containers after construction. The first two callbacks differ only in the flag
        // passed to setViewVisible, and the third ignores its arguments and reports failure.
        val bankCardTemplateWebViewClient = BankCardTemplateWebViewClient(
               {
                   val container = getWebViewContainer(bankCardTemplate)
                   val parent = getContainer(container)
                   val loaderContainer = parent?.findViewWithTag<View>("loader_container")
                   if (loaderContainer != null) {
                       ViewUtils.setViewVisible(loaderContainer, View.GONE, true)
                   }
               },
               {
                   val container = getWebViewContainer(bankCardTemplate)
                   val parent = getContainer(container)
                   val loaderContainer = parent?.findViewWithTag<View>("loader_container")
                   if (loaderContainer != null) {
                       ViewUtils.setViewVisible(loaderContainer, View.GONE, false)
                   }
               },
               { _, _, _ -> onFail() })
        val bankCardTemplateSubject : BehaviorSubject<BankCardTemplate> = BehaviorSubject.create()
        // The WebView is created on the UI thread, so this returns before the template exists. The
        // BehaviorSubject keeps the template, so a subscriber that arrives later still gets
        // TEMPLATE_PREPARED.
        ThreadUtils.runOnUiThread {
            bankCardTemplate = BankCardTemplate(activity).also {
                it.setData(url, bankCardTemplateBridge, bankCardTemplateWebViewClient)
                bankCardTemplateSubject.onNext(it)
            }
        }
        // The TEMPLATE_PREPARED event is moved onto the IO scheduler while bridge events arrive on
        // whatever thread calls them, so the two sources may interleave in either order.
        return Observable.merge(bankCardTemplateSubject
                .observeOn(RxUtils.IO_SCHEDULER)
                .map {
            BankCardTemplateProviderResult().also { result ->
                result.status = BankCardTemplateProviderResult.Status.TEMPLATE_PREPARED
                result.result = BankCardTemplateProviderResult.Result.SUCCESS
                result.payload = it
            }
        }, resultSubject)
    }

    companion object {

        @JvmStatic
        fun getContainer(container: FrameLayout?): FrameLayout? {
            // A null container, or a parent that is not a FrameLayout, yields null.
            var result: FrameLayout? = null
            if (container != null) {
                val containerParent = container.parent
                result = if (containerParent is FrameLayout) {
                    containerParent
                } else null
            }
            return result
        }

        @JvmStatic
        fun getWebViewContainer(bankCardTemplate: WebView?): FrameLayout? {
            // Returns the template's direct parent only when it is a FrameLayout. getContainer
            // then climbs one more level from there.
            var result: FrameLayout? = null
            if (bankCardTemplate != null) {
                val parent = bankCardTemplate.parent
                result = if (parent is FrameLayout) {
                    parent
                } else null
            }
            return result
        }

        /**
         * Collapses only when the chain WebView → FrameLayout → FrameLayout → RecyclerView exists
         * and a loader is found. Otherwise it silently does nothing.
         */
        private fun collapseTemplate(bankCardTemplateProvider: BankCardTemplateProvider) {
            val res = bankCardTemplateProvider.activity.applicationContext.resources
            val bankCardTemplate = bankCardTemplateProvider.bankCardTemplate
            val container = getWebViewContainer(bankCardTemplate)
            val parent = getContainer(container)
            val loaderContainer = parent?.findViewWithTag<View>("loader_container")
            val recyclerView = if (parent != null && parent.parent is RecyclerView) {
                parent.parent as RecyclerView?
            } else null
            if (bankCardTemplate != null
                    && container != null
                    && loaderContainer != null
                    && recyclerView != null) {
                // Posting to the RecyclerView first defers the resize until the list's already
                // queued work has run.
                recyclerView.post {
                    // These posts are queued from inside the RecyclerView block, so they run after
                    // it. collapsed width and height outside the 3DS step
                    container.post(BankCardTemplateProviderWidthTask(container, bankCardTemplateProvider, 1))
                    bankCardTemplate.post(BankCardTemplateProviderWebViewHeightTask(bankCardTemplate, res, 1))
                    loaderContainer.post {
                        val layoutParams = loaderContainer.layoutParams as FrameLayout.LayoutParams
                        // The collapsed loader takes its height from a different dimension
                        // resource than the one used in the 3DS step.
                        layoutParams.height = res.getDimensionPixelSize(2131165344)
                        loaderContainer.layoutParams = layoutParams
                    }
                }
            }
        }

    }
}
