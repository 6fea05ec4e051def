/*
 * Forwards each value an RxJava stream emits to a rating callback. The classId chosen at
 * construction decides whether that value is passed on as ContentRatingData or replaced by null.
 */
package ru.valvonex.client.appcore.usecase;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.download.offlinecatalog.OfflineCatalogManagerRatingCallback;
import ru.valvonex.models.ContentRatingData;

public final class ContentRatingDataConsumer implements Consumer {
    public final int classId;
    public final OfflineCatalogManagerRatingCallback target;

    public ContentRatingDataConsumer(OfflineCatalogManagerRatingCallback target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void accept(Object e) {
        final OfflineCatalogManagerRatingCallback callback = this.target;

        // With classId 0 the emitted value is cast, so it must be a ContentRatingData or null. Any
        // other classId answers null, whatever was emitted.
        switch (this.classId) {
            case 0:
                callback.updated((ContentRatingData) e);
                break;
            default:
                callback.updated(null);
                break;
        }
    }
}
