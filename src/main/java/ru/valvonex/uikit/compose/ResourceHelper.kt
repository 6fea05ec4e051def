package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.WindowInsets
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.utils.StatusBarHelper

/**
 * No default value; reading this without a provider throws.
 */
val LocalScreenConfig = compositionLocalOf<ScreenConfig>{
    error("No ScreenConfig provided")
}

/**
 * Reads false when no provider is present.
 */
val LocalScreenActive = compositionLocalOf { false }

@Composable
fun dimenResource(resourceId: Int): Float {
    // Read so that the value is recomputed on configuration changes
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val density = LocalDensity.current
    // getDimension returns pixels; dividing by density gives dp. For example, 48 px at density 3
    // gives 16.
    return context.resources.getDimension(resourceId) / density.density
}

@Composable
fun intResource(resourceId: Int): Int {
    // Read so that the value is recomputed on configuration changes
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    return context.resources.getInteger(resourceId)
}

@Composable
fun screenWidthDp(): Dp = LocalConfiguration.current.screenWidthDp.dp

@Composable
fun screenHeightDp(): Dp = LocalConfiguration.current.screenHeightDp.dp

@Composable
fun isWideScreen(widthDp: Dp? = null): Boolean {
    // Falls back to the current screen width when widthDp is null; 600 dp and above counts as
    // wide.
    return (widthDp ?: screenWidthDp()) >= 600.dp
}


/**
 * A tablet is a device whose smallest screen side is 600dp or more, in either orientation.
 */
@Composable
fun isTabletMode(): Boolean = LocalConfiguration.current.smallestScreenWidthDp >= 600

/** A tablet whose current width reaches the wide grid breakpoint (880dp), e.g. a tablet held in landscape. */
@Composable
fun isWideTabletMode(): Boolean = isTabletMode() && LocalConfiguration.current.screenWidthDp >= 880

/** Same as [isTabletMode]. */
@Composable
fun isTablet(): Boolean = isTabletMode()

/** Height of the system navigation bar at the bottom of the window. */
@Composable
fun navigationBarHeightDp(): Dp = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }

/** How far below the top a focused row is kept on TV, in pixels (100dp). */
@Composable
fun tvFocusOffsetYPx(): Int = with(LocalDensity.current) { 100.dp.roundToPx() }

@Composable
fun isLandscape(): Boolean = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

@Composable
fun popupPaddingStartEnd(): Float {
    val gridConfig = GridConfig.LocalEven.current
    // Below 880 dp the start is column 1, below 1160 dp it is column 2, otherwise column 3.
    val column = when {
        gridConfig.screenConfig.screenWidthDp < 880.dp -> 1
        gridConfig.screenConfig.screenWidthDp < 1160.dp -> 2
        else -> 3
    }
    return gridConfig.columnStartPositionDp(column).value
}

@Composable
fun statusBarHeightDp() = with(LocalDensity.current) {
    // Converts the saved pixel height to dp, so the result is only as current as the saved value.
    StatusBarHelper.savedStatusBarHeightPx.toDp().value
}
