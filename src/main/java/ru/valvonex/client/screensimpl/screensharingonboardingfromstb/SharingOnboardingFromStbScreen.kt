/*
 * Renders a Jetpack Compose onboarding screen that shows a title and subtitle, a progress
 * indicator of occupied versus total slots, two action planks, an illustration and a close button,
 * all fed from one collected screen state. Screen picks one of two arrangements by width: a fixed
 * grid layout at 1160dp and above, and otherwise a measured layout that switches between a stacked
 * and a split variant. The measured layout records the sizes of its container, info block, slider
 * and buttons through onGloballyPositioned into remembered states. A derived calculation turns
 * those sizes into the top padding and image size, so the content settles on a later composition
 * after the first measurement. Clicks go to action objects built around this screen instance.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import ru.valvonex.client.R

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.collections.listOf
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.dskt.generated.organism.DsSliderIndicator
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.bottomFadingEdge
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.statusBarHeightDp
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitSimpleControlButton
import ru.valvonex.uikit.compose.ds.DsKitSliderIndicator
import ru.valvonex.uikit.compose.ds.SliderItem
import ru.valvonex.uikit.compose.ds.SliderItemProgressState
import ru.valvonex.uikit.compose.ds.SliderItemState
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Hands the presenter class to BaseComposeScreen, which supplies formatTestTag and the flow of
 * screen states used below.
 */
class SharingOnboardingFromStbScreen :
    BaseComposeScreen(SharingOnboardingFromStbScreenPresenter::class.java) {

    @Composable
    override fun ScreenContent(screenStateProvider: FlowProvider) {
        // ofType narrows the flow to this state type. The default-constructed state is shown until
        // the first emission arrives, which is why the nullable slot and icon fields are read with
        // elvis fallbacks further down.
        val state = screenStateProvider.ofType(SharingOnboardingFromQrScreenState::class.java)
            .collectAsState(SharingOnboardingFromQrScreenState())
        // The State holder is passed on rather than its value, so each reader of state.value
        // recomposes on its own when a new state arrives.
        Screen(state)
    }

    @Composable
    fun Screen(state: State<SharingOnboardingFromQrScreenState>) {
        val screenWidthDp = screenWidthDp()
        val localContext = LocalContext.current
        val localDensity = LocalDensity.current

        // Padding is applied before background, so the status bar strip at the top is left outside
        // the painted area.
        Box(
            modifier = Modifier
                .padding(top = statusBarHeightDp().dp)
                .background(color = DsColor.ibiza.color, shape = RectangleShape)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // For example, 800dp goes to Layout600Dp, which may still choose its split variant,
            // while 1280dp gets the fixed grid layout.
            if (screenWidthDp < 1160.dp) {
                Layout600Dp(state, localContext, localDensity, screenWidthDp)
            } else {
                Layout1160Dp(state, localContext)
            }
        }
    }


    @Composable
    fun BoxScope.Layout1160Dp(
        state: State<SharingOnboardingFromQrScreenState>,
        localContext: Context
    ) {

        // Widths come from the even grid composition local: the planks span 3 grid units and the
        // slider spans 2, so both follow the grid's column sizes.
        val primaryButtonWidthDp =
            GridConfig.LocalEven.current.getViewWidthDp(3, localContext)
        val secondaryButtonWidthDp =
            GridConfig.LocalEven.current.getViewWidthDp(2, localContext)

        val columnStartPositionDp = GridConfig.LocalEven.current.columnStartPositionDp(2)

        val marginBetweenColumnsDp = GridConfig.LocalEven.current.marginBetweenColumnsDp

        val spanWidthDp = GridConfig.LocalEven.current.spanWidthDp(3)

        val startEndSpace = GridConfig.LocalEven.current.startEndColumnMarginDp

        val screenWidthDp = screenWidthDp()
        val screenHeightDp = screenHeightDp()

        // Decorative radial glow fading from 12% alpha to transparent. Unbounded wrapContentSize
        // lets the 900dp box overflow the parent, and the negative offset pulls it up and to the
        // left, so it acts as a corner glow.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .wrapContentSize(unbounded = true)
                .size(900.dp)
                .offset(-450.dp, -450.dp)
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            DsColor.york.color.copy(alpha = 0.12f),
                            DsColor.york.color.copy(alpha = 0f)
                        )
                    )
                )
        )

        // The offset shifts it by half its size on both axes.
        Box(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(unbounded = true)
                    .size(900.dp)
                    .offset(450.dp, 450.dp)
                    .background(
                        brush = Brush.radialGradient(
                            listOf(
                                DsColor.madrid.color.copy(alpha = 0.12f),
                                DsColor.madrid.color.copy(alpha = 0f)
                            )
                        )
                    )
        )

        // Single text column centred vertically in the parent; the illustration is drawn by a
        // sibling Box, not inside this Row.
        Row(
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.Center),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // Start padding places the column at grid column 2, and the trailing column gap keeps
            // the 3-span text clear of whatever follows.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(start = columnStartPositionDp, end = marginBetweenColumnsDp)
                    .width(spanWidthDp)
                    .align(Alignment.CenterVertically)
            ) {

                DsKitInfoBlock(
                    testTag = "",
                    data = state.value.title,
                    modifier = Modifier.fillMaxWidth(1f),
                    description = state.value.subtitle,
                    size = DsInfoBlock.Size.Limbo,
                    align = DsInfoBlock.Align.Twin
                )


                // One indicator item per slot; the first busySlots items are marked Passed. For
                // example, totalSlots 5 and busySlots 2 give Passed at indices 0 and 1 and
                // Ordinary at 2 to 4. A null totalSlots yields no items, and a busySlots at or
                // above the total marks every item.
                DsKitSliderIndicator(
                    items = ImmutableArray(
                        Array((state.value.totalSlots ?: 0)) {
                            SliderItem(
                                SliderItemState.Core,
                                if (it < (state.value.busySlots ?: 0))
                                    SliderItemProgressState.Passed
                                else
                                    SliderItemProgressState.Ordinary
                            )
                        }
                    ),
                    itemModeIn = DsSliderIndicator.ItemMode.Progressive,
                    variantIn = DsSliderIndicator.Variant.Thunder,
                    testTag = formatTestTag("DsKitSliderIndicator"),
                    modifier = Modifier.padding(top = 24.dp, bottom = 32.dp),
                    sliderWidth = secondaryButtonWidthDp
                )

                // Wrapping the planks in a Column stacks them vertically; the 12dp top padding in
                // modifier1 is the gap between them.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    Buttons(
                        state = state,
                        modifier = Modifier.width(primaryButtonWidthDp),
                        modifier1 = Modifier
                            .padding(top = 12.dp)
                            .width(primaryButtonWidthDp)
                    )
                }
            }
        }


        // This Box sets no align of its own, so it sits at the top-start of the parent; filling
        // the width with end padding puts the 534dp image against the right grid margin.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = startEndSpace),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.sharing_stb_5),
                contentDescription = "Sharing image",
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(534.dp)
            )
        }

        // Placed last so it draws above the glows, text and image, pinned to the top-end corner.
        CloseButton()
    }


    /**
     * Measures its own parts and feeds the sizes into LayoutStateCalculator; the scrollable
     * content column then gets the container height minus the buttons' height, with the buttons
     * pinned below it.
     */
    @Composable
    fun Layout600Dp(
        state: State<SharingOnboardingFromQrScreenState>,
        localContext: Context,
        localDensity: Density,
        screenWidthDp: Dp
    ) {

        val startEndSpace = GridConfig.LocalEven.current.startEndColumnMarginDp

        // This flag switches the glow size, the info block size, the slider width and whether the
        // planks sit in a Row or a Column.
        val splitedLayout = isWideScreen(screenWidthDp)

        val scrollState = rememberScrollState()

        // Used for each plank's width in the split variant.
        val contentWidthDp =
            GridConfig.LocalEven.current.getViewWidthDp(2, localContext)

        // Used for the slider width in the split variant; it comes from the same 2-unit grid call
        // as contentWidthDp.
        val secondaryButtonWidthDp =
            GridConfig.LocalEven.current.getViewWidthDp(2, localContext)


        //TO CALCULATE PARAMS
        val contentMaxHeightDp = remember { mutableStateOf(0.dp) }
        // Each holder starts at 0.dp and is written only from onGloballyPositioned callbacks after
        // layout. The first frame therefore lays out with zero sizes, and a further composition
        // follows once real sizes arrive.
        val contentMaxWidthDp = remember { mutableStateOf(0.dp) }
        val infoBlockHeightDp = remember { mutableStateOf(0.dp) }
        val sliderHeightDp = remember { mutableStateOf(0.dp) }
        val buttonsHeightDp = remember { mutableStateOf(0.dp) }

        // Top padding, image size and image bottom padding derived from the measured sizes
        val layoutState = remember {
            // The State holders are passed in rather than their values, so the derived result is
            // recalculated when the values read inside LayoutStateCalculator change. Because remember has no
            // keys, the localContext captured here is the one from the first composition.
            derivedStateOf(
                LayoutStateCalculator(
                    this,
                    localContext,
                    contentMaxHeightDp,
                    contentMaxWidthDp,
                    infoBlockHeightDp,
                    buttonsHeightDp,
                    sliderHeightDp
                )
            )
        }
        // Reading layoutState.value subscribes this composable to the derived result. The first,
        // second and third parts carry Dp values whose raw floats are turned back into dp where
        // they are used.
        val calculatedTopPaddingDp = layoutState.value.first.value
        val calculatedContentImageMaxHeightDp = layoutState.value.second.value
        val calculatedContentImageMaxBottomPaddingDp = layoutState.value.third.value
        //TO CALCULATE PARAMS

        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    with(localDensity) {
                        // The callback is placed before fillMaxSize, so it reports the full filled
                        // size. The conversion divides pixels by density; for example, 2400px at
                        // density 3 stores 800dp.
                        contentMaxHeightDp.value = coordinates.size.height.toDp()
                        contentMaxWidthDp.value = coordinates.size.width.toDp()
                    }
                }
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {


            // The box is pushed up by half its size, 450dp when split and 300dp otherwise, with no
            // horizontal shift. The glow's centre therefore sits on the top edge at the middle,
            // and only its lower half shows.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .wrapContentSize(unbounded = true)
                    .size(if (splitedLayout) 900.dp else 600.dp)
                    .offset(0f.dp, if (splitedLayout) (-450).dp else (-300).dp)
                    .background(
                        brush = Brush.radialGradient(
                            listOf(
                                DsColor.york.color.copy(alpha = 0.12f),
                                DsColor.york.color.copy(alpha = 0f)
                            )
                        )
                    )
            )

            // The height leaves room for the buttons: a 800dp container and 180dp of buttons give
            // a 620dp scroll area. The scroll sits inside that fixed height, and the bottom 16dp
            // fades into the metz colour so text passing under the buttons blends out.
            Column(
                modifier = Modifier
                    .padding(start = startEndSpace, end = startEndSpace)
                    .align(Alignment.TopCenter)
                    .height(contentMaxHeightDp.value - buttonsHeightDp.value)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .bottomFadingEdge(
                        scrollState,
                        listOf(Color.Transparent, DsColor.metz.color),
                        16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                //ULTIMATE DISTANCE TO CALCULATE CONTENT PLACEMENT DEPENDING ON HEIGHT OF BUTTONS AND CONTENT
                Spacer(Modifier.height(calculatedTopPaddingDp.dp))
                // The square image side is the calculated value, so the illustration shrinks or
                // grows with the space the calculator finds left over.
                Image(

                    painter = painterResource(R.drawable.sharing_stb_5),
                    contentDescription = "Sharing image",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(calculatedContentImageMaxHeightDp.dp)
                )
                // The gap below the image also comes from the calculator, so it changes together
                // with the image size rather than staying fixed.
                Spacer(Modifier.height(calculatedContentImageMaxBottomPaddingDp.dp))

                // Reports its measured height to infoBlockHeightDp, which the derived layout state
                // reads. The split variant uses the larger Limbo size and the stacked variant uses
                // Ghost.
                DsKitInfoBlock(
                    testTag = "",
                    data = state.value.title,
                    description = state.value.subtitle,
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            infoBlockHeightDp.value = with(localDensity) { coordinates.size.height.toDp() }
                        }
                        .fillMaxWidth(1f),
                    hasScroll = false,
                    size = if (splitedLayout) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                    align = DsInfoBlock.Align.Dawn
                )

                // Same slot rule as in the wide layout. The position callback comes before the
                // padding, so the recorded height includes the 24dp and 32dp padding; an 8dp
                // indicator reports 64dp. Unsplit, the width is the screen minus both margins, so
                // 400dp with 16dp margins gives 368dp.
                DsKitSliderIndicator(
                    items = ImmutableArray(
                        Array((state.value.totalSlots ?: 0)) {
                            SliderItem(
                                SliderItemState.Core,
                                if (it < (state.value.busySlots ?: 0))
                                    SliderItemProgressState.Passed
                                else
                                    SliderItemProgressState.Ordinary
                            )
                        }
                    ),
                    itemModeIn = DsSliderIndicator.ItemMode.Progressive,
                    variantIn = DsSliderIndicator.Variant.Thunder,
                    testTag = formatTestTag("DsKitSliderIndicator"),
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            sliderHeightDp.value = with(localDensity) { coordinates.size.height.toDp() }
                        }
                        .padding(top = 24.dp, bottom = 32.dp)
                        .align(Alignment.CenterHorizontally),
                    sliderWidth = (if (splitedLayout) secondaryButtonWidthDp else screenWidthDp - startEndSpace * 2)
                )
            }

            // Shared by both branches, so whichever arrangement is shown reports its height into
            // buttonsHeightDp. Padding added after this modifier, such as the 32dp bottom in the
            // Row, is counted in that height.
            val buttonsModifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    buttonsHeightDp.value = with(localDensity) { coordinates.size.height.toDp() }
                }
                .fillMaxWidth(1f)

            // Stacked variant: each plank fills the width inside the grid side padding, with 12dp
            // between them and 24dp below the second. All of this is inside the measured column,
            // so it counts toward buttonsHeightDp.
            if (!splitedLayout) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = buttonsModifier
                ) {
                    Buttons(
                        state = state,
                        modifier = Modifier
                            .padding(horizontal = GridConfig.LocalEven.current.paddingStartAndEnd)
                            .fillMaxWidth(),
                        modifier1 = Modifier
                            .padding(
                                start = GridConfig.LocalEven.current.paddingStartAndEnd,
                                top = 12.dp,
                                end = GridConfig.LocalEven.current.paddingStartAndEnd,
                                bottom = 24.dp
                            )
                            .fillMaxWidth()
                    )
                }
            } else {
                // Split variant: the planks sit side by side, each as wide as contentWidthDp. The
                // first is indented by the grid side padding, and the second is separated from it
                // by the gap between columns.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = buttonsModifier
                        .padding(bottom = 32.dp)
                ) {

                    Buttons(
                        state = state,
                        modifier = Modifier
                            .padding(start = GridConfig.LocalEven.current.paddingStartAndEnd)
                            .width(contentWidthDp),
                        modifier1 = Modifier
                            .padding(start = GridConfig.LocalEven.current.marginBetweenColumnsDp)
                            .width(contentWidthDp)
                    )
                }
            }

            // Declared last in the full-size Box, so it draws over the scroll content and the glow
            // at the top-end corner.
            CloseButton()
        }
    }

    /**
     * Declared on BoxScope so that align(TopEnd) is available. The click action is built with this
     * screen instance, and a new one is created each time this recomposes.
     */
    @Composable
    fun BoxScope.CloseButton() {
        DsKitSimpleControlButton(
            modifier = Modifier
                .align(Alignment.TopEnd),
            sizeIn = DsSimpleControlButton.Size.Acor,
            styleIn = DsSimpleControlButton.Style.Mox,
            icon = SoleaItem(SoleaTypedItem.close_20, SoleaColors.white),
            testTag = formatTestTag("closeButton"),
            onClick = CloseButtonClickAction(this@SharingOnboardingFromStbScreen)
        )
    }

    /**
     * Draws the two planks and leaves their placement to the caller through modifier and
     * modifier1. Icon and title come from the state, and a null icon name falls back to an empty
     * name. The plate size uses the no-argument isWideScreen, not the width passed to Layout600Dp.
     */
    @Composable
    fun Buttons(
        state: State<SharingOnboardingFromQrScreenState>,
        modifier: Modifier = Modifier,
        modifier1: Modifier = Modifier
    ) {
        DsKitAccountPlank(
            testTag = formatTestTag("FirstDsKitAccountPlank"),
            // The first plank invites, the second accepts, in the order the presenter handles them.
            action = InviteButtonClickAction(this@SharingOnboardingFromStbScreen),

            precontentThumbnail = SoleaItem.iconOf(
                state.value.firstPlankIconNameAndSize ?: "",
                SoleaColors.sofiaAkbu
            ),
            compositionType = DsGraphicPlate.Composition.Glo,
            plateSize = if (isWideScreen()) DsGraphicPlate.Size.Pafros else DsGraphicPlate.Size.Oplia,
            style = DsAccountPlank.Style.Anii,
            style1 = DsGraphicPlate.Style.Kairat,
            size = DsAccountPlank.Size.Erica,
            titleText = state.value.firstPlankTitle,
            modifier = modifier
        )

        // Gets modifier1, which callers use for the spacing between the planks and, in the stacked
        // variant, the bottom padding.
        DsKitAccountPlank(
            testTag = formatTestTag("SecondDsKitAccountPlank"),
            action = AcceptButtonClickAction(this@SharingOnboardingFromStbScreen),

            precontentThumbnail = SoleaItem.iconOf(
                state.value.secondPlankIconNameAndSize ?: "",
                SoleaColors.sofiaAkbu
            ),
            compositionType = DsGraphicPlate.Composition.Glo,
            plateSize = if (isWideScreen()) DsGraphicPlate.Size.Pafros else DsGraphicPlate.Size.Oplia,
            style = DsAccountPlank.Style.Anii,
            style1 = DsGraphicPlate.Style.Kairat,
            size = DsAccountPlank.Size.Erica,
            titleText = state.value.secondPlankTitle,
            modifier = modifier1
        )
    }
}
