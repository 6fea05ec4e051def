/*
 * Shows a row of entry buttons for blockbusters, subscriptions and, on landscape tablets for users
 * without an active subscription, activation. getView inflates or reuses the row, toggles the
 * activation button and its separator, and sizes the button wrapper by weight. Button taps reach
 * onClick through listeners the holder attaches once, which opens a catalog screen with a type
 * value or sends a presenter message.
 */
package ru.valvonex.client.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainFragment;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.view.IListItem;

public class ListItemPlusButtons implements View.OnClickListener, IListItem {

    private final MainFragment mFragment;
    private final boolean mHasActiveSubscription;

    public ListItemPlusButtons(MainFragment fragment, boolean hasActiveSubscription) {
        mFragment = fragment;
        mHasActiveSubscription = hasActiveSubscription;
    }

    @Override
    public int getType() {
        return ListItemType.TITLE_PLUS.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isFirstColumn) {
        Holder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_page_plus_buttons, null);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final boolean showActivationButton;

        // The activation button appears only on a tablet in landscape when no subscription is
        // active; any other case shows two buttons.
        boolean isLandOnTablet = BaseUtils.isTablet() && BaseUtils.isLand(mFragment.getContext());
        showActivationButton = isLandOnTablet && !mHasActiveSubscription;

        // Becomes the weight argument of the new LayoutParams: 3 with the activation button, 2
        // without.
        final int weightSum = showActivationButton ? 3 : 2;
        holder.activationSeparator.setVisibility(showActivationButton ? View.VISIBLE : View.GONE);
        holder.tvActivation.setVisibility(showActivationButton ? View.VISIBLE : View.GONE);

        // Fresh params are built on every bind, replacing any the layout file set on the wrapper.
        final LinearLayout buttonsWrapper = (LinearLayout)convertView.findViewById(R.id.plus_blus_buttons);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, weightSum);
        buttonsWrapper.setLayoutParams(params);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by button id; taps from any other view are ignored.
        switch (v.getId()) {
            case R.id.plus_button_blockbusters:
                openBlockbustersBlock();
                break;
            case R.id.plus_button_subscriptions:
                openSubscriptionsBlock();
                break;
            case R.id.plus_button_activations:
                // Posts view message 6110 with no payload through the presenter singleton.
                Presenter.getInst().sendViewMessage(6110, null);
                break;
        }
    }

    private void openBlockbustersBlock() {
        final Bundle bundle = new Bundle();
        // Catalog type 2 here versus 1 for subscriptions; both open through showFragmentTwo with
        // 29.
        bundle.putInt("ivi_plus_catalog_type", 2);
        mFragment.showFragmentTwo(bundle, 29);
    }

    private void openSubscriptionsBlock() {
        final Bundle bundle = new Bundle();
        bundle.putInt("ivi_plus_catalog_type", 1);
        mFragment.showFragmentTwo(bundle, 29);
    }

    /**
     * Non-static so it can register the enclosing item as the click listener of all three buttons,
     * done once per inflated row.
     */
    private class Holder {
        private final FrameLayout tvBlockbusters;
        private final FrameLayout tvSubscriptions;
        private final View tvActivation;
        private final View activationSeparator;

        public Holder(View layout) {
            tvBlockbusters = (FrameLayout)layout.findViewById(R.id.plus_button_blockbusters);
            tvBlockbusters.setOnClickListener(ListItemPlusButtons.this);
            tvSubscriptions = (FrameLayout)layout.findViewById(R.id.plus_button_subscriptions);
            tvSubscriptions.setOnClickListener(ListItemPlusButtons.this);
            tvActivation = layout.findViewById(R.id.plus_button_activations);
            tvActivation.setOnClickListener(ListItemPlusButtons.this);
            activationSeparator = layout.findViewById(R.id.plus_button_activations_separator);
        }
    }
}
