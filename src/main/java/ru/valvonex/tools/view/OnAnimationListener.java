/*
 * Callback pair for an animation's start and end; onEnd says whether it was cancelled.
 */
package ru.valvonex.tools.view;

public interface OnAnimationListener {
    void onBegin();

    void onEnd(boolean wasCancelled);
}
