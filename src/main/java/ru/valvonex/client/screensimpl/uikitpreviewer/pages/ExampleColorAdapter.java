/*
 * Lists every named UiKitColor as a row that shows its name and hex value on a background of that
 * color. In the constructor, the keys are taken from UiKitColor.ITEMS and sorted by a weighted
 * brightness of their resolved colors. onBindViewHolder picks one of two text colors for each row,
 * based on the row's background luminance. Holder caches the two text views of each row.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.uikit.generated.UiKitColor;

public final class ExampleColorAdapter extends RecyclerView.Adapter<ExampleColorAdapter.Holder> {
    /**
     * The keys of UiKitColor.ITEMS are kept as an Object array in sorted order. Each key is
     * converted to a String again whenever it is used.
     */
    private final Object[] mItems;

    public ExampleColorAdapter(final Context context) {
        final Resources resources = context.getResources();

        mItems = UiKitColor.ITEMS.keySet().toArray();

        // Colors are sorted in ascending order of weighted brightness using the weights 0.299,
        // 0.587 and 0.114. For example, pure red scores 0.299 × 255 ≈ 76.2 and pure green scores
        // about 149.7, so red sorts before green, and the darkest colors come first.
        Arrays.sort(mItems, (left, right) -> {
            final int leftColor = resources.getColor(UiKitColor.ITEMS.get(String.valueOf(left)));
            final float leftLuminosity = (0.299f * Color.red(leftColor)) + (0.587f * Color.green(leftColor)) + (0.114f * Color.blue(leftColor));
            final int rightColor = resources.getColor(UiKitColor.ITEMS.get(String.valueOf(right)));
            final float rightLuminosity = (0.299f * Color.red(rightColor)) + (0.587f * Color.green(rightColor)) + (0.114f * Color.blue(rightColor));

            // Both sides are divided by the same 256, which leaves their order unchanged.
            return Float.compare(leftLuminosity / 256f, rightLuminosity / 256f);
        });
    }

    @Override
    public final int getItemCount() {
        return mItems.length;
    }

    @Override
    public final Holder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new Holder(inflater.inflate(R.layout.example_color_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(final Holder holder, final int position) {
        final String item = (String) mItems[position];
        final Resources resources = holder.itemView.getResources();

        holder.mNameView.setText(item);
        // The resolved ARGB int is printed as hex, and characters 2 to 8 are kept, which drops the
        // alpha. For example, an opaque 0xFF1A2B3C becomes "ff1a2b3c", then "FF1A2B3C", and
        // finally "#1A2B3C".
        holder.mValueView.setText("#" + Integer.toHexString(resources.getColor(UiKitColor.ITEMS.get(item))).toUpperCase().substring(2, 8));
        holder.itemView.setBackgroundResource(UiKitColor.ITEMS.get(item));

        final int resultColor;

        // calculateLuminance returns a value from 0 to 1. Backgrounds below 0.5 get the sofia text
        // color, and all others get osaka. Both text views of the row use the chosen color.
        if (ColorUtils.calculateLuminance(resources.getColor(UiKitColor.ITEMS.get(item))) < 0.5) {
            resultColor = R.color.sofia;
        } else {
            resultColor = R.color.osaka;
        }

        holder.mNameView.setTextColor(resources.getColor(resultColor));
        holder.mValueView.setTextColor(resources.getColor(resultColor));
    }

    /**
     * Looks up the name and value text views once when the row is created, so that binding does
     * not call findViewById again.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        private Holder(final View itemView) {
            super(itemView);

            mNameView = (TextView) itemView.findViewById(R.id.name);
            mValueView = (TextView) itemView.findViewById(R.id.value);
        }

        private final TextView mNameView;
        private final TextView mValueView;
    }
}
