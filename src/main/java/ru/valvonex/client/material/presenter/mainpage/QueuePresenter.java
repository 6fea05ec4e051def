/*
 * Backs the queue row and the title and visibility of its related row. Items are read by position:
 * image through a callback, title, restriction text and badge drawable. isShowBadge takes no
 * position, so badge display is one switch for the row. Clicks pass the View, and QueueListener
 * objects are added.
 */
package ru.valvonex.client.material.presenter.mainpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.material.listeners.QueueListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface QueuePresenter extends FragmentWithActionBarPresenter, QueueAndContinuePlayUpdater {
    //ListView data
    int getQueueItemsCount();
    void loadQueueItemImage(int Position, ApplyImageToViewCallback applyImageToViewCallback);
    String getQueueItemTitle(int position);
    String getQueueItemRestrictText(int position);
    Drawable getQueueItemBadgeDrawable(Resources resource, int position);
    boolean isShowBadge();


    //QueueRelatedData
    String getQueueRelatedTitle(Resources resources);

    //Common functions
    boolean isQueueVisible();
    boolean isQueueRelatedVisible(Resources resources);
    void addQueueListener(QueueListener queueListener);
    void setGrootSectionPosition();
    void onQueueItemClick(int position, View v);

    /**
     * Fills a caller-supplied ShieldHolder for one position rather than returning data.
     */
    void showShield(ShieldHolder shieldHolder, int position);
    void clearListeners();

    long getItemId(int position);
}
