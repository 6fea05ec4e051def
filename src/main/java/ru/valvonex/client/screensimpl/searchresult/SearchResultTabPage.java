/*
 * A result tab page that inflates the search result page layout and gives its rvContent recycler
 * to the base recycler page, which receives the page name and adapter through the constructor.
 */
package ru.valvonex.client.screensimpl.searchresult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import ru.valvonex.client.screens.tabs.BaseRecyclerTabPage;
import ru.valvonex.screensearchresult.R;
import ru.valvonex.screensearchresult.databinding.SearchResultPageLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public final class SearchResultTabPage extends BaseRecyclerTabPage<SearchResultPageLayoutBinding> {

    public SearchResultTabPage(Context context, String pageName, RecyclerView.Adapter adapter) {
        super(context, pageName, adapter);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.search_result_page_layout;
    }

    @Override
    public final UiKitRecyclerView provideRecyclerView() {
        // The recycler that SearchResultScreen configures with scroll, visibility listeners and
        // position.
        return mLayoutBinding.rvContent;
    }
}
