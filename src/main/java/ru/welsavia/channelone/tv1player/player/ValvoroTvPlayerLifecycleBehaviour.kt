package ru.welsavia.channelone.tv1player.player

/**
 * How the channel player follows its host's lifecycle: hidden or shown, in the background, in
 * picture-in-picture.
 */
interface ValvoroTvPlayerLifecycleBehaviour {
    fun hidePlayer(isPlayingInBackground: Boolean)

    fun resumeFromBackground(isPlayingInBackground: Boolean)

    fun setHiddenState(isPlayerHidden: Boolean)

    fun setIsInPictureOnPicture(value: Boolean)
}
