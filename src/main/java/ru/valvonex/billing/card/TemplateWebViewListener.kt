/*
 * Callbacks for the load lifecycle reported by TemplateWebViewClient.
 */
package ru.valvonex.billing.card

interface TemplateWebViewListener {
    
    fun onLoadStarted()
    fun onLoadFinished()
    fun onLoadError(errorCode: Int?, description: String?)
}
