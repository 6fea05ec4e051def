/*
 * Backs a selection list of genre names whose checked rows are tracked by position in a
 * SparseBooleanArray shared with the caller and edited in place. Binding colors each row by
 * whether its position is a key in that array. A row click goes through ViewHolder, which updates
 * the array in multi- or single-choice mode and asks the list to rebind the rows that changed.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.tools.view.CustomFontTextView;

public class GenresSelectorDialogAdapter extends RecyclerView.Adapter<GenresSelectorDialogAdapter.ViewHolder> {
    private final String[] mGenreIds;
    private final SparseBooleanArray mCheckedItems;
    private final boolean mIsMultiplyChoice;
    private final int mCheckedColor;
    private final int mNotCheckedColor;

    public GenresSelectorDialogAdapter(String[] genreIds, SparseBooleanArray checkedItems, @ColorInt int checkedColor,
        @ColorInt int notCheckedColor, boolean isMultiplyChoice) {
        mGenreIds = genreIds;
        mCheckedItems = checkedItems;
        mCheckedColor = checkedColor;
        mNotCheckedColor = notCheckedColor;
        mIsMultiplyChoice = isMultiplyChoice;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.genres_selector_list_view_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.name.setText(mGenreIds[position]);

        // Only the presence of the key counts here; the stored boolean is not read.
        if(mCheckedItems.indexOfKey(position) >=0){
            viewHolder.name.setTextColor(mCheckedColor);
        } else {
            viewHolder.name.setTextColor(mNotCheckedColor);
        }
    }

    @Override
    public int getItemCount() {
        return mGenreIds.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CustomFontTextView name;
        private static final int ALL_GENRES_ID = 0;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (CustomFontTextView) itemView.findViewById(R.id.genres_item_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            boolean canChangeCheckedItems = false;
            int currentPosition = getAdapterPosition();

            // Clicking the only checked row does nothing, so at least one row stays checked once
            // any is; with an empty array size() is 0 and keyAt is never reached.
            if(mCheckedItems.size() != 1 || mCheckedItems.keyAt(0) != currentPosition)
                canChangeCheckedItems = true;

            if(canChangeCheckedItems){
                if(mIsMultiplyChoice){
                    changeCheckedState(currentPosition);
                } else {
                    changeSingleCheckedState(currentPosition);
                }
            }
        }

        /**
         * Row 0 acts as an all-genres choice that excludes the others. For example, with {0}
         * checked, clicking row 3 drops 0 and checks 3, giving {3}; with {2, 5} checked, clicking
         * row 0 clears both and leaves {0}.
         */
        private void changeCheckedState(int position){
            int indexOfItem = mCheckedItems.indexOfKey(position);

            // Keys stay sorted and positions are non-negative, so index 0 is returned only when
            // key 0 is present.
            if(mCheckedItems.indexOfKey(ALL_GENRES_ID) == ALL_GENRES_ID){
                mCheckedItems.delete(ALL_GENRES_ID);
                notifyItemChanged(ALL_GENRES_ID);
            }

            if(indexOfItem >= 0){
                mCheckedItems.delete(position);
                notifyItemChanged(position);
            } else {
                if(position == ALL_GENRES_ID) {
                    mCheckedItems.clear();
                }
                mCheckedItems.append(position, true);
                // A full refresh is used because clear() may have unchecked several rows at once.
                notifyDataSetChanged();
            }
        }

        /**
         * Single choice replaces any previous selection with the clicked row.
         */
        private void changeSingleCheckedState(int position){
            mCheckedItems.clear();
            mCheckedItems.append(position, true);
            notifyDataSetChanged();
        }
    }
}
