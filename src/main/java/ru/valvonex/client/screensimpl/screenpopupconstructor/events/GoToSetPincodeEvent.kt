/*
 * Carries a profile id that defaults to -1, and it does not extend ScreenEvent.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.events

class GoToSetPincodeEvent(val profileId: Long = -1)
