/*
 * Draws a subscriptions management screen in Jetpack Compose. ScreenContent collects three typed
 * state flows, each with a default-built initial value, and passes them to Screen. Screen places a
 * navbar around a lazy grid that holds a header row per category, that category's subscription
 * cards and one closing row of links. The width breakpoints in Constants choose the margins,
 * column count, typography and card size. Each card's posters come from a separate posters state,
 * matched on category and subscription index, and clicks leave the screen as events passed to
 * fireEvent.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import ru.valvonex.client.R

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import javax.inject.Inject
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.events.SubscriptionsManagementSubscriptionClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsSubscriptionBadge
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.models.screen.state.SubscriptionsManagementCategoryState
import ru.valvonex.models.screen.state.SubscriptionsManagementPostersState
import ru.valvonex.models.screen.state.SubscriptionsManagementState
import ru.valvonex.models.screen.state.SubscriptionsManagementSubscriptionState
import ru.valvonex.models.screen.state.TurkDiziState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitLink
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitSubscriptionCard
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.compose.ds.subscriptioncard.IndexedPosterUrl
import ru.valvonex.uikit.compose.ds.subscriptioncard.SubscriptionBadgeData
import ru.valvonex.uikit.compose.ds.subscriptioncard.SubscriptionStatus

/**
 * The presenter class goes to the base constructor. The screen keeps no state of its own and draws
 * only from the flows collected in ScreenContent.
 */
class SubscriptionsManagementScreen @Inject constructor() : BaseComposeScreen(
    SubscriptionsManagementScreenPresenter::class.java
) {

    /**
     * Puts a category's title above its description, and each part is skipped when it is null. A
     * category with neither part renders an empty column.
     */
    @Composable
    internal fun CategoryRow(
        width: Dp,
        state: SubscriptionsManagementCategoryState,
        titleTypo: DsTypo,
        descriptionTypo: DsTypo,
        modifier: Modifier = Modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {

            state.title?.let {
                DsKitTextView(
                    typo = titleTypo,
                    color = DsColor.sofia.color,
                    testTag = formatTestTag("CategoryRowTitle"),
                    text = it
                )
            }

            state.description?.let {
                DsKitTextView(
                    typo = descriptionTypo,
                    color = DsColor.tbilisi.color,
                    testTag = formatTestTag("CategoryRowDescription"),
                    modifier = Modifier.padding(
                        top = if (width < SCREEN_WIDTH_600_DP) 8.dp else 12.dp
                    ),
                    text = it
                )
            }
        }
    }

    /**
     * Below 600 dp the two links stack in a column, and from 600 dp they share a row. The gap
     * before the certificate link is set only by loginVisible, so with login hidden it sits flush
     * at the start. At 700 dp with login shown, it starts 24 dp after the login link.
     */
    @Composable
    internal fun LinksRow(width: Dp, loginVisible: Boolean, certHidden: Boolean, modifier: Modifier = Modifier) {
        if (width < SCREEN_WIDTH_600_DP) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = modifier
            ) {
                LoginLink(loginVisible, Modifier)
                CertLink(certHidden, Modifier.padding(top = if (loginVisible) 16.dp else 0.dp))
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = modifier
            ) {
                LoginLink(loginVisible, Modifier)
                CertLink(certHidden, Modifier.padding(start = if (loginVisible) 24.dp else 0.dp))
            }
        }
    }

    /**
     * categoryIndex and subscriptionIndex locate the card in the state's categories; a click
     * reports them in SubscriptionsManagementSubscriptionClickEvent.
     */
    @Composable
    internal fun SubscriptionCard(
        width: Dp,
        state: SubscriptionsManagementSubscriptionState,
        categoryIndex: Int,
        subscriptionIndex: Int,
        posters: ImmutableArray<IndexedPosterUrl>?,
        modifier: Modifier = Modifier
    ) {
        // Null badge lists, null tags and a null title become empty arrays or an empty string, so
        // the card never gets a null collection. Every tag becomes a text badge with the same
        // fixed Rolin style and Nokro size.
        DsKitSubscriptionCard(
            // Without loaded posters an empty array is passed
            postersUrls = posters ?: ImmutableArray(emptyArray<IndexedPosterUrl>()),
            title = state.title ?: "",
            subscriptionBadges = state.subscriptionBadges?.let { badges ->
                ImmutableArray(
                    badges.mapNotNull {
                        // A badge whose style or brand comes back null here yields null, and
                        // mapNotNull drops it. A badge is shown only when both parts resolve.
                        val style = DsSubscriptionBadge.Style.valueOf(it.style)
                        val brand = DsSubscriptionBadge.Brand.valueOf(it.brand)
                        if (style != null && brand != null) {
                            SubscriptionBadgeData(style, brand)
                        } else {
                            null
                        }
                    }.toTypedArray()
                )
            } ?: ImmutableArray(emptyArray<SubscriptionBadgeData>()),
            textBadges = state.tags?.let { tags ->
                ImmutableArray(
                    tags.map { s: String ->
                        TextBadgeData(
                            s,
                            style = DsTextBadge.Style.Rolin,
                            size = DsTextBadge.Size.Nokro
                        )
                    }.toTypedArray()
                )
            } ?: ImmutableArray(emptyArray<TextBadgeData>()),
            description = when {
                // The description goes into exactly one slot. It uses description when the
                // subscription is available and the footnote when it is not.
                state.isAvailable -> state.description.orEmpty()
                else -> ""
            },
            footnote = when {
                // An available card has no footnote. An unavailable one shows its description
                // here, and that may itself be null.
                state.isAvailable -> null
                else -> state.description
            },
            buttonTitle = state.ctaCaption,
            subscriptionStatus = state.status?.let {
                // A status is built only when state.status text is non-null, and that text becomes
                // its title. Inactive maps to EXPIRED even when hasWarning is set. Active with a
                // warning maps to EXPIRING, and active without one maps to ACTIVE.
                SubscriptionStatus(
                    status = when {
                        state.isActiveSubscription.not() -> SubscriptionStatus.Status.EXPIRED
                        state.hasWarning -> SubscriptionStatus.Status.EXPIRING
                        else -> SubscriptionStatus.Status.ACTIVE
                    },
                    title = it
                )
            },
            buttonStyle = when {
                // Kioshi applies only when both flags line up: isIviSubscription is true and the
                // subscription is inactive. Every other combination gets Iekichi.
                state.isIviSubscription && state.isActiveSubscription.not() -> DsButton.Style.Kioshi
                else -> DsButton.Style.Iekichi
            },
            sizeIn = when {
                // The comparison is strict, so 600 dp itself already gets the Yutina size.
                width < SCREEN_WIDTH_600_DP -> DsSubscriptionCard.Size.Sabefera.Narrow
                else -> DsSubscriptionCard.Size.Yutina.Narrow
            },
            availabilityIn = when {
                // The same isAvailable flag also decides, above, whether the description goes into
                // the description slot or the footnote.
                state.isAvailable -> DsSubscriptionCard.Availability.Available
                else -> DsSubscriptionCard.Availability.Unavailable
            },
            onClick = {
                fireEvent(SubscriptionsManagementSubscriptionClickEvent().apply {
                    // These values are read from the state captured when the card was composed. A
                    // click reports the card as it was last drawn.
                    isActiveSubscription = state.isActiveSubscription
                    isAvailable = state.isAvailable
                    uiTitle = state.title
                    this.categoryIndex = categoryIndex
                    this.subscriptionIndex = subscriptionIndex
                })
            },
            testTag = "",
            modifier = modifier,
        )
    }

    /**
     * Returns before drawing anything when hidden, so the padding modifier the caller built is
     * dropped as well. When shown, it fires ActivateCertificateClickEvent.
     */
    @Composable
    fun CertLink(hidden: Boolean, modifier: Modifier = Modifier) {
        if (hidden) return
        DsKitLink(
            size = DsLink.Size.Ibol,
            typo = DsTypo.amphiris,
            textColor = DsColor.sofia.color,
            style = DsLink.Style.Chaf,
            enabled = true,
            testTag = formatTestTag("activateCertificateLink"),
            text = stringResource(
                R.string.subscriptionscreen_activate_certificate
            ),
            onClick = { fireEvent(ActivateCertificateClickEvent()) },
            modifier = modifier
        )
    }

    /**
     * Takes the opposite flag sense from CertLink and draws only when visible is true. It shares
     * CertLink's size, typography, color and style, and fires LoginClickEvent.
     */
    @Composable
    fun LoginLink(visible: Boolean, modifier: Modifier = Modifier) {
        if (visible) {
            DsKitLink(
                size = DsLink.Size.Ibol,
                typo = DsTypo.amphiris,
                textColor = DsColor.sofia.color,
                style = DsLink.Style.Chaf,
                enabled = true,
                testTag = formatTestTag("LoginLink"),
                text = stringResource(
                    R.string.subscriptionscreen_login
                ),
                onClick = { fireEvent(LoginClickEvent()) },
                modifier = modifier
            )
        }
    }

    /**
     * Works out every size from the current screen width first, then builds the navbar. The state
     * values are read inside the navbar content lambda, where the grid is laid out.
     */
    @Composable
    fun Screen(
        state: State<SubscriptionsManagementState>,
        postersState: State<SubscriptionsManagementPostersState>,
        turkState: State<TurkDiziState>
    ) {
        val context: Context = LocalContext.current
        val gridType = UiKitGridType.EVEN.value
        val density = LocalDensity.current
        val screenWidth = screenWidthDp()
        // Keyed on density and width, so it is worked out again only when either one changes. From
        // 880 dp up to but not including 1160 dp, the margin is the GridHelper start position for
        // column argument 2. Any other width uses GridHelper's start/end column margin. Both are
        // pixel values turned into dp through density, and the same value pads both sides.
        val startMargin = remember(density, screenWidth) {
            with(density) {
                if (screenWidth >= SCREEN_WIDTH_880_DP && screenWidth < SCREEN_WIDTH_1160_DP) {
                    GridHelper.getColumnStartPosition(context, gridType, 2).toDp()
                } else {
                    GridHelper.getStartEndColumnMargin(gridType, context).toDp()
                }
            }
        }

        // The grid has two columns from 1160 dp and one column below that.
        val atomsGridColumnsNumber = when {
            screenWidth >= SCREEN_WIDTH_1160_DP -> 2
            else -> 1
        }
        // This always equals the column count above, so every item spanning it takes a full row.
        // At 1200 dp each category header fills a row and its cards sit two per row beneath it.
        val atomsGridPosterColumnsNumber = when {
            screenWidth >= SCREEN_WIDTH_1160_DP -> 2
            else -> 1
        }

        // Remembered here, outside the navbar content, so the scroll position lasts across
        // recompositions when new state arrives.
        val postersGridState: LazyGridState = rememberLazyGridState()

        // Typography for category titles, and the one below is for category descriptions. Both
        // switch at the 600 dp breakpoint.
        val nameType = when {
            screenWidth < SCREEN_WIDTH_600_DP -> DsTypo.crephusa
            else -> DsTypo.thebe
        }

        val currentText = when {
            screenWidth < SCREEN_WIDTH_600_DP -> DsTypo.heliria
            else -> DsTypo.metioche
        }

        // Resolved once and used for both the navbar info block and the large header.
        val title = stringResource(R.string.subscriptionscreen_title)

        DsKitNavbar(
            controlBlockData = ControlBlockData(
                style = DsNavbarControlBlock.Style.Bigral,
                composition = DsNavbarControlBlock.Composition.Frostnova,
                hasBackButton = true,
                backButtonSettings = NavBarControlBlockButtonSettings(
                    onClick = ToolBarBackClick(this@SubscriptionsManagementScreen)
                ),
                infoBlock = NavbarHeaderBlock(
                    title = title
                )
            ),
            testTag = LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            // Заголовок
            navbarContent = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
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
                )
            ),
            content = { values ->
                val currentState = state.value
                val currentPosters = postersState.value

                LazyVerticalGrid(
                    columns = GridCells.Fixed(atomsGridColumnsNumber),
                    state = postersGridState,
                    // The list starts under the navbar, whose height the navbar hands in values.
                    contentPadding = PaddingValues(start = startMargin, top = values.calculateTopPadding(), end = startMargin),
                ) {
                    // Null categories add no rows, and the grid then holds only the links row.
                    // Each category adds one spanning header and then its cards, so the grid order
                    // follows the state order.
                    currentState.categories?.forEachIndexed { categoryIndex, category ->
                        item(span = { GridItemSpan(atomsGridPosterColumnsNumber) }) {
                            CategoryRow(screenWidth, category, nameType, currentText)
                        }
                        // A category with null subscriptions still shows its header, with no cards
                        // under it.
                        val subscriptions = category.subscriptions.orEmpty()
                        // Each card takes the poster entry of its own category and subscription
                        // index. Without a matching entry SubscriptionCard gets null and falls
                        // back to its placeholder rule.
                        itemsIndexed(subscriptions) { index, subscription ->
                            SubscriptionCard(
                                screenWidth,
                                subscription,
                                categoryIndex,
                                index,
                                currentPosters.postersBySubscriptions?.firstOrNull {
                                    // When several poster entries share both indices, only the
                                    // first one is used. The matched URLs are wrapped with their
                                    // position in that list, so the first URL gets 0.
                                    it.categoryIndex == categoryIndex && it.subscriptionIndex == index
                                }?.posters?.mapIndexed { i, url -> IndexedPosterUrl(url, i) }
                                    ?.toTypedArray()?.let { ImmutableArray(it) }
                            )
                        }
                    }
                    // The links row always comes last, even with no categories. The certificate
                    // link is hidden exactly when showActivateCertificateLink is false.
                    item(span = { GridItemSpan(atomsGridPosterColumnsNumber) }) {
                        LinksRow(
                            screenWidth,
                            currentState.showSignInLink,
                            !currentState.showActivateCertificateLink
                        )
                    }
                }
            }
        )
    }

    /**
     * Each flow is filtered by type and starts from a default-constructed state. Screen therefore
     * draws at once with default values and recomposes as each flow emits.
     */
    @Composable
    override fun ScreenContent(screenFlowProvider: BaseComposeScreen.FlowProvider) {
        Screen(
            state = screenFlowProvider.ofType(SubscriptionsManagementState::class.java)
                .collectAsState(initial = SubscriptionsManagementState()),
            postersState = screenFlowProvider.ofType(SubscriptionsManagementPostersState::class.java)
                .collectAsState(initial = SubscriptionsManagementPostersState()),
            turkState = screenFlowProvider.ofType(TurkDiziState::class.java)
                .collectAsState(initial = TurkDiziState())
        )
    }

    /**
     * The dp breakpoints are compared directly against screenWidthDp() in Screen and the row and
     * card composables.
     */
    companion object Constants {
        val FILTER_KEYS: Array<String> = arrayOf(
            "header",
            "links",
        )
        val SCREEN_WIDTH_880_DP = 880.dp
        val SCREEN_WIDTH_1160_DP = 1160.dp
        val SCREEN_WIDTH_600_DP = 600.dp
    }
}
