/*
 * Builds a settings screen from two caller-supplied arrays of composable sections and places a
 * version label beneath them. SettingsColumn adds start and end padding, hands the sections to
 * Grid, then draws the version text. Grid stacks all sections in one column on narrow screens. On
 * wide screens it puts the sections in two side-by-side columns whose width comes from the
 * caller's itemsWidth state. Sections render in array order, and left-side sections always come
 * before right-side ones.
 */
package ru.valvonex.client.screensimpl.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.utils.BuildConfigUtils

/**
 * itemsWidth is read only in the wide branch, so it has no effect on narrow screens. The
 * breakpoint uses a strict less-than check: 599dp gives the stacked column, while exactly 600dp
 * gives the two-column row.
 */
@Composable
fun Grid(
    screenWidth: Dp,
    sectionsLeftSide: ImmutableArray<@Composable () -> Unit>,
    sectionsRightSide: ImmutableArray<@Composable () -> Unit>,
    itemsWidth: MutableState<Dp>,
) {
    // Narrow screens stack both sides in a single column, wide ones put them side by side
    if (screenWidth < 600.dp) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            sectionsLeftSide.array.forEach { section ->
                section()
            }
            sectionsRightSide.array.forEach { section ->
                section()
            }
        }
    } else {
        // The row needs twice itemsWidth plus 24dp of spacing. For example, an itemsWidth of 300dp
        // needs 624dp, and anything beyond the available width is not scaled down here.
        Row(
            modifier = Modifier.wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.width(itemsWidth.value).wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                sectionsLeftSide.array.forEach { section ->
                    section()
                }
            }
            Column(
                modifier = Modifier.width(itemsWidth.value).wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                sectionsRightSide.array.forEach { section ->
                    section()
                }
            }
        }
    }
}

/**
 * screenWidth defaults to screenWidthDp() during composition, and passing it explicitly overrides
 * the value used for Grid's breakpoint. paddingStartEnd also sets the bottom padding below the
 * version text.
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
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = paddingStartEnd, end = paddingStartEnd),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Grid(
            screenWidth = screenWidth,
            sectionsLeftSide = sectionsLeftSide,
            sectionsRightSide = sectionsRightSide,
            itemsWidth = itemsWidth,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = paddingStartEnd)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The context is read inside the Box content because getVersionNameAndCode takes one
            // as its argument.
            val context = LocalContext.current
            DsKitTextView(
                typo = DsTypo.kleodora,
                color = DsColor.dublin.color,
                testTag = "VersionNameAndCodeText",
                text = BuildConfigUtils.getVersionNameAndCode(context),
            )
        }
    }
}
