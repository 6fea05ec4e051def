package ru.valvonex.models.screen.state;

/**
 * PersonItemState as its object map (ru.valvonex.processor.PersonItemStateObjectMap) reads and writes it.
 */
public class PersonItemState extends ScreenState {
    public int id;
    public String imageUrl;
    public String recomposeKey;
    public String role;
    public String secondaryTitle;
    public String title;
    public int viewType;
}
