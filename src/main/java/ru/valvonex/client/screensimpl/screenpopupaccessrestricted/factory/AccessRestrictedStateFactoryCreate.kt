package ru.valvonex.client.screensimpl.screenpopupaccessrestricted.factory

import ru.valvonex.models.screen.state.accessrestricted.AccessRestrictedState

/**
 * Builds the access restriction popup's state; the popup's texts are resources, so the state
 * carries nothing.
 */
fun AccessRestrictedStateFactory.create(): AccessRestrictedState = AccessRestrictedState()
