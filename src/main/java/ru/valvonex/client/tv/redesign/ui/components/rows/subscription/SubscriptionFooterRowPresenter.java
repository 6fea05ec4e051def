/*
 * Binds a SubscriptionFooterRow, showing the info button only when the row's flag is set.
 */
package ru.valvonex.client.tv.redesign.ui.components.rows.subscription;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.Row;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitRowSubscriptionFooterBinding;
import ru.valvonex.client.tv.redesign.ui.components.rows.base.BaseRowPresenter;
import ru.valvonex.utils.ViewUtils;

/*
 * Footer row with the subscription info button
 */
public final class SubscriptionFooterRowPresenter extends BaseRowPresenter {

    /**
     * Read when the button is clicked, so it can be set or swapped after binding; while it is null
     * the click is a no-op.
     */
    public View.OnClickListener mInfoButtonClickListener;

    @Override
    public int getLayoutID() {
        return R.layout.uikit_row_subscription_footer;
    }

    @Override
    public void onBindViewHolder(ViewDataBinding dataBinding, Row row) {
        UikitRowSubscriptionFooterBinding binding = (UikitRowSubscriptionFooterBinding) dataBinding;
        final SubscriptionFooterRow footerRow = (SubscriptionFooterRow) row;
        ViewUtils.setViewVisible(binding.infoButton, footerRow.mNeedToShowButton);
        // A fresh wrapper is attached on every bind, replacing the one left by the previous row
        // bound to this view.
        binding.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoButtonClickListener != null) {
                    mInfoButtonClickListener.onClick(v);
                }
            }
        });

    }

    /**
     * Nothing to reset: each bind sets both the button's visibility and its listener again.
     */
    @Override
    public void onUnbindRowViewHolder(ViewDataBinding dataBinding) {
    }
}
