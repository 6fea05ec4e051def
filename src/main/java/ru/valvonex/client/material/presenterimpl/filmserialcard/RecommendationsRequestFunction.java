/*
 * RxJava Function that ignores its input item and starts a recommendations request through the
 * presenter's repository. The request uses the two ints and the flag captured at construction.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Function;

final class RecommendationsRequestFunction implements Function {
    private final ContentDescriptionPresenterImpl presenter;
    private final int firstValue;
    private final int secondValue;
    private final boolean flag;

    RecommendationsRequestFunction(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, int firstValue, int secondValue, boolean flag) {
        this.presenter = contentDescriptionPresenterImpl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.presenter;
        // Each apply builds a new request and attaches a new RecommendationInfoConsumer over the
        // presenter through doOnNext. That consumer sees every emitted item before it goes
        // downstream, and the returned stream is what the caller subscribes to.
        return contentDescriptionPresenterImpl.mRepository.getRecommendations(firstValue, secondValue, flag).doOnNext(new RecommendationInfoConsumer(contentDescriptionPresenterImpl));
    }
}
