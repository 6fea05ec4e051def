/*
 * Zoom-animated progress indicator placed inside a given parent. The constructor inflates the
 * layout, tints the spinner white below API 21, adds it to the parent hidden and loads the zoom-in
 * and zoom-out animations. showProgressBar and hideProgressBar share a Handler and the isShow
 * flag: a hide is posted 500 ms ahead, and any show or later hide in that window cancels it. So a
 * hide at 0 ms followed by a show at 300 ms keeps the bar up with no zoom-out and no second
 * zoom-in.
 */
package ru.valvonex.client.tv.presentation.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ViewUtils;

public final class AnimationProgressBar {
    /**
     * Created with no Looper argument, so it binds to the constructing thread's Looper and the
     * delayed hide runs on that thread.
     */
    private final Handler mHandler = new Handler();
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public final void run() {
            // Visibility is left unchanged here; clearing isShow makes the next showProgressBar
            // set VISIBLE and zoom in again.
            mProgressBar.startAnimation(mZoomOut);
            isShow = false;
        }
    };
    public final View mProgressBar;
    final Animation mZoomOut;
    public final Animation mZoomIn;
    public boolean isShow = false;

    public AnimationProgressBar(Context context, ViewGroup parent) {
        View icon = View.inflate(context, R.layout.progress_fab_red, null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // must be used to apply tint elder API 21
            ProgressBar progress = (ProgressBar) ViewUtils.findView(icon, R.id.progress);
            progress.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.SRC_IN);
        }
        parent.addView((FrameLayout) icon);
        // The animated and hidden view is the FrameLayout that holds the progress view, not the
        // ProgressBar itself.
        mProgressBar = ((FrameLayout) icon.findViewById(R.id.progress).getParent());
        mProgressBar.setVisibility(View.GONE);

        mZoomOut = AnimationUtils.loadAnimation(context, R.anim.progress_zoom_out);
        mZoomIn = AnimationUtils.loadAnimation(context, R.anim.progress_zoom_in);
    }

    /**
     * Drops a pending hide; a bar already shown is left as it is, otherwise it zooms in.
     */
    public final void showProgressBar() {
        mHandler.removeCallbacks(hideRunnable);
        if (!isShow) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.startAnimation(mZoomIn);
            isShow = true;
        }
    }

    public final void hideProgressBar() {
        mHandler.removeCallbacks(hideRunnable);
        // Removing first keeps a single hide pending: hides at 0 and 200 ms give one hide at 700
        // ms.
        mHandler.postDelayed(hideRunnable, 500);
    }
}
