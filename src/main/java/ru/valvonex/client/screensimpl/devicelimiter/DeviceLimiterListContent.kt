/*
 * Builds the lazy list for the device limiter screen by adding entries to a LazyListScope. Each
 * call adds four kinds of entry in a fixed order: the main content block, a centered divider
 * heading, one plank per device and a final shared item. A list with N devices therefore gets N +
 * 3 entries. The device rows read limiterState.value, while the main block receives both the State
 * holder and the plain state. A click on a plank becomes a DeviceClickEvent sent through the
 * screen.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.client.screensimpl.devicelimiter.event.DeviceClickEvent
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.utils.SoleaItem

/**
 * width and scrWidth are plain floats. width is turned into dp for layout and is also passed raw
 * to each plank.
 */
internal class DeviceLimiterListContent(
    private val limiterState: State<DeviceLimiterState>,
    private val shape: RoundedCornerShape,
    private val width: Float,
    private val screen: DeviceLimiterScreen,
    private val state: DeviceLimiterState,
    private val scrWidth: Float
) {

    /**
     * Must be called from a LazyListScope builder, and the order of the calls below sets the order
     * of the list entries.
     */
    operator fun invoke(scope: LazyListScope) {
        scope.item {
            DeviceLimiterMainContent(
                shape = shape,
                width = width.dp,
                screen = screen,
                state = state,
                limiterState = limiterState,
                scrWidth = scrWidth
            )
        }

        // Heading row, with 32 dp of top padding on wide screens, 24 dp otherwise and 16 dp below.
        scope.item {
            Box(
                modifier = Modifier
                    .padding(
                        top = if (isWideScreen()) 32.dp else 24.dp,
                        bottom = 16.dp
                    )
                    .width(width.dp)
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // The heading text is looked up by a numeric resource id rather than a named R
                // constant.
                val title = stringResource(id = 2131952883)
                Row(
                    Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .background(DsColor.dublin.color, shape = RectangleShape)
                    )
                    DsKitTextView(
                        typo = DsTypo.kleodora,
                        color = DsColor.dublin.color,
                        modifier = Modifier
                            .wrapContentSize(align = Alignment.Center)
                            .padding(horizontal = 8.dp),
                        title = title,
                        textAlign = TextAlign.Center,
                        testTag = screen.formatTestTag("ChooseFromListText"),
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(1.dp)
                            .background(DsColor.dublin.color, shape = RectangleShape)
                    )
                }
            }
        }

        // An empty device list adds no rows. Otherwise there is one row per index from 0 until
        // size, so three devices give rows 0, 1 and 2.
        limiterState.value.devices.takeIf { it.isNotEmpty() }?.let { items ->
            scope.items(
                count = items.size,
            ) {
                val item = items[it]
                // A non-empty status is shown as the sidenote and selects TitleOnTop, while an
                // empty status gives TitleOnly.
                val hasSubtitle = item.status.isNotEmpty()
                // Every row uses the same Plank test tag. The click lambda captures this row's
                // item, so the event carries the device that was tapped.
                DsKitPlank(
                    width = width,
                    title = item.title,
                    testTag = screen.formatTestTag("Plank"),
                    modifier = Modifier
                        .width(width.dp)
                        .padding(bottom = 4.dp),
                    sidenote = item.status,
                    size = DsPlank.Size.Frank,
                    style = DsPlank.Style.Sultan,
                    sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                    auxIcon = SoleaItem(SoleaTypedItem.roundRemove_20),
                    textVariation = if (hasSubtitle) {
                        TextVariation.TitleOnTop
                    } else TextVariation.TitleOnly,
                    rightVariation = RightVariation.AuxIcon,
                    onClick = {
                        screen.fireEvent(
                            DeviceClickEvent(item)
                        )
                    }
                )
            }
        }
        // Trailing entry whose content is the shared lambda1 from
        // ComposableSingletonsDeviceLimiterScreenKt.
        scope.item(content = ComposableSingletonsDeviceLimiterScreenKt.lambda1)
    }
}
