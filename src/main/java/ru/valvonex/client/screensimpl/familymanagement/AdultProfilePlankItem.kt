/*
 * Renders one adult family profile, taken from items by index, as a clickable account plank in a
 * lazy list. The profile's master and transfer flags choose the body text and the title icon. The
 * crown icon also needs the shared account info state to have non-empty acceptors and canBeDonor
 * set to true. Clicks go to an AdultProfilePlankClick, which remember keeps across recompositions.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.utils.SoleaItem

/**
 * One instance serves every adult row, and invoke is called once per index with the same list,
 * state holder and screen.
 */
internal class AdultProfilePlankItem(
    private val items: List<ProfileState>,
    private val userAccountInfoState: State<UserAccountInfoState>,
    private val screen: FamilyManagementScreen,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list access throws IndexOutOfBoundsException
        // before anything is drawn.
        val item = items[index]
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Verbena,
            style = DsAccountPlank.Style.Akode,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            testTag = screen.formatTestTag("AdultAccountPlank_$index"),
            isClickable = true,
            header = item.title,
            body = when {
                // Master is checked first, so a master whose profile is also in transfer still
                // gets the master label and not the transfer header.
                item.isMaster -> stringResource(R.string.ds_family_master)
                item.inTransfer -> stringResource(R.string.ds_family_complex_header_transfer)
                else -> stringResource(R.string.ds_family_member)
            },
            bodyIconItem = SoleaItem(
                icon = SoleaTypedItem.arrowRight_6x16,
                typedColor = SoleaColors.axum,
            ),
            dsKitAvatarProfile = DsKitAvatarProfile(
                imageUrl = item.avatar?.image?.url,
                text = item.title,
                isSolid = item.avatar?.isSolid() ?: true,
            ),
            // The crown or warning goes in the plank's status icon slot of the title row.
            titleIcon =
                when {
                    // Reading userAccountInfoState.value here subscribes this row to the state, so
                    // a change recomposes it. A null acceptors list or a null canBeDonor fails the
                    // == true checks the same way false does. For example, a master with an empty
                    // acceptors list gets no icon.
                    item.isMaster &&
                            userAccountInfoState.value.acceptors?.isNotEmpty() == true &&
                            userAccountInfoState.value.canBeDonor == true ->
                        SoleaItem(
                            icon = SoleaTypedItem.crownSolid_16,
                            typedColor = SoleaColors.rome,
                        )

                    // A non-master in transfer gets the warning icon. A master without the crown
                    // conditions falls through to no icon.
                    !item.isMaster && item.inTransfer ->
                        SoleaItem(
                            icon = SoleaTypedItem.warning_16,
                            typedColor = SoleaColors.hanoi,
                        )

                    else -> null
                },
            onCardItemClick = remember(screen, item, userAccountInfoState) {
                // The handler is rebuilt only when screen, item or the State object itself
                // changes. It receives the State holder rather than a snapshot of its value, so
                // changes to the value alone do not recreate it.
                AdultProfilePlankClick(
                    screen = screen,
                    profile = item,
                    userAccountInfoState = userAccountInfoState,
                )
            },
        )
    }
}
