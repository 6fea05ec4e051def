/*
 * Two-column poster card that passes true as the last base argument. It shows title, subtitle,
 * details, footer text and a styled footer badge, and it loads its own image. loadImage starts a
 * fetch through the ImageFetcher singleton, and the result is applied to the poster image view.
 * unbind only releases that image, and the next bind overwrites the texts.
 */
package ru.valvonex.client.tv.redesign.ui.components.card.poster;

import android.annotation.SuppressLint;
import android.content.Context;

import ru.valvonex.client.appivi.R;
import ru.valvonex.arch.databinding.UikitItemBroadPosterEvenBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.base.BaseCardView;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

@SuppressLint("ViewConstructor")
public final class BroadPosterEvenCardView extends BaseCardView<UikitItemBroadPosterEvenBinding> {

    public BroadPosterEvenCardView(Context context) {
        super(context, 2, 0, true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.uikit_item_broad_poster_even;
    }

    public void setTitle(CharSequence title) {
        mBinding.posterBlock.setTitle(title);

    }

    public void setSubtitle(CharSequence subtitle) {
        mBinding.posterBlock.setSubtitle(subtitle);
    }

    public void setDetails(CharSequence details) {
        mBinding.posterBlock.setDetails(details);
    }

    public void setFooter(CharSequence footer) {
        mBinding.posterBlock.setFooter(footer);
    }

    /**
     * Sets the footer from an int and applies footerTextStyle. Both overloads write the footer and
     * its style together, so a badge never keeps an earlier style.
     */
    public void setTextBadge(final int text, final int footerTextStyle) {
        mBinding.posterBlock.setFooter(text);
        mBinding.posterBlock.setFooterStyle(footerTextStyle);
    }

    public void setTextBadge(final CharSequence text, final int footerTextStyle) {
        mBinding.posterBlock.setFooter(text);
        mBinding.posterBlock.setFooterStyle(footerTextStyle);
    }

    /**
     * Each call creates a new ApplyImageToViewCallback bound to the poster image view.
     */
    public void loadImage(String url) {
        ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(
                mBinding.posterBlock.getImageView()
        ));
    }

    public void unbind() {
        ApplyImageToViewCallback.clearBitmapAndRecycle(mBinding.posterBlock.getImageView());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mBinding.posterBlock.setEnabled(enabled);
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
    }
}
