package ru.valvonex.models.screen.state;

/**
 * CreatorItemState as its object map (ru.valvonex.processor.CreatorItemStateObjectMap) reads and writes it.
 */
public class CreatorItemState extends ScreenState {
    public String firstName;
    public String imageUrl;
    public boolean isActor;
    public String lastName;
    public String role;
    public int uniqueId;
}
