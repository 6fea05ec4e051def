package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.widget.ValvoroPlayerToolbarListener

interface VideoPanel {

    /**
     * Show stop button, pause button and hide play button
     */
    fun showStopState()

    /**
     * Show empty panel. No buttons.
     */
    fun showEmptyState()

    /**
     * Show play and stop buttons and hide pause button
     */
    fun showPlayState()

    /**
     * Show stop and pause buttons and hide play button
     */
    fun showPauseState()

    /**
     * Show stop and pause buttons and hide play button
     */
    fun showSeekState()

    /**
     * Show loading indicator
     */
    fun showLoading()

    /**
     * Show or hide subtitles button
     *
     * @param hasSubtitles true if the subtitles exists, otherwise - false
     */
    fun hasSubtitles(hasSubtitles: Boolean)

    /**
     * Hide loading indicator
     */
    fun hideLoading()

    fun show()

    fun hide()

    fun gone()

    val isVisible: Boolean

    /**
     *  Disable control
     */
    fun disable()

    /**
     * Enable all control of video panel
     */
    fun enable()

    /**
     * Replaces the receiver of control callbacks. Passing emptyActionsListener detaches callbacks
     * without needing a nullable listener.
     */
    fun onActionsListenerChanged(listener: Actions)

    fun setIsTvPlayer(isTvPlayer: Boolean)

    fun setSubtitle(subtitle: Subtitle?)

    /**
     * Show mute state
     */
    fun showMuteState(mute: Boolean)

    /**
     * Set buffer progress on SeekBar
     *
     * @param percent should be set in a range from 0 to 100 including
     */
    fun setBufferInfo(percent: Int)

    /**
     * Set up listener which listens statuses of video panel
     *
     * @param listener is status listener
     */
    fun setToolbarListener(listener: ValvoroPlayerToolbarListener)

    fun release()

    /**
     * Callbacks fired by the panel controls and by the start, continuation and end of user
     * interaction with the panel.
     */
    interface Actions {

        fun onPlayClick()

        fun onPauseClick()

        fun onStopClick()

        fun onQualityClick()

        fun onSubtitlesClick()

        fun onStartInteractionWithPanel()

        fun onStopInteractionWithPanel(click: Boolean)

        fun onContinueInteractionWithPanel()
    }

    companion object {

        /**
         * A shared no-op Actions instance that can be passed instead of null when nobody should
         * receive panel clicks.
         */
        val emptyActionsListener: Actions = object : Actions {

            override fun onPlayClick() {}

            override fun onPauseClick() {}

            override fun onStopClick() {}

            override fun onQualityClick() {}

            override fun onSubtitlesClick() {}

            override fun onStartInteractionWithPanel() {}

            override fun onStopInteractionWithPanel(click: Boolean) {}

            override fun onContinueInteractionWithPanel() {}
        }

        /**
         * A shared no-op toolbar listener for setToolbarListener when toolbar show and hide events
         * should be ignored.
         */
        val emptyValvoroToolbarListener: ValvoroPlayerToolbarListener = object : ValvoroPlayerToolbarListener {
            override fun show() {}

            override fun hide() {}
        }
    }
}
