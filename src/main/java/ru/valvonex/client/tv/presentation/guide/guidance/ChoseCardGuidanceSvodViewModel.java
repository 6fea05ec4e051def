/*
 * Fills a guidance panel with only a purchase title and description, hiding each text view whose
 * source string is empty. bindViews takes the views from view_choose_card_guidance_svod, and setUp
 * needs them bound. destroy drops both references, so setUp must not be called after destroy.
 */
package ru.valvonex.client.tv.presentation.guide.guidance;

import androidx.leanback.widget.GuidanceStylist;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;
import ru.valvonex.utils.ViewUtils;

public final class ChoseCardGuidanceSvodViewModel implements GuidanceViewModel<GuidanceStylist.Guidance> {

    private TextView tvPurchaseTitle;
    private TextView tvPurchaseDescription;

    @Override
    public int provideLayout() {
        return R.layout.view_choose_card_guidance_svod;
    }

    @Override
    public void bindViews(View view) {
        tvPurchaseTitle = view.findViewById(R.id.tvPurchaseTitle);
        tvPurchaseDescription = view.findViewById(R.id.tvPurchaseDescription);
    }

    @Override
    public void setUp(GuidanceStylist.Guidance guidance) {
        // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view instead of
        // leaving blank space. The description below follows the same rule independently.
        if (!TextUtils.isEmpty(guidance.getTitle())) {
            tvPurchaseTitle.setText(guidance.getTitle());
            ViewUtils.setViewVisible(tvPurchaseTitle, true);
        } else {
            ViewUtils.setViewVisible(tvPurchaseTitle, false);
        }

        if (!TextUtils.isEmpty(guidance.getDescription())) {
            tvPurchaseDescription.setText(guidance.getDescription());
            ViewUtils.setViewVisible(tvPurchaseDescription, true);
        } else {
            ViewUtils.setViewVisible(tvPurchaseDescription, false);
        }
    }

    @Override
    public void destroy() {
        tvPurchaseTitle = null;
        tvPurchaseDescription = null;
    }

}
