/*
 * Shows filter groups in an expandable list, each group a label with an array of option labels. It
 * tracks one selected option index and one collapsed flag per group. Both arrays are sized to the
 * data list at construction and indexed by group position, so every group starts with its first
 * option selected. Callers change the state through the setters, read the selection with
 * getSelectedParams, and carry both arrays across recreation with saveInstanceState and
 * restoreInstanceState. Each time a group header is drawn, the group is expanded unless it is
 * flagged collapsed.
 */
package ru.valvonex.client.material.viewmodel.categorypage.adapters;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.ArrayUtils;

public class FilterExpandableListAdapter extends BaseExpandableListAdapter {

    private static final String KEY_SELECTED_POSITIONS = "key_selected_positions";
    private static final String KEY_COLLAPSED_GROUPS = "key_collapsed_groups";

    /**
     * In each pair, first is the group label and second holds its option labels. The list size
     * fixes the group count and the length of both state arrays.
     */
    private final ArrayList<Pair<String, String[]>> mData;
    /**
     * The index is the group position and the value is the selected child position; every entry
     * starts at 0.
     */
    private int[] mSelectedPositions;
    /**
     * False means the group is expanded. A new boolean array is all false, so every group starts
     * expanded.
     */
    private boolean[] mGroupCollapsed;

    public FilterExpandableListAdapter(ArrayList<Pair<String, String[]>> data) {
        mData = data;
        mSelectedPositions = new int[mData.size()];
        mGroupCollapsed = new boolean[mData.size()];
    }

    /**
     * Replacing a group's options resets its selection to the first option, because the old index
     * may not exist in the new array. Positions outside the list are ignored.
     */
    public void setDataItem(Pair<String, String[]> dataItem, int adapterPosition) {
        if (adapterPosition >= 0 && adapterPosition < mData.size()) {
            mData.set(adapterPosition, dataItem);
            mSelectedPositions[adapterPosition] = 0;
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int adapterPosition, int adapterChildPosition) {
        if (mGroupCollapsed != null && adapterPosition >= 0 && adapterPosition < mSelectedPositions.length) {
            // An unchanged selection returns early and causes no redraw.
            if (mSelectedPositions[adapterPosition] == adapterChildPosition) {
                return;
            }
            mSelectedPositions[adapterPosition] = adapterChildPosition;
            notifyDataSetChanged();
        }
    }

    public void setDefaultSelectedPositions(int[] defaultPositions) {
        // Null, empty or wrong-length arrays are rejected; with four groups, a three-entry array
        // leaves the selection as it is. An accepted array is stored by reference, so later
        // setSelectedPosition calls write into the caller's array.
        if (ArrayUtils.isEmpty(defaultPositions) || defaultPositions.length != mSelectedPositions.length) return;
        mSelectedPositions = defaultPositions;
        notifyDataSetChanged();
    }

    /**
     * Only the flag changes and no redraw is requested, so the new value is applied the next time
     * the group's header is drawn.
     */
    public void setGroupCollapsed(int adapterPosition, boolean collapsed) {
        if (mGroupCollapsed != null && adapterPosition >= 0 && adapterPosition < mGroupCollapsed.length) {
            if (mGroupCollapsed[adapterPosition] == collapsed) {
                return;
            }
            mGroupCollapsed[adapterPosition] = collapsed;
        }
    }

    public void saveInstanceState(Bundle bundle) {
        // The keys are private constants, so only restoreInstanceState reads these values back.
        bundle.putIntArray(KEY_SELECTED_POSITIONS, mSelectedPositions);
        bundle.putBooleanArray(KEY_COLLAPSED_GROUPS, mGroupCollapsed);
    }

    /**
     * Nothing is restored unless both arrays are present and non-empty and the selection array
     * has an entry for every group. The restored arrays replace the current ones as they are.
     */
    public void restoreInstanceState(Bundle bundle) {
        final int[] selectedPositions = bundle.getIntArray(KEY_SELECTED_POSITIONS);
        final boolean[] groupCollapsed = bundle.getBooleanArray(KEY_COLLAPSED_GROUPS);
        if (ArrayUtils.isEmpty(selectedPositions) || ArrayUtils.isEmpty(groupCollapsed)
                || selectedPositions.length < mData.size()) return;
        mSelectedPositions = selectedPositions;
        mGroupCollapsed = groupCollapsed;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mData.get(groupPosition).second.length;
    }

    @Override
    public boolean hasStableIds() {
        // The ids returned by getGroupId and getChildId are the positions themselves.
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).second[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_filter_expandable_list_item, null);
        }
        // A group not flagged collapsed is expanded in the list as soon as its header is drawn,
        // and isExpanded is forced to true so the styling below matches. The cast expects the
        // parent to be an ExpandableListView.
        if (mGroupCollapsed != null && groupPosition >= 0 && groupPosition < mGroupCollapsed.length && !mGroupCollapsed[groupPosition]) {
            ((ExpandableListView) parent).expandGroup(groupPosition);
            isExpanded = true;
        }
        // An expanded header hides its divider; INVISIBLE keeps the space the divider takes. The
        // header text is also marked selected.
        convertView.findViewById(R.id.divider).setVisibility(isExpanded ? View.INVISIBLE : View.VISIBLE);
        final TextView textView = (TextView) convertView.findViewById(R.id.text_view);
        textView.setSelected(isExpanded);
        textView.setText(mData.get(groupPosition).first);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_filter_expandable_list_child_item, null);
        }
        final TextView textView = (TextView) convertView.findViewById(R.id.text_view);
        textView.setText(mData.get(groupPosition).second[childPosition]);
        // Only the child whose index equals the group's stored selection is highlighted. In the
        // initial state, that is the first child of each group.
        textView.setSelected(mSelectedPositions[groupPosition] == childPosition);
        // only the last child of a group shows its divider
        convertView.findViewById(R.id.divider).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public int[] getSelectedParams() {
        // Returns the live array, not a copy, indexed by group position.
        return mSelectedPositions;
    }
}
