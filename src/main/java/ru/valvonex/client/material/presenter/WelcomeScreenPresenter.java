package ru.valvonex.client.material.presenter;

import ru.valvonex.models.VersionInfo;

/**
 * Declares the presenter contract for a paged welcome screen with optional video: continue,
 * page-selection and video-start events, plus two visibility checks.
 */
public interface WelcomeScreenPresenter extends MainActivityPresenter {

    void onContinueClicked();

    void onPageSelected(final int position, final boolean userAction);

    void onVideoStarted();

    boolean isDescriptionVisible(final VersionInfo version);

    boolean isShowVideo();

}
