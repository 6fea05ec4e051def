/*
 * Renders a Leanback row's header from the row's HeaderItem, showing either a title or a stub in
 * its place, plus an optional description. onCreateViewHolder inflates the header layout, and the
 * ViewHolder looks up its three child views once. onBindViewHolder then sets text and visibility
 * on each bind, and onUnbindViewHolder clears the texts. A background color put in the public
 * field is applied on every bind.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.header;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;
import androidx.leanback.widget.RowHeaderView;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

/**
 * Presenter used to render row's header.
 */
public final class DefaultListRowHeaderPresenter extends RowHeaderPresenter {

    /**
     * The value -1 means the background is left as the layout defines it. Opaque white also has
     * the int value -1, so that color cannot be applied through this field.
     */
    public int mBackgroundColor = -1;

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the row container adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uikit_row_header_default, parent, false));
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        // A null item is treated as a missing header. A non-null item must be a Row, or the cast
        // throws ClassCastException.
        HeaderItem header = item == null ? null : ((Row) item).getHeaderItem();

        ViewHolder vh = (ViewHolder) holder;
        if (mBackgroundColor != -1) {
            vh.view.setBackgroundColor(mBackgroundColor);
        }

        if (header == null) {
            vh.mTitleView.setText(null);
            vh.mDescriptionView.setText(null);
            // With no header, the texts are cleared and the whole header view is hidden rather
            // than left showing old content.
            ViewUtils.setViewVisible(vh.view, false);
        } else {
            // An empty title shows the stub instead of the title
            if (header.getName().isEmpty()) {
                ViewUtils.setViewVisible(vh.mUiKitStub, true);
                ViewUtils.setViewVisible(vh.mTitleView, false);
            } else {
                ViewUtils.setViewVisible(vh.mUiKitStub, false);
                ViewUtils.setViewVisible(vh.mTitleView, true);
                vh.mTitleView.setText(header.getName());
            }
            // TextUtils.isEmpty accepts a null description. The name, by contrast, must be
            // non-null, because getName().isEmpty() above is called on it directly.
            if (TextUtils.isEmpty(header.getDescription())) {
                vh.mDescriptionView.setText(null);
                ViewUtils.setViewVisible(vh.mDescriptionView, false);
            } else {
                vh.mDescriptionView.setText(header.getDescription());
                ViewUtils.setViewVisible(vh.mDescriptionView, true);
            }
            // The view is made visible again because a recycled holder may have been hidden by an
            // earlier bind with a null header.
            ViewUtils.setViewVisible(vh.view, true);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // Only the texts are cleared here. Visibility is reset by the next onBindViewHolder.
        vh.mTitleView.setText(null);
        vh.mDescriptionView.setText(null);
    }

    public static final class ViewHolder extends RowHeaderPresenter.ViewHolder {
        /**
         * The child views are looked up once per holder, so binds avoid repeated view searches.
         * The layout must contain each id with the matching view type, or the casts fail.
         */
        final RowHeaderView mTitleView;
        final UiKitTextView mDescriptionView;
        final UiKitStub mUiKitStub;

        public ViewHolder(View view) {
            super(view);
            mUiKitStub = (UiKitStub) ViewUtils.findView(view, R.id.row_header_stub);
            mTitleView = (RowHeaderView) ViewUtils.findView(view, R.id.row_header);
            // The title font is set once when the holder is created, so it survives every rebind.
            mTitleView.setTypeface(ResourcesCompat.getFont(view.getContext(), R.font.roboto_black));
            mDescriptionView = (UiKitTextView) ViewUtils.findView(view, R.id.row_header_description);
        }
    }
}
