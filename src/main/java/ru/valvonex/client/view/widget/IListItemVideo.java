/*
 * Video list items receive both their new and their previous focus state here.
 */
package ru.valvonex.client.view.widget;

public interface IListItemVideo {
    void setFocusStates(int state, int previousState);
}
