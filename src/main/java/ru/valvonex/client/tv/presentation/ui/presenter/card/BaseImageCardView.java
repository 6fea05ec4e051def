package ru.valvonex.client.tv.presentation.ui.presenter.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;

import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

/**
 * Base for the TV grid cards. Call init() before setContent() or setCollectionInfo(), because they
 * use the views that init() looks up.
 */
public abstract class BaseImageCardView {
    public ImageView mImageView;
    protected TextView mTextView;
    protected TextView mTextViewSubtitle;

    private final boolean mIsPaywall;

    protected View mLayoutView;
    private View mBadgeBlockbuster;
    private View mBadgeIviPlus;

    protected Context mContext;

    public BaseImageCardView(Context context, boolean isPaywall) {
        mContext = context;
        mIsPaywall = isPaywall;
    }

    protected abstract int getLayoutResId();

    /**
     * Inflates the layout without a parent. The card holder attaches the returned view.
     */
    public View init() {
        mLayoutView = View.inflate(mContext, getLayoutResId(), null);
        mBadgeBlockbuster = mLayoutView.findViewById(2131428732);
        mBadgeIviPlus = mLayoutView.findViewById(2131428733);
        mImageView = mLayoutView.findViewById(R.id.image);
        mTextView = mLayoutView.findViewById(R.id.text);
        mTextViewSubtitle = mLayoutView.findViewById(R.id.text2);
        return mLayoutView;
    }

    /**
     * Paywall cards never touch the two badges. Non-paywall cards show at most one badge: none for
     * free content, the Ivi+ badge for SVOD-only content, and the blockbuster badge for everything
     * else.
     */
    public void setContent(IContent content, String poster) {
        if (!mIsPaywall) {
            final boolean hasCigoSvod = content.hasSvod() && "iconbit".equals("comigo");
            if (content.hasFree() || hasCigoSvod) {
                ViewUtils.setViewVisible(mBadgeBlockbuster, false, View.GONE);
                ViewUtils.setViewVisible(mBadgeIviPlus, false, View.GONE);
            } else {
                if (content.hasSvod()) {
                    ViewUtils.setViewVisible(mBadgeBlockbuster, false, View.GONE);
                    ViewUtils.setViewVisible(mBadgeIviPlus, true, View.GONE);
                } else {
                    ViewUtils.setViewVisible(mBadgeBlockbuster, true, View.GONE);
                    ViewUtils.setViewVisible(mBadgeIviPlus, false, View.GONE);
                }
            }
        }
        // A null or empty poster skips loading, so the image view keeps whatever it last showed.
        if (!TextUtils.isEmpty(poster)) {
            ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mImageView);
            // Animation is off here, so the image appears at once.
            callback.mAnimationEnabled = false;
            ImageFetcher.getInstance().loadImage(poster, callback);
        }

        setCardText(content);
    }

    protected abstract void setCardText(IContent content);

    /**
     * Replaces the card with the fixed collection tile. Both badges are hidden even in paywall
     * mode.
     */
    public final void setCollectionInfo() {
        mImageView.setImageResource(2131231751);
        mImageView.setBackgroundResource(2131099773);
        mImageView.setTag(Integer.valueOf(-1));
        mTextView.setText(2131887639);
        ViewUtils.setViewVisible(mBadgeBlockbuster, false, View.GONE);
        ViewUtils.setViewVisible(mBadgeIviPlus, false, View.GONE);
    }
}
