/*
 * A ScreenEvent with no payload, told apart only by its type.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation.event

import ru.valvonex.client.arch.event.ScreenEvent

class CertificateActivationRulesButtonClickEvent :
    ScreenEvent()
