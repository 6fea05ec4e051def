/*
 * Exposes two methods to JavaScript in a card payment page and turns its messages into
 * TemplateBridgeListener calls. The page can pull pay button data as JSON. It pushes events
 * through postMessage, either as a JSON object with message and data fields or as a bare event
 * string. TemplateWebViewWrapper registers an instance on the WebView before the page loads.
 * Methods marked JavascriptInterface run on a WebView background thread, so the listener must not
 * assume the UI thread.
 */
package ru.valvonex.billing.card

import android.webkit.JavascriptInterface

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.TemplateBridgeData
import ru.valvonex.models.template.TemplatePayButtonData
import ru.valvonex.models.template.TemplatePayButtonText
import ru.valvonex.models.TemplatePostMessage

class TemplateBridge(
    @JvmField val listener: TemplateBridgeListener,
    payText: String,
    fullPrice: String,
    userPriceWithCurrency: String
) {
    
    @JavascriptInterface
    fun getPayButtonData(): String? {
        // Builds the nested wrapper, then the button data, then a text array of three empty
        // strings, and serializes it with Jsoner.
        val templateBridgeData = TemplateBridgeData()
        val templatePayButtonData = TemplatePayButtonData()
        val arr = arrayOf<String?>("", "", "")
        templatePayButtonData.data = TemplatePayButtonText().apply { payButtonText = arr }
        templateBridgeData.data = templatePayButtonData
        return Jsoner.toString(templateBridgeData)
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        // A parse failure is swallowed and leaves data null, which sends the raw string to the
        // plain-event branch below.
        var data: TemplatePostMessage? = null
        try {
            data = JacksonJsoner.read(
                /* clazz = */ TemplatePostMessage::class.java,
                /* in = */ message
            )
        } catch (e: IOException) {}


        // When parsing succeeds, let returns Unit, so the fallback below never runs, even for an
        // unknown message value.
        data?.let { templatePostMessage ->
            when (templatePostMessage.message) {
                
                TEMPLATE_EVENT_PURCHASE_ERROR -> {
                    val messageData = templatePostMessage.data
                    // Error and warning events without a data payload are dropped rather than
                    // reported with nulls.
                    if (messageData != null) {
                        listener.onCardError(messageData.text, messageData.errorCode)
                    }
                }
                TEMPLATE_EVENT_PURCHASE_WARNING -> {
                    val messageData = templatePostMessage.data
                    if (messageData != null) {
                        listener.onCardWarning(messageData.text, messageData.errorCode)
                    }
                }
                else -> {}
            }
        } ?: run {
            // Raw string events carry no payload, so each maps straight to a no-argument callback.
            when (message) {
                
                GROOT_CARD_PAYMENT_INITIATE_CLICK -> {
                    listener.onGrootPaymentInitiateClick()
                }
                TEMPLATE_EVENT_READY -> {
                    listener.onReady()
                }
                
                TEMPLATE_EVENT_SUCCESS -> {
                    listener.onSuccess()
                }
                TEMPLATE_EVENT_FAIL -> {
                    listener.onFail()
                }
                TEMPLATE_EVENT_3DS -> {
                    listener.on3ds()
                }
                TEMPLATE_EVENT_REPEAT_PURCHASE -> {
                    listener.onRepeatPurchase()
                }
                else -> {}
            }
        }
    }

    /**
     * The first two values are matched against the parsed message field. The rest are matched
     * against the whole raw string.
     */
    companion object {
        private const val TEMPLATE_EVENT_PURCHASE_ERROR = "card:error"
        private const val TEMPLATE_EVENT_PURCHASE_WARNING = "card:warning"
        private const val GROOT_CARD_PAYMENT_INITIATE_CLICK = "groot:payment_initiate_click"
        private const val TEMPLATE_EVENT_READY = "iframe:ready"
        private const val TEMPLATE_EVENT_SUCCESS = "purchase:card:success"
        private const val TEMPLATE_EVENT_FAIL = "purchase:card:fail"
        private const val TEMPLATE_EVENT_3DS = "card:3ds"
        private const val TEMPLATE_EVENT_REPEAT_PURCHASE = "purchase:card:repeat_purchase"
    }
}
