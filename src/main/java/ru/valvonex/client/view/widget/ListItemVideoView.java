/*
 * Binds one content item into a BaseVideoViewGroup row and colours it by whether the content has
 * free access. A sub-type picks the extra text: duration, one of the ratings, worldwide gross or
 * budget. A tap goes through the access-restriction dialog check, and only when access is granted
 * does it record the Groot block id and open the content screen. setViewType,
 * setHorizontalPadding, removeContentPadding and setContentInfo only change fields, so they take
 * effect at the next getView. The colours and the focus background are loaded once in the
 * constructor from the application's resources.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.DrawableWrapper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.AccessToSectionCheckListener;
import ru.valvonex.client.view.DialogUtils;
import ru.valvonex.client.view.widget.spec.BaseVideoViewGroup;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class ListItemVideoView extends BaseListItem implements View.OnClickListener {

    /**
     * The BLOCK_TYPE values are the accepted sub-types: they choose the extra text in
     * getAdditionalText, and SUBSCRIPTIONS or BLOCKBUSTERS also hide the plus icon. Any other
     * value gives no extra text.
     */
    public static final int BLOCK_TYPE_DEFAULT = 0;
    public static final int BLOCK_TYPE_SUBSCRIPTIONS = 1;
    public static final int BLOCK_TYPE_BLOCKBUSTERS = 2;
    public static final int BLOCK_TYPE_RELATED = 3;
    public static final int BLOCK_TYPE_RATINGS_IVI = 4;
    public static final int BLOCK_TYPE_RATINGS_KP = 5;
    public static final int BLOCK_TYPE_RATINGS_IMBD = 6;
    public static final int BLOCK_TYPE_BOXOFFICE = 7;
    public static final int BLOCK_TYPE_BUDGET = 8;
    public static final int DEFAULT_HORIZONTAL_PADDING = 0;

    private final int textColorBlue;
    private final int textColorGray;
    private final Drawable drawable;
    protected final boolean isLast;
    private int mSubType = BLOCK_TYPE_DEFAULT;
    protected BaseFragment fragment;
    protected ShortContentInfo contentInfo;
    /**
     * Zero means the view's padding is left untouched; any other value replaces the left and right
     * padding and sets the top and bottom to zero.
     */
    private int horizontalPadding = 0;
    private boolean removeContentPadding;

    public ListItemVideoView(ShortContentInfo contentInfo, boolean isLast, BaseFragment fragment, boolean showTimer, int type) {
        mSubType = type;
        this.contentInfo = contentInfo;
        this.isLast = isLast;
        this.fragment = fragment;
        // Resources come from the application context via Presenter rather than from the fragment,
        // so building the item does not need the fragment's activity.
        final Resources res = Presenter.getInst().getApplicationContext().getResources();
        textColorBlue = res.getColor(R.color.text_blue);
        textColorGray = res.getColor(R.color.text_title_gray);
        // The same wrapper instance is returned by every getBackgroundOnFocus call.
        drawable = new DrawableWrapper(res.getDrawable(R.drawable.title_in_list_back));
    }

    public void setContentInfo(ShortContentInfo info) {
        this.contentInfo = info;
    }

    /**
     * Returns null when the sub-type matches no case, or when a default-group sub-type runs on a
     * tablet; getView then hides the extra text field.
     */
    private String getAdditionalText(Context context) {
        String text = null;
        switch (mSubType) {
            case BLOCK_TYPE_DEFAULT:
            case BLOCK_TYPE_SUBSCRIPTIONS:
            case BLOCK_TYPE_BLOCKBUSTERS:
            case BLOCK_TYPE_RELATED:
                // duration is shown on phones only
                if (!BaseUtils.isTablet()) {
                    text = ContentUtils.getDurationOrCompilationText(context, contentInfo);
                }
                break;
            case BLOCK_TYPE_RATINGS_IVI:
                text = contentInfo.getNormalizedRatingIvi10();
                break;
            case BLOCK_TYPE_RATINGS_KP:
                text = contentInfo.getNormalizedRatingKp();
                break;
            case BLOCK_TYPE_RATINGS_IMBD:
                text = contentInfo.getNormalizedRatingImdb();
                break;
            case BLOCK_TYPE_BOXOFFICE:
                text = contentInfo.getGrossWorld();
                break;
            case BLOCK_TYPE_BUDGET:
                text = contentInfo.getBudget();
                break;
        }
        return text;
    }

    /**
     * Delegates with BLOCK_TYPE_DEFAULT, so the extra text is the duration or compilation text on
     * phones.
     */
    public ListItemVideoView(ShortContentInfo contentInfo, boolean isLast, BaseFragment fragment, boolean showTimer) {
        this(contentInfo, isLast, fragment, showTimer, BLOCK_TYPE_DEFAULT);
    }

    public void setViewType(int type) {
        this.mSubType = type;
    }

    @Override
    public void onClick(View v) {
        // A click does nothing when either the fragment or the content is null, for example after
        // setContentInfo(null).
        if (fragment != null && contentInfo != null) {
            DialogUtils.showAccessRestrictedDialogIfNeeded(
                    fragment.getActivity(),
                    contentInfo.restrict,
                    new AccessToSectionCheckListener() {

                        @Override
                        public void onChecked(boolean accessGranted) {
                            if (accessGranted) {
                                // The block id is recorded only after access is granted, just
                                // before navigating.
                                GrootHelper.setCurrentBlockId(getGrootBlockId());
                                Utils.showFilmSerial(contentInfo, fragment);
                            }
                        }
                    },
                    contentInfo.genres);

        }
    }

    @Override
    public View getView(LayoutInflater inflater, View contentView, boolean autoLoad) {
        final BaseVideoViewGroup view;
        // Any non-null recycled view is cast directly, so views passed back to this item must be
        // BaseVideoViewGroup instances.
        if (contentView == null) {
            view = new BaseVideoViewGroup(inflater.getContext());
        } else {
            view = (BaseVideoViewGroup) contentView;
        }
        // With no content, nothing is bound and no click listener is set; the view is returned as
        // it came in.
        if (contentInfo != null) {
            // Unlike onClick, this path assumes the fragment is non-null.
            final String postfix = fragment.getString(R.string.poster_suffix_list);
            view.imageView.setUrl(contentInfo.getPoster(postfix), 0);
            view.imageView.setIsHd(contentInfo.hd_available);
            view.imageView.resetPlusBlock();
            view.imageView.setWatchTime(contentInfo.watch_time, contentInfo.duration_minutes);
            view.tvTitle.setText(contentInfo.title);

            view.restrictTextView.setVisibility(View.VISIBLE);

            view.restrictTextView.setText(contentInfo.getRestrictText());

            // Free content gets the red selector, a grey title and no plus icon. Other content
            // gets the blue selector, a blue title and a visible icon that is the blockbuster
            // drawable or the plus drawable.
            if (contentInfo.hasFree()) {
                view.rootLayout.setBackgroundResource(R.drawable.list_red_selector);
                view.tvTitle.setTextColor(textColorGray);
                view.iconIviPlus.setVisibility(View.GONE);
            } else {
                view.rootLayout.setBackgroundResource(R.drawable.list_blue_selector);
                view.tvTitle.setTextColor(textColorBlue);
                view.iconIviPlus.setBackgroundResource(contentInfo.hasBlockbuster() ? R.drawable.blockbuster : R.drawable.ic_iviplus);
                view.iconIviPlus.setVisibility(View.VISIBLE);
            }
            // Runs after the free/paid branch, so in these two block types the icon stays hidden
            // even for paid content.
            if (mSubType == BLOCK_TYPE_BLOCKBUSTERS || mSubType == BLOCK_TYPE_SUBSCRIPTIONS) {
                view.iconIviPlus.setVisibility(View.GONE);
            }
            view.setOnClickListener(this);
            view.tvSubTitle.setText(ContentUtils.getTitleString(inflater.getContext(), contentInfo));
            final String counterText = getAdditionalText(inflater.getContext());
            // The field is hidden when the text is null or empty, so tablets in default blocks
            // show no extra line.
            view.tvAdditionalInfo.setVisibility(TextUtils.isEmpty(counterText)? View.GONE : View.VISIBLE);
            view.tvAdditionalInfo.setText(counterText);

            // The divider is shown under every item except the last.
            view.divider.setVisibility(!isLast ? View.VISIBLE : View.GONE);
            if (horizontalPadding != 0) {
                view.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }

            // The flag is one-way: no method shown clears it, so every later bind strips the
            // content padding.
            if (removeContentPadding) {
                view.removeContentPadding();
            }
        }
        return view;
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.VIDEO_NEW_POP.ordinal();
    }

    public int getBackground() {
        return R.drawable.title_in_list_back;
    }

    public Drawable getBackgroundOnFocus() {
        return drawable;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public void removeContentPadding() {
        removeContentPadding = true;
    }
}
