/*
 * Item state for a genre tile built from a Genre. It holds the genre id, the title, and an icon
 * drawable looked up by name in the generated UiKitIcon table.
 */
package ru.valvonex.models.screen.state;

import android.graphics.drawable.Drawable;

import ru.valvonex.client.screens.adapter.ItemScreenState;
import ru.valvonex.models.content.Genre;
import ru.valvonex.processor.Value;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.uikit.generated.UiKitIcon;

public final class GenreItemState extends ItemScreenState {
    @Value
    public String iconName;
    @Value
    public int[] genresList;
    @Value
    public String recomposeKey;
    @Value
    public String title;
    public Drawable icon;

    public GenreItemState() {
    }

    public GenreItemState(Genre content, DrawableResourceWrapper resources) {
        id = content.id;
        title = content.title;
        // The lookup key wraps icon_32 with a fixed prefix and suffix, so an icon_32 of x gives
        // ui_kit_x_red.
        iconName = "ui_kit_" + content.icons.icon_32 + "_red";
        // When the name is absent from UiKitIcon.ITEMS, icon stays null. icon is also the only
        // field here without @Value.
        if (UiKitIcon.ITEMS.containsKey(iconName)) {
            int photoId = UiKitIcon.ITEMS.get(iconName);
            icon = resources.getDrawable(photoId);
        }
    }
}
