/*
 * Reports analytics for the notifications screen through Rocket. Every event sits under the
 * element from page(), which is a profile page named "notifications" with a localized title. A
 * click adds a notification list named by the caller, and a story impression uses the list named
 * "stories". Each notification is described by createNotificationElement, so clicks and
 * impressions report items in the same form.
 */
package ru.valvonex.client.screensimpl.notifications.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.puller.PullNotificationItem
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NotificationsRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val mStrings: StringResourceWrapper,
) : BaseScreenRocketInteractor<ScreenInitData>(mRocket) {

    override fun provideRocketPage(): RocketUIElement {
        return page()
    }

    /**
     * index is counted from zero, and the element reports it as index + 1. The parents passed to
     * click are the page first and then the list.
     */
    fun handleNotificationClickEvent(item: PullNotificationItem, index: Int, listName: String) {
        val notificationElement = createNotificationElement(item, index)

        val baseActionPage = arrayOf(
            page(),
            RocketUiFactory.notificationList(listName),
        )

        mRocket.click(
            notificationElement,
            baseActionPage,
        )
    }

    /**
     * Reports the stories shown in the stories row, positioned from the first visible one, as the
     * "stories" list under the notifications page, the list their clicks are reported under.
     */
    fun sendStoryImpressionEvent(startIndex: Int, stories: List<PullNotificationItem>) {
        mRocket.sectionImpression(
            RocketUiFactory.notificationList("stories"),
            convertToRocketItems(startIndex, stories),
            RocketBaseEvent.Details.EMPTY,
            page(),
        )
    }

    fun page(): RocketUIElement {
        return RocketUiFactory.profilePage("notifications", mStrings.getString(2131953803))
    }

    companion object {
        // Builds rocket elements for a list of notifications, positions counted from startIndex
        internal fun convertToRocketItems(startIndex: Int, items: List<PullNotificationItem>): Array<RocketUIElement> {
            // The item at offset o gets position startIndex + o. For example, startIndex 3 with
            // two stories gives positions 3 and 4, which are reported as 4 and 5.
            return Array(items.size) { offset -> createNotificationElement(items[offset], startIndex + offset) }
        }

        fun createNotificationElement(item: PullNotificationItem, index: Int): RocketUIElement {
            // A missing id becomes 0 and a missing view type becomes an empty token, so an element
            // is still built for an incomplete item.
            return RocketUiFactory.notification(
                index + 1,
                item.id ?: 0,
                item.view_type?.token ?: "",
                item.title,
            )
        }
    }
}
