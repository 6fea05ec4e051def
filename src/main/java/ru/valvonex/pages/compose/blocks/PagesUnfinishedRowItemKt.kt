/*
 * Renders an unfinished item as a composable by wrapping a poster block view. The item is read
 * from its provider on each composition, a view factory is built from it, and that factory goes to
 * DsKitAndroidView along with the click and focus handling.
 */
package ru.valvonex.pages.compose.blocks

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.R
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.custom.DsKitAndroidView
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock

@Composable
internal fun PagesUnfinishedRowItem(
    itemProvider: () -> UnfinishedItemState,
    itemWidth: Float,
    onClick: () -> Unit,
    screenWidth: Float,
    focusRequesterProvider: () -> DpadFocusRequester,
    modifier: Modifier = Modifier
) {
    val item = itemProvider()
    // The factory is remembered with the item as its key, so a new factory is made only when the
    // provided item stops being equal to the previous one.
    val viewProvider: (Context) -> UiKitBroadPosterBlock = remember(item) {
        {
            val resultView = UiKitBroadPosterBlock(it, R.style.UiKit_Poster_Blocks_Size6_W).apply {
                ImageFetcher.getInstance().loadImage(item.imageUrl, ApplyImageToViewCallback(imageView))
                setTitle(item.title)
                setSubtitle(item.subtitle)
                setCompleteText("Просмотрено")
                setFooter(item.footer)
                setProgress(item.progress)
                // Layout params are created only when the view has none, so the width assignment
                // below always has params to write to.
                if (layoutParams == null) {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // The width spans two grid columns plus the gap between them; for example, columns
                // of 100 px with a 20 px gap give 220 px.
                layoutParams.width =
                    GridHelper.getColumnWidth(1, it) * 2 +
                            GridHelper.getMarginBetweenColumns(1, it)
            }
            resultView
        }
    }

    DsKitAndroidView(
        onClick = onClick,
        focusRequesterProvider = focusRequesterProvider,
        viewProvider = viewProvider,
        modifier = modifier,
    )
}
