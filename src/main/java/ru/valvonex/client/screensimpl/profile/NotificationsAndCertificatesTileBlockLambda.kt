/*
 * Lays out, inside a linear scope, the notifications-and-promotions tile, a spacer and the
 * certificate activation tile, in that order. Both tiles take their width and top padding from the
 * same commonParams, so their sizes match. Each tile's click handler wraps the shared fireEvent
 * callback to emit its own event. The spacer gets a width only in Horizontal orientation.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.uikit.compose.compat.LinearScope

internal class NotificationsAndCertificatesTileBlockLambda(
    private val commonParams: TileParams,
    private val notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val orientation: Orientation,
    private val spacingBetweenColumns: Dp
) : @Composable LinearScope.() -> Unit {

    @Composable
    override fun invoke(scope: LinearScope) {
        val notificationsParams = commonParams
        val it_width = notificationsParams.width
        val it_paddingTop = notificationsParams.paddingTop
        val it_modifier = Modifier
            .width(it_width)
            .padding(top = it_paddingTop)
        // Remembered on fireEvent, so each recomposition reuses one NotificationsClickLambda until
        // the callback changes.
        val onClick = remember(fireEvent) { NotificationsClickLambda(fireEvent) }


        NotificationsAndPromotionsTile(
            notificationsAndPromotionsState = notificationsAndPromotionsState,
            profileNotificationsState = profileNotificationsState,
            onClick = onClick,
            modifier = it_modifier
        )
        // Zero height keeps the spacer from adding a vertical gap. For example, with Horizontal
        // orientation and spacingBetweenColumns of 16.dp it is 16.dp wide; in any other
        // orientation no width is set.
        val modifier1 =
            if (orientation == Orientation.Horizontal)
                Modifier.height(0.dp).width(spacingBetweenColumns)
            else
                Modifier.height(0.dp)
        Spacer(
            modifier = modifier1
        )
        // Reads commonParams again, so the certificate tile gets the same width and top padding as
        // the notifications tile.
        val notificationsParams1 = commonParams
        val it_width1 = notificationsParams1.width
        val it_paddingTop1 = notificationsParams1.paddingTop
        val modifier2 =
            Modifier
                .width(it_width1)
                .padding(top = it_paddingTop1)
        val onClick1 = remember(fireEvent) { ActivateCertificateClickLambda(fireEvent) }


        CertificateActivationTile(
            onClick = onClick1,
            modifier = modifier2
        )
    }
}
