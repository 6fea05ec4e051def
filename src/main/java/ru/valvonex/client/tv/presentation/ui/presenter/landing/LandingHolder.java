package ru.valvonex.client.tv.presentation.ui.presenter.landing;

import androidx.leanback.widget.Presenter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Looks up the landing views once when the holder is created, so binding does not search the tree
 * again.
 */
public final class LandingHolder extends Presenter.ViewHolder {
    final LinearLayout mTitlesContainer;
    final Button mBuyButton;
    final TextView mHaveSubscriptionTv;
    final TextView mCertificateTv;
    private final ImageView mPoster;

    public LandingHolder(View view) {
        super(view);
        mBuyButton = view.findViewById(2131428038);
        mHaveSubscriptionTv = view.findViewById(2131428040);
        mCertificateTv = view.findViewById(2131428039);
        mPoster = view.findViewById(2131428041);
        mTitlesContainer = view.findViewById(2131428042);
    }
}
