/*
 * Renders a login prompt as two stacked grids: an info block with a title and description that
 * takes the free height, and a button below it that sends PaymentMethodsLoginClickEvent through
 * fireEvent. The start column and span are computed once from the screen width and the wide-screen
 * flag. Both grid children share these values, so the block and the button line up. Wide screens
 * also get a different block size and alignment and more bottom padding.
 */
package ru.valvonex.client.screensimpl.screenpaymentmethods.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenpaymentmethods.events.PaymentMethodsLoginClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.paymentmethods.PaymentMethodsLoginStubState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.DsKitGrid
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock

@Composable
internal fun LoginStub(
    state: State<PaymentMethodsLoginStubState>,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val screenWidth: Dp = screenWidthDp()
    val isWideScreen = isWideScreen()
    val gridType = UiKitGridType.EVEN

    // The starting column depends on width, for example 700dp gives 1, 1000dp gives 2 and 1200dp
    // gives 3. Exactly 880dp falls into the middle branch, and exactly 1160dp already gives 3.
    val gridSpan = when {
        screenWidth < 880.dp -> 1
        screenWidth >= 1160.dp -> 3
        else -> 2
    }

    // Wide screens use a fixed span of 4 columns. Otherwise the span is the fill-column count that
    // GridHelper returns for the EVEN grid type in this context.
    val columnsSpan = if (isWideScreen) {
        4
    } else {
        GridHelper.getFillColumnsCount(gridType.value, context)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // weight(1f) gives this box all the Column height the button grid leaves over, which
        // pushes the button grid to the bottom.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            DsKitGrid(
                testTag = "",
                modifier = Modifier.align(Alignment.Center),
                type = gridType
            ) {
                DsKitInfoBlock(
                    testTag = "",
                    modifier = Modifier
                        .column(gridSpan)
                        .columnSpan(columnsSpan)
                        .gravity(UiKitGridGravity.FILL),
                    title = state.value.title,
                    description = state.value.description,
                    size = if (isWideScreen) {
                        // Size and alignment switch together on isWideScreen: Limbo with Mad when
                        // wide, Ghost with Twin otherwise.
                        DsInfoBlock.Size.Limbo
                    } else {
                        DsInfoBlock.Size.Ghost
                    },
                    align = if (isWideScreen) {
                        DsInfoBlock.Align.Mad
                    } else {
                        DsInfoBlock.Align.Twin
                    }
                )
            }
        }

        DsKitGrid(
            testTag = "",
            modifier = Modifier.padding(bottom = if (isWideScreen) 32.dp else 24.dp),
            type = gridType
        ) {
            // Each tap creates a new PaymentMethodsLoginClickEvent and passes it to fireEvent. A
            // null buttonCaption is shown as an empty label.
            DsKitButton(
                testTag = "",
                modifier = Modifier
                    .column(gridSpan)
                    .columnSpan(columnsSpan)
                    .gravity(UiKitGridGravity.FILL),
                onClick = { fireEvent(PaymentMethodsLoginClickEvent()) },
                text = AnnotatedString(state.value.buttonCaption ?: ""),
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Kioshi,
                textAlign = DsButton.TextAlign.Center,
            )
        }
    }

}
