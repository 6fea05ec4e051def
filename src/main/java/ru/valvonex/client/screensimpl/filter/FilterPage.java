/*
 * One tab page of the filter screen: a list bound to the adapter passed in, titled with the filter
 * type's name and offering no subtitle.
 */
package ru.valvonex.client.screensimpl.filter;

import android.content.Context;

import ru.valvonex.client.screensimpl.filter.adapter.FilterAdapter;
import ru.valvonex.models.filter.FilterType;
import ru.valvonex.screenfilters.R;
import ru.valvonex.screenfilters.databinding.FilterScreenPageLayoutBinding;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ViewUtils;

public class FilterPage extends BaseTabPage<FilterScreenPageLayoutBinding> {

    private final FilterType mFilterType;

    public FilterPage(Context context, FilterType filterType, FilterAdapter adapter) {
        super(context);
        mFilterType = filterType;
        // The adapter is owned by the caller and attached once here, so later item updates on that
        // adapter show up on this page.
        mLayoutBinding.rvFilterItems.setAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return mFilterType.name;
    }

    @Override
    public String getSubTitle() {
        // A null subtitle tells the tab component this page has no second line.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.filter_screen_page_layout;
    }

    @Override
    public void onStart() {
        //empty method
    }

    @Override
    public void onStop() {
        //empty method
    }

    @Override
    public void onDetach() {
        // When the page leaves the pager, its list's view holders are handed to ViewUtils for
        // recycling, while the adapter itself is kept.
        ViewUtils.fireRecycleViewHolders(mLayoutBinding.rvFilterItems);
    }

    public FilterType getFilterType() {
        return mFilterType;
    }
}
