/*
 * Feeds a recycler list of content bundle features, turning each ContentBundleFeatureState into
 * one ContentBundleFeatureHolder over a ContentBundleFeatureLayoutBinding. The base adapter asks
 * this class for each item's view type, stable id and holder. It answers with one fixed view type
 * and the state's own id. The auto-subscription provider is only passed up to the base.
 */
package ru.valvonex.client.screensimpl.contentbundle.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.contentbundle.holder.ContentBundleFeatureHolder;
import ru.valvonex.models.screen.state.ContentBundleFeatureState;
import ru.valvonex.screen.databinding.ContentBundleFeatureLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class ContentBundleFeaturesAdapter
        extends
        BaseSubscriableAdapter<
                ContentBundleFeatureState,
                ContentBundleFeatureLayoutBinding,
                ContentBundleFeatureHolder
                > {
    public ContentBundleFeaturesAdapter(final BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public ContentBundleFeatureHolder createLayoutBindingViewHolder(final RecyclerViewType type, ViewDataBinding binding) {
        return new ContentBundleFeatureHolder((ContentBundleFeatureLayoutBinding) binding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(final int position,
                                                    final ContentBundleFeatureState item,
                                                    final ContentBundleFeatureState[] items) {
        return RecyclerViewTypeImpl.CONTENT_BUNDLE_FEATURE_ITEM;
    }

    @Override
    public long getUniqueItemId(int position, ContentBundleFeatureState item, ContentBundleFeatureState[] items) {
        return item.id;
    }
}
