package ru.valvonex.client.screens.factory

import ru.valvonex.models.screen.state.LoadingState

class LoadingStateFactory {

    /**
     * The LoadingState the content and faded content screens observe to show their loader.
     */
    companion object {
        @JvmStatic
        fun create(isLoading: Boolean): LoadingState = LoadingState(isLoading)

        /** The loader shown. */
        @JvmStatic
        fun createLoading(): LoadingState = create(true)
    }
}
