/*
 * Builds and binds the tablet header of a content card: the watch, trailer, rate and queue
 * buttons, the description and, in landscape, a "see also" list of recommendations. getView
 * inflates a landscape or portrait layout once per recycled view and keeps a Holder in the view's
 * tag. On every bind it redraws buttons, rating, queue state and description from the current
 * content info. Clicks from the rate, queue, poster image and landscape description views all come
 * to onClick and are dispatched by view id. The queue button reads two flags: mInQueue and
 * mIsWork, the loading flag.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.ListItemTitleInList;
import ru.valvonex.client.view.widget.ListItemVideoView;
import ru.valvonex.client.view.widget.RatingDialogController;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootContentContext;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;

public final class TabletVideoHeader extends BaseVideoHeader<TabletVideoHeader.Holder> implements QueueButtonHolder {
    /**
     * Holder of the view most recently passed through getView; null until the first bind, so
     * updateButtonState does nothing before then.
     */
    private Holder mHolder;
    private boolean mInQueue = false;
    /**
     * While true, the queue button shows a spinner instead of its label and queue clicks are
     * ignored; volatile so a write from another thread is seen by the UI thread.
     */
    private volatile boolean mIsWork = false;
    private int mType;
    private FullContentInfo mFullContentInfo;
    /**
     * Supplied by setRecommendations and read only when the landscape see-also block is built; at
     * most the first four are shown.
     */
    private ShortContentInfo[] mRecommendations;
    private final View.OnClickListener mWatchButtonClickListener;
    private final View.OnClickListener mTrailerButtonClickListener;
    private final GrootContentContext mGrootContentContext;
    private final boolean mIsWorkCheck = false;

    public TabletVideoHeader(MainFragment fragment, int type, FullContentInfo fullContentInfo, ShortContentInfo shortContentInfo,
                             View.OnClickListener watchButtonClickListener, View.OnClickListener trailerButtonClickListener, GrootContentContext grootContentContext) {
        super(fragment, shortContentInfo);
        // The holder stays null until getView inflates or reuses a view.
        mHolder = null;
        mType = type;
        mFullContentInfo = fullContentInfo;
        mWatchButtonClickListener = watchButtonClickListener;
        mTrailerButtonClickListener = trailerButtonClickListener;
        mGrootContentContext = grootContentContext;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isSelected) {
        // A fresh view gets a new Holder stored in its tag; a recycled view must have been built
        // here, or the cast of its tag fails.
        if (convertView == null) {
            convertView = initConvertView(inflater);
            mHolder = new Holder();
            initHolder(mHolder, convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        setHeader(mHolder);
        setupButtons(mHolder);
        updateRate(mHolder);
        updateButtonState();

        // The layout may have no text_description view, in which case the description step is
        // skipped.
        if (mHolder.mDescription != null) {
            setDescription(mHolder);
        }
        User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            updateRate(mHolder);
        }
        // The see-also block is rebuilt on each bind in landscape, since setSeeAlsoBlock clears
        // its container first.
        if (BaseUtils.isLand(mFragment.getActivity())) {
            setSeeAlsoBlock(inflater, convertView);
        }
        return convertView;
    }

    private View initConvertView(LayoutInflater inflater) {
        View convertView;
        // Inflated with a null parent, so the layout root's XML layout params are not applied by
        // the inflater.
        if (BaseUtils.isLand(mFragment.getActivity())) {
            convertView = inflater.inflate(R.layout.film_header_tablet_land_new, null);
        } else {
            convertView = inflater.inflate(R.layout.film_header_port, null);
        }
        return convertView;
    }

    protected static class Holder extends BaseVideoHeader.VideoHeaderHolder {
        Button mWatchButton;
        TextView mRateButton;
        Button mQueueButton;
        View mTrailerButton;
        View mProgress;
        DescriptionPart mDescription;
    }

    /**
     * Runs once per inflated view. Watch and trailer use the listeners passed in, while rate and
     * queue route to this class's onClick. The backgrounds of rate, queue and trailer are picked
     * here from hasFree (plain selector if free, plus selector otherwise) and are not re-applied
     * on later binds. Only the watch button's background is set again, in setupButtons.
     */
    @Override
    protected void initHolder(Holder holder, View convertView) {
        super.initHolder(holder, convertView);
        holder.mTrailerButton = convertView.findViewById(R.id.button_watch_trailer);
        holder.mWatchButton = (Button) convertView.findViewById(R.id.button_watch);
        holder.mWatchButton.setOnClickListener(mWatchButtonClickListener);
        holder.mWatchButton.setFocusable(true);
        holder.mTrailerButton.setOnClickListener(mTrailerButtonClickListener);
        holder.mTrailerButton.setFocusable(true);
        holder.mRateButton = (TextView) convertView.findViewById(R.id.button_rate);
        holder.mQueueButton = (Button) convertView.findViewById(R.id.queue_btn);
        holder.mProgress = convertView.findViewById(R.id.queue_loader);

        holder.mRateButton.setOnClickListener(this);
        holder.mQueueButton.setOnClickListener(this);
        final int resId = mShortContentInfo.hasFree() ? R.drawable.watch_item_bg_selector : R.drawable.watch_item_plus_bg_selector;
        holder.mRateButton.setBackgroundResource(resId);
        holder.mQueueButton.setBackgroundResource(resId);
        holder.mTrailerButton.setBackgroundResource(resId);
        holder.mDescription = (DescriptionPart) convertView.findViewById(R.id.text_description);
    }


    private void setupButtons(Holder holder){
        // With no trailer the trailer button is hidden, which also keeps onClick from reading a
        // null trailer.
        if (mShortContentInfo.getTrailer() == null) {
            holder.mTrailerButton.setVisibility(View.GONE);
        } else {
            holder.mTrailerButton.setVisibility(View.VISIBLE);
        }

        final int btnBackgroundResId;
        final int btnTextColorResId;
        if(mShortContentInfo.hasFree()) {
            btnBackgroundResId = R.drawable.watch_item_bg_selector;
            btnTextColorResId = R.color.watch_btn_text_color;
        } else {
            btnBackgroundResId = R.drawable.watch_item_plus_bg_selector;
            btnTextColorResId = R.color.watch_btn_plus_text_color;
        }
        holder.mWatchButton.setBackgroundResource(btnBackgroundResId);
        holder.mWatchButton.setTextColor(mFragment.getColorStateList(btnTextColorResId));

        BillingUtils.bindButtonWatch(holder.mWatchButton, mFullContentInfo, mShortContentInfo, mFragment.getBillingHelper(), mFragment.getContext());
        // Requests a new layout after the billing helper has bound the watch button, so the button
        // is measured again if its content changed.
        holder.mWatchButton.requestLayout();
    }

    @Override
    public void setInQueue(boolean value) {
        // Stores the flag and redraws the queue button at once; setIsLoading, by contrast, does
        // not redraw.
        mInQueue = value;
        updateButtonState();
    }

    @Override
    public void updateButtonState() {
        // Requires a bound holder whose layout has both the queue button and its loader.
        if (mHolder != null && mHolder.mQueueButton != null && mHolder.mProgress != null) {
            if (!mIsWork) {
                mHolder.mQueueButton.setText(R.string.add_to_queue);
                mHolder.mQueueButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.compound_drawable_queue_selector, 0, 0, 0);
                mHolder.mQueueButton.setSelected(mInQueue);
                mHolder.mProgress.setVisibility(View.GONE);
            } else {
                // Busy state: the label and icon are removed, pressed state is cleared and the
                // loader is shown over the button.
                mHolder.mQueueButton.setText("");
                mHolder.mProgress.setVisibility(View.VISIBLE);
                mHolder.mQueueButton.setCompoundDrawables(null, null, null, null);
                mHolder.mQueueButton.setPressed(false);
            }
        }
    }

    private void setDescription(Holder holder) {
        // In landscape the text is capped at seven lines and tapping it opens the description
        // screen through onClick; in portrait it shows four lines with no click handler set here.
        if(BaseUtils.isLand(mFragment.getActivity())){
            holder.mDescription.setText(mShortContentInfo.description,View.GONE);
            holder.mDescription.setMaxLines(7);
            holder.mDescription.setTextColor(mFragment.getColor(R.color.text_title_gray));
            (holder.mDescription.getDescriptionTextView()).setOnClickListener(BaseUtils.isLand(mFragment.getActivity()) ? this : null);
            (holder.mDescription.getDescriptionTextView()).setBackgroundResource(R.drawable.back_video_in_list_selector);
        } else {
            holder.mDescription.setText(mShortContentInfo.description, View.VISIBLE);
            holder.mDescription.setMaxLines(4);
            holder.mDescription.setTextColor(mFragment.getColor(R.color.video_description));
            (holder.mDescription.getDescriptionTextView()).setBackgroundResource(0);
        }
    }

    @Override
    public void onClick(View v) {
        MainActivity a = mFragment.getActivity();
        switch (v.getId()) {
            case R.id.image:
                if (mShortContentInfo.poster != null) {
                    ViewUtils.showPictureDialog(mFragment, mShortContentInfo.poster);
                }
                break;
            case R.id.queue_btn:
                L.d(1, "" + this);
                // A click while a queue request is running is dropped; otherwise the loader asks
                // for the opposite of the current queue state.
                if (!mIsWork) {
                    new LoaderInQueue(!mInQueue, mShortContentInfo, 0, this).execute();
                }
                break;
            case R.id.button_rate:
                // The callback runs when the dialog reports a change and refreshes the rating text
                // and color on the current holder.
                RatingDialogController.showRatingDialog(mGrootContentContext, a, mShortContentInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateRate(mHolder);
                    }
                });
                break;

            case R.id.button_watch_trailer:
                // The player video is set on the content info before that info is serialized into
                // the extras.
                mShortContentInfo.videoForPlayer = new Video(mShortContentInfo);
                Bundle extras = new Bundle();
                extras.putByteArray("short_content_info_video", Serializer.toBytes(mShortContentInfo));
                // getTrailer() is non-null here because the trailer button is hidden when it is
                // null.
                extras.putInt("trailer_id", mShortContentInfo.getTrailer().additional_data_id);
                VideoPlayerUtils.openInternalPlayer(a, extras);

                break;
            case R.id.text_description:
                // Opens screen 9 with the serialized short content info.
                Bundle args = new Bundle();
                args.putByteArray("short_content_info", Serializer.toBytes(mShortContentInfo));
                mFragment.showFragmentTwo(args, 9);
                break;
        }
    }

    /**
     * Updates content rating view.
     *
     * @param h holder
     */
    public void updateRate(Holder h) {
        // Text and color both come from ViewUtils for the current short content info, using the
        // fragment activity's resources.
        final Resources resources = mFragment.getActivity().getResources();
        h.mRateButton.setText(ViewUtils.getRateButtonText(resources, mShortContentInfo));
        h.mRateButton.setTextColor(ViewUtils.getRateButtonTextColor(resources, mShortContentInfo));
    }


    @Override
    public void setIsLoading(boolean isWork) {
        // Only stores the flag; the queue button changes on the next updateButtonState, setInQueue
        // or getView.
        mIsWork = isWork;
    }

    public void setRecommendations(ShortContentInfo[] recommendations) {
        mRecommendations = recommendations;
    }

    /**
     * The layout may have no container, so nothing is built without one. The container is cleared
     * and given a "see also" title item. Tapping that item opens screen 36 with the full
     * recommendation list, but only when the full content info carries recommendationInfo. The
     * first recommendations follow the title.
     */
    private void setSeeAlsoBlock(final LayoutInflater inflater, final View convertView) {
        ViewGroup recommendationsContainer = (ViewGroup) convertView.findViewById(R.id.container);
        if (recommendationsContainer != null) {
            final int childCount = recommendationsContainer.getChildCount();
            L.d("Child at the container:", childCount);
            ListItemTitleInList listItemTitleInList = new ListItemTitleInList(R.string.see_also) {
                @Override
                public void onClick(View v) {
                    if (mFullContentInfo != null && mFullContentInfo.recommendationInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putByteArray("infos", Serializer.toBytes(mFullContentInfo.recommendationInfo.content));
                        mFragment.showFragmentTwo(bundle, 36);
                    }
                }
            };
            listItemTitleInList.showDivider(true);
            // The same card margin is used for the title and for every recommendation row.
            int margin = mFragment.getDimensionPixelSize(R.dimen.card_content_margin);
            listItemTitleInList.setHorizontalMargin(margin);
            listItemTitleInList.showDivider(true);

            recommendationsContainer.removeAllViews();
            View view = listItemTitleInList.getView(inflater, null, false);

            recommendationsContainer.addView(view);
            if (!ArrayUtils.isEmpty(mRecommendations)) {
                // Example: six recommendations give length 4, so indices 0 to 3 are added and only
                // index 3 gets the true last-item flag.
                int length = Math.min(4, mRecommendations.length);

                for (int i = 0; i < length; i++) {
                    ListItemVideoView listItemVideoView = new ListItemVideoView(mRecommendations[i], i == length - 1, mFragment, true);
                    listItemVideoView.setHorizontalPadding(margin);
                    view = listItemVideoView.getView(inflater, null, false);
                    recommendationsContainer.addView(view);
                }
            }
        }

    }

    /**
     * Replaces type, full info and short info; nothing is redrawn here, and the new values appear
     * on the next getView.
     */
    public void updateData(int type, FullContentInfo fullContentInfo,ShortContentInfo shortContentInfo){
        mType = type;
        mFullContentInfo = fullContentInfo;
        super.updateData(shortContentInfo);
    }
}
