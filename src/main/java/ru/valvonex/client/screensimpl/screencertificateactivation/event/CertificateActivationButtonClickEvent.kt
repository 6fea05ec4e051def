/*
 * A ScreenEvent that exposes the given certificate string as a property.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation.event

import ru.valvonex.client.arch.event.ScreenEvent

class CertificateActivationButtonClickEvent(val certificate: String) :
    ScreenEvent()
