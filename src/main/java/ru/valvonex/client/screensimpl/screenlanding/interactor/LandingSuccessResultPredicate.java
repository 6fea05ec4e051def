/*
 * Stateless predicate, exposed as one shared INSTANCE, that accepts only SuccessResult values;
 * null yields false, and an argument that is not a RequestResult fails the cast.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor;

import io.reactivex.rxjava3.functions.Predicate;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;

public final class LandingSuccessResultPredicate implements Predicate {
    public static final Predicate INSTANCE = new LandingSuccessResultPredicate();

    private LandingSuccessResultPredicate() {
    }

    @Override
    public boolean test(Object obj) {
        return ((RequestResult) obj) instanceof SuccessResult;
    }
}
