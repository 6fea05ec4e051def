package ru.valvonex.client.arch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext

import ru.valvonex.appcore.entity.ResourcesWrapperImpl
import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Reading LocalScreen outside a provider runs this default and fails with "No sender provided".
 */
val LocalScreen = compositionLocalOf<(ScreenEvent) -> Unit> { error("No sender provided") }
val LocalStringResourceWrapper =
    compositionLocalOf<ResourcesWrapperImpl> { error("No StringResourceWrapper provided") }

@Composable
fun getComposeStringResourceWrapper(): ResourcesWrapperImpl {
    // Both providers hand back the current composition's Context and its resources.
    return LocalContext.current.run {
        ResourcesWrapperImpl(appContextProvider = { this }, resourcesProvider = { resources })
    }
}
