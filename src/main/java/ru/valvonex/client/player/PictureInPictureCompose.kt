/*
 * Connects a Compose subtree to its host activity's picture-in-picture support and reports whether
 * PiP is active. InstallPiPLogic finds the ComponentActivity, builds PiP params whose actions are
 * broadcast PendingIntents, and picks how PiP starts by API level: from a user-leave-hint
 * listener, or on Android 12+ from params refreshed with the content's window bounds. One
 * registration turns mode changes into a Compose state for the content and turns control
 * broadcasts back into PiPControls values. rememberIsInPipMode keeps only the mode tracking.
 */
package ru.valvonex.client.player

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.content.ContextCompat
import androidx.core.graphics.toRect
import androidx.core.util.Consumer
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.utils.Tracer

val isAtLeastAndroid8 = true
/**
 * VERSION_CODES.S is API level 31 (Android 12), which gates the layout-driven params path below.
 */
val isAtLeastAndroid12 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/**
 * Installs PiP logic when called from a @Composable and shows content, which gets whether the
 * activity is in PiP mode.
 *
 * PiP is offered while [isPipAllowed] ([canEnterPip] is the same flag under its other name). With
 * [autoEnterEnabled] the system enters PiP by itself when the user leaves (Android 12 and later);
 * otherwise PiP is entered on the user-leave hint, after [onEnterPip]. A tap on one of the PiP
 * window's [controls] is handed to [onControlClick]; mode changes go to [onPipModeChanged] and
 * [onPipVisibilityChanged].
 */
@Composable
internal fun InstallPiPLogic(
    onPipModeChanged: ((Boolean) -> Unit)? = null,
    controls: ImmutableArray<PiPControls> = ImmutableArray(PiPControls.PLAY, PiPControls.PAUSE),
    canEnterPip: Boolean = true,
    isPipAllowed: Boolean = canEnterPip,
    autoEnterEnabled: Boolean = false,
    onEnterPip: (() -> Unit)? = null,
    onControlClick: (PiPControls) -> Unit,
    onPipVisibilityChanged: ((Boolean) -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable (State<Boolean>) -> Unit
) {
    val context = LocalContext.current
    // This is a plain local that the dispose handlers set, so a leave-hint callback that fires
    // after its effect is gone does nothing.
    var playerWasDisposed = false
    // It is remembered so the flag survives recomposition, and content that reads it through State
    // recomposes when the mode listener writes it.
    val isInPipModeState = remember { mutableStateOf(false) }

    var modifierLayout = modifier

    if (isPipAllowed) {
        // Unwraps ContextWrapper layers until a ComponentActivity is reached. A context that is
        // neither an activity nor a wrapper throws IllegalStateException.
        val activity = remember {
            var ctx = context
            while (ctx !is ComponentActivity) {
                if (ctx !is ContextWrapper) {
                    error("Picture in picture should be called in the context of an Activity")
                }
                ctx = ctx.baseContext
            }
            ctx
        }

        val pipParamsBuilder = PictureInPictureParams.Builder()

        // Each control becomes a RemoteAction whose title is its intValue and whose broadcast
        // carries that value as control_type. The same value is the request code, so controls with
        // different values get separate PendingIntents instead of one shared intent.
        val controlActions = controls.array.map {
            val action = RemoteAction(
                Icon.createWithResource(context, it.iconId),
                it.intValue.toString(),
                "",
                PendingIntent.getBroadcast(
                    context, it.intValue,
                    Intent("broadcast_control").putExtra("control_type", it.intValue), PendingIntent.FLAG_IMMUTABLE,
                )
            )
            action
        }
        pipParamsBuilder.setActions(controlActions)

        // Calls onEnterPip first and then asks the activity to enter PiP, unless the disposed flag
        // is set.
        val onUserLeave = Runnable {
            if (!playerWasDisposed) {
                onEnterPip?.invoke()
                activity.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            }
        }

        // Before Android 12, params are set during composition and PiP is entered only from the
        // user-leave hint.
        if (isAtLeastAndroid8 && !isAtLeastAndroid12) {
            activity.setPictureInPictureParams(pipParamsBuilder.build())
            // Keyed on Unit, so the listener is added once and removed when the composable leaves.
            DisposableEffect(Unit) {
                activity.addOnUserLeaveHintListener(onUserLeave)
                onDispose {
                    playerWasDisposed = true
                    activity.removeOnUserLeaveHintListener(onUserLeave)
                }
            }
        } else if (isAtLeastAndroid12) {

            // On every global layout, the content's window bounds are converted to an integer Rect
            // and pushed as the source hint, together with the auto-enter flag.
            val onLayout = { layout: LayoutCoordinates ->
                val rect = layout.boundsInWindow().toAndroidRectF().toRect()
                pipParamsBuilder.setSourceRectHint(rect)
                pipParamsBuilder.setAutoEnterEnabled(autoEnterEnabled)
                activity.setPictureInPictureParams(pipParamsBuilder.build())
            }

            modifierLayout = modifier.onGloballyPositioned(onLayout)

            // With auto-enter on, the system needs no leave listener. On dispose, fresh params
            // with auto-enter off are set so the activity stops entering PiP once this content is
            // gone.
            if (autoEnterEnabled) {
                DisposableEffect(activity) {
                    onDispose {
                        val paramsBuilder = PictureInPictureParams.Builder().apply {
                            setAutoEnterEnabled(false)
                        }
                        activity.setPictureInPictureParams(paramsBuilder.build())
                    }
                }
            } else {
                DisposableEffect(Unit) {
                    activity.addOnUserLeaveHintListener(onUserLeave)
                    onDispose {
                        playerWasDisposed = true
                        activity.removeOnUserLeaveHintListener(onUserLeave)
                    }
                }
            }
        } else {
            Tracer.logCallStack("PiP_Compose", "API does not support PiP")
        }

        if (isAtLeastAndroid8) {
            // Register for PiP mode changes and PiP control broadcasts
            DisposableEffect(activity) {
                // Updates the shared state first, then passes the same value to both optional
                // callbacks.
                val onPiPModeChangedConsumer = Consumer<PictureInPictureModeChangedInfo> {
                    isInPipModeState.value = it.isInPictureInPictureMode
                    onPipModeChanged?.invoke(it.isInPictureInPictureMode)
                    onPipVisibilityChanged?.invoke(it.isInPictureInPictureMode)
                }
                activity.addOnPictureInPictureModeChangedListener(onPiPModeChangedConsumer)

                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        // Other actions are ignored, and so is a missing extra (read as 0) or a
                        // value no control has.
                        if (intent?.action != "broadcast_control") return
                        val controlType = intent.getIntExtra("control_type", 0)
                        // If two entries share an intValue, firstOrNull picks the earlier one.
                        PiPControls.entries.firstOrNull { it.intValue == controlType }?.let(onControlClick)
                    }
                }
                val filter = IntentFilter("broadcast_control")
                // The receiver is registered and unregistered on the same context, so the pair
                // matches on dispose.
                ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
                onDispose {
                    // Both registrations are undone together when the activity key changes or the
                    // composable leaves.
                    activity.removeOnPictureInPictureModeChangedListener(onPiPModeChangedConsumer)
                    context.unregisterReceiver(receiver)
                }
            }
        }
    }

    // The content is always shown; only the Android 12+ path adds the layout callback to its
    // modifier.
    Box(modifier = modifierLayout) {
        content(isInPipModeState)
    }
}

/**
 * Helper method to simply determine if we are PiP mode or not
 * But use [onPiPModeChanged] argument of [EmbeddedPlayer] if possible
 */
@Composable
fun rememberIsInPipMode(): Boolean {
    if (!isAtLeastAndroid8) {
        return false
    }

    val context = LocalContext.current
    // This is the same context walk as above, but it is not remembered, so it runs again on every
    // recomposition.
    val activity = run {
        var ctx = context
        while (ctx !is ComponentActivity) {
            if (ctx !is ContextWrapper) {
                error("Picture in picture should be called in the context of an Activity")
            }
            ctx = ctx.baseContext
        }
        ctx
    }

    // Seeded from the activity's current mode, so a caller composed while already in PiP starts
    // with true.
    val pipState = remember { mutableStateOf(activity.isInPictureInPictureMode) }

    DisposableEffect(activity) {
        val onPiPModeChangedConsumer = Consumer<PictureInPictureModeChangedInfo> {
            pipState.value = it.isInPictureInPictureMode
        }
        activity.addOnPictureInPictureModeChangedListener(onPiPModeChangedConsumer)
        onDispose {
            activity.removeOnPictureInPictureModeChangedListener(onPiPModeChangedConsumer)
        }
    }

    // Reading value here subscribes the caller, so it recomposes on each mode change.
    return pipState.value
}
