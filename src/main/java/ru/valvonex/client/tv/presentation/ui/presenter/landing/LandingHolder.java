/*
 * View holder for the landing item that looks up its child views once, when the holder is created.
 * Its package-private fields are read by LandingViewPresenter to fill in the titles and attach the
 * tap listeners.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.landing;

import ru.valvonex.client.R;
import androidx.leanback.widget.Presenter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LandingHolder extends Presenter.ViewHolder {
    final LinearLayout mTitlesContainer;
    final Button mBuyButton;
    final TextView mHaveSubscriptionTv;
    final TextView mCertificateTv;
    private final ImageView mPoster;

    public LandingHolder(View view) {
        super(view);
        mBuyButton = view.findViewById(R.id.landing_buy_button);
        mHaveSubscriptionTv = view.findViewById(R.id.landing_have_subscription);
        mCertificateTv = view.findViewById(R.id.landing_certificate);
        mPoster = view.findViewById(R.id.landing_poster);
        mTitlesContainer = view.findViewById(R.id.landing_titles_container);
    }
}
