/*
 * Renders a collapsible header row holding a toggle that decides whether watched episodes are
 * shown. The toggle's state comes from the PREF_SHOW_WATCHED preference when the item is created.
 * Flipping it, by touch or by Enter or D-pad center on the header, writes the preference and asks
 * the IUpdateList to rebuild the list. When the navigation button is not hidden, clicking the
 * header expands or collapses the content area with an ExpandCollapseAnimation. The fragment's
 * image fetcher is paused from the start to the end of each animation.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zendevia.asyncmvp.core.PreferencesManager;

import ru.valvonex.client.R;
import ru.valvonex.client.view.IUpdateList;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class ShowWatchedEpisodes implements IListItem, View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnKeyListener {

    /**
     * Passed as the duration of every expand and collapse animation.
     */
    public static final int ITEMS_ANIMATION_TIME = 400;
    /**
     * When true, the title is hidden and the header gets no click listener, so the content area
     * cannot be expanded or collapsed.
     */
    private final boolean hideNavigationButton;
    private final MainFragment fragment;
    private final IUpdateList listener;
    private ViewHolder holder;
    private final int mType;
    private boolean showWatched = true;
    /**
     * Kept on the item rather than the view, so a rebound view shows the same expanded or
     * collapsed state.
     */
    private boolean isExpanded = false;
    private ExpandCollapseAnimation mAnimation = null;
    private final Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
            fragment.getImageFetcher().setPauseWork(true);
        }

        @Override public void onAnimationRepeat(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            fragment.getImageFetcher().setPauseWork(false);
        }
    };

    public ShowWatchedEpisodes(boolean hideNavigationButton, MainFragment fragment, IUpdateList listener, int type) {
        this.hideNavigationButton = hideNavigationButton;
        this.fragment = fragment;
        this.listener = listener;
        mType = type;
        // Read only here and defaults to true when the preference is absent; later toggles update
        // the preference but not this field.
        showWatched = PreferencesManager.getInst().get("PREF_SHOW_WATCHED", true);
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public View getView(LayoutInflater inflater, View view, boolean selected) {
        if (view == null) {
            view = inflater.inflate(R.layout.serial_show_watched_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Tablets get the season-title background and the bottom divider; other devices get a
        // transparent background and the top divider.
        if (BaseUtils.isTablet()) {
            holder.header.setBackgroundResource(R.drawable.season_title_selector);
        } else {
            holder.header.setBackgroundResource(R.drawable.transparent_rect_selector);
        }
        holder.header.findViewById(R.id.divider).setVisibility(BaseUtils.isTablet() ? View.GONE : View.VISIBLE);
        holder.header.findViewById(R.id.divider_bot).setVisibility(BaseUtils.isTablet() ? View.VISIBLE : View.GONE);

        // Dropping the animation on each bind means the next click never calls setInitialHeight on
        // an animation built for a previously bound view.
        mAnimation = null;

        // Both specs are UNSPECIFIED, so content is measured at its own natural size without any
        // limit from the parent, even while it is hidden.
        int count = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        holder.content.measure(count, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        holder.header.setOnKeyListener(this);
        // On a freshly inflated view no change listener is attached yet, so setting the state here
        // neither writes the preference nor refreshes the list.
        holder.toggle.setChecked(showWatched);
        holder.toggle.setOnCheckedChangeListener(this);

        if (hideNavigationButton) {
            holder.title.setVisibility(View.GONE);
        } else {
            if (isExpanded) {
                holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
                holder.content.setVisibility(View.VISIBLE);
            } else {
                holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
                holder.content.setVisibility(View.GONE);
            }
            holder.header.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mAnimation != null) {
            mAnimation.setInitialHeight();
        }
        if (isExpanded) {
            isExpanded = false;
            // Collapsing passes 1 and expanding passes 0 as the last argument. The expanded state
            // shows ic_expand and the collapsed state shows ic_collapse, matching getView.
            mAnimation = new ExpandCollapseAnimation(holder.content, ITEMS_ANIMATION_TIME, 1);
            mAnimation.setAnimationListener(mAnimationListener);
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
        } else {
            mAnimation = new ExpandCollapseAnimation(holder.content, ITEMS_ANIMATION_TIME, 0);
            mAnimation.setAnimationListener(mAnimationListener);
            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
            isExpanded = true;
        }
        holder.content.startAnimation(mAnimation);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change, including one triggered from onKey, is saved and followed by a full list
        // update.
        PreferencesManager.getInst().put("PREF_SHOW_WATCHED", isChecked);
        listener.updateList();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up acts, so one press flips the toggle exactly once; the matching up event is
        // consumed, and every other key event returns false.
        if (((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) && event.getAction() == KeyEvent.ACTION_UP)) {
            holder.toggle.setChecked(!holder.toggle.isChecked());
            return true;
        }
        return false;
    }

    private class ViewHolder {
        private final ToggleButton toggle;
        private final TextView title;
        private final LinearLayout header;
        private final View content;
        public ViewHolder(View item) {
            // Title, toggle and content are all looked up inside the header layout, not the whole
            // item.
            header = (LinearLayout) item.findViewById(R.id.header);
            title = (TextView) header.findViewById(R.id.title);
            toggle = (ToggleButton) header.findViewById(R.id.toggle);
            content = header.findViewById(R.id.content);
        }
    }
}
