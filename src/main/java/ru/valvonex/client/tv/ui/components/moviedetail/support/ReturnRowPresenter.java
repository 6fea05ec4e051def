/*
 * Presents a row holding a single return button, with no header and no select effect. Each row
 * view is inflated from the returnrow layout and may get a background color. Its button gets the
 * presenter's click listener on bind.
 */
package ru.valvonex.client.tv.ui.components.moviedetail.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.RowPresenter;

import ru.valvonex.client.R;
import ru.valvonex.uikit.UiKitButton;

public class ReturnRowPresenter extends RowPresenter {

    /**
     * -1 means no color is applied; any other value set before rows are created is applied to each
     * new row view. Opaque white (0xFFFFFFFF) equals -1 as an int, so it cannot be applied this
     * way.
     */
    public int mBackgroundColor;
    public final View.OnClickListener mOnClickListener;

    public static final class ReturnRowViewHolder extends ViewHolder {

        public final UiKitButton btnReturn;
        /**
         * The presenter that created this holder; onBindRowViewHolder reads the click listener
         * from it.
         */
        private final ReturnRowPresenter outer;

        ReturnRowViewHolder(final View rootView, final ReturnRowPresenter outer) {
            super(rootView);
            btnReturn = rootView.findViewById(R.id.btn_return);
            this.outer = outer;
        }
    }

    public ReturnRowPresenter(final View.OnClickListener onClickListener) {
        mBackgroundColor = -1;
        setHeaderPresenter(null);
        setSelectEffectEnabled(false);
        mOnClickListener = onClickListener;
    }

    @Override
    public final ViewHolder createRowViewHolder(ViewGroup parent) {
        // Passing parent gives the view its layout parameters, while attachToRoot false leaves
        // adding the view to the caller.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.returnrow, parent, false);
        if (mBackgroundColor != -1) {
            view.setBackgroundColor(mBackgroundColor);
        }
        return new ReturnRowViewHolder(view, this);
    }

    @Override
    public final void onBindRowViewHolder(ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);

        final ReturnRowViewHolder rowViewHolder = (ReturnRowViewHolder) holder;

        View.OnClickListener onClickListener = rowViewHolder.outer.mOnClickListener;
        // Binding the same holder again just sets the same listener again.
        rowViewHolder.btnReturn.setOnClickListener(onClickListener);
    }

    @Override
    public final void onUnbindRowViewHolder(ViewHolder holder) {
        super.onUnbindRowViewHolder(holder);
    }

}
