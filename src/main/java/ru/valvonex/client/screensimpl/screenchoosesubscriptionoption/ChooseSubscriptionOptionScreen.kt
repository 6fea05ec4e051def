/*
 * Renders a subscription option chooser in Compose from a ChooseSubscriptionOptionState collected
 * from the flow provider. It shows an optional warning banner, an optional title and upsale
 * description, and then a row of package tiles, one for each subscription option. Widths come from
 * GridHelperV2 for the STB_EVEN_GRID_ALT grid type. Each tile gets a DpadFocusRequester kept in a
 * remembered list, and a LaunchedEffect keyed on that list's size moves focus to the first tile
 * once tiles exist. Clicking a tile fires a ChooseSubscriptionOptionPackageTileClickEvent that
 * carries the tile's purchase option.
 */
package ru.valvonex.client.screensimpl.screenchoosesubscriptionoption

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import javax.inject.Inject
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.interactor.PurchaseOptionStateFactory
import ru.valvonex.client.screensimpl.screenchoosesubscriptionoption.event.ChooseSubscriptionOptionPackageTileClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsPackageTile
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.payment.ChooseSubscriptionOptionState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.GridHelperV2
import ru.valvonex.uikit.compose.GridTypeV2
import ru.valvonex.uikit.compose.rememberFocusRequester
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitPackageTile
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The screen class itself holds no fields; its presenter type is handed to BaseComposeScreen, and
 * all UI state arrives through the flow provider.
 */
class ChooseSubscriptionOptionScreen @Inject constructor() :
    BaseComposeScreen(
        presenterClass = ChooseSubscriptionOptionScreenPresenter::class.java,
    ) {

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // The first composition uses a default-constructed state until the flow emits a
        // ChooseSubscriptionOptionState, so each section must tolerate its initial field values.
        val state = flowProvider.ofType(ChooseSubscriptionOptionState::class.java).collectAsState(
            initial = ChooseSubscriptionOptionState(),
        )
        Screen(state = state)
    }

    @Composable
    fun Screen(state: State<ChooseSubscriptionOptionState>) {
        val context = LocalContext.current
        val gridType = GridTypeV2.STB_EVEN_GRID_ALT
        // The side offset is applied as horizontal padding on both edges of the column, so tiles
        // and text line up with the grid's outer margins.
        val outerPadding = GridHelperV2.getSideOffset(context, gridType).dp

        // Title and description are capped at the width of 7 grid items, while each tile spans 2
        // items.
        val contentWidth = GridHelperV2.getItemWidth(context, gridType, 7).dp
        val tileWidth = GridHelperV2.getItemWidth(context, gridType, 2).dp

        // This is a plain MutableList, not snapshot state, so adding requesters does not itself
        // trigger recomposition. The list survives recompositions, so requesters are created once
        // for each tile position and then reused.
        val focusRequesters = remember { mutableListOf<DpadFocusRequester>() }

        Column(
            modifier = Modifier
                .then(other = Modifier.fillMaxSize())
                .padding(horizontal = outerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The code reads the warning again through state.value, so the compiler cannot
            // smart-cast it, and orEmpty below supplies the non-null String the text view needs.
            if (state.value.warning != null) {
                Spacer(modifier = Modifier.height(height = 32.dp))
                Row(
                    modifier = Modifier
                        .then(other = Modifier.fillMaxWidth())
                        .background(
                            color = DsColor.varna.color,
                            shape = RoundedCornerShape(size = 16.dp),
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The icon is decorative, so its null content description keeps accessibility
                    // services from announcing it.
                    Image(
                        painter = rememberSoleaPainter(
                            soleaItem = SoleaItem(
                                typedItem = SoleaTypedItem.warning_20,
                                color = SoleaColors.axum,
                            ),
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .then(other = Modifier.padding(start = 16.dp))
                            .then(other = Modifier.size(size = 20.dp))
                            .align(alignment = Alignment.CenterVertically),
                    )
                    DsKitTextView(
                        typo = DsTypo.samilea,
                        color = DsColor.sofia.color,
                        text = state.value.warning.orEmpty(),
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .padding(
                                start = 12.dp,
                                end = 24.dp,
                                top = 16.dp,
                                bottom = 16.dp,
                            ),
                        testTag = formatTestTag("Warning"),
                    )
                }
            }
            if (state.value.title != null) {
                DsKitTextView(
                    typo = DsTypo.nomira,
                    color = DsColor.sofia.color,
                    text = state.value.title.orEmpty(),
                    modifier = Modifier
                        .then(other = Modifier.padding(top = 32.dp))
                        .width(contentWidth),
                    testTag = formatTestTag("Title"),
                )
            }
            if (state.value.upsaleDescription != null) {
                DsKitTextView(
                    typo = DsTypo.heliria,
                    color = DsColor.axum.color,
                    text = state.value.upsaleDescription.orEmpty(),
                    modifier = Modifier
                        .then(other = Modifier.padding(top = 12.dp))
                        .width(contentWidth),
                    testTag = formatTestTag("UpsaleDescription"),
                )
            }
            // If purchaseOptionsState or its subscriptionOptions is null, the whole row is skipped
            // and no requesters are added, so the focus effect below does nothing.
            state.value.purchaseOptionsState?.subscriptionOptions?.let { options ->
                Row(
                    modifier = Modifier
                        .then(other = Modifier.padding(top = 16.dp)),
                    horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Example: on the first composition with 3 options and an empty list, indexes
                    // 0, 1 and 2 each equal the list size at that moment, so three requesters are
                    // created and appended in order. On a later recomposition with the same
                    // options, every index is below 3 and the stored requesters are reused. If the
                    // option count grows, only the new positions get new requesters.
                    options.forEachIndexed { index, option ->
                        val requester = if (index < 0 || index >= focusRequesters.size) {
                            // Focus on first entry goes to the first tile, through the effect
                            // below.
                            rememberFocusRequester()
                                .also { requester ->
                                    focusRequesters.add(requester)
                                }
                        } else {
                            focusRequesters[index]
                        }
                        // Each tile receives the requester at its own index, so requester 0 always
                        // belongs to the leftmost tile.
                        PackageTile(
                            state = option,
                            width = tileWidth,
                            requester = requester,
                        )
                    }
                }
            }
        }

        // The key is the list size read at composition time, so the effect restarts whenever tiles
        // are added. Focus then returns to the first tile after a 100 ms wait, even if another
        // tile had focus.
        LaunchedEffect(key1 = focusRequesters.size) {
            if (focusRequesters.size > 0) {
                delay(100)
                focusRequesters.firstOrNull()?.requestFocus()
            }
        }
    }

    /**
     * Maps one PurchaseOptionState onto a DsKitPackageTile. Every nullable text falls back to an
     * empty string, so missing fields render as blank slots rather than failing.
     */
    @Composable
    fun PackageTile(
        state: PurchaseOptionState,
        width: Dp,
        requester: DpadFocusRequester,
    ) {
        // a monthly price of 8 or more characters is also shown as the long price text
        val isLongMonthlyPrice = (state.monthlyPrice?.length ?: 0) >= 8
        // priceInner is composed by PurchaseOptionStateFactory from priceInfo and the user's
        // price, and the same user price is passed separately as the highlighted part.
        DsKitPackageTile(
            size = DsPackageTile.Size.Timon,
            style = DsPackageTile.Style.Luhum,
            term = state.term.orEmpty(),
            modifier = Modifier
                .width(width)
                .wrapContentHeight(),
            badgePercent = state.badge.orEmpty(),
            badgeCaptionText = state.badgeCaption.orEmpty(),
            priceInner = PurchaseOptionStateFactory.getPriceInfoForCompose(
                state.priceInfo.orEmpty(),
                state.userPriceWithCurrency.orEmpty(),
            ),
            priceInnerHighlight = state.userPriceWithCurrency.orEmpty(),
            priceInfo = state.monthlyPrice.orEmpty(),
            priceText = if (isLongMonthlyPrice) {
                // Example: a monthly price of "299 rub" has 7 characters, so priceText is empty.
                // "2990 rub" has 8, so the same text appears both as priceInfo and priceText. A
                // null price counts as length 0.
                state.monthlyPrice.orEmpty()
            } else {
                ""
            },
            priceInfoNote = state.priceNote.orEmpty(),
            detailInfo = PurchaseOptionStateFactory.getDetailForCompose(state),
            focusRequester = { requester },
            caption = if (state.isCurrent) {
                // Only the option marked current shows its caption; all other tiles get an empty
                // caption.
                state.caption.orEmpty()
            } else {
                ""
            },
            aTestTag = formatTestTag("PackageTile${state.term}"),
            onClick = {
                state.purchaseOption?.let {
                    // An option without a purchaseOption ignores clicks, and no event is fired for
                    // it.
                    fireEvent(ChooseSubscriptionOptionPackageTileClickEvent(it))
                }
            },
        )
    }
}
