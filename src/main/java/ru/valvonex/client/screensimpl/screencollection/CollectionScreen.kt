/*
 * Builds a screen that shows a collection as a grid behind a collapsible navbar, with a sort
 * dropdown laid over it. ScreenContent collects five state flows from the presenter's provider and
 * passes them to Screen. Screen derives the title, subtitle and branding mode from them and wires
 * the navbar, the grid header and the dropdown through shared state. The grid header's filters and
 * sort buttons, item clicks, scrolling and sort picks all become events sent to the presenter with
 * fireEvent. With branding, the visibility of the header image drives the navbar's style switch;
 * without branding, the sort button opens the dropdown through a shared anchor.
 */
package ru.valvonex.client.screensimpl.screencollection

import android.annotation.SuppressLint
import ru.valvonex.client.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screensimpl.screencollection.event.BrandingClickEvent
import ru.valvonex.client.screensimpl.screencollection.event.FiltersButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.reusablecomponents.collection.CollectionGrid
import ru.valvonex.uikit.compose.ApplyLoadNewDataWithColumnsLogic
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.onVisibilityChanged
import ru.valvonex.uikit.compose.ds.DropdownAnchor
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.dropdownAnchor
import ru.valvonex.uikit.utils.SoleaItem
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filter
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screencollection.events.CollectionBrandingEvent
import ru.valvonex.client.screensimpl.screencollection.events.CollectionSortSelectedEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.models.screen.state.CollectionFiltersInfoState
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.models.screen.state.CollectionScreenItemsState
import ru.valvonex.models.screen.state.CollectionSortCheckedState
import ru.valvonex.models.screen.state.CollectionSortDataState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogicWithKey
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.LoadableBmpPainter
import ru.valvonex.uikit.compose.animateFloat
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitDropdown
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.SwitchableNavbarSettings
import ru.valvonex.uikit.compose.ds.rememberDropdownAnchor

@SuppressLint("ClickableViewAccessibility")
class CollectionScreen : BaseComposeScreen(CollectionScreenPresenter::class.java) {

    /**
     * Each state type is picked out of the provider by its class and collected with a freshly
     * built default, so the first composition has values to draw before the presenter emits
     * anything.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        val itemsState = provider.ofType(CollectionScreenItemsState::class.java)
            .collectAsState(CollectionScreenItemsState())
        val header = provider.ofType(CollectionHeaderState::class.java).collectAsState(CollectionHeaderState())
        val sortData = provider.ofType(CollectionSortDataState::class.java)
            .collectAsState(CollectionSortDataState())
        val sortChecked = provider.ofType(CollectionSortCheckedState::class.java)
            .collectAsState(CollectionSortCheckedState())
        // The arguments go in the order of Screen's parameters: header, items, filters info, sort
        // checked, sort data.
        Screen(
            header, itemsState, provider.ofType(
                CollectionFiltersInfoState::class.java
            ).collectAsState(CollectionFiltersInfoState()), sortChecked, sortData,
        )
    }

    /**
     * All inputs stay as State objects, so reading their values inside lambdas and child
     * composables picks up later emissions without rebuilding those lambdas.
     */
    @Composable
    fun Screen(
        header: State<CollectionHeaderState>,
        itemsState: State<CollectionScreenItemsState>,
        filterInfo: State<CollectionFiltersInfoState>,
        sortChecked: State<CollectionSortCheckedState>,
        sortData: State<CollectionSortDataState>,
    ) {
        val context = LocalContext.current
        val screenWidthDpInt = screenWidthDp()
        val feedback = LocalHapticFeedback.current
        val hasBranding = header.value.hasBranding
        // A missing image URL becomes an empty string here. The header image is only drawn for a
        // non-empty URL.
        val image = header.value.image.orEmpty()

        // Without branding there is no URL, so no painter is requested at all. With branding, the
        // aspect ratio is 1 on narrow screens and 0.4 on wide ones.
        val bgUrl = if (hasBranding) image else null

        val bgPainter: LoadableBmpPainter? = bgUrl?.let {
            rememberImageFetcherPainter(it, imageFetcherAspectRatio = if (!isWideScreen()) 1f else .4f)
        }

        val gridState = rememberLazyGridState()
        val gridType = UiKitGridType.MODERN_PAGES.value
        // The grid helper's margin is converted to dp with the current density. The same padding
        // is used for the grid content.
        val horizontalPaddings = with(LocalDensity.current) {
            GridHelper.getStartEndColumnMargin(gridType, context).toDp()
        }
        // The grid uses half of the layout's columns, truncated. For example, 12 columns give 6,
        // and 5 columns give 2.5, which becomes 2.
        val halfColumnsCount = (GridHelper.getAllColumnsCount(gridType, context) / 2f).toInt()
        val title = header.value.title.orEmpty()
        // The header's about text wins when it is marked visible. Otherwise the filters' subtitle
        // is shown. A blank result turns off the subtitle block and the navbar mask.
        val subTitle = if (header.value.isAboutVisible)
            header.value.about.orEmpty()
        else
            filterInfo.value.subtitle.orEmpty()
        val hasCollapseItems = subTitle.isNotBlank()

        // This runs only after a filter or sort change. The logic is keyed on the current items
        // state, and its callback reports the visible index range. It then clears the flag, so one
        // change produces one report.
        if (itemsState.value.changedAfterFilterAndSorting) {
            gridState.ApplyItemsVisibleChangedLogicWithKey(itemsState.value) { firstIndex: Int, lastIndex: Int ->
                val event = ItemsVisibleScreenEvent(firstIndex, lastIndex, 1)
                fireEvent(event)
                itemsState.value.changedAfterFilterAndSorting = false
            }
        }

        // Keyed on the header value, this tells the presenter the branding mode again whenever a
        // different header arrives.
        LaunchedEffect(header.value) {
            fireEvent(CollectionBrandingEvent(hasBranding))
        }
        // Set by the dropdown's item click and cleared by the effect below once the dropdown has
        // been closed.
        val isSortSelected: MutableState<Boolean> = remember { mutableStateOf(false) }
        val anchor = rememberDropdownAnchor()

        // Starts as expanded. It is shared as the navbar's switch state and as the grid header's
        // expanded flag. The branding image writes its visibility into it, which switches the
        // navbar between its styles.
        val checked = remember { mutableStateOf(true) }
        // With branding, the navbar uses the Vafe style and can switch to Blut over 400 ms.
        // Without branding it is plain Blut, with no switching.
        DsKitNavbar(
            controlBlockData = ce_collection_navbar_data(
                title = title,
                about = subTitle,
                onClick = { fireEvent(BackEvent()) },
                withMask = !hasBranding && hasCollapseItems
            ),
            accessibilityLabel = LocalScreen.current.format("Navbar"),
            navbarStyle = if (hasBranding) DsNavbar.Style.Vafe else DsNavbar.Style.Blut,
            switchable = if (hasBranding) SwitchableNavbarSettings(
                secondaryStyleIn = DsNavbar.Style.Blut,
                switchState = checked,
                switchAnimationDuration = 400,
                // The info block shows while expanded and fades out as the navbar collapses.
                infoBlockAlphaAnimation = animateFloat(
                    state = remember { mutableStateOf(1f) }.apply { value = if (checked.value) 1f else 0f },
                    durationSelector = { 400 },
                    targetSelector = { it },
                ),
            ) else null,
            rowContent = if (!hasBranding) {
                // Without branding, the title sits in a navbar header row. With branding, the row
                // is empty because the title is drawn inside the grid header under the image.
                ImmutableArray(arrayOf(ce_collection_header_data(title)))
            } else {
                ImmutableArray(arrayOf<NavbarContent>())
            },
            backgroundContent = {
                ce_collection_header(
                    cells = itemsState.value.items,
                    state = gridState,
                    spanCount = halfColumnsCount,
                    contentPaddings = horizontalPaddings,
                    screenWidth = screenWidthDpInt,
                    hasBranding = hasBranding,
                    imageUrl = image,
                    bgPainter = bgPainter,
                    title = title,
                    hasCollapseItems = hasCollapseItems,
                    expanded = checked,
                    filterInfo = filterInfo,
                    sortData = sortData,
                    anchor = anchor,
                    sortChecked = sortChecked,
                    feedback = feedback,
                    subtitle = { Subtitle(subTitle) },
                )
            }
        )
        // Launched once for the screen's lifetime. The snapshot flow emits only on changes, and
        // the filter lets through only true. Resetting the flag to false is what allows the next
        // pick to trigger again.
        LaunchedEffect(Unit) {
            // a picked sort item closes the dropdown with a haptic tick
            snapshotFlow { isSortSelected.value }
                .filter { it }
                .collect {
                    // Closing happens here rather than in the click handler, so the haptic tick
                    // and the dismissal happen together after the flag flips.
                    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    anchor.isVisible.value = false
                    isSortSelected.value = false
                }
        }
        // The dropdown shares its anchor with the sort button. The selected position is passed as
        // a lambda, so it reads the current checked state each time. The flag is set before the
        // event fires.
        DsKitDropdown(
            anchor = anchor,
            selectedPosition = { sortChecked.value.selectedPosition },
            screenWidth = screenWidthDpInt,
            items = ImmutableArray(sortData.value.items),
            testTag = "",
            onItemClick = { position ->
                isSortSelected.value = true
                fireEvent(CollectionSortSelectedEvent(position))
            },
            modifier = Modifier.offset(y = 10.dp),
        )
    }

    /**
     * A zero padding counts as not given. The default typography follows the screen width, as the
     * top padding does.
     */
    @Composable
    internal fun Subtitle(
        text: String,
        modifier: Modifier = Modifier,
        topPadding: Dp = 0.dp,
        bottomPadding: Dp = 0.dp,
        color: Color = DsColor.axum.color,
        typo: DsTypo = if (!isWideScreen()) DsTypo.kleodora else DsTypo.clonia,
    ) {
        // a zero top padding falls back to the width-dependent default
        val top = if (topPadding == 0.dp) (if (!isWideScreen()) 8.dp else 16.dp) else topPadding
        val bottom = if (bottomPadding == 0.dp) 0.dp else bottomPadding
        // Long subtitles are cut at three lines with an ellipsis.
        DsKitTextView(
            typo = typo,
            color = color,
            contentDescription = "AppBarSubtitle",
            modifier = modifier.padding(top = top, bottom = bottom),
            text = text,
            maxLines = 3,
            ellipsize = true,
        )
    }

    /**
     * The collection's grid behind the navbar, led by its header: with branding, the image (its
     * visibility switches the navbar's style through [expanded]) and the title; without it, the
     * filters button and the sort button that anchors the dropdown. The subtitle follows when
     * there is one. Reaching the last row asks the presenter for the next page.
     */
    @Composable
    private fun ce_collection_header(
        cells: Array<CollectionItemState>,
        state: LazyGridState,
        spanCount: Int,
        contentPaddings: Dp,
        screenWidth: Dp,
        hasBranding: Boolean,
        imageUrl: String,
        bgPainter: LoadableBmpPainter?,
        title: String,
        hasCollapseItems: Boolean,
        expanded: MutableState<Boolean>,
        filterInfo: State<CollectionFiltersInfoState>,
        sortData: State<CollectionSortDataState>,
        anchor: DropdownAnchor,
        sortChecked: State<CollectionSortCheckedState>,
        feedback: HapticFeedback,
        subtitle: @Composable () -> Unit,
    ) {
        // The header composable is passed as the grid's extra content, so it scrolls with the
        // items. Click and long-click events carry the position the grid reports for the item.
        CollectionGrid(
            lazyGridState = state,
            columnsCount = spanCount,
            collectionItems = ImmutableArray(cells),
            paddingStartEnd = contentPaddings,
            paddingTop = 0.dp,
            onClick = { position -> fireEvent(CollectionItemClickEvent(position)) },
            onLongClick = { position, properties -> fireEvent(CollectionItemLongClickEvent(position, properties)) },
            extraContent = {
                Column(modifier = Modifier.padding(bottom = 16.dp)) {
                    if (hasBranding) {
                        // Both a non-empty URL and a painter are needed. The painter exists only
                        // with branding and a URL. Once the image scrolls out of view, expanded
                        // becomes false and the navbar takes its secondary style.
                        if (imageUrl.isNotEmpty() && bgPainter != null) {
                            Image(
                                painter = bgPainter,
                                contentDescription = "branding",
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .onVisibilityChanged { expanded.value = it }
                                    .combinedClickable(onClick = { fireEvent(BrandingClickEvent) }),
                            )
                        }
                        // The 32 dp top gap keeps the branded title apart from the image above it.
                        DsKitTextView(
                            typo = if (isWideScreen()) DsTypo.menippe else DsTypo.thebe,
                            color = DsColor.sofia.color,
                            text = title,
                            modifier = Modifier.padding(top = 32.dp),
                        )
                    } else {
                        // Each button is optional, and they sit 8 dp apart. When both are hidden,
                        // the row is empty but still takes the full width.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The bulb shows on the filters button when the filters state asks for
                            // it. A tap gives a long-press haptic before the event goes out.
                            if (filterInfo.value.isVisible) {
                                DsKitButton(
                                    onClick = {
                                        feedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        fireEvent(FiltersButtonClickEvent)
                                    },
                                    aTestTag = LocalScreen.current.format("FiltersButton"),
                                    text = AnnotatedString(stringResource(R.string.collection_filters)),
                                    icon = SoleaItem(SoleaTypedItem.filter_20),
                                    hasBulb = filterInfo.value.isFiltersBulbVisible,
                                    iconMode = DsButton.IconMode.WithIcon,
                                )
                            }
                            // Tapping only makes the anchor visible, which opens the dropdown
                            // placed by dropdownAnchor. The label is the checked sort's title, or
                            // empty when it has none.
                            if (sortData.value.isVisible) {
                                DsKitButton(
                                    onClick = { anchor.isVisible.value = true },
                                    aTestTag = LocalScreen.current.format("SortButton"),
                                    modifier = Modifier.dropdownAnchor(anchor),
                                    text = AnnotatedString(sortChecked.value.title.orEmpty()),
                                    icon = SoleaItem(SoleaTypedItem.sort_20),
                                    iconMode = DsButton.IconMode.WithIcon,
                                )
                            }
                        }
                    }
                    // The subtitle comes last in the column and is left out when there is no text.
                    if (hasCollapseItems) subtitle()
                }
            },
            screenWidth = screenWidth,
        )
        // The count is read at each check, so newly loaded items move the threshold on.
        val itemsCount = rememberUpdatedState(cells.size)
        // The column count matches the one given to CollectionGrid. The callback hands the count
        // it receives to the presenter as a load request.
        state.ApplyLoadNewDataWithColumnsLogic({ itemsCount.value }, spanCount, 1) { count ->
            fireEvent(LoadNewDataEvent(count))
        }
    }

    /**
     * Builds the navbar's control block: a back button that calls onClick, and an info block
     * holding the title with the about text as its description.
     */
    private fun ce_collection_navbar_data(
        title: String,
        about: String,
        onClick: () -> Unit,
        withMask: Boolean,
    ): ControlBlockData = ControlBlockData(
        style = DsNavbarControlBlock.Style.Bigral,
        composition = DsNavbarControlBlock.Composition.Frostnova,
        hasBackButton = true,
        backButtonSettings = NavBarControlBlockButtonSettings(onClick = onClick),
        infoBlock = NavbarHeaderBlock(
            title = title,
            description = about,
        )
    )

    /**
     * Builds the navbar header row used when there is no branding. Its text is left-aligned and
     * not truncated.
     */
    private fun ce_collection_header_data(
        title: String,
    ): NavbarContent = NavbarContent.Header(
        size = DsHeader.Size.Igmut,
        style = DsHeader.Style.Ernie,
        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
        textAlignMode = DsHeader.TextAlignMode.Left,
        title = title,
        rowData = RowData(
            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
            ySpace = DsNavbarRow.YSpace.Cobalt
        )
    )

    companion object
}
