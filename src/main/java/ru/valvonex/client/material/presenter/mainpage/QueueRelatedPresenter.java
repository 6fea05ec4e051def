/*
 * Backs the row of items related to the queue, with the same per-position shape as the queue
 * presenter: count, title, restriction text, image through a callback and badge. Item clicks pass
 * the View, and onQueueRelatedMoreClick takes a link String instead of a position.
 */
package ru.valvonex.client.material.presenter.mainpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import ru.valvonex.client.material.listeners.QueueRelatedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface QueueRelatedPresenter  extends FragmentWithActionBarPresenter, QueueAndContinuePlayUpdater {

    //QueueRelatedData
    boolean isShowBadge();
    int getQueueRelatedItemsCount();
    String getQueueRelatedItemTitle(int position);
    String getQueueRelatedRestrictText(int position);
    void loadQueueRelatedItemImage(int position, ApplyImageToViewCallback applyImageToViewCallback);
    Drawable getQueueRelatedItemBadgeDrawable(Resources resource, int position);

    //Common functions
    void addQueueListener(QueueRelatedListener queueListener);
    void setGrootSectionPosition();
    void onQueueRelatedItemClick(int position, View v);
    void onQueueRelatedMoreClick(String link, View v);

    void showShield(ShieldHolder shieldHolder, int position);

    void clearListeners();
}
