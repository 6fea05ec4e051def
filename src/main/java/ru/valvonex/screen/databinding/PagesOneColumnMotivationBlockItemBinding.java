/*
 * Abstract binding for the one-column motivation block. It exposes the title, description, about
 * informer, list, button and button container, and holds the BlockState whose values the
 * implementation writes into them.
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

public abstract class PagesOneColumnMotivationBlockItemBinding extends ViewDataBinding {
    public final UiKitControlWrapper aboutInformer;
    public final UiKitButton button;
    public final FrameLayout buttonLayout;
    public final UiKitTextView desc;
    public final UiKitRecyclerView list;
    public final UiKitTextView title;

    /**
     * Stays null until setState is called, and a null state binds null texts and hides the
     * informer.
     */
    protected BlockState mState;

    protected PagesOneColumnMotivationBlockItemBinding(Object _bindingComponent, View _root, UiKitControlWrapper aboutInformer, UiKitButton button, FrameLayout buttonLayout, UiKitTextView desc, UiKitRecyclerView list, UiKitTextView title) {
        super((android.databinding.DataBindingComponent) _bindingComponent, _root, 0);
        this.aboutInformer = aboutInformer;
        this.button = button;
        this.buttonLayout = buttonLayout;
        this.desc = desc;
        this.list = list;
        this.title = title;
    }

    public abstract void setState(BlockState state);

}
