/*
 * Holds the visible and checked flags of one plank as @Value screen-state fields.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class ShowAdultContentPlankState extends ScreenState {
    /**
     * Visible by default; the constructor only sets isChecked.
     */
    @Value public boolean isVisible = true;
    @Value public boolean isChecked;
    /**
     * With no argument, the plank is visible and unchecked.
     */
    public ShowAdultContentPlankState() {
    }


    public ShowAdultContentPlankState(boolean isChecked){
        this.isChecked = isChecked;
    }
}
