/*
 * Abstract presenter for the welcome guide screen, bound to WelcomeScreenView and taking no
 * initialization argument; the implementation decides how page changes, clicks and media loading
 * are handled.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.WelcomeScreenView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public abstract class WelcomeScreenPresenter extends BasePresenter<WelcomeScreenView, Void> {

    public abstract void onPageSelected(final int pagePosition, final boolean fromUser);

    public abstract void onVideoStarted();

    public abstract void onContinueClicked();

    /**
     * Takes a callback that receives the first frame image instead of returning it.
     */
    public abstract void loadFirstFrame(final ApplyImageToViewCallback callback);

    public abstract void loadVideo();

    public abstract boolean isShowVideo();
}
