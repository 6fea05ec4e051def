/*
 * RxJava consumer that unwraps a RequestResult and stores its value as the presenter's
 * recommendation info, without notifying any listener.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Consumer;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.BaseRecommendationInfo;

final class RecommendationInfoConsumer implements Consumer {
    private final ContentDescriptionPresenterImpl presenter;

    RecommendationInfoConsumer(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl) {
        this.presenter = contentDescriptionPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The cast is unchecked at compile time, so a result holding any other type throws
        // ClassCastException here.
        this.presenter.mRecommendationInfo = (BaseRecommendationInfo) ((RequestResult) obj).get();
    }
}
