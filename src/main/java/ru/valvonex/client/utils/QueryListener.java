/*
 * Listener for CellSliderMenu opening that can also be handed sliders through addToHeap.
 */
package ru.valvonex.client.utils;

import ru.valvonex.client.view.widget.CellSliderMenu;

public interface QueryListener extends CellSliderMenu.OnOpenListener {
    void addToHeap(CellSliderMenu slider);
}
