/*
 * Extends the leanback actions stylist so an action can be drawn with its own layout and binder,
 * looked up by action id in mSettingsProviders. Actions with a positive layout id get a view type
 * of their own, and their row is rebuilt on every bind. Actions with a provider but no layout get
 * the default binding plus their binder. Actions with no provider are left to the base class.
 */
package ru.valvonex.client.tv.presentation.guide.stylist;

import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.tv.presentation.model.ActionBinder;
import ru.valvonex.client.tv.presentation.model.CustomViewSettingsProvider;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.ViewUtils;

public final class CustomizedGuidedActionsStylist extends GuidedActionsStylist {

    /**
     * Keyed by the action id cast to int, so ids must fit in an int. Entries must be in place
     * before the actions are bound.
     */
    public final SparseArray<CustomViewSettingsProvider> mSettingsProviders = new SparseArray<>();

    /**
     * View type for actions with their own layout, so their holders are never reused for default
     * actions.
     */
    private static final int VIEW_TYPE_CUSTOM_LAYOUT = 100;

    @Override
    public int getItemViewType(GuidedAction action) {
        CustomViewSettingsProvider provider = mSettingsProviders.get((int) action.getId());
        if (provider != null && provider.LayoutId > 0) {
            return VIEW_TYPE_CUSTOM_LAYOUT;
        }
        return super.getItemViewType(action);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CUSTOM_LAYOUT) {
            // The custom view type still gets a default holder from the one-argument factory, and
            // its contents are replaced in onBindViewHolder.
            return onCreateViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public final void onEditingModeChange(ViewHolder vh, GuidedAction action, boolean editing) {
        super.onEditingModeChange(vh, action, editing);

        mSettingsProviders.get((int) action.getId());
    }

    @Override
    public final void onBindViewHolder(final ViewHolder vh, final GuidedAction action) {
        // Sets the holder's action field directly because the custom-layout path skips
        // super.onBindViewHolder, which would otherwise set it. Without this, the holder would
        // keep a previous action or none.
        ReflectUtils.setField(vh, "mAction", action);

        CustomViewSettingsProvider viewProvider = mSettingsProviders.get((int) action.getId());

        if (viewProvider == null) {
            super.onBindViewHolder(vh, action);
            return;
        }

        ViewGroup itemView = (ViewGroup) vh.itemView;
        itemView.setFocusable(viewProvider.IsFocusable);

        ActionBinder actionBinder = viewProvider.ActionBinder;

        final int layoutId = viewProvider.LayoutId;
        if (layoutId <= 0) {
            super.onBindViewHolder(vh, action);
            if (actionBinder != null) {
                actionBinder.bindAction(vh, action, itemView);
            }
        } else {
            // A recycled holder of the custom type still holds the last inflated layout, so its
            // children are cleared before the new one is added.
            itemView.removeAllViews();
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            View root = LayoutInflater.from(itemView.getContext()).inflate(layoutId, null);
            itemView.addView(root);

            if (actionBinder != null) {
                actionBinder.bindAction(vh, action, root);
            }

            // the custom layout replaces the stylist's default views, including icons
            ViewUtils.hideView(vh.getCheckmarkView());
            ViewUtils.hideView(vh.getChevronView());
            ViewUtils.hideView(vh.getContentView());
            ViewUtils.hideView(vh.getDescriptionView());
            ViewUtils.hideView(vh.getEditableTitleView());
            ViewUtils.hideView(vh.getIconView());
            ViewUtils.hideView(vh.getTitleView());
        }
    }
}
