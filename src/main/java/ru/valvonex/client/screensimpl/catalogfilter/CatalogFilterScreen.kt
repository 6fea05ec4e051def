/*
 * Draws the catalog filter screen from three state flows: a start/stop counter, a loading flag,
 * and the filter blocks with a mode and a filter type. Screen chooses one of three views: a
 * loading view, a summary that shows several filter blocks side by side, or a full grid of one
 * block. Three focus flags live above both modes, so they survive switching between them. Every
 * click builds a handler from the screen instance and calls it at once, so this code only passes
 * the block index and the item. The Checkbox and Radiobutton helpers draw nothing for a missing
 * item, while ShowAllPlank always draws.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.delay

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.CatalogFilterScreenState
import ru.valvonex.models.screen.state.FiltersLoadingState
import ru.valvonex.reusablecomponents.collection.FiltersGrid
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.onBackClick
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.counter.DsKitCounter
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.dskt.generated.organism.DsCheckbox
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsRadiobutton
import ru.valvonex.dskt.generated.organism.DsSwitcher
import ru.valvonex.models.screen.state.CatalogFilterItemState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitCheckBox
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitRadioButton
import ru.valvonex.uikit.compose.ds.RightVariation

/**
 * Compose screen bound to CatalogFilterScreenPresenter through the base class; ScreenContent and
 * the member composables below it build all the UI.
 */
class CatalogFilterScreen @Inject constructor() :
    BaseComposeScreen(CatalogFilterScreenPresenter::class.java) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: CatalogFilterScreenPresenter
        get() = mPresenter as CatalogFilterScreenPresenter

    companion object {
        /**
         * Number of columns the screen width is split into when sizing one item; grid cells in the
         * one-type view take that width, and the summary uses three weighted columns.
         */
        private const val COLUMN_COUNT = 3
    }

    /**
     * Collects each state type from the provider, with defaults so the first frame already has
     * values: a zero start/stop counter, an empty loading state and an empty screen state until
     * real state arrives.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        Screen(
            startStopState = flowProvider.ofType(OnStartStopScreenState::class.java)
                .collectAsState(initial = OnStartStopScreenState(0, 0)),
            filterState = flowProvider
                .ofType(FiltersLoadingState::class.java)
                .collectAsState(initial = FiltersLoadingState()),
            state = flowProvider.ofType(CatalogFilterScreenState::class.java)
                .collectAsState(initial = CatalogFilterScreenState())
        )
    }

    @Composable
    fun Screen(
        startStopState: State<OnStartStopScreenState>,
        filterState: State<FiltersLoadingState>,
        state: State<CatalogFilterScreenState>
    ) {
        val context = LocalContext.current
        // The same uneven grid type drives both the outer margin and the gap between columns, so
        // the two stay consistent.
        val gridType = UiKitGridType.UNEVEN.value
        val density = LocalDensity.current
        // The outer margin is converted from pixels to dp once per density; the column gap below
        // is converted again on every recomposition.
        val padStart = remember(density) {
            with(density) {
                GridHelper.getStartEndColumnMargin(
                    gridType,
                    context
                ).toDp()
            }
        }
        val columnWidth =
            with(density) {
                GridHelper.getMarginBetweenColumns(gridType, context).toDp()
            }

        val columnCount = remember(context) { COLUMN_COUNT }

        val screenWidthDp = screenWidthDp()
        // Screen width in pixels, fixed at first composition because this remember has no key: for
        // 960 dp at density 2.0 it is 1920.
        val bboxWidth by remember { mutableStateOf((density.density * screenWidthDp.value).roundToInt()) }
        // Width of one of three items after removing the margin on both sides. With 1920 px and a
        // 48 dp margin at density 2.0, the margin is 96 px a side, so (1920 - 192) / 3 = 576 px,
        // or 288 dp. Since it is not keyed, it keeps the padStart captured at first composition.
        val itemWidth by remember {
            derivedStateOf {
                with(density) {
                    val spacesSize = padStart.toPx() * 2
                    ((bboxWidth - spacesSize) / columnCount).toDp()
                }
            }
        }

        val screenState = state.value

        // These flags are held here, above both modes, so a flag set while leaving the one-type
        // grid is still present when the summary returns; each flag goes to its own ShowAllPlank.
        val genreFocusState = remember { mutableStateOf(false) }
        val countryFocusState = remember { mutableStateOf(false) }
        val yearFocusState = remember { mutableStateOf(false) }

        // Items are read only while loading. The loading view therefore shows only while loading
        // and block 1 has no items; once block 1 is present, the content shows even if loading is
        // still reported.
        val isLoading = filterState.value.isLoading
        val items = if (isLoading) {
            screenState.blocks?.get(1)?.items
        } else {
            null
        }

        if (isLoading && items == null) {
            LoadingScreen()
        } else {
            // 0 - all filter types, 1 - a single filter type
            when (screenState.mode) {
                // Any mode other than 0 or 1 renders nothing, because the when has no else branch.
                0 -> AllFilterTypesScreen(
                    startStopState,
                    screenState,
                    padStart,
                    columnWidth,
                    itemWidth,
                    genreFocusState,
                    countryFocusState,
                    yearFocusState
                )

                // Single-type mode gets no start/stop counter, so only the summary runs the
                // delayed start focus.
                1 -> OneFilterTypeScreen(
                    screenState,
                    padStart,
                    columnWidth,
                    itemWidth,
                    genreFocusState,
                    countryFocusState,
                    yearFocusState,
                )
            }
        }
    }

    /**
     * Summary view. It shows a title, then three columns: the first four genres from block 1,
     * countries from block 4, and years from block 2 as radio buttons. Each column ends in a
     * show-all plank. Below them, a row of three items from block 0 and the find and clear buttons
     * sit at the bottom.
     */
    @Composable
    fun AllFilterTypesScreen(
        startStopState: State<OnStartStopScreenState>,
        state: CatalogFilterScreenState,
        padStart: Dp,
        columnWidth: Dp,
        itemWidth: Dp,
        genreFocusState: MutableState<Boolean>,
        countryFocusState: MutableState<Boolean>,
        yearFocusState: MutableState<Boolean>,
    ) {
        val popular = state.blocks?.get(0)?.items
        val genres = state.blocks?.get(1)?.items
        val country = state.blocks?.get(4)?.items
        val years = state.blocks?.get(2)?.items

        // One focus lambda is shared by the first genre checkbox, the clear handler and the start
        // effect below.
        val focusRequester = rememberFocusRequesterLambda()

        val countStart = startStopState.value.countStart

        // Runs again each time countStart changes. Only when no focus flag is set does it wait 800
        // ms and then invoke the shared focus lambda, leaving any pending plank focus to
        // ShowAllPlank.
        LaunchedEffect(countStart) {
            val countryWasFocused = countryFocusState.value
            val genreWasFocused = genreFocusState.value
            val yearWasFocused = yearFocusState.value

            if (!countryWasFocused && !genreWasFocused && !yearWasFocused) {
                delay(800)
                focusRequester()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DsKitTextView(
                modifier = Modifier
                    .padding(
                        start = padStart,
                        top = 24.dp,
                        end = padStart,
                        bottom = 42.dp,
                    )
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
                typo = DsTypo.menippe,
                color = DsColor.sofia.color,
                testTag = formatTestTag("Title"),
                text = stringResource(R.string.catalog_filter_title)
            )
            // Row with the screen margin on both sides that holds the three equal-weight columns.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = padStart, end = padStart)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the first genre receives the screen's focus lambda; every other control
                    // gets its own from the helpers' default parameter.
                    val firstItem = genres?.get(0)
                    Checkbox(
                        firstItem,
                        formatTestTag("GenreCheckBox_0"),
                        Modifier
                            .fillMaxWidth(1f)
                            .testTag(formatTestTag("GenreCheckBox_0")),
                        focusRequester
                    ) {
                        // Each handler builder returns a lambda that is called here immediately;
                        // the first genre has its own builder, while the rest pass their index.
                        AllFilterTypesFirstItemClick(this@CatalogFilterScreen, firstItem)()
                    }

                    // Indices 1 to 3 complete four genres together with index 0 above; when the
                    // block is absent, each item is null and the helper draws nothing.
                    for (index in 1..3) {
                        val item = genres?.get(index)
                        Checkbox(
                            item,
                            formatTestTag("GenreCheckBox_$index"),
                            Modifier
                                .fillMaxWidth(1f)
                                .testTag(formatTestTag("GenreCheckBox_$index")),
                        ) {
                            AllFilterTypesItemClickA(this@CatalogFilterScreen, index, item)()
                        }
                    }

                    val buttonTag = formatTestTag("ButtonShowAllGenres")
                    // The number beside the plank title is the size of the whole block, or 0 when
                    // the block is absent; the plank takes the one-item width computed in Screen.
                    ShowAllPlank(
                        stringResource(R.string.catalog_filter_show_all_genres),
                        buttonTag,
                        genres?.size ?: 0,
                        itemWidth,
                        genreFocusState,
                    ) {
                        AllFilterTypesChangeModeA(this@CatalogFilterScreen)()
                    }
                }

                // The gap between the weighted columns equals the grid's column margin.
                Spacer(modifier = Modifier.width(columnWidth))

                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    for (index in 0..3) {
                        // Countries come from block 4, not block 3.
                        val item = country?.get(index)
                        Checkbox(
                            item,
                            formatTestTag("CountryCheckBox_$index"),
                            Modifier.fillMaxWidth(1f),
                        ) {
                            AllFilterTypesItemClickB(this@CatalogFilterScreen, index, item)()
                        }
                    }

                    val buttonTag = formatTestTag("ButtonShowAllCountries")
                    ShowAllPlank(
                        stringResource(R.string.catalog_filter_show_all_countries),
                        buttonTag,
                        country?.size ?: 0,
                        itemWidth,
                        countryFocusState,
                    ) {
                        AllFilterTypesChangeModeB(this@CatalogFilterScreen)()
                    }
                }

                Spacer(modifier = Modifier.width(columnWidth))

                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    for (index in 0..3) {
                        val item = years?.get(index)
                        // Years are single-choice, so they use radio buttons here and in the
                        // one-type grid.
                        Radiobutton(
                            item,
                            formatTestTag("YearRadiobutton_$index"),
                            Modifier.fillMaxWidth(1f),
                        ) {
                            AllFilterTypesItemClickC(this@CatalogFilterScreen, index, item)()
                        }
                    }

                    val buttonTag = formatTestTag("ButtonShowAllYears")
                    ShowAllPlank(
                        stringResource(R.string.catalog_filter_show_all_years),
                        buttonTag,
                        years?.size ?: 0,
                        itemWidth,
                        yearFocusState,
                    ) {
                        AllFilterTypesChangeModeC(this@CatalogFilterScreen)()
                    }
                }
            }

            // This weighted spacer takes the leftover height, pushing the popular row and the
            // buttons to the bottom edge.
            Spacer(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .weight(1f, true)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = padStart,
                        end = padStart,
                        bottom = 32.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(bottom = 24.dp),
                ) {
                    // Three items from block 0 in one row, each with 8 dp after it.
                    for (index in 0..2) {
                        val item = popular?.get(index)
                        Checkbox(
                            item,
                            formatTestTag("PopularCheckBox_$index"),
                            Modifier.padding(end = 8.dp),
                        ) {
                            AllFilterTypesItemClickD(this@CatalogFilterScreen, index, item)()
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f),
                ) {
                    val buttonIcon = SoleaItem(
                        SoleaTypedItem.filter_16,
                        SoleaColors.bypass
                    )

                    // The find handler is built once per composition and passed directly as
                    // onClick rather than wrapped in a new lambda.
                    DsKitButton(
                        text = buildAnnotatedString { append(stringResource(R.string.catalog_filter_find)) },
                        testTag = formatTestTag("ShowResultsButton"),
                        iconMode = DsButton.IconMode.WithIcon,
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        icon = buttonIcon,
                        onClick = AllFilterTypesShowResults(this@CatalogFilterScreen),
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .weight(1f, true)
                    )
                    // The clear handler is also built with the shared focus lambda.
                    DsKitButton(
                        text = buildAnnotatedString { append(stringResource(R.string.catalog_filter_clean)) },
                        testTag = formatTestTag("CleanResultsButton"),
                        iconMode = DsButton.IconMode.NoIcon,
                        size = DsButton.Size.Shinnok,
                        style = DsButton.Style.Makoto,
                        onClick = AllFilterTypesClearFilter(this@CatalogFilterScreen, focusRequester),
                    )
                }
            }
        }
    }

    /**
     * A centered loading counter with a caption 16 dp below it, shown while loading and block 1
     * has no items.
     */
    @Composable
    fun LoadingScreen() {
        Box(
            modifier = Modifier
                .fillMaxSize(1f),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DsKitCounter()
                DsKitTextView(
                    modifier = Modifier.wrapContentSize(),
                    typo = DsTypo.amphiris,
                    color = DsColor.sofia.color,
                    testTag = "",
                    text = stringResource(R.string.catalog_filter_loading)
                )
            }
        }
    }

    /**
     * Full grid for one block chosen by filterType, which is also the block index. Years (type 2)
     * are radio buttons and every other type uses checkboxes, each cell one item wide.
     */
    @Composable
    fun OneFilterTypeScreen(
        state: CatalogFilterScreenState,
        padStart: Dp,
        columnWidth: Dp,
        itemWidth: Dp,
        genreFocusState: MutableState<Boolean>,
        countryFocusState: MutableState<Boolean>,
        yearFocusState: MutableState<Boolean>,
    ) {

        val items = state.blocks?.get(state.filterType)?.items

        // the filter type is the index of its block: 1 - genres, 2 - years, 4 - countries
        FiltersGrid(
            title = stringResource(R.string.catalog_filter_title),
            subtitle = when (state.filterType) {
                // Any type other than 1, 2 and 4 gets an empty subtitle.
                1 -> stringResource(R.string.catalog_filter_one_genre)
                2 -> stringResource(R.string.catalog_filter_one_year)
                4 -> stringResource(R.string.catalog_filter_one_country)
                else -> ""
            },
            itemsCount = items?.size,
            item = { index ->
                val item = items?.get(index)
                if (state.filterType == 2) {
                    Radiobutton(
                        item,
                        formatTestTag("YearRadiobutton_$index"),
                        Modifier.width(itemWidth),
                    ) {
                        // Clicks on a missing item are ignored; the handler receives the whole
                        // screen state together with the index and the item.
                        item?.let { OneFilterTypeItemClick(this@CatalogFilterScreen, state, index, it)() }
                    }
                } else {
                    Checkbox(
                        item,
                        formatTestTag("CheckBox_$index"),
                        Modifier.width(itemWidth),
                    ) {
                        item?.let { OneFilterTypeItemSecondClick(this@CatalogFilterScreen, state, index, it)() }
                    }
                }
            },
            buttonTitle = stringResource(R.string.catalog_filter_find),
            buttonIcon = SoleaItem(SoleaTypedItem.filter_16, SoleaColors.bypass),
            buttonOnClick = { AllFilterTypesShowResults(this@CatalogFilterScreen)() },
            paddingStartEnd = padStart,
            paddingBetweenColumns = columnWidth,
            modifier = Modifier.onBackClick {
                // Goes back to all filter types and marks the filter type being left, so that on
                // return the effect keyed on countStart skips moving focus to the first genre.
                OneFilterTypeModeChange(
                    this@CatalogFilterScreen,
                    state,
                    genreFocusState,
                    countryFocusState,
                    yearFocusState,
                )()
            }
        )
    }
}

/**
 * Draws one design-kit checkbox for an item, or nothing when the item is null. The checked state
 * is rebuilt whenever the item's isChecked changes, so a new value from the model replaces what
 * the control held. Disabled items are still drawn, but not enabled.
 */
@Composable
internal fun Checkbox(
    state: CatalogFilterItemState?,
    testTag: String,
    modifier: Modifier = Modifier,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    state?.let {
        val escoto = DsCheckbox.Sizing.Escoto
        val jimu = DsCheckbox.Style.Jimu
        val checkedState =
            remember(it.isChecked) {
                mutableStateOf(it.isChecked)
            }

        DsKitCheckBox(
            modifier = modifier,
            title = it.title,
            isChecked = checkedState,
            onClick = onClick,
            sizing = escoto,
            style = jimu,
            aTestTag = testTag,
            isViewEnabled = !it.isDisabled,
            focusRequesterProvider = provideFocusRequester,
        )
    }
}

/**
 * Works like Checkbox, but keeps one remembered state and overwrites it with the item's isChecked
 * on every recomposition, so the model value wins each time this runs.
 */
@Composable
internal fun Radiobutton(
    state: CatalogFilterItemState?,
    testTag: String,
    modifier: Modifier = Modifier,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    state?.let {
        val isChecked = remember {
            mutableStateOf(it.isChecked)
        }.apply {
            it.isChecked.let { isChecked ->
                value = isChecked
            }
        }

        DsKitRadioButton(
            modifier = modifier,
            style = DsRadiobutton.Style.Carmel,
            title = it.title,
            onClick = onClick,
            isChecked = isChecked,
            isViewEnabled = !it.isDisabled,
            testTag = testTag,
            focusRequester = provideFocusRequester,
        )
    }
}

/**
 * Plank showing the title with the count as aside text, 8 dp below the items above it. It always
 * renders, even for an empty block. itemsCount is printed with toString, so callers here pass 0
 * instead of null.
 */
@Composable
internal fun ShowAllPlank(
    title: String,
    testTag: String,
    itemsCount: Int?,
    width: Dp,
    isFocused: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    DsKitPlank(
        modifier = modifier.padding(top = 8.dp),
        title = title,
        size = DsPlank.Size.Frank,
        style = DsPlank.Style.Sultan,
        testTag = testTag,
        asideText = itemsCount.toString(),
        rightVariation = RightVariation.AsideText,
        switcherSize = DsSwitcher.Size.Led,
        widthDp = width,
        onClick = onClick,
        focusRequesterFactory = provideFocusRequester,
    )

    // Move focus onto the plank once when requested, then clear the request
    if (isFocused.value) {
        // The effect is in composition only while the flag is true. Clearing the flag removes it,
        // so the next true value launches it again and focus is requested once per request.
        LaunchedEffect(provideFocusRequester) {
            provideFocusRequester().requestFocus()
            isFocused.value = false
        }
    }
}
