/*
 * Holder for a MyIvi card that looks up its background, center icon, center text, title and
 * description views once, when constructed.
 */
package ru.valvonex.client.tv.presentation.ui.presenter.myivi;

import androidx.leanback.widget.Presenter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;

public final class MyIviViewHolder extends Presenter.ViewHolder {

    /**
     * Field initializers run after super(v) has set view, so these lookups search the inflated
     * card.
     */
    final View      mBackground = view.findViewById(R.id.background);
    final ImageView mCenterIcon = view.findViewById(R.id.center_icon);
    final TextView  mCenterText = view.findViewById(R.id.center_text);

    final TextView mTitle     = view.findViewById(R.id.title);
    final TextView mTitleDesc = view.findViewById(R.id.title_desc);

    public MyIviViewHolder(View v) {
        super(v);
    }
}
