/*
 * Reports the episodes currently visible in the player's more-rows list to the player controller.
 * It acts only when the first row is a PlayerSeasonsRow, the episodes listener holds a non-empty
 * visible list and the presenter is ready.
 */
package ru.valvonex.client.tv.ui.fragment.player

import ru.valvonex.client.R
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSeasonsRow

class PlayerFragmentOtherEpisodesRunnable(private val mPlayerFragment: PlayerFragment) : Runnable {

    override fun run() {
        if (mPlayerFragment.mMoreRowsAdapter!!.size() > 0) {
            if (mPlayerFragment.mMoreRowsAdapter!!.get(0) is PlayerSeasonsRow) {
                val visibleVideos = mPlayerFragment.mOnPlayerEpisodesListener.mVisibleVideos
                val firstPos = mPlayerFragment.mOnPlayerEpisodesListener.mFirstVisiblePos
                if (visibleVideos != null && visibleVideos.isNotEmpty()) {
                    val presenter = mPlayerFragment.mPlayerViewPresenter!!
                    val title = mPlayerFragment.resources.getString(R.string.player_other_episodes)
                    if (presenter.isReady()) {
                        // A missing first visible position is sent as 0. The list is passed as a
                        // new ArrayList, so later changes to the listener's list don't reach the
                        // controller's copy.
                        presenter.mPlayerController.onEpisodesScrolled(firstPos ?: 0,
                                title,
                                ArrayList(visibleVideos))
                    }
                }
            }
        }
    }
}
