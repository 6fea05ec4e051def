/*
 * Declares the presenter for the content card fragment itself. Has checks report whether reviews,
 * awards, creators and a trailer exist. isInQueue and getInQueueMenuIcon describe the queue menu
 * item. Click handlers cover queue, add or remove, share, download and back. Loaded data reaches
 * the view through the full content info and in-queue listeners.
 */
package ru.valvonex.client.material.presenter.filmserialcard;

import android.content.Context;

import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.listeners.InQueueListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.models.VersionInfo;

public interface FilmSerialFragmentPresenter extends FragmentWithActionBarPresenter {
    void setFullContentInfoListener(FullContentInfoListener fullContentInfoListener);

    void setInQueueListener(InQueueListener inQueueListener);

    boolean hasReviews();

    boolean hasAwards();

    boolean hasCreators();

    boolean hasTrailer();

    boolean isCompilation();

    boolean isDownloadIconVisible();

    boolean isInQueue();

    int getInQueueMenuIcon();

    int getContentId();

    String getTitle();
    void onQueueClick();

    int getFeatureDeliveryDesc(boolean isHdAllowed);

    void onShareClick();

    void onDownloadClick();

    /**
     * Unlike onQueueClick, this takes a Context, a group id and a VersionInfo.
     */
    void onAddToRemoveFromQueueClick(Context context, int groupId, VersionInfo versionInfo);

    void onBackPressed();
}
