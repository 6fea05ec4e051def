/*
 * Chooses the loader composable for the mode: Spinner gets the narrow loader tokens with size and
 * style, and Progress gets the progress value with size and style.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import ru.valvonex.dskt.generated.organism.DsLoader

@Composable
fun DsKitLoaderContent(
    mode: DsLoader.Mode.BaseMode,
    dsLoader: DsLoader.Narrow,
    size: DsLoader.Size.BaseSize,
    style: DsLoader.Style.BaseStyle,
    progress: Float?
) {
    // Any other BaseMode subtype renders nothing.
    when (mode) {
        is DsLoader.Mode.Spinner -> {
            Spinner(
                dsLoader,
                size,
                style,
            )
        }

        is DsLoader.Mode.Progress -> {
            // A null progress is drawn as 0f.
            Progress(
                progress ?: 0f,
                size,
                style,
            )
        }

        else -> Unit
    }
}
