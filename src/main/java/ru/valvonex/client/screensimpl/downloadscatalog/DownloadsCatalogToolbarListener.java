/*
 * Turns toolbar button clicks on the downloads catalog screen into screen events through the
 * owner's fireEvent. The left-button callback always fires a back event. The right-button callback
 * chooses by clickType: 1 fires cancel, while 0 and any other value fire delete.
 */
package ru.valvonex.client.screensimpl.downloadscatalog;

import android.view.View;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent;
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public final class DownloadsCatalogToolbarListener implements UiKitToolbar.Event.OnRightBtnClick, UiKitToolbar.Event.OnLeftBtnClick {

    private final DownloadsCatalogScreen owner;
    /**
     * Set once at construction. The screen passes 1 while delete mode is on and 2 while it is off;
     * this value only affects right-button clicks.
     */
    private final int                    clickType;

    public DownloadsCatalogToolbarListener(final DownloadsCatalogScreen owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.fireEvent(new ToolBarBackClickEvent());
    }

    @Override
    public void onClick() {
        switch (clickType) {
            case 0:
                owner.fireEvent(new ToolBarDeleteClickEvent());
                break;
            case 1:
                owner.fireEvent(new ToolBarCancelClickEvent());
                break;
            default:
                owner.fireEvent(new ToolBarDeleteClickEvent());
                break;
        }
    }
}
