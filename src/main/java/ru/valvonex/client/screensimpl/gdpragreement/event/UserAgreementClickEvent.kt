/*
 * A data-free screen event that opens the terms-of-use popup in the navigation interactor.
 */
package ru.valvonex.client.screensimpl.gdpragreement.event

import ru.valvonex.client.arch.event.ScreenEvent

class UserAgreementClickEvent: ScreenEvent()
