/*
 * Bundles several single-argument callbacks into one Function1, and classId picks which body runs
 * on each invoke. Most branches cast the argument to the type they expect, wrap it in an event for
 * screenLocals.event, and return Unit. Branch 2 returns the result of screenLocals.format instead,
 * and branch 4 returns the view it builds.
 */
package ru.valvonex.client.screensimpl.player

import android.content.Context
import ru.valvonex.client.appcore.CustomMediaRouteButton
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.CastInitButtonEvent
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.client.screensimpl.screensubscriptionsmanagement.entity.SubscriptionCardKey
import ru.valvonex.client.screensimpl.verimatrixprofile.event.VerimatrixProfileScreenEvents

// Several lambda bodies in one class; classId selects the body to run
class PlayerOverlayLambda0(
    val screenLocals: ScreenLocals,
    val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Each branch casts p1 to its own type and throws ClassCastException on a mismatch, so each
     * classId must be paired with a matching argument. Any classId outside 0 to 6 falls through to
     * the list branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                screenLocals.event(FastSeekEvent(p1 as Boolean))
                return Unit
            }
            1 -> {
                screenLocals.event(NotificationsScreenEvents.VisibleStoryEvent(p1 as IntRange))
                return Unit
            }
            2 -> {
                // This is the only branch whose result is used as a value rather than Unit, so
                // callers of this id read the formatted string it returns.
                return screenLocals.format(p1 as String)
            }
            3 -> {
                screenLocals.event(SettingsEvent.SettingsPageChangedEvent(p1 as Int))
                return Unit
            }
            4 -> {
                // The same button instance is both carried by CastInitButtonEvent and returned to
                // the caller.
                val customMediaRouteButton = CustomMediaRouteButton(p1 as Context)
                screenLocals.event(CastInitButtonEvent(customMediaRouteButton))
                return customMediaRouteButton
            }
            5 -> {
                screenLocals.event(UserlistItemClickEvent(p1 as Int))
                return Unit
            }
            6 -> {
                screenLocals.event(LoadNewDataEvent(p1 as Int))
                return Unit
            }
            else -> {
                // Elements that are not SubscriptionCardKey are skipped. Each matching key sends
                // its own event, so a list with three keys fires three events and an empty list
                // fires none.
                for (element in p1 as List<*>) {
                    if (element is SubscriptionCardKey) {
                        val subscriptionVisibleEvent = VerimatrixProfileScreenEvents.SubscriptionVisibleEvent()
                        subscriptionVisibleEvent.categoryIndex = element.categoryIndex
                        subscriptionVisibleEvent.subscriptionIndex = element.subscriptionIndex
                        subscriptionVisibleEvent.uiTitle = element.title
                        subscriptionVisibleEvent.available = element.available
                        screenLocals.event(subscriptionVisibleEvent)
                    }
                }
                return Unit
            }
        }
    }
}
