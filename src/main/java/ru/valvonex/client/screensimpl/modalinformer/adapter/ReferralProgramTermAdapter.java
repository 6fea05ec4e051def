/*
 * Supplies a recycler list of referral program terms. Every item uses the one term layout and is
 * identified by a hash of its title. Each item gets a holder that binds the term's state into that
 * layout, and the auto-subscription provider is passed up to the base adapter.
 */
package ru.valvonex.client.screensimpl.modalinformer.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.modalinformer.holder.ReferralProgramTermHolder;
import ru.valvonex.client.viewmodel.CustomRecyclerViewType;
import ru.valvonex.models.screen.state.ReferralProgramTermState;
import ru.valvonex.screenmodalinformer.databinding.ReferralProgramTermLayoutBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;
import ru.valvonex.utils.ObjectUtils;

public class ReferralProgramTermAdapter extends BaseSubscriableAdapter<ReferralProgramTermState,
        ReferralProgramTermLayoutBinding, ReferralProgramTermHolder> {

    public ReferralProgramTermAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int i, ReferralProgramTermState currentState, ReferralProgramTermState[] arrayState) {
        // Every position gets the same view type, so all items share one layout and holders can be
        // reused between any positions.
        return new CustomRecyclerViewType(R.layout.referral_program_term_layout, 0);
    }

    @Override
    public final long getUniqueItemId(int i, ReferralProgramTermState currentState, ReferralProgramTermState[] arrayState) {
        // The id comes from the title alone, so two terms with equal titles get the same id.
        return ObjectUtils.hashCode(currentState.title);
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType,
                                                                       ViewDataBinding viewDataBinding) {
        // The cast relies on the binding having been made for the term layout, which is the only
        // view type this adapter returns.
        return new ReferralProgramTermHolder((ReferralProgramTermLayoutBinding) viewDataBinding);
    }
}
