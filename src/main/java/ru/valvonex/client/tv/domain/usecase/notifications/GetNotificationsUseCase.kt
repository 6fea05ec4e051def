/*
 * Fetches pull notifications from the repository and returns that Observable unchanged, with no
 * state of its own.
 */
package ru.valvonex.client.tv.domain.usecase.notifications

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.NotificationsRepository
import ru.valvonex.models.notifications.Notification
import javax.inject.Inject

class GetNotificationsUseCase @Inject constructor(val mRepository: NotificationsRepository) :
    UseCase<Array<Notification>, GetNotificationsUseCase.Params>() {
    class Params

    public override fun buildUseCaseObservable(params: Params?): Observable<Array<Notification>> {
        // Params holds no data, but null still throws here, so callers must pass an instance.
        params!!
        return mRepository.getPullNotifications()
    }
}
