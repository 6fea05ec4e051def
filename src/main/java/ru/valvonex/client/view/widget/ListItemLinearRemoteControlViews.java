/*
 * Combines several IListItem objects into one horizontal LinearList row, so that a single adapter
 * row can hold a whole group of child items. The row type is taken from the first non-null child.
 * getView reuses the child views cached in a Holder: a child whose type is unchanged is rebound in
 * place, and a child whose type changed is replaced. Extra views are then added or removed until
 * the count matches the items array. Optional border URLs, set through loadBorders, are passed to
 * the LinearList on every bind.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.IListItem;

public class ListItemLinearRemoteControlViews implements IListItem {
    private final Context context;
    /**
     * Stays 0 until setType finds a non-null item; if every item is null it keeps its previous
     * value.
     */
    private int type;
    private IListItem[] items;
    private String left;
    private String bottom;
    private String right;
    private boolean loadBorders;


    /**
     * Leaves items unset, so setItems must be called before getView or getType is of any use.
     */
    public ListItemLinearRemoteControlViews(Context context) {
        this.context = context;
    }

    /**
     * Для создания ListItemLinearRemoteControlViews с реализацией IListItem
     *
     * @param context
     * @param items
     */
    public ListItemLinearRemoteControlViews(Context context, ArrayList<IListItem> items) {
        // The list is copied into an array, so later changes to the caller's list do not reach
        // this row.
        final int lenSize = items.size();
        this.items = new IListItem[lenSize];
        items.toArray(this.items);
        this.context = context;
        setType();
    }

    /**
     * Для установки элементов, которые будут содержаться в LinearList
     *
     * @param items
     */

    public void setItems(ArrayList<IListItem> items) {
        final int lenSize = items.size();
        this.items = new IListItem[lenSize];
        items.toArray(this.items);
        setType();
    }

    /**
     * По первому не null'ному элементу из items идентифицируем этот ListItemLinearRemoteControlViews
     */
    private void setType() {
        for (IListItem item : items) {
            if (item != null) {
                this.type = item.getType();
                break;
            }
        }
    }

    @Override
    public int getType() {
        return type;
    }


    /**
     * Если например в горизонтальном списке его края могут отрисоваться, то необходимо заполнить данные поля
     *
     * @param left
     * @param bottom
     * @param right
     */
    public void loadBorders(String left, String bottom, String right) {
        this.left = left;
        this.bottom = bottom;
        this.right = right;

        // Once set, the borders are applied on every bind; there is no way to turn them off again.
        loadBorders = true;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, boolean isLast) {

        final Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = initConvertView(holder, inflater);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The tag and the LinearList type come from initConvertView, so convertView must have been
        // built by this class.
        final LinearList cv = (LinearList) convertView;

        if (loadBorders) {
            cv.setUrls(left, bottom, right);
        }

        // upgradeViews до maxSize
        int i;
        View newView;
        // Only the positions that both the cached views and the new items share are reconciled
        // here; the rest are handled after the loop.
        final int maxSize = Math.min(holder.mViews.size(), items.length);
        for (i = 0; i < maxSize; i++) {
            newView = holder.mViews.get(i);
            // The R.id.banner tag stores the item type each cached view was built for, and a match
            // lets that view be rebound instead of inflated again.
            if (items[i] != null &&
                    items[i].getType() == ((Integer) (holder.mViews.get(i).getTag(R.id.banner)))) {
                items[i].getView(inflater, newView, false);
                newView.setVisibility(View.VISIBLE);
            } else {
                // On a type change a fresh view is built and tagged, and it replaces the old one
                // at the same index in both the cache and the LinearList, so the two stay in the
                // same order.
                newView = items[i].getView(inflater, null, false);
                newView.setTag(R.id.banner, items[i].getType());
                holder.mViews.remove(i);
                holder.mViews.add(i, newView);
                ((LinearList) convertView).removeViewAt(i);
                ((LinearList) convertView).addView(newView, i);
            }
        }

        final int lastSize = holder.mViews.size();
        final int itemsLen = items.length;
        // Example: with 5 cached views and 3 items, nothing is added, and the removal loop runs
        // twice, each time removing index 3, because the list shifts left after every removal.
        if (lastSize != itemsLen) {

            // добавление недостающих новых view
            View view;
            for (i = lastSize; i < itemsLen; i++) {
                view = items[i].getView(inflater, null, false);
                view.setTag(R.id.banner, items[i].getType());
                holder.mViews.add(view);
                cv.addView(view);
            }

            // удаление лишних
            for (i = itemsLen; i < lastSize; i++) {
                holder.mViews.remove(itemsLen);
                cv.removeViewAt(itemsLen);
            }
        }

        return convertView;
    }


    /**
     * Инициализация convertView с реализацией IListItem
     *
     * @param holder
     * @return
     */
    private View initConvertView(Holder holder, LayoutInflater inflater) {
        // Builds one child view per item, tags it with its item type, and adds the views in item
        // order so that cache index i always matches child index i.
        final LinearList linearList = new LinearList(context);
        holder.mViews = new ArrayList<>();

        for (int i = 0; i < items.length; i++) {
            holder.mViews.add(items[i].getView(inflater, null, false));
            holder.mViews.get(i).setTag(R.id.banner, items[i].getType());
            linearList.addView(holder.mViews.get(i));
        }

        if (loadBorders) {
            linearList.setUrls(left, bottom, right);
        }

        linearList.setTag(holder);
        return linearList;
    }

    private static class Holder {
        ArrayList<View> mViews = null;
    }
}
