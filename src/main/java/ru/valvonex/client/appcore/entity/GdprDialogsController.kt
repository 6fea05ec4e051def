/*
 * Declares the operations for showing the full GDPR agreement and for showing or hiding the cookie
 * consent informer.
 */
package ru.valvonex.client.appcore.entity

interface GdprDialogsController {

    fun showGdprAgreement()

    fun showGdprCookieAgreement()

    fun hideGdprCookieAgreement()

}
