/*
 * Draws the logout dialog as a full-screen overlay when its argument is true. A dimmed backdrop at
 * 0.88 alpha covers the screen and holds a fixed-size box with the screen's LogoutScreen. Tapping
 * the backdrop runs a UserDevicesLogoutCancelAction, which clears the shared isLogout flag.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.UserDevicesLogoutState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.combinedClickable

internal class ScreenLogoutSheetContent(
    private val isLogout: MutableState<Boolean>,
    private val screen: UserDevicesScreen,
    private val logoutState: State<UserDevicesLogoutState>,
    private val sheetState: ModalBottomSheetState,
) : @Composable (Boolean) -> Unit {
    /**
     * The Boolean argument only decides whether anything is drawn, and when it is false nothing is
     * emitted. The field with the same name, reached as this.isLogout, is the shared flag that the
     * cancel action writes.
     */
    @Composable
    override fun invoke(isLogout: Boolean) {
        if (isLogout) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DsColor.ibiza.color.alpha(0.88f), RectangleShape)
                    .combinedClickable(
                        onClick = remember(this.isLogout, screen, logoutState) {
                            // The click handler is remembered on the flag, the screen and the
                            // logout state, so it is reused across recompositions instead of being
                            // rebuilt each time.
                            UserDevicesLogoutCancelAction(
                                screen = screen,
                                logoutState = logoutState,
                                isLogout = this.isLogout
                            )
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Fixed panel of 512 by 320 dp. Its align(Center) overrides the outer TopStart
                // alignment, so the panel sits in the middle of the backdrop.
                Box(
                    modifier = Modifier
                        .width(512.dp)
                        .height(320.dp)
                        .align(Alignment.Center)
                ) {
                    screen.LogoutScreen(
                        sheetState = sheetState,
                        logout = logoutState
                    )
                }
            }
        }
    }
}
