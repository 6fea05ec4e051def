/*
 * Builds and refreshes the tablet header card for one video, inflating a landscape or portrait
 * layout and keeping its child views in a Tag holder. getView fills the card in order: the watch
 * button from the billing state, the queue button from the queue and loading flags, the
 * description, the user's like or dislike thumbs and, in landscape only, a "see also" list.
 * onClick sends taps on the thumbs, queue, trailer, poster and description to rating, queue
 * loading, the internal player or other fragment screens. The tag field is set by getView and read
 * by the later calls, so those calls expect getView to have run first.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Random;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.client.model.UserUtils;
import ru.valvonex.client.model.value.VideoCreator;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.client.view.widget.ListItemTitleInList;
import ru.valvonex.client.view.widget.ListItemVideoView;
import ru.valvonex.client.view.widget.ToolTip;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.AdditionalDataInfo;
import ru.valvonex.framework.model.value.Product;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

/**
 * Класс-отвечает за создание заголовка у роликов на планшете
 */
public final class VideoHeaderTablet extends VideoHeaderBase<VideoHeaderTablet.Tag> implements View.OnClickListener, QueueButtonHolder {

    /**
     * Set through setRecommendations and read only by the landscape "see also" block, which shows
     * at most four of them.
     */
    private ShortContentInfo[] recommendations;
    private boolean inQueue = false;
    /**
     * Either flag being true makes updateButtonState show the queue spinner instead of the queue
     * button's text and icon.
     */
    private volatile boolean isWork = false;
    private volatile boolean isWorkCheck = false;
    /**
     * Holder of the view last bound by getView; updateButtonState, updateRate and the click
     * handlers work on it.
     */
    Tag tag = null;

    private int type;
    private FullContentInfo fullContentInfo;
    private final View.OnClickListener buttonWatchListener;


    /**
     * The given listener is attached only to the watch button in initTag, so watch taps go to the
     * caller and not to this class's onClick.
     */
    public VideoHeaderTablet(MainFragment fragment, ShortContentInfo shortContentInfo, FullContentInfo fullContentInfo, int type, View.OnClickListener listener) {
        super(shortContentInfo, fragment);
        this.type = type;
        this.fullContentInfo = fullContentInfo;
        buttonWatchListener = listener;
    }


    @Override
    public int getType() {
        return type;
    }

    public void setType(int type){
        this.type = type;
    }

    /**
     * Stored as the view's tag so a recycled convertView gets its child views back without
     * repeating findViewById.
     */
    static class Tag extends VideoHeaderBase.VideoHeaderTag{
        ImageView buttonUp;
        ImageView buttonDown;
        View buttonTrailer;
        Button buttonWatch;
        Button buttonQueue;
        View progress;
        DescriptionPart description;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView) {
        View view;
        // Only a freshly inflated view runs initTag, so listeners and the free or paid backgrounds
        // are set once per view; a recycled view only gets its tag back.
        if (convertView == null) {
            convertView = initConvertView(inflater);
            tag = new Tag();
            initTag(tag, convertView);
            view = convertView;
            view.setTag(tag);
        } else {
            view = convertView;
            tag = (Tag) view.getTag();
        }

        setHeader(tag);
        setButtonsWatch(tag);
        setToolTip(tag);
        // Runs after tag is assigned, because updateButtonState does nothing while tag is null.
        updateButtonState();
        if (tag.description != null) {
            setDescription(tag);
        }
        // Thumbs are marked only for a logged-in user, using that user's stored rating for this
        // content.
        final User user = UserController.getInstance().getCurrentUser();
        if (user != null) {
            updateRate(tag, UserUtils.getRate(user, shortContentInfo));
        }
        // Only the landscape layout is given the "see also" block.
        if(BaseUtils.isLand(fragment.getActivity())){
            setSeeAlsoBlock(inflater, view);
        }
        return view;
    }

    private View initConvertView(LayoutInflater inflater){
        View convertView;
        if (BaseUtils.isLand(fragment.getActivity())) {
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // applied here.
            convertView = inflater.inflate(R.layout.film_header_tablet_land_new, null);
        } else {
            convertView = inflater.inflate(R.layout.film_header_port, null);
        }
        return convertView;
    }

    @Override
    protected void initTag(Tag tag, View convertView) {
        super.initTag(tag, convertView);
        tag.buttonTrailer = convertView.findViewById(R.id.button_watch_trailer);
        tag.buttonWatch = (Button) convertView.findViewById(R.id.button_watch);
        tag.buttonWatch.setOnClickListener(buttonWatchListener);
        tag.buttonWatch.setFocusable(true);
        // Trailer, thumbs and queue taps all go to this class's onClick, which picks the action by
        // view id.
        tag.buttonTrailer.setOnClickListener(this);
        tag.buttonTrailer.setFocusable(true);
        tag.buttonUp = (ImageView) convertView.findViewById(R.id.thumb_up);
        tag.buttonDown = (ImageView) convertView.findViewById(R.id.thumb_down);
        tag.buttonQueue = (Button) convertView.findViewById(R.id.queue_btn);
        tag.progress = convertView.findViewById(R.id.queue_loader);

        tag.buttonUp.setOnClickListener(this);
        tag.buttonDown.setOnClickListener(this);
        tag.buttonQueue.setOnClickListener(this);


        // Free content uses the standard drawables and paid content uses the plus set, for
        // backgrounds and thumb icons alike.
        final boolean isFree = shortContentInfo.isFree();
        final int btnBg = isFree ? R.drawable.watch_item_bg_selector : R.drawable.watch_item_plus_bg_selector;

        final int downImgRes = isFree ? R.drawable.thumb_down : R.drawable.thumb_down_plus;
        final int upImgRes = isFree ? R.drawable.thumb_up : R.drawable.thumb_up_plus;

        tag.buttonUp.setBackgroundResource(btnBg);
        tag.buttonDown.setBackgroundResource(btnBg);
        tag.buttonQueue.setBackgroundResource(btnBg);
        tag.buttonTrailer.setBackgroundResource(btnBg);
        tag.buttonUp.setImageResource(upImgRes);
        tag.buttonDown.setImageResource(downImgRes);

        // May be null in a layout without a description, which is why getView checks it before
        // setDescription.
        tag.description = (DescriptionPart) convertView.findViewById(R.id.text_description);

    }

    private void setButtonsWatch(Tag tag) {
        // With no trailer the button is hidden, so the trailer click case can read the trailer
        // without a null check.
        if (shortContentInfo.getTrailer() == null) {
            tag.buttonTrailer.setVisibility(View.GONE);
        } else {
            tag.buttonTrailer.setVisibility(View.VISIBLE);
        }

        final boolean isFree = shortContentInfo.isFree();

        final int colors = isFree ? R.color.watch_btn_text_color : R.color.watch_btn_plus_text_color;
        final int btnBg = isFree ? R.drawable.watch_item_bg_selector : R.drawable.watch_item_plus_bg_selector;

        tag.buttonWatch.setTextColor(fragment.getResources().getColorStateList(colors));
        // The default "watch" text and background are set first, so any billing state other than
        // the three cases below keeps them.
        tag.buttonWatch.setText(R.string.watch);

        tag.buttonWatch.setBackgroundResource(btnBg);

        final int minPrice = shortContentInfo.getMinPrice();
        final Product[] products = shortContentInfo.products;
        // More than one product switches to the price-list text; for example three products with a
        // minimum price of 99 show the "buy" text built from "99" and the prices background.
        final boolean severalPrices = products != null && products.length > 1;
        final BillingUtils.BillingContentState b = BillingUtils.getBillingContentState(fullContentInfo, fragment.getBillingHelper());
        switch (b) {
            case paid:
                if (severalPrices) {
                    final String buy = fragment.getString(R.string.button_buy_film2, String.valueOf(minPrice));
                    tag.buttonWatch.setText(buy);
                    // setBackgroundResource can replace the view's padding with the drawable's own
                    // padding, so the helper restores the old padding after it.
                    VideoHeaderTablet.setViewBackgroundWithoutResettingPadding(tag.buttonWatch, R.drawable.btn_watch_prices_selector);
                } else if(shortContentInfo.isSvod()) {
                   tag.buttonWatch.setText(R.string.button_buy_subscribe);
                } else {
                    tag.buttonWatch.setText(fragment.getString(R.string.button_buy_film, minPrice));
                }
                break;
            case unsupported:
                tag.buttonWatch.setText(R.string.button_unsupported);
                break;
            case waitInformation:
                tag.buttonWatch.setText(R.string.button_wait_data);
                break;

        }
        // Text and background may have changed size, so the button is measured again.
        tag.buttonWatch.requestLayout();

    }

    /**
     * Saves all four paddings, applies the background and then puts the saved paddings back, so
     * the view keeps its spacing with any background.
     */
    public static void setViewBackgroundWithoutResettingPadding(View v, final int backgroundResId) {
        final int paddingBottom = v.getPaddingBottom(), paddingLeft = v.getPaddingLeft();
        final int paddingRight = v.getPaddingRight(), paddingTop = v.getPaddingTop();
        v.setBackgroundResource(backgroundResId);
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }



    @Override
    public void setInQueue(boolean inQueue) {
        // Stores the new state and redraws the queue button at once.
        this.inQueue = inQueue;
        updateButtonState();
    }

    @Override
    public void updateButtonState() {
        // Skips the work when getView has not run yet or when the layout lacks the queue button or
        // spinner.
        if (tag != null && tag.buttonQueue != null && tag.progress != null) {
            // While loading, the button is blanked, its icon removed and its pressed state
            // cleared, and the spinner shows over it.
            if (isWork || isWorkCheck) {
                tag.buttonQueue.setText("");
                tag.progress.setVisibility(View.VISIBLE);
                tag.buttonQueue.setCompoundDrawables(null, null, null, null);
                tag.buttonQueue.setPressed(false);
            } else {
                tag.buttonQueue.setText(R.string.add_to_queue);
                tag.buttonQueue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.compound_drawable_queue_selector, 0, 0, 0);
                // The selected state mirrors inQueue, so the selector drawable shows whether the
                // content is already queued.
                tag.buttonQueue.setSelected(inQueue);
                tag.progress.setVisibility(View.GONE);
            }
        }
    }

    private void setDescription(Tag tag) {
        // Landscape shows up to 7 gray lines, and tapping the description text goes to this
        // class's onClick.
        if (BaseUtils.isLand(fragment.getActivity())) {
            tag.description.setText(shortContentInfo.description, View.GONE);
            tag.description.setMaxLines(7);
            tag.description.setTextColor(fragment.getResources().getColor(R.color.text_title_gray));
            tag.description.getDescriptionTextView().setOnClickListener(!BaseUtils.isLand(fragment.getActivity()) ? null : this);
            tag.description.getDescriptionTextView().setBackgroundResource(R.drawable.back_video_in_list_selector);
        } else {
            // Portrait shows up to 4 lines and removes the clickable background.
            tag.description.setText(shortContentInfo.description, View.VISIBLE);
            tag.description.setMaxLines(4);
            tag.description.setTextColor(fragment.getResources().getColor(R.color.video_description));
            tag.description.getDescriptionTextView().setBackgroundResource(0);
        }
    }

    private void setToolTip(Tag tag) {
        ToolTip.setup(tag.buttonUp, R.string.tooltip_like);
        ToolTip.setup(tag.buttonDown, R.string.tooltip_dislike);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Liking and disliking both need a logged-in user; without one, an authorization
            // prompt is shown instead.
            case R.id.thumb_up:
                GAHelper.trackContent(GAHelper.Content.content_queue_tap);
                final User currentUser = UserController.getInstance().getCurrentUser();
                if (currentUser == null) {
                    showAuthPopupDialog(R.string.need_auth_to_set_rating);
                } else {
                    // nextInt(4) yields 0 to 3, so the stored like rating is 7 to 10; a draw of 2
                    // gives 9, which updateRate marks as a thumb up because it is at least 7.
                    final int rateUp = new Random().nextInt(4) + 7;
                    GAHelper.trackContent(GAHelper.Content.content_like_tap);
                    UserUtils.setRate(currentUser, shortContentInfo, rateUp);
                    updateRate(tag, rateUp);
                }
                break;
            case R.id.thumb_down:
                GAHelper.trackContent(GAHelper.Content.content_queue_tap);
                final User currentUserDown = UserController.getInstance().getCurrentUser();
                if (currentUserDown == null) {
                    showAuthPopupDialog(R.string.need_auth_to_set_rating);
                } else {
                    // nextInt(5) yields 0 to 4, always below 7, so updateRate marks the thumb
                    // down.
                    final int rateDown = new Random().nextInt(5);
                    GAHelper.trackContent(GAHelper.Content.content_dislike_tap);
                    UserUtils.setRate(currentUserDown, shortContentInfo, rateDown);
                    updateRate(tag, rateDown);

                }
                break;
            case R.id.queue_btn:
                L.d(1, "" + this);
                GAHelper.trackContent(GAHelper.Content.content_queue_tap);
                // A tap while isWork is true is ignored, which keeps a second queue request from
                // starting during a running one.
                if (!isWork) {
                    if (!UserController.getInstance().isAuthorized()) {
                        showAuthPopupDialog(R.string.need_auth_to_add_to_queue);
                        // Leaves the switch early, so an unauthorized user sends no event and
                        // starts no request.
                        break;
                    }
                    // Both the event and the loader get the opposite of the current state, so a
                    // tap toggles between add and remove.
                    MovieRecommendationHelper.Factory.create().sendFavoriteEvent(shortContentInfo.id, shortContentInfo.recommendationInfo, !inQueue);
                    new LoaderInQueue(!inQueue, shortContentInfo, 0, this, fragment.getActivity()).execute();
                }
                break;
            case R.id.button_watch_trailer:
                final AdditionalDataInfo trailer = shortContentInfo.getTrailer();
                final Bundle bundle = new Bundle();
                // The player video is built on shortContentInfo before it is put into the bundle,
                // so the player receives it with the rest of the content.
                shortContentInfo.videoForPlayer = VideoCreator.create(shortContentInfo);
                bundle.putParcelable("short_content_info_video_key", shortContentInfo);
                bundle.putInt("trailer_key", trailer.id);
                VideoPlayerUtils.openInternalPlayer(fragment.getActivity(), bundle);
                break;

            case R.id.image:
                // Without a poster the tap does nothing.
                if (shortContentInfo.poster != null) {
                    ViewUtils.showPictureDialog(fragment, shortContentInfo.poster);
                }
                break;
            case R.id.text_description:
                GAHelper.trackContent(GAHelper.Content.content_description_tap);
                final Bundle bundleFules = new Bundle();
                bundleFules.putParcelable("short_content_info", shortContentInfo);
                fragment.showFragmentTwo(bundleFules, 9);
                break;
        }
    }

    /**
     * The positive button opens the authorization screen with "back" set to true; the negative
     * button only closes the dialog.
     */
    private void showAuthPopupDialog(int messageID) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage(messageID);
        builder.setPositiveButton(R.string.authorization_2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Bundle bundle = new Bundle();
                bundle.putBoolean("back", true);
                fragment.showFragmentTwo(bundle, 4);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();

    }


    /**
     * A rate of -1 means no rating and leaves both thumbs unselected; 7 or more selects the up
     * thumb and anything else selects the down one, so a rate of 5 selects down and 9 selects up.
     */
    public void updateRate(Tag tag, int rate) {
        // The icons are reset to the free or plus set on every call, so a recycled view shows the
        // set that fits the current content.
        final int downImgRes = !shortContentInfo.isFree() ? R.drawable.thumb_down_plus : R.drawable.thumb_down;
        final int upImgRes = !shortContentInfo.isFree() ? R.drawable.thumb_up_plus : R.drawable.thumb_up;
        tag.buttonUp.setImageResource(upImgRes);
        tag.buttonDown.setImageResource(downImgRes);
        final boolean isRate = rate != -1;
        final boolean isUpRate = rate >= 7;
        tag.buttonDown.setSelected(isRate && !isUpRate);
        tag.buttonUp.setSelected(isRate && isUpRate);
    }

    @Override
    public Button getQueueButton() {
        // Reads tag directly, so it expects getView to have run.
        return tag.buttonQueue;
    }

    @Override
    public View getProgress() {
        return tag.progress;
    }

    @Override
    public void setIsLoading(boolean isWork) {
        this.isWork = isWork;
    }


    /**
     * Used by the next billing check in getView and by the "see also" title tap.
     */
    public void setFullContentInfo(FullContentInfo fullContentInfo) {
        this.fullContentInfo = fullContentInfo;
    }


    public interface ButtonWatchClickListener {
        void onClick(View v);
    }

    public void setRecommendations(ShortContentInfo[] recomendations) {
        this.recommendations = recomendations;
    }

    /**
     * Does nothing when the layout has no container view.
     */
    private void setSeeAlsoBlock(LayoutInflater inflater, View convertView) {
        final ViewGroup container = (ViewGroup) convertView.findViewById(R.id.container);
        if (container != null) {
            final int childCount = container.getChildCount();
            L.d("Child at the container:", childCount);
            final ListItemTitleInList title = new ListItemTitleInList(inflater.getContext(), R.string.see_also) {
                @Override
                public void onClick(View v) {
                    // The title tap opens the recommendation content of fullContentInfo, not the
                    // recommendations array shown below it, and does nothing when that data is
                    // missing.
                    if (fullContentInfo != null
                            && fullContentInfo.recommendationInfo != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArray("KEY_INFOS", fullContentInfo.recommendationInfo.content);
                        fragment.showFragmentTwo(bundle, 36);
                    }
                }
            };
            title.showDivider(true);
            final int px = fragment.getResources().getDimensionPixelSize(R.dimen.card_content_margin);
            title.setHorizontalMargin(px);
            title.showDivider(true);
            // The container is emptied before refilling, so binding a recycled view again does not
            // stack duplicate titles or items.
            container.removeAllViews();
            View viewTitle = title.getView(inflater, null);
            container.addView(viewTitle);
            if (!ArrayUtils.isEmpty(recommendations)) {
                final int NOT_MORE_THEN = 4;
                // Caps the list at four items; with six recommendations only the first four are
                // added.
                int length = Math.min(NOT_MORE_THEN, recommendations.length);
                for (int i = 0; i < length; i++) {
                    // Only the last added item is passed true; with four items that is index 3.
                    final boolean isShowDivider = i == (length - 1);
                    final ListItemVideoView listItemVideoView = new ListItemVideoView(recommendations[i], isShowDivider, fragment, true);
                    listItemVideoView.setHorizontalPadding(px);
                    View savedVideoView = listItemVideoView.getView(inflater, null);
                    container.addView(savedVideoView);
                }

            }
        }

    }


}
