/*
 * Handles a failure of the version flow by hiding the progress bar. Nothing is emitted, and the
 * error itself is not read.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

internal class ProfileVersionErrorHandler(private val presenter: EditProfileScreenPresenter) {

    suspend operator fun invoke(collector: FlowCollector<ScreenState>, e: Throwable) {
        presenter.fireStateHideProgressBar()
    }
}
