/*
 * Tracks web view startup through volatile flags that any thread can read, and signals JavaScript
 * loading through a state flow. setJsLoaded writes the flow, and collectors of onJsLoaded or
 * onJsLoadedUnit receive only true values.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.TeleportConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class WebViewLaunchState(
    private val configuration: TeleportConfiguration
) {
    @kotlin.jvm.Volatile
    var isWebViewStartInProgress = false

    @kotlin.jvm.Volatile
    var isWebViewStarted = false

    @kotlin.jvm.Volatile
    var isReadyForManifest: Boolean = false

    @kotlin.jvm.Volatile
    var isReadyForSegments: Boolean = false

    /**
     * As a StateFlow it does not re-emit an equal value, so setting true twice signals once, while
     * a reset to false followed by true signals again.
     */
    private val _onJsLoaded = MutableStateFlow(false)

    // Passes on only the moments when JS is reported as loaded
    val onJsLoaded: Flow<Boolean> = _onJsLoaded.filter { it }

    /**
     * Carries the same signal with the Boolean value dropped.
     */
    val onJsLoadedUnit: Flow<Unit> = onJsLoaded.map { }

    fun setJsLoaded(value: Boolean) {
        _onJsLoaded.update {
            value
        }
    }

    /**
     * Builds debug text from the four flags; the JS-loaded state is not part of it.
     */
    override fun toString() =
        """
            WebViewState { 
                "isStartingInProgress": $isWebViewStartInProgress, 
                "isStarted": $isWebViewStarted, 
                "readyForManifest": $isReadyForManifest
                "readyForSegments": $isReadyForSegments
            }
        """.trimIndent()
}
