/*
 * Holds the current and previous PreviewState, both @Volatile, so a write on one thread is seen by
 * reads on other threads.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class MainScreenPreviewState: ScreenState() {
    @Value
    @JvmField
    @Volatile
    var previewState: PreviewState? = null

    @Value
    @JvmField
    @Volatile
    var previousPreviewState: PreviewState? = null
}
