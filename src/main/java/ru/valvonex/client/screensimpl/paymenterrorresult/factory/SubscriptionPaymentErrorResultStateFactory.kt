package ru.valvonex.client.screensimpl.paymenterrorresult.factory

/**
 * Has no members, so it carries no state or behaviour of its own.
 */
internal object SubscriptionPaymentErrorResultStateFactory
