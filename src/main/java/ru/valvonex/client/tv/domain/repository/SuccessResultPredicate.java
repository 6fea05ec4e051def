/*
 * RxJava predicate that passes only SuccessResult instances, subclasses included; a null result
 * fails because instanceof is false for null. Shared through the single INSTANCE.
 */
package ru.valvonex.client.tv.domain.repository;

import io.reactivex.functions.Predicate;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;

public final class SuccessResultPredicate implements Predicate<RequestResult> {
    public static final Predicate<RequestResult> INSTANCE = new SuccessResultPredicate();

    private SuccessResultPredicate() {}

    @Override
    public boolean test(RequestResult result) {
        return result instanceof SuccessResult;
    }
}
