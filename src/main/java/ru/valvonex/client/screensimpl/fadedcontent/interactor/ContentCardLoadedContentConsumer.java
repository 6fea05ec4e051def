/*
 * Stores each loaded FilmSerialCardContent in the interactor and re-emits it on
 * mContentInfoLoadedSubject, also copying its id into mContentId when built with updateContentId.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import ru.valvonex.models.content.FilmSerialCardContent;

public final class ContentCardLoadedContentConsumer implements Consumer {
    public final ContentCardInteractor interactor;
    public final boolean updateContentId;

    public ContentCardLoadedContentConsumer(ContentCardInteractor interactor, boolean updateContentId) {
        this.interactor = interactor;
        this.updateContentId = updateContentId;
    }

    @Override
    public final void accept(Object obj) {
        ContentCardInteractor contentCardInteractor = this.interactor;
        FilmSerialCardContent filmSerialCardContent = (FilmSerialCardContent) obj;
        contentCardInteractor.mContent = filmSerialCardContent;
        if (this.updateContentId) {
            // mContentId is overwritten on each load, even though the ready subject keeps its
            // first value.
            contentCardInteractor.mContentId = filmSerialCardContent.getContentId();
            BehaviorSubject<Integer> subject = contentCardInteractor.mContentIdReadySubject;
            // the content id is published only once
            if (!subject.hasValue()) {
                subject.onNext(contentCardInteractor.mContentId);
            }
        }
        // Emitted last, so a subscriber reacting to it already finds mContent and mContentId
        // updated.
        contentCardInteractor.mContentInfoLoadedSubject.onNext(filmSerialCardContent);
    }
}
