/*
 * Tile state with a title, an icon, an icon string and a notification flag.
 */
package ru.valvonex.models.screen.state;

import android.graphics.drawable.Drawable;

import ru.valvonex.processor.Value;
import ru.valvonex.utils.ObjectUtils;

public final class TileItemState extends ScreenState {
    @Value
    public String iconStr;
    @Value
    public boolean isNotification;
    public TileItemState() {
    }


    public TileItemState(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
        // uniqueId is computed from the title alone, so it depends only on the title.
        this.uniqueId = ObjectUtils.hashCode(title);
    }

    @Value
    public String title;

    @Value
    public int uniqueId;

    public Drawable icon;
}
