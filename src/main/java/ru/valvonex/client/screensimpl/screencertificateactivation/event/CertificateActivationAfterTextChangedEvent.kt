/*
 * A ScreenEvent built from a string that it keeps as no property.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation.event

import ru.valvonex.client.arch.event.ScreenEvent

class CertificateActivationAfterTextChangedEvent(text: String) :
    ScreenEvent()
