/*
 * Shows a set of stories, either as a centered 9:16 card on wide screens or inside a modal bottom
 * sheet on narrow ones, fed by three state flows that ScreenContent collects. Screen owns the
 * pager state, the sheet state and the coroutine scope, and passes them down to StoryHolder, which
 * stacks one progress bar per story above a pager that the user cannot swipe. Each page is drawn
 * by Story, with TouchableEdges layered under its buttons so taps on either half move between
 * stories. The page changes only through those taps or through a reset to the first story when the
 * next-story state changes. User actions leave the screen as events for closing, going back and
 * pausing or resuming the story timer, or go to click handlers that receive this screen and the
 * tapped button.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import android.widget.ImageView
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkResumeTimerClickEvent
import ru.valvonex.client.screensimpl.supervpkstories.event.SuperVpkStopTimerLongClickEvent
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.ButtonType
import ru.valvonex.models.SuperVpkImageType
import ru.valvonex.models.popupnotification.VpkStory
import ru.valvonex.models.screen.state.SuperVpkNextStoryState
import ru.valvonex.models.screen.state.SuperVpkStoriesState
import ru.valvonex.models.screen.state.SuperVpkStoryTimerState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Ties the composable UI to SuperVpkStoriesScreenPresenter through the BaseComposeScreen
 * constructor; ScreenContent is the entry point that feeds Screen.
 */
class SuperVpkStoriesScreen :
    BaseComposeScreen(
        SuperVpkStoriesScreenPresenter::class.java,
    ) {

    /**
     * Picks between the wide-screen card and the bottom sheet on every composition, handing both
     * layouts the same pager state and scope.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        storiesState: State<SuperVpkStoriesState>,
        updateTimerState: State<SuperVpkStoryTimerState>,
        nextStoryState: State<SuperVpkNextStoryState>,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Records that the sheet has reached Expanded at least once, so the Hidden value the sheet
        // starts in does not count as a dismissal.
        val modalShown = remember { mutableStateOf(false) }

        // The sheet starts Hidden and is opened by the launch effect below. Every requested value
        // change is accepted.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = SpringSpec(
                stiffness = 300f,
                visibilityThreshold = 150f,
            ),
            confirmValueChange = { true },
            skipHalfExpanded = true,
        )

        // The lambda reads the stories state each time, so the page count follows the list, and a
        // null list gives zero pages.
        val pagerState = rememberPagerState(
            pageCount = { storiesState.value.stories?.size ?: 0 }
        )

        // Sets modalShown once the sheet is expanded, and closes the stories once a shown sheet has
        // settled in Hidden, for example after a swipe down.
        LaunchedEffect(modalBottomSheetState.currentValue) {
            if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Expanded) {
                modalShown.value = true
            } else if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden && modalShown.value) {
                modalShown.value = false
                // A swipe-dismissed sheet leaves through the back event, while the close button,
                // the backdrop and the last right-edge tap use CloseButtonClickEvent.
                fireEvent(ToolBarBackClickEvent())
            }
        }

        if (isWideScreen()) {
            // Transparent backdrop that closes the stories on an outside tap
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent, RectangleShape)
                    .clickable { fireEvent(CloseButtonClickEvent()) }
            )
            // The card stays 16dp from the top and bottom and 32dp from the sides, is no wider
            // than 512dp and keeps a 9:16 aspect ratio.
            Box(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .padding(horizontal = 32.dp)
                        .widthIn(max = 512.dp)
                        .withAspectRatio(ratio = 9f / 16f)
                        .align(Alignment.Center)
                        .zIndex(1.0f)
                ) {
                    StoryHolder(storiesState, updateTimerState, coroutineScope, pagerState)
                }
            }
        } else {
            // The sheet background is transparent so that StoryHolder's own clipped background and
            // corners are what show; the layout's own content is only an empty spacer.
            ModalBottomSheetLayout(
                sheetContent = {
                    StoryHolder(storiesState, updateTimerState, coroutineScope, pagerState)
                },
                modifier = Modifier,
                sheetState = modalBottomSheetState,
                sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                sheetElevation = 1.dp,
                sheetBackgroundColor = Color.Transparent,
            ) {
                Spacer(modifier = Modifier.fillMaxSize())
            }
        }

        // Runs again each time the next-story state changes and puts the pager back on the first
        // story. It also runs on first composition, when the pager is already on page 0.
        LaunchedEffect(nextStoryState.value) {
            pagerState.scrollToPage(0)
        }

        // Runs once when the screen enters composition and opens the sheet; reaching Expanded then
        // sets modalShown through the effect above.
        LaunchedEffect(Unit) {
            coroutineScope.launch { modalBottomSheetState.show() }
        }
    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // Each flow starts from a default-constructed state, so Screen can draw before the
        // presenter emits anything.
        Screen(
            flowProvider.ofType(SuperVpkStoriesState::class.java).collectAsState(SuperVpkStoriesState()),
            flowProvider.ofType(SuperVpkStoryTimerState::class.java).collectAsState(SuperVpkStoryTimerState()),
            flowProvider.ofType(SuperVpkNextStoryState::class.java).collectAsState(SuperVpkNextStoryState()),
        )
    }

    /**
     * Draws the progress bars and the pager over one background. On narrow screens the height is
     * capped at the screen height minus 48dp, so an 800dp screen gives at most 752dp, and only the
     * top corners are rounded, to suit the sheet.
     */
    @Composable
    fun StoryHolder(
        storiesState: State<SuperVpkStoriesState>,
        updateTimerState: State<SuperVpkStoryTimerState>,
        coroutineScope: CoroutineScope,
        pagerState: PagerState
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .run {
                    if (!isWideScreen()) {
                        heightIn(max = (screenHeightDp() - 48.dp))
                    } else {
                        fillMaxHeight()
                    }
                }
                .clip(
                    if (isWideScreen()) {
                        RoundedCornerShape(16.dp)
                    } else {
                        RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                    },
                )
                .background(DsColor.metz.color, RectangleShape),
        ) {
            // Progress bars, one per story
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 24.dp, end = if (isWideScreen()) 6.dp else 24.dp)
                    .zIndex(1.0f)
            ) {
                // Bars before the current page are full, bars after it are empty, and the current
                // bar follows the timer. With four stories on page 2 the bars read 1, 1,
                // timerProgress, 0. Equal weights give every bar the same width.
                storiesState.value.stories?.forEachIndexed { index, _ ->
                    LinearProgressIndicator(
                        progress = when {
                            index == pagerState.currentPage -> updateTimerState.value.timerProgress
                            index > pagerState.currentPage -> 0f
                            else -> 1f
                        },
                        modifier = Modifier.weight(2f).height(2.dp),
                        color = Color.White,
                        backgroundColor = Color.White.alpha(0.32f),
                        strokeCap = StrokeCap.Round,
                    )
                    // Inserts a 6dp gap after every bar but the last, comparing against the
                    // pager's page count, which comes from the same list. After the last bar, wide
                    // screens get a 12dp gap and an ImageView raised by 24dp whose click closes
                    // the stories.
                    if (pagerState.pageCount - 1 != index) {
                        Spacer(modifier = Modifier.width(6.dp))
                    } else if (isWideScreen()) {
                        Spacer(modifier = Modifier.width(12.dp))
                        AndroidView(
                            factory = { context ->
                                ImageView(context).apply {
                                    setOnClickListener { fireEvent(CloseButtonClickEvent()) }
                                }
                            },
                            modifier = Modifier.offset(y = (-24).dp),
                        )
                    }
                }
            }
            // Swiping is disabled, so pages change only through TouchableEdges and the reset
            // effect. getOrNull draws an empty page if the page index runs past a shorter list.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false,
            ) { page ->
                storiesState.value.stories?.getOrNull(page)?.let { story ->
                    Story(story, updateTimerState, coroutineScope, pagerState)
                }
            }
        }
    }

    /**
     * Lays out one story with ConstraintLayout. TouchableEdges sits at zIndex 1, above the image,
     * gradient and info block, while the link text and the button row use zIndex 2 so they still
     * receive their own taps.
     */
    @Composable
    internal fun Story(
        story: VpkStory,
        updateTimerState: State<SuperVpkStoryTimerState>,
        coroutineScope: CoroutineScope,
        pagerState: PagerState
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .run {
                    if (isWideScreen()) {
                        clip(RoundedCornerShape(16.dp))
                    } else {
                        this
                    }
                }
                .background(DsColor.metz.color, RectangleShape)
                .testTag(formatTestTag("Story"))
        ) {
            TouchableEdges(updateTimerState, coroutineScope, pagerState)
            val (imageRef, gradientRef, infoBlockRef, buttonsRef, linkRef) = createRefs()
            // A promo image sits square at the top, above the info block; any other fills the page.
            val isPromo = story.backgroundUrl?.background_img_type == SuperVpkImageType.PROMO
            // A null or empty URL gives the painter an empty string. Any other URL first goes
            // through PosterUtils.addImageCompressionLevel.
            Image(
                painter = rememberImageFetcherPainter(
                    story.backgroundUrl?.url?.takeIf { it.isNotEmpty() }?.let { PosterUtils.addImageCompressionLevel(it) } ?: "", 1f,
                ),
                contentDescription = "top_image",
                modifier = if (isPromo) {
                    // The promo image fills the width as a square, with 32dp of top padding on
                    // wide screens or 24dp otherwise, and is placed by constraints relative to the
                    // info block.
                    Modifier.padding(top = if (isWideScreen()) 32.dp else 24.dp).fillMaxWidth().withAspectRatio(ratio = 1f)
                        .constrainAs(imageRef, StoryImageConstraints(infoBlockRef))
                } else Modifier.fillMaxSize(),
                alignment = if (isPromo) Alignment.TopCenter else Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // The gradient is shown only when the story has any content on top of the image
            val gradient = remember { StoryGradient() }
            // remember has no key, so this flag and the gradient are computed once when the page
            // first composes. Any one non-empty field among the texts, bullets, title, subtitle,
            // badge title or badge icon is enough.
            val isFilled = remember {
                !story.text.isNullOrEmpty() || !story.texts.isNullOrEmpty() || !story.bullets.isNullOrEmpty() ||
                    !story.title.isNullOrEmpty() || !story.subTitle.isNullOrEmpty() ||
                    !story.badge?.title.isNullOrEmpty() || !story.badge?.icon.isNullOrEmpty()
            }
            if (isFilled) {
                // Adds a gradient over the bottom half of the story, behind the text.
                Box(Modifier.fillMaxWidth().fillMaxHeight(0.5f).withGradient(gradient).constrainAs(gradientRef, StoryBottomToParent))
            }
            // Only the first LINK button is drawn, as the underlined text between the info block and the buttons.
            val linkCard = story.buttons?.find { it.type == ButtonType.LINK }
            // The wide-screen check is read once here and reused for the info block's size,
            // alignment, line limit and for the link text style.
            val wide = isWideScreen()
            // The info block is capped at the screen height divided by 1.4, so a 700dp screen
            // gives at most 500dp. Lines are limited only on wide screens that are 600dp tall or
            // less. The badge color goes through Enum.valueOf, which throws
            // IllegalArgumentException for a name that is not a constant of that enum. Null bullet
            // icons or texts become empty strings.
            DsKitInfoBlock(
                testTag = "",
                modifier = Modifier.padding(horizontal = 24.dp).heightIn(max = screenHeightDp() / 1.4f)
                    .run { if (wide) fillMaxWidth() else this }
                    .constrainAs(infoBlockRef, StoryBottomLinkToButtons(linkCard, buttonsRef, linkRef)),
                title = story.title ?: "",
                subtitle = story.subTitle,
                badgeText = story.badge?.title,
                badgeSoleaItem = story.badge?.icon?.let { SoleaItem.iconOf(it) },
                badgeStyle = story.badge?.color?.let { DsTextBadge.Style.valueOf(it) },
                badgeSize = DsTextBadge.Size.Nuboo,
                bullets = story.bullets?.map { (it.icon ?: "") to (it.text ?: "") }?.toTypedArray(),
                texts = story.texts?.map { it.text }?.toTypedArray(),
                needToLimitNumLines = wide && screenHeightDp() <= 600.dp,
                sizeIn = if (wide) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                alignIn = if (wide) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin,
            )
            // The link appears only when a LINK button exists and has a non-null caption. Its
            // click handler receives the screen and that button.
            linkCard?.caption?.let { caption ->
                DsKitTextView(
                    typo = if (wide) DsTypo.heliria else DsTypo.metioche,
                    color = DsColor.tbilisi.color,
                    testTag = formatTestTag("ButtonLink"),
                    modifier = Modifier.padding(top = 12.dp).padding(horizontal = 24.dp)
                        .combinedClickable(onClick = StoryLinkButtonClick(this@SuperVpkStoriesScreen, linkCard))
                        .constrainAs(linkRef, StoryBottomToButtonsTop(buttonsRef)).zIndex(2f),
                    text = caption,
                    underline = true,
                )
            }
            // The other buttons in a row: the first with its caption, up to two more as icons.
            Row(Modifier.padding(24.dp).fillMaxWidth().zIndex(2f).constrainAs(buttonsRef, StoryBottomToParentSecond)) {
                // Leaves the row empty when the story has no buttons or only LINK buttons.
                val buttons = story.buttons?.filter { it.type != ButtonType.LINK }?.takeIf { it.isNotEmpty() } ?: return@Row
                // The first non-link button takes the remaining width through its weight. It gets
                // a 12dp end gap only when another button follows, and its style depends on
                // whether its type is MAIN.
                DsKitButton(
                    onClick = StoryFirstButtonClick(this@SuperVpkStoriesScreen, buttons),
                    aTestTag = formatTestTag("ButtonFirst"),
                    modifier = Modifier.padding(end = if (buttons.size > 1) 12.dp else 0.dp).weight(1f)
                        .align(Alignment.CenterVertically).zIndex(2f),
                    text = AnnotatedString(buttons[0].caption),
                    size = DsButton.Size.Sybre,
                    style = if (buttons[0].type == ButtonType.MAIN) DsButton.Style.Kioshi else DsButton.Style.Iekichi,
                )
                // No more than three non-link buttons are drawn. With five, the first is drawn
                // with its caption, the second and third as icons, and the fourth and fifth not at
                // all. The second gets its own click handler and test tag, different from the
                // third's, and a 12dp gap only when a third exists.
                buttons.drop(1).take(2).forEachIndexed { index, control ->
                    DsKitButton(
                        onClick = if (index == 0) StoryControlClick(this@SuperVpkStoriesScreen, control)
                            else StoryControlClickAlt(this@SuperVpkStoriesScreen, control),
                        aTestTag = formatTestTag(if (index == 0) "ButtonSecond" else "ButtonThree"),
                        modifier = Modifier.padding(end = if (index == 0 && buttons.size > 2) 12.dp else 0.dp)
                            .align(Alignment.CenterVertically).zIndex(2f),
                        icon = control.iconName?.let { SoleaItem.iconOf(it) },
                        iconMode = DsButton.IconMode.OnlyIcon,
                        size = DsButton.Size.Pest,
                        style = DsButton.Style.Dafu,
                    )
                }
            }
        }
    }

    // Left and right halves switch to the previous and next story; holding pauses the timer
    @Composable
    internal fun TouchableEdges(
        updateTimerState: State<SuperVpkStoryTimerState>,
        coroutineScope: CoroutineScope,
        pagerState: PagerState
    ) {
        // A transparent overlay over the whole story, with zIndex 1 to keep it above the image and
        // the info block.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent, RectangleShape)
                .zIndex(1.0f)
        ) {
            // A tap on the left half steps back one page, and coerceAtLeast keeps the first story
            // in place. Pressing either half pauses the timer and releasing it resumes the timer.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .background(Color.Transparent, RectangleShape)
                    .combinedClickable(
                        onClick = {
                            coroutineScope.launch {
                                pagerState.scrollToPage((pagerState.currentPage - 1).coerceAtLeast(0))
                            }
                        },
                        onPress = { fireEvent(SuperVpkStopTimerLongClickEvent()) },
                        onRelease = { fireEvent(SuperVpkResumeTimerClickEvent()) },
                    )
            )
            // On the last page a tap on the right half closes the stories instead of advancing.
            // With three stories, a tap on page 2 fires the close event, and a tap on page 1
            // scrolls to page 2.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(0.5f)
                    .background(Color.Transparent, RectangleShape)
                    .align(Alignment.CenterEnd)
                    .combinedClickable(
                        onClick = {
                            if (pagerState.currentPage == pagerState.pageCount - 1) {
                                fireEvent(CloseButtonClickEvent())
                            } else {
                                coroutineScope.launch {
                                    pagerState.scrollToPage(pagerState.currentPage + 1)
                                }
                            }
                        },
                        onPress = { fireEvent(SuperVpkStopTimerLongClickEvent()) },
                        onRelease = { fireEvent(SuperVpkResumeTimerClickEvent()) },
                    )
            )
        }
    }
}
