/*
 * Browse screen built on MasterDetailsFragment that styles the title area and toggles its title,
 * badge, title text and search orb as focus moves. The three visibility handlers read state kept
 * by the base class (mSelectedRowPosition, mSelectedMenuHeaderPosition, mIsMenuShowed) and decide
 * mostly by whether the top row is selected and whether one of the first two menu headers is
 * current.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import ru.valvonex.client.appivi.R;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchOrbView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ru.valvonex.client.tv.presentation.ui.fragment.base.MasterDetailsFragment;
import ru.valvonex.client.tv.presentation.widget.TriangleBackgroundView;
import ru.valvonex.client.utils.ViewUtils;

public class IviBrowseFragment extends MasterDetailsFragment {

    @Override
    protected final void setupUiElements() {
        super.setupUiElements();

        setBadgeVisible();
        setBrandColor(getResources().getColor(R.color.brand_color));

        setSearchAffordanceColors(new SearchOrbView.Colors(getResources().getColor(R.color.end_point),
                getResources().getColor(R.color.end_point), getResources().getColor(R.color.shadow_start)));

        View view = getView();

        // Inflates the extra layout into the parent of move_focus_container, which must be a
        // RelativeLayout for the cast to succeed.
        LayoutInflater.from(getActivity()).inflate(R.layout.browse_fragment, view != null ? (RelativeLayout) view.findViewById(R.id.move_focus_container).getParent() : null, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewUtils.setBackground(getView().findViewById(R.id.browse_dummy), new TriangleBackgroundView(getActivity()));
    }

    @Override
    protected final void onMasterDetailsTransition(boolean toHeaders) {
        super.onMasterDetailsTransition(toHeaders);

        // A position of 0 or less counts as the top row, so a negative value such as -1 is treated
        // as top.
        boolean isOnTopRow = mSelectedRowPosition <= 0;

        if (toHeaders) {
            setTitleVisible(true);
            setBadgeViewVisible(isOnTopRow);
            setTitleTextVisible(false);
            // The search orb shows only while menu header 0 or 1 is selected.
            setSearchOrbVisible(mSelectedMenuHeaderPosition <= 1);
        } else {
            setBadgeViewVisible(false);
            setTitleTextVisible(isOnTopRow);
            setSearchOrbVisible(isOnTopRow);
        }
    }

    @Override
    public final void onMenuItemSelected(int position) {
        super.onMenuItemSelected(position);
        // The title is forced visible only for a missing or empty adapter or the first item;
        // otherwise it keeps its current state.
        if (getAdapter() == null || getAdapter().size() == 0 || position == 0) {
            setTitleVisible(true);
        }
        setSearchOrbVisible(position <= 1);
    }

    @Override
    protected final void onRowSelected(RowPresenter.ViewHolder rowViewHolder, Row row, int position) {
        super.onRowSelected(rowViewHolder, row, position);
        boolean isOnTopRow = position == 0;

        setTitleVisible(isOnTopRow || mIsMenuShowed);
        setTitleViewVisible(true);
        setBadgeViewVisible(isOnTopRow && mIsMenuShowed);
        setTitleTextVisible(isOnTopRow && !mIsMenuShowed);
        // Reduces to: top row with the menu hidden, or menu shown with header 0 or 1. Example: row
        // 2 selected, menu shown, header 3 gives false; the same with header 1 gives true.
        setSearchOrbVisible((isOnTopRow && (!mIsMenuShowed || mSelectedMenuHeaderPosition <= 1)) || mIsMenuShowed && mSelectedMenuHeaderPosition <= 1);
    }

    @Override
    protected final Drawable provideBadgeDrawable() {
        return getActivity().getResources().getDrawable(R.drawable.ic_badge);
    }
}
