/*
 * Receives calls from the payment page's JavaScript and turns them into Kotlin callbacks. The page
 * can read the button text and a template version. It sends messages to postMessage, which first
 * tries each one as a JSON card error or warning and otherwise matches it as a plain command
 * string.
 */
package ru.valvonex.billing.bankcard

import android.webkit.JavascriptInterface

import java.io.IOException

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.TemplatePostMessage
import ru.valvonex.models.template.TemplatePayButtonData
import ru.valvonex.models.template.TemplatePayButtonText

class BankCardTemplateBridge(
    private val buttonText: String? = "",
    private val price: String? = "",
    private val userPrice: String? = "",
    private val onCardError: (String?, String?) -> Unit,
    private val onCardWarning: (String?, String?) -> Unit,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit,
    private val onRepeatPurchase: () -> Unit,
    @Volatile var onReady: () -> Unit = { },
    private val onButtonClicked: () -> Unit = { },
    private val on3ds: () -> Unit = { },
    private val onQrCodeLoaded: () -> Unit = { },
    @Volatile var onQrCodeLoadedUi: () -> Unit = { },
    @Volatile var onFocusLeavingUi: () -> Unit = { },
) {
    @JavascriptInterface
    fun getPayButtonData(): String {
        val buttonData = TemplatePayButtonData()
        buttonData.data = TemplatePayButtonText().apply {
            // The page receives the three values in this fixed order: button text, price, user
            // price.
            payButtonText = arrayOf(buttonText, price, userPrice)
        }
        return Jsoner.toString(buttonData)
    }

    @JavascriptInterface
    fun getTemplateVersion(): Int {
        return 1
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        // Only IOException counts as "not JSON". Plain commands such as "stub" fail parsing and
        // fall through to the string match below.
        val messageText = try {
            JacksonJsoner.read(TemplatePostMessage::class.java, message)
        } catch (e: IOException) {
            null
        }

        if (messageText != null) {
            // A parsed message with any other name, or with null data, is ignored.
            when (messageText.message) {
                "card:error" -> {
                    val error = messageText.data
                    if (error != null) {
                        onCardError(error.text, error.errorCode)
                    }
                }

                "card:warning" -> {
                    val warning = messageText.data
                    if (warning != null) {
                        onCardWarning(warning.text, warning.errorCode)
                    }
                }
            }
        } else {
            // Unknown strings are ignored. "stub" fires the non-UI callback before the UI one.
            when (message) {
                "purchase:card:success" -> onSuccess()
                "purchase:card:fail" -> onFail()
                "purchase:card:repeat_purchase" -> onRepeatPurchase()
                "card:3ds" -> on3ds()
                "stub" -> {
                    onQrCodeLoaded()
                    onQrCodeLoadedUi()
                }
                "iframe:ready" -> onReady()
                "groot:payment_initiate_click" -> onButtonClicked()
                "focus:leaving" -> {
                    onFocusLeavingUi()
                }
            }
        }
    }
}
