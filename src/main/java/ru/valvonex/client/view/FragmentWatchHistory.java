/*
 * Shows the user's watch history as posters, loaded page by page through the Presenter (request
 * 1055, reply 1056 with a PagerContainer). Each redraw regroups the container's entries:
 * standalone items by id, compilation entries by compilation id. It then shows one copied
 * representative per group, newest watch first. In edit mode a removed group is taken out of the
 * map and the container and queued in mItemsToRemove. Leaving edit mode sends the queue with
 * message 1114, while onDestroy puts any unsent entries back into the container.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.VideoLine;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Copier;
import ru.valvonex.framework.view.IListItem;

public class FragmentWatchHistory extends FragmentPaidMovies implements View.OnClickListener, MyMovieUtils.Editable, VideoLine.OnItemClickListener, VideoLine.OnItemLongClickListener {

    /**
     * Block id passed to the poster builders and set in GrootHelper before playback starts.
     */
    public static final String BLOCK_MYIVI_HISTORY = "myivi_history";

    /**
     * Entries removed on screen but not yet sent; flushed by onEditEnd, or returned to the
     * container by onDestroy.
     */
    private final List<ShortContentInfo> mItemsToRemove = new ArrayList<>();
    /**
     * One display entry per group, rebuilt by updateItems and read by onEditStart to decide
     * whether editing is allowed.
     */
    private List<ShortContentInfo> mContentInfos;
    private boolean mEditMode;
    /**
     * Keys are content ids for standalone entries and compilation ids for compilation entries;
     * each value holds every container entry under that key, and onRemove looks groups up by
     * getContentId.
     */
    private SparseArray<List<ShortContentInfo>> mContentMap;

    public FragmentWatchHistory() {
        mEditMode = false;
        mContentMap = new SparseArray<>();
    }

    @Override
    public int getType() {
        return 12;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_watch_history;
    }

    @Override
    protected BaseLandingViewController getLandingViewController() {
        // Landing shown when the history is empty; its overlay button opens fragment type 4
        // through showFragmentTwo.
        return new BaseLandingViewController(R.drawable.landing_background_history,
                getDrawable(R.drawable.landing_history), R.string.my_movie_empty_history,
                getColor(android.R.color.black)) {
            @Override
            protected void setupOverlayMsg(Button loginMsgButton, TextView loginMsgTextView) {
                loginMsgTextView.setText(R.string.userlist_login_msg_queue);
                loginMsgButton.setTextColor(getColor(R.color.text_red));
                loginMsgButton.setBackgroundColor(getColor(R.color.back_gray_light));
                loginMsgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showFragmentTwo(new Bundle(), 4);
                    }
                });
            }

            @Override
            protected void setUpViews(Holder holder) {
                // The landing's feature text and its button are hidden for this screen.
                holder.mFeatureTextView.setVisibility(View.GONE);
                holder.mButton.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onDestroy() {
        // mContainer is null if nothing was ever loaded. Otherwise pending removals that were
        // never sent are added back and the map is rebuilt, so the container again holds them.
        if (mContainer != null) {
            mContainer.addContentInfos(mItemsToRemove);
            mContentMap = configureMap(mContainer.getContentInfosAsArray());
            mItemsToRemove.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void initActionBar() {
        setActionBarTitle(R.string.profile_history_watch);
    }

    @Override
    protected void setUpActionButtons() {
        super.setUpActionButtons();
        setActionButtonVisible(R.id.action_button_edit, true);
        getActionBarView().findViewById(R.id.action_button_edit).setOnClickListener(this);
        displayHomeAsUp(false);
    }

    @Override
    protected void requestItems(int page) {
        // Asks for one page into the current container; the filled container comes back as message
        // 1056.
        Presenter.getInst().sendModelMessage(1055, page, 0, mContainer);
    }

    @Override
    protected void updateItems() {
        // The adapter is emptied first, then the map and display list are rebuilt from the whole
        // container. That way removals, appearance changes and edit mode are all reflected on each
        // call.
        mAdapter.setData(new ArrayList<IListItem>());
        mContentMap = configureMap(mContainer.getContentInfosAsArray());
        mContentInfos = configureList(mContentMap);

        List<IListItem> items = new ArrayList<>();

        ShortContentInfo[] arrayItems = ArrayUtils.toArray(mContentInfos, ShortContentInfo.class);
        final BaseLandingViewController landingViewController = getLandingViewController();
        //если загрузка не идёт, а ничего не загрузилось, то и оверлей с загрузкой не покажется.
        if (arrayItems.length == 0 && !mContainer.canLoadingElse) {
            landingViewController.setUpLayout(mLayoutView);
        } else {
            if (!BaseUtils.isTablet()) {
                addItemsDevice(items, arrayItems);
            } else {
                addItemsTablet(items, arrayItems);
            }
            if (mContainer.canLoadingElse) {
                items.add(new ListItemLoader());
            }
            // The overlay flag passed is the negation of isCurrentUserIvi().
            landingViewController.setUpMsgOverlay(mLayoutView, !UserController.getInstance().isCurrentUserIvi());
        }

        mAdapter.setData(items);
    }

    private void addItemsDevice(List<IListItem> items, ShortContentInfo[] arrayItems) {
        // Phones build a grid with a count of 3 in GRID appearance and a list otherwise; tablets
        // pass 8 in landscape and a list in portrait, and also pass this as the listener where
        // phones pass null.
        if (MainFragment.Appearance.GRID == getAppearance()) {
            MyMovieUtils.makeGridPosters(items, arrayItems, 3, this, this, mEditMode, this, this, null, BLOCK_MYIVI_HISTORY);
        } else {
            MyMovieUtils.makeListPosters(items, arrayItems, this, this, this, mEditMode, BLOCK_MYIVI_HISTORY);
        }
    }

    private void addItemsTablet(List<IListItem> items, ShortContentInfo[] arrayItems) {

        if (BaseUtils.isLand(getContext())) {
            MyMovieUtils.makeGridPosters(items, arrayItems, 8, this, this, mEditMode, this, this, this, BLOCK_MYIVI_HISTORY);
        } else {
            MyMovieUtils.makeListPosters(items, arrayItems, this, this, this, mEditMode, BLOCK_MYIVI_HISTORY);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_button_edit:
                onEditStart();
                break;

            case R.id.button_ok:
                onEditEnd();
                break;

            default:
                break;
        }
    }

    /**
     * A standalone entry always gets a fresh list, so a later entry with the same id replaces the
     * earlier group. Compilation entries append to their compilation's list. Example: A(id 5),
     * B(compilation 9), C(compilation 9) gives {5: [A], 9: [B, C]}.
     */
    private SparseArray<List<ShortContentInfo>> configureMap(ShortContentInfo[] items) {
        SparseArray<List<ShortContentInfo>> map = new SparseArray<>();
        for (ShortContentInfo contentInfo : items) {
            List<ShortContentInfo> contentInfos;
            if (!contentInfo.isCompilation()) {
                contentInfos = new ArrayList<>();
                map.put(contentInfo.id, contentInfos);
            } else {
                contentInfos = map.get(contentInfo.compilation);
                if (contentInfos == null) {
                    contentInfos = new ArrayList<>();
                    map.put(contentInfo.compilation, contentInfos);
                }
            }
            contentInfos.add(contentInfo);
        }

        return map;
    }

    /**
     * Takes the first entry of each group and copies it, so prefixing a compilation title
     * ("Compilation - Episode") does not alter the container's object. The copies are then sorted
     * by watchDateTimestamp, newest first.
     */
    private List<ShortContentInfo> configureList(SparseArray<List<ShortContentInfo>> map) {
        final List<ShortContentInfo> list = new ArrayList<>(map.size());
        for (int i = 0; i < map.size(); i++) {
            final ShortContentInfo contentInfo = Copier.copy(map.valueAt(i).get(0));
            if (contentInfo.isCompilation()) {
                contentInfo.title = contentInfo.compilation_title + " - " + contentInfo.title;
            }
            list.add(contentInfo);
        }

        // Collections.sort is stable, so equal timestamps keep the SparseArray's ascending key
        // order; timestamps 100, 300, 200 end up as 300, 200, 100.
        Collections.sort(list, new Comparator<ShortContentInfo>() {
            @Override
            public int compare(ShortContentInfo a, ShortContentInfo b) {
                if (a.watchDateTimestamp == b.watchDateTimestamp) {
                    return 0;
                } else {
                    return a.watchDateTimestamp > b.watchDateTimestamp ? -1 : 1;
                }
            }
        });
        return list;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        switch (msg.what) {
            case 1056:
                // Reply to requestItems: the loaded container replaces the current one and the
                // screen is redrawn.
                mContainer = (PagerContainer) msg.obj;
                updateItems();
                break;

            case 1099:
                // Starts over with an empty container, requests page 0, calls onScroll with zero
                // arguments and redraws.
                mContainer = new PagerContainer();
                requestItems(0);
                onScroll(null, 0, 0, 0);
                updateItems();
                break;

            case 1155: {
                // The new appearance is stored in the container and applied before the posters are
                // rebuilt.
                mContainer.appearance = (MainFragment.Appearance) msg.obj;
                setAppearance(mContainer.appearance);
                updateItems();
            }
            break;

            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public void onEditStart() {
        // With no entries, editing is refused with a toast and the mode does not change.
        if (mContentInfos.isEmpty()) {
            Toast.makeText(getActivity(), R.string.empty_list, Toast.LENGTH_SHORT).show();
        } else {
            // The edit bar is shown and the flag set before updateItems, so the rebuilt posters
            // use edit mode.
            showOnEditBar();
            mEditMode = true;
            updateItems();
            setFocusOnListView();
        }
    }

    @Override
    public void onEditEnd() {
        hideOnEditBar();
        mEditMode = false;
        updateItems();
        setFocusOnListView();
        // A copy of the queue is sent with message 1114 so that clearing the queue right after
        // does not empty the list that was sent.
        if (!mItemsToRemove.isEmpty()) {
            Presenter.getInst().sendModelMessage(1114, new ArrayList<>(mItemsToRemove));
            mItemsToRemove.clear();
        }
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
    public void onRemove(ShortContentInfo contentInfo) {
        // Removes the whole group for the key, e.g. every entry of a compilation; an unknown key
        // does nothing.
        int contentId = contentInfo.getContentId();
        int index = mContentMap.indexOfKey(contentId);
        if (index >= 0) {
            List<ShortContentInfo> items = mContentMap.valueAt(index);
            mContentMap.removeAt(index);
            if (items != null && mContainer != null) {
                // Only when the container reports a removal does the screen redraw and the group
                // join the pending queue.
                if (mContainer.removeContentInfos(items)) {
                    updateItems();
                    mItemsToRemove.addAll(items);
                }
            }
        }
    }

    @Override
    public void onItemClick(final ShortContentInfo contentInfo, int position) {
        // The block id is set before playIfAvailable is called with the clicked item.
        GrootHelper.setCurrentBlockId(BLOCK_MYIVI_HISTORY);
        getActivity().playIfAvailable(contentInfo);
    }

    @Override
    public void onItemLongClick(ShortContentInfo contentInfo) {
        // A long press enters edit mode the same way as the edit button.
        onEditStart();
    }
}
