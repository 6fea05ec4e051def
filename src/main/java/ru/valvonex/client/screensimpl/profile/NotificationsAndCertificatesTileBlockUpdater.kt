/*
 * Holds every argument of NotificationsAndCertificatesTileBlock and passes them on when invoked as
 * a parameterless composable, so the block can be handed around as content. contentOrientation
 * stays a State, so its value is read inside the block during composition, not when this object is
 * built.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState

internal class NotificationsAndCertificatesTileBlockUpdater(
    private val commonParams: TileParams,
    private val spacingBetweenColumns: Dp,
    private val fireEvent: (ScreenEvent) -> Unit,
    private val contentOrientation: State<Orientation>,
    private val notificationsAndPromotionsState: State<ProfileNotificationsAndPromotionsState>,
    private val profileNotificationsState: State<ProfileNotificationsState>,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each field maps to the parameter of the same name, with no reads or defaults applied
        // here.
        NotificationsAndCertificatesTileBlock(
            commonParams = commonParams,
            spacingBetweenColumns = spacingBetweenColumns,
            fireEvent = fireEvent,
            contentOrientation = contentOrientation,
            notificationsAndPromotionsState = notificationsAndPromotionsState,
            profileNotificationsState = profileNotificationsState,
            modifier = modifier
        )
    }

}
