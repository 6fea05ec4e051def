/*
 * Action stylist that gives custom action classes their own row layouts. getItemViewType tags
 * CardGuideAction as 5 and HeaderGuideAction as 6, and onProvideItemLayoutId turns those tags into
 * layouts. Other actions fall through to the leanback defaults. The numbers in the two methods
 * must agree.
 */
package ru.valvonex.client.tv.presentation.guide.stylist;

import ru.valvonex.client.R;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;

import ru.valvonex.client.tv.presentation.model.guideaction.CardGuideAction;
import ru.valvonex.client.tv.presentation.model.guideaction.HeaderGuideAction;

public final class CardGuidedActionStyleList extends GuidedActionsStylist {

    @Override
    public int getItemViewType(final GuidedAction action) {
        // The checks run in order, so an action matching both gets type 5.
        if (action instanceof CardGuideAction) {
            return 5;
        } else if (action instanceof HeaderGuideAction) {
            return 6;
        }
        return super.getItemViewType(action);
    }

    @Override
    public int onProvideItemLayoutId(final int viewType) {
        final int layoutId;
        // Each case here must match a value returned by getItemViewType, or the custom layout is
        // never used.
        switch (viewType) {
            case 5:
                layoutId = R.layout.guided_action_card;
                break;
            case 6:
                layoutId = R.layout.guided_action_card_2;
                break;
            default:
                // Any other view type uses the base stylist's layout.
                layoutId = super.onProvideItemLayoutId(viewType);
        }
        return layoutId;
    }
}
