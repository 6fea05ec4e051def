/*
 * Guided actions stylist that lets individual actions, keyed by action id, override how their rows
 * are bound. Providers are registered with addCustomizedViewProvider before binding. A row whose
 * action has a provider is either bound normally and then handed to the provider's binder, or
 * given a custom inflated layout while all stock subviews are hidden. Actions without a provider
 * are bound by the base stylist unchanged.
 */
package ru.valvonex.client.tv.ui;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.tv.model.ActionBinder;
import ru.valvonex.client.tv.model.CustomViewSettingsProvider;
import ru.valvonex.client.utils.ViewUtils;

public class CustomizedGuidedActionsStylist extends GuidedActionsStylist {

    private final SparseArray<CustomViewSettingsProvider> mSettingsProviders
            = new SparseArray<>();

    @Override
    public void onBindViewHolder(ViewHolder vh, GuidedAction action) {
        // The long action id is cast to int to match the int ActionId keys stored by
        // addCustomizedViewProvider.
        final CustomViewSettingsProvider viewProvider = mSettingsProviders.get((int) action.getId());
        if (viewProvider != null) {
            vh.itemView.setFocusable(viewProvider.IsFocusable);
            final ActionBinder actionBinder = viewProvider.ActionBinder;
            final int layoutId = viewProvider.LayoutId;
            // A layout id of 0 or less means no custom layout: the stock binding runs, and the
            // binder, if there is one, receives the whole item view.
            if (layoutId <= 0) {
                super.onBindViewHolder(vh, action);
                if (actionBinder != null) {
                    actionBinder.bindAction(vh, action, vh.itemView);
                }
            } else {
                // The inflated custom view is cached in the item view's tag. It is therefore
                // inflated, added and passed to the binder only on the first bind of a holder;
                // later binds reuse it without calling the binder again.
                View headerView = (View) vh.itemView.getTag();
                if (headerView == null) {
                    headerView = LayoutInflater.from(vh.itemView.getContext()).inflate(layoutId, null);
                    ((ViewGroup) vh.itemView).addView(headerView);
                    if (actionBinder != null) {
                        actionBinder.bindAction(vh, action, headerView);
                    }
                    vh.itemView.setTag(headerView);
                }
                // Every stock subview is hidden on each bind so that only the custom layout is
                // visible.
                ViewUtils.hideView(vh.getCheckmarkView());
                ViewUtils.hideView(vh.getChevronView());
                ViewUtils.hideView(vh.getContentView());
                ViewUtils.hideView(vh.getDescriptionView());
                ViewUtils.hideView(vh.getEditableTitleView());
                ViewUtils.hideView(vh.getIconView());
                ViewUtils.hideView(vh.getTitleView());
            }
        } else {
            super.onBindViewHolder(vh, action);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = super.onCreateView(inflater, container);
        // Sets the container's left padding to 0 and keeps its top, right and bottom padding.
        container.setPadding(0, container.getPaddingTop(), container.getPaddingRight(), container.getPaddingBottom());
        return view;
    }

    public void addCustomizedViewProvider(CustomViewSettingsProvider customViewSettingsProvider) {
        // Registering a second provider with the same ActionId replaces the first one.
        mSettingsProviders.put(customViewSettingsProvider.ActionId, customViewSettingsProvider);
    }

}
