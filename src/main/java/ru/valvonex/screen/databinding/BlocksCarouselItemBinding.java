/*
 * Declares the binding base for a carousel item layout. It holds the UiKitPersonalizer view and
 * the current BlocksCarouselItemState, which a subclass pushes into that view.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlocksCarouselItemState;
import ru.valvonex.uikit.UiKitPersonalizer;

public abstract class BlocksCarouselItemBinding extends ViewDataBinding {

    /**
     * Last item passed to setItem. It may be null.
     */
    public BlocksCarouselItemState mItem;
    public final UiKitPersonalizer personalizer;

    public BlocksCarouselItemBinding(Object _bindingComponent,
    View _root, int _localFieldCount, UiKitPersonalizer personalizer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personalizer = personalizer;
    }

    public abstract void setItem(BlocksCarouselItemState item);

}
