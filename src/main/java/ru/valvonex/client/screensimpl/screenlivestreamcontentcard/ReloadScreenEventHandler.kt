/*
 * A reload request loads all of the screen's data again through the presenter.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

internal class ReloadScreenEventHandler(
    private val presenter: LiveStreamContentCardScreenPresenter
) {

    suspend fun handle(event: ReloadScreenEvent) {
        presenter.loadData()
    }
}
