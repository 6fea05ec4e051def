/*
 * Receives payment page events that TemplateBridge decodes. Error and warning callbacks carry
 * optional text and code.
 */
package ru.valvonex.billing.card

interface TemplateBridgeListener {
    
    fun onGrootPaymentInitiateClick()
    fun onReady()
    fun onCheckPayment()
    fun onRepeatPurchase()
    fun onSuccess()
    fun onFail()
    fun on3ds()
    
    fun onCardError(text: String?, errorCode: String?)
    fun onCardWarning(text: String?, errorCode: String?)
}
