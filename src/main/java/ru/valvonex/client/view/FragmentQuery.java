/*
 * Shows a paged list of content items as posters and lets the user remove items in an edit mode.
 * Pages are requested from the model through Presenter message 1071. They come back to
 * handleMessage as a PagerContainer, and updateItems then rebuilds the adapter rows from
 * container.items. In edit mode, onDelete moves items from container.items into deleteItems.
 * onEditDone sends that list with message 1120 and clears it, while onDestroy puts any unsent
 * removals back into the container.
 */
package ru.valvonex.client.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.VideoLine;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class FragmentQuery extends FragmentPaidMovies implements View.OnClickListener,
        FragmentMyMovies.Editable, VideoLine.OnItemLongClickListener {

    /**
     * Items removed on screen but not yet sent; they are kept apart so they can be restored in
     * onDestroy or sent as one batch in onEditDone.
     */
    private List<ShortContentInfo> deleteItems = new ArrayList<ShortContentInfo>();
    /**
     * Passed to every poster builder so rows are drawn for editing; set only by onStartEdit and
     * onEditDone.
     */
    private boolean mEditMode = false;
    public static final String BLOCK_MYIVI_QUERY = "myivi_query";

    public FragmentQuery() {
        super();
    }

    @Override
    public int getName() {
        return 22;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_queue;
    }

    @Override
    public void onDestroy() {
        // Without this, items deleted during an unfinished edit would be gone from the container
        // although no delete message was sent; the null check covers a fragment destroyed before
        // any container was set.
        if (container != null) {
            container.items.addAll(deleteItems);
            deleteItems.clear();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initActionBar();
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (BaseUtils.isTablet()) v.setBackgroundResource(android.R.color.transparent);
        // Until the first page arrives the list holds a single loader row.
        List<IListItem> data = new ArrayList<IListItem>();
        data.add(new ListItemLoader());
        adapter.setData(data);
        return v;
    }

    @Override
    protected void requestItems(int page) {
        Presenter.getInst().sendModelMessage(1071, page, 0, container);
    }

    @Override
    protected void setUpActionButtons() {
        super.setUpActionButtons();
        // The edit button's listener is set here, and hideOnEditBar calls this again after
        // swapping the action bar layout so the new bar's button gets the listener.
        setActionButtonVisible(R.id.action_button_edit, true);
        getActionBarView().findViewById(R.id.action_button_edit).setOnClickListener(this);
    }

    @Override
    protected void updateItems() {
        List<IListItem> list = new ArrayList<IListItem>();
        // The poster builders take an array, so the list is copied into one of exactly its size.
        ShortContentInfo[] contentInfos = new ShortContentInfo[container.items.size()];
        container.items.toArray(contentInfos);
        // Phones choose grid or list by the appearance setting; tablets choose by orientation
        // instead.
        if (BaseUtils.isTablet()) {
            addItemsTablet(list, contentInfos);
        } else {
            addItemsDevice(list, contentInfos);
        }
        // Example: with three items and canLoadingElse true the rows are the posters plus a
        // loader; with zero items and canLoadingElse false only the empty-queue row is added, so
        // the loader and the empty row never appear together.
        if (container.canLoadingElse)
            list.add(new ListItemLoader());
        if (container.items.size() == 0 && !container.canLoadingElse) {
            list.add(new ListItemMyMovieEmpty(R.string.my_movie_empty_queue, true));
        }
        adapter.setData(list);
    }

    private void addItemsDevice(List<IListItem> items, ShortContentInfo[] contentInfoList) {
        if (getAppearance() == Appearance.GRID) {
            // Phone grids use 4 columns; the tablet landscape grid uses 5.
            MyMovieUtils.makeGridPosters(items, contentInfoList, 4, this, this, mEditMode, this, null, BLOCK_MYIVI_QUERY);
        } else {
            MyMovieUtils.makeListPosters(items, contentInfoList, this, null, this, mEditMode, BLOCK_MYIVI_QUERY);
        }
    }

    private void addItemsTablet(List<IListItem> items, ShortContentInfo[] contentInfoList) {
        if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            MyMovieUtils.makeGridPosters(items, contentInfoList, 5, this, this, mEditMode, this, this, BLOCK_MYIVI_QUERY);
        } else {
            MyMovieUtils.makeListPosters(items, contentInfoList, this, null, this, mEditMode, 0, BLOCK_MYIVI_QUERY);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_ok:
                onEditDone();
                break;
            case R.id.action_button_edit:
                onStartEdit();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 1072:
                // A page reply replaces the container with the one in msg.obj and redraws.
                container = (PagerContainer) msg.obj;
                updateItems();
                break;
            case 1115:
                // Starts over: a fresh container, a request for page 0, a call to onScroll with
                // zero arguments, then a redraw from the new container.
                container = new PagerContainer();
                requestItems(0);
                onScroll(null, 0, 0, 0);
                updateItems();
                break;
            case 1155:
                // msg.obj holds the new Appearance; a redraw is needed because the grid or list
                // choice is made only in updateItems.
                final Appearance appearance = (Appearance) msg.obj;
                setAppearance(appearance);
                updateItems();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onStartEdit() {
        // An empty list gives a toast and leaves edit mode off, so the edit bar never opens over
        // nothing.
        if (container.items.size() == 0) {
            Toast.makeText(getActivity(), R.string.empty_list, Toast.LENGTH_SHORT).show();
            return;
        }
        showOnEditBar();
        mEditMode = true;
        updateItems();
        setFocusOnListView();
    }

    @Override
    public void onEditDone() {
        hideOnEditBar();
        mEditMode = false;
        updateItems();
        // A copy is sent because deleteItems is cleared on the next line; sending the field itself
        // would hand over a list that is emptied right after.
        Presenter.getInst().sendModelMessage(1120, new ArrayList<ShortContentInfo>(deleteItems));
        deleteItems.clear();
        setFocusOnListView();
    }

    private void showOnEditBar() {
        setActionBarView(R.layout.action_bar_edit);
        getActionBarView().findViewById(R.id.button_ok).setOnClickListener(this);
    }

    private void hideOnEditBar() {
        setActionBarView(R.layout.action_bar_main);
        initActionBar();
        setUpActionButtons();
    }

    @Override
    public void onDelete(ShortContentInfo contentInfo) {
        // The item leaves the visible list at once but is only recorded here; the model hears of
        // it in onEditDone.
        container.items.remove(contentInfo);
        updateItems();
        deleteItems.add(contentInfo);
    }

    @Override
    public void onItemLongClick(ShortContentInfo info) {
        // A long press on a poster enters edit mode, with the same empty-list check as the edit
        // button.
        onStartEdit();
    }
}
