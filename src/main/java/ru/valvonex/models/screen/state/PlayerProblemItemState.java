package ru.valvonex.models.screen.state;

/**
 * PlayerProblemItemState as its object map (ru.valvonex.processor.PlayerProblemItemStateObjectMap) reads and writes it.
 */
public class PlayerProblemItemState extends ScreenState {
    public int id;
    public String name;
    /** Whether the user has ticked this problem in the report list. */
    public boolean isChecked;
}
