/*
 * A ScreenEvent subclass with no fields, so its type alone is the payload.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class CertificateActivationResultPrimaryButtonClickEvent : ScreenEvent()
