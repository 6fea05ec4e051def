/*
 * Shows the paged content in an AdapterView with a banner header and opens the video info screen
 * when an item is tapped. onActivityCreated binds a BaseContentAdapter over the shared mContent
 * list to the subclass's getContentView. It then binds the application's banner to the header,
 * which initHeaderView must already have created. reloadData empties the list before fetching the
 * first page again, and paging starts three items before the end.
 */
package ru.valvonex.client.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ru.valvonex.client.IviApplication;
import ru.valvonex.client.adv.Banner;
import ru.valvonex.client.view.widget.BannerView;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IViewable;

public abstract class BaseHeaderContentFragment extends BaseContentFragment implements IViewable, AdapterView.OnItemClickListener {
    private Banner mAdv;
    private BaseContentAdapter mAdapter;
    private BannerView mHeader;

    /**
     * Must be called before onActivityCreated so that mHeader is non-null when the banner is
     * bound; the caller adds the returned view to the list.
     */
    protected View initHeaderView(Context context) {
        mHeader = new BannerView(context);
        return mHeader;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAdapter = new BaseContentAdapter(this, mUiContext);
        AdapterView view = getContentView();
        view.setAdapter(mAdapter);
        mAdapter.setDataList(mContent);
        view.setOnItemClickListener(this);

        mAdv = ((IviApplication) getActivity().getApplicationContext()).mCatalog;

        // When the application has no banner, the header stays unbound.
        if (mAdv != null) {
            mAdv.bind(mHeader);
        }
    }


    abstract protected AdapterView getContentView();

    @Override
    public void reloadData() {
        // Clearing and notifying first empties the view, so onDataLoading sees an empty list and
        // shows the spinner.
        mContent.clear();
        mAdapter.notifyDataSetChanged();
        super.reloadData();
    }

    @Override
    protected void updateContentView() {
        mAdapter.setDataList(mContent);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
        // position 0 is the banner header, content items start at 1
        if (pos > 0 && pos <= mContent.size()) {
            // pos - 1 turns the list position into an index into mContent; the item's id, serial
            // flag and category id are passed on to the info screen.
            BaseContent vi = mContent.get(pos - 1);
            UiHelper.showVideoInfo(getActivity(), vi.Id, vi.isSerial, mCategoryId);
        }
    }

    @Override
    protected boolean isLoadMore(final int firstVisibleItem,
                                 final int visibleItemCount, final int totalItemCount) {
        // For example, first 10 plus 5 visible against a total of 18 gives 15 >= 15, so the next
        // page is requested while three items are still below the screen.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 3) {
            return true;
        }
        return false;
    }
}
