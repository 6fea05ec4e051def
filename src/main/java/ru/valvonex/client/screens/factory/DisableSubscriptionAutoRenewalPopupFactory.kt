/*
 * Declares a factory class that only keeps the StringResourceWrapper it is constructed with.
 */
package ru.valvonex.client.screens.factory

import ru.valvonex.tools.StringResourceWrapper

class DisableSubscriptionAutoRenewalPopupFactory(val mStrings: StringResourceWrapper)
