/*
 * Renders the device limiter screen either as a centered success message or as the main block with
 * a close dialog attached. The class stores the screen, shared Compose states, the list state, the
 * bottom sheet state and a coroutine scope, and passes them into the screen's MainBlock and
 * CloseScreen. On wide screens the close dialog is a crossfaded overlay driven by isClose. On
 * other screens it is the content of a modal bottom sheet driven by sheetState. This code only
 * ever sets isClose to false, so some other code must set it to true for the overlay to appear.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitIconContainer
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen

/**
 * Instances are called like a composable function through the invoke operator, and every
 * constructor value is forwarded unchanged to the screen's methods.
 */
internal class DeviceLimiterScreenScreen5(private val screen: DeviceLimiterScreen, private val appBarVisibility: MutableState<Boolean>, private val limiterState: State<DeviceLimiterState>, private val listState: LazyListState, private val sheetState: ModalBottomSheetState, private val isClose: MutableState<Boolean>, private val scope: CoroutineScope) {
    @Composable
    operator fun invoke(it: Boolean) {
        // A true argument shows only the success view, and the main block is not composed at all;
        // a false argument shows the main content together with its close UI.
        if (it) {
            // Message shown after a successful logout
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The column is centered inside the full-size Box through align, so the Box's
                // TopStart content alignment has no effect on it.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The icon is centered horizontally within the column, with 24 dp of padding
                    // below it separating it from the title.
                    DsKitIconContainer(
                        "",
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 24.dp),
                        style = DsIconContainer.Style.Amin
                    )
                    // The test tag is built by screen.formatTestTag from the name
                    // SuccessLogoutTitle, and the text comes from a string resource id.
                    DsKitTextView(
                        DsTypo.crephusa,
                        DsColor.sofia.color,
                        screen.formatTestTag("SuccessLogoutTitle"),
                        Modifier,
                        text = stringResource(2131952902),
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // The layout is chosen again on every recomposition, so if isWideScreen starts
            // returning a different value, the UI switches between the overlay and the bottom
            // sheet.
            if (isWideScreen(null)) {
                // zIndex(1f) keeps the overlay above MainBlock, which is emitted later and would
                // otherwise draw on top of it. Clicking the dimmed area (88% of ibiza) sets
                // isClose to false, which fades the overlay out.
                CrossfadeIfSupported(
                    isClose.value,
                    Modifier.zIndex(1f)
                ) { closeVisible ->
                    if (closeVisible) {
                        // Dimmed overlay with the close dialog in the center
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    alpha(
                                        0.88f,
                                        DsColor.ibiza.color
                                    ), RectangleShape
                                )
                                .combinedClickable(onClick = { isClose.value = false }),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The dialog has a fixed size of 512 by 320 dp and is centered. The
                            // close-on-click handler belongs to the outer dimmed Box.
                            Box(
                                modifier = Modifier
                                    .width(512.dp)
                                    .height(320.dp)
                                    .align(Alignment.Center)
                            ) {
                                // CloseScreen receives the same scope and sheetState in both
                                // layouts.
                                screen.CloseScreen(
                                    scope,
                                    sheetState
                                )
                            }
                        }
                    }
                }
                // On wide screens MainBlock is always composed, whether or not the overlay is
                // showing.
                screen.MainBlock(appBarVisibility, limiterState, listState)
            } else {
                // Only the top corners are rounded because the sheet rises from the bottom edge.
                val shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
                // Here visibility is controlled by sheetState, not isClose. The sheet background
                // is transparent, so any fill comes from CloseScreen, and the scrim uses the same
                // 88% ibiza dimming as the wide-screen overlay.
                ModalBottomSheetLayout(
                    sheetContent = {
                        // Drag handle of the sheet
                        Box(
                            Modifier
                                .padding(bottom = 8.dp)
                                .width(32.dp)
                                .height(4.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(
                                    alpha(
                                        0.48f,
                                        DsColor.sofia.color
                                    ), RectangleShape
                                )
                                .align(Alignment.CenterHorizontally)
                        )
                        screen.CloseScreen(
                            scope,
                            sheetState
                        )
                    },
                    modifier = Modifier,
                    sheetState = sheetState,
                    sheetShape = shape,
                    sheetElevation = 4.dp,
                    sheetBackgroundColor = Color.Transparent,
                    scrimColor = alpha(
                        0.88f,
                        DsColor.ibiza.color
                    ),
                    content = { screen.MainBlock(appBarVisibility, limiterState, listState) }
                )
            }
        }
    }
}
