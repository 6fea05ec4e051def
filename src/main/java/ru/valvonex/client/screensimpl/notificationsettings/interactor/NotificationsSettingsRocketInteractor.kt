/*
 * Reports user actions on the notification settings screen to Rocket analytics. The page element
 * from provideRocketPage is also passed as the page of every check box click sent from onClick.
 * onClick names the check box from the channel token plus a topic suffix, and TopicType supplies
 * that suffix by matching the subscription id.
 */
package ru.valvonex.client.screensimpl.notificationsettings.interactor

import ru.valvonex.client.R

import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsChannelType
import ru.valvonex.models.screen.NotificationsSettingsScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class NotificationsSettingsRocketInteractor @Inject constructor(
    private val rocket: Rocket,
    private val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<NotificationsSettingsScreenInitData>(rocket) {
    /**
     * Builds a fresh page element on each call, with the localized screen title.
     */
    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.notificationSettings(
            strings.getString(R.string.notification_settings_title)
        )
    }

    /**
     * A channel switch of a subscription topic: a check box named by the channel and the topic
     * (by its id; an unknown id names itself), with the new checked state in the details.
     */
    fun onClick(singleSubscriptionId: Long, channelType: NotificationsChannelType, isChecked: Boolean) {
        // The Int id is widened to Long before comparing. For example, id 2 matches TOPIC_GIFT and
        // the name ends in "_gift", while id 7 matches nothing and the name ends in "_7".
        val topic = TopicType.values().firstOrNull { it.id.toLong() == singleSubscriptionId }
        rocket.click(
            RocketUiFactory.checkBox("${channelType.token}_${topic?.suffix ?: singleSubscriptionId}"),
            RocketBaseEvent.Details().apply { put(isChecked, "is_checked") },
            provideRocketPage(),
        )
    }

    /**
     * Ids 1 to 4 are the only subscription ids that get a readable suffix.
     */
    enum class TopicType(val id: Int, val suffix: String) {
        TOPIC_LATEST(1, "latest"),
        TOPIC_GIFT(2, "gift"),
        TOPIC_IVI(3, "ivi"),
        TOPIC_NEWS(4, "news");

        companion object
    }
}
