package ru.valvonex.client.screensimpl.notifications

import java.util.concurrent.CountDownLatch
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.puller.ReadTypeEnum
import ru.valvonex.models.puller.SuperPullNotificationTypeEnum

/*
Получаем список просмотренных нотификаций и передаем его на отметку как прочитанных.
1. Ждем защелку readMarkLatch.
2. Получаем нотификации на экране.
3. Получаем из нотификаций непрочитанные.
4. Отправка на read маркинг.
* */
internal class VisibleKeysReadMarkEventHandler(private val presenter: NotificationsScreenPresenter) {
    suspend operator fun invoke(event: NotificationsScreenEvents.VisibleKeysReadMarkEvent) {
        // Only one read-mark pass runs at a time. The new latch must be released on every path
        // below: by an early return or by ReadMarksMappedCollector.
        presenter.readMarkLatch.await()
            .also {
                //Взводим защелку заново, её отпустит окончание текущей отметки
                presenter.readMarkLatch = CountDownLatch(1)
            }

        // Stories are removed so indices match recomposeKeyArray.
        val contents = presenter.notificationsInteractor.contents
            .toTypedArray()
            .filterNot { it.view_type == SuperPullNotificationTypeEnum.STORIES }
        //1. Ключ первой нотификации для экрана
        val keyStart = event.keyStart
        //2. Ключ последней нотификации для экрана
        val keyEnd = event.keyEnd
        //3. Ключи нотификаций
        val keys = presenter.recomposeKeyArray
        //4. Находим позицию первой нотификации
        val start: Int = keys.indexOf(keyStart)
        //5. Находим позицию последней нотификации
        val end: Int = keys.indexOf(keyEnd)
        //6. Проверка не вышли ли позиции за рамки индекса
        if ((start < 0) || (start > end)) {
            // Nothing is sent, so the latch is released here; otherwise the next event would wait
            // forever.
            presenter.readMarkLatch.countDown()
            return
        }

        val activeIds: MutableList<Int> = mutableListOf()
        // Keeps only unread items marked VIEW that were not sent earlier. A null id becomes -1 and
        // is dropped by the positive-id filter.
        contents
            .slice(start..end)
            .filter { it.read_mark_send == ReadTypeEnum.VIEW }
            .filter { it.read == false }
            .map { it.id ?: -1 }
            .filterNot { presenter.readMarkIds.contains(it) }
            .filter { it > 0 }
            .forEach { activeIds.add(it) }

        if (activeIds.isEmpty()) {
            // Same release as above when every visible item is already read or already sent.
            presenter.readMarkLatch.countDown()
            return
        }

        // The latch stays held until the read-marks response reaches ReadMarksMappedCollector.
        presenter.fireUseCase(
            ReadMarksMappedFlow(
                presenter.notificationsReadInteractor.readMarks(activeIds.toIntArray()),
                activeIds,
                presenter,
            ),
            "NotificationsViewReadMark"
        )
    }
}
