/*
 * Renders the notifications screen in Compose from state that the presenter pushes through a flow
 * provider. ScreenContent collects the NotificationsState and OnStartStopScreenState streams, each
 * with a default value, and hands them to Screen. Screen wraps the body in a navbar with a title
 * and back button, then passes the grid settings it computed to NotificationsScreenContent. The
 * grid holds a full-width stories row, then system planks when there are any, then regular
 * notification cards; each item draws a shimmer stub in place of its content while
 * shouldShowShimmer is set. A tap writes the item's position into its NotificationState and is
 * sent to the presenter through click handler objects or fireEvent.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsNotification
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStoryCover
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.puller.CaptionBlockTypeEnum
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.models.screen.state.NotificationsState
import ru.valvonex.uikit.compose.GridConfig
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.CaptionBlockElement
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitNotification
import ru.valvonex.uikit.compose.ds.DsKitPlank
import ru.valvonex.uikit.compose.ds.DsKitStoryCover
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.ds.TextVariation
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Screen bound to NotificationsScreenPresenter. Every user action is sent to it as one of
 * NotificationsScreenEvents (or a toolbar back click), and this class keeps no state of its own.
 */
class NotificationsComposeScreen : BaseComposeScreen(NotificationsScreenPresenter::class.java) {

    /**
     * Entry point that the base screen calls. Each state type is filtered out of the provider's
     * stream by class. collectAsState needs an initial value so the first frame can be drawn
     * before the presenter emits anything: an empty NotificationsState and an
     * OnStartStopScreenState built from two zeros fill that role.
     */
    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // The State holders, not their current values, are passed down, so each value is read
        // where it is used and the start/stop state reaches the content unread here.
        Screen(
            state = flowProvider
                .ofType(NotificationsState::class.java)
                .collectAsState(initial = NotificationsState()),
            onStartStopState = flowProvider
                .ofType(OnStartStopScreenState::class.java)
                .collectAsState(initial = OnStartStopScreenState(0, 0)),
        )
    }

    /**
     * Builds the navbar around the screen body. Each per-section array falls back to an empty
     * array when the state holds null, so the grid code below iterates them without null checks.
     * isEmpty is computed on the whole state and passed to the content separately from those
     * arrays.
     */
    @Composable
    internal fun Screen(
        state: State<NotificationsState>,
        onStartStopState: State<OnStartStopScreenState>,
    ) {
        val screenWidth = screenWidthDp()
        // Remembered at this level so the scroll position outlives recompositions of the content
        // that receives it.
        val gridState = rememberLazyStaggeredGridState()
        // Column count and side margin come from the composition-local grid configuration, so they
        // follow whatever GridConfig the surrounding tree provides.
        val gridConfig = GridConfig.LocalEven.current
        // Half the configured column count, capped at two. For example, 4 columns give 2, 6 give 3
        // which is capped to 2, and 2 give 1.
        val spanCount = (gridConfig.columnsCount / 2).let { if (it > 2) 2 else it }
        val startEndPadding = gridConfig.startEndColumnMarginDp
        val systemNotifications = state.value.systemNotifications ?: emptyArray<NotificationState>()
        val storyNotifications = state.value.storyNotifications ?: emptyArray<NotificationState>()
        val notifications = state.value.notifications ?: emptyArray<NotificationState>()
        val isEmpty = state.value.isEmpty()
        // The same title string fills both the control block's header and the large header row in
        // navbarContent.
        val title = stringResource(id = R.string.notification_screen_title)
        // The back button gets a handler object built around this screen rather than an inline
        // lambda. The trailing lambda's argument is forwarded unchanged to the content object's
        // invoke, and blockName is produced by the current screen's format from "Navbar".
        DsKitNavbar(
            control = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Frostnova,
                backButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = NotificationsScreenBackClick(this)
                ),
                headerBlock = NavbarHeaderBlock(title = title),
            ),
            style = DsNavbar.Style.Blut,
            navbarContent = ImmutableArray(
                NavbarContent.Header(
                    size = DsHeader.Size.Igmut,
                    style = DsHeader.Style.Ernie,
                    textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                    textAlignMode = DsHeader.TextAlignMode.Left,
                    rowData = RowData(DsNavbarRow.XSpace.Ariq.Narrow, DsNavbarRow.YSpace.Cobalt),
                    title = title
                )
            ),
            blockName = LocalScreen.current.format("Navbar")
        ) {
            // The navbar body padding is passed down so content starts below the header in both
            // branches; the content also reports the visible keys to the presenter.
            NotificationsScreenContent(
                areItemStatesEmpty = isEmpty,
                notificationsState = state,
                screen = this,
                paddingStartEnd = startEndPadding,
                lazyGridState = gridState,
                columnsCount = spanCount,
                systemNotifications = systemNotifications,
                storyNotifications = storyNotifications,
                notifications = notifications,
                startStopScreenState = onStartStopState,
                screenWidthDp = screenWidth,
            ).invoke(it)
        }
    }

    /**
     * Lays out all three sections in one vertical staggered grid with spanCount fixed columns. Top
     * content padding adds a fixed 20 dp to the caller's topPadding, so a topPadding of 56 dp
     * gives 76 dp. Side padding and the gap between columns apply only when isWideScreen() reports
     * a wide screen; otherwise items run edge to edge with no column gap.
     */
    @Composable
    internal fun NotificationsGrid(
        startEndPadding: Dp,
        topPadding: Dp,
        lazyListState: LazyStaggeredGridState,
        spanCount: Int,
        systemNotifications: Array<NotificationState>,
        storyNotifications: Array<NotificationState>,
        notifications: Array<NotificationState>,
        onStartStopState: State<OnStartStopScreenState>,
        shouldShowShimmer: Boolean,
        modifier: Modifier = Modifier,
        screenWidth: Dp = screenWidthDp(),
    ) {
        val topSpace = 20.dp
        val verticalItemSpacing = if (isWideScreen(screenWidth)) 12.dp else 8.dp
        val storySpacing = 12.dp
        // True only when the content overflows the viewport in one direction or the other. While
        // everything fits, user scrolling stays off even after loading ends.
        val isScrollable = lazyListState.canScrollForward || lazyListState.canScrollBackward
        // The test tag comes from the private Notifications object at the end of the file, so UI
        // tests can find the grid by that string.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(spanCount),
            modifier = modifier
                .semantics { testTag = Notifications.NotificationsCompose }
                .fillMaxSize(),
            state = lazyListState,
            contentPadding = PaddingValues(
                start = if (isWideScreen()) startEndPadding else 0.dp,
                top = topSpace + topPadding,
                end = if (isWideScreen()) startEndPadding else 0.dp,
                bottom = if (isWideScreen()) 32.dp else 24.dp
            ),
            verticalItemSpacing = verticalItemSpacing,
            horizontalArrangement = Arrangement.spacedBy(
                space = if (isWideScreen()) 24.dp else 0.dp,
            ),
            // scrolling is locked while placeholders are shown
            userScrollEnabled = isScrollable && shouldShowShimmer.not(),
        ) {
            // notificationsGridContent fixes the section order: the stories row first, then system
            // planks, then regular notifications.
            notificationsGridContent(
                systemNotifications = systemNotifications,
                storyNotifications = storyNotifications,
                notifications = notifications,
                shouldShowShimmer = shouldShowShimmer,
                startEndPadding = startEndPadding,
                storySpacing = storySpacing
            )
        }
    }

    /**
     * Centered placeholder for a state with no notifications: an icon stacked above a message.
     * Only the top of bodyPaddings is applied, so the content clears the navbar, while the sides
     * use startEndPadding instead of the body's side insets.
     */
    @Composable
    internal fun EmptyText(
        bodyPaddings: PaddingValues,
        startEndPadding: Dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = bodyPaddings.calculateTopPadding())
                .padding(horizontal = startEndPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon variant and box size switch together on isWideScreen(): the 40 variant in a 40
            // dp box when wide, the 32 variant in a 32 dp box otherwise. A null contentDescription
            // marks the image as decorative, so accessibility services read only the text.
            Image(
                painter = rememberSoleaPainter(
                    soleaItem = SoleaItem(
                        item = if (isWideScreen()) {
                            SoleaTypedItem.pull_40
                        } else {
                            SoleaTypedItem.pull_32
                        },
                        color = SoleaColors.dublin,
                    ),
                    1f,
                ),
                contentDescription = null,
                modifier = Modifier.size(if (isWideScreen()) 40.dp else 32.dp)
            )
            // Typography also follows isWideScreen(), and the 12 dp top padding separates the text
            // from the icon above it.
            DsKitTextView(
                typo = if (isWideScreen()) DsTypo.metioche else DsTypo.kleodora,
                color = DsColor.axum.color,
                testTag = "EmptyText-Description",
                text = stringResource(id = R.string.notification_screen_no_notifications),
                modifier = Modifier
                    .padding(top = 12.dp),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Draws one regular notification card, or a shimmer stub while loading. viewType picks both
     * the poster kind and the size family. The same size value drives the stub and the real card,
     * so the placeholder reserves space for the card that replaces it.
     */
    @Composable
    internal fun NotificationItem(
        notificationState: NotificationState,
        index: Int,
        shouldShowShimmer: Boolean,
        onItemWatched: (NotificationState) -> Unit,
        modifier: Modifier = Modifier,
        screenWidth: Dp = screenWidthDp(),
    ) {
        // REGULAR_LARGE maps to a horizontal poster and REGULAR_SMALL to a photo; any other
        // viewType falls to the plain poster.
        val posterType = when (notificationState.viewType) {
            SuperPullNotificationTypeEnum.REGULAR_LARGE -> DsPoster.Type.HorizontalPoster
            SuperPullNotificationTypeEnum.REGULAR_SMALL -> DsPoster.Type.Photo
            else -> DsPoster.Type.Poster
        }
        // Follows the same three-way split as posterType, so a horizontal poster is always paired
        // with Yarin, a photo with Darbut, and a plain poster with Weer.
        val size = when (notificationState.viewType) {
            // Each family's byWidth picks its narrow or wide variant.
            SuperPullNotificationTypeEnum.REGULAR_LARGE -> DsNotification.Size.Yarin.Narrow
            SuperPullNotificationTypeEnum.REGULAR_SMALL -> DsNotification.Size.Darbut.Narrow
            else -> DsNotification.Size.Weer.Narrow
        }
        // Resolved for the current width only to size the stub. The real card receives the
        // unresolved size and the width separately.
        val sizeByWidth = size.byWidth(screenWidth)
        if (shouldShowShimmer) {
            DsKitStub(
                testTag = "",
                modifier = when {
                    // A non-zero heightMin is treated as a floor the stub may grow past. A zero
                    // heightMin falls back to the variant's fixed height, which the stub then
                    // takes exactly.
                    sizeByWidth.heightMin != 0.dp -> {
                        modifier
                            .fillMaxWidth()
                            .heightIn(
                                min = sizeByWidth.heightMin
                            )
                    }

                    else -> {
                        modifier
                            .fillMaxWidth()
                            .height(
                                height = sizeByWidth.height
                            )
                    }
                },
                roundingMode = DsStub.RoundingMode.Xe,
                style = DsStub.Style.Rodi,
                hasShimmer = true,
                isAnimated = true
            )
        } else {
            // A missing title or text becomes an empty string, while imageUrl is passed through as
            // is. seen reflects the state's isRead flag.
            DsKitNotification(
                style = DsNotification.Style.Linrin,
                size = size,
                type = posterType,
                title = notificationState.title.orEmpty(),
                extraText = notificationState.text.orEmpty(),
                seen = notificationState.isRead,
                image = notificationState.imageUrl,
                isHighlighted = true,
                testTag = "NotificationItem",
                modifier = modifier
                    .fillMaxWidth(),
                buttonTitle = if (notificationState.button?.show_button == true) {
                    // The caption is used as the button title only when show_button is exactly
                    // true. A null button, or a flag that is null or false, gives no button title.
                    notificationState.button?.caption
                } else {
                    null
                },
                caption = when {
                    // The branches test bottomBlock's type in order. A null bottomBlock makes
                    // every test false, so no caption element is built.
                    notificationState.bottomBlock?.type == CaptionBlockTypeEnum.BADGE -> {
                        // Badge text, icon and style come from the nested badge, and the block's
                        // own caption is passed beside it. The style is the DsTextBadge.Style
                        // constant whose name equals the color string.
                        CaptionBlockElement.Badge(
                            TextBadgeData(
                                text = notificationState.bottomBlock?.badge?.title,
                                icon = notificationState.bottomBlock?.badge?.picture,
                                style = DsTextBadge.Style.valueOf(notificationState.bottomBlock?.badge?.color.orEmpty())
                            ),
                            notificationState.bottomBlock?.caption
                        )
                    }

                    // Poster and avatar captions both carry the block's url and caption and differ
                    // only in the element type built.
                    notificationState.bottomBlock?.type == CaptionBlockTypeEnum.POSTER -> {
                        CaptionBlockElement.Poster(
                            notificationState.bottomBlock?.url,
                            notificationState.bottomBlock?.caption
                        )
                    }

                    notificationState.bottomBlock?.type == CaptionBlockTypeEnum.AVATAR -> {
                        CaptionBlockElement.Avatar(
                            notificationState.bottomBlock?.url,
                            notificationState.bottomBlock?.caption
                        )
                    }

                    else -> null
                },
                textBadgeData = notificationState.badge?.let { badge ->
                    TextBadgeData(
                        text = badge.title,
                        icon = badge.picture,
                        style = DsTextBadge.Style.valueOf(badge.color.orEmpty())
                    )
                },
                screenWidth = screenWidth,
                focusRequester = rememberFocusRequesterLambda(),
                onClick = {
                    onItemWatched.invoke(
                        notificationState.apply {
                            // apply changes the state object itself and returns it. The callback
                            // therefore receives the same instance with index set to this item's
                            // zero-based position in its own section.
                            this.index = index
                        }
                    )
                },
            )
        }
    }

    /**
     * A tap on a story, a system plank or a notification is sent to the presenter as that
     * section's click event, with the item's position in its section.
     */
    private fun LazyStaggeredGridScope.notificationsGridContent(
        systemNotifications: Array<NotificationState>,
        storyNotifications: Array<NotificationState>,
        notifications: Array<NotificationState>,
        shouldShowShimmer: Boolean,
        startEndPadding: Dp,
        storySpacing: Dp,
    ) {
        // stories are shown as one horizontal row across the whole grid width; its key is the one
        // the visible-keys trackers leave out
        item(key = "stories", span = StaggeredGridItemSpan.FullLine) {
            // The horizontal padding sits inside the row's scrolling content, so the first and
            // last stories are inset while scrolled covers can pass under the screen edge.
            LazyRow(
                contentPadding = PaddingValues(horizontal = startEndPadding),
                horizontalArrangement = Arrangement.spacedBy(storySpacing),
            ) {
                // Stories have no key, so the row tracks them by position. The click handler is
                // built with only the index; the state that NotificationStoryItem passes back is
                // not used.
                itemsIndexed(storyNotifications) { index, notificationState ->
                    NotificationStoryItem(
                        notificationState = notificationState,
                        index = index,
                        shouldShowShimmer = shouldShowShimmer,
                        onItemWatched = { NotificationsGridStoryClick(this@NotificationsComposeScreen).invoke(index) }
                    )
                }
            }
        }
        if (systemNotifications.isNotEmpty()) {
            // System and regular items are keyed by recomposeKey. Keys must be unique across the
            // whole grid, including the "stories" key. The click event carries both the index
            // within the system section and that key.
            itemsIndexed(systemNotifications, key = { _, item -> item.recomposeKey }) { index, notificationState ->
                NotificationSystemItem(
                    notificationState = notificationState,
                    index = index,
                    shouldShowShimmer = shouldShowShimmer,
                    onItemWatched = {
                        fireEvent(NotificationsScreenEvents.SystemClickEvent(index, it.recomposeKey))
                    }
                )
            }
        }
        // Each click builds a handler object from the screen and the clicked state, then invokes
        // it with the index. The index counts from zero within this section, not across the grid.
        itemsIndexed(notifications, key = { _, item -> item.recomposeKey }) { index, notificationState ->
            NotificationItem(
                notificationState = notificationState,
                index = index,
                shouldShowShimmer = shouldShowShimmer,
                onItemWatched = { NotificationsItemClickHandler(this@NotificationsComposeScreen, it).invoke(index) },
            )
        }
    }

    /**
     * Draws one story cover, or a stub of the same width and height while loading. The wide
     * cut-off is a fixed 600 dp compared directly with screenWidth: 599 dp picks the narrow cover
     * and 600 dp the wide one.
     */
    @Composable
    internal fun NotificationStoryItem(
        notificationState: NotificationState,
        index: Int,
        shouldShowShimmer: Boolean,
        onItemWatched: (NotificationState) -> Unit,
        modifier: Modifier = Modifier,
        screenWidth: Dp = screenWidthDp(),
    ) {
        val supportLargeDisplay = screenWidth >= 600.dp
        val size = if (supportLargeDisplay) DsStoryCover.wide else DsStoryCover.narrow
        if (shouldShowShimmer) {
            DsKitStub(
                testTag = "",
                modifier = modifier.size(
                    width = size.width,
                    height = size.height
                ),
                roundingMode = DsStub.RoundingMode.Person,
                hasShimmer = true,
                isAnimated = true
            )
        } else {
            // isClickable feeds isEnabled, isRead marks the cover as seen, and a missing image URL
            // becomes an empty string.
            DsKitStoryCover(
                imageUrl = notificationState.imageUrl.orEmpty(),
                isSeen = notificationState.isRead,
                isEnabled = notificationState.isClickable,
                testTag = formatTestTag(postfix = Notifications.StoryCover),
                modifier = Modifier,
                onClick = {
                    onItemWatched.invoke(
                        notificationState.apply {
                            // As with the other items, the index is written into the state before
                            // it is handed to onItemWatched.
                            this.index = index
                        }
                    )
                },
            )
        }
    }

    /**
     * Draws one system notification as a plank, with the title on top and the text as sidenote, or
     * a stub of the plank's height while loading.
     */
    @Composable
    internal fun NotificationSystemItem(
        notificationState: NotificationState,
        index: Int,
        shouldShowShimmer: Boolean,
        onItemWatched: (NotificationState) -> Unit,
        modifier: Modifier = Modifier,
        screenWidth: Dp = screenWidthDp(),
    ) {
        // Taken from the Frank plank size, so the stub keeps the same height as the plank that
        // replaces it.
        val height = DsPlank.Size.Frank.height
        if (shouldShowShimmer) {
            DsKitStub(
                testTag = "",
                modifier = modifier
                    .fillMaxWidth()
                    .height(height),
                roundingMode = DsStub.RoundingMode.Xe,
                hasShimmer = true,
                isAnimated = true
            )
        } else {
            // The index is appended to the tag before formatTestTag runs; the first plank, for
            // example, gets systemNotificationPlank_0. The icon is looked up by name and shown
            // only when that name is non-empty.
            DsKitPlank(
                avatarScreenWidth = screenWidth,
                size = DsPlank.Size.Frank,
                text = notificationState.title.orEmpty(),
                style = DsPlank.Style.Sultan,
                testTag = formatTestTag("${Notifications.SystemPlank}_$index"),
                modifier = modifier
                    .fillMaxWidth(),
                sidenote = notificationState.text.orEmpty(),
                textVariation = TextVariation.TitleOnTop,
                icon = SoleaItem.itemOf(notificationState.icon.orEmpty()),
                showIcon = !notificationState.icon.isNullOrEmpty(),
                sidenoteStyle = DsPlank.SidenoteStyle.Kivi,
                onClick = {
                    onItemWatched.invoke(
                        notificationState.apply {
                            this.index = index
                        }
                    )
                },
            )
        }
    }
}

/**
 * Test tag strings shared by the grid and item composables in this file; the object is private, so
 * these tags are not reachable from outside it.
 */
private object Notifications {

    const val NotificationsCompose = "NotificationsCompose"
    /**
     * Used as a prefix: each plank's tag adds an underscore and the plank's index within the
     * system section.
     */
    const val SystemPlank = "systemNotificationPlank"
    const val StoryCover = "notificationStoryCover"
}
