/*
 * Flow-row body that draws one button per menu item. Each button is told whether its index is
 * below the shared visible count, so buttons show up in order as that count rises.
 */
package ru.valvonex.client.screensimpl.contextmenu

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

import ru.valvonex.models.screen.state.ContextMenuInteractionSourceState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Контент для анимированного появления кнопок.
 */
internal class ContextMenuButtonsContent(private val items: ImmutableArray<ContextMenuInteractionSourceState>, private val screen: ContextMenuScreen, private val visibleCount: MutableIntState) : Function3<FlowRowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // The buttons are drawn unless the change flags mask to 16 and the composer permits
        // skipping. In that case the whole group is skipped.
        if (changed and 17 != 16 || !composer.skipping) {
            // Reading visibleCount here makes each increment recompose this body.
            items.array.forEachIndexed { index, item ->
                screen.Button(item, index < visibleCount.intValue, null, composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
