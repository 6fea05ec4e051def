/*
 * A navigator transaction that leaves the payment result by closing the current and previous
 * screens, then plays the given video from its watch_time. A classId of 0 and every other value
 * run these same two steps, in this order.
 */
package ru.valvonex.client.screensimpl.paymenterrorresult

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.NavigatorTransaction
import ru.valvonex.models.content.Video

class PaymentResultPlayVideoTransaction(
    @JvmField val classId: Int,
    @JvmField val video: Video,
) : NavigatorTransaction {

    override fun doAll(navigator: Navigator) {
        when (classId) {
            0 -> {
                navigator.closeCurrentFragmentWithPrevious()
                navigator.playVideo(video.watch_time, video)
            }
            else -> {
                navigator.closeCurrentFragmentWithPrevious()
                navigator.playVideo(video.watch_time, video)
            }
        }
    }
}
