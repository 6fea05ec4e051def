/*
 * Full-width details presenter that starts in the half state and lays out the logo itself. On each
 * logo layout it sets the start and top margins from dimensions. When the state has switched
 * between full and half, it animates a vertical translation, keeping the last state seen so it can
 * detect that switch.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.row;

import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter;
import androidx.leanback.widget.Presenter;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;

public class CustomMovieDetailsPresenter extends FullWidthDetailsOverviewRowPresenter {

    /**
     * This starts as FULL while the initial state is HALF, so the first layout in HALF counts as a
     * switch and moves the logo down.
     */
    private int mPreviousState = FullWidthDetailsOverviewRowPresenter.STATE_FULL;

    public CustomMovieDetailsPresenter(Presenter detailsPresenter) {
        super(detailsPresenter);
        setInitialState(FullWidthDetailsOverviewRowPresenter.STATE_HALF);
    }

    @Override
    protected final void onLayoutLogo(ViewHolder viewHolder, int oldState, boolean logoChanged) {
        final View view = viewHolder.getLogoViewHolder().view;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        layoutParams.setMarginStart(view.getResources().getDimensionPixelSize(R.dimen.detail_logo_left_margin));
        // Centres the logo on the details_top_margin line; for example, 100 px with a logo height
        // of 80 gives a top margin of 60.
        layoutParams.topMargin = view.getResources().getDimensionPixelSize(R.dimen.details_top_margin) - layoutParams.height / 2;

        float y = 0;
        switch (viewHolder.getState()) {
            // Any state other than HALF falls through to the FULL handling.
            default:
            case FullWidthDetailsOverviewRowPresenter.STATE_FULL:
                if (mPreviousState == FullWidthDetailsOverviewRowPresenter.STATE_HALF) {
                    y = 0;
                    view.animate().translationY(y);
                }
                break;
            case FullWidthDetailsOverviewRowPresenter.STATE_HALF:
                if (mPreviousState == FullWidthDetailsOverviewRowPresenter.STATE_FULL) {
                    // The offset is the bar margin plus the vertical content margin plus half the
                    // logo height; for example, 20 + 30 + 80/2 = 90 px.
                    y = view.getResources().getDimensionPixelSize(R.dimen.detail_bar_margin)
                                + view.getResources().getDimensionPixelSize(R.dimen.content_start_vertical_margin) + layoutParams.height / 2;
                    view.animate().translationY(y);
                }
                break;
        }
        // Recorded after the switch check, so repeated layouts in the same state do not restart
        // the animation.
        mPreviousState = viewHolder.getState();
        view.setLayoutParams(layoutParams);
    }

}
