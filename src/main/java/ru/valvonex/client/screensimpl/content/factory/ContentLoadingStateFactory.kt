/*
 * Wraps a loading flag in a newly created ContentLoadingState.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.models.screen.state.ContentLoadingState

object ContentLoadingStateFactory {
    @JvmStatic
    fun create(isLoading: Boolean): ContentLoadingState =
        ContentLoadingState().also { it.isLoading = isLoading }
}
