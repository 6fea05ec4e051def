/*
 * Restart callback that calls the screen's poster composable again with the wrapper, size,
 * modifier and flags captured at the first call.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import ru.valvonex.models.papirus.infinity.InfinityPostWrapper

/**
 * Перезапуск отрисовки постера контекстного меню с сохранёнными параметрами.
 */
internal class ContextMenuPosterLambda(private val screen: ContextMenuScreen, private val wrapper: InfinityPostWrapper, private val width: Float, private val height: Float, private val modifier: Modifier, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The runtime's flags argument is ignored, and the captured flags are reused on every restart.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        screen.Poster_djqs_MU(
            wrapper,
            width,
            height,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
