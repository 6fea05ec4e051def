package ru.valvonex.tools.view.systemui;

/**
 * Told the paddings (in pixels) content needs to stay clear of the status and navigation bars.
 */
public interface OnViewPaddingChangedListener {

    void onViewPaddingChanged(int left, int top, int right, int bottom);
}
