/*
 * Leanback presenter that inflates my_ivi_item cards and fills them from a MyIviItem: background
 * colour, center icon and text, title and description. The item's ID picks which center element is
 * shown, and an empty description hides its view.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.myivi;

import androidx.leanback.widget.Presenter;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.utils.ViewUtils;

public final class MyIviPresenterView extends Presenter {

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MyIviViewHolder(LayoutInflater.from(parent.getContext())
                                           .inflate(R.layout.my_ivi_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        final MyIviViewHolder viewHolderMine = (MyIviViewHolder) viewHolder;
        final MyIviItem myIviItem = (MyIviItem) item;

        // mBackgroundColor is a colour resource ID, resolved against the view's context. A raw
        // ARGB value here would not resolve as a resource.
        viewHolderMine.mBackground.setBackgroundColor(ContextCompat.getColor(viewHolderMine.mBackground.getContext(), myIviItem.mBackgroundColor));
        viewHolderMine.mCenterIcon.setImageResource(myIviItem.mCenterIcon);
        viewHolderMine.mCenterText.setText(myIviItem.mCenterText);

        viewHolderMine.mTitle.setText(myIviItem.mTitle);
        viewHolderMine.mTitleDesc.setText(myIviItem.mTitleDesc);

        // ID 3 shows the center text and hides the icon. Any other ID, for example 0, shows the
        // icon and hides the text.
        switch (myIviItem.mID) {
            case 3:
                ViewUtils.setViewVisible(viewHolderMine.mCenterText, true, View.GONE);
                ViewUtils.setViewVisible(viewHolderMine.mCenterIcon, false, View.GONE);
                break;
            default:
                ViewUtils.setViewVisible(viewHolderMine.mCenterText, false, View.GONE);
                ViewUtils.setViewVisible(viewHolderMine.mCenterIcon, true, View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so a builder that never set mTitleDesc also
        // hides the description.
        ViewUtils.setViewVisible(viewHolderMine.mTitleDesc, !TextUtils.isEmpty(myIviItem.mTitleDesc), View.GONE);
    }

    /**
     * Binding sets only view properties, so nothing is released on unbind.
     */
    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {}

}
