/*
 * Renders a full-screen popup that asks the user to confirm account deletion, tied to
 * DeleteAccountPopupScreenPresenter through BaseComposeScreen. ScreenContent collects the
 * provider's DeleteAccountPopupScreenState flow and hands the resulting State to Screen, which
 * reads it on each recomposition. Screen places a close button at the top and a centred info block
 * whose width comes from the grid helper. Neither control acts on its own: each click only fires
 * ClosePopupEvent or GoWebEvent through fireEvent.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.event.ClosePopupEvent
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.event.GoWebEvent
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.DeleteAccountPopupScreenState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitNavbarControlBlock
import ru.valvonex.uikit.compose.ds.NavBarControlBlockButtonSettings
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

class DeleteAccountPopupScreen : BaseComposeScreen(DeleteAccountPopupScreenPresenter::class.java) {

    @Composable
    fun Screen(screenState: State<DeleteAccountPopupScreenState>, modifier: Modifier = Modifier) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val screenWidth = screenWidthDp()
        val isWideScreen = isWideScreen()
        val even = UiKitGridType.EVEN.value
        // The grid margin comes back in pixels and is turned into dp with the current density. It
        // is recomputed only when screenWidth or density change; context is not a key.
        val horizontalPadding = remember(screenWidth, density) {
            val startEnd = GridHelper.getStartEndColumnMargin(even, context)
            with(density) { startEnd.toDp() }
        }
        val columnsCount = GridHelper.getColumnsCount(even, context)
        // Wide screens always use a 4-column content width
        val contentWidth = remember(screenWidth, isWideScreen, columnsCount, density) {
            with(density) {
                // GridHelper gives the pixel width spanning the requested number of columns. For
                // example, a narrow screen whose grid reports 6 columns gets a 6-column width,
                // while any wide screen spans 4.
                val value = GridHelper.getItemWidth(
                    context,
                    even,
                    if (isWideScreen) 4 else columnsCount,
                )
                value.toDp()
            }
        }
        // Reading value here makes the whole Box recompose whenever the collected state changes.
        val uiState = screenState.value

        Box(
            modifier = modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // The close button is anchored to the top centre of the Box. Its test tag is built by
            // formatTestTag from "CloseButton".
            DsKitNavbarControlBlock(
                DsNavbarControlBlock.Style.Bigral,
                DsNavbarControlBlock.Composition.Madblast,
                formatTestTag("CloseButton"),
                Modifier.align(Alignment.TopCenter),
                buttonLeft = NavBarControlBlockButtonSettings(
                    onClick = { fireEvent(ClosePopupEvent()) },
                    icon = SoleaItem(SoleaTypedItem.close_20),
                ),
            )

            // Padding comes before width, so contentWidth is the block's inner width and the
            // horizontal padding adds to it on both sides. The subtitle formats supportEmail into
            // its string. Each bullet becomes an icon-text pair, and an empty list gives an empty
            // array. Wide screens use the Limbo size and narrow ones use Ghost. A click on the
            // block fires GoWebEvent.
            DsKitInfoBlock(
                modifier = Modifier
                    .padding(
                        horizontal = horizontalPadding,
                        vertical = 0.dp,
                    )
                    .width(contentWidth)
                    .align(Alignment.Center),
                title = stringResource(R.string.delete_account_confirm_screen_title),
                subtitle = stringResource(R.string.delete_account_confirm_screen_description, uiState.supportEmail),
                bullets = uiState.bullets.map { it.icon to it.text }.toTypedArray(),
                texts = arrayOf(stringResource(R.string.delete_account_confirm_popup_description)),
                icon = SoleaItem(SoleaTypedItem.warningBlank_32),
                iconStyle = DsIconContainer.Style.Momo,
                size = if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost,
                align = DsInfoBlock.Align.Twin,
                onClick = { fireEvent(GoWebEvent()) },
            )
        }
    }

    @Composable
    override fun ScreenContent(flowProvider: FlowProvider) {
        // ofType keeps only this screen's state from the provider. collectAsState starts from a
        // fresh DeleteAccountPopupScreenState(), so the first frame shows its defaults until the
        // flow emits.
        Screen(
            screenState = flowProvider.ofType(DeleteAccountPopupScreenState::class.java)
                .collectAsState(DeleteAccountPopupScreenState())
        )
    }
}
