/*
 * Lists every icon in UiKitIcon.ITEMS, sorted by key, as an image with a caption, inflated from
 * example_icon_list_item. The constructor fixes the sorted key order once. Binding looks up each
 * key's drawable resource in the same map.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.uikit.generated.UiKitIcon;

public final class ExampleIconAdapter extends RecyclerView.Adapter<ExampleIconAdapter.Holder> {

    public static final class Holder extends RecyclerView.ViewHolder {

        private final ImageView mIcon;
        private final TextView mTitle;

        private Holder(View item) {
            super(item);

            mIcon = item.findViewById(R.id.icon);
            mTitle = item.findViewById(R.id.title);
        }
    }

    private final Object[] mItems;

    public ExampleIconAdapter() {
        mItems = UiKitIcon.ITEMS.keySet().toArray();
        // Keys are compared as plain strings, so the order is lexicographic, with upper case
        // sorting before lower case.
        Arrays.sort(mItems, (a, b) -> ((String) a).compareTo((String) b));
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.example_icon_list_item, null, false);

        return new Holder(item);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String key = (String) mItems[position];

        holder.mIcon.setImageResource(UiKitIcon.ITEMS.get(key));
        // The caption drops the first seven characters of the key. A key shorter than seven
        // characters would throw StringIndexOutOfBoundsException here.
        holder.mTitle.setText(key.substring(7, key.length()));
    }
}
