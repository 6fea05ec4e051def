package ru.valvonex.client.screensimpl.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.AppBar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.nestedscroll.AppBarNestedScrollConnection
import ru.valvonex.utils.BuildConfigUtils

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun SettingsAppBar(
    state: ScrollState,
    appBarExpandedPercent: Animatable<Float, AnimationVector1D>,
    nestedScrollConnection: AppBarNestedScrollConnection,
    paddingStartEnd: Dp,
    screenWidth: Dp,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 600dp breakpoint matches the one in Grid, so the title changes typography exactly when
    // the sections switch from stacked to side by side.
    val titleTypo = if (screenWidth < 600.dp) DsTypo.thebe else DsTypo.menippe
    val subtitleTypo = DsTypo.clymenti

    // Tapping anywhere on the bar scrolls the content back to the top through the nested scroll
    // connection.
    AppBar(
        titleTypo,
        stringResource(R.string.settings_screen_title),
        onBackClick,
        { },
        modifier
            .wrapContentSize()
            .clickable(
                onClick = {
                    nestedScrollConnection.animateToTop(state)
                }
            )
            .semantics {
                testTag = "SettingsAppBar"
                // Exposes the test tag as a resource id so UI automation outside Compose can find
                // the bar.
                testTagsAsResourceId = true
            },
        subtitleTypo,
        appBarExpandedPercent = appBarExpandedPercent,
        paddingStartEnd = paddingStartEnd,
    ) {
        // The gap under the title grows with the expansion fraction: 1 gives 8dp, 0.5 gives 4dp,
        // and 0 removes it.
        Spacer(Modifier.height((appBarExpandedPercent.value * 8).dp))
    }
}

/**
 * Sections come first, then the app version line; both share the same horizontal padding.
 */
@Composable
private fun SettingsColumn(
    sectionsLeftSide: ImmutableArray<@Composable () -> Unit>,
    sectionsRightSide: ImmutableArray<@Composable () -> Unit>,
    itemsWidth: MutableState<Dp>,
    paddingStartEnd: Dp,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val density = LocalDensity.current

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = paddingStartEnd,
                top = 0.dp,
                end = paddingStartEnd,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Grid(screenWidth, sectionsLeftSide, sectionsRightSide, itemsWidth)

        // The version line sits 40dp below the sections; its bottom padding reuses the side
        // padding so the last margin matches the edges.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 40.dp, bottom = paddingStartEnd)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            val context = LocalContext.current

            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.dublin.color,
                text = BuildConfigUtils.getVersionNameAndCode(context),
                testTag = "VersionNameAndCodeText",
            )
        }
    }
}

// Narrow screens stack both sides in one column, wider ones place them side by side
@Composable
fun Grid(
    screenWidth: Dp,
    sectionsLeftSide: ImmutableArray<@Composable () -> Unit>,
    sectionsRightSide: ImmutableArray<@Composable () -> Unit>,
    itemsWidth: MutableState<Dp>,
) {
    // Keep this 600dp breakpoint in step with SettingsAppBar. In the stacked branch itemsWidth is
    // ignored and every right-side section follows all left-side ones.
    if (screenWidth < 600.dp) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            sectionsLeftSide.array.forEach { sectionLeftSide -> sectionLeftSide() }
            sectionsRightSide.array.forEach { sectionRightSide -> sectionRightSide() }
        }
    } else {
        Row(
            modifier = Modifier.wrapContentHeight(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Both columns take itemsWidth, so the row needs twice that plus the 24dp gap: 300dp
            // gives 624dp. Reading .value here recomposes the grid whenever the width changes.
            Column(
                modifier = Modifier
                    .width(itemsWidth.value)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                sectionsLeftSide.array.forEach { sectionLeftSide -> sectionLeftSide() }
            }
            Column(
                modifier = Modifier
                    .width(itemsWidth.value)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                sectionsRightSide.array.forEach { sectionRightSide -> sectionRightSide() }
            }
        }
    }
}
