/*
 * Holds one storage option row's texts, flags and id, filled field by field since no constructor
 * is declared.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public final class StorageItemState extends ScreenState {
    @Value
    public String subtitle;
    @Value public String title;
    @Value public String subTitle;
    @Value public boolean isEnabled;
    @Value public boolean selected;
    @Value public int id;
}
