/*
 * Shows filter groups as an expandable list: each FilterItem is a parent row and each entry of its
 * mData is a child row. A filter takes one of three forms: a single checkbox row that never
 * expands, where mChecked toggles between 0 and 1; a group of radio children, where mChecked holds
 * the chosen child index; or a group of checkbox children, whose marks live in mCheckedItems keyed
 * by child index, with child 0 excluding the others. Every view holder sends its clicks to one
 * shared listener. That listener updates the FilterItem, asks for the affected rows to be rebound,
 * and then forwards the click to the external listener. The bind methods read the updated state
 * back into the views.
 */
package ru.valvonex.client.material.viewmodel.categorypage.adapters;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.view.widget.ExpandableRecyclerAdapter;

/**
 * Type arguments are the parent holder, the child holder, FilterItem as the parent model and
 * CharSequence as the child model, matching FilterItem.getChildList.
 */
public final class FilterExpandableRecyclerAdapter extends ExpandableRecyclerAdapter<FilterExpandableRecyclerAdapter.ParentItemViewHolder, FilterExpandableRecyclerAdapter.ChildItemViewHolder,
        FilterItem, CharSequence> {

    /**
     * Parent types (5, 6) and child types (7, 8) must stay distinct, because isParentViewType
     * tells parents from children by this value alone.
     */
    private static final int CHECK_FILTER_TYPE = 5;
    private static final int EXPANDED_FILTER_TYPE = 6;
    private static final int MULTIPLY_CHOICE_ITEM_TYPE = 7;
    private static final int ITEM_TYPE = 8;

    /**
     * Shared by every view holder this adapter creates, so all selection logic lives in one place
     * whichever row was tapped.
     */
    private final OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int parentPosition, int childPosition) {
            // проверяем на не выходе за границы индекса
            if (mParentList != null && parentPosition >= 0 && mParentList.size() > parentPosition) {
                FilterItem filterItem = mParentList.get(parentPosition);

                // Multiple choice is tested first, so mIsSingleCheck only matters for items built
                // without it.
                if (filterItem.mIsMultiplyChoice) {
                    final SparseBooleanArray checkedItems = filterItem.mCheckedItems;
                    // indexOfKey gives an array index, or a negative value when the key is absent;
                    // it is read before key 0 is removed, so tapping an already checked child 0
                    // still takes the delete branch and unchecks it.
                    final int oldChecked = checkedItems.indexOfKey(childPosition);
                    final int selectAny = checkedItems.indexOfKey(0);
                    // Child positions are never negative and keys are kept sorted, so key 0 can
                    // only sit at index 0; any tap therefore clears the child 0 mark first.
                    if (selectAny == 0) {
                        checkedItems.delete(0);
                        notifyChildChanged(parentPosition, 0);
                    }

                    // обрабатываем множественный выбор чекбокса
                    if (oldChecked >= 0) {
                        // Example: marks {2, 5}; tapping 5 leaves {2}, tapping 3 gives {2, 3}, and
                        // starting from {0}, tapping 2 gives {2}.
                        checkedItems.delete(childPosition);
                    } else {
                        // выбор нулевого элемента сбрасывает остальные отметки
                        if (childPosition == 0) {
                            // Tapping an unchecked child 0 can clear any number of marks, so the
                            // whole list is rebound rather than single rows.
                            checkedItems.clear();
                            notifyDataSetChanged();
                        }
                        checkedItems.append(childPosition, true);
                    }
                    // уведомляем об изменении выбранных значений
                    notifyChildChanged(parentPosition, childPosition);

                } else {
                    if (!filterItem.mIsSingleCheck) {
                        // The previous index is saved so both the new and the old radio rows get
                        // rebound; e.g. mChecked 2 and tap 3 rebinds children 3 and 2.
                        int oldChildChecked = filterItem.mChecked;  // checked значение до нажатия
                        // устанавливаем checked значение чекбокса
                        filterItem.setChecked(childPosition);

                        // обновляем чек вью потомка
                        if (childPosition == 0) {
                            // For child 0 the parent position is notified instead of the two child
                            // rows.
                            notifyParentChanged(parentPosition);
                        } else {
                            // обновляем новый и прежний выбранные элементы
                            notifyChildChanged(parentPosition, childPosition);
                            notifyChildChanged(parentPosition, oldChildChecked);
                        }

                    } else {
                        // меняем значение checked на противоположное. означающее выбрано/не выбрано
                        filterItem.setChecked(filterItem.mChecked == 0 ? 1 : 0);
                        // обновляем состояние checkBox'а
                        notifyParentChanged(parentPosition);
                    }
                }
                // если задан внешний обработчик нажатия - вызываем его.
                if (mParentListener != null) {
                    // Runs after the FilterItem was updated, so the external listener reads the
                    // new mChecked or mCheckedItems; it is not called when the parent index was
                    // out of range.
                    mParentListener.onItemClick(parentPosition, childPosition);
                }
            }
        }
    };

    /**
     * Optional external listener; null is allowed and simply skipped.
     */
    OnItemClickListener mParentListener;

    /**
     * The list is handed to the base adapter, which exposes it as mParentList used throughout.
     */
    public FilterExpandableRecyclerAdapter(List<FilterItem> parentItemList, OnItemClickListener parentListener) {
        super(parentItemList);
        mParentListener = parentListener;
    }

    /**
     * Replaces the parent list through the base adapter's setParentList.
     */
    public void setData(List<FilterItem> data) {
        super.setParentList(data, true);
    }

    /**
     * Single-checkbox filters get the non-expanding row; every other filter gets the expandable
     * group row.
     */
    @Override
    public int getParentViewType(int parentPosition) {
        // если это группировка куда не надо раскрывать и надо выбрать только что-то одно (checkBox)
        if (mParentList.get(parentPosition).mIsSingleCheck) {
            return CHECK_FILTER_TYPE;
        }
        return EXPANDED_FILTER_TYPE;
    }

    @Override
    public boolean isParentViewType(int viewType) {
        return viewType == CHECK_FILTER_TYPE || viewType == EXPANDED_FILTER_TYPE;
    }

    @Override
    public FilterExpandableRecyclerAdapter.ChildItemViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        final View view;
        FilterExpandableRecyclerAdapter.ChildItemViewHolder viewHolder = null;

        switch (viewType) {
            // если задано отображение где надо выбирать несколько значений - нужный тип вьюхолдера
            case MULTIPLY_CHOICE_ITEM_TYPE:
                // With a null parent and attachToRoot false, the layout root's own layout_
                // attributes are not applied to the inflated row.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558466, null, false);
                viewHolder = new FilterExpandableRecyclerAdapter.MultiplyItemViewHolder(view, onItemClickListener);
                break;
            // в остальных случаях возвращаем обычный вьюХолдер
            default:
                // Used for ITEM_TYPE and any unknown type, giving a radio-button row.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558464, null, false);
                viewHolder = new FilterExpandableRecyclerAdapter.ItemViewHolder(view, onItemClickListener);
                break;
        }

        return viewHolder;
    }

    @Override
    public ParentItemViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int viewType) {
        final View view;
        FilterExpandableRecyclerAdapter.ParentItemViewHolder viewHolder = null;

        switch (viewType) {
            // если нужно сделать внешний вьюХолдер чек-кнопку
            case CHECK_FILTER_TYPE:
                // Only the single-checkbox holder receives the shared listener; group rows take
                // their clicks from the base holder.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558462, null, false);
                viewHolder = new SingleCheckViewHolder(view, onItemClickListener);
                break;
            // в остальных случаях возвращаем обычный вьюХолдер
            default:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558465, null, false);
                viewHolder = new GroupCheckViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Decided per parent, so every child of one filter shares the same row type.
     */
    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        if(mParentList.get(parentPosition).mIsMultiplyChoice) {
            return MULTIPLY_CHOICE_ITEM_TYPE;
        }
        return ITEM_TYPE;
    }

    @Override
    public void onBindParentViewHolder(ParentItemViewHolder parentViewHolder, int position, ExpandableRecyclerAdapter.Parent parent) {
        FilterItem filterItem = (FilterItem) parent;
        // в зависимости от типа вьюхолдера заполняем данными
        if (parentViewHolder instanceof GroupCheckViewHolder) {
            GroupCheckViewHolder groupCheckViewHolder = (GroupCheckViewHolder) parentViewHolder;
            // The divider is hidden while the group is shown expanded.
            groupCheckViewHolder.mDivider.setVisibility(parentViewHolder.mExpanded ? View.GONE : View.VISIBLE);
            groupCheckViewHolder.mTitle.setText(filterItem.mTitle);
        } else if (parentViewHolder instanceof SingleCheckViewHolder) {
            SingleCheckViewHolder singleCheckViewHolder = (SingleCheckViewHolder) parentViewHolder;
            singleCheckViewHolder.mTitle.setText(filterItem.mTitle);
            // Any non-zero mChecked shows as checked.
            singleCheckViewHolder.mCheck.setChecked(filterItem.mChecked != 0);
            // разделитель виден только у фильтра CART_BOOK_FILTER_ID
            singleCheckViewHolder.mDivider.setVisibility(mParentList.get(position).mFilterId == FilterItem.CART_BOOK_FILTER_ID ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Each branch reads a different state: checkbox children look up mCheckedItems, radio children
     * compare against mChecked.
     */
    @Override
    public void onBindChildViewHolder(ChildItemViewHolder childViewHolder, int parentPosition, int childPosition, Object childObject) {
        if (childViewHolder instanceof MultiplyItemViewHolder) {
            MultiplyItemViewHolder multiplyViewHolder = (MultiplyItemViewHolder) childViewHolder;
            CharSequence title = Arrays.asList(mParentList.get(parentPosition).mData).get(childPosition);
            multiplyViewHolder.mTitle.setText(title);
            SparseBooleanArray checkedItems = mParentList.get(parentPosition).mCheckedItems;
            // SparseBooleanArray.get returns false for a missing key, so children never tapped
            // show unchecked.
            boolean isChecked = checkedItems.get(childPosition);
            multiplyViewHolder.mCheckBoxButton.setChecked(isChecked);

            // последний дочерний вьюХолдер должен показать если надо разделитель
            boolean isLastItem = (childPosition == Arrays.asList(mParentList.get(parentPosition).mData).size() - 1);
            // Only the last child shows a divider; e.g. with three entries only child 2 shows it.
            multiplyViewHolder.mDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);

        } else if (childViewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) childViewHolder;
            CharSequence title = Arrays.asList(mParentList.get(parentPosition).mData).get(childPosition);
            itemViewHolder.mTitle.setText(title);
            // Exactly one radio child matches mChecked; a value outside the child range leaves all
            // of them unchecked.
            int checked = mParentList.get(parentPosition).mChecked;
            boolean isChecked = checked == childPosition;
            itemViewHolder.mRadioButton.setChecked(isChecked);

            // последний дочерний вьюХолдер должен показать если надо разделитель
            boolean isLastItem = (childPosition == Arrays.asList(mParentList.get(parentPosition).mData).size() - 1);
            itemViewHolder.mDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Класс ViewHolder'а для раскрываемого меню фильтра.
     */
    public static final class GroupCheckViewHolder extends FilterExpandableRecyclerAdapter.ParentItemViewHolder {

        private final TextView mTitle;
        private final View mDivider;
        private final View mArrow;

        /**
         * Sets no click listener itself, so expansion on tap is left to the base holder.
         */
        private GroupCheckViewHolder(View itemView) {
            super(itemView);
            this.mDivider = itemView.findViewById(2131362159);
            mTitle = (TextView) itemView.findViewById(2131362351);
            mArrow = itemView.findViewById(2131362344);
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            // animate().rotation sets an absolute angle, so the arrow turns to 0 when mExpanded is
            // set and to 180 otherwise, whatever its current angle.
            float rotateFrom = mExpanded ? 0f : 180f;
            mArrow.animate().rotation(rotateFrom).start();
            // Divider visibility here follows the toggled value passed in, not mExpanded.
            mDivider.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }

        @Override
        public String toString() {
            // Prefixes the base description with the concrete class.
            return getClass() + super.toString();
        }
    }

    /**
     * Класс ViewHolder'а для простого не раскрывающегося меню фильтра.
     */
    public static final class SingleCheckViewHolder extends FilterExpandableRecyclerAdapter.ParentItemViewHolder {

        private final TextView mTitle;
        private final CheckBox mCheck;
        private final View mDivider;
        private final OnItemClickListener mOnItemClickListener;

        /**
         * The checkbox is made non-clickable so that taps land on the row and go through onClick;
         * the box only reflects mChecked on bind.
         */
        private SingleCheckViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            mTitle = (TextView) itemView.findViewById(2131362351);
            mCheck = (CheckBox) itemView.findViewById(2131362345);
            mDivider = itemView.findViewById(2131362159);
            mOnItemClickListener = listener;
            mExpanded = false;
            mCheck.setClickable(false);
            itemView.setOnClickListener(this);
        }

        /**
         * Returning false keeps a tap on this row from expanding it, so the tap only toggles the
         * filter.
         */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }

        @Override
        public void onClick(View v) {
            // check trough external listener
            int adapterPosition = getAdapterPosition();
            // The flat adapter position is turned into a parent index; child index 0 is passed but
            // is ignored for single-checkbox filters. If the holder has no position (-1), that -1
            // is passed on and the listener's range check drops the click.
            mOnItemClickListener.onItemClick(adapterPosition != -1
                    ? mExpandableAdapter.getNearestParentPosition(adapterPosition) : adapterPosition, 0);
        }
    }

    /**
     * Класс ViewHolder'а для дочерних элементов раскрываемого меню фильтра.
     */
    public static final class ItemViewHolder extends FilterExpandableRecyclerAdapter.ChildItemViewHolder implements View.OnClickListener {

        private final TextView mTitle;
        private final View mDivider;
        private final RadioButton mRadioButton;
        private final FilterExpandableRecyclerAdapter.OnItemClickListener mOnItemClickListener;

        private ItemViewHolder(View itemView, FilterExpandableRecyclerAdapter.OnItemClickListener listener) {
            super(itemView);
            this.mDivider = itemView.findViewById(2131362159);
            this.mTitle = (TextView) itemView.findViewById(2131362351);
            this.mRadioButton = (RadioButton) itemView.findViewById(2131362350);
            this.mOnItemClickListener = listener;
            // The radio button cannot take taps itself, so the row click is the only input and the
            // radio state comes only from binding.
            this.mRadioButton.setClickable(false);
            itemView.setOnClickListener(this);
        }

        /**
         * Passes the parent and child indexes from the base holder, which the listener uses to
         * look up the FilterItem.
         */
        @Override
        public void onClick(View v) {
            // check trough external listener
            mOnItemClickListener.onItemClick(getParentAdapterPosition(), getChildAdapterPosition());
        }
    }

    /**
     * Класс ViewHolder'а для дочерних элементов раскрываемого меню фильтра.
     * В которых возможно выбрать несколько значений фильтра.
     */
    public static final class MultiplyItemViewHolder extends FilterExpandableRecyclerAdapter.ChildItemViewHolder implements View.OnClickListener {

        private final TextView mTitle;
        private final View mDivider;
        private final CheckBox mCheckBoxButton;
        private final FilterExpandableRecyclerAdapter.OnItemClickListener mOnItemClickListener;

        private MultiplyItemViewHolder(View itemView, FilterExpandableRecyclerAdapter.OnItemClickListener listener) {
            super(itemView);
            this.mDivider = itemView.findViewById(2131362159);
            this.mTitle = (TextView) itemView.findViewById(2131362351);
            this.mOnItemClickListener = listener;
            this.mCheckBoxButton = (CheckBox) itemView.findViewById(2131362345);
            // Same as for radio rows: the checkbox only shows state, and row taps drive the
            // toggling in the shared listener.
            this.mCheckBoxButton.setClickable(false);
            itemView.setOnClickListener(this);
        }

        /**
         * The listener toggles this child's key in mCheckedItems and clears child 0's mark.
         */
        @Override
        public void onClick(View v) {
            // check trough external listener
            mOnItemClickListener.onItemClick(getParentAdapterPosition(), getChildAdapterPosition());
        }
    }

    // Базовые классы вьюхолдеров родительских и дочерних элементов фильтра
    public static abstract class ParentItemViewHolder extends ExpandableRecyclerAdapter.ParentViewHolder {
        /**
         * Common parent type so the adapter's generic signature covers both group and
         * single-checkbox rows.
         */
        public ParentItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Common child type covering both radio and checkbox children.
     */
    public static abstract class ChildItemViewHolder extends ExpandableRecyclerAdapter.ChildViewHolder {
        public ChildItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used both by the internal listener that changes state and by the external one that is
     * notified afterwards.
     */
    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int childPosition);
    }
}
