/*
 * Last step of the play-content redirect: it takes the resolved Video, picks the content to open,
 * and hands the callback an invoker that holds the interactor, that content and the video.
 */
package ru.valvonex.client.player;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Video;

public final class PlayContentRedirectInteractor$RedirectConsumer implements Consumer {
    public final PlayContentRedirectInteractor interactor;
    public final Navigator.OnNavigationReady callback;

    public PlayContentRedirectInteractor$RedirectConsumer(PlayContentRedirectInteractor playContentRedirectInteractor, Navigator.OnNavigationReady redirectCallback) {
        this.interactor = playContentRedirectInteractor;
        this.callback = redirectCallback;
    }

    public final void accept(Object value) {
        Navigator.OnNavigationReady redirectCallback;
        PlayContentRedirectInteractor playContentRedirectInteractor = this.interactor;
        redirectCallback = this.callback;
        Video video = (Video) value;
        Content content;
        // A compilation video opens its compilation, while any other video is its own content.
        if (video.isVideoFromCompilation()) {
            // a video from a compilation is redirected to the compilation itself
            int compilationId = video.getCompilationId();
            // A bare Content with only id and kind set stands for the compilation.
            content = new Content();
            content.id = compilationId;
            content.kind = 2;
        } else {
            content = video;
        }
        // The video is passed even when the content is the compilation, so the invoker gets the
        // exact episode as well as the card.
        redirectCallback.onReady(new ContentPlayerOrAdvClickInvoker(playContentRedirectInteractor, content, video));
    }
}
