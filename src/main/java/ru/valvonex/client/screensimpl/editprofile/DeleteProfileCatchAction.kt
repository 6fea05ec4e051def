/*
 * Used as the catch handler of a profile-deletion flow: on any thrown error it only hides the
 * presenter's loader and emits nothing to the collector.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.editprofile.DeleteProfileState

internal class DeleteProfileCatchAction(private val presenter: EditProfileScreenPresenter)
    : suspend (FlowCollector<DeleteProfileState>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DeleteProfileState>, throwable: Throwable) {
        presenter.loaderController.hide()
    }
}
