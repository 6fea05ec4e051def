/*
 * Input handler that resumes playback of a last-watched video. It passes the video, together with
 * the dialogs controller given at construction, to the navigator held by the pages navigation
 * interactor.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor;
import ru.valvonex.models.content.LastWatchedVideo;

final class PagesContinuePlayHandler implements BaseNavigationInteractor.InputHandler {
    private final PagesNavigationInteractor mInteractor;
    private final DialogsController mDialogsController;

    PagesContinuePlayHandler(PagesNavigationInteractor pagesNavigationInteractor, DialogsController dialogsController) {
        this.mInteractor = pagesNavigationInteractor;
        this.mDialogsController = dialogsController;
    }

    @Override
    public final void handle(Object obj) {
        PagesNavigationInteractor pagesNavigationInteractor = this.mInteractor;
        DialogsController dialogsController = this.mDialogsController;
        // The input must be a LastWatchedVideo, or the cast throws ClassCastException.
        LastWatchedVideo lastWatchedVideo = (LastWatchedVideo) obj;
        // mNavigator is read from the interactor on each call, not captured at construction, so
        // the interactor's navigator at click time is the one used.
        pagesNavigationInteractor.mNavigator.continuePlay(lastWatchedVideo, dialogsController);
    }
}
