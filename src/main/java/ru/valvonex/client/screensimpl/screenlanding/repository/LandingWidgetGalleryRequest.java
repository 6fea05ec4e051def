/*
 * RxJava function that maps an emitted version pair to a gallery widget request, combining the
 * pair's first element with the stored widgetId, the limit and the repository's cache manager.
 */
package ru.valvonex.client.screensimpl.screenlanding.repository;

import android.support.v4.util.Pair;

import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.mapi.Requester;

public final class LandingWidgetGalleryRequest implements Function {
    private final LandingWidgetGalleryRepository repository;
    private final LandingWidgetGalleryRepository.Parameters parameters;

    public LandingWidgetGalleryRequest(LandingWidgetGalleryRepository landingWidgetGalleryRepository, LandingWidgetGalleryRepository.Parameters parameters) {
        this.repository = landingWidgetGalleryRepository;
        this.parameters = parameters;
    }

    @Override
    public Object apply(Object obj) {
        return Requester.getLandingWidgetGalleryRx(((Integer) ((Pair) obj).first).intValue(), this.parameters.widgetId, this.parameters.limit, this.repository.mICacheManager);
    }
}
