/*
 * Adapts a Boolean collector to DeleteProfileState: each upstream value, true or false alike,
 * becomes one new DeleteProfileState emitted to the wrapped collector.
 */
package ru.valvonex.client.screensimpl.editprofile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.editprofile.DeleteProfileState

internal class EditProfileScreenPresenterGetDeleteProfileCollector(
    private val collector: FlowCollector<DeleteProfileState>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(DeleteProfileState())
    }
}
