/*
 * Callbacks a pager page receives: selection, lifecycle forwarding and arrow navigation.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

public interface ViewPagerFragment {
    void onSelected(boolean selected);
    void onStart();
    void onStop();
    void onDetach();
    void onLeftButtonClick();
    void onRightButtonClick();
}
