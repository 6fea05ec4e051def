package ru.valvonex.client.material.viewmodel.categorypage.adapters;

import android.util.SparseBooleanArray;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;

/**
 * One filter group. mChecked holds the selected child index, or a 0/1 flag for a single-check
 * item. mCheckedItems holds the marks of a multiple-choice group.
 */
public final class FilterItem implements ExpandableRecyclerAdapter.Parent<CharSequence> {

    public static final int CART_BOOK_FILTER_ID = 1;
    public static final int YEARS_FILTER_ID = 4;
    private static final CharSequence[] EMPTY_DATA = new CharSequence[0];

    public final int mFilterId;
    public final CharSequence[] mData;
    final CharSequence mTitle;
    final boolean mIsSingleCheck;
    public int mChecked;
    //нужно для списков где можно выбрать несколько значений фильтра (например года).
    public SparseBooleanArray mCheckedItems = new SparseBooleanArray();
    final boolean mIsMultiplyChoice;

    // вызов конструктора по умолчанию
    public FilterItem(int filterId, CharSequence title, CharSequence[] data, int checked){
        // This makes a radio-style list that is neither single-check nor multiple choice.
        this(filterId, title, data, checked, false, false);
    }

    // вызов конструктора с задание признака на множественный выбор
    public FilterItem(int filterId, CharSequence title, CharSequence[] data, int checked, boolean isGroupsHide) {
        // isGroupsHide sets mIsMultiplyChoice.
        this(filterId, title, data, checked, false, isGroupsHide);
    }

    // вызов конструктора для checkBox (типа single элемента)
    public FilterItem(int filterId, CharSequence title, int checked){
        // A single-check item has no children, and mChecked acts as a 0/1 flag.
        this(filterId, title, EMPTY_DATA, checked, true, false);
    }

    // Общий конструктор: задаёт признаки одиночного checkBox и множественного выбора
    private FilterItem(int filterId, CharSequence title, CharSequence[] data, int checked, boolean isSingleCheck, boolean isGroupsHide) {
        this.mFilterId = filterId;
        this.mTitle = title;
        this.mData = data;
        this.mChecked = checked;
        this.mIsSingleCheck = isSingleCheck;
        this.mIsMultiplyChoice = isGroupsHide;
    }

    /**
     * @param filterItems массив, в котором ведется поиск фильтра с id YEARS_FILTER_ID
     * @return либо возвращает индекс нужного элемента в массиве filterItems, либо -1
     */
    public static int getIndexId$22875eb0(List<FilterItem> filterItems) {
        // Only the first matching index is returned.
        for (int index = 0; index < filterItems.size(); index++) {
            FilterItem localItem = filterItems.get(index);
            if (localItem.mFilterId == FilterItem.YEARS_FILTER_ID) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Устанавливает значение фильтра(aka checked) заданному фильтру из filterItems,
     * id которого совпадает с id-фильтра
     */
    public static void findAndSet(Iterable<FilterItem> filterItems, int filterId, int checked) {
        // Nothing happens when no item has this filterId.
        FilterItem found = find(filterItems, filterId);
        if (found != null)
            found.setChecked(checked);
    }

    /**
     * @param findMissed если true, то вернёт -1 если такого фильтра нет, иначе вернёт 0
     */
    public static int findAndGet(Iterable<FilterItem> filterItems, int filterId, boolean findMissed) {
        FilterItem found = find(filterItems, filterId);
        // A missing id gives 0 when findMissed is false, which cannot be told apart from a real
        // selection of child 0.
        return (found != null) ? found.mChecked
                : (findMissed) ? -1 : 0;
    }

    private static FilterItem find(Iterable<FilterItem> filterItems, int filterId) {
        for (FilterItem filterItem : filterItems) {
            if (filterItem.mFilterId == filterId) {
                return filterItem;
            }
        }
        return null;
    }

    // реализация методов ExpandableRecyclerAdapter.Parent

    @Override
    public List<CharSequence> getChildList() {
        return Arrays.asList(mData);
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts expanded.
        return true;
    }

    /**
     * mChecked is always set to childPosition, even when the call removes that mark.
     */
    public void setChecked(int childPosition) {
        this.mChecked = childPosition;
        final SparseBooleanArray checkedItems = mCheckedItems;
        if (checkedItems.get(childPosition)) {
            checkedItems.delete(childPosition);
        } else {
            if (childPosition == 0) {
                // Choosing 0 drops all other marks, and choosing another index drops 0. Example:
                // {0} followed by setChecked(4) gives {4}.
                checkedItems.clear();
            } else {
                checkedItems.delete(0);
            }
            checkedItems.append(childPosition, true);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use mFilterId only, so items with the same id but different data or
        // selection compare equal.
        return obj instanceof FilterItem && mFilterId == ((FilterItem) obj).mFilterId;
    }

    @Override
    public int hashCode() {
        return mFilterId;
    }
}
