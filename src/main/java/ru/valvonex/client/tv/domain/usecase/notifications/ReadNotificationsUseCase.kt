/*
 * Marks notifications as read by passing a notification type and an array of ids to the
 * repository, which reports the result as a Boolean.
 */
package ru.valvonex.client.tv.domain.usecase.notifications

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.NotificationsRepository
import javax.inject.Inject

class ReadNotificationsUseCase @Inject constructor(val mNotificationsRepository: NotificationsRepository) :
    UseCase<Boolean, ReadNotificationsUseCase.Params>() {
    class Params(val notificationType: Int, val ids: Array<String>) {
        companion object
    }

    public override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // A null params throws here, before the repository is called.
        params!!
        return mNotificationsRepository.readNotifications(
            params.notificationType,
            params.ids
        )
    }
}
