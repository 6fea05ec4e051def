/*
 * Base binding with no child view fields; its constructor just forwards the component, root and
 * field count to ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding для заглушки настройки рекомендаций
 */
public abstract class CardViewTuneRecommendationsEmptyBinding extends ViewDataBinding {

    public CardViewTuneRecommendationsEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }
}
