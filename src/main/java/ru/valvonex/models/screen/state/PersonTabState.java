package ru.valvonex.models.screen.state;

/**
 * PersonTabState as its object map (ru.valvonex.processor.PersonTabStateObjectMap) reads and writes it.
 */
public class PersonTabState extends ScreenState {
    public CollectionItemState[] items;
    public String title;

    public PersonTabState() {
    }

    public PersonTabState(String title, CollectionItemState[] items) {
        this.title = title;
        this.items = items;
    }
}
