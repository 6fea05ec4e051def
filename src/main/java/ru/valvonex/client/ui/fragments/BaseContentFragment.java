/*
 * Loads a category's content page by page and shows it through a view that a subclass supplies.
 * onCreate reads the category id, sort and filter from the arguments. On re-creation it restores
 * the filter, the loaded items and the country list from saved state. doDataLoad sends a request
 * built from mFilter through manageTask, and mListener passes both replies and errors to
 * onDataLoaded. onDataLoaded appends the items, calls updateContentView and updates the spinner
 * and the not-found label. onScroll asks for the next page when isLoadMore says so, unless a load
 * is running or the data has run out; initNotFoundLblAndSpinner must run before any load.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.ui.FilterEntity;
import ru.valvonex.client.ui.controls.Spinner;
import ru.valvonex.client.utils.IviConnectException;

public abstract class BaseContentFragment extends BaseFragment implements AbsListView.OnScrollListener {
    private static final String CONTENT = "CONTENT";
    private static final String COUNTRIES_LIST = "COUNTRIES_LIST";

    /**
     * Countries matching the current filter, filled asynchronously by updateCountriesList; null
     * until the first reply arrives or saved state is restored.
     */
    public List<Country> mCountries;

    /**
     * True while a request is in flight, so onScroll does not start a second one.
     */
    protected boolean isDataLoading;
    /**
     * Set to true by an empty or failed reply, which stops scroll-driven loads until a later
     * non-empty reply clears it.
     */
    protected boolean isAllDataLoaded;
    protected TextView mNotFoundLbl;
    private Spinner mSpinner;

    public DataService.VideoSortKind mSort;
    public FilterEntity mFilter;
    protected int mCategoryId;
    protected List<BaseContent> mContent = new ArrayList<BaseContent>();

    /**
     * One callback shared by every page request; an error is handled as an empty result.
     */
    protected DataService.OnListDataRecieved<BaseContent> mListener = new DataService.OnListDataRecieved<BaseContent>() {

        @Override
        public void onRecieved(final List<BaseContent> data) {
            onDataLoaded(data);
        }

        @Override
        public void onError(IviConnectException e) {
            onDataLoaded(null);
        }

    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        mCategoryId = args.getInt("ru.valvonex.client.Params.CategoryId");

        // A non-empty sort name must match a VideoSortKind constant exactly or valueOf throws; a
        // missing or empty name falls back to Default.
        String tmp = args.getString("ru.valvonex.client.Params.CategorySort");
        if (!TextUtils.isEmpty(tmp))
            mSort = DataService.VideoSortKind.valueOf(tmp);
        else
            mSort = DataService.VideoSortKind.Default;

        // doDataLoad and updateCountriesList dereference mFilter without a null check, so the
        // arguments must carry a filter.
        mFilter = (FilterEntity) args.getSerializable("ru.valvonex.client.Params.CategoryFilter");

        // Saved state overrides the arguments for the filter and the content, so the chosen
        // filters and the pages already loaded persist across re-creation.
        if (savedInstanceState != null) {
            FilterEntity filter = (FilterEntity) savedInstanceState.getSerializable("ru.valvonex.client.Params.CategoryFilter");
            if (filter != null) {
                mFilter = filter;
            }
            List<BaseContent> cn = (List<BaseContent>) savedInstanceState.getSerializable(CONTENT);
            if (cn != null) {
                mContent = cn;
            }

            mCountries = (List<Country>) savedInstanceState.getSerializable(COUNTRIES_LIST);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        updateCountriesList();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("ru.valvonex.client.Params.CategoryFilter", mFilter);

        // Both casts rely on the stored lists being Serializable.
        outState.putSerializable(CONTENT, (Serializable) mContent);
        outState.putSerializable(COUNTRIES_LIST, (Serializable) mCountries);
    }

    protected void initNotFoundLblAndSpinner(final View view) {
        mNotFoundLbl = (TextView) view
                .findViewById(R.id.base_content_fragment_not_found_lbl);
        mSpinner = (Spinner) view
                .findViewById(R.id.base_content_fragment_spinner);
    }

    protected void doDataLoad(final int offset, final int count) {
        onDataLoading(offset, count);

        // The category id is sent only when no genre filter is set and the id is positive;
        // otherwise null is sent. Integer.MIN_VALUE marks an unset year. With both years set, the
        // smaller goes as "from" and the larger as "to", so from 2010 and to 1995 send 1995 and
        // 2010. With only "to" set, the max against MIN_VALUE yields "to" itself. With only "from"
        // set, it is sent alone and "to" is empty.
        manageTask(mDataLoader.requestCategoryContent(
                String.valueOf(offset),
                String.valueOf(count),
                mSort,
                (mFilter.genreFilter == null && mCategoryId > 0) ? String.valueOf(mCategoryId) : null,
                mFilter.genreFilter != null ? String.valueOf(mFilter.genreFilter.Id) : "",
                mFilter.countryFilter != null ? String.valueOf(mFilter.countryFilter.Id) : "",
                mFilter.yearFilterFrom != Integer.MIN_VALUE ? String.valueOf(mFilter.yearFilterTo != Integer.MIN_VALUE ? Math.min(mFilter.yearFilterFrom, mFilter.yearFilterTo) : mFilter.yearFilterFrom) : "",
                mFilter.yearFilterTo != Integer.MIN_VALUE ? String.valueOf(Math.max(mFilter.yearFilterFrom, mFilter.yearFilterTo)) : "",
                mListener));
    }

    /**
     * The spinner is shown and the label hidden only for the first page, while the list is still
     * empty; later pages load without the spinner.
     */
    protected void onDataLoading(final int offset, final int count) {
        isDataLoading = true;
        if (mContent.size() == 0) {
            mSpinner.show();
            mNotFoundLbl.setVisibility(TextView.INVISIBLE);
        }
    }

    /**
     * The spinner is hidden on every reply, and updateContentView runs only when new items
     * arrived. The label is visible exactly when no items have been loaded in total.
     */
    protected void onDataLoaded(final List<BaseContent> data) {
        mSpinner.hide();
        if (data != null && data.size() > 0) {
            mContent.addAll(data);

            updateContentView();
        }
        if (mContent.size() == 0) {
            mNotFoundLbl.setVisibility(TextView.VISIBLE);
        } else {
            mNotFoundLbl.setVisibility(TextView.INVISIBLE);
        }
        isDataLoading = false;
        // Any non-empty page resets the flag to false, so an empty page marks the end only until
        // the next successful load.
        isAllDataLoaded = (data == null || data.size() == 0) ? true : false;
    }

    protected abstract void updateContentView();

    /**
     * Triggers once the last item is visible. For example, first 10 plus 8 visible against a total
     * of 18 gives 18 >= 18, so the result is true.
     */
    protected boolean isLoadMore(final int firstVisibleItem,
                                 final int visibleItemCount, final int totalItemCount) {
        return firstVisibleItem + visibleItemCount >= totalItemCount;
    }

    /**
     * The page size is 20 unless a subclass overrides it.
     */
    protected int getPageSize() {
        return 20;
    }

    /**
     * Loads from offset 0 but does not clear mContent; a subclass that wants a fresh list, such as
     * BaseHeaderContentFragment, clears it before calling this.
     */
    public void reloadData() {
        doDataLoad(0, getPageSize());
        updateCountriesList();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        boolean is = isLoadMore(firstVisibleItem, visibleItemCount,
                totalItemCount);
        if (is && !isDataLoading && !isAllDataLoaded) {
            // The offset is the current item count, and the count argument is the page size plus
            // that total. With 40 items, for example, the request is offset 40 and count 60.
            doDataLoad(totalItemCount, getPageSize() + totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
    }

    /**
     * Asks for countries matching the year range, the category and the genre, with -1 when no
     * genre is chosen. A reply replaces mCountries, and an error leaves an empty list, so the
     * country dialog then offers only its first entry.
     */
    public void updateCountriesList() {
        mDataLoader.requestCountries(mFilter.yearFilterFrom, mFilter.yearFilterTo, mCategoryId, mFilter.genreFilter != null ? mFilter.genreFilter.Id : -1, new DataService.OnListDataRecieved<Country>() {
            @Override
            public void onRecieved(final List<Country> data) {
                mCountries = data;
            }

            @Override
            public void onError(IviConnectException e) {
                mCountries = new ArrayList<Country>();
            }

        });
    }
}
