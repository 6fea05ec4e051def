/*
 * A ScreenEvent with no payload, told apart only by its type.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class CertificateActivationResultOtherButtonClickEvent :
    ScreenEvent()
