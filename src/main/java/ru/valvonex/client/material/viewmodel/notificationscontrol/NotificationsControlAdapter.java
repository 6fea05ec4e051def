/*
 * Binds a two-level list of notification settings: each group row shows a title and an optional
 * description, and each channel row below it shows a checkbox whose enabled and checked state come
 * from the channel's state string. The adapter holds one NotificationsControlChannelCheckListener
 * and passes it to every channel holder it creates. Holders report checkbox taps as
 * onChannelChecked and taps on disabled channels as onDisabledClicked, each with the group and
 * channel positions. Group data is the NotificationsControlDataItem list given to the superclass,
 * and the child bind reads it back through mParentList.
 */
package ru.valvonex.client.material.viewmodel.notificationscontrol;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.material.listeners.NotificationsControlChannelCheckListener;
import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;
import ru.valvonex.tools.R;

@SuppressWarnings("NullableProblems")
public final class NotificationsControlAdapter extends ExpandableRecyclerAdapter {
    /**
     * Shared by every channel holder; may be null, in which case the holders ignore clicks.
     */
    private final NotificationsControlChannelCheckListener mListener;

    public NotificationsControlAdapter(List<NotificationsControlDataItem> data,
                                       NotificationsControlChannelCheckListener listener) {
        super(data);
        mListener = listener;
    }

    @Override
    public ParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
        final View v = View.inflate(parentViewGroup.getContext(), 2131558658, null);
        return new ParentItemViewHolder(v);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        final View v = View.inflate(childViewGroup.getContext(), 2131558657, null);
        return new ChildItemViewHolder(v, mListener);
    }

    @Override
    public void onBindParentViewHolder(ParentViewHolder parentViewHolder, int position,
                                       ExpandableRecyclerAdapter.Parent parent) {
        final ParentItemViewHolder holder = (ParentItemViewHolder) parentViewHolder;
        final NotificationsControlDataItem item = (NotificationsControlDataItem) parent;
        final String description = item.mDescription;
        holder.mTitleView.setText(item.mTitle);
        // An empty or null description hides the subtitle with GONE, so it takes no space and a
        // reused holder does not keep an earlier group's text visible.
        final boolean hasDescription = !TextUtils.isEmpty(description);
        if (hasDescription) {
            holder.mSubtitleView.setText(description);
            holder.mSubtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.mSubtitleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int parentPosition, int position, Object object) {
        // The position is within the group, so with three channels the spacing is visible only at
        // position 2; the group is looked up from mParentList by parentPosition.
        final ChildItemViewHolder holder = (ChildItemViewHolder) childViewHolder;
        final NotificationsControlChannelItem channel = (NotificationsControlChannelItem) object;
        holder.mCheckBox.setText(channel.mTitle);
        // A channel is enabled only when its state is non-empty; Boolean.parseBoolean then gives
        // true only for "true" in any letter case, so "false" or "yes" leave it unchecked.
        if (!TextUtils.isEmpty(channel.mState)) {
            holder.mCheckBox.setEnabled(true);
            holder.mCheckBox.setChecked(Boolean.parseBoolean(channel.mState));
            holder.mClickStub.setVisibility(View.GONE);
        } else {
            // With no state the checkbox is forced unchecked and disabled, and the click stub is
            // shown so taps still reach the listener as onDisabledClicked.
            holder.mCheckBox.setEnabled(false);
            holder.mCheckBox.setChecked(false);
            holder.mClickStub.setVisibility(View.VISIBLE);
        }
        // spacing is shown only below the last channel of a group
        holder.mSpacing.setVisibility(
                position == Arrays.asList(((NotificationsControlDataItem) mParentList.get(parentPosition)).mChannels).size() - 1
                        ? View.VISIBLE : View.GONE
        );
    }

    public static final class ParentItemViewHolder extends ExpandableRecyclerAdapter.ParentViewHolder {
        private final TextView mTitleView;
        private final TextView mSubtitleView;

        private ParentItemViewHolder(View v) {
            super(v);
            mTitleView = (TextView) v.findViewById(R.id.title_view);
            mSubtitleView = (TextView) v.findViewById(R.id.subtitle_view);
        }

        /**
         * Returns false, so a plain tap on a group row is not treated as an expansion toggle.
         */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }

    public static final class ChildItemViewHolder extends ExpandableRecyclerAdapter.ChildViewHolder
            implements View.OnClickListener {
        private final CheckBox mCheckBox;
        private final View mClickStub;
        private final View mSpacing;
        private final NotificationsControlChannelCheckListener mListener;

        /**
         * Sends clicks on both the checkbox and the click stub to this holder's onClick.
         */
        private ChildItemViewHolder(View childView, NotificationsControlChannelCheckListener listener) {
            super(childView);
            mCheckBox = (CheckBox) childView.findViewById(2131362029);
            mClickStub = childView.findViewById(2131362051);
            mSpacing = childView.findViewById(2131362792);
            mListener = listener;
            mCheckBox.setOnClickListener(this);
            mClickStub.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Switches on the same ids looked up in the constructor. The checkbox reports its new
            // checked state, since a CheckBox toggles before its click listener runs; the stub
            // reports only the positions.
            switch (v.getId()) {
                case 2131362029:
                    if (mListener != null) {
                        mListener.onChannelChecked(getParentAdapterPosition(), getChildAdapterPosition(),
                                mCheckBox.isChecked());
                    }
                    break;
                case 2131362051:
                    if (mListener != null) {
                        mListener.onDisabledClicked(getParentAdapterPosition(), getChildAdapterPosition());
                    }
                    break;
            }
        }
    }
}
