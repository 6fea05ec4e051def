/*
 * Shows filterable content in a HeaderGridView whose first row is the filters header built by the
 * base fragment. Near the end of the list it asks the base class for more items, and it preloads
 * the next page of thumbnails in the scroll direction. onScroll tracks the direction and how far
 * the list has moved, then calls runScrollService. That call swaps in a fresh single-thread
 * executor and queues a ScrollLoader, which copies mContent and sends preload calls to
 * mImageLoader in the background. Because the header sits at position 0, item clicks map position
 * n to content n - 1.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.google.android.imageloader.BitmapCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.ui.FilterEntity;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.BaseContentAdapter;
import ru.valvonex.client.ui.adapters.IBindable;
import ru.valvonex.client.ui.adapters.IViewable;
import ru.valvonex.client.ui.controls.GridVideoItem;
import ru.valvonex.client.ui.controls.HeaderGridView;

/**
 * Fragment showing filterable content in a grid with a filters header
 */
 public class GridFilterableContentFragment extends BaseFilterableContentFragment implements IViewable,
                                                                             AdapterView.OnItemClickListener {

    /**
     * SCROLL_DOWN and SCROLL_UP are also cast to short and stored in BitmapCache.isRemoveLast, so
     * their numeric values are used outside this class.
     */
    private static final int SCROLL_IDLE = -1;
    private static final int SCROLL_DOWN = 0;
    private static final int SCROLL_UP   = 1;

    /**
     * First visible position from the previous onScroll call, used to get the direction and the
     * distance scrolled.
     */
    private int lastFirstVisibleItem;
    /**
     * Starts idle, so the first scroll always counts as a change of direction and starts a
     * preload.
     */
    private int scrollDirection = SCROLL_IDLE;
    /**
     * Items left before the next preload. It is refilled to a full page and triggers a new preload
     * once it drops below half a page.
     */
    private int scrollItemCount = getPageSize();
    /**
     * Replaced on each runScrollService call; only the newest executor is tracked.
     */
    private ExecutorService scrollService;

    private HeaderGridView mGridView;
    /**
     * Protected, unlike the grid itself, so subclasses can reach the adapter.
     */
    protected BaseContentAdapter mAdapter;

    /**
     * Packs the category id, the sort kind's enum name and the filter into the arguments bundle
     * under fixed keys.
     */
    public static GridFilterableContentFragment newInstance(int categoryId, DataService.VideoSortKind sortKind, FilterEntity filter) {
        GridFilterableContentFragment f = new GridFilterableContentFragment();

        Bundle args = new Bundle();
        args.putInt("ru.valvonex.client.Params.CategoryId", categoryId);
        args.putString("ru.valvonex.client.Params.CategorySort", sortKind.name());
        args.putSerializable("ru.valvonex.client.Params.CategoryFilter", filter);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.header_grid_content_fragment, container, false);
        // Runs before addHeaderView below adds mHeader to the grid.
        initFiltersView(inflater);
        mGridView = (HeaderGridView)root.findViewById(R.id.header_grid_content_fragment_grid_view);
        // The header must be added before setAdapter in onActivityCreated, which is why it is done
        // here in onCreateView.
        mGridView.addHeaderView(mHeader);
        initNotFoundLblAndSpinner(root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter builds its cells through this fragment's newView.
        mAdapter = new BaseContentAdapter(this, mUiContext);
        mGridView.setAdapter(mAdapter);
        mAdapter.setDataList(mContent);

        // The fragment's onScroll forwards to the base handling first, then tracks the direction.
        mGridView.setOnScrollListener(this);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public IBindable newView() {
        GridVideoItem view = new GridVideoItem(getActivity());
        // The fragment's hashCode is used as the priority id and also as the id ScrollLoader gives
        // to preload.
        view.setPriorityId(hashCode());
        return view;
    }

    @Override
    public void reloadData() {
        // Clearing and notifying first shows an empty grid while the base class reloads.
        mContent.clear();
        mAdapter.notifyDataSetChanged();
        super.reloadData();
    }

    @Override
    protected void updateContentView() {
        mAdapter.setDataList(mContent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header
        if (position >= 1 && position <= mContent.size()) {
            // The range check rejects the header and any position past the list. For example,
            // position 1 maps to mContent index 0.
            BaseContent content = mContent.get(position - 1);
            UiHelper.showVideoInfo(getActivity(), content.Id, content.isSerial, mCategoryId);
        }
    }

    @Override
    protected boolean isLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the last visible item is within three of the end; e.g. 10 + 6 >= 19 - 3.
        return (firstVisibleItem + visibleItemCount) >= (totalItemCount - 3);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        Log.i("scroll", "first item=" + firstVisibleItem);
        if (firstVisibleItem != lastFirstVisibleItem) {
            // A smaller first visible position than last time means an upward scroll. Equal
            // positions never reach this line.
            int currentScroll = lastFirstVisibleItem - firstVisibleItem > 0 ? SCROLL_UP : SCROLL_DOWN;
            if (currentScroll != scrollDirection) {
                BitmapCache.isRemoveLast = (short)currentScroll;
                scrollDirection = currentScroll;
                // Going down, preloading starts just past the last visible cell; going up, it
                // starts at the first visible cell.
                runScrollService(scrollDirection == SCROLL_DOWN ? firstVisibleItem + visibleItemCount : firstVisibleItem);
                scrollItemCount = getPageSize();
                lastFirstVisibleItem = firstVisibleItem;
            } else {
                // With a page size of 20, moving 12 items the same way leaves 8. Since 8 < 10, the
                // counter resets and another preload is queued.
                scrollItemCount -= Math.abs(lastFirstVisibleItem - firstVisibleItem);
                Log.i("scroll", "scrollItemCount=" + scrollItemCount);
                if (scrollItemCount < (getPageSize() >> 1)) {
                    scrollItemCount = getPageSize();
                    runScrollService(scrollDirection == SCROLL_DOWN ? firstVisibleItem + visibleItemCount : firstVisibleItem);
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        }
    }

    @Override
    protected void onDataLoaded(List<BaseContent> data) {
        super.onDataLoaded(data);
    }

    @Override
    public void updateUi() {
        mGridView.getFirstVisiblePosition();
        mGridView.getLastVisiblePosition();
    }

    @Override
    public void onDestroy() {
        if (scrollService != null) {
            // shutdownNow interrupts a running preload so it stops with the fragment.
            scrollService.shutdownNow();
        }
        super.onDestroy();
    }

    private void runScrollService(int firstItem) {
        Log.v("scroll", "runScrollService=" + firstItem);
        if (scrollService != null) {
            // shutdown lets the queued task finish but refuses new ones. isShutdown is then true,
            // so a new executor is created on every call.
            scrollService.shutdown();
        }
        if (scrollService == null || scrollService.isShutdown()) {
            // One thread at minimum priority keeps thumbnail preloading behind UI work.
            scrollService = Executors.newFixedThreadPool(1, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r);
                    t.setPriority(Thread.MIN_PRIORITY);
                    return t;
                }
            });
        }
        scrollService.execute(new ScrollLoader(firstItem));
    }

    /**
     * Loader preloads next posters
     */
    private class ScrollLoader implements Runnable {

        private int firstItem;
        /**
         * Copied when the loader is constructed, so later changes to mContent during loading do
         * not affect this pass.
         */
        private final List<BaseContent> items = new ArrayList<BaseContent>(mContent);

        public ScrollLoader(int firstItem) {
            this.firstItem = firstItem;
        }

        @Override
        public void run() {
            int limit;
            Thumbnail thumbnail;
            // Reads the fragment's direction at run time, not at submission. The idle state
            // matches no case, so it does nothing.
            switch (scrollDirection) {
            case SCROLL_DOWN:
                limit = items.size();
                // Preloads up to one page ahead; e.g. firstItem 30, page 20, size 40 loads items
                // 30 through 39.
                limit = Math.min(firstItem + getPageSize(), limit);
                for (int i = firstItem; i < limit; i++) {
                    thumbnail = items.get(i).getThumb();
                    if (thumbnail == null) continue;
                    mImageLoader.preload(thumbnail.path, GridFilterableContentFragment.this.hashCode());
                }
                break;
            case SCROLL_UP:
                limit = Math.max(firstItem - getPageSize(), 0);
                // Clamps the start to the last index and walks back at most one page. For example,
                // 30 with page 20 loads 30 down to 10, and an empty list skips the loop.
                for (int i = Math.min(firstItem, items.size() - 1); i >= limit; i--) {
                    thumbnail = items.get(i).getThumb();
                    if (thumbnail == null) continue;
                    mImageLoader.preload(thumbnail.path, GridFilterableContentFragment.this.hashCode());
                }
                break;
            }
        }
    }

}
