/*
 * Presenter for content cards. Each instance always creates the same kind of card, either a
 * continue-watching card or a plain content card, and binds ShortContentInfo or Video items to it
 * with the matching poster URL. On unbind it clears the card, which cancels pending poster loads
 * before the view is reused.
 */
package ru.valvonex.client.tv.ui;

import androidx.leanback.widget.Presenter;
import android.view.ViewGroup;

import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;

public class CardItemPresenter extends Presenter {

    private final boolean mIsContinueWatch;

    public CardItemPresenter() {
        this(false);
    }

    public CardItemPresenter(boolean isContinueWatch) {
        mIsContinueWatch = isContinueWatch;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(mIsContinueWatch ?
                new ContinueWatchCardView(parent.getContext()) :
                new ContentCardView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // A ShortContentInfo passes its TV poster and a Video passes its TV thumbnail; items of
        // any other type are not bound and leave the card as it was.
        if (item instanceof ShortContentInfo) {
            final ShortContentInfo contentInfo = (ShortContentInfo) item;
            ((AsyncImageCardView) viewHolder.view).setContent(contentInfo, contentInfo.getPosterTv());
        } else if (item instanceof Video) {
            final Video video = (Video) item;
            ((AsyncImageCardView) viewHolder.view).setContent(video, video.getThumbTv());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((AsyncImageCardView) viewHolder.view).clear();
    }

}
