/*
 * Renders a pending family invitation, taken by index from a mixed array, as an account plank. The
 * recipient contact is the header and a fixed waiting text is the body. An email icon goes in the
 * start slot and a no-photo person graphic plate stands where the profile planks put an avatar.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.kotlinmodels.godfather.Invitation
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Shares the untyped array pattern with the child planks, so the element type is checked only by
 * the cast.
 */
internal class InvitationPlankItem(
    private val items: Array<Any>,
    private val screen: FamilyManagementScreen,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A non-Invitation element at this index throws ClassCastException.
        val item = items[index] as Invitation
        // Unlike the profile planks, this passes no isClickable flag and no click handler.
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Verbena,
            style = DsAccountPlank.Style.Akode,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            testTag = screen.formatTestTag("InvitationAccountPlank_$index"),
            header = item.recipient_contact,
            body = stringResource(R.string.ds_family_invitation_waiting),
            startCustomSlot = SoleaItem(
                icon = SoleaTypedItem.email_16,
                typedColor = SoleaColors.axum,
            ),
            graphicPlateType = DsGraphicPlate.Composition.NoPhotoPerson,
            graphicPlateSize = DsGraphicPlate.Size.Atril,
            graphicPlateStyle = DsGraphicPlate.Style.Kairat,
        )
    }
}
