/*
 * A plain event object carrying one flag, needAuthScreen, for its handlers.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.events

internal class SessionDiedEvent(val needAuthScreen: Boolean)
