/*
 * Default list item that also carries a groot block id and answers remote-control hooks. Every
 * D-pad handler returns false and every focus hook does nothing, so subclasses override only the
 * ones they need.
 */
package ru.valvonex.client.view.widget;

import ru.valvonex.client.model.IGroot;
import ru.valvonex.framework.view.IListItem;

public abstract class BaseListItem implements IListItem, IGroot, IRemoteControlItem {

    /**
     * Null until setGrootBlockId is called.
     */
    private String mGrootBlockId;

    @Override
    public String getGrootBlockId() {
        return mGrootBlockId;
    }

    @Override
    public void setGrootBlockId(String grootBlockId) {
        this.mGrootBlockId = grootBlockId;
    }

    @Override
    public boolean onDPadCenter() {
        return false;
    }

    @Override
    public boolean onDPadLeft() {
        return false;
    }

    @Override
    public boolean onDPadRight() {
        return false;
    }

    @Override
    public boolean onDPadTop() {
        return false;
    }

    @Override
    public boolean onDPadBottom() {
        return false;
    }

    @Override
    public void setFocusToFirst() {

    }

    @Override
    public void setFocusToLast() {

    }

    @Override
    public void removeFocus() {

    }
}
