/*
 * Holds direct references to the downloads settings screen's app bar, delete-all button, two lists
 * and toolbar, so callers reach them without looking views up. A subclass supplies the views and
 * this class only stores them; it declares no observable fields, and no rebinding logic is shown
 * here.
 */
package ru.valvonex.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.valvonex.tools.view.CustomFontButton;

public abstract class DownloadsSettingsFragmentLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CustomFontButton downloadsDeleteAll;
    public final RecyclerView downloadsSettingsRecyclerView;
    public final RecyclerView downloadsStorageInfoRecyclerView;

    public final Toolbar toolBar;

    /**
     * Passes 0 as the observable-field count to the superclass. The two RecyclerView arguments are
     * assigned by position: the first becomes the settings list and the second the storage-info
     * list, so callers must pass them in that order.
     */
    protected DownloadsSettingsFragmentLayoutBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, CustomFontButton downloadsDeleteAll, RecyclerView recyclerView, RecyclerView recyclerView2, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.downloadsDeleteAll = downloadsDeleteAll;
        this.downloadsSettingsRecyclerView = recyclerView;
        this.downloadsStorageInfoRecyclerView = recyclerView2;
        this.toolBar = toolbar;
    }
}
