/*
 * Declares an empty singleton object, with no members and no state.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult.factory

object SubscriptionPaymentSuccessResultStateFactory
