package ru.valvonex.client.tv.ui.fragment.player

import ru.valvonex.client.tv.presentation.presenter.player.TvSeekController
import ru.valvonex.utils.ViewUtils

object PlayerFragmentTickTask {
    fun tickHandler(fragment: PlayerFragment) = Runnable {
        // The skip controls are not shown or focused while seeking or while the problem dialog is
        // open.
        if (!fragment.isSeeking() && !fragment.mIsProblemDialogVisible) {
            ViewUtils.setViewVisible(fragment.mSkipControls, true)
            ViewUtils.setViewVisible(fragment.mSkipControlsBtn, true)
            fragment.mSkipControlsBtn!!.requestFocus()
        }
    }

    fun onSeekHandler(controller: TvSeekController) = Runnable {
        val now = System.currentTimeMillis()
        // При долгой перемотке удваиваем шаг, но не больше 450 секунд
        if (now - controller.mStartSeekTime > 600L && controller.mSeekInterval < 450000) {
            controller.mStartSeekTime = now
            controller.mSeekInterval = Math.min(controller.mSeekInterval * 2, 450000)
        }
        val move = if (controller.mSeekForward) 1 else -1
        // The step is negative when seeking backward.
        val delta = move * controller.mSeekInterval

        controller.mSeekDuration += delta
        // The counter is pre-incremented, so the first tick reports 1.
        controller.mPlayerView?.onSeeking(delta, ++controller.mSeekTimes)
        // The ticker is rescheduled every 300 ms until it is removed from mHandler.
        controller.mHandler.postDelayed(controller.mSeekTicker, 300L)
    }
}
