package ru.valvonex.client.screens.adapter;

import ru.valvonex.models.screen.state.SectionItemScreenState;

/**
 * List item identified by id: the section item state (id, view type, hash and text by id) that the
 * loadable adapters take, ordered by id.
 */
public class ItemScreenState extends SectionItemScreenState implements Comparable<ItemScreenState> {

    public ItemScreenState(){}

    public ItemScreenState(int id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @Override
    public int compareTo(ItemScreenState another) {
        // Ascending by id, e.g. ids 3 and 7 give -4, so 3 sorts first.
        return id - another.id;
    }
}
