/*
 * Fills a RecyclerView with a fixed number of placeholder items shown while real content loads.
 * Every item uses the same stub layout, chosen from the adapter-wide type code (a
 * UiKitLoadingViewFactory.Type constant) and from whether the animated or static variant is
 * wanted. No data is bound per position. Only the item count can change after construction,
 * through setItemsCount.
 */
package ru.valvonex.uikit.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.uikit.R;

/**
 * ищи заглушки в модуле UIKit в итемах RV -> layout/ui_kit_stub_*
 */
public final class UiKitLoadingAdapter extends RecyclerView.Adapter<UiKitLoadingAdapter.Holder> {
    /**
     * A single type applies to every item, so one adapter shows only one kind of stub.
     */
    private final int mType;
    private final boolean mIsAnimate;
    private int mItemsCount;

    public UiKitLoadingAdapter(final int itemsCount,
                               final int type) {
        // Defaults to the animated stub variants.
        this(itemsCount, type, true);
    }

    public UiKitLoadingAdapter(final int itemsCount,
                               final int type,
                               final boolean isAnimate) {
        mItemsCount = itemsCount;
        mType = type;
        mIsAnimate = isAnimate;
    }

    @Override
    public Holder onCreateViewHolder(final ViewGroup parent,
                                     final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        // Switches on the adapter's own type rather than viewType, because all items share that
        // type.
        switch (mType) {
            case UiKitLoadingViewFactory.Type.DOUBLE_SLIM_POSTER:
                if (mIsAnimate) {
                    // Inflating with a null parent means the stub root's layout_* attributes are
                    // not applied; RecyclerView supplies default layout params when the view is
                    // attached.
                    view = inflater.inflate(R.layout.ui_kit_stub_double_slim_poster, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_double_slim_poster_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.SLIM_THUMB:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_slim_thumb, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_slim_thumb_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.SLIM_POSTER:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_slim_poster, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_slim_poster_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.BROAD_POSTER:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_broad_poster, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_broad_poster_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.BROAD_THUMB:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_broad_thumb, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_broad_thumb_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.PROMO:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_promo, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_promo_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.FILTER:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_filter, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_filter_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.PLATE_TILE:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_plate_tile, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_plate_tile_no_anim, null, false);
                }
                break;
            case UiKitLoadingViewFactory.Type.NOTIFICATION:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_notification, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_notification_no_anim, null, false);
                }
                break;
            // Any unknown code, including 0, falls back to the slim poster stub, the same as
            // SLIM_POSTER.
            default:
                if (mIsAnimate) {
                    view = inflater.inflate(R.layout.ui_kit_stub_slim_poster, null, false);
                } else {
                    view = inflater.inflate(R.layout.ui_kit_stub_slim_poster_no_anim, null, false);
                }
                break;
        }
        return new Holder(view);

    }

    /**
     * Left empty because stubs carry no per-item data.
     */
    @Override
    public void onBindViewHolder(final Holder holder,
                                 final int position) {

    }

    @Override
    public int getItemViewType(final int position) {
        // Equals mType * 32; for example SLIM_THUMB 3 gives 96 and NOTIFICATION 9 gives 288. Each
        // type code maps to its own view type, so adapters of different types that share a
        // recycled view pool never receive each other's holders.
        return (mType - 1 + 1) << 5;
    }

    @Override
    public int getItemCount() {
        return mItemsCount;
    }

    /**
     * Skips notifyDataSetChanged when the count is unchanged, so a call going from 6 to 6 is a
     * no-op, while going from 6 to 0 clears the list.
     */
    public void setItemsCount(final int itemsCount) {
        if (mItemsCount != itemsCount) {
            mItemsCount = itemsCount;
            notifyDataSetChanged();
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(final View itemView) {
            super(itemView);
        }
    }
}
