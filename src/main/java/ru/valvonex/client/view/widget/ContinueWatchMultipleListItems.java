/*
 * Horizontal row of continue-watching items: one list entry whose view is a TwoWayView scroller
 * filled with a ContinueWatchListItem for each ShortContentInfo. Each binding builds fresh child
 * items and a new RecyclableListItemAdapter, using the MainActivity held weakly. If the activity
 * is gone, binding does nothing. setWrapContent, called before binding, makes the row size to its
 * content and turns off the fading edge.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.TwoWayView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.IGroot;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.IListItem;

public class ContinueWatchMultipleListItems implements IRecyclableItem<ContinueWatchMultipleListItems.ViewHolder>, IGroot {

    private final WeakReference<MainActivity> mMainActivityRef;

    private final ShortContentInfo[] mContinueWatchItems;

    /**
     * Child items are not given this id; each keeps its own default.
     */
    private String mGrootBlockId = "main_continuewatch";

    private boolean isWrapContent = false;

    /**
     * Shared instance applied to the row's root view when wrap content is on.
     */
    public static final LinearLayout.LayoutParams LAYOUT_PARAMS_WRAP_CONTENT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    public ContinueWatchMultipleListItems(MainActivity mainActivity, ShortContentInfo[] continueWatchItems) {
        mMainActivityRef = new WeakReference<>(mainActivity);

        mContinueWatchItems = continueWatchItems;
    }

    public void setWrapContent(boolean wrapContent){
        isWrapContent = wrapContent;
    }

    @Override
    public int getType() {
        return IListItem.ListItemType.CONTINUE_WATCH_LIST.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean hasFocus) {
        return BaseRecyclableItem.getRecyclableView(this, inflater, convertView, null);
    }

    @Override
    public String getGrootBlockId() {
        return mGrootBlockId;
    }

    @Override
    public void setGrootBlockId(String id) {
        this.mGrootBlockId = id;
    }

    @Override
    public ViewHolder inflateView(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, LayoutInflater inflater) {
        MainActivity mainActivity = mMainActivityRef.get();
        if (mainActivity != null) {
            // An empty array leaves the scroller with no items.
            List<IListItem> listItems = new ArrayList<>(mContinueWatchItems.length);

            for (ShortContentInfo shortContentInfo : mContinueWatchItems) {
                listItems.add(new ContinueWatchListItem(mainActivity, shortContentInfo));
            }

            holder.mScrollerTwoWayView.setAdapter(new RecyclableListItemAdapter(listItems, inflater));

            // Only turns wrap content on. When false, the holder's current params and fading edge
            // are left as they are.
            if(isWrapContent){
                holder.mScrollerTwoWayView.setHorizontalFadingEdgeEnabled(false);
                holder.mLayoutView.setLayoutParams(LAYOUT_PARAMS_WRAP_CONTENT);
            }

        }
    }

    public static final class ViewHolder implements IRecyclableHolder {
        public final View mLayoutView;
        public final TwoWayView mScrollerTwoWayView;

        public ViewHolder(LayoutInflater inflater) {
            // Inflated with no parent, so the layout's root params are not applied;
            // onBindViewHolder may set wrap-content params later.
            mLayoutView = inflater.inflate(R.layout.continue_watch_scroller_layout, null);

            mScrollerTwoWayView = (TwoWayView) mLayoutView.findViewById(R.id.scroller_twowayview);
            // Children take focus first; FOCUS_AFTER_DESCENDANTS lets the scroller itself take
            // focus only when no child does.
            mScrollerTwoWayView.setItemsCanFocus(true);
            mScrollerTwoWayView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

            Context content = inflater.getContext();

            // Twice the item padding, matching the two paddings per item in
            // ContinueWatchListItem's width; 10 px padding gives a 20 px gap.
            int margin = (int) ((ContinueWatchListItem.getItemPaddingHorizontal(content) * 2));
            mScrollerTwoWayView.setItemMargin(margin);

            int fadingEdgeLength = (int) content.getResources().getDimension(R.dimen.fading_edge_width);
            mScrollerTwoWayView.setFadingEdgeLength(fadingEdgeLength);
            mScrollerTwoWayView.setHorizontalFadingEdgeEnabled(true);
        }

        @Override
        public View getLayoutView() {
            return mLayoutView;
        }
    }
}
