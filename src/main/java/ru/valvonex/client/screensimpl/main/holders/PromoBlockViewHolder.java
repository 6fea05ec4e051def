/*
 * Binds a promo block whose inner list runs over the items as a loop and restores its scroll
 * place. Positions in the list can exceed the item count. getRealPosition folds them back to an
 * item index with a modulo, both for click events and for the saved state. setScrollPosition does
 * the reverse and adds three rounds of the item count. SavedState carries the folded index through
 * a Parcel.
 */
package ru.valvonex.client.screensimpl.main.holders;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter;
import ru.valvonex.client.screens.adapter.ScrollableViewHolder;
import ru.valvonex.client.screensimpl.main.adapters.PromoAdapter;
import ru.valvonex.client.screensimpl.main.events.PromoClickEvent;
import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.models.screen.state.PromoItemState;
import ru.valvonex.screen.databinding.PagesPromoBlockItemBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.ArrayUtils;

public final class PromoBlockViewHolder extends ScrollableViewHolder<PagesPromoBlockItemBinding, BlockState> {
    /**
     * The holder reads mItems from this adapter to count items for folding positions and for the
     * start offset.
     */
    private final PromoAdapter mAdapter = new PromoAdapter();

    @Override
    protected final void bindState(@NonNull final PagesPromoBlockItemBinding layoutBinding,
                                         @NonNull final BlockState state) {
        super.bindState(layoutBinding, state);
        layoutBinding.setState(state);
        // state.items must hold a PromoItemState array at runtime, or the cast throws
        // ClassCastException. The clicked list position is folded first, so the event carries the
        // item index.
        mAdapter.setStates(((PromoItemState[])state.items), state.enableItems,
                (position -> mAutoSubscription.fireEvent(new PromoClickEvent(getRealPosition(position), getLayoutPosition()))));
    }

    public PromoBlockViewHolder(@NonNull final PagesPromoBlockItemBinding layoutBinding) {
        super(layoutBinding);
    }

    @Override
    public final Parcelable getScrollPosition() {
        // Stores the folded index, not the raw list position. With 4 items and current item 13,
        // the saved value is 13 % 4 = 1.
        return new SavedState(getRealPosition(LayoutBinding.list.getCurrentItem()));
    }

    @Override
    public final void setScrollPosition(final Parcelable scrollPositions) {
        // A saved index is placed three rounds in: index 1 with 4 items gives 1 + 12 = 13. A null
        // state starts at the offset itself. Any other Parcelable leaves the list where it is.
        if (scrollPositions instanceof SavedState) {
            final int innerPosition = ((SavedState) scrollPositions).mPosition;
            LayoutBinding.list.setCurrentItem(innerPosition + getStartOffset(), false);
        } else if (scrollPositions == null) {
            LayoutBinding.list.setCurrentItem(getStartOffset(), false);
        }
    }

    // Maps a position in the looped list back to an item index
    private int getRealPosition(final int adapterPosition) {
        final int itemCount = ArrayUtils.getLength(mAdapter.mItems);
        // An empty or absent item array returns 0 so the modulo below never divides by zero.
        if (itemCount == 0) {
            return 0;
        } else {
            return adapterPosition % itemCount;
        }
    }

    private int getStartOffset() {
        // Three rounds of items: 4 items give 12, the first item of the fourth round. With no
        // items the offset is 0.
        return ArrayUtils.getLength(mAdapter.mItems) * 3;
    }

    @NonNull
    @Override
    public final UiKitRecyclerView getRecyclerView() {
        return LayoutBinding.list;
    }

    @NonNull
    @Override
    public final BaseLoadableAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Holds one item index. writeToParcel and the Parcel constructor write and read the same
     * single int in the same order.
     */
    static final class SavedState implements Parcelable {

        /**
         * Parcelable requires this static CREATOR to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public final SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
        private final int mPosition;

        private SavedState(final int position) {
            mPosition = position;
        }

        private SavedState(final Parcel in) {
            mPosition = in.readInt();
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(mPosition);
        }
    }
}
