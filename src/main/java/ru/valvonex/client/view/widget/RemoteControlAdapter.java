/*
 * Every D-pad callback returns false and every focus method does nothing, so subclasses override
 * only the keys they handle. A false return lets RemoteKeyListener report the key as unhandled.
 */
package ru.valvonex.client.view.widget;

/**
 * Empty implementation of {@link IRemoteControlItem}.
 */
@Deprecated
public abstract class RemoteControlAdapter implements IRemoteControlItem {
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
        //for override
    }
}
