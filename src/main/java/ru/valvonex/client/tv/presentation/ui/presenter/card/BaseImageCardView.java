/*
 * Base class for TV content cards. init inflates the subclass's layout and caches the image,
 * title, subtitle and two badge views. setContent then sets a pricing badge, starts a poster load
 * and hands the text to the subclass through setCardText. init must run before setContent or
 * setCollectionInfo, because every view field is null until then. The paywall flag is fixed at
 * construction, and when it is set, setContent does not update the badges at all.
 */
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

public abstract class BaseImageCardView {
    public ImageView mImageView;
    protected TextView mTextView;
    protected TextView mTextViewSubtitle;

    /**
     * When true, setContent leaves both badges as the layout inflated them.
     */
    private final boolean mIsPaywall;

    protected View mLayoutView;
    private View mBadgeBlockbuster;
    private View mBadgeIviPlus;

    protected Context mContext;

    public BaseImageCardView(Context context, boolean isPaywall) {
        mContext = context;
        mIsPaywall = isPaywall;
    }

    /**
     * The subclass supplies the layout; init looks up the shared view ids in it.
     */
    protected abstract int getLayoutResId();

    public View init() {
        mLayoutView = View.inflate(mContext, getLayoutResId(), null);
        mBadgeBlockbuster = mLayoutView.findViewById(R.id.badge_blockbuster);
        mBadgeIviPlus = mLayoutView.findViewById(R.id.badge_ivi_plus);
        mImageView = mLayoutView.findViewById(R.id.image);
        mTextView = mLayoutView.findViewById(R.id.text);
        mTextViewSubtitle = mLayoutView.findViewById(R.id.text2);
        return mLayoutView;
    }

    public void setContent(IContent content, String poster) {
        // Free content hides both badges; otherwise content with an SVOD offer shows mBadgeIviPlus
        // and anything else shows mBadgeBlockbuster. Both badges are set on every pass because
        // leanback reuses card views across items.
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
        // A null or empty poster skips the load, so the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(poster)) {
            ApplyImageToViewCallback callback = new ApplyImageToViewCallback(mImageView);
            callback.mAnimationEnabled = false;
            ImageFetcher.getInstance().loadImage(poster, callback);
        }

        setCardText(content);
    }

    protected abstract void setCardText(IContent content);

    /**
     * Turns the card into a fixed collection tile built from resources. Both badges are hidden
     * here whatever the paywall flag is, and the title is set directly rather than through
     * setCardText.
     */
    public final void setCollectionInfo() {
        mImageView.setImageResource(R.drawable.base_image_set_image_resource);
        mImageView.setBackgroundResource(R.color.base_image_set_background_resource);
        mImageView.setTag(Integer.valueOf(-1));
        mTextView.setText(R.string.base_image_set_text);
        ViewUtils.setViewVisible(mBadgeBlockbuster, false, View.GONE);
        ViewUtils.setViewVisible(mBadgeIviPlus, false, View.GONE);
    }
}
