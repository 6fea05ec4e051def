/*
 * Screen event with no fields; its class alone identifies it.
 */
package ru.valvonex.client.screensimpl.screenlinkbankcard.event

import ru.valvonex.client.arch.event.ScreenEvent

class LinkBankCardCertificateRulesOfUseEvent : ScreenEvent()
