/*
 * Event with no payload that marks a click on the secret-activation result screen's button.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult.event

import ru.valvonex.client.arch.event.ScreenEvent

class SecretActivationResultButtonClickEvent : ScreenEvent()
