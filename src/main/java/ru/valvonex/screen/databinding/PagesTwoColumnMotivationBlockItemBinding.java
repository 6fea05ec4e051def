/*
 * Abstract binding for the two-column motivation block. It declares the same six view fields and
 * the same BlockState variable as the one-column binding, and leaves it to an implementation to
 * write the state into the views.
 */
package ru.valvonex.screen.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class PagesTwoColumnMotivationBlockItemBinding extends ViewDataBinding {
    public final UiKitControlWrapper aboutInformer;
    public final UiKitButton button;
    public final FrameLayout buttonLayout;
    public final UiKitTextView desc;
    public final UiKitRecyclerView list;
    public final UiKitTextView title;

    /**
     * Stays null until setState is called, and subclasses read it when binding.
     */
    protected BlockState mState;

    protected PagesTwoColumnMotivationBlockItemBinding(Object _bindingComponent, View _root, UiKitControlWrapper aboutInformer, UiKitButton button, FrameLayout buttonLayout, UiKitTextView desc, UiKitRecyclerView list, UiKitTextView title) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.aboutInformer = aboutInformer;
        this.button = button;
        this.buttonLayout = buttonLayout;
        this.desc = desc;
        this.list = list;
        this.title = title;
    }

    /**
     * Abstract here, so each implementation decides how the state reaches the views and when a
     * rebind is requested.
     */
    public abstract void setState(BlockState state);

}
