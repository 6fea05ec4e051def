package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.BaseRecommendationInfo;

final class ContentDescriptionPresenterImpl$$Lambda$27 implements Consumer {
    private final ContentDescriptionPresenterImpl arg$1;

    ContentDescriptionPresenterImpl$$Lambda$27(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.arg$1 = contentDescriptionPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Overwrites the cached recommendation info on each emission; the cast fails if the result
        // holds another type.
        this.arg$1.mRecommendationInfo = (BaseRecommendationInfo) ((RequestResult) obj).get();
    }
}
