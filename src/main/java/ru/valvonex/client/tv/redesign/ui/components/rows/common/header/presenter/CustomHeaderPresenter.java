/*
 * Renders row headers either as a placeholder stub or as an icon, title and description taken from
 * a CustomHeaderItem. The view holder is created with a start padding derived from a column grid.
 * Each bind switches which of the two view groups is visible, because a recycled holder may have
 * shown the other kind of row last. Unbinding clears the text and image set during the bind.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.header.presenter;

import android.content.res.Resources;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.CustomHeaderItem;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.StubHeaderItem;
import ru.valvonex.uikit.ColumnHelper;
import ru.valvonex.uikit.EvenColumnHelper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

public final class CustomHeaderPresenter extends RowHeaderPresenter {
    /**
     * Grid column at which the header content starts; mIsEven picks which column helper converts
     * it to pixels.
     */
    private final int mStartColumn = 2;
    private final boolean mIsEven = true;

    public CustomHeaderPresenter() {
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        Resources resources = parent.getContext().getResources();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_row_custom, parent, false);

        // With mIsEven always true, EvenColumnHelper gives the pixel offset of column 2, which
        // becomes the holder's left padding.
        int padding = (mIsEven) ? EvenColumnHelper.getColumnPosition(mStartColumn, resources) :
                ColumnHelper.getColumnPosition(mStartColumn, resources);

        return new ViewHolder(view, padding);
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The item must be a Row whose header is a StubHeaderItem or a CustomHeaderItem; any other
        // header type fails the cast below.
        Row row = (Row) item;
        ViewHolder vh = (ViewHolder) viewHolder;

        if (row.getHeaderItem() instanceof StubHeaderItem) {
            // The real title, description and icon are hidden, not cleared; only the stub views
            // are shown.
            ViewUtils.setViewVisible(vh.mTitle, false);
            ViewUtils.setViewVisible(vh.mDescription, false);
            ViewUtils.setViewVisible(vh.mIcon, false);
            ViewUtils.setViewVisible(vh.mStubTitle, true);
            ViewUtils.setViewVisible(vh.mStubDescription, true);
            return;
        }

        CustomHeaderItem headerItem = (CustomHeaderItem) row.getHeaderItem();


        // Hide the stub views that a previous stub bind may have shown before revealing the real
        // content.
        ViewUtils.setViewVisible(vh.mStubTitle, false);
        ViewUtils.setViewVisible(vh.mStubDescription, false);
        ViewUtils.setViewVisible(vh.mTitle, true);
        ViewUtils.setViewVisible(vh.mDescription, true);
        ViewUtils.setViewVisible(vh.mIcon, true);

        vh.mTitle.setText(headerItem.mTitle);
        vh.mDescription.setText(headerItem.mDescription);
        vh.mIcon.setImageResource(headerItem.mIcon);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ViewHolder vh = (ViewHolder) viewHolder;

        // The stub views are left as they are, since the next bind sets their visibility anyway.
        vh.mTitle.setText(null);
        vh.mDescription.setText(null);
        vh.mIcon.setImageDrawable(null);
    }

    public static final class ViewHolder extends RowHeaderPresenter.ViewHolder {
        final ImageView mIcon;
        final UiKitTextView mTitle;
        final UiKitTextView mDescription;
        final View mStubTitle;
        final View mStubDescription;

        public ViewHolder(View view, int padding) {
            super(view);

            mIcon = (ImageView) ViewUtils.findView(view, R.id.row_header_icon);
            mTitle = (UiKitTextView) ViewUtils.findView(view, R.id.row_header_title);
            mDescription = (UiKitTextView) ViewUtils.findView(view, R.id.row_header_description);
            mStubTitle = ViewUtils.findView(view, R.id.row_header_stub_title);
            mStubDescription = ViewUtils.findView(view, R.id.row_header_stub_description);

            // Only the left padding is set; top, right and bottom are zeroed.
            view.setPadding(padding, 0, 0, 0);
        }
    }
}
