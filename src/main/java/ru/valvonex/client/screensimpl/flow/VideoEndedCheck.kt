/*
 * Starts, through doOnIoWhileAlive tagged videoEndedCheck, a version lookup that is then
 * flat-mapped into loading the next video for this content id.
 */
package ru.valvonex.client.screensimpl.flow

internal class VideoEndedCheck(
    private val presenter: FlowScreenPresenter,
    private val contentId: Int,
) {
    fun run() {
        presenter.mAliveRunner.doOnIoWhileAlive(
            "videoEndedCheck",
            presenter.mVersionRunner
                .fromVersion()
                .flatMap(NextVideoLoader(presenter, contentId)),
            null,
        )
    }
}
