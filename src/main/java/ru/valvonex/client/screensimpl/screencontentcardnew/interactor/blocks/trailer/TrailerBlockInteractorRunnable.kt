/*
 * Runnable that runs one player action on the TrailerBlockInteractor, chosen by arg when it runs.
 * The pause code and the teardown branch both record the position before acting. Only the teardown
 * branch also stops the helpers and clears the trailer cache.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.trailer

// arg selects the player action: 0 - endNightmare, 1 - start, 2 - pause, other - stop and release
internal class TrailerBlockInteractorRunnable(private val interactor: TrailerBlockInteractor, private val arg: Int) : Runnable {
    override fun run() {
        when (arg) {
	        0 -> interactor.embeddedPlayer.endNightmare()
            1 -> interactor.embeddedPlayer.start()
            2 -> {
                // The current position is stored under currentTrailerId while holding the map's
                // lock, so other threads that use the same lock never see a half-done put.
                synchronized(interactor.savedSeekPositions) { interactor.savedSeekPositions.put(interactor.currentTrailerId, interactor.embeddedPlayer.currentPlayingMs) }
                interactor.embeddedPlayer.pause()
                // Removing the listener after pausing keeps player events from reaching the
                // interactor until a listener is set again.
                interactor.embeddedPlayer.setPlayerEventsListener(null)
            }
            else -> {
                synchronized(interactor.savedSeekPositions) { interactor.savedSeekPositions.put(interactor.currentTrailerId, interactor.embeddedPlayer.currentPlayingMs) }
                interactor.embeddedPlayer.stop(true)
                interactor.embeddedPlayer.setPlayerEventsListener(null)
                interactor.keepScreenController.stop()
                interactor.embeddedPlayerOrientationHelper.stop()
                // Clearing the cache on full teardown keeps cached trailer data from outliving the
                // stop.
                interactor.trailerDataInteractor.cache.clear()
            }
        }
    }
}
