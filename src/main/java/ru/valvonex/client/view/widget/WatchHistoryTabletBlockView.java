/*
 * Builds a row of history items, each inflated from watch_history_item and showing a title with a
 * WatchDx progress pie. setVideos fills the items by index and stores each video as the tag of its
 * container. A click on a container reads that tag back and passes it to the listener. Items
 * beyond the supplied videos are made invisible but keep their space.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.ShortContentInfo;

public class WatchHistoryTabletBlockView extends LinearLayout implements View.OnClickListener {

    private OnHistoryItemClickListener mOnItemClickListener;

    private Holder[] holders;

    private int paddingVertival = 20;
    private int paddingHorizontal = 10;

    public WatchHistoryTabletBlockView(Context context, int videoCount) {
        super(context);
        setBackgroundColor(Color.parseColor("#f2f2f2"));
        setBaselineAligned(false);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // The padding fields start as dp values and are replaced by pixels for this screen.
        paddingVertival = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingVertival, dm);
        paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingHorizontal, dm);

        setPadding(paddingHorizontal, paddingVertival, paddingHorizontal, paddingVertival);

        holders = new Holder[videoCount];
        for (int i = 0; i < videoCount; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.watch_history_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            // Half the horizontal padding on each side gives a full padding gap between
            // neighbours, and padding plus a half at the outer edges.
            params.leftMargin = paddingHorizontal / 2;
            params.rightMargin = paddingHorizontal / 2;
            holders[i] = new Holder(view);
            holders[i].container.setClickable(true);
            holders[i].container.setOnClickListener(this);
            view.setLayoutParams(params);
            addView(view);

        }

    }

    public void setVideos(ShortContentInfo[] videos) {
        // A null or empty array leaves the items as they were.
        if(videos == null || videos.length == 0)
            return;
        int count = holders.length;
        for (int i = 0; i < count; i++) {
            Holder holder = holders[i];
            if (i < videos.length) {
                ShortContentInfo video = videos[i];
                holder.title.setText(video.title);
                // Minutes are multiplied by 60, so the watched share is right when watch_time
                // counts seconds.
                holder.watchDx.setData(video.duration_minutes * 60, video.watch_time);

                holder.container.setTag(video);
            }
            // INVISIBLE rather than GONE keeps the remaining items at the same width.
            holder.container.setVisibility(i < videos.length ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnHistoryItemClickListener {
        public void onHistoryItemClicked(ShortContentInfo video);
    }

    private class Holder {

        public View container;
        public TextView title;
        public WatchDx watchDx;

        public Holder(View container) {
            this.container = container;
            title = (TextView) container.findViewById(R.id.title);
            watchDx = (WatchDx) container.findViewById(R.id.watch_dx);
        }
    }

    @Override
    public void onClick(View v) {

        for (int i = 0; i < holders.length; i++) {
            if (holders[i].container == v) {
                // Before setVideos has filled this item the tag is null, and the listener receives
                // null.
                ShortContentInfo video = (ShortContentInfo) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onHistoryItemClicked(video);
                }
            }
        }
    }
}
