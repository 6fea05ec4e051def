/*
 * Shows a paged list of collections for one genre and category. All paging state and the loaded
 * collections live in a PagerContainerCollection, which is sent with each 1065 page request. A
 * matching 1066 reply replaces that container wholesale and the rows are rebuilt. Scrolling near
 * the end requests the next page, up to 10 pages. The static fill helpers take the owning fragment
 * as a parameter, so they can group any collection list into phone or tablet rows.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainerCollection;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemCollection;
import ru.valvonex.client.view.widget.ListItemCollections;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemTabletDoubleView;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentCollections extends MainListFragment implements Handler.Callback, AbsListView.OnScrollListener {

    private ListItemAdapter mAdapter;
    /**
     * Holds the genre, category, appearance, loaded collections and paging flags. It is saved and
     * restored as serialized bytes.
     */
    private PagerContainerCollection mContainer;
    private static final String KEY_CONTAINER = "container";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built and requested only when no container exists yet.
        if (mContainer == null) {
            Bundle bundle = getArgs();
            mContainer = new PagerContainerCollection();
            mContainer.genreId = bundle.getInt("genre_id_key_real");
            mContainer.categoryId = bundle.getInt("genre_id_key");
            mContainer.appearance = getAppearance();
            Presenter.getInst().sendModelMessage(1065, mContainer);
            // With all zeros the distance check in onScroll always passes. So this also requests
            // page lastLoadedPage+1 whenever the container is not loading, can load more and has
            // fewer than 10 pages.
            onScroll(null, 0, 0, 0);
        }
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());
        Presenter.getInst().subscribe(this);
    }

    @Override
    public int getType() {
        return 17;
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    private List<IListItem> getItems() {
        List<IListItem> list = new ArrayList<>();
        if (!BaseUtils.isTablet()) {
            fillCollectionsForPhone(this, list, mContainer.collections);
        } else {
            fillCollectionsForTablet(this, list, mContainer.collections);
        }
        // The loader row appears under the same limits that onScroll uses to request more.
        if (mContainer.canLoadingElse && mContainer.lastLoadedPage < 10) {
            list.add(new ListItemLoader());
        }
        L.ee(">items size:" + list.size());
        return list;
    }

    /**
     * No limit and an empty Groot block id.
     */
    public static void fillCollectionsForPhone(MainFragment self, List<IListItem> items, List<CollectionInfo> data) {
        fillCollectionsForPhone(self, items, data, -1, "");
    }

    /**
     * A negative limit takes every collection; otherwise the count is capped at the limit. In grid
     * appearance the items are paired into two-slot rows. Example: 5 collections with no limit
     * gives 3 rows: (0,1), (2,3) and (4,null). With limit 3, size is 3 and there are 2 rows: (0,1)
     * and (2,null).
     */
    public static void fillCollectionsForPhone(MainFragment self, List<IListItem> items, List<CollectionInfo> data, final int limit, String groot) {
        int count;
        if (limit < 0) {
            count = data.size();
        } else {
            count = Math.min(limit, data.size());

        }
        final int size = count;
        boolean tiles = self.getAppearance() == MainFragment.Appearance.GRID;
        if (tiles) {
            count = count / 2 + count % 2;
        }
        for (int i = 0; i < count; ++i) {
            if (tiles) {
                // Slots past the end of data or the limit are null.
                CollectionInfo collectionInfo1 = i * 2 >= size ? null : data.get(i * 2);
                CollectionInfo collectionInfo2 = i * 2 + 1 >= size ? null : data.get(i * 2 + 1);
                ListItemCollections item = new ListItemCollections(self, IListItem.ListItemType.ACTIVATION_BLOCK.ordinal(), 2);
                item.setCollections(new CollectionInfo[]{collectionInfo1, collectionInfo2});
                item.setGrootBlockId(groot);
                items.add(item);
            } else {
                CollectionInfo collectionInfo = data.get(i);
                ListItemCollection item = new ListItemCollection(self, collectionInfo);
                item.setGrootBlockId(groot);
                items.add(item);
            }
        }
    }

    public static void fillCollectionsForTablet(MainFragment self, List<IListItem> items, List<CollectionInfo> data) {
        fillCollectionsForTablet(self, items, data, -1, "");
    }

    public static void fillCollectionsForTablet(MainFragment self, List<IListItem> items, List<CollectionInfo> data, final int limit, String groot) {
        int count;
        if (limit < 0) {
            count = data.size();
        } else {
            count = Math.min(limit, data.size());
        }
        if (BaseUtils.isLand(self.getContext())) {
            // Landscape uses rows of four, rounded up. For example, 6 collections make 2 rows, and
            // the second row is filled out with two nulls.
            int collectionsCount = count / 4 + ((count % 4 == 0) ? 0 : 1);
            for (int i = 0; i < collectionsCount; ++i) {
                CollectionInfo[] left = new CollectionInfo[4];
                for (int j = 0; j < 4; ++j) {
                    int index = i * 4 + j;
                    left[j] = (index < count ? data.get(index) : null);
                }
                ListItemCollections item = new ListItemCollections(self, IListItem.ListItemType.ACTIVATION_BLOCK.ordinal(), 4);
                item.setGrootBlockId(groot);
                item.setCollections(left);
                items.add(item);
            }
        } else {
            final int size = count;
            // Portrait pairs the collections into double views. A missing second slot is passed as
            // a null child, never as a ListItemCollection.
            count = count / 2 + count % 2;
            for (int i = 0; i < count; ++i) {
                CollectionInfo collectionInfo1 = i * 2 < size ? data.get(i * 2) : null;
                CollectionInfo collectionInfo2 = i * 2 + 1 < size ? data.get(i * 2 + 1) : null;
                ListItemCollection child1 = null, child2 = null;
                if (collectionInfo1 != null) {
                    child1 = new ListItemCollection(self, collectionInfo1);
                    child1.setGrootBlockId(groot);
                }
                if (collectionInfo2 != null) {
                    child2 = new ListItemCollection(self, collectionInfo2);
                    child2.setGrootBlockId(groot);
                }
                ListItemTabletDoubleView item = new ListItemTabletDoubleView(child1, child2, self.getActivity());
                items.add(item);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_collections;
    }

    @Override
    protected void onInitializeViews() {
        setActionBarTitle(R.string.title_in_list_collections);
        displayHomeAsUp(!BaseUtils.isTablet());
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByteArray(KEY_CONTAINER, Serializer.toBytes(mContainer));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the container from the saved bundle, including its paging flags.
        mContainer = (PagerContainerCollection) Serializer.read(savedInstanceState.getByteArray(KEY_CONTAINER));
    }

    @Override
    protected void setUpActionButtons() {
        if (BaseUtils.isTablet()) {
            setActionButtonVisible(R.id.action_button_search, true);
        } else {
            super.setUpActionButtons();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last visible row is within 4 rows of the end. Example: first 10, visible
        // 6, total 20 gives 16 >= 16, so page lastLoadedPage+1 is requested with the container
        // attached.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 4 &&
                !mContainer.isLoading && mContainer.canLoadingElse && mContainer.lastLoadedPage < 10) {
            Presenter.getInst().sendModelMessage(1065, mContainer.lastLoadedPage + 1, 0, mContainer);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 1155:
                // The new appearance is stored in the container so that it survives saved state,
                // and then the rows are regrouped.
                mContainer.appearance = (MainFragment.Appearance) msg.obj;
                setAppearance(mContainer.appearance);
                mAdapter.setData(getItems());
                break;
            case 1066:
                PagerContainerCollection pagerContainer = (PagerContainerCollection) msg.obj;
                // Replies for another genre or category are ignored. A matching reply replaces the
                // whole container, including its loading flags.
                if (pagerContainer.genreId == mContainer.genreId && pagerContainer.categoryId == mContainer.categoryId) {
                    mContainer = pagerContainer;
                    mAdapter.setData(getItems());
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
}
