/*
 * Binds content items into slim poster cards. Each bind loads a poster image sized to the measured
 * image slot and sets the title and age rating. It then fills the subtitle with either a
 * payment-type label or a meta-info caption with one genre. The constructor used fixes which of
 * the two is shown: the two-argument form shows the payment label and the three-argument form
 * shows the caption. The payment label also depends on mHasSubscription, which callers can change
 * between binds. Unbinding clears the poster image view's bitmap.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.poster;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.appivicore.R;
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterCardView;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.SlimPosterImageCallback;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

@SuppressWarnings("ConstantConditions")
public final class PosterViewPresenter extends BaseCardPresenter {

    private final StringResourceWrapper mStrings;
    /**
     * This field is public and mutable and is read on every bind to choose the payment shield
     * text, so a change affects only cards bound after it.
     */
    public boolean mHasSubscription;
    /**
     * When true, the subtitle shows the payment type; when false, it shows the meta-info caption
     * built from mStrings.
     */
    private final boolean mIsNeedToShowPaymentType;

    /**
     * The byte argument is never read; it only gives this overload a distinct signature, and this
     * overload turns the payment-type subtitle off.
     */
    public PosterViewPresenter(final Context context, final StringResourceWrapper strings, byte v) {
        super(context);
        mIsNeedToShowPaymentType = false;
        mStrings = strings;
    }

    public PosterViewPresenter(final Context context, final StringResourceWrapper strings) {
        super(context);
        mIsNeedToShowPaymentType = true;
        mStrings = strings;
    }

    /** Captions with the payment type, reading strings from the context's resources. */
    public PosterViewPresenter(final Context context) {
        this(context, new ResourcesWrapperImpl(() -> context, context::getResources));
    }

    @Override
    public ViewGroup onCreateView() {
        return new SlimPosterCardView(mContext);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final IContent poster = (IContent) item;
        final SlimPosterCardView cardView = (SlimPosterCardView) view;
        // The poster URL is requested with the fixed "/308x474/" size segment.
        final String currentUrl = poster.getPosterUrl("/308x474/");

        // The size is measured before the image load so the callback can be given target
        // dimensions. As a side effect, the stub view is resized to match.
        final Point size = getPosterCardSize(cardView);

        final ApplyImageToViewCallback callback = new SlimPosterImageCallback(cardView, cardView.mBinding.posterBlock.getImageView());
        callback.initSizes(size.x, size.y);
        ImageFetcher.getInstance().loadImage(currentUrl, callback);

        cardView.setTitle(poster.getTitle());
        cardView.setAgeRating(poster.getRestrict());
        // The shield text resource is mapped to a PaidType. A resource other than the four known
        // ones leaves paidType null, and then neither the subtitle nor its style is set on this
        // bind.
        if (mIsNeedToShowPaymentType) {
            int paidTextResId = ContentUtils.getShieldTextRes(poster, mHasSubscription);
            final BindingSlimPosterBlockUtils.PaidType paidType;
            if (paidTextResId == R.string.shield_text_preorder) {
                paidType = BindingSlimPosterBlockUtils.PaidType.PREORDER;
            } else if (paidTextResId == R.string.shield_text_paid) {
                paidType = BindingSlimPosterBlockUtils.PaidType.BUY;
            } else if (paidTextResId == R.string.shield_text_svod) {
                paidType = BindingSlimPosterBlockUtils.PaidType.SUBSCRIPTION;
            } else if (paidTextResId == R.string.shield_text_free) {
                paidType = BindingSlimPosterBlockUtils.PaidType.FREE;
            } else {
                paidType = null;
            }
            if (paidType != null) {
                // The text resource and the style_2 style both come from the chosen PaidType
                // entry.
                int paidTypeText = paidType.humanName;
                int paidTypeStyle = paidType.style_2;

                cardView.mBinding.posterBlock.setSubtitle(paidTypeText);
                cardView.mBinding.posterBlock.setSubtitleStyle(paidTypeStyle);
            }
        } else {
            // The caption is built from mStrings and the content, and it always uses the default
            // slim poster status style.
            String caption = ContentUtils.getMetaInfoWithOneGenreString(mStrings, poster);
            final int captionStyle = ru.valvonex.client.appivi.R.style.slim_poster_status_default;
            cardView.mBinding.posterBlock.setSubtitle(caption);
            cardView.mBinding.posterBlock.setSubtitleStyle(captionStyle);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewGroup view) {
        final SlimPosterCardView cardView = (SlimPosterCardView) view;
        // Clears the poster image view's bitmap through ApplyImageToViewCallback when the card is
        // unbound.
        ApplyImageToViewCallback.clearBitmapAndRecycle(cardView.mBinding.posterBlock.getImageView());
    }

    /**
     * Measures the poster block at the card's exact layout width with an unbounded height, then
     * reads the image view's measured size. That size is copied onto the stub's FrameLayout params
     * and returned. For example, a card laid out 200 px wide is measured with EXACTLY 200, so the
     * image takes its own natural height at that width. The card needs layout params already set,
     * and the stub's params must be FrameLayout.LayoutParams.
     */
    private Point getPosterCardSize(SlimPosterCardView view) {
        final UikitItemSlimPosterBinding binding = view.mBinding;
        final int layoutWidth = view.getLayoutParams().width;
        int horizontalMeasureSpec = View.MeasureSpec.makeMeasureSpec(layoutWidth, View.MeasureSpec.EXACTLY);
        int verticalMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.posterBlock.measure(horizontalMeasureSpec, verticalMeasureSpec);
        final int imageWidth = binding.posterBlock.getImageView().getMeasuredWidth();
        final int imageHeight = binding.posterBlock.getImageView().getMeasuredHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.stub.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        binding.stub.setLayoutParams(layoutParams);
        return new Point(imageWidth, imageHeight);
    }
}
