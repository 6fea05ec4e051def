/*
 * Builds a view holding one close-icon button, right-aligned in a RelativeLayout, whose tap fires
 * a cancel-click event for the device in the logout state. As a function from Context to View, it
 * fits wherever a view-creating lambda is expected.
 */
package ru.valvonex.client.screensimpl.userdevices

import ru.valvonex.client.R

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.userdevices.event.UserDevicesBottomSheetCancelClickEvent
import ru.valvonex.models.screen.state.UserDevicesLogoutState
import ru.valvonex.uikit.UiKitSimpleControlButton

internal class LogoutButtonFactory(
    private val screen: UserDevicesScreen,
    private val logoutState: State<UserDevicesLogoutState>,
) : (Context) -> View {

    override fun invoke(context: Context): View {
        return RelativeLayout(context).apply layout@{
            gravity = Gravity.END
            addView(
                UiKitSimpleControlButton(context).apply {
                    // Through the label, this sets the enclosing layout's gravity again, not the
                    // button's own.
                    this@layout.gravity = Gravity.END
                    icon = R.drawable.uk_ic_close
                    uiKitSize = 2132020079
                    uiKitStyle = 2132020084
                    setOnClickListener {
                        // logoutState is read on each tap, so the event carries the device held at
                        // that moment rather than at creation.
                        screen.fireEvent(
                            UserDevicesBottomSheetCancelClickEvent(
                                device = logoutState.value.device
                            )
                        )
                    }
                }
            )
        }
    }
}
