/*
 * Shows the user's queue of content as a list or grid, with an edit mode in which items can be
 * removed and the removals sent to the model in one batch. Items live in mContainer. requestItems
 * asks the model for a page. handleMessage then replaces the container with the reply, resets it
 * to an empty one, or switches appearance, and rebuilds the adapter through updateItems each time.
 * Edit mode starts from the edit action button or a long click: it swaps the action bar and
 * rebuilds the posters with mEditMode set. onRemove drops an item from the container at once and
 * records it, onEditEnd sends a copy of the recorded items, and onDestroy adds any unsent ones
 * back into the container.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.VideoLine;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class FragmentQueue extends FragmentPaidMovies implements View.OnClickListener, MyMovieUtils.Editable, VideoLine.OnItemLongClickListener {

    /**
     * Block name passed to every poster builder call in this class.
     */
    public static final String BLOCK_MYIVI_QUEUE = "myivi_queue";

    /**
     * Passed to the MyMovieUtils poster builders on each rebuild; only onEditStart and onEditEnd
     * change it.
     */
    private boolean mEditMode = false;
    /**
     * Items removed from the container during the current edit session. The same list instance is
     * reused: it is cleared after each batch is sent and after being added back in onDestroy.
     */
    private final List<ShortContentInfo> mItemsToRemove = new ArrayList<>();


    @Override
    public int getType() {
        return 22;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_queue;
    }

    @Override
    protected BaseLandingViewController getLandingViewController() {
        // A new controller is built on every call, and updateItems calls this on every rebuild;
        // the anonymous subclass sets the login overlay's text, colours and click action.
        return new BaseLandingViewController(R.drawable.landing_background_queue, getDrawable(R.drawable.landing_queue), R.string.my_movie_empty_queue, getColor(android.R.color.black)) {
            @Override
            protected void setupOverlayMsg(final Button loginMsgButton, final TextView loginMsgTextView) {
                loginMsgTextView.setText(R.string.userlist_login_msg_queue);
                loginMsgButton.setTextColor(FragmentQueue.this.getColor(R.color.text_red));
                loginMsgButton.setBackgroundColor(FragmentQueue.this.getColor(R.color.back_gray_light));
                loginMsgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentQueue.this.showFragmentTwo(new Bundle(), 4);
                    }
                });
            }

            @Override
            protected void setUpViews(final Holder holder) {
                // On this screen the landing layout hides its button and shows the feature text
                // instead.
                holder.mButton.setVisibility(View.GONE);
                holder.mFeatureTextView.setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void onDestroy() {
        // Items removed during an edit that was never ended are added back into the container
        // before it goes away; with no container there is nothing to restore.
        if (mContainer != null) {
            ((PagerContainer) mContainer).addContentInfos(mItemsToRemove);
            mItemsToRemove.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void initActionBar() {
        setActionBarTitle(R.string.queue);
    }

    @Override
    protected void requestItems(final int page) {
        // The reply is handled in handleMessage, where the container arrives in msg.obj.
        Presenter.getInst().sendModelMessage(1071, page, 0, mContainer);
    }

    @Override
    protected void setUpActionButtons() {
        super.setUpActionButtons();
        setActionButtonVisible(R.id.action_button_edit, true);
        getActionBarView().findViewById(R.id.action_button_edit).setOnClickListener(this);
        // hideOnEditBar also calls this after leaving edit mode, which restores the edit button
        // and its click listener on the fresh main bar.
        displayHomeAsUp(false);
    }

    @Override
    protected void updateItems() {
        mAdapter.setData(new ArrayList<IListItem>());
        final List<IListItem> items = new ArrayList<>();
        final BaseLandingViewController landingViewController = getLandingViewController();
        // The list branch is taken when there are items or more pages can load. For example, an
        // empty container with canLoadingElse true gets the overlay and a list holding only the
        // loader item. An empty container with nothing more to load gets the landing layout.
        if (mContainer.hasContentInfos() || mContainer.canLoadingElse) {
            // The second argument is the negation of isCurrentUserIvi.
            landingViewController.setUpMsgOverlay(mLayoutView, !UserController.getInstance().isCurrentUserIvi());
            final ShortContentInfo[] contentInfos = mContainer.getContentInfosAsArray();
            if (BaseUtils.isTablet()) {
                addItemsTablet(items, contentInfos);
            } else {
                addItemsPhone(items, contentInfos);
            }
            // A trailing loader item is added only while more pages can be loaded.
            if (mContainer.canLoadingElse) {
                items.add(new ListItemLoader());
            }
        } else {
            landingViewController.setUpLayout(mLayoutView);
        }
        mAdapter.setData(items);
    }

    private void addItemsPhone(final List<IListItem> items, final ShortContentInfo[] contentInfos) {
        // Phones use a 3-wide grid or a list, depending on the fragment's appearance.
        if (getAppearance() == MainFragment.Appearance.GRID) {
            MyMovieUtils.makeGridPosters(items, contentInfos, 3, this, this, mEditMode, this, null, BLOCK_MYIVI_QUEUE);
        } else {
            MyMovieUtils.makeListPosters(items, contentInfos, this, null, this, mEditMode, BLOCK_MYIVI_QUEUE);
        }
    }

    private void addItemsTablet(final List<IListItem> items, final ShortContentInfo[] contentInfos) {
        if (BaseUtils.isLand(getContext())) {
            // Tablets in landscape use a grid 8 wide and pass this as an extra listener argument,
            // which the phone grid leaves null; portrait falls back to the list.
            MyMovieUtils.makeGridPosters(items, contentInfos, 8, this, this, mEditMode, this, this, BLOCK_MYIVI_QUEUE);
        } else {
            MyMovieUtils.makeListPosters(items, contentInfos, this, null, this, mEditMode, BLOCK_MYIVI_QUEUE);
        }
    }

    @Override
    public void onClick(final View view) {
        // The OK button on the edit bar ends editing and the edit action button starts it; clicks
        // on other views are ignored.
        switch (view.getId()) {
            case R.id.button_ok:
                onEditEnd();
                break;
            case R.id.action_button_edit:
                onEditStart();
                break;
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean handled = false;
        // Returns true only for the three codes handled below, so all other messages are reported
        // as unhandled.
        switch (msg.what) {
            case 1072:
                mContainer = (PagerContainer) msg.obj;
                updateItems();
                handled = true;
                break;
            case 1115:
                // Starts over with an empty container, requests the first page, resets scroll
                // state with zero arguments and rebuilds the list right away.
                mContainer = new PagerContainer();
                requestItems(0);
                onScroll(null, 0, 0, 0);
                updateItems();
                handled = true;
                break;
            case 1155:
                // The appearance is stored on the container and applied to the fragment before the
                // rebuild, because addItemsPhone reads it back through getAppearance.
                mContainer.appearance = (MainFragment.Appearance) msg.obj;
                setAppearance(mContainer.appearance);
                updateItems();
                handled = true;
                break;
        }
        return handled;
    }

    private void showOnEditBar() {
        // Replacing the bar view drops the main bar's buttons, so the OK button's listener must be
        // attached to the new view.
        setActionBarView(R.layout.action_bar_edit);
        getActionBarView().findViewById(R.id.button_ok).setOnClickListener(this);
    }

    private void hideOnEditBar() {
        // The main bar is inflated again, so its title and action buttons must be set up anew.
        setActionBarView(R.layout.action_bar_main);
        initActionBar();
        setUpActionButtons();
    }

    @Override
    public void onEditStart() {
        // Editing is refused with a toast when the container holds no items, even if more pages
        // could still be loaded.
        if (!mContainer.hasContentInfos()) {
            Toast.makeText(getActivity(), R.string.empty_list, Toast.LENGTH_SHORT).show();
        } else {
            showOnEditBar();
            // The flag is set before updateItems so the posters are rebuilt in their edit form.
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
        // A copy is sent because the list is cleared on the next line; clearing the field leaves
        // the sent list intact.
        Presenter.getInst().sendModelMessage(1174, 0, 4, new ArrayList<ShortContentInfo>(mItemsToRemove));
        mItemsToRemove.clear();
        setFocusOnListView();
    }

    @Override
    public void onRemove(final ShortContentInfo contentInfo) {
        // The item is recorded only when the container reports that it removed it, so an item the
        // container does not hold is never queued for removal.
        if (((PagerContainer) mContainer).removeContentInfo(contentInfo)) {
            updateItems();
            mItemsToRemove.add(contentInfo);
        }
    }

    @Override
    public void onItemLongClick(final ShortContentInfo video) {
        // A long click goes through the same empty-list check as the edit button.
        onEditStart();
    }

}
