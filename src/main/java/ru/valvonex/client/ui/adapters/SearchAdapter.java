package ru.valvonex.client.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.ui.HandSetVideoInfoActivity;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.controls.SearchItem;
import ru.valvonex.client.utils.IviConnectException;
import ru.valvonex.client.utils.ListenedTask;

/**
 * An autocomplete adapter. The filter only starts an async request, and results arrive through
 * onQuickSearchLoadedListener rather than FilterResults.
 */
public class SearchAdapter extends BaseAdapter implements Filterable, AdapterView.OnItemClickListener {

    private List<BaseContent> mList;
    private Context mContext;
    private SearchFilter mFilter;
    private String mLastSearch;
    private ListenedTask<?, ?, ?> currentSearchTask;
    private UiContext uiContext;
    private List<BaseContent> mFoundedList;

    @SuppressWarnings("unchecked")
    public SearchAdapter(Context context, UiContext uiContext) {
        mContext = context;
        this.uiContext = uiContext;
        mList = new ArrayList<BaseContent>();

        mFoundedList = new ArrayList<BaseContent>();
        // This placeholder row has Id -1 and shows while a search runs. Clicks on it are ignored.
        mFoundedList.add(new BaseContent(-1, "Поиск..."));
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so rows are read from mList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (mList != null) {
            int size = mList.size();
            if (position > -1 && position < size) {
                return mList.get(position).Id;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SearchItem view;
        if (convertView != null) {
            view = (SearchItem) convertView;
        } else {
            view = new SearchItem(parent.getContext());
        }
        view.bindData(mList.get(position), uiContext.imageLoader);

        return view;
    }

    /**
     * Returns the filter that starts the quick search request for the typed text.
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new SearchFilter();
        }
        return mFilter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Id -1 marks the placeholder or an out-of-range position, and neither opens a video.
        if (id > -1) {
            BaseContent content = mList.get(position);
            HandSetVideoInfoActivity.runActivity(mContext, (int) id,
                    content.isSerial, 0);
        }
    }

    private class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();

            // The constraint must be a String. Repeating the last text does not start a new
            // request.
            if (!((String) constraint).equals(mLastSearch)) {
                mLastSearch = (String) constraint;

                // The previous request is cancelled so that only the latest text's results are
                // expected.
                if (currentSearchTask != null) {
                    currentSearchTask.cancel(true);
                }
                currentSearchTask = uiContext.dataLoader.requestAutocomplete(
                        (String) constraint, onQuickSearchLoadedListener);
                result.count = 1;
            }

            // Returns no values, because the list is filled later by the listener. A count of 1
            // marks that a new request was started.
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint,
                FilterResults results) {
            // Shows the placeholder list when a new request was started. mFoundedList always
            // holds one entry, so notifyDataSetChanged is the path taken.
            if (results == null || results.count == 0) {
                return;
            }
            mList.clear();
            mList.addAll(mFoundedList);
            if (mFoundedList.size() > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Receives the autocomplete results and shows them in the list.
     */
    protected DataService.OnListDataRecieved<BaseContent> onQuickSearchLoadedListener = new DataService.OnListDataRecieved<BaseContent>() {

        @Override
        public void onError(IviConnectException error) {
            // Removes the placeholder and lets the same text be searched again.
            mLastSearch = null;
            mList.clear();
            notifyDataSetInvalidated();
        }

        @Override
        public void onRecieved(List<BaseContent> result) {
            // Replaces the placeholder with the results. A null result leaves the list empty, and
            // onError empties it.
            mList.clear();
            if (result != null) {
                mList.addAll(result);
            }
            notifyDataSetChanged();
        }
        
    };

}
