/*
 * Binds a string array to a list and colors each row by whether its position is a key in a
 * SparseBooleanArray. The adapter shares that array with its creator and edits it in place on each
 * tap. Single choice replaces the selection with the tapped row. Multiple choice toggles rows and
 * treats position 0 as an "All" entry that excludes the others. Tapping the only selected row is
 * ignored.
 */
package ru.valvonex.client.view.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

/**
 * Custom adapter for selector
 */
public final class SelectorDialogAdapter extends RecyclerView.Adapter {
    private final String[] mItemIds;
    /* package */ final SparseBooleanArray mCheckedItems;
    private final int mCheckedColor;
    private final int mNotCheckedColor;
    /* package */ final boolean mIsMultiplyChoice;

    public SelectorDialogAdapter(String[] itemIds, SparseBooleanArray checkedItems, int checkedColor, int notCheckedColor, boolean multipleChoice) {
        mItemIds = itemIds;
        mCheckedItems = checkedItems;
        mCheckedColor = checkedColor;
        mNotCheckedColor = notCheckedColor;
        mIsMultiplyChoice = multipleChoice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(2131558547, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.name.setText(mItemIds[position]);
        // Presence of the key counts as checked; the stored boolean is never read, so a key stored
        // as false still colors the row as checked.
        if (mCheckedItems.indexOfKey(position) >= 0) {
            viewHolder.name.setTextColor(mCheckedColor);
        } else {
            viewHolder.name.setTextColor(mNotCheckedColor);
        }
    }

    @Override
    public int getItemCount() {
        return mItemIds.length;
    }

    final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CustomFontTextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (CustomFontTextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View itemView) {
            final int currentPosition = getAdapterPosition();
            // Example: with only 3 checked, tapping 3 does nothing, so a lone selection cannot be
            // cleared; with 3 and 5 checked, tapping 3 unchecks it.
            final boolean needUpdate = mCheckedItems.size() != 1 || mCheckedItems.keyAt(0) != currentPosition;
            if (needUpdate) {
                if (mIsMultiplyChoice) {   //multiply choice
                    // Looked up before All is removed, so tapping All while it is checked falls
                    // into the uncheck branch.
                    final int selectedPosition = mCheckedItems.indexOfKey(currentPosition);
                    //unselect `All`
                    if (mCheckedItems.indexOfKey(0) == 0) {
                        // Keys are kept sorted, so key 0, when present, sits at index 0; any
                        // multiple-choice tap first drops it.
                        mCheckedItems.delete(0);
                        notifyItemChanged(0);
                    }
                    if (selectedPosition >= 0) { // uncheck
                        mCheckedItems.delete(currentPosition);
                        notifyItemChanged(currentPosition);
                    } else { // check
                        // check all
                        if (currentPosition == 0) {
                            mCheckedItems.clear();
                        }

                        // Example: with 2 and 5 checked, tapping 0 leaves only 0, while tapping 4
                        // gives 2, 4 and 5. The full refresh repaints every row whose key was
                        // cleared.
                        mCheckedItems.append(currentPosition, true);
                        notifyDataSetChanged();
                    }
                } else { // single choice
                    // Single choice: any tap other than on the lone selected row replaces the
                    // whole selection with the tapped row.
                    mCheckedItems.clear();
                    mCheckedItems.append(currentPosition, true);
                    notifyDataSetChanged();
                }
            }
        }
    }
}
