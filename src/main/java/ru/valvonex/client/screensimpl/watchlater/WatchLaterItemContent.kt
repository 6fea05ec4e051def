/*
 * Lays out one watch-later grid cell as a row of fixed width: a delete checkbox that animates in
 * only while delete mode is on, followed by a poster block. The poster measures its own height
 * into the shared swipeButtonHeight state, which DeleteSwipeButtonContent reads so the swipe
 * button matches it. The checkbox and the poster both report to the same interaction handler. A
 * second class calls WatchLaterItem again with captured arguments when its composition restarts.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import java.util.Locale
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.models.screen.state.WatchLaterItemState
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.ds.DsKitBroadPosterBlock
import androidx.compose.runtime.Composable
import ru.valvonex.uikit.compose.custom.SwipedElement

/**
 * itemWidth and screenWidth arrive as plain floats, and itemWidth is treated as a dp value when
 * the row width is set.
 */
internal class WatchLaterItemContent(
    private val itemWidth: Float,
    private val isDeleteModeEnabled: Boolean,
    private val density: Density,
    private val item: WatchLaterItemState,
    private val imageUrl: String,
    private val screenWidth: Float,
    private val interactionHandler: DescribedInteractionHandler,
    private val pos: Int,
    private val isChecked: Boolean,
    private val swipeButtonHeight: MutableState<Dp>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        Row(
            modifier = Modifier.width(Dp(itemWidth)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox lambda is remembered under a fixed key, so its wrapper is kept across
            // recompositions. Its visibility follows isDeleteModeEnabled.
            AnimatedVisibilityIfSupported(
                isDeleteModeEnabled,
                null,
                null,
                null,
                rememberComposableLambda(
                    -458608962,
                    p0,
                    DeleteCheckBoxContent(
                        pos = pos,
                        isChecked = isChecked,
                        item = item,
                        interactionHandler = interactionHandler,
                    ),
                ),
                p0,
                24576,
                14,
            )

            // After layout, the positioning callback converts the poster's pixel height to dp with
            // the captured density, so 480 px at density 3 stores 160 dp. The background is drawn
            // behind the poster in a rectangle.
            val posterModifier = Modifier
                .onGloballyPositioned(
                    SwipeButtonHeightMeasure(
                        swipeButtonHeight = swipeButtonHeight,
                        density = density,
                    )
                )
                .background(
                    color = DsColor.metz.color,
                    shape = RectangleShape,
                )

            // Unknown status names fall back to the default status
            val status = DsBroadPosterBlock.Status.all[
                item.posterFooter?.statusName.orEmpty().lowercase(Locale.ROOT)
            ] ?: DsBroadPosterBlock.Status.Default

            // The status passed third was looked up after lowercasing with Locale.ROOT, so a
            // footer status name matches its key in any letter case and under any device locale. A
            // null title, subtitle, details or footer title becomes an empty string, and the
            // poster's interactions go to the same interactionHandler as the checkbox.
            DsKitBroadPosterBlock(
                DsBroadPosterBlock.Type.Poster(),
                DsBroadPosterBlock.Variant.Grax,
                status,
                item.title.orEmpty(),
                true,
                item.subtitle.orEmpty(),
                false,
                "",
                false,
                "",
                true,
                item.details.orEmpty(),
                item.posterFooter?.title.orEmpty(),
                imageUrl,
                null,
                null,
                null,
                false,
                false,
                "WatchlaterItem",
                posterModifier,
                false,
                null,
                screenWidth,
                null,
                true,
                null,
                null,
                false,
                interactionHandler,
                null,
                null,
                p0,
                920150070,
                920346630,
                196608,
                0,
                1566572544,
                1,
            )
        }
    }
}

/**
 * Re-runs [WatchLaterItem] with the captured arguments when its composition is restarted.
 */
internal class WatchLaterItemContent1(
    private val interactionHandler: DescribedInteractionHandler,
    private val isChecked: Boolean,
    private val isDeleteModeEnabled: Boolean,
    private val item: WatchLaterItemState,
    private val itemWidth: Float,
    private val pos: Int,
    private val screenWidth: Float,
    private val swipedElement: SwipedElement?,
    private val onSwipeButtonClick: () -> Unit,
    private val onSwipeVisible: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // All ten captured values are passed by name and unchanged, and a null swipedElement is
        // passed through as it is.
        WatchLaterItem(
            interactionHandler = interactionHandler,
            isChecked = isChecked,
            isDeleteModeEnabled = isDeleteModeEnabled,
            item = item,
            itemWidth = itemWidth,
            pos = pos,
            screenWidth = screenWidth,
            swipedElement = swipedElement,
            onSwipeButtonClick = onSwipeButtonClick,
            onSwipeVisible = onSwipeVisible,
        )
    }
}
