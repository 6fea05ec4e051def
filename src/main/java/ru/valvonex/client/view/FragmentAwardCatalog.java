/*
 * Shows a paged poster feed of titles for one award, with a selector for switching between awards.
 * All state lives in a PagerContainer (award id, year range, genre, appearance, loaded pages and
 * loading flags) and in the AwardEntry array, and both are kept in the saved-instance bundle. On
 * first creation the fragment sends message 1057; the 1058 reply supplies the award list and picks
 * the first award. Message 1059 is then sent for that award, and scrolling sends it again with the
 * next page number. A 1060 reply replaces the container only while it still matches the current
 * award and years, and every change rebuilds the adapter rows through getItems.
 */
package ru.valvonex.client.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemChooseCatalog;
import ru.valvonex.client.view.widget.ListItemEmptyView;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.framework.model.value.AwardEntry;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.DialogBuilder;
import ru.valvonex.framework.view.IListItem;

public class FragmentAwardCatalog extends MainListFragment implements Handler.Callback,
        View.OnClickListener,
        IUpdateList {

    /**
     * Bundle keys under which the container and the award list are stored as serialized byte
     * arrays.
     */
    private static final String KEY_CONTAINER = "container";
    private static final String KEY_AWARD_ENTRIES = "award_entries";

    private PagerContainer mContainer = null;
    /**
     * Starts as an empty array rather than null, so onClick and getAwardEntry can run before the
     * 1058 reply has delivered any awards.
     */
    private AwardEntry[] mAwardEntries = new AwardEntry[0];

    private ListItemAdapter mAdapter;
    /**
     * Row selector used only on phones; on tablets the award choice sits in the action bar, this
     * stays null and getItems adds no selector row.
     */
    private VideoSelector mSelector;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a missing container gets the defaults: years 1940 to the current year, the genre
        // from the arguments (0 when absent) and the current appearance. An existing container
        // keeps its id, filters and loaded pages, and no request is sent here.
        if (mContainer == null) {
            mContainer = new PagerContainer();
            mContainer.yearFrom = 1940;
            mContainer.yearTo = SortHelper.getYear();
            mContainer.genreId = getArgs().getInt("genre_id_key", 0);
            mContainer.appearance = getAppearance();
            Presenter.getInst().sendModelMessage(1057);
            // With all zeros the end-of-list test in onScroll passes (0 + 0 >= 0 - 4). The first
            // page request therefore goes out at once if the fresh container is not loading, can
            // load more and has fewer than 10 pages loaded.
            onScroll(null, 0, 0, 0);
        }

        // The selector is built here only when the container's id matches a known award, for
        // example when both came back from saved state; otherwise the lookup returns null and the
        // selector waits for the 1058 reply.
        final AwardEntry awardEntry = getAwardEntry(mContainer.id);
        if (awardEntry != null) {
            initSelector(awardEntry.title);
        }

        // The adapter must exist before getItems, which hands it the rows.
        mAdapter = new ListItemAdapter(new ArrayList<IListItem>(), getLayoutInflater());
        getItems();
        Presenter.getInst().subscribe(this);
    }

    /**
     * Tablets put the award title on the first action-bar checker with this fragment as click
     * listener; phones get a new VideoSelector row, replacing any earlier one.
     */
    private void initSelector(String title) {
        if (BaseUtils.isTablet()) {
            setActionBarChecker(R.id.action_button_checker_first, title, this);
        } else {
            mSelector = new VideoSelector(this, title);
        }
    }

    /**
     * Same split as initSelector, but on phones it changes the text of the existing row instead of
     * creating a new one.
     */
    private void setSelectorText(String title) {
        if (BaseUtils.isTablet()) {
            setActionBarChecker(R.id.action_button_checker_first, title, this);
        } else {
            mSelector.setText(title);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putByteArray(KEY_CONTAINER, Serializer.toBytes(mContainer));
        outState.putByteArray(KEY_AWARD_ENTRIES, Serializer.toBytes(mAwardEntries));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads back both values using the keys and types written in onSaveInstanceState.
        mContainer = (PagerContainer) Serializer.read(savedInstanceState.getByteArray(KEY_CONTAINER));
        mAwardEntries = Serializer.readArray(savedInstanceState.getByteArray(KEY_AWARD_ENTRIES), AwardEntry.class);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before the base teardown stops model replies from reaching this fragment
        // while it is being destroyed.
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_award_catalog;
    }

    @Override
    protected void onInitializeViews() {
        setActionBarTitle(R.string.awards);
        setActionBarColor(getColor(R.color.red_background));
        displayHomeAsUp(true);

        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void setUpActionButtons() {
        setActionButtonVisible(R.id.action_button_share, false);
    }

    @Override
    public void onClick(View v) {
        // Titles are built in the same order as mAwardEntries, so the dialog's index i picks
        // mAwardEntries[i].
        final String[] awards = new String[mAwardEntries.length];
        for (int i = 0; i < mAwardEntries.length; i++) {
            awards[i] = mAwardEntries[i].title;
        }

        new DialogBuilder(getActivity())
                .setTitle(R.string.awards)
                .setItems(awards, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A fresh container drops the loaded pages of the previous award and takes
                        // the new id. The year range, genre and appearance are carried over.
                        final PagerContainer oldContainer = mContainer;
                        mContainer = new PagerContainer();
                        mContainer.id = mAwardEntries[i].id;
                        mContainer.yearFrom = oldContainer.yearFrom;
                        mContainer.yearTo = oldContainer.yearTo;
                        mContainer.genreId = oldContainer.genreId;
                        mContainer.appearance = oldContainer.appearance;
                        setSelectorText(mAwardEntries[i].title);
                        getItems();
                        Presenter.getInst().sendModelMessage(1059, mContainer);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires once the last visible row is within four rows of the end. Example: 30 rows with
        // first 20 and 7 visible gives 27 >= 26, so page lastLoadedPage + 1 is requested. Nothing
        // is sent while isLoading is set.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - 4 && !mContainer.isLoading && mContainer.canLoadingElse && mContainer.lastLoadedPage < 10) {
            //подгружать данные только до 10 страницы
            Presenter.getInst().sendModelMessage(1059, mContainer.lastLoadedPage + 1, 0, mContainer);
        }
    }

    @Override
    public void updateList() {
        getItems();
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1058: {
                // The award list is replaced even when it is empty; in that case the container,
                // selector and rows stay as they were.
                mAwardEntries = (AwardEntry[]) message.obj;

                if (!ArrayUtils.isEmpty(mAwardEntries)) {
                    // The first award becomes the current one, and the upper year is refreshed to
                    // the current year before the rows are rebuilt and its pages requested.
                    mContainer.id = mAwardEntries[0].id;
                    mContainer.yearTo = SortHelper.getYear();

                    initSelector(mAwardEntries[0].title);
                    getItems();
                    Presenter.getInst().sendModelMessage(1059, mContainer);
                }
                return true;
            }
            case 1060: {
                final PagerContainer newContainer = (PagerContainer) message.obj;
                // Only id and year range are compared, so a reply for an award or year span left
                // behind is dropped, e.g. a reply for award A arriving after the dialog switched
                // to award B. A match replaces the whole container, loaded pages included.
                if (newContainer.id == mContainer.id &&
                        newContainer.yearFrom == mContainer.yearFrom &&
                        newContainer.yearTo == mContainer.yearTo) {
                    mContainer = newContainer;
                    updateList();
                }

                return true;
            }
            case 1155: {
                // The appearance is stored in the container so it survives in saved state; it is
                // then applied and the rows rebuilt.
                mContainer.appearance = (MainFragment.Appearance) message.obj;
                setAppearance(mContainer.appearance);
                updateList();
                return true;
            }
        }
        // Any other message code is left unhandled.
        return false;
    }

    @Override
    public int getType() {
        return 14;
    }

    /**
     * Rows come in a fixed order: phone selector, then the empty view or the posters, then a
     * loader while more pages can load. The empty view appears only when nothing is loaded and
     * nothing more can be; with no content but more to load, fillList still runs and the loader
     * follows.
     */
    private void getItems() {
        final List<IListItem> items = new ArrayList<IListItem>();
        if (mSelector != null) {
            items.add(mSelector);
        }

        if (!mContainer.hasContentInfos() && !mContainer.canLoadingElse) {
            items.add(new ListItemEmptyView());
        } else {
            fillList(items);
        }

        if (mContainer.canLoadingElse) {
            items.add(new ListItemLoader());
        }

        mAdapter.setData(items);
    }

    private void fillList(List<IListItem> items) {
        ShortContentInfo[] contentInfos = mContainer.getContentInfosAsArray();
        if (BaseUtils.isTablet()) {
            addItemsTablet(items, contentInfos);
        } else {
            addItemsDevice(items, contentInfos);
        }
    }

    private void addItemsTablet(List<IListItem> items, ShortContentInfo[] contentInfos) {
        // Landscape tablets pass 8 to makeGridPosters, while portrait tablets use double posters.
        if (BaseUtils.isLand(getContext())) {
            ViewUtils.makeGridPosters(items, contentInfos, 8, this, true);
        } else {
            ViewUtils.makeTabletDoublePosters(items, contentInfos, this, true);
        }
    }

    private void addItemsDevice(List<IListItem> items, ShortContentInfo[] contentInfos) {
        // Phones follow getAppearance(): the list style gives linear posters, and any other value
        // gives a grid with 3 passed.
        if (getAppearance() == MainFragment.Appearance.LIST) {
            ViewUtils.makeLinearPosters(items, contentInfos, this, true);
        } else {
            ViewUtils.makeGridPosters(items, contentInfos, 3, this, true);
        }
    }

    /**
     * Catalog-choice row with this screen's fixed selector drawable.
     */
    private class VideoSelector extends ListItemChooseCatalog {

        public VideoSelector(View.OnClickListener listener, String currentText) {
            super(listener, currentText, R.drawable.choose_catalog_selector);
        }
    }

    /**
     * Linear search by id; returns null when the list is empty or no entry matches.
     */
    private AwardEntry getAwardEntry(int id) {
        if (!ArrayUtils.isEmpty(mAwardEntries)) {
            for (AwardEntry awardEntry : mAwardEntries) {
                if (awardEntry.id == id) {
                    return awardEntry;
                }
            }
        }

        return null;
    }
}
