/*
 * Presenter for the subscription landing block. It inflates item_landing for each holder. On each
 * bind it rebuilds a vertical list of icon-and-text rows from the LandingModel list and wires the
 * buy, have-subscription and certificate views to the listeners given at construction. The bound
 * item object is not read; what is shown comes from the presenter's own fields. onCreateViewHolder
 * must run before any bind, because it sets the context the bind step uses.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.landing;

import ru.valvonex.client.R;
import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.tv.presentation.presenter.page.landing.LandingModel;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

public final class LandingViewPresenter extends Presenter {

    private final List<LandingModel> mTitles;
    private final boolean mHasIviUser;

    /**
     * These fields are read when a tap happens rather than when the view is bound, so a listener
     * assigned later to one of these package-private fields still takes effect.
     */
    LandingItemListener mBuySubscriptionListener;
    LandingItemListener mHasSubscriptionListener;
    LandingItemListener mCertificateListener;
    /**
     * Taken from the most recent parent in onCreateViewHolder and reused by every bind.
     */
    private Context mContext;

    public LandingViewPresenter(List<LandingModel> titles,
                                boolean hasIviUser,
                                LandingItemListener buySubscriptionListener,
                                LandingItemListener hasSubscriptionListener,
                                LandingItemListener certificateListener) {
        mTitles = titles;
        mHasIviUser = hasIviUser;
        mBuySubscriptionListener = buySubscriptionListener;
        mHasSubscriptionListener = hasSubscriptionListener;
        mCertificateListener = certificateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_landing, parent, false);
        return new LandingHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        LinearLayout titlesContainer = ((LandingHolder) viewHolder).mTitlesContainer;

        // Removes the rows from a previous bind so that reusing the holder does not stack
        // duplicate titles.
        titlesContainer.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            CustomFontTextView title = new CustomFontTextView(mContext);
            // The first row sits flush with the top and each later row gets the landing_view
            // dimension as its top margin, so three titles give two gaps.
            if (i != 0) {
                params.setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.landing_view), 0, 0);
            }
            title.setLayoutParams(params);
            title.setText(mTitles.get(i).mTitleResID);
            title.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.landing_view_2));
            // The model's icon goes on the left, separated from the text by the landing_view_2
            // padding.
            title.setCompoundDrawablesWithIntrinsicBounds(mTitles.get(i).mIconResID, 0, 0, 0);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.landing_view));
            // The size is given in pixels because getDimensionPixelSize has already converted the
            // dimension.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.landing_view_3));
            title.setTypeface(ResourcesCompat.getFont(mContext, R.font.ivisans_medium_normal));

            titlesContainer.addView(title);
        }

        ((LandingHolder) viewHolder).mBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check matters because a listener may be passed as null. Taps
                // then do nothing.
                if (mBuySubscriptionListener != null) {
                    mBuySubscriptionListener.onClick();
                }
            }
        });

        TextView haveSubscriptionTv = ((LandingHolder) viewHolder).mHaveSubscriptionTv;
        haveSubscriptionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHasSubscriptionListener != null) {
                    mHasSubscriptionListener.onClick();
                }
            }
        });

        ((LandingHolder) viewHolder).mCertificateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCertificateListener != null) {
                    mCertificateListener.onClick();
                }
            }
        });

        // This only hides the view; when mHasIviUser is false, the view's visibility is not
        // changed here.
        if (mHasIviUser) {
            ViewUtils.setViewVisible(haveSubscriptionTv, false, View.GONE);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((LandingHolder) viewHolder).mBuyButton.setOnClickListener(null);
        ((LandingHolder) viewHolder).mHaveSubscriptionTv.setOnClickListener(null);
    }

    /**
     * No-argument tap callback used for each of the three landing actions.
     */
    public interface LandingItemListener {
        void onClick();
    }
}
