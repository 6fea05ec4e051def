package ru.valvonex.models.screen.state;

/**
 * CreatorsState as its object map (ru.valvonex.processor.CreatorsStateObjectMap) reads and writes it.
 */
public class CreatorsState extends ScreenState {
    public String actorsDescription;
    public CreatorItemState[] creators;
}
