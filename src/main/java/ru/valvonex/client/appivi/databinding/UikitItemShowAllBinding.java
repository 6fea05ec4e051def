/*
 * Abstract binding base exposing the UiKitMoreTileNew passed to its constructor as the final
 * public field poster.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitMoreTileNew;

public abstract class UikitItemShowAllBinding extends ViewDataBinding {

    public UikitItemShowAllBinding(Object bindingComponent, View root, int localFieldCount
            , UiKitMoreTileNew poster ) {
        super(bindingComponent, root, localFieldCount);
        this.poster = poster;
    }

    public final UiKitMoreTileNew poster;

}
