package ru.valvonex.models.screen.state;

/**
 * PersonItemState as its object map (ru.valvonex.processor.PersonItemStateObjectMap) reads and writes it.
 */
public class PersonItemState extends SectionItemScreenState {
    public String imageUrl;
    public String role;
    public String secondaryTitle;
    public String title;
}
