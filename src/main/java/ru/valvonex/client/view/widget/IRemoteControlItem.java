/*
 * Deprecated contract for D-pad driven list items: focus placement, focus removal, and one handler
 * per direction and center press.
 */
package ru.valvonex.client.view.widget;

import ru.valvonex.framework.view.IListItem;

@Deprecated
public interface IRemoteControlItem extends IListItem {

    void setFocusToFirst();

    void setFocusToLast();

    void removeFocus();

    boolean onDPadLeft();

    boolean onDPadRight();

    boolean onDPadBottom();

    boolean onDPadTop();

    boolean onDPadCenter();
}
