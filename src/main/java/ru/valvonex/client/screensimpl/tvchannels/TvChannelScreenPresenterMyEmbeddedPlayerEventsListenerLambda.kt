/*
 * Build the log text for the buffering start and end events of the presenter's embedded player
 * events listener. Each message ends with the listener's runtime class name. As Function0 objects,
 * they produce the text only when invoked.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlin.jvm.functions.Function0

internal class TvChannelScreenPresenterMyEmbeddedPlayerEventsListenerBufferingStartLambda(
    private val myEmbeddedPlayerEventsListener: TvChannelScreenPresenter.MyEmbeddedPlayerEventsListener
) : Function0<String> {

    override fun invoke(): String =
        "BUFFERING START FORCE onBufferingState ${myEmbeddedPlayerEventsListener.javaClass.name}"

}

internal class TvChannelScreenPresenterMyEmbeddedPlayerEventsListenerLambda(
    private val myEmbeddedPlayerEventsListener: TvChannelScreenPresenter.MyEmbeddedPlayerEventsListener
) : Function0<String> {

    override fun invoke(): String =
        "BUFFERING END onStateReady ${myEmbeddedPlayerEventsListener.javaClass.name}"

}
