/*
 * Hosts a classic Android View inside Compose in one of two modes, picked by isEnabled. When
 * enabled, the view is a D-pad target: its focus flag is read from the DpadFocusRequester, kept in
 * focusedState and mirrored onto the View's selected state. Clicks, focus changes and the optional
 * scale animation all go through combinedClickable. When disabled, the view is drawn without focus
 * or click handling.
 */
package ru.valvonex.uikit.compose.custom

import android.content.Context
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.combinedClickable

@Composable
fun DsKitAndroidView(
    onClick: () -> Unit,
    focusRequester: () -> DpadFocusRequester,
    factory: (Context) -> View,
    modifier: Modifier = Modifier,
    scale: Animatable<Float, AnimationVector1D> = remember { Animatable(1f) },
    testTag: String = "",
    focusedState: MutableState<Boolean> = remember { mutableStateOf(focusRequester().mIsFocused.get()) },
    onFocusChanged: (Boolean) -> Unit = {},
    isEnabled: Boolean = true,
    isClickEnabled: Boolean = true,
    useAnimations: Boolean = true,
    update: (View) -> Unit = {},
    contentDesc: String = "",

) {
    if (isEnabled) {
        // Re-reads the requester's focus flag on every recomposition, so focus changes that were
        // not reported through onFocusChanged still reach the view.
        focusedState.value = focusRequester().mIsFocused.get()
        // Runs on creation and on every update. It sets isClickable to false after the caller's
        // update, so the View never keeps its own click handling and combinedClickable handles the
        // clicks.
        val updateCurr: (view: View) -> Unit = { view: View ->
            view.isSelected = focusedState.value
            view.invalidate()
            update(view)
            view.isClickable = false
        }

        // focusRequester is a lambda, so it is called again here to get the instance that receives
        // the test tag.
        val requester = focusRequester()
        requester.aTestTag = testTag

        Box(modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = contentDesc
        }) {
            AndroidView(
                factory = { context ->
                    val view = factory(context)
                    updateCurr(view)
                    view
                },
                modifier = modifier
                    .combinedClickable(
                        onClick = onClick,
                        focusedState = requester,
                        onFocusChanged = { mutableState ->
                            focusedState.value = mutableState
                            onFocusChanged(mutableState)
                        },
                        animation = if (useAnimations) ClickAnimation.scale(scale) else null,
                        enabled = isClickEnabled,
                    ),
                update = updateCurr,
            )
        }
    } else {
        // Here the caller's update is passed as is, so isSelected and isClickable are left
        // untouched.
        Box(modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = contentDesc

        }) {
            AndroidView(
                factory = { context -> factory(context) },
                modifier = modifier.focusable(false),
                update = update,

                )
        }
    }
}
