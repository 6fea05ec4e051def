/*
 * Leanback presenter that creates and binds content cards for rows. Each instance makes either
 * continue-watch cards or plain content cards, a choice fixed at construction. It also reads the
 * paywall flag from preferences at that moment, so every card it creates shares that flag. Binding
 * picks an image URL by item type and passes it to the card, and unbinding clears the card's image
 * before the holder is reused.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.card;

import ru.valvonex.client.R;
import android.content.Context;
import androidx.leanback.widget.Presenter;
import androidx.appcompat.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.tv.presentation.model.WatchElseItem;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

public final class CardItemPresenter extends Presenter {
    private final boolean mIsContinueWatch;
    private ContextThemeWrapper mContentCardViewStyleContext;
    private ContextThemeWrapper mContinueWatchCardViewStyleStyle;
    private final boolean mIsPaywall;

    /**
     * The no-argument constructor makes plain content cards.
     */
    public CardItemPresenter() {
        this(false);
    }

    public CardItemPresenter(boolean isContinueWatch) {
        super();
        mIsContinueWatch = isContinueWatch;
        // Read once and false when the preference is absent; a later change to the preference does
        // not affect this presenter.
        mIsPaywall = PreferencesManager.getInst().get("is_last_version_paywall", false);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final Context context = parent.getContext();
        CardHolder holder;
        if (mIsContinueWatch) {
            // The themed context is built lazily from the first parent's context and then reused
            // for every later holder of this presenter.
            if (mContinueWatchCardViewStyleStyle == null) {
                mContinueWatchCardViewStyleStyle =
                        new ContextThemeWrapper(context, R.style.card_item_context_theme_wrapper);
            }
            holder = new CardHolder(new ContinuePlayCardView(mContinueWatchCardViewStyleStyle, mIsPaywall));
        } else {
            if (mContentCardViewStyleContext == null) {
                mContentCardViewStyleContext = new ContextThemeWrapper(context, R.style.card_item_content_card_view_style_context);
            }
            holder = new CardHolder(new ContentCardView(mContentCardViewStyleContext, mIsPaywall));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        final BaseImageCardView itemCard = ((CardHolder) viewHolder).ItemCard;

        // Branch order matters: Video is kept out of this branch so that it gets the thumbnail URL
        // below instead of a poster URL. Items of any other type leave the card unchanged. For
        // continue-watch cards the URL passed here is ignored, because ContinuePlayCardView loads
        // the thumbnail itself.
        if (item instanceof IContent && !(item instanceof Video)) {
            final IContent content = (IContent) item;
            final String imageUrl = content.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV);
            itemCard.setContent(content, imageUrl);
        } else if (item instanceof Video) {
            final Video video = (Video) item;
            final String imageUrl = video.getThumbUrl(ContentUtils.THUMB_SUFFIX_TV);
            itemCard.setContent(video, imageUrl);
        } else if (item instanceof CollectionInfo) {
            itemCard.setCollectionInfo();
        } else if (item instanceof WatchElseItem) {
            // A WatchElseItem binds its wrapped video with the poster URL, unlike a bare Video.
            final Video video = ((WatchElseItem) item).mVideo;
            final String imageUrl = video.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV);
            itemCard.setContent(video, imageUrl);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        final CardHolder card = (CardHolder) viewHolder;
        // The card's image view goes to clearBitmapAndRecycle before the holder is reused; text
        // and badges are left for the next bind to set.
        final ImageView imageView = card.ItemCard.mImageView;
        ApplyImageToViewCallback.clearBitmapAndRecycle(imageView);
    }

    /**
     * Holder whose root view comes from the card's own init, so the card's cached view fields are
     * ready by the time onBindViewHolder reads ItemCard.
     */
    public static final class CardHolder extends Presenter.ViewHolder {
        public final BaseImageCardView ItemCard;

        public CardHolder(BaseImageCardView cardView) {
            super(cardView.init());
            ItemCard = cardView;
        }
    }
}
