/*
 * Returns the header as a composable lambda instead of composing it directly, so the caller
 * decides where it is placed. Every piece of state it changes, the sort menu's visibility and the
 * focus-return flag, belongs to the caller through a MutableState. The Row gives the text column
 * weight 1, so the two buttons sit at the end. The LaunchedEffect after the Row runs the one-shot
 * focus return.
 */
package ru.valvonex.client.screensimpl.genres

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.HeaderState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DsKitTextView
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The genres grid's header (CollectionGrid's extra content): the title and the filters subtitle,
 * then the sort button, which opens the sort menu and reports its click, and the filters button
 * with its bulb. The header's focus (collectionFirstItemFocusRequester) sits on the filters button;
 * when the sort menu closes with focusedSortButtonMutable set, the sort button takes focus back.
 */
@Suppress("UNUSED_PARAMETER")
internal fun GridContent(
    paddingDp: Dp,
    startSortButtonFocusRequester: DpadFocusRequester,
    header: HeaderState,
    filtersInfo: CollectionFiltersInfoState,
    onSortFilterClick: () -> Unit,
    onFiltersClick: () -> Unit,
    collectionFirstItemFocusRequester: DpadFocusRequester,
    focusedSortButtonMutable: MutableState<Boolean>,
    dpadFocusController: DpadFocusController,
    coroutineScope: CoroutineScope,
    isSortMenuVisible: MutableState<Boolean>,
): @Composable () -> Unit = {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = paddingDp, top = 24.dp, end = paddingDp, bottom = 24.dp),
    ) {
        // weight(1f, true) makes the column fill all the width the buttons leave free.
        Column(
            Modifier.weight(1f, true),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null title or subtitle is shown as empty text rather than leaving the view out.
            DsKitTextView(typo = DsTypo.menippe, color = DsColor.sofia.color, text = header.title ?: "")
            DsKitTextView(typo = DsTypo.metioche, color = DsColor.axum.color, text = filtersInfo.subtitle ?: "")
        }
        // The menu is marked visible before the click is reported, so onSortFilterClick already
        // sees isSortMenuVisible as true.
        DsKitButton(
            onClick = {
                isSortMenuVisible.value = true
                onSortFilterClick()
            },
            aTestTag = "SortButton",
            icon = SoleaItem(SoleaTypedItem.sort_16, SoleaColors.white),
            iconMode = DsButton.IconMode.OnlyIcon,
            focusRequester = { startSortButtonFocusRequester },
        )
        // The gap between the two buttons is a fixed 16 dp, while the outer start and end padding
        // comes from paddingDp.
        Spacer(modifier = Modifier.width(16.dp))
        // The bulb follows isFiltersBulbVisible, and clicks go straight to onFiltersClick.
        DsKitButton(
            onClick = onFiltersClick,
            aTestTag = "FiltersButton",
            icon = SoleaItem(SoleaTypedItem.filter_16, SoleaColors.white),
            hasBulb = filtersInfo.isFiltersBulbVisible,
            iconMode = DsButton.IconMode.OnlyIcon,
            focusRequester = { collectionFirstItemFocusRequester },
        )
    }
    LaunchedEffect(focusedSortButtonMutable.value) {
        // The effect restarts each time the flag changes. Setting it back to false restarts the
        // effect once more, and that run does nothing. So each time the flag is set to true, focus
        // moves to the sort button a single time, and the flag is ready to be set again.
        if (focusedSortButtonMutable.value) {
            startSortButtonFocusRequester.requestFocus()
            focusedSortButtonMutable.value = false
        }
    }
}
