package ru.valvonex.client.tv.ui.fragment.player

import android.view.View

import ru.valvonex.utils.Assert

class PlayerFragmentPrevContentClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only acts in content view mode and only when the presenter is ready and a controller
        // exists.
        if (!fragment.isContentViewMode()) return
        val presenter = fragment.mPlayerViewPresenter!!
        if (presenter.isReady()) {
            val controller = presenter.mPlayerController
            if (controller != null) {
                // После двух минут просмотра перематываем в начало, иначе переходим к предыдущему контенту
                if (presenter.mCurrentPosMs >= 120000) {
                    controller.seekToMs(0, false)
                    // The flag tells onBackButtonClicked whether playback restarted (true) or
                    // switched to the previous content (false).
                    controller.onBackButtonClicked(true)
                } else {
                    controller.playPrevContent()
                    controller.onBackButtonClicked(false)
                    val playerView = presenter.mPlayerView
                    if (playerView != null) {
                        // Views are reset only when the content changes, not on a seek to the
                        // start.
                        playerView.resetViews()
                    } else {
                        Assert.fail("something goes very wrong: isReady must check playerView for null and it is a main thread")
                    }
                }
            }
        }
    }
}
