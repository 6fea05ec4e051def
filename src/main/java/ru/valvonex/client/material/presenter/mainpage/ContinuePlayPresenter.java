/*
 * Backs a continue-play row: a count with per-position title, time text, image, progress and paid
 * badge, plus item click and visibility. As a QueueAndContinuePlayUpdater it can also have
 * last-watched items pushed in through putLastWatched.
 */
package ru.valvonex.client.material.presenter.mainpage;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import ru.valvonex.client.material.listeners.ContinuePlayUpdatedListener;
import ru.valvonex.client.material.presenter.FragmentWithActionBarPresenter;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public interface ContinuePlayPresenter extends FragmentWithActionBarPresenter, QueueAndContinuePlayUpdater{

    //ListView data
    int getContinuePlayItemsCount();

    void loadContinuePlayImage(int position, ApplyImageToViewCallback applyImageToViewCallback);

    String getContinuePlayTitleText(int position);

    String getContinuePlayTimeText(Resources resources, int position);

    boolean isContinuePlayVisible();

    void onContinuePlayItemClick(int position);

    /**
     * Writes progress straight into the given ProgressBar instead of returning a value.
     */
    void applyContinuePlayProgress(int position, ProgressBar progressBar);

    void addContinuePlayUpdatedListener(ContinuePlayUpdatedListener continuePlayUpdatedListener);

    Drawable getPaidBadge(Resources resource, int position);

    void clearListeners();

    /**
     * A long id per position, the type Android list adapters use for item ids.
     */
    long getItemId(int position);
}
