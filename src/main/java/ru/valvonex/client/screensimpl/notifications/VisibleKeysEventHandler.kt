package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.puller.PullNotificationItem
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.client.screensimpl.notifications.interactor.NotificationsRocketInteractor

//Отправляем рокет-событие показа нотификаций, попавших на экран
internal class VisibleKeysEventHandler(private val presenter: NotificationsScreenPresenter) {
    /**
     * Positions from recomposeKeyArray index the content list with stories removed, so both must
     * follow the same order. A missing start key gives -1 and stops here; a missing end key gives
     * -1, which is below any valid start and also stops.
     */
    suspend operator fun invoke(event: NotificationsScreenEvents.VisibleKeysEvent) {
        //1. Убираем сториз из потока всех нотификаций
        val contents = presenter.notificationsInteractor.contents
            .toTypedArray()
            .filterNot { it.view_type == SuperPullNotificationTypeEnum.STORIES }
        //2. Ключ первой нотификации для экрана
        val keyStart = event.keyStart
        //3. Ключ последней нотификации для экрана
        val keyEnd = event.keyEnd
        //4. Ключи нотификаций
        val keys = presenter.recomposeKeyArray
        //5. Находим позицию первой нотификации
        val start: Int = keys.indexOf(keyStart)
        //6. Находим позицию последней нотификации
        val end: Int = keys.indexOf(keyEnd)
        //7. Проверка не вышли ли позиции за рамки индекса
        if ((start < 0) || (start > end)) return
        //8. Выбираем все нотификации для экрана
        val notifications: List<PullNotificationItem> = contents
            .slice(start..end)
            .filterNot { it.view_type == SuperPullNotificationTypeEnum.STORIES }
            .takeIf { it.isNotEmpty() }
            ?: return
        //9. Шлём рокет событие
        with(presenter.rocketInteractor) {
            // start is the index of the first visible item in the story-free list, passed together
            // with the visible items.
            mRocket.sectionImpression(
                RocketUiFactory.notificationList("general"),
                NotificationsRocketInteractor.convertToRocketItems(start, notifications),
                RocketBaseEvent.Details.EMPTY,
                page(),
            )
        }
    }
}
