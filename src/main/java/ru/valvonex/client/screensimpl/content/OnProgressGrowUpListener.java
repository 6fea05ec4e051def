/*
 * Declares one callback that receives a boolean, up, and returns nothing.
 */
package ru.valvonex.client.screensimpl.content;

public interface OnProgressGrowUpListener {
    void onProgressGrowUp(boolean up);
}
