/*
 * Draws a Compose number keypad from the fixed NUM_PAD_ROWS grid, with each row split into
 * equal-weight cells. Pressing a visible key dispatches a down and an up key event through the
 * Android view that hosts the composition, and then calls onTyping. Because screenState is read
 * while composing, the erase key appears or disappears when that state changes. Empty and hidden
 * cells keep their size, so the grid never shifts.
 */
package ru.valvonex.reusablecomponents.keyboard

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.valvonex.dskt.generated.atom.DsColor

/** Whether anything has been typed with the [NumPad] yet: the erase key shows only while typing. */
enum class NumPadState { EMPTY, ON_TYPING }

/**
 * Four rows of three. The null is an empty cell that keeps 0 in the middle column under 2, 5 and
 * 8.
 */
private val NUM_PAD_ROWS = listOf(
    listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3),
    listOf(KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6),
    listOf(KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9),
    listOf(null, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_DEL),
)

/**
 * The on-screen phone keypad: digits in rows of three, then 0 and erase. A key is sent as a key
 * press to the focused view (the input being typed into), then reported to [onTyping] with its key
 * code and whether it erased.
 */
@Composable
fun NumPad(
    onTyping: (keyCode: Int, isErase: Boolean) -> Unit,
    horizontalPadding: Dp,
    screenState: State<NumPadState>,
    maxWidth: Dp,
    modifier: Modifier = Modifier,
) {
    // The view is captured here because the click lambda runs outside composition, where LocalView
    // cannot be read.
    val view = LocalView.current
    Column(
        modifier = modifier
            .widthIn(max = maxWidth)
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        NUM_PAD_ROWS.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { keyCode ->
                    val isErase = keyCode == KeyEvent.KEYCODE_DEL
                    // A null cell is never shown, digits always are, and erase shows only in
                    // ON_TYPING. Reading screenState.value here makes the grid recompose when it
                    // changes.
                    val isShown = keyCode != null && (!isErase || screenState.value == NumPadState.ON_TYPING)
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(56.dp)
                            .then(
                                if (isShown && keyCode != null) {
                                    // Only shown keys get the rounded background and the click
                                    // handler. Hidden cells fall to the plain Modifier below but
                                    // keep their weight and 56dp height.
                                    Modifier
                                        .background(DsColor.berbera.color, RoundedCornerShape(12.dp))
                                        .clickable {
                                            // The down event goes before the up event, so the
                                            // receiver sees one complete press of this key code.
                                            view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                                            view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
                                            // onTyping runs only after both key events have been
                                            // dispatched.
                                            onTyping(keyCode, isErase)
                                        }
                                } else {
                                    Modifier
                                }
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The same check as for the modifier, so a hidden cell gets neither a
                        // click handler nor a label.
                        if (isShown && keyCode != null) {
                            // Digit key codes are consecutive, so subtracting KEYCODE_0 gives the
                            // digit: KEYCODE_7 (14) minus KEYCODE_0 (7) is 7.
                            BasicText(
                                text = if (isErase) "⌫" else (keyCode - KeyEvent.KEYCODE_0).toString(),
                                style = TextStyle(color = DsColor.sofia.color, fontSize = 24.sp),
                            )
                        }
                    }
                }
            }
        }
    }
}
