/*
 * Shows the user's purchased movies as a paged poster list. onCreate restores a PagerContainer
 * from the fragment arguments, or starts with an empty one, and onDestroy writes it back, so
 * loaded pages survive re-creation of the fragment. onCreateView builds the list and, when nothing
 * is loaded yet but more can be, shows a loader row and requests page 0. onScroll requests the
 * next page near the end of the list. handleMessage receives a replacement container or a new
 * appearance, and every change goes through updateItems, which shows either the empty landing
 * screen or all rows rebuilt from the container.
 */
package ru.valvonex.client.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainer;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.VideoLine;
import ru.valvonex.client.view.widget.mymovie.MyMovieUtils;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

/**
 * Пункт меню "Купленное кино".
 */
public class FragmentPaidMovies extends MainFragment implements Handler.Callback, VideoLine.OnKeyListener {

    /**
     * Argument key for the serialized PagerContainer; onDestroy writes it and onCreate reads it.
     */
    public static final String KEY_CONTAINER = "container";
    /**
     * Block name passed to every poster builder call in this class.
     */
    private static final String BLOCK_MYIVI_SHOP = "myivi_shop";

    protected ListView mListView;

    protected ListItemAdapter mAdapter;
    protected PagerContainer mContainer;

    protected View mLayoutView;
    /**
     * Receives left D-pad presses forwarded by onDPadLeftClick; it may stay null.
     */
    protected VideoLine.OnKeyListener mOnKeyListener;

    @Override
    public int getType() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the argument is missing or cannot be read, the result is null and an empty
        // container replaces it, so later code uses mContainer without null checks.
        mContainer = (PagerContainer) Serializer.read(getArgs().getByteArray(KEY_CONTAINER));
        if (mContainer == null) {
            mContainer = new PagerContainer();
        }
        // The stored appearance is overwritten with the current one, so a container saved in one
        // mode is redrawn in whatever mode is now active.
        mContainer.appearance = getAppearance();

        // The adapter is created here rather than in onCreateView, so the same adapter instance
        // and its rows are reattached each time the view is rebuilt.
        mAdapter = new ListItemAdapter(new ArrayList<IListItem>(), getActivity().getLayoutInflater());
        // Subscribing here and unsubscribing in onDestroy keeps handleMessage receiving model
        // messages for the fragment's whole life, even while no view exists.
        Presenter.getInst().subscribe(this);
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        // The container goes back into the arguments so the next onCreate can restore it instead
        // of starting from an empty one.
        getArgs().putByteArray(KEY_CONTAINER, Serializer.toBytes(mContainer));
        super.onDestroy();

    }

    /**
     * Layout inflated by onCreateView; a subclass may return another one, but it must still
     * contain list_view, empty_view, the Holder views and the login overlay views.
     */
    public int getLayoutRes() {
        return R.layout.fragment_paid_movies;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        initActionBar();

        // Inflated without a parent, so the layout's root layout params are not resolved against a
        // container.
        mLayoutView = inflater.inflate(getLayoutRes(), null);
        if (BaseUtils.isTablet()) {
            mLayoutView.setBackgroundResource(android.R.color.transparent);
        }

        mListView = (ListView) mLayoutView.findViewById(R.id.list_view);
        mListView.setEmptyView(mLayoutView.findViewById(R.id.empty_view));
        // Rows may take focus and the list takes focus only after its children decline it, so
        // D-pad navigation reaches the posters inside each row.
        mListView.setItemsCanFocus(true);
        mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mListView.setAdapter(mAdapter);

        // Initial request only when the container has no content yet but can load more. The loader
        // set here is replaced by updateItems below, which in this case also ends with a single
        // loader row because canLoadingElse is true.
        if ((mContainer == null) || (!mContainer.hasContentInfos() && mContainer.canLoadingElse)) {
            final List<IListItem> data = new ArrayList<IListItem>();
            data.add(new ListItemLoader());
            mAdapter.setData(data);
            requestItems(0);
        }
        // The fragment is its own scroll listener: onScroll drives paging, and
        // onScrollStateChanged defers to the superclass.
        mListView.setOnScrollListener(this);
        updateItems();

        return mLayoutView;
    }

    protected void initActionBar(){
        setActionBarTitle(R.string.my_movies);
        setActionBarColor(getColor(R.color.blue_background));
    }

    @Override
    protected void setUpActionButtons() {
        setActionButtonVisible(R.id.action_button_search, true);
        displayHomeAsUp(false);
    }

    /**
     * Posts model message 1163 with the page as its first argument and the container as payload;
     * nothing comes back here, and the list only changes when handleMessage later receives a
     * container.
     */
    protected void requestItems(final int page) {
        Presenter.getInst().sendModelMessage(1163, page, 0, mContainer);
    }

    /**
     * Rebuilds every row from scratch on each call and hands the adapter a new list rather than
     * appending. On the landing path the list stays empty, so the layout's empty view and landing
     * show instead.
     */
    protected void updateItems() {
        final List<IListItem> data = new ArrayList<IListItem>();
        final BaseLandingViewController landingViewController = getLandingViewController();

        // Landing screen only when nothing was loaded and nothing more can be; while the first
        // page is still expected, the list shows a loader instead.
        if (!mContainer.hasContentInfos() && !mContainer.canLoadingElse) {
            landingViewController.setUpLayout(mLayoutView);
        } else {
            // The login overlay is shown exactly when isCurrentUserIvi returns false, and hidden
            // otherwise.
            landingViewController.setUpMsgOverlay(mLayoutView, !UserController.getInstance().isCurrentUserIvi());

            final ShortContentInfo[] contentInfos = mContainer.getContentInfosAsArray();
            if (BaseUtils.isTablet()) {
                addItemsTablet(data, contentInfos);
            } else {
                addItemsDevice(data, contentInfos);
            }
            // The trailing loader row stays at the end only while more pages remain.
            if (mContainer.canLoadingElse) {
                data.add(new ListItemLoader());
            }
        }
        mAdapter.setData(data);
    }

    /**
     * A new controller is built on every updateItems call. Its overlay button opens fragment 4
     * with empty arguments. Its landing button opens fragment 29 with ivi_plus_catalog_type set to
     * 2, and the feature text is hidden.
     */
    protected BaseLandingViewController getLandingViewController() {
        return new BaseLandingViewController(R.drawable.landing_background_purchases,
                getDrawable(R.drawable.landing_purchases), R.string.my_movie_empty_paid, getColor(android.R.color.white)) {
            @Override
            protected void setupOverlayMsg(Button loginMsgButton, TextView loginMsgTextView) {
                loginMsgTextView.setText(R.string.userlist_login_msg_purchases);
                loginMsgButton.setTextColor(getColor(android.R.color.white));
                loginMsgButton.setBackgroundColor(getColor(R.color.blue_background));
                loginMsgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        showFragmentTwo(new Bundle(), 4);
                    }
                });
            }

            @Override
            protected void setUpViews(Holder holder) {
                holder.mButton.setVisibility(View.VISIBLE);
                holder.mFeatureTextView.setVisibility(View.GONE);

                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        final Bundle bundle = new Bundle();
                        bundle.putInt("ivi_plus_catalog_type", 2);
                        showFragmentTwo(bundle, 29);
                    }
                });
            }
        };
    }

    /**
     * On phones the appearance decides: grid mode builds three-column posters, and any other
     * appearance uses the list builder.
     */
    private void addItemsDevice(final List<IListItem> data, final ShortContentInfo[] contentInfos) {
        if (getAppearance() == Appearance.GRID) {
            MyMovieUtils.makeGridPosters(data, contentInfos, 3, this, BLOCK_MYIVI_SHOP);
        } else {
            MyMovieUtils.makeListPosters(data, contentInfos, this, null, BLOCK_MYIVI_SHOP);
        }
    }

    /**
     * On tablets orientation decides instead of appearance: landscape builds an eight-column grid
     * and passes this fragment as an extra argument, while portrait uses the same list builder as
     * phones.
     */
    private void addItemsTablet(final List<IListItem> data, final ShortContentInfo[] contentInfos) {
        if (BaseUtils.isLand(getContext())) {
            MyMovieUtils.makeGridPosters(data, contentInfos, 8, this, this, BLOCK_MYIVI_SHOP);
        } else {
            MyMovieUtils.makeListPosters(data, contentInfos, this, null, BLOCK_MYIVI_SHOP);
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Prefetch fires once the last visible row is within four rows of the end. Example: first
        // visible 10, 6 visible, 20 total gives 16 >= 16, so page lastLoadedPage + 1 is requested.
        // The container's isLoading flag keeps the many scroll callbacks from repeating the
        // request.
        if ((firstVisibleItem + visibleItemCount >= totalItemCount - 4) && !mContainer.isLoading && mContainer.canLoadingElse) {
            L.d("(request)");
            requestItems(mContainer.lastLoadedPage + 1);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean result = false;
        // Both handled codes rebuild rows through updateItems; any other code returns false and is
        // left unhandled here.
        switch (msg.what) {
            case 1164:
                // The whole container is replaced, including its page counter and flags, so the
                // next onScroll works from the new lastLoadedPage.
                mContainer = (PagerContainer) msg.obj;
                updateItems();
                result = true;
                break;
            case 1155:
                // The new appearance is stored in the container, so onDestroy saves it. It is also
                // passed to setAppearance before the rebuild, because addItemsDevice reads
                // getAppearance.
                mContainer.appearance = (Appearance) msg.obj;
                setAppearance(mContainer.appearance);
                updateItems();
                result = true;
                break;
        }
        return result;
    }

    public void setOnKeyListener(final VideoLine.OnKeyListener listener) {
        mOnKeyListener = listener;
    }

    @Override
    public void onDPadLeftClick() {
        if (mOnKeyListener != null) {
            mOnKeyListener.onDPadLeftClick();
        }
    }

    /**
     * Returns false when called before onCreateView has created the list.
     */
    protected boolean setFocusOnListView() {
        if (mListView != null) {
            mListView.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Sets up the empty-state landing and the login overlay inside the fragment layout. A subclass
     * supplies the overlay text and button handling and the extra landing views, and both public
     * methods do nothing for a null view.
     */
    protected abstract static class BaseLandingViewController {

        private final int mTitleTextColor;
        private final int mTitleTextResId;
        private final int mBackgroundDrawableResId;
        private final Drawable mLandingImageDrawable;

        public BaseLandingViewController(int backgroundDrawableResId, Drawable landingImageDrawable,
                                        int resTextId, int titleTextColor) {
            mBackgroundDrawableResId = backgroundDrawableResId;
            mLandingImageDrawable = landingImageDrawable;
            mTitleTextResId = resTextId;
            mTitleTextColor = titleTextColor;
        }

        /**
         * Fills the landing from the stored resources, calls the setUpViews hook, and then always
         * hides the login overlay, so this call never leaves both visible.
         */
        public void setUpLayout(View view) {
            if (view != null) {
                final Holder holder = new Holder(view);
                holder.mTitleTextView.setText(mTitleTextResId);
                holder.mTitleTextView.setTextColor(mTitleTextColor);
                holder.mImageLanding.setImageDrawable(mLandingImageDrawable);

                view.setBackgroundResource(mBackgroundDrawableResId);
                setUpViews(holder);
                setUpMsgOverlay(view, false);
            }
        }

        /**
         * The overlay layout must exist in the view. Its button and text are looked up and passed
         * to setupOverlayMsg only when show is true, so the subclass hook runs again on every
         * show.
         */
        public void setUpMsgOverlay(View view, boolean show) {
            if (view != null) {
                final View userListLoginMsgLayout = view.findViewById(R.id.userlist_login_msg_layout);
                if (show) {
                    final Button loginMsgButton = (Button) userListLoginMsgLayout.findViewById(R.id.userlist_login_msg_button);
                    final TextView loginMsgTextView = (TextView) userListLoginMsgLayout.findViewById(R.id.userlist_login_msg_text);

                    userListLoginMsgLayout.setVisibility(View.VISIBLE);
                    setupOverlayMsg(loginMsgButton, loginMsgTextView);
                } else {
                    userListLoginMsgLayout.setVisibility(View.GONE);
                }

            }
        }

        protected abstract void setupOverlayMsg(final Button loginMsgButton, final TextView loginMsgTextView);

        protected abstract void setUpViews(final Holder holder);
    }

    /**
     * Looks up the landing views by id on each construction; fields are null where the view lacks
     * an id, and setUpLayout builds a new Holder on every call.
     */
    protected static class Holder {
        public final TextView mTitleTextView;
        public final ImageView mImageLanding;
        public final Button mButton;
        public final TextView mFeatureTextView;

        public Holder(View view) {
            mTitleTextView = (TextView) view.findViewById(R.id.title);
            mButton = (Button) view.findViewById(R.id.linked_text);
            mFeatureTextView = (TextView) view.findViewById(R.id.feature_text);
            mImageLanding = (ImageView) view.findViewById(R.id.image_landing);
        }
    }

}
