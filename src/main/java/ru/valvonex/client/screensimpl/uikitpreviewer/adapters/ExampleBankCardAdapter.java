/*
 * Feeds a RecyclerView with one add-more tile followed by one sample bank card per key in
 * UiKitBankCardType.ITEMS. Position 0 is the add-more tile, and every later position is shifted
 * down by one to index the card type array. Card systems are reused in a cycle across the types.
 * getItemViewType returns the position itself, so each position has its own view type and
 * onCreateViewHolder picks the widget to build from the view type alone.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Random;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.uikit.UiKitAddMore;
import ru.valvonex.uikit.UiKitBankCard;
import ru.valvonex.uikit.UiKitBankCardSystem;
import ru.valvonex.uikit.generated.UiKitBankCardType;

public final class ExampleBankCardAdapter extends RecyclerView.Adapter<ExampleBankCardAdapter.Holder> {

    private final UiKitBankCardSystem[] mBankCardSystems = UiKitBankCardSystem.values();
    /**
     * Card type keys are copied once into an array so that positions can index them. Their order
     * follows the iteration order of the key set.
     */
    private final Object[] mBankCardTypes = UiKitBankCardType.ITEMS.keySet().toArray();
    private final Random mRand = new Random();

    public static final class Holder extends RecyclerView.ViewHolder {

        public UiKitBankCard bankCardView;

        private Holder(UiKitBankCard bankCardView, FrameLayout root) {
            super(root);
            this.bankCardView = bankCardView;
        }
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Position 0 is the add-more tile, whose holder has a null bankCardView, so binding must
        // skip it.
        if (position > 0) {
            holder.bankCardView.setVisibility(View.VISIBLE);
            position -= 1; // add more element
            final UiKitBankCard bankCardView = holder.bankCardView;
            // Systems wrap around the available ones: with, say, three systems, type index 4 gets
            // system 4 % 3 = 1.
            bankCardView.setCard((String) mBankCardTypes[position], mBankCardSystems[position % mBankCardSystems.length], false);
            bankCardView.setExpiryDate("12/21");
            bankCardView.setCardNumber("123456789");
            // Each tap sets the expiring state from the card's mDisabled flag and picks a random
            // card system, so repeated taps can land on the same system.
            bankCardView.setOnClickListener(v -> {
                bankCardView.setExpiring(!bankCardView.mDisabled);
                bankCardView.setCardSystem(mBankCardSystems[mRand.nextInt(mBankCardSystems.length)]);
            });
        }
        // An empty listener still makes the root FrameLayout clickable at every position,
        // including the add-more tile.
        holder.itemView.setOnClickListener(te -> {
        });
    }

    /**
     * Gives every tile a fixed size of 500 by 500 pixels and makes it focusable.
     */
    private static View createBankCardView(View bankCardView) {
        bankCardView.setLayoutParams(new FrameLayout.LayoutParams(500, 500));
        bankCardView.setFocusable(true);
        return bankCardView;
    }

    @Override
    public int getItemCount() {
        // The extra item is the add-more tile at position 0.
        return mBankCardTypes.length + 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final View aView;
        if (viewType == 0) {
            final UiKitAddMore addMore = new UiKitAddMore(parent.getContext());
            addMore.updateFromStyle(R.style.add_more_variation_ba);
            aView = addMore;
            root.addView(createBankCardView(aView));

            return new Holder(null, root);
        } else {
            final UiKitBankCard bankCardView = new UiKitBankCard(parent.getContext());
            aView = bankCardView;
            root.addView(createBankCardView(aView));

            return new Holder((UiKitBankCard) aView, root);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
