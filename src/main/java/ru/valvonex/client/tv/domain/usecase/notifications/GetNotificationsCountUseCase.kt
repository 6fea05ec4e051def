/*
 * Exposes the repository's notification-count stream as a use case and returns it unchanged.
 */
package ru.valvonex.client.tv.domain.usecase.notifications

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.NotificationsRepository
import ru.valvonex.models.notifications.NotificationsCount

class GetNotificationsCountUseCase @Inject constructor(
    private val mNotificationsRepository: NotificationsRepository,
) : UseCase<NotificationsCount, GetNotificationsCountUseCase.Params>() {

    /**
     * The p!! throws when no Params is passed, even though none of its data is read.
     */
    override fun buildUseCaseObservable(p: Params?): Observable<NotificationsCount> = run { p!!
        mNotificationsRepository.pullNotificationsCount }

    class Params
}
