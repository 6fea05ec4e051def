/*
 * Abstract binding base that exposes the UiKitSlimPosterBlock passed to its constructor as a final
 * public field, assigned once after ViewDataBinding's constructor runs.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class TvChannelTvItemBinding extends ViewDataBinding {

    public TvChannelTvItemBinding(Object bindingComponent, View root, int localFieldCount
            , UiKitSlimPosterBlock posterBlock ) {
        super(bindingComponent, root, localFieldCount);
        this.posterBlock = posterBlock;
    }

    public final UiKitSlimPosterBlock posterBlock;

}
