package ru.valvonex.client.screensimpl.notifications

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.valvonex.client.screensimpl.AppScreens
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.client.screensimpl.settings.composeTexts
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.NotificationsState

/**
 * Notifications: the screen lists the server's pulls unread; the ones seen are marked read on the server (the unread
 * count drops to 0), and the screen opened again shows them read. Drawn, the screen marks read the ones it shows.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenPresenterTest {

    @After
    fun stop() = AppScreens.stop()

    @Test
    fun seenNotificationsAreMarkedReadOnTheServer() {
        val component = AppScreens.start()
        // as the navigator opens it (showNotificationsAndPromotionsScreen)
        val shown = AppScreens.show(NotificationsScreenPresenter::class.java, ScreenInitData())
        val first = shown.await(NotificationsState::class.java) { !it.isLoading }.notifications!!
        assertEquals(listOf("Новый сезон" to false, "Премьера" to false), first.map { it.title to it.isRead })

        // the view reports the notifications it shows
        shown.fire(NotificationsScreenEvents.VisibleKeysReadMarkEvent(first[0].recomposeKey, first[1].recomposeKey))
        val counts = component.notificationsController().notificationsCountObservable
        AppScreens.runUntil("the unread count") { counts.value?.unread_count == 0L }

        val again = AppScreens.show(NotificationsScreenPresenter::class.java, ScreenInitData())
            .await(NotificationsState::class.java) { !it.isLoading }.notifications!!
        assertEquals(listOf(true, true), again.map { it.isRead })
    }

    @Test
    fun theDrawnNotificationsAreMarkedReadAsTheyAreSeen() {
        val component = AppScreens.start()
        AppScreens.failingOnMainThreadErrors {
            // as the profile's notifications row opens them
            AppScreens.drawn(component, NotificationsComposeScreen::class.java) { it.showNotificationsScreen() }
            val activity = AppScreens.activity!!.get()
            AppScreens.runUntil("the notifications drawn") {
                composeTexts(activity.window.decorView).containsAll(listOf("Новый сезон", "Премьера"))
            }
            // the visible-keys tracker reports them seen
            val counts = component.notificationsController().notificationsCountObservable
            AppScreens.runUntil("the unread count") { counts.value?.unread_count == 0L }
        }
    }
}
