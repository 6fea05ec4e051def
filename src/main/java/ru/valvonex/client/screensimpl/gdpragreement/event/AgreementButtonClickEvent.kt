/*
 * Has no members, so handlers can tell this event apart only by its type.
 */
package ru.valvonex.client.screensimpl.gdpragreement.event

import ru.valvonex.client.arch.event.ScreenEvent

class AgreementButtonClickEvent: ScreenEvent()
