/*
 * Row of season purchase buttons, which SeasonAdapterItem places first among a paid season's
 * children. Button taps are dispatched by view id to the purchase listener: the two EST variants
 * carry the season number held in mSeason, which is set from outside this class, while the
 * subscription button carries no season. updateIviPlusButtonState lets a ButtonState drive the
 * subscription button's visibility, its enabled state and a progress indicator.
 */
package ru.valvonex.client.material.viewmodel.filmserialcard.adapters.series;

import android.view.View;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.SeasonProductOptionsItemBinding;
import ru.valvonex.client.material.presenterimpl.filmserialcard.ButtonState;

public final class ProductOptionsViewHolder extends ChildItemViewHolder
        implements View.OnClickListener, ButtonState.UpdateChangeButtonStateListener {

    protected final SeasonProductOptionsItemBinding mLayoutBinding;
    private final OnSeasonBuyClickListener mOnSeasonBuyClickListener;
    protected int mSeason;

    protected ProductOptionsViewHolder(SeasonProductOptionsItemBinding layoutBinding,
                                       OnSeasonBuyClickListener onSeasonBuyClickListener) {
        super(layoutBinding.mRoot);
        mLayoutBinding = layoutBinding;
        mOnSeasonBuyClickListener = onSeasonBuyClickListener;
        layoutBinding.buyEstButton.setOnClickListener(this);
        layoutBinding.buyEstHdButton.setOnClickListener(this);
        layoutBinding.buySvodButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Views with other ids fall through the switch unhandled, and a null listener turns each
        // of the three buttons into a no-op.
        switch (v.getId()) {
            case R.id.buy_est_button:
                if (mOnSeasonBuyClickListener != null) {
                    mOnSeasonBuyClickListener.onSeasonEstBuyClick(mSeason);
                }
                break;
            case R.id.buy_est_hd_button:
                if (mOnSeasonBuyClickListener != null) {
                    mOnSeasonBuyClickListener.onSeasonHdEstBuyClick(mSeason);
                }
                break;
            case R.id.buy_svod_button:
                if (mOnSeasonBuyClickListener != null) {
                    mOnSeasonBuyClickListener.onSeasonSvodBuyClick();
                }
                break;
        }
    }

    @Override
    public final void updateIviPlusButtonState(ButtonState buttonState) {
        // GONE removes the subscription layout from the row entirely rather than only hiding it,
        // so the row shrinks whenever mIsVisible is false.
        mLayoutBinding.buySvodLayout.setVisibility(buttonState.mIsVisible ? View.VISIBLE : View.GONE);
        mLayoutBinding.buySvodButton.setEnabled(buttonState.mIsEnabled);
        mLayoutBinding.progressBar.setVisibility(buttonState.mIsLoading ? View.VISIBLE : View.GONE);
    }

    public interface OnSeasonBuyClickListener {
        void onSeasonEstBuyClick(final int season);

        void onSeasonHdEstBuyClick(final int season);

        void onSeasonSvodBuyClick();
    }
}
