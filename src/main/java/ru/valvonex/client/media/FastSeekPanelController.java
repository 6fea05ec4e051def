/*
 * Drives the fast-seek overlay. Each press adds ten seconds to a running total, shows that total
 * with a plus or minus sign, shows the arrow for its direction and asks the presenter to
 * fast-forward or rewind. Three visibility controllers animate the base panel and the two arrows,
 * and hiding the panel or the forward arrow resets the total to zero. A main-thread runnable
 * repeats the press every 300 ms in the mIsSeekForward direction for held seeks.
 */
package ru.valvonex.client.media;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.PlayerFastSeekPanelBinding;
import ru.valvonex.player.view.PlayerViewPresenter;
import ru.valvonex.tools.view.AnimVisibleController;
import ru.valvonex.utils.ThreadUtils;

/**
 * Controller for fast seek panel
 */
public final class FastSeekPanelController {

    public final PlayerViewPresenter mPresenter;
    public final PlayerFastSeekPanelBinding mLayoutBinding;

    // starting base panel
    public final AnimVisibleController mFastSeekVisibleController;
    // animating arrows
    public final AnimVisibleController mFastSeekBackVisibleController;
    public final AnimVisibleController mFastSeekForwardVisibleController;

    public FastSeekPanelController(final PlayerViewPresenter presenter,
                                   final PlayerFastSeekPanelBinding panelBinding) {
        super();
        mLayoutBinding = panelBinding;
        mPresenter = presenter;

        final PlayerFastSeekPanelBinding fastSeekPanel = mLayoutBinding;

        fastSeekPanel.fastSeekBack.setBackgroundResource(R.drawable.fast_seek_back_bg);
        final View fastSeekForward = fastSeekPanel.fastSeekForward;
        fastSeekForward.setBackgroundResource(R.drawable.fast_seek_forward_bg);

        // The base panel groups both backgrounds, the description and the value text, so they
        // appear and hide together.
        AnimVisibleController.Builder builder = new AnimVisibleController.Builder();
        builder.addView(fastSeekPanel.fastSeekBack);
        builder.addView(fastSeekForward);
        builder.addView(fastSeekPanel.fastSeekDesc);
        builder.addView(fastSeekPanel.fastSeekValue);
        builder.setOnHideListener(() -> mFastSeekIncrementTime = 0);
        mFastSeekVisibleController = builder.build();

        builder = new AnimVisibleController.Builder();
        builder.addView(fastSeekPanel.iconBack);
        mFastSeekBackVisibleController = builder.build();

        builder = new AnimVisibleController.Builder();
        builder.addView(fastSeekPanel.iconForward);
        builder.setOnHideListener(() -> mFastSeekIncrementTime = 0);
        mFastSeekForwardVisibleController = builder.build();
    }

    public final Handler mLongSeekHandler = ThreadUtils.getMainThreadHandler();
    public int mFastSeekIncrementTime = 0;
    public boolean mIsPanelEnabled;
    public boolean mIsSeekForward;
    public final Runnable mLongSeekRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable first removes its own pending posts, which keeps a single repeat queued
            // even if it was also posted elsewhere. It then reposts itself, so seeking continues
            // until something removes it.
            mLongSeekHandler.removeCallbacks(this);

            onFastTrickPlayPressed(mIsSeekForward);

            mLongSeekHandler.postDelayed(this, 300);
        }
    };

    /**
     * Shows the fast seek panel with the accumulated seek time and seeks in the given direction.
     */
    public final void onFastTrickPlayPressed(boolean isSeekForward) {
        final AnimVisibleController fastSeekForwardVisibleController = mFastSeekForwardVisibleController;
        final AnimVisibleController fastSeekBackVisibleController = mFastSeekBackVisibleController;

        // Switching direction while the opposite arrow is fully visible hides that arrow and
        // restarts the total. For example, a forward run up to 30 seconds followed by a back press
        // shows minus 10, not minus 40.
        if (isSeekForward) {
            if (fastSeekBackVisibleController.isAllVisible()) {
                fastSeekBackVisibleController.hide();
                mFastSeekIncrementTime = 0;
            }
        } else {
            if (fastSeekForwardVisibleController.isAllVisible()) {
                fastSeekForwardVisibleController.hide();
                mFastSeekIncrementTime = 0;
            }
        }

        // Example: three forward presses in a row give 10, then 20, then 30, and the last one
        // formats the text + 30 through pull_seconds_suffix.
        mFastSeekIncrementTime += 10;

        final String sign = isSeekForward ? "+" : "-";
        final PlayerFastSeekPanelBinding bindingLayout = mLayoutBinding;
        final Resources resources = bindingLayout.getRoot().getResources();
        final String result = resources.getString(R.string.pull_seconds_suffix,
                sign + " " + mFastSeekIncrementTime);
        bindingLayout.fastSeekValue.setText(result);

        // The panel is shown on every press; the arrow and the presenter call follow only for the
        // pressed direction.
        mFastSeekVisibleController.show(true);
        // show arrows
        if (isSeekForward) {
            fastSeekForwardVisibleController.show(true);
            mPresenter.onFastForwardButton();
        } else {
            fastSeekBackVisibleController.show(true);
            mPresenter.onRewindButton();
        }
    }

}
