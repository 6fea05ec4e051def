/*
 * Shows logcat lines in a developer-mode dialog as a scrollable, selectable list, with a copy icon
 * at the top left and a refresh icon at the bottom right. LogcatDialog creates two focus requester
 * lambdas. It attaches them to the icons' clickable modifiers and also passes them to
 * LogcatViewer, so D-pad left and right from the list reach the icons. After 200 ms the refresh
 * icon gets focus. LogcatViewer jumps to the last line whenever a new list arrives, and an empty
 * list shows a large centered notice.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.logcat

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Draws the genre_erotica_32 item tinted red. Until the painter reports loaded, a 32 dp Spacer
 * takes its place, so the caller's click, focus and alignment modifiers still apply and the slot
 * keeps its size.
 */
@Composable
fun Icon18Plus(modifier: Modifier = Modifier) {
    val paint = rememberSoleaPainter(
        SoleaItem(SoleaTypedItem.genre_erotica_32, SoleaColors.red),
        1f
    )
    if (paint.loadState.isLoaded) {
        Image(
            painter = paint,
            contentDescription = null,
            modifier = modifier
        )
    } else {
        Spacer(modifier = modifier.size(32.dp))
    }
}

/**
 * Uses the same loaded-or-spacer pattern as Icon18Plus, with the refresh_32 item instead.
 */
@Composable
fun IconRefresh(modifier: Modifier = Modifier) {
    val paint = rememberSoleaPainter(
        SoleaItem(SoleaTypedItem.refresh_32, SoleaColors.red),
        1f
    )
    if (paint.loadState.isLoaded) {
        Image(
            painter = paint,
            contentDescription = null,
            modifier = modifier
        )
    } else {
        Spacer(modifier = modifier.size(32.dp))
    }
}

@Composable
internal fun LogcatDialog(
    logcatList: ImmutableArray<String>,
    onDismissRequest: () -> Unit,
    onButtonCopyClick: () -> Unit,
    onButtonRefreshClick: () -> Unit,
    modifier: Modifier,
    shape: Shape = RectangleShape,
    dialogWindowBackgroundColor: Color,
    textColor: Color
) {
    val buttonCopy = rememberFocusRequesterLambda()
    val buttonRefresh = rememberFocusRequesterLambda()
    // Keyed on Unit, so this runs once while the dialog stays in composition. A new logcatList
    // does not move focus back to refresh.
    LaunchedEffect(Unit) {
        delay(200)
        buttonRefresh().requestFocus()
    }
    BasicDeveloperModeDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        shape = shape,
        containerColor = dialogWindowBackgroundColor,
        border = null,
        contentPaddings = PaddingValues()
    ) {
        // Children are drawn in order, so both icons and the empty notice sit on top of the list
        // and overlap its first and last visible lines.
        Box(modifier = Modifier.recomposeTrafficLight().fillMaxSize(), contentAlignment = Alignment.TopStart) {
            LogcatViewer(
                logcatList = logcatList,
                textColor = textColor,
                focusRequesterLeftItem = buttonCopy,
                focusRequesterRightItem = buttonRefresh,
                modifier = Modifier.recomposeTrafficLight().fillMaxSize()
            )
            // The copy icon gets padding only on its start side and is aligned top-start, while
            // the refresh icon gets 10 dp on all sides. The same buttonCopy requester is the one
            // LogcatViewer targets for left.
            Icon18Plus(
                modifier = Modifier.recomposeTrafficLight().then(
                    Modifier.Companion
                        .combinedClickable(
                            onClick = onButtonCopyClick,
                            focusRequester = buttonCopy()
                        ).padding(start = 10.dp)
                        .align(alignment = Alignment.TopStart)
                )
            )
            IconRefresh(
                modifier = Modifier.recomposeTrafficLight().then(
                    Modifier.Companion
                        .combinedClickable(
                            onClick = onButtonRefreshClick,
                            focusRequester = buttonRefresh()
                        ).padding(all = 10.dp)
                        .align(alignment = Alignment.BottomEnd)
                )
            )
            // The list is still composed when empty, so the notice is drawn over an empty
            // LazyColumn rather than replacing it.
            if (logcatList.size == 0) Text(
                text = stringResource(id = R.string.developer_mode_dialog_title_notifier_logcut_0),
                color = textColor,
                modifier = Modifier.recomposeTrafficLight().then(Modifier.align(alignment = Alignment.Center)),
                fontSize = 42.sp,
            )
        }
    }
}

/**
 * Callers pass the requesters as lambdas rather than values, and the lambdas are only invoked
 * inside focusProperties. This lets the viewer point at the same requesters the icons register
 * with.
 */
@Composable
fun LogcatViewer(
    logcatList: ImmutableArray<String>,
    textColor: Color,
    focusRequesterLeftItem: () -> DpadFocusRequester,
    focusRequesterRightItem: () -> DpadFocusRequester,
    modifier: Modifier
) {
    val scrollState = rememberLazyListState()
    LaunchedEffect(logcatList) {
        if (logcatList.size > 0) {
            delay(200L)
            // This reruns whenever a new list arrives, such as after refresh, and jumps to the
            // newest line. The size guard matters because lastIndex is -1 for an empty list.
            scrollState.scrollToItem(logcatList.lastIndex)
        }
    }
    // Left and right are set on the SelectionContainer that wraps the list. For example, pressing
    // left while the list has focus moves it to the copy icon, and pressing right moves it to the
    // refresh icon.
    val modifierLokal = Modifier.recomposeTrafficLight().then(
        Modifier.focusProperties {
            left = focusRequesterLeftItem().mNativeFocusRequester.value
            right = focusRequesterRightItem().mNativeFocusRequester.value
        }
    )
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        SelectionContainer(modifier = modifierLokal) {
            LazyColumn(
                state = scrollState,
                modifier = Modifier.recomposeTrafficLight().fillMaxSize()
            ) {
                // Each line becomes its own item with no key, so items are tracked by position.
                // Selecting across several lines relies on the surrounding SelectionContainer.
                logcatList.array.forEach {
                    item {
                        Text(
                            text = it, color = textColor,
                        )
                    }
                }
            }
        }
    }
}
