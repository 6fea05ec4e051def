/*
 * Polls the card billing repository for credit status until it reports OK or the attempt limit is
 * reached, all inside one RxJava Observable. Params carries the operator id and app version. Each
 * timer tick starts one repository check. Only OK results pass through, and the first one ends the
 * chain and stops the timer.
 */
package ru.valvonex.client.tv.domain.usecase.billing.cardbilling;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.modelrepository.exception.AttemptsExceededException;
import ru.valvonex.modelrepository.rx.CardBillingRepository;
import ru.valvonex.models.billing.BillingObjectStatus;
import ru.valvonex.utils.Assert;

public final class CheckCreditStatusUseCase extends UseCase {
    final CardBillingRepository mCardBillingRepository;

    @Inject
    public CheckCreditStatusUseCase(PostExecutionThread postExecutionThread,
                                    CardBillingRepository cardBillingRepository) {
        super(postExecutionThread);
        mCardBillingRepository = cardBillingRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object object) {
        // Any argument other than Params fails here with ClassCastException.
        final Params params = (Params) object;

        Assert.assertNotNull(params);

        final int operatorId = params.mId;
        final int appVersion = params.mAppVersion;

        //Каждые 7 секунд проверяем статус перехода по операторке
        return Observable.interval(7, TimeUnit.SECONDS)
                .startWithItem(0L)
                .takeUntil(attempt -> {
                    // Ticks at 0, 7, 14, 21, 28 and 35 seconds carry 0, 0, 1, 2, 3 and 4. The tick
                    // at 42 seconds carries 5, and the thrown error ends the stream unless an OK
                    // result arrived first.
                    if (attempt >= 5) { //После 5 попыток отпустить пользователя
                        throw new AttemptsExceededException();
                    }
                    return false;
                })
                .flatMap(attempt -> mCardBillingRepository.checkCreditStatus(appVersion, operatorId)
                        .takeWhile(result -> result.status == BillingObjectStatus.OK))
                .take(1);
    }

    public static final class Params {
        final int mId;
        final int mAppVersion;

        public Params(int id, int appVersion) {
            mId = id;
            mAppVersion = appVersion;
        }
    }
}
