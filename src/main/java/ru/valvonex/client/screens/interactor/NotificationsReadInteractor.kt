/*
 * Marks the given notifications as read through the repository and returns its flow of unread
 * counts. When ArrayUtils reports the id array empty, the repository is not called at all.
 */
package ru.valvonex.client.screens.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.valvonex.modelrepository.rx.NotificationsRepository
import ru.valvonex.models.puller.UnreadCountResponse
import ru.valvonex.utils.ArrayUtils

/**
 * Взаимодействие со списком уведомлений
 */
class NotificationsReadInteractor @Inject constructor(private val mRepository: NotificationsRepository) {
    /**
     * Установить нотификациям состояние прочитанности
     *
     * @param ids Массив нотификаций
     */
    fun readMarks(ids: IntArray): Flow<UnreadCountResponse> {
        return if (!ArrayUtils.isEmpty(ids)) {
            mRepository.readNotifications(ids)
        } else {
            // Builds a local response so the caller still gets one emission, with unread_count set
            // explicitly to 0.
            val emptyNotifications = UnreadCountResponse()
            emptyNotifications.unread_count = 0
            flowOf(emptyNotifications)
        }
    }
}
