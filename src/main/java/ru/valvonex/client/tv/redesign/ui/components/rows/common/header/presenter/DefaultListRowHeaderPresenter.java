/*
 * Binds a list row's header into a layout holding a stub, a title container with an optional icon,
 * and a description. Each bind first hides every part, then chooses the layout by header type.
 * Finally the name and description decide whether the title container, title and description show,
 * so a recycled holder never keeps the previous row's state. A missing row or header hides the
 * whole header view, and an optional background colour is painted on every bound header.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.common.header.presenter;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.IconHeaderItem;
import ru.valvonex.client.tv.redesign.ui.components.rows.common.header.item.StubHeaderItem;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.ViewUtils;

public final class DefaultListRowHeaderPresenter extends RowHeaderPresenter {
    //-1 keeps the layout's own background
    public int mBackgroundColor = -1;

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_row_default, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // A null item is allowed and is treated like a row with no header.
        HeaderItem headerItem = (item == null) ? null : ((Row) item).getHeaderItem();
        ViewHolder vh = (ViewHolder) viewHolder;

        // Any value other than -1 is painted over the root view on every bind.
        if (mBackgroundColor != -1) {
            vh.view.setBackgroundColor(mBackgroundColor);
        }

        // Reset everything to hidden so that views left visible by the last bind of a recycled
        // holder don't carry over into this one.
        ViewUtils.setViewVisible(vh.mHeaderContainer, false);
        ViewUtils.setViewVisible(vh.mTitle, false);
        ViewUtils.setViewVisible(vh.mStubView, false);
        ViewUtils.setViewVisible(vh.mIcon, false);
        ViewUtils.setViewVisible(vh.mDescription, false);

        // Clear both texts and hide the whole header view when there is nothing to show.
        if (headerItem == null) {
            vh.mTitle.setText(null);
            vh.mDescription.setText(null);
            ViewUtils.setViewVisible(vh.view, false);
            return;
        }


        // Stub headers have no name, so the name check below hides the container and title again;
        // only the stub remains, plus a description if one was set on the item.
        if (headerItem instanceof StubHeaderItem) {
            ViewUtils.setViewVisible(vh.mStubView, true);
            ViewUtils.setViewVisible(vh.mHeaderContainer, false);
            ViewUtils.setViewVisible(vh.mDescription, false);
        } else if (headerItem instanceof IconHeaderItem) {
            ViewUtils.setViewVisible(vh.mStubView, false);
            ViewUtils.setViewVisible(vh.mHeaderContainer, true);
            IconHeaderItem iconHeaderItem = (IconHeaderItem) headerItem;
            // The icon follows mHasIcon; for example, an item built with hasIcon false shows its
            // title with no icon.
            ViewUtils.setViewVisible(vh.mIcon, iconHeaderItem.mHasIcon);
        } else {
            // Any other HeaderItem, including a CustomHeaderItem, shows only the title container
            // without the icon.
            ViewUtils.setViewVisible(vh.mHeaderContainer, true);
            ViewUtils.setViewVisible(vh.mStubView, false);
            ViewUtils.setViewVisible(vh.mIcon, false);
        }

        // The name decides last: an empty or null name hides the container even if a branch above
        // showed it.
        if (TextUtils.isEmpty(headerItem.getName())) {
            ViewUtils.setViewVisible(vh.mHeaderContainer, false);
            ViewUtils.setViewVisible(vh.mTitle, false);
            vh.mTitle.setText(null);
        } else {
            ViewUtils.setViewVisible(vh.mHeaderContainer, true);
            ViewUtils.setViewVisible(vh.mTitle, true);
            vh.mTitle.setText(headerItem.getName());
        }

        // getDescription is resolved on the actual item type, so a CustomHeaderItem supplies its
        // own mDescription here.
        if (TextUtils.isEmpty(headerItem.getDescription())) {
            ViewUtils.setViewVisible(vh.mDescription, false);
            vh.mDescription.setText(null);
        } else {
            ViewUtils.setViewVisible(vh.mDescription, true);
            vh.mDescription.setText(headerItem.getDescription());
        }

        // Re-show the root, which a null-header bind of this holder may have hidden.
        ViewUtils.setViewVisible(vh.view, true);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ViewHolder vh = (ViewHolder) viewHolder;
        // Visibility is not reset here because the next bind resets it.
        vh.mTitle.setText(null);
        vh.mDescription.setText(null);
    }

    public static final class ViewHolder extends RowHeaderPresenter.ViewHolder {
        final UiKitStub mStubView;
        final View mHeaderContainer;
        final ImageView mIcon;
        final UiKitTextView mTitle;
        final UiKitTextView mDescription;

        public ViewHolder(View view) {
            super(view);

            mStubView = (UiKitStub) ViewUtils.findView(view, R.id.row_header_stub);
            mHeaderContainer = ViewUtils.findView(view, R.id.row_header_container);
            mIcon = (ImageView) ViewUtils.findView(view, R.id.row_header_lock_icon);
            mTitle = (UiKitTextView) ViewUtils.findView(view, R.id.row_header_title);
            mDescription = (UiKitTextView) ViewUtils.findView(view, R.id.row_header_description);
        }
    }
}
