/*
 * Runs the two steps of the payment explanation check as one RxJava Function, with the step chosen
 * by classId. Step 0 receives the version pair, requests the user's segment, and flat-maps the
 * result into a new instance with classId 1. Any other classId receives the Segment, applies the
 * same show conditions as PaymentExplanationInteractor.tryShowPaymentExplanation, and returns
 * either one state or an empty observable. The interactor, content and download flag are carried
 * unchanged from one step to the next.
 */
package ru.valvonex.client.screensimpl.content.interactor;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.models.Segment;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.state.PaymentExplanationState;

public final class PaymentExplanationSegmentSteps implements Function {
    /**
     * Selects the step: 0 handles the version pair, and every other value handles the segment.
     */
    public final int classId;
    public final PaymentExplanationInteractor interactor;
    public final IContent content;
    public final boolean isDownloadContent;

    public PaymentExplanationSegmentSteps(PaymentExplanationInteractor paymentExplanationInteractor, IContent content, boolean isDownloadContent, int classId) {
        this.classId = classId;
        this.interactor = paymentExplanationInteractor;
        this.content = content;
        this.isDownloadContent = isDownloadContent;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int id = this.classId;
        // Passing 1 makes the nested instance take the default branch, so case 0 never handles a
        // segment.
        int nextClassId = 1;
        switch (id) {
            case 0: {
                PaymentExplanationInteractor paymentExplanationInteractor = this.interactor;
                IContent currentContent = this.content;
                boolean downloadContent = this.isDownloadContent;
                // The pair's first element is cast to Integer and passed as the version argument;
                // the repository asks for the svod_without_tvod_est segment itself.
                Pair pair = (Pair) obj;
                return paymentExplanationInteractor.mUserRepository.getSegmentForCustomErrorHandling((Integer) pair.first).flatMap(new PaymentExplanationSegmentSteps(paymentExplanationInteractor, currentContent, downloadContent, nextClassId));
            }
            default: {
                PaymentExplanationInteractor paymentExplanationInteractor = this.interactor;
                IContent currentContent = this.content;
                boolean downloadContent = this.isDownloadContent;
                // The cast holds only when this instance is fed segments, as it is when case 0
                // above builds it. Input that is not a Segment throws ClassCastException.
                Segment segment = (Segment) obj;
                Boolean enabled = segment.svod_without_tvod_est;
                boolean shouldShowTip = (currentContent.hasTvod() || currentContent.hasEst()) && !currentContent.hasSvod() && !currentContent.hasAvod();
                Observable<PaymentExplanationState> observable;
                // Same 24-hour window as in the interactor. With a stored time of 500 and a server
                // time of 86,400,600, 500 + 86,400,000 = 86,400,500 is below 86,400,600, so this
                // part passes. The null check on enabled keeps a missing flag from being unboxed.
                if ((paymentExplanationInteractor.mPreferencesManager.get(PaymentExplanationInteractor.PAYMENT_EXPLANATION_LAST_SHOW_TIME, 0L) + 86400000L) < paymentExplanationInteractor.mTime.getServerTime() && shouldShowTip && paymentExplanationInteractor.mUserController.hasAnyActiveSubscription() && !paymentExplanationInteractor.mInformerController.hasAnyInformer() && !downloadContent && enabled != null && enabled.booleanValue() && paymentExplanationInteractor.mAbTestsManager.isTvodEstExplanationGroup2()) {
                    PaymentExplanationState paymentExplanationState = new PaymentExplanationState();
                    paymentExplanationState.isTipGuide = paymentExplanationInteractor.mResources.getBoolean(ru.valvonex.screencontent.R.bool.cc_payment_explanation_tip_guide);
                    paymentExplanationState.title = paymentExplanationInteractor.mResources.getString(ru.valvonex.appivicore.R.string.guide_payment_explanation_title);
                    paymentExplanationState.description = paymentExplanationInteractor.mResources.getString(ru.valvonex.appivicore.R.string.guide_payment_explanation_description);
                    paymentExplanationState.isCompilation = currentContent.isCompilation();
                    observable = Observable.just(paymentExplanationState);
                } else {
                    observable = Observable.empty();
                }
                // The impression is attached to both branches but fires only when the state branch
                // emits.
                return observable.doOnNext(state -> paymentExplanationInteractor.sectionImpression());
            }
        }
    }
}
