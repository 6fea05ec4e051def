/*
 * Builds a collapsing top navigation bar for Compose screens. DsKitNavbar turns its alias
 * parameters into one set of values, then draws an optional gradient and the page content. On top
 * of those it stacks either NavbarSurface or SwitchableNavbarSurface. Both surfaces host Navbar,
 * which lays out the control block, the collapsible rows above it and the fixed rows below it. A
 * Material 3 TopAppBarScrollBehavior on the outer Box drives the collapse, and Navbar sets its
 * height offset limit from measured heights. The NavbarContent helpers map each content variant to
 * a kit component and prefix test tags with blockName.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.BlurState
import ru.valvonex.uikit.compose.DpadFocusManager
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.BlurStyle
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.SlowInFastOutTough
import ru.valvonex.uikit.compose.bgBlurAbove
import ru.valvonex.uikit.compose.bgBlurBelow
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.custom.NavbarGradient
import ru.valvonex.uikit.compose.custom.NavbarGradientData
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.ds.personinfoblock.DsKitPersonInfoBlock
import ru.valvonex.uikit.compose.rememberBlurState
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberFocusRequesterLambdaInt
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.withBackground
import ru.valvonex.uikit.utils.getNavbarDefaultFillColor
import ru.valvonex.utils.StatusBarHelper

/**
 * Each alias group is resolved with an elvis chain, so the first non-null value wins and the
 * primary parameter always comes first; passing both data and controlBlock uses data. The page
 * content is padded at the top by the height held in navBarHeightPx. The bar is drawn after the
 * content in the same Box, so it sits on top of it.
 */
@Composable
fun DsKitNavbar(
    data: ControlBlockData? = null,
    blockName: String? = null,
    modifier: Modifier = Modifier,
    style: DsNavbar.Style.BaseStyle? = null,
    customStyle: CustomDsNavbarStyle? = null,
    navbarContent: ImmutableArray<NavbarContent>? = null,
    contentBeforeControlBlock: ImmutableArray<NavbarContent>? = null,
    switchableSettings: SwitchableNavbarSettings? = null,
    topInsetsEnabled: Boolean = true,
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(),
    // Set to true while the navbar is fully expanded, and to false once it starts to collapse.
    isNavBarFullyVisibleState: MutableState<Boolean>? = null,
    // The gradient from the first item's colour and image, drawn behind the content and the navbar.
    gradientData: NavbarGradientData? = null,
    // A screen's own connection, which also receives the nested scroll of the content.
    nestedScrollProvider: NestedScrollConnection? = null,
    // The names below are the ones screens give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    controlBlockData: ControlBlockData? = null,
    controlBlock: ControlBlockData? = null,
    control: ControlBlockData? = null,
    dataParams: ControlBlockData? = null,
    navigationControlBlock: ControlBlockData? = null,
    controlBlockRight: ControlBlockData? = null,
    testTag: String? = null,
    contentTestTag: String? = null,
    testTagsPrefix: String? = null,
    controlBlockTestTag: String? = null,
    contentDescription: String? = null,
    accessibilityLabel: String? = null,
    navbarStyle: DsNavbar.Style.BaseStyle? = null,
    headers: ImmutableArray<NavbarContent>? = null,
    headerBlock: ImmutableArray<NavbarContent>? = null,
    navbarRows: ImmutableArray<NavbarContent>? = null,
    contentList: ImmutableArray<NavbarContent>? = null,
    contentState: ImmutableArray<NavbarContent>? = null,
    stickyNavbarRows: ImmutableArray<NavbarContent>? = null,
    rowContent: ImmutableArray<NavbarContent>? = null,
    settings: SwitchableNavbarSettings? = null,
    switchable: SwitchableNavbarSettings? = null,
    switchableNavbarSettings: SwitchableNavbarSettings? = null,
    isNavBarFullyVisible: MutableState<Boolean>? = null,
    isNavbarFullyVisibleState: MutableState<Boolean>? = null,
    navbarGradientData: NavbarGradientData? = null,
    nestedScrollConnection: NestedScrollConnection? = null,
    pageContent: (@Composable (PaddingValues) -> Unit)? = null,
    contentWithPadding: (@Composable (PaddingValues) -> Unit)? = null,
    appBarContainerContent: (@Composable (PaddingValues) -> Unit)? = null,
    blocksContent: (@Composable (PaddingValues) -> Unit)? = null,
    backgroundContent: (@Composable (PaddingValues) -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit = {},
) {
    // When no control block is given, a default with the Bigral style and Frostnova composition is
    // built.
    val data = data ?: controlBlockData ?: controlBlock ?: control ?: dataParams ?: navigationControlBlock
        ?: controlBlockRight ?: ControlBlockData(
            style = DsNavbarControlBlock.Style.Bigral,
            composition = DsNavbarControlBlock.Composition.Frostnova,
        )
    // blockName becomes the control block's text and the prefix of every child test tag; it falls
    // back to an empty string when none of the aliases is given.
    val blockName = blockName ?: testTag ?: contentTestTag ?: testTagsPrefix ?: controlBlockTestTag
        ?: contentDescription ?: accessibilityLabel ?: ""
    // Falls back to the first value of DsNavbar.Style.all, so which style that is depends on that
    // map's order.
    val style = style ?: navbarStyle ?: DsNavbar.Style.all.values.first()
    // An empty array means no collapsible rows. Navbar then keeps the control block alpha at 1 and
    // sets the scroll limit to zero.
    val navbarContent = navbarContent ?: headers ?: headerBlock ?: navbarRows ?: contentList ?: contentState
        ?: rowContent ?: ImmutableArray(emptyArray<NavbarContent>())
    val contentBeforeControlBlock = contentBeforeControlBlock ?: stickyNavbarRows
        ?: ImmutableArray(emptyArray<NavbarContent>())
    val switchableSettings = switchableSettings ?: settings ?: switchable ?: switchableNavbarSettings
    val isNavBarFullyVisibleState = isNavBarFullyVisibleState ?: isNavBarFullyVisible ?: isNavbarFullyVisibleState
    val gradientData = gradientData ?: navbarGradientData
    val nestedScrollProvider = nestedScrollProvider ?: nestedScrollConnection
    // The chain ends in content, whose default is an empty lambda, so the result is never null.
    val content = pageContent ?: contentWithPadding ?: appBarContainerContent ?: blocksContent
        ?: backgroundContent ?: content
    // Holds a Dp despite the Px suffix. NavbarSurface hands it to Navbar, which writes the bar's
    // total height here, and the content reads it as top padding, so each change recomposes the
    // content.
    val navBarHeightPx = remember { mutableStateOf(0.dp) }
    // Created once here and shared by the content's bgBlurBelow and the surface's bgBlurAbove, so
    // both modifiers work on the same state.
    val blurState = rememberBlurState()
    val savedInsets = StatusBarHelper.savedInsets
    // Rebuilt only when savedInsets or topInsetsEnabled changes. A null savedInsets gives zero on every side.
    val insets = remember(savedInsets, topInsetsEnabled) {
        mutableStateOf(
            NavbarInsets(
                WindowInsets(
                    savedInsets?.left ?: 0,
                    savedInsets?.top ?: 0,
                    savedInsets?.right ?: 0,
                    savedInsets?.bottom ?: 0,
                ),
                topInsetsEnabled
            )
        )
    }

    // The effect is launched only when a caller supplies a state. snapshotFlow emits only when the
    // boolean flips, so the state is written on each change between fully expanded and partly
    // collapsed, not on every scroll frame. The keys restart collection if the behaviour or the
    // state object is replaced.
    if (isNavBarFullyVisibleState != null) {
        LaunchedEffect(scrollBehavior, isNavBarFullyVisibleState) {
            snapshotFlow { scrollBehavior.state.collapsedFraction == 0f }
                .collect { isNavBarFullyVisibleState.value = it }
        }
    }

    // Both connections are attached to the same Box, with the scroll behaviour's connection
    // outside the screen's own one, so the content's scroll reaches both and drives the collapse.
    Box(
        modifier = modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .then(nestedScrollProvider?.let { Modifier.nestedScroll(it) } ?: Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws its children in order, so the gradient lies behind both the content and the
        // bar.
        gradientData?.let { NavbarGradient(it) }
        Box(Modifier.bgBlurBelow(blurState)) {
            content.invoke(PaddingValues(top = navBarHeightPx.value))
        }

        // Switchable settings select the cross-fading two-style surface; otherwise one surface
        // with a fixed style is used.
        if (switchableSettings != null) {
            SwitchableNavbarSurface(
                style = style,
                data = data,
                navbarContent = navbarContent,
                contentBeforeControlBlock = contentBeforeControlBlock,
                switchableSettings = switchableSettings,
                blockName = blockName,
                customStyle = customStyle,
                insets = insets.value,
                blurState = blurState,
                scrollBehavior = scrollBehavior,
                topInsetsEnabled = topInsetsEnabled
            )
        } else {
            // navBarHeightPx is passed on as navBarHeight so that Navbar can write the measured
            // total height that pads the content.
            NavbarSurface(
                style = style,
                data = data,
                navbarContent = navbarContent,
                contentBeforeControlBlock = contentBeforeControlBlock,
                blockName = blockName,
                insets = insets.value,
                scrollBehavior = scrollBehavior,
                blurState = blurState,
                navBarHeight = navBarHeightPx,
                customStyle = customStyle,
                topPadding = topInsetsEnabled
            )
        }
    }
}

/**
 * Every variant is wrapped in a DsKitNavbarRow with the variant's row spacing. A missing
 * contentRowData passes null spacing and zero horizontal padding.
 */
@Composable
fun NavbarContent(
    content: NavbarContent,
    blockName: String,
    modifier: Modifier = Modifier
) {
    // The row itself gets an empty test tag; the inner component carries the blockName-based tag.
    DsKitNavbarRow(
        xSpaceIn = content.contentRowData?.rowSpaceX,
        ySpaceIn = content.contentRowData?.rowSpaceY,
        testTag = "",
        modifier = modifier.padding(horizontal = content.contentRowData?.horizontalContentPadding ?: 0.dp),
        navbarRowContent = {
            when (val innerContent = content) {
                is NavbarContent.CustomContent -> CustomContent(innerContent)
                is NavbarContent.Header -> HeaderContent(innerContent, blockName)
                is NavbarContent.PersonInfo -> PersonInfoContent(innerContent, blockName)
                is NavbarContent.Tabs -> TabsContent(innerContent, blockName)
                is NavbarContent.Progress -> ProgressContent(innerContent, blockName)
                is NavbarContent.SimpleTileBlock -> SimpleTileContent(innerContent, blockName)
            }
        }
    )
}

@Composable
fun CustomContent(content: NavbarContent.CustomContent) {
    // Runs the caller's composable as it is, with no test tag or padding of its own.
    content.content()
}

@Composable
fun HeaderContent(
    header: NavbarContent.Header,
    blockName: String
) {
    // Only forwards the header's fields. The test tag is blockName followed by HeaderBlock, for
    // example MainHeaderBlock for a blockName of Main.
    DsKitHeader(
        size = header.size,
        style = header.style,
        textTruncateMode = header.textTruncateMode,
        textAlignMode = header.textAlignMode,
        testTag = "${blockName}HeaderBlock",
        title = header.title,
        subtitle = header.subtitle,
        isSubtitleShown = header.hasSubtitle,
    )
}

@Composable
fun PersonInfoContent(
    info: NavbarContent.PersonInfo,
    blockName: String
) {
    // A caller-supplied focus requester is used when present. Otherwise one is remembered here,
    // and it lasts only while this block stays in composition.
    DsKitPersonInfoBlock(
        typeIn = info.type,
        aTestTag = "${blockName}PersonInfoBlock",
        modifier = Modifier.layoutId("personInfo"),
        posterImageUrl = info.posterImageUrl,
        avatarSettings = info.avatarSettings,
        headerTitle = info.title,
        headerSubTitle = info.subtitle,
        focusRequester = info.focusRequester ?: rememberFocusRequesterLambda(),
    )
}

@Composable
fun ProgressContent(progress: NavbarContent.Progress, blockName: String) {
    // Forwards every progress field unchanged; only the test tag is built here.
    DsKitProgressBar(
        valueProgress = progress.valueProgress,
        testTag = "${blockName}ProgressBlock",
        hoverProgress = progress.hoverProgress,
        bufferProgress = progress.bufferProgress,
        isRoundingEnabled = progress.isRoundingEnabled,
        titrePoint = progress.titrePoint,
        adPoints = progress.adPoints,
        direction = progress.direction,
        sizeIn = progress.size,
        styleIn = progress.style,
    )
}

@Composable
fun SimpleTileContent(
    block: NavbarContent.SimpleTileBlock,
    blockName: String
) {
    val size = block.size
    // Without a shared index, the selection lives in state remembered here, starting at 0. The
    // caller cannot observe it, and it resets when the block leaves composition.
    val selectedIndex = block.selectedIndex ?: remember { mutableIntStateOf(0) }

    val focusRequesterInt = block.focusRequesterInt ?: rememberFocusRequesterLambdaInt()

    val rowSpacePadding = block.rowData.rowSpaceX
    // Only the end side is padded, by the padLeft value of the row's horizontal spacing; the other
    // sides stay at zero.
    val contentPadding = PaddingValues(
        start = 0.dp,
        top = 0.dp,
        end = rowSpacePadding.padLeft,
        bottom = 0.dp
    )

    DsKitSimpleTileBlock(
        items = block.items,
        testTag = "${blockName}SimpleTileBlock",
        selectedItem = selectedIndex,
        sizeIn = size,
        focusRequesterLambdaInt = focusRequesterInt,
        contentPadding = contentPadding,
        onClick = block.onClick
    )
}

@Composable
private fun TabsContent(
    tabs: NavbarContent.Tabs,
    blockName: String
) {
    // The caller's focus requester, if any, is the one tied to the selected tab below; otherwise a
    // remembered one is used.
    val tabsFocusRequester = tabs.focusRequester ?: rememberFocusRequesterLambda()
    // Remembered per blockName, so a new blockName creates a new manager with a new uniqTag.
    val focusManager = remember(blockName) { DpadFocusManager.DpadFocusManagerLocal(uniqTag = "${blockName}TabsBlock") }
    // onGloballyPositioned fires on each layout that moves the tabs. onVisible may therefore be
    // called with true many times, and never with false from here.
    DsKitTabs(
        style = tabs.style,
        variation = tabs.variation,
        selectedIndex = tabs.selectedIndex,
        items = tabs.items.array,
        testTag = "${blockName}TabsBlock",
        modifier = Modifier.conditional(
            tabs.onVisible != null,
            { onGloballyPositioned { tabs.onVisible?.invoke(true) } },
            null
        ),
        focusManager = focusManager,
        // Focus that comes to the tabs through the navbar's requester lands on the selected tab.
        focusRequesterProvider = { index ->
            if (index == tabs.selectedIndex.intValue) tabsFocusRequester else DpadFocusRequester(focusManager).let { { it } }
        },
        onClick = tabs.onClick,
        shouldScrollItemToCenter = tabs.shouldScrollItemToCenter,
    )
}

/**
 * Two full navbars are stacked, one per style, with opposite visibility, so switching cross-fades
 * between them over switchAnimationDuration. During the fade both are composed and drawn. A true
 * switchState shows the default or custom style; false shows the secondary style.
 */
@Composable
fun SwitchableNavbarSurface(
    style: DsNavbar.Style.BaseStyle,
    data: ControlBlockData,
    navbarContent: ImmutableArray<NavbarContent>,
    contentBeforeControlBlock: ImmutableArray<NavbarContent>,
    switchableSettings: SwitchableNavbarSettings,
    blockName: String,
    customStyle: CustomDsNavbarStyle? = null,
    insets: NavbarInsets = NavbarInsets(TopAppBarDefaults.windowInsets, true),
    blurState: BlurState = rememberBlurState(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    topInsetsEnabled: Boolean = true,
) {
    val density = LocalDensity.current
    screenWidthDp()
    // A custom style, when given, replaces style as the default look.
    val defaultStyle = customStyle ?: style
    val secondaryStyle = switchableSettings.secondaryStyleIn
    // Both radii are converted to px so that their difference can be animated as a Float.
    val defaultStyleBgBlur = with(density) { defaultStyle.bgBlurRadius.toPx() }
    val secondaryStyleBgBlur = with(density) { secondaryStyle.bgBlurRadius.toPx() }

    // The range is the difference between the two blur radii in px. With a default of 10px and a
    // secondary of 30px it is 20px. The animated value is added to the default style's radius.
    val blurRadiusAnimation = animateFloatAsState(
        targetValue = if (switchableSettings.switchState.value) 0f else secondaryStyleBgBlur - defaultStyleBgBlur,
        animationSpec = tweenIfSupported(switchableSettings.switchAnimationDuration),
        label = "blurRadius",
    )

    // Both surfaces use the same radius, the default plus the animated offset. With a default of
    // 10px and a secondary of 30px, a false switchState animates the offset to 20px, giving 30px.
    // A true switchState animates it back to 0, giving 10px.
    AnimatedVisibilityIfSupported(
        visible = switchableSettings.switchState.value,
        enter = fadeIn(animationSpec = tweenIfSupported(switchableSettings.switchAnimationDuration)),
        exit = fadeOut(animationSpec = tweenIfSupported(switchableSettings.switchAnimationDuration))
    ) {
        // The Surface colour is transparent so that withBackground paints the style's fill and
        // gradient. The shadow is added only when data.isShadowVisible is true.
        Surface(
            modifier = Modifier
                .fillMaxWidth(1f)
                .let { if (data.isShadowVisible) it.coloredShadow(defaultStyle.shadow) else it }
                .withBackground(
                    color = defaultStyle.getNavbarDefaultFillColor(),
                    gradient = defaultStyle.fillGradient,
                )
                .bgBlurAbove(
                    blurState,
                    BlurStyle(blurRadius = with(density) { defaultStyle.bgBlurRadius + blurRadiusAnimation.value.toDp() })
                ),
            color = Color.Transparent,
        ) {
            // No layoutHeightPx is given, so this Navbar keeps its measured height in its own
            // default state.
            Navbar(
                data = data,
                navbarContentAbove = navbarContent,
                navbarContentBelow = contentBeforeControlBlock,
                blockName = blockName,
                insets = insets,
                scrollBehavior = scrollBehavior,
                topPadding = topInsetsEnabled,
            )
        }
    }

    // Mirrors the block above for the secondary style and is visible exactly when the default one
    // is hidden.
    AnimatedVisibilityIfSupported(
        visible = !switchableSettings.switchState.value,
        enter = fadeIn(animationSpec = tweenIfSupported(switchableSettings.switchAnimationDuration)),
        exit = fadeOut(animationSpec = tweenIfSupported(switchableSettings.switchAnimationDuration))
    ) {
        // Shadow, fill and gradient come from the secondary style, but the blur radius uses the
        // same animated expression as the default surface.
        Surface(
            modifier = Modifier
                .fillMaxWidth(1f)
                .let { if (data.isShadowVisible) it.coloredShadow(secondaryStyle.shadow) else it }
                .withBackground(
                    color = secondaryStyle.getNavbarDefaultFillColor(),
                    gradient = secondaryStyle.fillGradient,
                )
                .bgBlurAbove(
                    blurState,
                    BlurStyle(blurRadius = with(density) { defaultStyle.bgBlurRadius + blurRadiusAnimation.value.toDp() })
                ),
            color = Color.Transparent,
        ) {
            Navbar(
                data = data,
                navbarContentAbove = navbarContent,
                navbarContentBelow = contentBeforeControlBlock,
                blockName = blockName,
                insets = insets,
                scrollBehavior = scrollBehavior,
                topPadding = topInsetsEnabled,
            )
        }
    }
}

/**
 * Single-style variant without animation. The blur radius is fixed, and navBarHeight goes to
 * Navbar, which writes the bar's total height into it each time it composes.
 */
@Composable
fun NavbarSurface(
    style: DsNavbar.Style.BaseStyle,
    data: ControlBlockData,
    navbarContent: ImmutableArray<NavbarContent>,
    contentBeforeControlBlock: ImmutableArray<NavbarContent>,
    blockName: String,
    insets: NavbarInsets = NavbarInsets(TopAppBarDefaults.windowInsets, true),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    blurState: BlurState = rememberBlurState(),
    navBarHeight: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    customStyle: CustomDsNavbarStyle? = null,
    topPadding: Boolean = true,
) {
    screenWidthDp()
    val defaultStyle = customStyle ?: style

    Surface(
        modifier = Modifier
            .fillMaxWidth(1f)
            .let { if (data.isShadowVisible) it.coloredShadow(defaultStyle.shadow) else it }
            .withBackground(
                color = defaultStyle.getNavbarDefaultFillColor(),
                gradient = defaultStyle.fillGradient,
            )
            .bgBlurAbove(blurState, BlurStyle(blurRadius = defaultStyle.bgBlurRadius)),
        color = Color.Transparent,
    ) {
        Navbar(
            data = data,
            navbarContentAbove = navbarContent,
            navbarContentBelow = contentBeforeControlBlock,
            blockName = blockName,
            layoutHeightPx = navBarHeight,
            insets = insets,
            scrollBehavior = scrollBehavior,
            topPadding = topPadding,
        )
    }
}

/**
 * Measures three parts with onGloballyPositioned and feeds their sizes back through state: the
 * control block, the rows above it and the rows below it. From these it sets the scroll limit so
 * that only the rows above can collapse. The measured values start at 0.dp, so the first frame
 * uses zero heights until positioning reports real sizes and triggers a recomposition.
 */
@Composable
fun Navbar(
    data: ControlBlockData,
    navbarContentAbove: ImmutableArray<NavbarContent>,
    navbarContentBelow: ImmutableArray<NavbarContent>,
    blockName: String,
    layoutHeightPx: MutableState<Dp> = remember { mutableStateOf(0.dp) },
    insets: NavbarInsets = NavbarInsets(TopAppBarDefaults.windowInsets, true),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    topPadding: Boolean = true,
) {
    val density = LocalDensity.current
    // These hold Dp values despite the Px suffix; each is converted back to px below.
    val navBarHeightPx = remember { mutableStateOf(0.dp) }
    val rowHeightPx = remember { mutableStateOf(0.dp) }
    val infoBlockHeightPx = remember { mutableStateOf(0.dp) }
    // controlBlockHeight is the control block alone, targetHeight adds the full rows above, and
    // targetOffset is just the rows' height.
    val controlBlockHeight = with(density) { navBarHeightPx.value.toPx() }
    val targetHeight = with(density) { rowHeightPx.value.toPx() } + controlBlockHeight
    val infoBlockHeight = with(density) { infoBlockHeightPx.value.toPx() }
    val targetOffset = targetHeight - controlBlockHeight
    // heightOffset runs from 0 down to the limit. With 120px of rows and an offset of -30px, 90px
    // of rows stay visible.
    val visibleRowHeight = targetOffset + (scrollBehavior?.state?.heightOffset ?: 0f)

    // Without a scroll behaviour the bar is treated as fully expanded. Material 3 also reports 0
    // when the limit is 0, as it is with no rows above.
    val collapsedFraction = (scrollBehavior?.state?.collapsedFraction ?: 0f)
    // With rows above, the control block's alpha follows the SlowInFastOutTough curve applied to
    // the collapse; with none, it stays at 1.
    val expandedFraction = if (navbarContentAbove.array.isNotEmpty()) {
        SlowInFastOutTough.transform(collapsedFraction)
    } else {
        1f
    }
    // Rows fade linearly: at half collapse they are drawn at alpha 0.5.
    val contentAlpha = 1f - collapsedFraction

    // Sets the limit to minus the rows' height, so scrolling can hide exactly the rows. For a 56px
    // control block under 120px of rows, the limit is 56 - 176 = -120px. The effect reruns
    // whenever the visible row height changes.
    LaunchedEffect(visibleRowHeight) {
        scrollBehavior?.state?.heightOffsetLimit = controlBlockHeight - targetHeight
    }
    val currentHeightOffset = scrollBehavior?.state?.heightOffset ?: 0f
    val scrollY = currentHeightOffset.roundToInt()
    val topInset = if (topPadding) insets.insets.getTop(density) else 0
    // The total is full rows, plus control block, plus rows below, plus the rounded scroll offset,
    // plus the top inset when topPadding is true. With 176px, 40px below, an offset of -30px and a
    // 24px inset, that is 210px, converted to Dp and written during composition.
    layoutHeightPx.value = with(density) { (targetHeight + infoBlockHeight + scrollY + topInset).toDp() }

    var controlBlockData = data
    val extraButtonSettings = data.extraButtonSettings
    // data itself is never changed; a copy goes to the control block for this composition only.
    if (extraButtonSettings != null) {
        val caption = extraButtonSettings.caption
        // From 20% collapse on, the extra button gets its last flag switched off
        if (!caption.isNullOrEmpty() && collapsedFraction >= 0.2f) {
            // At a collapsedFraction of 0.25 with a non-empty caption, the copy hides the caption.
            // At 0.1, or with a null or empty caption, data is passed as it is.
            controlBlockData = data.copy(
                extraButtonSettings = extraButtonSettings.copy(isCaptionVisible = false)
            )
        }
    }

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // A non-null data.infoBlockAlpha overrides the collapse-driven alpha.
        ControlBlockContent(
            data = controlBlockData,
            localAlpha = data.infoBlockAlpha ?: expandedFraction,
            blockName = blockName,
            modifier = Modifier
                .conditional(insets.shouldUseInsets, { windowInsetsPadding(insets.insets) }, null)
                .onGloballyPositioned {
                    // This modifier follows windowInsetsPadding, so the reported height is
                    // measured inside the insets padding. The top inset is added to the total
                    // separately.
                    navBarHeightPx.value = with(density) { it.size.height.toDp() }
                },
        )

        // The inner Column is measured with the incoming constraints, so rowHeightPx keeps the
        // rows' full height even while the Layout reports less.
        Layout(
            content = {
                Column(
                    modifier = Modifier.onGloballyPositioned {
                        rowHeightPx.value = with(density) { it.size.height.toDp() }
                    }
                ) {
                    for (content in navbarContentAbove.array) {
                        NavbarContent(content, blockName)
                    }
                }
            },
            modifier = Modifier
                .windowInsetsPadding(insets.insets.only(WindowInsetsSides.Horizontal))
                .graphicsLayer { alpha = contentAlpha },
            // Only the part of the rows that is not scrolled away takes up space
            measurePolicy = { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = visibleRowHeight.roundToInt().coerceAtLeast(0)
                layout(width, height) {
                    // Children are aligned to the bottom of the shrunken box. With 120px of rows
                    // and 90px visible, each is placed at y = -30, so the rows slide upward as the
                    // bar collapses.
                    placeables.forEach { it.placeRelative(0, height - it.height) }
                }
            }
        )

        // The rows below are not part of the collapsible height; their size only adds to the total
        // written into layoutHeightPx.
        Column(
            modifier = Modifier.onGloballyPositioned {
                infoBlockHeightPx.value = with(density) { it.size.height.toDp() }
            }
        ) {
            for (content in navbarContentBelow.array) {
                NavbarContent(content, blockName)
            }
        }
    }
}

/**
 * The back button is passed only when data.hasBackButton is true, and the extra button is passed
 * whenever it is present. blockName is shown as the control block's text.
 */
@Composable
fun ControlBlockContent(
    data: ControlBlockData,
    localAlpha: Float,
    blockName: String,
    modifier: Modifier = Modifier,
) {
    DsKitNavbarRow(
        xSpaceIn = data.rowData.rowSpaceX,
        ySpaceIn = data.rowData.rowSpaceY,
        testTag = "",
        modifier = modifier,
    ) {
        DsKitNavbarControlBlock(
            style = data.style,
            composition = data.composition,
            text = blockName,
            buttonLeft = data.backButtonSettings.takeIf { data.hasBackButton },
            buttonRight = data.extraButtonSettings,
            infoBlock = data.infoBlock,
            alpha = localAlpha,
        )
    }
}
