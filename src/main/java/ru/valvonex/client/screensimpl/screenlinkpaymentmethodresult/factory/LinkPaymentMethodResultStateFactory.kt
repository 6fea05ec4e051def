/*
 * Declares an empty singleton object with no members or state.
 */
package ru.valvonex.client.screensimpl.screenlinkpaymentmethodresult.factory

object LinkPaymentMethodResultStateFactory
