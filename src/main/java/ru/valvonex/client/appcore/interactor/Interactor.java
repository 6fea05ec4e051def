package ru.valvonex.client.appcore.interactor;

import io.reactivex.rxjava3.core.Observable;

/**
 * Интерактор взаимодействует с репозиторием, выполняет доп. бизнес-логику
 * @param <Result> возвращаемое значение
 * @param <Parameters> параметры бизнес-логики
 */
public interface Interactor<Result, Parameters> {

    /**
     * @param parameters пар-ы логики
     * @return {@link Observable} с результатом
     */
    Observable<Result> doBusinessLogic(Parameters parameters);
}
