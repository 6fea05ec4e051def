/*
 * Declares two void callbacks, one taking nothing and one taking an int content id.
 */
package ru.valvonex.client.material.listeners;

public interface OnUpdateListListener {
    void onNeedUpdateList();
    void onNeedUpdateItem(int contentId);
}
