/*
 * Shows a horizontal, D-pad-navigable row of upright posters for the currently focused person tab,
 * or a row of stub placeholders when that tab or its items are missing. One item width is derived
 * from GridHelper and shared by posters and stubs. Each poster's badges and status are mapped from
 * string names in CollectionItemState to design-system enums, and clicks and long clicks are sent
 * to the current screen as events carrying the item index. After emitting the posters, the row
 * writes its last index into the D-pad controller's current page and then asks the controller to
 * update, so horizontal navigation knows where the row ends.
 */
package ru.valvonex.client.screensimpl.person.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.event.PosterClickEvent
import ru.valvonex.client.screensimpl.person.event.PersonLongClickEvent
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.dskt.generated.organism.DsPosterUprightBlock
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.PersonTabState
import ru.valvonex.models.screen.state.PersonTabsAndContent
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.DpadFocusController
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.dpad
import ru.valvonex.uikit.compose.ds.DsKitPosterUprightBlock
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.PaymentBadgeData
import ru.valvonex.uikit.compose.ds.PosterType
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType

/**
 * The caller owns the scroll state and the focused tab index, so a change in focusedTabIndex or
 * tabsAndContent switches which tab's items are listed.
 */
@Composable
internal fun PersonsRow(
    dpad: DpadFocusController,
    focusedTabIndex: MutableIntState,
    paddingStartEnd: Dp,
    tabsAndContent: State<PersonTabsAndContent>,
    lazyStateX: LazyListState,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // GridHelper returns a pixel width that is converted to Dp inside the density scope; it is
    // recomputed only when the context, density or screenWidth changes.
    val itemWidth = remember(context, density, screenWidth) {
        val uiKitGridType = UiKitGridType.MODERN_PAGES
        with(density) {
            GridHelper.spanWidth(
                GridHelper.getScreenWidth(context),
                GridHelper.getStartEndColumnMargin(uiKitGridType.value, context),
                4,
                GridHelper.getMarginBetweenColumns(uiKitGridType.value, context),
                1
            ).toDp()
        }
    }
    // The ratio is kept in a float state remembered per screenWidth and is read only by the
    // placeholder stubs.
    val elementAspectRatio =
        remember(screenWidth) { mutableFloatStateOf(DsPoster.Type.HorizontalPosterAlt.aspectRatio) }
    LazyRow(
        reverseLayout = false,
        state = lazyStateX,
        modifier = modifier
            .padding(top = 32.dp, bottom = 72.dp)
            .dpad(dpad)
            .testTag("Persons-LazyRow"),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        contentPadding = PaddingValues(start = paddingStartEnd, end = paddingStartEnd),
    ) {
        // getOrNull turns an out-of-range tab index into null, which sends rendering to the
        // placeholder branch instead of throwing.
        val tabContent: PersonTabState? =
            tabsAndContent.value.tabsContent.getOrNull(focusedTabIndex.intValue)
        val itemList: ImmutableArray<CollectionItemState>? =
            tabContent?.items?.let { ImmutableArray(it) }

        if (tabContent != null && itemList != null) {
            // The focused tab's page has its recorded last indices cleared before the items are
            // emitted; they are rewritten further down.
            val focusedPage = dpad.mPages.getOrNull(focusedTabIndex.intValue)
            focusedPage?.lastIndices?.clear()
            val currentItemCount = itemList.array.size
            items(
                count = currentItemCount,
                key = { index -> "person_${itemList.array[index].id}_$focusedTabIndex" }
            ) { index ->
                val screen = LocalScreen.current
                val item = itemList.array[index]

                val styleString = item.textBadge?.styleName ?: ""
                // Enum valueOf needs the exact constant name and throws IllegalArgumentException
                // for any other string.
                val badgeStyle = DsTextBadge.Style.valueOf(styleString)
                // Subscription style and brand are converted only when present; both must be
                // non-null for the payment badge built below.
                val style2 = item.badgeState?.style?.let { DsSubscriptionBadge.Style.valueOf(it) }
                val brand2 = item.badgeState?.brand?.let { DsSubscriptionBadge.Brand.valueOf(it) }

                // The focus requester comes from the D-pad controller, with the item index as its
                // second coordinate, so focus can move to this poster.
                val focusRequester = dpad.provideFocusRequester(1, index)
                val alt = DsPosterUprightBlock.Type.HorizontalPosterAlt
                // Lowercasing with Locale.ROOT keeps the key lookup independent of the device
                // locale; an unknown or absent status name falls back to Default.
                val status1 = DsPosterUprightBlock.Status.all[item.posterFooter?.statusName?.lowercase(
                    Locale.ROOT
                ) ?: ""] ?: DsPosterUprightBlock.Status.Default
                val width = itemWidth
                val url = item.imageUrl ?: ""
                val ageRating = item.ageRating
                val textBadgeData = TextBadgeData(
                    text = item.textBadge?.text ?: "",
                    style = badgeStyle
                )
                val payBaseData = if (brand2 != null && style2 != null) PaymentBadgeData(
                    style = style2,
                    brand = brand2,
                ) else null
                // Index-based events refer to positions in the focused tab's item list, so the
                // receiver must resolve them against that same tab.
                DsKitPosterUprightBlock(
                    modifier = Modifier.width(width),
                    extrasMode = DsPoster.ExtrasMode.Dosh,
                    type = alt,
                    focusRequesterProvider = { focusRequester },
                    status = status1,
                    source = url,
                    posterType = PosterType.POSTER,
                    isEveryCornerRounded = true,
                    testTag = "Person-Poster_$index",
                    isCompact = false,
                    badgePayment = payBaseData,
                    lastBadge = textBadgeData,
                    tvAgeRatingType = ageRating,
                    onItemClick = {
                        screen.event(PosterClickEvent(index))
                    },
                    onLongItemClick = { viewProperties ->
                        screen.event(PersonLongClickEvent(index, viewProperties))
                    }
                )
            }

            // With five items the last index is 4; an empty item list gives -1.
            val recalculatingLastIndex = currentItemCount - 1

            // The current page's last index points at the final poster of the row
            val activePage = dpad.currentPageTabbed()
            // Slot 0 is created first, because assigning to a missing index of an empty list would
            // throw.
            if (activePage.lastIndices.size <= 0) activePage.lastIndices.add(0)
            activePage.lastIndices[0] = recalculatingLastIndex

            // Called after the last index is written, so the controller sees the new value.
            dpad.updateLastIndexXY()
        } else {
            // Enough placeholders to fill the screen width
            items(
                count = (screenWidth.value / (12.dp.value + itemWidth.value))
                    .toInt() + 1,
            ) {
                // For example, with screenWidth 960.dp and itemWidth 228.dp, the count is 960 /
                // 240, which truncates to 4, plus 1, giving five stubs. The extra stub covers the
                // remainder left by truncation.
                DsKitStub(
                    "",
                    modifier = Modifier.width(width = itemWidth),
                    aspectRatio = elementAspectRatio.floatValue,
                    roundingMode = DsStub.RoundingMode.Vila,
                )
            }
        }
    }
}
