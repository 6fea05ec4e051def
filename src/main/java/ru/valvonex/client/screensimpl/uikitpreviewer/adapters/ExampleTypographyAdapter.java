/*
 * Shows each UiKitTypography style as a single-line sample whose text is the style key followed by
 * its text size and line height in dp. The constructor reads both values from every style once and
 * caches them in two maps keyed by style name. It then sorts the keys from largest to smallest
 * text size. Binding only applies the style and formats the cached numbers.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.generated.UiKitTypography;
import ru.valvonex.utils.ResourceUtils;

public final class ExampleTypographyAdapter extends RecyclerView.Adapter<ExampleTypographyAdapter.Holder> {

    public static final class Holder extends RecyclerView.ViewHolder {

        private Holder(View itemView) {
            super(itemView);
        }
    }

    private final Object[] mItems;
    private final Map<String, Integer> mTextSizes = new HashMap<>();
    private final Map<String, Integer> mLineHeights = new HashMap<>();

    public ExampleTypographyAdapter(Context context) {
        mItems = UiKitTypography.ITEMS.keySet().toArray();

        // Index 0 is text size and index 1 is line height, matching the two getDimensionPixelSize
        // calls below.
        int[] attrs = {android.R.attr.textSize, R.attr.lineHeight};

        for (int i = 0, citemsLength = mItems.length; i < citemsLength; i++) {
            final String key = (String) mItems[i];

            final TypedArray ta = context.obtainStyledAttributes(UiKitTypography.ITEMS.get(key), attrs);

            // A style that lacks the attribute yields the default of 0.
            final int textSizePx = ta.getDimensionPixelSize(0, 0);
            final int lineHeight = ta.getDimensionPixelSize(1, 0);

            // The TypedArray has to be recycled once its values are read, before the next style is
            // obtained.
            ta.recycle();

            // The int cast truncates the dp value, so 2.9 dp becomes 2.
            mTextSizes.put(key, (int) ResourceUtils.INSTANCE.pxToDp(textSizePx, context));
            mLineHeights.put(key, (int) ResourceUtils.INSTANCE.pxToDp(lineHeight, context));
        }
        // Subtracting a's size from b's sorts in descending order: comparing a of size 24 with b
        // of size 16 gives 16 - 24 = -8, so 24 is placed first.
        Arrays.sort(mItems, (a, b) -> mTextSizes.get(((String) b)) - mTextSizes.get(((String) a)));
    }

    @Override
    public int getItemCount() {
        return mItems.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final UiKitTextView textView = new UiKitTextView(parent.getContext(), null);

        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final String key = (String) mItems[position];
        final UiKitTextView textView = (UiKitTextView) holder.itemView;
        textView.setStyle(UiKitTypography.ITEMS.get(key));
        textView.setText(String.format(Locale.getDefault(), "%s (%d/%d)", key, mTextSizes.get(key), mLineHeights.get(key)));
        // These colours and line settings come after setStyle, so they are the last values applied
        // to the view.
        textView.setTextColor(textView.getResources().getColor(R.color.metz));
        textView.setBackgroundColor(textView.getResources().getColor(R.color.tbilisi));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(false);
    }
}
