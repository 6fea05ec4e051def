package ru.valvonex.client.screensimpl.screenlanding.interactor;

import io.reactivex.rxjava3.functions.Predicate;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.result.SuccessResult;

public final class LandingWidgetGalleryInteractor$$Lambda$0 implements Predicate {
    public static final Predicate $instance = new LandingWidgetGalleryInteractor$$Lambda$0();

    private LandingWidgetGalleryInteractor$$Lambda$0() {
    }

    @Override
    public boolean test(Object obj) {
        // Passes only SuccessResult values. An item that is not a RequestResult makes the cast
        // throw ClassCastException.
        return ((RequestResult) obj) instanceof SuccessResult;
    }
}
