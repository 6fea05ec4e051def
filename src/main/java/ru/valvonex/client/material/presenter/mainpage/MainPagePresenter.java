/*
 * Main page logic: click handlers for queue, history and notifications, and listeners for
 * first-screen closing and readiness to update. The queue, continue-play and queue-related
 * presenters are handed in through setters, and each of them, like this one, implements
 * QueueAndContinuePlayUpdater.
 */
package ru.valvonex.client.material.presenter.mainpage;

import android.content.Context;
import android.view.View;

import ru.valvonex.client.material.listeners.FirstScreenClosedListener;
import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;

public interface MainPagePresenter extends FragmentWithActionBarPresenter, QueueAndContinuePlayUpdater {
    void onShowQueueClick(View view);
    void onShowHistoryClick(View view);
    void onEnableNotificationsClick(Context context);
    void setFirstScreenClosedListener(FirstScreenClosedListener firstScreenClosedListener);
    void setReadyToUpdateDataListener(ReadyToUpdateDataListener readyToUpdateDataListener);
    void setQueueListener(QueuePresenter queuePresenter);
    void setContinuePlayListener(ContinuePlayPresenter continuePlayPresenter);
    void setQueueRelatedListener(QueueRelatedPresenter queueRelatedPresenter);

    /**
     * Three calls for the EvoPush block: one when it is shown, a Context-based check whether to
     * show it, and the skip click.
     */
    void onShowEvoPushBlock();
    boolean isNeedShowEvoPushBlock(Context context);
    void onSkipEvoPushBlockClick();
}
