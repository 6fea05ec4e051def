package ru.valvonex.client.screensimpl.vibesearch

import android.view.ViewTreeObserver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

/**
 * Returns the height that KeyboardHeightListener writes into state. It is 0 until the listener
 * first reports, and the caller recomposes whenever it changes.
 */
@Composable
fun rememberKeyboardHeight(): Int {
    val view = LocalView.current
    val keyboardHeight = remember { mutableIntStateOf(0) }
    var listener: ViewTreeObserver.OnGlobalLayoutListener? = null

    LaunchedEffect(view) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        listener = KeyboardHeightListener(
            view = view,
            keyboardHeight = keyboardHeight
        )
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    // Removes the listener when the view changes or the composable leaves, so it does not outlive
    // the composition.
    DisposableEffect(view) {
        onDispose {
            listener?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        }
    }

    return keyboardHeight.intValue
}
