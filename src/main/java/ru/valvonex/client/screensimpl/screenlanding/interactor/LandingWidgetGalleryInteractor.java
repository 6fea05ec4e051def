/*
 * Wraps the gallery repository in a public final field set once by the constructor; the class adds
 * no logic of its own.
 */
package ru.valvonex.client.screensimpl.screenlanding.interactor;

import ru.valvonex.client.screensimpl.screenlanding.repository.LandingWidgetGalleryRepository;

public final class LandingWidgetGalleryInteractor {

    public final LandingWidgetGalleryRepository mRepository;

    public LandingWidgetGalleryInteractor(LandingWidgetGalleryRepository repository) {
        mRepository = repository;
    }

}
