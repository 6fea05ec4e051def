/*
 * Stores the event's surface view on the delegate, hands it to an attached player controller, and
 * notifies the infrastructure interactor.
 */
package ru.valvonex.client.screensimpl.player

internal class PlayerSurfaceEventHandler(
    private val presenter: PlayerScreenPresenter
) : suspend (PlayerSurfaceEvent) -> Unit {

    override suspend fun invoke(event: PlayerSurfaceEvent): Unit = with(presenter) {
        val surfaceView = event.surfaceView

        playerScreenControllerDelegate.apply {
            this.surfaceView = surfaceView

            val controller = playerController
            // Skipped without an attached controller; the stored view is still updated.
            if (controller != null && isControllerAttached.get()) {
                controller.setSurfaceView(surfaceView)
            }
        }

        // True means the surface was cleared.
        infrastructureInteractor.onSurfaceViewUpdated(surfaceView == null)
    }
}
