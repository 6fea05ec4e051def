/*
 * Provides a scrolling number picker whose ListView reports Integer.MAX_VALUE rows and wraps
 * positions onto a short int array, so the list appears endless. setDataList installs the adapter
 * and waits for the first layout. setSelectedItem stores a normalized index and queues a scroll
 * that centers the chosen row once the list has a height. When scrolling stops, the scroll
 * listener takes the middle visible row, reselects it and notifies the change listener. While
 * scrolling, it clears the highlight.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;

public class SimplePicker extends RelativeLayout {

    private int mSelectedIndx;
    private PickerAdapter mAdapter;
    private ListView mListView;
    /**
     * Runnables queued by runOnViewInitialized before the first layout. They run once, in
     * insertion order, and the list is then cleared.
     */
    private List<Runnable> runOnInit = new ArrayList<Runnable>();
    private boolean isInitialized;
    /**
     * Row height in pixels, used both to size rows and to center the selected row.
     */
    private int itemHeight;

    private IOnPickerChangeListener listener;


    public SimplePicker(Context context) {
        this(context, null);
    }

    public SimplePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.picker_item_height);

        inflate(context, R.layout.picker_view, this);
        mListView = (ListView) findViewById(R.id.picker_list_view);

        mListView.setSelector(getResources().getDrawable(R.drawable.picker_list_divider));
    }

    public void setOnChangeListener(IOnPickerChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The array must be non-empty, because the adapter constructor takes a modulo by its length.
     * This must be called before setSelectedItem, which reads mAdapter.
     */
    public void setDataList(int[] list) {
        mAdapter = new PickerAdapter(list);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new EndlessScrollListener());

        ViewTreeObserver observer = mListView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Log.i("listview", "h " + mListView.getHeight());
                // The listener removes itself, so the queued runnables run only after the first
                // layout, when getHeight is non-zero.
                mListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);


                isInitialized = true;
                for (Runnable run : runOnInit) {
                    run.run();
                }
                runOnInit.clear();

            }
        });
    }

    /**
     * Maps any integer into 0..count-1. With count 5, indx -7 gives (5-2)%5=3, indx -3 gives 2,
     * indx -5 gives 0, and indx 12 gives 2.
     */
    public void setSelectedItem(int indx) {

        int count = mAdapter.getRealCount();

        Log.i("listview", "indx " + indx + " count " + count);
        if (indx < 0) {
            int i1 = Math.abs(indx);

            if (i1 > count) {
                mSelectedIndx = (count - i1 % count) % count;
            } else
                mSelectedIndx = count + indx;
        } else if (indx >= count) {
            mSelectedIndx = indx % count;
        } else
            mSelectedIndx = indx;


        Runnable run = new Runnable() {

            @Override
            public void run() {
                // The scroll target is MIDDLE plus the raw argument, not the normalized index.
                int sel = mAdapter.MIDDLE + indx;
                int h = mListView.getHeight() / 2;

                // Places the row's top at half the list height minus half a row, which centers it.
                // With a height of 300 and a row of 60, the top offset is 120.
                mListView.setSelectionFromTop(sel, h - itemHeight / 2);
                mAdapter.selectedIndx = sel;
                mAdapter.notifyDataSetInvalidated();
            }
        };

        runOnViewInitialized(run);
    }

    public int getSelectedIndx() {
        return mSelectedIndx;
    }

    /**
     * Before the first layout the list height is 0, so centering work is deferred until then.
     */
    private void runOnViewInitialized(Runnable run) {
        if (isInitialized)
            run.run();
        else
            runOnInit.add(run);
    }


    private class PickerAdapter extends BaseAdapter {

        /**
         * Half of Integer.MAX_VALUE, 1073741823, leaves room to scroll far in both directions from
         * the middle.
         */
        public final static int HALF_MAX_VALUE = Integer.MAX_VALUE >> 1;

        // position of the first item near the middle of the virtually endless list
        public final int MIDDLE;
        private int[] mList;
        public int selectedIndx = -1;


        public PickerAdapter(int[] list) {
            this.mList = list;

            // Rounds down to a multiple of the array length, so position MIDDLE maps to mList[0].
            // With 5 items, 1073741823 % 5 is 3, so MIDDLE is 1073741820.
            MIDDLE = HALF_MAX_VALUE - HALF_MAX_VALUE % mList.length;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = null;

            if (convertView == null) {

                view = new TextView(parent.getContext());
                view.setGravity(Gravity.CENTER);
                view.setHeight(itemHeight);
                view.setTextAppearance(parent.getContext(), R.style.pickerTextStyle);
            } else {
                view = (TextView) convertView;
            }

            // Only the row at selectedIndx gets white text. Every other row gets the item
            // background and the default picker color.
            if (selectedIndx == position) {
                view.setTextColor(0xffffffff);

            } else {
                view.setBackgroundResource(R.drawable.picker_item_bg);
                view.setTextColor(parent.getResources().getColor(R.color.picker_default_color));

            }

            view.setText(String.valueOf(getItem(position)));
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            // Wraps any position onto the array, so the values repeat endlessly.
            int indx = position % mList.length;
            return mList[indx];
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }


        public int getRealCount() {
            return (mList != null) ? mList.length : 0;
        }
    }

    public interface IOnPickerChangeListener {
        void onChange();
    }

    public class EndlessScrollListener implements AbsListView.OnScrollListener {

        public EndlessScrollListener() {

        }

        public EndlessScrollListener(int visibleThreshold) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Visible positions are converted to offsets from MIDDLE so they can be passed to
                // setSelectedItem.
                int first = mListView.getFirstVisiblePosition() - mAdapter.MIDDLE;
                int last = mListView.getLastVisiblePosition() - mAdapter.MIDDLE;

                // The middle visible row becomes the selection. For example, first 3 and last 7
                // give 5, which setSelectedItem normalizes to 0 for a 5-item list.
                int indx = first + ((last - first) / 2);

                setSelectedItem(indx);
                if (listener != null) {
                    listener.onChange();
                }

            } else {

                // The highlight is cleared while the list moves. The idle branch sets it again on
                // the centered row.
                mAdapter.selectedIndx = -1;
                mAdapter.notifyDataSetInvalidated();
            }


        }

    }
}
