/*
 * Holds five views of a settings screen: an app bar, a toolbar, a delete-all button and two
 * recycler views. Unlike the other bindings here, it receives the views as constructor arguments
 * instead of looking them up through an id table. It has no dirty flag and no bind methods of its
 * own. Because the class is abstract, a subclass must supply the views and any binding behaviour.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.valvonex.uikit.CustomFontButton;

public abstract class DownloadsSettingsFragmentLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CustomFontButton downloadsDeleteAll;
    public final RecyclerView downloadsSettingsRecyclerView;
    public final RecyclerView downloadsStorageInfoRecyclerView;
    public final Toolbar toolBar;

    /**
     * The views are stored as passed, so any argument given as null leaves its field null. The two
     * RecyclerView arguments fill the settings list and then the storage info list, in that order.
     */
    protected DownloadsSettingsFragmentLayoutBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, CustomFontButton customFontButton, RecyclerView recyclerView, RecyclerView recyclerView2, Toolbar toolbar) {
        // The 0 tells the base class that this binding observes no fields.
        super(dataBindingComponent, view, 0);
        this.appBar = appBarLayout;
        this.downloadsDeleteAll = customFontButton;
        this.downloadsSettingsRecyclerView = recyclerView;
        this.downloadsStorageInfoRecyclerView = recyclerView2;
        this.toolBar = toolbar;
    }
}
