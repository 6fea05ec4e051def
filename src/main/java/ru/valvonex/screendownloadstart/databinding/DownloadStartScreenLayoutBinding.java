/*
 * Declares the views and variables of the download start screen binding. The subclass fills the
 * view fields through this constructor and implements the two setters, which store mLoadingState
 * and mDownloadState and schedule a rebind.
 */
package ru.valvonex.screendownloadstart.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DownloadStartState;
import ru.valvonex.models.screen.state.LoadingButtonState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitPlank;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class DownloadStartScreenLayoutBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once, in the constructor.
     */
    public final UiKitPlank choose;
    public final UiKitSimpleControlButton dsIvClose;
    public final UiKitButton go;
    public final UiKitGridLayout loadingStub;
    public final UiKitGridLayout root;
    /**
     * Written by setLoadingState and read once per rebind; a null value binds as not loading.
     */
    public LoadingButtonState mLoadingState;
    public DownloadStartState mDownloadState;

    public DownloadStartScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitPlank choose, UiKitSimpleControlButton dsIvClose, UiKitButton go, UiKitGridLayout loadingStub
        , UiKitGridLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choose = choose;
        this.dsIvClose = dsIvClose;
        this.go = go;
        this.loadingStub = loadingStub;
        this.root = root;
    }

    public abstract void setLoadingState(LoadingButtonState loadingState);

    public abstract void setDownloadState(DownloadStartState downloadState);
}
