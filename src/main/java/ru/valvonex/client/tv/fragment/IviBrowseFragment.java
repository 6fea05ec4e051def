/*
 * Sets up a TV browse screen on top of MasterDetailsFragment: brand colour, search orb colours and
 * top margin, a logo inflated into the menu layout, a badge drawable, and the window background.
 * The callbacks for menu transitions, menu selection, page changes and row selection each
 * recompute which of the title, badge, title text and search orb are visible. They use the
 * inherited mIsMenuShowed, mSelectedRowPosition and mSelectedMenuHeaderPosition. When the menu is
 * shown, the badge replaces the title text on the top row; when it is hidden, the title text shows
 * there instead.
 */
package ru.valvonex.client.tv.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchOrbView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.ui.IconHeaderItemPresenter;

public class IviBrowseFragment extends MasterDetailsFragment {

    private IconHeaderItemPresenter mIconHeaderItemPresenter;

    @Override
    protected void setupUiElements() {
        super.setupUiElements();
        setBadgeVisible(true);
        setBrandColor(getResources().getColor(R.color.tv_brand_color));
        setSearchAffordanceColors(new SearchOrbView.Colors(getResources().getColor(R.color.tv_search_opaque),
                getResources().getColor(R.color.tv_search_opaque1), getResources().getColor(R.color.tv_search_opaque2)));
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The logo layout is attached directly to the menu layout (attachToRoot is true).
        inflater.inflate(R.layout.tv_logo_layout, getMenuLayout(), true);

        applySearchOrbMargin();
    }

    @Override
    public void onResume() {
        super.onResume();
        final Activity activity = getActivity();
        final BackgroundManager backgroundManager = BackgroundManager.getInstance(activity);
        backgroundManager.setThemeDrawableResourceId(R.drawable.tv_background);
        // The attach call is guarded, so the background manager is bound to the window only once
        // across repeated resumes. setDrawable(null) then drops any drawable set earlier.
        if (!backgroundManager.isAttached()) {
            backgroundManager.attach(activity.getWindow());
        }
        backgroundManager.setDrawable(null);
    }

    private void applySearchOrbMargin() {
        final SearchOrbView searchOrb = getSearchOrb();
        if (searchOrb != null) {
            // The cast assumes the orb sits in a FrameLayout. setMargins sets only the top margin
            // from the dimension and sets the other three sides to 0.
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) searchOrb.getLayoutParams();
            layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.tv_search_orb_top_margin), 0, 0);
            searchOrb.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    protected Presenter createHeaderItemPresenter(final long rowId) {
        // One presenter is created lazily and returned for every rowId.
        if (mIconHeaderItemPresenter == null) {
            mIconHeaderItemPresenter = new IconHeaderItemPresenter();
        }
        return mIconHeaderItemPresenter;
    }

    @Override
    protected void onMasterDetailsTransition(final boolean isMenuShowed) {
        super.onMasterDetailsTransition(isMenuShowed);
        final boolean isOnTopRow = mSelectedRowPosition <= 0;
        if (isMenuShowed) {
            setTitleVisible(true);
            setBadgeViewVisible(isOnTopRow);
            setTitleTextVisible(false);
            // The search orb shows only for menu header positions 0 and 1. For example, a selected
            // header at position 2 hides it.
            setSearchOrbVisible(mSelectedMenuHeaderPosition > 1 ? false : true);
        } else {
            setBadgeViewVisible(false);
            setTitleTextVisible(isOnTopRow);
            setSearchOrbVisible(isOnTopRow);
        }
    }

    @Override
    protected void onMenuItemSelected(final int position) {
        super.onMenuItemSelected(position);
        final boolean isMainMenuItem = position == 0;
        final ObjectAdapter rowsAdapter = getAdapter();
        // The title is forced visible on the main menu item, or when no rows are loaded yet, so
        // the screen never opens with neither title nor rows.
        if (rowsAdapter == null || rowsAdapter.size() == 0 || isMainMenuItem) {
            setTitleVisible(true);
        }
        setSearchOrbVisible(position > 1 ? false : true);
    }

    @Override
    protected void onPageChanged() {
        super.onPageChanged();
        final boolean isOnTopRow = mSelectedRowPosition <= 0;
        setBadgeViewVisible(mIsMenuShowed && isOnTopRow);
        setTitleTextVisible(!mIsMenuShowed && isOnTopRow);
    }

    @Override
    protected void onRowSelected(RowPresenter.ViewHolder rowViewHolder, Row row,
            final int position) {
        super.onRowSelected(rowViewHolder, row, position);
        final boolean isOnTopRow = position == 0;
        setTitleVisible(isOnTopRow);
        setBadgeViewVisible(isOnTopRow && mIsMenuShowed);
        setTitleTextVisible(isOnTopRow && !mIsMenuShowed);
        // The orb shows only on the top row, and while the menu is open it also requires header
        // position 0 or 1. For example, row 0 with the menu open at header 3 hides it.
        setSearchOrbVisible(!isOnTopRow || (mIsMenuShowed && mSelectedMenuHeaderPosition > 1) ? false : true);
    }

    @Override
    protected Drawable provideBadgeDrawable() {
        return getActivity().getResources().getDrawable(R.drawable.rectangle_ivi_logo);
    }

}
