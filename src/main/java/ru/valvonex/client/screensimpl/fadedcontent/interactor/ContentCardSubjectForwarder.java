/*
 * Copies each value from an Rx pipeline into a BehaviorSubject as a side step, so that the
 * subject's subscribers get the latest value. ContentCardRequestSteps case 3 calls it through
 * doOnNext with classId 1 to feed mWatchTimeSubject with each watch-time model.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import ru.valvonex.client.screens.interactor.ContentWatchTimeInteractor;
import ru.valvonex.models.content.Video;

/**
 * Forwards each value into the captured subject. classId only picks the cast, which fails at
 * runtime if the value's type does not match.
 */
public final class ContentCardSubjectForwarder implements Consumer {
    public final int classId;
    public final BehaviorSubject subject;

    public ContentCardSubjectForwarder(BehaviorSubject subject, int classId) {
        this.classId = classId;
        this.subject = subject;
    }

    @Override
    public final void accept(Object obj) {
        // The subject is raw, so each branch makes the same onNext call.
        switch (this.classId) {
            case 0:
                this.subject.onNext((ContentCardInteractor.InfoWithSeasonsData) obj);
                return;
            case 1:
                this.subject.onNext((ContentWatchTimeInteractor.ContentWatchTimeModel) obj);
                return;
            case 2:
                this.subject.onNext((ContentCardInteractor.ContentWithProductOptionsData) obj);
                return;
            // Any classId other than 0, 1 or 2 treats the value as a Video.
            default:
                this.subject.onNext((Video) obj);
                return;
        }
    }
}
