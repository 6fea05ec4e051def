package ru.valvonex.client.material.presenterimpl.filmserialcard;

import io.reactivex.functions.Function;

final class ContentDescriptionPresenterImpl$$Lambda$5 implements Function {
    private final ContentDescriptionPresenterImpl arg$1;
    private final int arg$2;
    private final int arg$3;
    private final boolean arg$4;

    /**
     * The argument order here is first, second, flag, unlike the sibling function; swapping them
     * silently changes the request.
     */
    ContentDescriptionPresenterImpl$$Lambda$5(ContentDescriptionPresenterImpl contentDescriptionPresenterImpl, int firstValue, int secondValue, boolean flag) {
        this.arg$1 = contentDescriptionPresenterImpl;
        this.arg$2 = firstValue;
        this.arg$3 = secondValue;
        this.arg$4 = flag;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ContentDescriptionPresenterImpl contentDescriptionPresenterImpl = this.arg$1;
        int firstValue = this.arg$2;
        int secondValue = this.arg$3;
        boolean flag = this.arg$4;
        // doOnNext stores the info before downstream operators see the item.
        return contentDescriptionPresenterImpl.mRepository.getRecommendations(firstValue, secondValue, flag).doOnNext(new ContentDescriptionPresenterImpl$$Lambda$27(contentDescriptionPresenterImpl));
    }
}
