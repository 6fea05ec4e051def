/*
 * Raw Rx consumer returned by notifyStartupUseCase that, on each emission, records its use case as
 * started through logStartupHappened.
 */
package ru.valvonex.appcore.usecase;

import io.reactivex.rxjava3.functions.Consumer;

class UseCaseConsumer implements Consumer {

    private final BaseUseCase value;

    public UseCaseConsumer(BaseUseCase startupUseCaseKey) {
        value = startupUseCaseKey;
    }

    @Override
    public void accept(Object data) {
        BaseUseCase.logStartupHappened(value);
    }
}
