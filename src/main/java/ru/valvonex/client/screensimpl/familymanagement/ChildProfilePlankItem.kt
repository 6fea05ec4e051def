/*
 * Renders one child family profile as a clickable account plank, casting the element at the given
 * index of a mixed array to ProfileState. The body shows the child's age as a plural string. The
 * avatar comes from the profile, and remember keeps the ChildProfilePlankClick handler across
 * recompositions.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The array is untyped, so the cast in invoke is the only check that the index points at a
 * profile.
 */
internal class ChildProfilePlankItem(
    private val items: Array<Any>,
    private val screen: FamilyManagementScreen,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A non-ProfileState element at this index throws ClassCastException.
        val item = items[index] as ProfileState
        // The body is set only when age is positive, and a null age is treated as 0, giving no
        // body line. For age 3, the plural form for 3 is picked and 3 is formatted into it.
        DsKitAccountPlank(
            size = DsAccountPlank.Size.Verbena,
            style = DsAccountPlank.Style.Akode,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            testTag = screen.formatTestTag("ChildAccountPlank_$index"),
            isClickable = true,
            header = item.title,
            body = if (item.age ?: 0 > 0)
                pluralStringResource(
                    R.plurals.ds_family_child_age,
                    item.age ?: 0,
                    item.age ?: 0
                )
            else null,
            bodyIconItem = SoleaItem(
                icon = SoleaTypedItem.arrowRight_6x16,
                typedColor = SoleaColors.axum,
            ),
            dsKitAvatarProfile = DsKitAvatarProfile(
                imageUrl = item.avatar?.image?.url,
                text = item.title,
                isSolid = item.avatar?.isSolid() ?: true,
            ),
            onCardItemClick = remember(screen, item) {
                // The handler is recreated only when screen or item changes.
                ChildProfilePlankClick(
                    screen = screen,
                    profile = item,
                )
            },
        )
    }
}
