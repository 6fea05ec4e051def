/*
 * Hides the progress bar only when a throwable is given. A null throwable leaves the screen as it
 * is, and nothing is emitted.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

internal class SettingsErrorHandler(private val presenter: EditProfileScreenPresenter) {

    suspend operator fun invoke(collector: FlowCollector<ScreenState>, e: Throwable?) {
        if ( e != null) presenter.fireStateHideProgressBar()

    }
}
