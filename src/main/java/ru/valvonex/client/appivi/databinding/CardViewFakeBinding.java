/*
 * Base binding that exposes no child views; its constructor only passes the component, root and
 * field count through.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding для фэйковых карточек
 */
public abstract class CardViewFakeBinding extends ViewDataBinding {

    public CardViewFakeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
