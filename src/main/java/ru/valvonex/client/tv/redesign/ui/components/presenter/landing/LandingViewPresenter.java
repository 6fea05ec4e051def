/*
 * Fills a multi-page landing card from a LocalLandingModel's page: background and header images,
 * texts, an optional strip of five gallery posters, the action button and its description. Images
 * load through ImageFetcher with callbacks sized to the display dimensions read once at
 * construction. Binding rebuilds the poster strip and installs a listener that forwards the page's
 * button Control to the shared OnActionButtonClickListener. Unbinding recycles the loaded bitmaps
 * and detaches that click listener.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.landing;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.model.landing.LocalLandingModel;
import ru.valvonex.client.tv.redesign.ui.components.card.landing.LandingCardView;
import ru.valvonex.client.tv.redesign.ui.components.card.landing.LandingCardViewFirst;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.models.Control;
import ru.valvonex.models.content.IBackgroundHolder;
import ru.valvonex.models.content.ImageType;
import ru.valvonex.models.user.MultiPageLandingCollectionItem;
import ru.valvonex.models.user.MultiPageLandingPage;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class LandingViewPresenter extends BaseCardPresenter {
    /**
     * Layout type passed to LandingCardView; the selector uses 2 and 3.
     */
    private final int mType;
    final int mScreenWidth;
    final int mScreenHeight;
    final LandingViewPresenter.OnActionButtonClickListener mActionButtonClickListener;

    public LandingViewPresenter(final Context context, final int type,
                                final LandingViewPresenter.OnActionButtonClickListener actionButtonClickListener) {
        super(context);
        mType = type;
        mActionButtonClickListener = actionButtonClickListener;
        // Display width and height in pixels, used as the decode size for every image and as the
        // card size.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onBindViewHolder(final Object item, final ViewGroup viewHolder) {
        final LocalLandingModel model = (LocalLandingModel)item;
        final LandingCardView cardView = (LandingCardView)viewHolder;
        final MultiPageLandingPage mPage = model.mPage;
        // Set on every bind, so each card loads images through this presenter's screen-sized
        // callbacks.
        cardView.setLoadImageListener(new LandingCardViewFirst.LoadImageListener() {
            @Override
            public void loadImage(final String url, final ImageView imageView) {
                final ApplyImageToViewCallback imageCallback = new ApplyImageToViewCallback(imageView);
                imageCallback.initSizes(mScreenWidth, mScreenHeight);
                ImageFetcher.getInstance().loadImage(url, imageCallback);
            }
        });
        if (cardView.mLoadImageListener != null) {
            cardView.mLoadImageListener.loadImage(mPage.backgroundImage, cardView.mBackgroundImage);
        }
        cardView.mHeader.setText(mPage.header);
        if (cardView.mLoadImageListener != null) {
            cardView.mLoadImageListener.loadImage(mPage.headerImage, cardView.mHeaderIcon);
        }
        cardView.setSubHeader(mPage.subHeader);
        cardView.setDescription(mPage.description);
        final MultiPageLandingCollectionItem[] collection = mPage.galleryWidgetCollection;
        // The strip appears only with more than three items, yet always holds five views. With
        // four items the fifth view is still added but gets no image, because of the length check
        // below.
        if (collection != null && collection.length > 3) {
            cardView.mCollection.setVisibility(View.VISIBLE);
            // Cards are reused, so earlier posters must be removed here or the strip would grow on
            // each bind.
            cardView.mCollection.removeAllViews();
            final int posterWidth = cardView.getResources().getDimensionPixelSize(R.dimen.landing_poster_width);
            final int posterHeight = cardView.getResources().getDimensionPixelSize(R.dimen.landing_poster_height);
            // half of the gap between five posters spread over the screen width
            final int posterMargin = (Resources.getSystem().getDisplayMetrics().widthPixels
                    - cardView.getResources().getDimensionPixelSize(R.dimen.landing_item_content_margin) * 4
                    - posterWidth * 5) / 8;
            // Outer posters get a margin only on their inner side, so neighbours sit 2 ×
            // posterMargin apart. For example, a 1920 px screen, 80 px content margin and 300 px
            // posters give (1920 − 320 − 1500) / 8 = 12 with integer division.
            for (int i = 0; i < 5; i++) {
                final ImageView posterView = new ImageView(cardView.getContext());
                final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(posterWidth, posterHeight);
                if (i == 0) {
                    params.setMarginStart(0);
                    params.setMarginEnd(posterMargin);
                } else if (i == 4) {
                    params.setMarginStart(posterMargin);
                    params.setMarginEnd(0);
                } else {
                    params.setMarginStart(posterMargin);
                    params.setMarginEnd(posterMargin);
                }
                posterView.setLayoutParams(params);
                if (cardView.mLoadImageListener != null && i < collection.length) {
                    cardView.mLoadImageListener.loadImage(
                            IBackgroundHolder.getImageUrl(collection[i].poster_originals, "/210x323/", ImageType.VERTICAL),
                            posterView);
                }
                cardView.mCollection.addView(posterView);
            }
        } else {
            cardView.mCollection.setVisibility(View.GONE);
        }
        // With a button the card gets showButton(false), otherwise true. The click listener reads
        // model.mPage.button at click time and does nothing when no action listener was supplied.
        if (model.hasButton()) {
            cardView.showButton(false);
            cardView.setActionButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mActionButtonClickListener != null) {
                        mActionButtonClickListener.onClick(model.mPage.button);
                    }
                }
            });
            cardView.setButtonText(mPage.button.caption);
        } else {
            cardView.showButton(true);
        }
        // Follows the same flag pattern as the button above, keyed on the page's info text.
        if (model.hasInfo()) {
            cardView.showButtonDescription(false);
            cardView.setButtonDescriptionText(mPage.info);
        } else {
            cardView.showButtonDescription(true);
        }
    }

    @Override
    public ViewGroup onCreateView() {
        return new LandingCardView(mContext, mScreenWidth, mScreenHeight, mType);
    }

    /**
     * Undoes bind: recycles the background, the header icon and every ImageView in the poster
     * strip, then clears the action listener installed during bind.
     */
    @Override
    public void onUnbindViewHolder(final ViewGroup viewHolder) {
        final LandingCardView cardView = (LandingCardView)viewHolder;
        ApplyImageToViewCallback.clearBitmapAndRecycle(cardView.mBackgroundImage);
        ApplyImageToViewCallback.clearBitmapAndRecycle(cardView.mHeaderIcon);
        for (int i = 0; i < cardView.mCollection.getChildCount(); i++) {
            final View view = cardView.mCollection.getChildAt(i);
            if (view instanceof ImageView) {
                ApplyImageToViewCallback.clearBitmapAndRecycle(((ImageView)view));
            }
        }
        cardView.setActionButtonClickListener(null);
    }

    /**
     * Receives the page's button Control when the card's action button is clicked.
     */
    public interface OnActionButtonClickListener {
        void onClick(final Control control);
    }
}
