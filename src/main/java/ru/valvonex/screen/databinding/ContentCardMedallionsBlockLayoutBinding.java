/*
 * Base binding for the medallions block: a FrameLayout body, the medallions list and a slider
 * indicator. A concrete binding for each layout variant passes these in.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.BulletSliderIndicator;
import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionRecyclerView;

public abstract class ContentCardMedallionsBlockLayoutBinding extends ViewDataBinding {

    public final FrameLayout body;
    // absent in layout variants without an indicator
    public final BulletSliderIndicator indicator;
    /**
     * Both implementations shown here fill this from slot 1 of their bindings array.
     */
    public final NestedScrollableInSameDirectionRecyclerView medallionsList;

    /**
     * The indicator may be null, because one implementation passes null for it, so callers must
     * check it before use.
     */
    public ContentCardMedallionsBlockLayoutBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, FrameLayout body,
                                                      BulletSliderIndicator indicator,
                                                      NestedScrollableInSameDirectionRecyclerView medallionsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.indicator = indicator;
        this.medallionsList = medallionsList;
    }
}
