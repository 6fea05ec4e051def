/*
 * Declares calls to open the GDPR agreement screen and to show or hide the cookie notice.
 */
package ru.valvonex.client.appcore.entity

interface GdprController {
    fun hideGdprCookieAgreement()
    fun showGdprAgreement()
    fun showGdprCookieAgreement()
}
