/*
 * Fills the card-choice guidance panel. bindViews caches the poster, title, subtitle and
 * purchase-properties views from view_choose_card_guidance. setUp then copies a CardGuidance's
 * texts into them and starts an asynchronous poster load. bindViews must run before setUp, because
 * setUp writes to the cached views.
 */
package ru.valvonex.client.tv.presentation.guide.guidance;

import androidx.leanback.widget.GuidanceStylist;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.model.CardGuidance;
import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

/**
 * Класс ViewModel для ChooseCardGuidance
 */

public final class ChooseCardGuidanceViewModel implements GuidanceViewModel {

    private ImageView mIvPoster;
    private TextView mTvTitle;
    private TextView mTvSubtitle;
    private TextView tvPurchaseProperties;

    @Override
    public void setUp(GuidanceStylist.Guidance guidance) {
        // The cast requires a CardGuidance; any other Guidance type throws ClassCastException
        // here.
        CardGuidance cardGuidance = (CardGuidance) guidance;
        mTvTitle.setText(cardGuidance.getTitle());
        mTvSubtitle.setText(cardGuidance.getDescription());
        tvPurchaseProperties.setText(cardGuidance.mPurchaseProperties);
        // The image arrives later through ApplyImageToViewCallback, which is handed the poster
        // view captured at this moment.
        ImageFetcher.getInstance().loadImage(cardGuidance.mPosterUrl, new ApplyImageToViewCallback(mIvPoster));
    }

    @Override
    public void destroy() { }

    @Override
    public int provideLayout() {
        return R.layout.view_choose_card_guidance;
    }

    @Override
    public void bindViews(View view) {
        mIvPoster = view.findViewById(R.id.ivPoster);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvSubtitle = view.findViewById(R.id.tvSubtitle);
        tvPurchaseProperties = view.findViewById(R.id.tvPurchaseProperties);
    }

}
