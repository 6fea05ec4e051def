/*
 * Puts two list items side by side in one list row, using a Doubler container that always holds
 * two child views. The constructor picks the adapter view type from the first non-null item,
 * giving separate types for serial parts, persons and everything else. getView builds both
 * children once, letting the present item stand in for a missing one so both slots exist. Every
 * call then rebinds each present item into its own slot and hides the slot of a missing item. The
 * background colour from setBackgroundColor is applied on each getView.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.view.widget.ContentCardItems.LinearSeriaPart;
import ru.valvonex.framework.view.IListItem;

/**
 * Строка списка с двумя столбцами. Всегда добавляются два дочерних вью-контейнера,
 * отсутствующий элемент скрывается.
 */
public class ListItemTabletDoubleRemoteControlView implements IListItem {
    private final IListItem item1;
    private final IListItem item2;
    private final Context context;
    private final int adapterViewType;
    public static final int COLOR_NONE = Color.TRANSPARENT;
    private int backgroundColor = COLOR_NONE;

    private static class Holder {
        public final View View1;
        public final View View2;

        public Holder(View v1, View v2) {
            View1 = v1;
            View2 = v2;
        }
    }

    public ListItemTabletDoubleRemoteControlView(IListItem item1, IListItem item2, Context context, LayoutInflater inflater) {
        super();
        this.item1 = item1;
        this.item2 = item2;
        this.context = context;
        // The type follows the first non-null item: with item1 null and a ListItemPerson as item2,
        // the row gets DOUBLE_REMOTE_CONTROL_PERSON.
        final IListItem item = item1 != null ? item1 : item2;
        if (item == null) {
            adapterViewType = ListItemType.DOUBLE_REMOTE_CONTROL.ordinal();
        } else {
            if (item instanceof LinearSeriaPart) {
                adapterViewType = ListItemType.DOUBLE_REMOTE_CONTROL_SERIAL.ordinal();
            } else if (item instanceof ListItemPerson) {
                adapterViewType = ListItemType.DOUBLE_REMOTE_CONTROL_PERSON.ordinal();
            } else {
                adapterViewType = ListItemType.DOUBLE_REMOTE_CONTROL.ordinal();
            }
        }
    }

    @Override
    public int getType() {
        return adapterViewType;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isList) {
        final Holder holder;
        if (convertView == null) {
            final Doubler doubler = new Doubler(context);
            holder = new Holder((item1 == null ? item2 : item1).getView(inflater, null, false),
                    (item2 == null ? item1 : item2).getView(inflater, null, false));
            doubler.addView(holder.View1);
            doubler.addView(holder.View2);
            convertView = doubler;
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // With the default COLOR_NONE the row stays transparent; any other value set earlier is
        // painted.
        convertView.setBackgroundColor(backgroundColor != COLOR_NONE ? backgroundColor : Color.TRANSPARENT);
        if (item1 == null) {
            holder.View1.setVisibility(View.GONE);
        } else {
            // The item is given the existing child as its convertView and the returned view is
            // ignored, so the item has to rebind that same view in place.
            item1.getView(inflater, holder.View1, false);
            holder.View1.setVisibility(View.VISIBLE);
        }
        if (item2 == null) {
            // Чтобы ячейка была пустой.
            holder.View2.setVisibility(View.GONE);
        } else {
            item2.getView(inflater, holder.View2, false);
            holder.View2.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Only stored here; the new colour shows on the next getView call.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
