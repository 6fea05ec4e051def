/*
 * Fills a LazyListScope with a text item, added only when text is non-null and non-empty, followed
 * by a content item that is always added and gets the screen and the state holder. The text item
 * receives the text, the start and end paddings, maxLines and density.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Density
import ru.valvonex.models.screen.state.supervpk.SuperVpkFullScreenState

/**
 * Content of the tablet list: the text item (only when the text is not empty) and the rest of the content.
 */
class SuperVpkFullScreenTabletListContent(
    @JvmField val text: String?,
    @JvmField val startPadding: Float,
    @JvmField val endPadding: Float,
    @JvmField val maxLines: Int,
    @JvmField val density: Density,
    @JvmField val screen: SuperVpkFullScreenScreen,
    @JvmField val state: State<SuperVpkFullScreenState>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val text = text
        // A blank string such as " " still has a non-zero length and so still gets a text item;
        // only null and "" are skipped.
        if (text != null && text.length != 0) {
            val textItem = `SuperVpkFullScreenScreen$TabletContent$1$3$1$3$1$1`(
                text,
                startPadding,
                endPadding,
                maxLines,
                density
            )
            scope.item(content = ComposableLambdaImpl(1813783733, true, textItem))
        }
        val contentItem = `SuperVpkFullScreenScreen$TabletContent$1$3$1$3$1$2`(screen, state)
        scope.item(content = ComposableLambdaImpl(2064737050, true, contentItem))
    }
}
