/*
 * Long-click screen event holding a position and the item's location and size; the four
 * constructors differ only in whether that geometry arrives as ComposeViewProperties or as a
 * ViewProperties. The absIndex argument, where taken, is not stored.
 */
package ru.valvonex.client.arch.event;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.models.ViewProperties;
import ru.valvonex.uikit.compose.ComposeViewProperties;

public final class CollectionItemLongClickEvent extends ScreenEvent {

    public final int position;
    public final ViewProperties viewProperties;

    public CollectionItemLongClickEvent(final int index,
                                        final int absIndex,
                                        @NotNull final ComposeViewProperties keepProperties
    ) {
        this.position = index;
        // Left and top are cast to int, dropping any fraction toward zero, so 10.9 and 20.5 become
        // {10, 20}; width and height pass unchanged and the last two values are 0.
        this.viewProperties = new ViewProperties(new int[]{(int) keepProperties.getLeft(), (int) keepProperties.getTop()}, keepProperties.getWidth(), keepProperties.getHeight(), 0, 0);
    }

    public CollectionItemLongClickEvent(final int index,
                                        @NotNull final ComposeViewProperties keepProperties
    ) {
        this.position = index;
        this.viewProperties = new ViewProperties(new int[]{(int) keepProperties.getLeft(), (int) keepProperties.getTop()}, keepProperties.getWidth(), keepProperties.getHeight(), 0, 0);
    }

    public CollectionItemLongClickEvent(final int index,
                                        final int absIndex,
                                        final ViewProperties viewProperties
    ) {
        this.position = index;
        // Stored as given, so a null viewProperties stays null.
        this.viewProperties = viewProperties;
    }

    public CollectionItemLongClickEvent(final int index,
                                        final ViewProperties viewProperties
    ) {
        this.position = index;
        this.viewProperties = viewProperties;
    }
}
