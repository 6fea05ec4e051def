package ru.valvonex.client.screens.adapter;

import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.processor.Value;

/**
 * List item identified by id. Ordering and hash use the id only; viewType plays no part.
 */
public class ItemScreenState extends ScreenState implements Comparable<ItemScreenState> {
    @Value public int id;
    @Value public int viewType;

    public ItemScreenState(){}

    public ItemScreenState(int id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public int compareTo(ItemScreenState another) {
        // Ascending by id, e.g. ids 3 and 7 give -4, so 3 sorts first.
        return id - another.id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "_id:" + id + "_viewType:" + viewType;
    }
}
