package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsSimpleTile
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.FiltersLoadingState
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitSimpleTile

/**
 * Кнопка сброса фильтров
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ClearFiltersButton(
    loadingState: State<FiltersLoadingState>,
    screenState: State<CatalogFilterScreenState>,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.catalog_filter_clean_filters),
    onClick: () -> Unit = {},
) {
    with(screenState.value) {
        // Remembered once, then overwritten on every recomposition, so it always mirrors the
        // current loading flag.
        val loading = remember { mutableStateOf(loadingState.value.isLoading) }
        loading.value = loadingState.value.isLoading

        val isEnabled = remember { mutableStateOf(false) }
        val checkedItemsNumber = remember { mutableStateOf(0) }
        val checkedItemCount = screenState.value.checkedItemsCount
        // Если отмеченных фильтров нет, значения обновляются с небольшой задержкой
        LaunchedEffect(hasCheckedItems, checkedItemCount) {
            // The delay runs only when the last filter was unchecked, so the button is disabled
            // and loses its badge after 80 ms. Any change to the keys restarts the effect and
            // cancels a pending delay, so a quick re-check leaves the button enabled. Enabling is
            // immediate.
            if (!hasCheckedItems) delay(80L)
            isEnabled.value = hasCheckedItems
            // This reads screenState again rather than using the captured count, so after the
            // delay it picks up the newest value.
            checkedItemsNumber.value = screenState.value.checkedItemsCount
        }
        // Disabled on the first frame until the effect has run. The badge is hidden when the count
        // is zero.
        DsKitButton(
            modifier = modifier.fillMaxWidth().semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            text = buildAnnotatedString { append(title) },
            style = DsButton.Style.Makoto,
            size = DsButton.Size.Kabal,
            textAlign = DsButton.TextAlign.Center,
            onClick = onClick,
            testTag = LocalScreen.current.format("cleanFiltersButton"),
            status = if (loading.value) DsButton.IconMode.WithLoader else DsButton.IconMode.NoIcon,
            rightBadge = if (checkedItemsNumber.value > 0) checkedItemsNumber.value.toString() else null,
            isEnabled = isEnabled.value,
        )
    }
}

/**
 * Сетка популярных фильтров
 *
 * @param states список состояний фильтров
 * @param screenWidthDp ширина экрана
 * @param paddingStartEnd padding по краям экрана
 * @param paddingBetweenColumns padding между колонками
 * @param itemWidthDp ширина фильтра
 */
@Composable
fun PopularGrid(
    states: Array<CatalogFilterItemState>,
    screenWidthDp: Dp,
    paddingStartEnd: Dp,
    paddingBetweenColumns: Dp,
    itemWidthDp: Dp,
    modifier: Modifier = Modifier,
    onItemClick: (index: Int) -> Unit = {},
) {
    // для широкого экрана ширина фильтров ограничена
    val maxItemAdaptiveWidth =
        (256.dp - paddingStartEnd - paddingBetweenColumns / 2)

    // On wide screens the tile width is capped. For example, 16 dp side padding and 8 dp column
    // padding give 256 - 16 - 4 = 236 dp.
    val filterWidth = if (screenWidthDp.isWideScreen) maxItemAdaptiveWidth else itemWidthDp
    val paddingBetweenRow = if (screenWidthDp.isWideScreen) 12.dp else 8.dp
    // Each tile gets half the gap on its inner side, so two tiles in a row are paddingBetweenRow
    // apart: 8 dp, or 12 dp on wide screens.
    val betweenHorizontalPadding = paddingBetweenRow / 2
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Two tiles per row. With an odd count the last row holds only the first tile.
        for (index in states.indices step 2) {
            // Minimum intrinsic height with fillMaxHeight on the tiles makes both tiles in a row
            // as tall as the taller one.
            Row(
                modifier = Modifier
                    .padding(bottom = paddingBetweenRow)
                    .height(IntrinsicSize.Min)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                val firstFilter = states[index]
                PopularTile(
                    state = firstFilter,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = paddingStartEnd, end = betweenHorizontalPadding)
                        .width(filterWidth),
                    onClick = { onItemClick(index) },
                )
                // Null only for the final element of an odd-sized array.
                val secondFilter = states.getOrNull(index + 1)
                if (secondFilter != null) {
                    PopularTile(
                        state = secondFilter,
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = betweenHorizontalPadding, end = paddingStartEnd)
                            .width(filterWidth),
                        onClick = { onItemClick(index + 1) },
                    )
                }
            }
        }
    }
}

/**
 * One popular-filter tile. It is enabled and checked from the item state on every recomposition.
 */
@Composable
fun PopularTile(
    state: CatalogFilterItemState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    with(state) {
        val checked = remember { mutableStateOf(isChecked) }
        checked.value = isChecked
        val enabled = remember { mutableStateOf(!isDisabled) }
        enabled.value = !isDisabled
        DsKitSimpleTile(
            text = title,
            enabled = !isDisabled,
            checked = isChecked,
            testTag = LocalScreen.current.format("popularFilterTile"),
            onClick = onClick,
            modifier = modifier,
            size = DsSimpleTile.Size.Luke,
            style = DsSimpleTile.Style.Water,
        )
    }
}

/**
 * Кнопка показа результатов
 *
 * @param loadingState состояние загрузки фильтров
 * @param filterTitle заголовок кнопки
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ShowResultsButton(
    loadingState: State<FiltersLoadingState>,
    filterTitle: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val loading = remember { mutableStateOf(loadingState.value.isLoading) }
    loading.value = loadingState.value.isLoading

    DsKitButton(
        modifier = modifier.fillMaxWidth().semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        text = buildAnnotatedString {
            // Falls back to the default label when no title is given.
            append(filterTitle ?: stringResource(R.string.catalog_filter_show))
        },
        style = DsButton.Style.Kioshi,
        size = DsButton.Size.Kabal,
        textAlign = DsButton.TextAlign.Center,
        testTag = LocalScreen.current.format("showResultsButton"),
        onClick = onClick,
        status = if (loading.value) DsButton.IconMode.WithLoader else DsButton.IconMode.NoIcon,
    )
}
