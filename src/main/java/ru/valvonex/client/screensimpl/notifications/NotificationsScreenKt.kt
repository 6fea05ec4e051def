/*
 * Renders notifications as a grid inside one LazyColumn: a header item, rows of notification cards
 * (or shimmer stubs while loading), a spacer, and a back-to-top button when there are more than
 * four notifications. NotificationsGrid measures its own pixel width and derives each card's width
 * from that width, the column count, the side padding and a 16dp gap. Focus runs through a
 * DpadFocusController: each card gets the requester for its row and column, and the back-to-top
 * button sends focus to the first item. The grid also writes isBackToTopButtonShown so the caller
 * knows whether that button is present.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsNotification
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.DsKitNotification
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView

/**
 * Keys for the LazyColumn items that are not notifications; NotificationsGrid reads them by index,
 * with 0 for the header, 1 for the spacer and 2 for the back-to-top button.
 */
val ITEMS_FILTER = arrayOf("header", "spacer", "back_to_top_button")

/**
 * The caller's modifier reaches only the inner title column, not the outer centring box. The
 * empty-state text is emitted as a second sibling after that box, not inside the title column.
 */
@Composable
internal fun Header(
    paddingStartEnd: Dp,
    isEmptyTextVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = modifier.fillMaxWidth()
                .padding(start = paddingStartEnd, top = dimenResource(R.dimen.spacing_large).dp, end = paddingStartEnd)
        ) {
            DsKitTextView(
                color = DsColor.sofia.color,
                modifier = Modifier.padding(bottom = dimenResource(2131165867).dp),
                text = stringResource(R.string.notifications_title),
                textStyle = DsTypo.menippe,
                testTag = "Notifications-Title",
            )
        }
    }
    if (isEmptyTextVisible) {
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(top = dimenResource(2131165867).dp),
            contentAlignment = Alignment.Center,
        ) {
            DsKitTextView(
                color = DsColor.axum.color,
                modifier = Modifier,
                text = stringResource(R.string.string_7f14092e),
                textStyle = DsTypo.metioche,
                testTag = "",
            )
        }
    }
}

/**
 * The focusRequester lambda is held in a remember with no key, so the first lambda passed in stays
 * in use and later ones are ignored. A click moves focus to the first item, then asks the
 * controller to restore focus with a delay of 400.
 */
@Composable
private fun BackToTopButton(
    dpad: DpadFocusController,
    paddingStartEnd: Dp,
    modifier: Modifier = Modifier,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
) {
    Box(
        modifier = modifier.padding(start = paddingStartEnd, end = paddingStartEnd)
            .fillMaxWidth(),
    ) {
        val text = stringResource(R.string.notification_back_to_the_top)
        DsKitButton(
            style = DsButton.Style.Makoto,
            text = remember(text) { AnnotatedString(text) },
            size = DsButton.Size.Shinnok,
            textAlign = DsButton.TextAlign.Center,
            focusRequester = remember { focusRequester },
            onClick = {
                dpad.moveFocusToFirstItem()
                dpad.restoreFocusAfterDelay(400)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 80.dp),
            testTag = "NotificationsScreenBackToTopButton",
            isLoading = false,
        )
    }
}

/**
 * Picks the content for one grid cell. A shimmer stub appears only while loading and only when the
 * item has no image URL; an item that has an image gets a real card even during loading.
 */
@Composable
private fun RowItem(
    notificationItems: ImmutableArray<NotificationState>,
    position: Int,
    itemWidthDp: Dp,
    screenWidth: Dp,
    areNotificationsLoading: Boolean,
    onClick: (Int) -> Unit,
    focusRequesterProvider: (Int) -> () -> DpadFocusRequester,
) {
    // The Bubba size for the screen width (narrow below 600dp, wide from it).
    val notificationSize = DsNotification.Size.Bubba.Narrow.byWidth(screenWidth)
    // The position indexes the array directly, so it must lie within notificationItems.
    val state = notificationItems.array[position]
    val imageUrl = state.imageUrl
    if (areNotificationsLoading && imageUrl.isNullOrEmpty()) {
        val stubModifier = Modifier.width(itemWidthDp)
        DsKitStub(
            testTag = "",
            modifier = if (notificationSize.heightMin == 0.dp) {
                stubModifier.height(notificationSize.height)
            } else {
                stubModifier.heightIn(min = notificationSize.heightMin)
            },
            roundingMode = DsStub.RoundingMode.Vila,
            hasShimmer = true,
        )
    } else {
        NotificationItem(
            item = state,
            sizeIn = notificationSize,
            imageUrl = imageUrl,
            modifier = Modifier.width(itemWidthDp),
            screenWidth = screenWidth,
            focusRequester = focusRequesterProvider(position),
            onClick = {
                onClick(position)
            }
        )
    }
}

/**
 * Сетка нотификаций с заголовком и кнопкой возврата наверх
 */
@Composable
internal fun NotificationsGrid(
    columnsCount: Int,
    notificationItems: ImmutableArray<NotificationState>,
    areNotificationsLoading: Boolean,
    paddingStartEnd: Dp,
    dpad: DpadFocusController,
    backToTopButtonFocus: () -> DpadFocusRequester,
    isBackToTopButtonShown: MutableState<Boolean>,
    header: @Composable (() -> Unit),
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    onClick: (Int) -> Unit = {},
) {
    // Starts as the screen width in pixels until layout reports the real width. For example, 960dp
    // at density 2.0 gives 1920 px.
    val spacingDp = 16
    val density = LocalDensity.current
    val gridWidth = remember {
        mutableIntStateOf((density.density * screenWidth.value).roundToInt())
    }
    // Recreated when columnsCount or paddingStartEnd changes. Changes to gridWidth make it
    // recompute.
    val itemWidthDp = remember(columnsCount, paddingStartEnd) {
        derivedStateOf {
            // Worked example: a width of 1920 px at density 2 with 3 columns and 48dp padding
            // gives 640 px, which is 320dp. Subtract 96/3 = 32dp, then the integer (2*16)/3 =
            // 10dp, to get 278dp. The integer divisions drop remainders.
            val newItemWidth = with(density) { (gridWidth.intValue / columnsCount).toDp() }
            newItemWidth - (paddingStartEnd.times(2) / columnsCount) - ((columnsCount - 1) * spacingDp / columnsCount).dp
        }
    }
    // When the item count or the first title changes, everything inside this key is rebuilt,
    // including fallbackListState. gridWidth and itemWidthDp sit outside the key and survive.
    key(notificationItems.size, notificationItems.array.firstOrNull()?.title) {
        val verticalArrangement = Arrangement.spacedBy(spacingDp.dp)
        // Used only when the controller supplies no lazyStateY of its own.
        val fallbackListState = remember { LazyListState() }
        LazyColumn(
            modifier = modifier
                .semantics { testTag = "Notifications-Grid" }
                .dpad(
                    controller = dpad,
                )
                .onGloballyPositioned {
                    // Stores the measured width in pixels. Each change makes itemWidthDp recompute
                    // on its next read.
                    gridWidth.intValue = it.size.width
                }
                .fillMaxSize(),
            verticalArrangement = verticalArrangement,
            state = dpad.lazyStateY ?: fallbackListState,
        ) {

            item(ITEMS_FILTER[0]) {
                header()
            }

            // Each item's key is its title followed by the digits of its uniqueId. The focus
            // provider maps a flat index to its row and column: with 3 columns, index 7 gives row
            // 2 and column 1.
            gridItems(
                spacingDp.dp,
                paddingStartEnd,
                columnsCount,
                notificationItems,
                { it.title + it.uniqueId.toLong() },
            ) { position, _, _, _ ->
                RowItem(
                    notificationItems = notificationItems,
                    position = position,
                    itemWidthDp = itemWidthDp.value,
                    screenWidth = screenWidth,
                    areNotificationsLoading = areNotificationsLoading,
                    onClick = onClick,
                    // focus requester of the item at (row, column) of the grid
                    focusRequesterProvider = { index ->
                        dpad.focusRequester(index / columnsCount, index % columnsCount)
                    }
                )
            }

            // Adds a gap of one more spacing unit after the last row.
            item(ITEMS_FILTER[1]) {
                Spacer(modifier = Modifier.height(spacingDp.dp))
            }

            // Five or more notifications add the button and set the flag to true; four or fewer
            // leave the button out and set it to false. The flag is written each time this list
            // content is built.
            if (notificationItems.size > 4) {
                isBackToTopButtonShown.value = true
                item(ITEMS_FILTER[2]) {
                    BackToTopButton(
                        dpad = dpad,
                        paddingStartEnd = paddingStartEnd,
                        focusRequester = backToTopButtonFocus,
                    )
                }
            } else {
                isBackToTopButtonShown.value = false
            }
        }
    }
}

/**
 * Maps one NotificationState onto a DsKitNotification card. A missing text becomes an empty extra
 * line, isRead marks the card as seen, and the test tag comes from the current screen's format
 * applied to "Item". The two positional false values fill the parameters that follow modifier.
 */
@Composable
fun NotificationItem(
    item: NotificationState,
    sizeIn: DsNotification.Size.BaseSize,
    imageUrl: String?,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // The button's caption, only when the button is to be shown (as the compose screen reads
    // it); a null caption yields null button text.
    val buttonCaption = item.button?.takeIf { it.show_button == true }?.caption
    // The AnnotatedString is rebuilt only when the caption changes, so recompositions with the
    // same caption reuse the same object.
    val buttonText = remember(buttonCaption) {
        buttonCaption?.let { AnnotatedString(it) }
    }
    DsKitNotification(
        styleIn = DsNotification.Style.Marwine,
        sizeIn = sizeIn,
        posterTypeIn = DsPoster.Type.Sigeric,
        title = item.title,
        extra = item.text ?: "",
        caption = buttonText,
        isSeen = item.isRead,
        imageUrl = imageUrl,
        testTag = LocalScreen.current.format("Item"),
        modifier = modifier,
        false,
        false,
        screenWidth = screenWidth,
        focusRequester = focusRequester,
        onClick = onClick,
    )
}
