/*
 * Maps landing pages to layouts and view holders for a subscribable adapter. The position picks a
 * view type, and that type picks both the layout and the holder class. Each page's own id serves
 * as its stable item id. The first page gets the general type, and later pages alternate between
 * light and dark. getLayoutId and createLayoutBindingViewHolder must keep the same type-to-layout
 * pairing, because each holder casts the binding to the class its layout generates.
 */
package ru.valvonex.client.screensimpl.screenlanding.adapter;

import android.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.state.ScreenState;
import ru.valvonex.client.screensimpl.screenlanding.holder.LandingDarkPageHolder;
import ru.valvonex.client.screensimpl.screenlanding.holder.LandingGeneralPageHolder;
import ru.valvonex.client.screensimpl.screenlanding.holder.LandingLightPageHolder;
import ru.valvonex.client.screensimpl.screenlanding.states.LandingPageState;
import ru.valvonex.screenlanding.R;
import ru.valvonex.screenlanding.databinding.LandingScreenDarkPageLayoutBinding;
import ru.valvonex.screenlanding.databinding.LandingScreenGeneralPageLayoutBinding;
import ru.valvonex.screenlanding.databinding.LandingScreenLightPageLayoutBinding;

public final class LandingAdapter extends BaseSubscriableAdapter {

    public LandingAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public final int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.landing_screen_general_page_layout;
            case 1:
                return R.layout.landing_screen_light_page_layout;
            case 2:
                return R.layout.landing_screen_dark_page_layout;
            // An unknown type falls back to the light layout, which pairs with the light holder in
            // the default branch below.
            default:
                return R.layout.landing_screen_light_page_layout;
        }
    }

    @Override
    public final int getItemViewType(ScreenState[] states, int position, ScreenState state) {
            // первая страница общая, дальше светлые и тёмные чередуются
            if(position == 0) {
                return 0;
            } else {
                // Even positions (2, 4, ...) get light type 1 and odd positions (1, 3, ...) get
                // dark type 2. Position 0 has already returned the general type.
                int lastSection = position % 2;
                if(lastSection == 0) {
                    return 1;
                }
                return 2;
            }
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(int viewType, ViewDataBinding dataBinding) {
        final SubscribableScreenViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new LandingGeneralPageHolder((LandingScreenGeneralPageLayoutBinding) dataBinding);
                break;
            case 1:
                holder = new LandingLightPageHolder((LandingScreenLightPageLayoutBinding) dataBinding);
                break;
            case 2:
                holder = new LandingDarkPageHolder((LandingScreenDarkPageLayoutBinding) dataBinding);
                break;
            // This fallback must stay light to match getLayoutId's default, or the binding cast
            // fails.
            default:
                holder = new LandingLightPageHolder((LandingScreenLightPageLayoutBinding) dataBinding);
                break;
        }
        return holder;
    }

    @Override
    public final long getUniqueItemId(ScreenState[] states, ScreenState aState, int pos) {
        // Every state in this adapter must be a LandingPageState, or this cast throws
        // ClassCastException.
        return ((LandingPageState) aState).id;
    }
}
