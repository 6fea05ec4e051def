package ru.valvonex.client.tv.domain.usecase.billing

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.exception.AttemptsExceededException
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingObjectStatus
import ru.valvonex.models.billing.BillingStatus

/**
 * Выполняет проверку статуса кредитной операции
 * в случае неулачной операции, пробует выполнить запрос еще несколько раз с задержкой в 7 секунд.
 * в случае неудачной доп проверки выбрасывает AttemptsExceededException
 * @param id - идентификатор кредитной операции
 * @param appVersion - версию приложения
 * @returns BillingStatus - результат проверки статуса кредитной операции
 */
class CheckCreditStatusUseCase @Inject constructor(
    private val mBillingRepository: BillingRepository
):UseCase<BillingStatus, CheckCreditStatusUseCase.Params>() {

    private companion object {
        const val startDelay = 0L
        const val attemptsCount = 5L
        const val attemptDelay = 7L
    }

    class Params(val id: Long, val appVersion: Int) {
        companion object
    }

    override fun buildUseCaseObservable(arguments: Params?): Observable<BillingStatus> {
        val id = arguments!!.id
        val appVersion = arguments.appVersion
        // Emits at most one OK status, then completes through take(1). If six checks go
        // unanswered, it errors with AttemptsExceededException.
        return Observable.interval(attemptDelay, TimeUnit.SECONDS)
            .startWithItem(startDelay)
            .takeUntil{
                // Tick 5 arrives 42 s in, after checks were sent at 0, 7, 14, 21, 28 and 35 s.
                if (it >= attemptsCount) throw AttemptsExceededException()
                false
            }
            .flatMap {
                // A non-OK response ends this inner stream without emitting anything, so the next
                // tick retries.
                mBillingRepository.checkCreditStatus(id, appVersion)
                    .takeWhile { it.status == BillingObjectStatus.OK }
            }
            .take(1)
    }
}
