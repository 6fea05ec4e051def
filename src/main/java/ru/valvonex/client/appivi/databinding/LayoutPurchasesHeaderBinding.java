/*
 * Base binding that keeps seven views of a header layout as final fields. Each field is assigned
 * once from the constructor argument of the same name, and the 0 passed up means no observable
 * fields are tracked.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPurchasesHeaderBinding extends ViewDataBinding {

    @NonNull
    public final androidx.leanback.widget.BrowseFrameLayout browseLayout;
    @NonNull
    public final ru.valvonex.uikit.UiKitButton motivationButton;
    @NonNull
    public final android.widget.LinearLayout motivationContainer;
    /**
     * This is a view with the id root inside the layout. It is separate from the binding's own
     * root view, which the implementation passes in as browseLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout root;
    @NonNull
    public final ru.valvonex.uikit.tabs.UiKitTvTabLayout tabs;
    @NonNull
    public final android.widget.FrameLayout tabsContainer;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;

    public LayoutPurchasesHeaderBinding(Object _bindingComponent, View _root, androidx.leanback.widget.BrowseFrameLayout browseLayout, ru.valvonex.uikit.UiKitButton motivationButton, android.widget.LinearLayout motivationContainer, android.widget.RelativeLayout root, ru.valvonex.uikit.tabs.UiKitTvTabLayout tabs, android.widget.FrameLayout tabsContainer, ru.valvonex.uikit.UiKitTextView title) {
        super(_bindingComponent, _root, 0);
        this.browseLayout = browseLayout;
        this.motivationButton = motivationButton;
        this.motivationContainer = motivationContainer;
        this.root = root;
        this.tabs = tabs;
        this.tabsContainer = tabsContainer;
        this.title = title;
    }

}
