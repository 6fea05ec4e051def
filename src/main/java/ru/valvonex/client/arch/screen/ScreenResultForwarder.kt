/*
 * A ScreenResultCallback whose behaviour is chosen by which constructor built it. Kind 0 forwards
 * non-null results to a wrapped callback. Kind 1 adds or removes a long-clicked position in the
 * interactor's bad advice set. Kind 2 loads episodes once the video has an active subscription.
 * first and second hold the constructor arguments, and onResult casts them back for its kind.
 */
package ru.valvonex.client.arch.screen

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.watchalso.WatchAlsoBlockInteractor
import ru.valvonex.client.screensimpl.downloadstartserial.DownloadStartSerialScreenPresenter
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.content.Video
import ru.valvonex.utils.Tracer

internal class ScreenResultForwarder : ScreenResultCallback {
    /**
     * These are untyped so that one class can hold all three argument pairs. Each kind casts them
     * back to the types of its own constructor.
     */
    private var first: Any?
    private var second: Any?
    private val kind: Int

    constructor(key: ScreenResultKeys?, callback: ScreenResultCallback?) {
        kind = 0
        first = key
        second = callback
    }

    constructor(interactor: WatchAlsoBlockInteractor, event: CollectionItemLongClickEvent) {
        kind = 1
        first = interactor
        second = event
    }

    constructor(presenter: DownloadStartSerialScreenPresenter, video: Video) {
        kind = 2
        first = presenter
        second = video
    }

    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: a null result is logged with its key and not forwarded, nor is any result
                // to a null callback.
                if (result == null) {
                    Tracer.logCallStack("ScreenResultCallback is null", first as ScreenResultKeys?)
                }
                if (result != null) {
                    (second as ScreenResultCallback?)?.onResult(result)
                }
            }
            1 -> {
                // Results that are not Boolean are ignored. true adds the event's position to
                // mBadAdvicePositions, and false removes it.
                if (result is Boolean) {
                    val isBadAdviceDesc = result
                    val interactor = first as WatchAlsoBlockInteractor
                    val event = second as CollectionItemLongClickEvent
                    if (isBadAdviceDesc) {
                        interactor.mBadAdvicePositions.add(event.position)
                    } else {
                        interactor.mBadAdvicePositions.remove(event.position)
                    }
                }
            }
            else -> {
                val presenter = first as DownloadStartSerialScreenPresenter
                val videoSubscriptions = (second as Video).subscription_names
                // The result value is not used. Episodes load only when the video's subscription
                // names have an active subscription.
                if (presenter.mSubscriptionController!!.hasActiveSubscriptionForContent(videoSubscriptions)) {
                    presenter.loadEpisodes()
                }
            }
        }
    }
}
