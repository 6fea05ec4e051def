package ru.valvonex.models.screen.state;

/**
 * PlayerProblemTabState as its object map (ru.valvonex.processor.PlayerProblemTabStateObjectMap) reads and writes it.
 */
public class PlayerProblemTabState extends ScreenState {
    public int id;
    public boolean isActive;
    public boolean isOtherDescriptionVisible;
    public String otherDescription;
    public PlayerProblemItemState[] problems;
    public String title;
}
