/*
 * Builds a full-height screen section with three stacked parts: a header holding a title and
 * subtitle, a lazily laid-out three-column grid, and one button at the bottom. The caller draws
 * each grid cell through the item lambda, which receives the cell index. paddingStartEnd is
 * applied to the header, the grid and the button row, so their side edges line up, while
 * paddingBetweenColumns only spaces the grid columns. The grid's weight of 1f makes it take
 * whatever height the header and button leave.
 */
package ru.valvonex.reusablecomponents.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The modifier parameter reaches only the outer column and buttonModifier only the button, so
 * callers can size the whole section and the button separately.
 */
@Composable
public fun FiltersGrid(
    title: String,
    subtitle: String,
    itemsCount: Int?,
    item: @Composable (index: Int) -> Unit,
    buttonTitle: String,
    buttonIcon: SoleaItem?,
    buttonOnClick: () -> Unit,
    paddingStartEnd: Dp,
    paddingBetweenColumns: Dp,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
) {
    // fillMaxSize is chained after the caller's modifier, so any size limits the caller sets
    // earlier in the chain still bound it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        //Header
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = paddingStartEnd, end = paddingStartEnd, top = 24.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Setting testTagsAsResourceId in the semantics lets UI automation tools find this
            // text by its testTag as a resource id.
            DsKitTextView(
                style        = DsTypo.menippe,
                color        = DsColor.sofia.color,
                testTag      = "title",
                modifier     = Modifier.semantics { testTagsAsResourceId = true },
                stringValue  = title,
            )
            // isMultiline lets a long subtitle wrap instead of being cut to one line.
            DsKitTextView(
                style            = DsTypo.metioche,
                isMultiline      = true,
                color            = DsColor.axum.color,
                testTag          = "subtitle",
                modifier         = Modifier.semantics { testTagsAsResourceId = true },
                stringValue      = subtitle,
            )
        }

        //Grid with elements
        LazyVerticalGrid(
            modifier            = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(start = paddingStartEnd, end = paddingStartEnd),
            columns               = GridCells.Fixed(3),
            horizontalArrangement = Arrangement.spacedBy(paddingBetweenColumns),
        ) {
            // A null itemsCount adds no cells at all, and zero gives an empty grid. With
            // itemsCount 7, cells get indices 0 to 6 and fill three rows, the last row holding one
            // cell.
            itemsCount?.let { items(it) {
                // This it is the cell index from items, not the count named it one level out.
                item(it)

            } }
        }

        // Button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = paddingStartEnd, end = paddingStartEnd, bottom = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null buttonIcon selects NoIcon; otherwise the icon is drawn with the title.
            DsKitButton(
                modifier  = buttonModifier.wrapContentWidth(),
                style     = DsButton.Style.Makoto,
                onClick   = buttonOnClick,
                testTag   = "FiltersGridShowResultsButton",
                text      = buildAnnotatedString { append(buttonTitle) },
                iconMode  = if (buttonIcon == null) DsButton.IconMode.NoIcon else DsButton.IconMode.WithIcon,
                size      = DsButton.Size.Shinnok,
                icon      = buttonIcon,
            )
        }
    }
}
