/*
 * Turns the scroll view's visibility callbacks into screen events by comparing each view by
 * identity with views from the current binding. The login button is reported both when it appears
 * and when it disappears. The profiles panel is reported only when it appears.
 */
package ru.valvonex.client.screensimpl.profile

import android.view.View

import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.client.screensimpl.profile.events.ProfilesPanelVisibleEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionInfoblockVisibleEvent
import ru.valvonex.tools.view.ViewsVisibility

class ProfileScreenVisibilityListener(
    private val screen: ProfileScreen
) : ViewsVisibility.OnViewVisibleListener, ViewsVisibility.OnViewInvisibleListener {

    override fun onViewInvisible(view: View) {
        screen.useLayoutBinding { binding ->
            if (view === binding.loginButton) {
                screen.fireEvent(LoginButtonVisibleEvent(false))
            }
            // The subscription tile is reported only after mIsSubscriptionsTileStateLoaded is set,
            // so no events fire while its state is loading.
            if (view === binding.subscription && screen.mIsSubscriptionsTileStateLoaded) {
                screen.fireEvent(SubscriptionInfoblockVisibleEvent(false))
            }
        }
    }

    override fun onViewVisible(view: View) {
        screen.useLayoutBinding { binding ->
            if (view === binding.profilesBlock.root) {
                screen.fireEvent(ProfilesPanelVisibleEvent())
            }
            if (view === binding.loginButton) {
                screen.fireEvent(LoginButtonVisibleEvent(true))
            }
            if (view === binding.subscription && screen.mIsSubscriptionsTileStateLoaded) {
                screen.fireEvent(SubscriptionInfoblockVisibleEvent(true))
            }
        }
    }
}
