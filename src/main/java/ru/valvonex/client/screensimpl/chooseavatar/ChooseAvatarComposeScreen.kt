/*
 * Renders a screen for picking an avatar: a navbar with a close button and title above a vertical
 * list of blocks, each a titled horizontal row of avatars. ScreenContent collects PagesScreenState
 * from the provider's flow, derives screen-wide layout values and provides them through
 * LocalScreenParameters, so every nested composable reads the same width, wide-screen flag and
 * paddings. Screen turns each BlockState into HorizontalAvatarBlock, which shows placeholders
 * while loading and otherwise passes the items to BlockAvatars. An avatar tap becomes a
 * BlockItemClickEvent carrying the block and item indices, and both the outer list and every row
 * report their visible range through ApplyItemsVisibleChangedLogic.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import ru.valvonex.client.screensimpl.R
import ru.valvonex.pages.event.BlockItemClickEvent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsStub
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.ProfileAvatarItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.ApplyItemsVisibleChangedLogic
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.dimenResource
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.ControlBlockData
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitNavbar
import ru.valvonex.uikit.compose.ds.DsKitStub
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.ds.NavbarContent
import ru.valvonex.uikit.compose.ds.NavbarHeaderBlock
import ru.valvonex.uikit.compose.ds.RowData
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Screen bound to ChooseAvatarPresenter through the class handed to the base constructor; all UI
 * below is built from the PagesScreenState the provider emits.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
class ChooseAvatarComposeScreen : BaseComposeScreen(
    ChooseAvatarPresenter::class.java
) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    override val presenter: ChooseAvatarPresenter
        get() = mPresenter as ChooseAvatarPresenter

    /**
     * Entry composable: it prepares the shared layout values first and only then composes Screen
     * inside them, because Screen and its children read LocalScreenParameters.current and depend
     * on it being provided.
     */
    @Composable
    override fun ScreenContent(provider: BaseComposeScreen.FlowProvider) {
        // PagesScreenState() is the value used until the flow emits, so the first frame sees its
        // blocks, which Screen treats as empty when they are null.
        val screenState = provider.ofType(PagesScreenState::class.java).collectAsState(PagesScreenState())
        val screenWidthDp = screenWidthDp()
        val parameters = ScreenParameters(
            screenWidthDp,
            isWideScreen(screenWidthDp),
            dimenResource(2131165685).dp,
            dimenResource(2131165684).dp,
        )
        // Everything composed inside this block, down to Avatar, reads these parameters from the
        // composition local instead of receiving them as arguments.
        CompositionLocalProvider(LocalScreenParameters provides parameters) {
            Screen(screenState)
        }
    }

    @Composable
    internal fun Screen(screenState: State<PagesScreenState>) {
        val context = LocalContext.current
        // The grid margin comes back in pixels and is converted with the current density, so the
        // avatar gap scales with the display; it is passed to every row as its spacing.
        val toDp = with(LocalDensity.current) {
            GridHelper.getMarginBetweenColumns(UiKitGridType.EVEN.value, context).toDp()
        }
        val listState = rememberLazyListState()
        // Null blocks become an empty array, so the LazyColumn simply shows no rows rather than
        // failing.
        val blocks = screenState.value.blocks ?: emptyArray()

        // On each change of the visible range, a ScreenScroll built for this screen receives the
        // first and last visible indices of the outer list.
        listState.ApplyItemsVisibleChangedLogic { firstVisible, lastVisible ->
            ScreenScroll(this@ChooseAvatarComposeScreen)(firstVisible, lastVisible)
        }

        val title = stringResource(R.string.choose_avatar_title)
        // Scrolling stays enabled while the list can move in either direction; if every block fits
        // in the viewport, both flags are false and the user cannot drag the column.
        val canScroll = listState.canScrollForward || listState.canScrollBackward

        // The title appears twice, as the centre of the control block and as the header; the left
        // button closes the screen through ScreenBackClick.
        DsKitNavbar(
            ControlBlockData(
                DsNavbarControlBlock.Style.Bigral,
                DsNavbarControlBlock.Composition.Madblast,
                false,
                left = NavBarControlBlockButtonSettings(
                    ScreenBackClick(this@ChooseAvatarComposeScreen),
                    icon = SoleaItem(SoleaTypedItem.close_16),
                ),
                center = NavbarHeaderBlock(title),
            ),
            LocalScreen.current.format("Navbar"),
            style = DsNavbar.Style.Blut,
            headers = ImmutableArray(
                arrayOf(
                    NavbarContent.Header(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        title = title,
                        textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                        textAlignMode = DsHeader.TextAlignMode.Left,
                        rowData = RowData(
                            xSpace = DsNavbarRow.XSpace.Ariq.Narrow,
                            ySpace = DsNavbarRow.YSpace.Cobalt,
                        )
                    )
                )
            ),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                userScrollEnabled = canScroll,
            ) {
                // The block's position in the array is passed along and reused as blockIndex in
                // the row's scroll reports and in click events.
                itemsIndexed(blocks) { index, block ->
                    HorizontalAvatarBlock(block, index, toDp)
                }
            }
        }
    }

    @Composable
    internal fun HorizontalAvatarBlock(
        state: BlockState,
        blockIndex: Int,
        spacing: Dp,
    ) {
        val isLoading: Boolean = state.isLoading
        // Each block remembers its own row state, so every row keeps its own horizontal scroll
        // position independently of the others.
        val listState = rememberLazyListState()

        // Unlike the outer list, the row's report also carries the block state and its index, so
        // the visible range can be tied to one block.
        listState.ApplyItemsVisibleChangedLogic { firstVisible, lastVisible ->
            HorizontalAvatarBlockScroll(state, this@ChooseAvatarComposeScreen, blockIndex)(firstVisible, lastVisible)
        }

        Column(
            Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val sections = if (isLoading) {
                // Placeholder items shown while the block is loading
                remember {
                    // Ids are index * -1, giving 0, -1, ..., -7 for the eight placeholders; they
                    // serve as LazyRow keys, so they must stay distinct. remember has no keys, so
                    // the same array is reused while loading continues.
                    Array(8) { index ->
                        SectionItemScreenState().apply { id = index * -1 }
                    }
                }
            } else {
                state.items ?: emptyArray()
            }

            // With no items, neither the title nor the row is composed and the block contributes
            // only its top padding.
            if (sections.isNotEmpty()) {
                BlockTitle(
                    isLoading = isLoading,
                    text = state.title,
                )
                BlockAvatars(
                    sections = ImmutableArray(sections),
                    blockIndex = blockIndex,
                    isLoading = isLoading,
                    isBlockScrollable = state.enableBlockScroll,
                    listState = listState,
                    spacing = spacing,
                )
            }
        }
    }

    @Composable
    internal fun BlockTitle(isLoading: Boolean, text: String?) {
        // Three outcomes: a fixed-size stub while loading, the text when it is non-blank, and
        // nothing at all for a null or blank title once loaded.
        when {
            isLoading -> DsKitStub(
                testTag = "",
                modifier = Modifier
                    .layoutId("title")
                    .padding(horizontal = LocalScreenParameters.current.paddingStartEnd)
                    .requiredSize(dimenResource(2131167168).dp, dimenResource(2131167167).dp),
                roundingMode = DsStub.RoundingMode.Ardal,
            )

            // A blank string such as "  " counts like null here, so no empty text view takes up
            // space.
            !text.isNullOrBlank() -> {
                DsKitTextView(
                    style = if (LocalScreenParameters.current.isWideScreen) DsTypo.crephusa else DsTypo.melia,
                    color = DsColor.sofia.color,
                    text = text,
                    modifier = Modifier
                        .layoutId("title")
                        .wrapContentSize()
                        .padding(
                            start = LocalScreenParameters.current.paddingStartEnd,
                            end = LocalScreenParameters.current.paddingStartEnd,
                        ),
                    testTag = formatTestTag("BlockTitle")
                )
            }
        }
    }

    @Composable
    internal fun BlockAvatars(
        sections: ImmutableArray<SectionItemScreenState>,
        blockIndex: Int,
        isLoading: Boolean,
        isBlockScrollable: Boolean,
        listState: LazyListState,
        spacing: Dp,
    ) {

        // Avatar size follows the wide-screen flag: Rona on wide screens, Sheza otherwise.
        val size: DsAvatar.Size.BaseSize = if (LocalScreenParameters.current.isWideScreen) DsAvatar.Size.Rona
        else DsAvatar.Size.Sheza
        // This choice uses a fixed 600.dp cut instead of the wide-screen flag: 599.dp gives
        // narrow, 600.dp gives wide.
        val narrow: DsAvatar.Narrow = if (LocalScreenParameters.current.screenWidth < 600.dp) DsAvatar.narrow
        else DsAvatar.wide

        // The layout id switches between loading and loaded states; horizontal drag is allowed
        // only when the block enables scrolling.
        LazyRow(
            modifier = Modifier
                .layoutId(if (isLoading) "loading_list" else "list")
                .fillMaxWidth()
                .wrapContentHeight(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(space = spacing),
            contentPadding = PaddingValues(
                horizontal = LocalScreenParameters.current.paddingStartEnd,
                vertical = LocalScreenParameters.current.paddingTopBottom
            ),
            userScrollEnabled = isBlockScrollable
        ) {
            // Keys must be unique within the row, since a Compose lazy list rejects a repeated
            // key. The content type is the item's runtime class name, so only items of the same
            // class share composition slots.
            items(
                key = { sections.array[it].id },
                contentType = { sections.array[it]::class.java.simpleName },
                count = sections.size,
                itemContent = {
                    val item = sections.array[it]
                    if (!isLoading && item is ProfileAvatarItemState) {
                        // In onClick, which takes no parameter, "it" is the item index from
                        // itemContent, so tapping the third avatar of block 1 fires
                        // BlockItemClickEvent(1, 2).
                        Avatar(
                            vm = item,
                            size = size,
                            narrow = narrow,
                            onClick = {
                                fireEvent(BlockItemClickEvent(blockIndex, it))
                            }
                        )
                    }
                }
            )
        }
    }

    @Composable
    internal fun Avatar(
        vm: ProfileAvatarItemState,
        size: DsAvatar.Size.BaseSize,
        narrow: DsAvatar.Narrow,
        onClick: () -> Unit,
    ) {
        // The screen width goes in together with the style and size chosen by the caller. Every
        // avatar shares the same fixed test tag, so tags do not tell avatars apart.
        DsKitAvatar(
            LocalScreenParameters.current.screenWidth,
            DsKitAvatarParameters(
                profile = DsKitAvatarProfile(
                    vm.avatar.image.url,
                    vm.avatar.id,
                    isSolid = vm.avatar.isSolid(),
                ),
                // The current avatar is drawn checked. The settings have no shadow switch.
                settings = DsKitAvatarSettings(
                    isClickable = vm.isClickable,
                    isFocusable = vm.isClickable,
                    isChecked = vm.isCurrent,
                )
            ),
            "ChooseAvatar-AvatarImage",
            Modifier,
            avatarSize = size,
            inStyle = narrow,
            onClick = onClick,
        )
    }
}
