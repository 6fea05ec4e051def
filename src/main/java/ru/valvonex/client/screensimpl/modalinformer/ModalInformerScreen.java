/*
 * Shows a bottom-sheet informer that binds either a general modal state or a referral-program
 * state to a data-binding layout, and raises click events for the presenter class it names. The
 * state streams expand the sheet when it is collapsed. Every way of collapsing the sheet (tapping
 * it, tapping the arrow, or dragging it) passes through one callback that fires a toolbar-back
 * event. The referral terms adapter belongs to the screen object: it is attached on inflation and
 * on start, and detached on stop.
 */
package ru.valvonex.client.screensimpl.modalinformer;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent;
import ru.valvonex.client.screens.event.SubscribeClickEvent;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.modalinformer.adapter.ReferralProgramTermAdapter;
import ru.valvonex.client.screensimpl.modalinformer.events.ReferralProgramAboutClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ModalInformerState;
import ru.valvonex.models.screen.state.ReferralModalInformerState;
import ru.valvonex.screenmodalinformer.databinding.ModalInformerScreenLayoutBinding;
import ru.valvonex.utils.ViewUtils;

public class ModalInformerScreen extends BaseScreen<ModalInformerScreenLayoutBinding> {

    /**
     * Created once per screen object and reused for every inflated layout, so the list keeps the
     * same adapter across re-inflation instead of getting a new one.
     */
    public final ReferralProgramTermAdapter mAdapter = new ReferralProgramTermAdapter(getAutoSubscriptionProvider());
    /**
     * Assigned in onViewInflated. The state subscriptions and click listeners read it, so they
     * rely on the view having been inflated first.
     */
    public BottomSheetBehavior mSheetBehavior;

    @Override
    public int provideLayoutId() {
        return R.layout.modal_informer_screen_layout;
    }

    @Override
    public Class providePresenterClass() {
        return ModalInformerScreenPresenter.class;
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return 2131102406;
    }

    @Override
    public void onViewInflated(ModalInformerScreenLayoutBinding binding, ModalInformerScreenLayoutBinding previousBinding) {
        final ModalInformerScreenLayoutBinding layoutBinding = (ModalInformerScreenLayoutBinding) binding;
        final ModalInformerScreenLayoutBinding previousLayoutBinding = (ModalInformerScreenLayoutBinding) previousBinding;
        // On first inflation there is no old list to take the adapter from, so it is attached
        // directly. Later inflations pass the old and new lists to ViewUtils.switchAdapter
        // instead.
        if (previousLayoutBinding == null) {
            layoutBinding.referralTerms.setAdapter(mAdapter);
        } else {
            ViewUtils.switchAdapter(previousLayoutBinding.referralTerms, layoutBinding.referralTerms);
        }
        mSheetBehavior = BottomSheetBehavior.from(layoutBinding.bottomSheet);
        // Starting collapsed keeps the sheet closed until a state arrives. The state streams below
        // expand it only from this collapsed state.
        mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The collapsed state closes the screen
        mSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior
                .BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Dragging, settling and expanded states are ignored, so only a finished collapse
                // closes the screen.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    ToolBarBackClickEvent event = new ToolBarBackClickEvent();
                    fireEvent(event);
                }
            }
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {}
        });

        // Collapsing here does not fire the event itself; the state callback above does so once
        // the sheet reaches the collapsed state.
        layoutBinding.bottomSheet.setOnClickListener((View v) -> {
            mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        layoutBinding.arrowdownContainer.setOnClickListener((View v) -> {
            mSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        layoutBinding.subscribe.setOnClickListener((View v) -> {
            fireEvent(new SubscribeClickEvent());
        });

        layoutBinding.aboutSubscription.setOnClickListener((View v) -> {
            fireEvent(new AboutSubscriptionClickEvent());
        });

        // Needs a referral state already bound, because it switches to the one getMoreState
        // derives from it; the click also reports its button title.
        layoutBinding.aboutReferral.setOnClickListener((View v) -> {
            layoutBinding.setReferralState(layoutBinding.getReferralState().getMoreState());
            // The title is read after the replacement above, so it comes from the state that
            // getMoreState returned, not from the state that was clicked.
            fireEvent(new ReferralProgramAboutClickEvent(layoutBinding.getReferralState().buttonTitle));
        });
    }

    @Override
    public void onViewDestroy(ModalInformerScreenLayoutBinding binding) {
    }

    @Override
    public void onStart() {
        // Attaching on start and passing null on stop keeps the list bound to the adapter only
        // while the screen is started. Both calls use mLayoutBinding, so a layout must already
        // exist.
        ViewUtils.applyAdapter(mLayoutBinding.referralTerms, mAdapter);
    }

    @Override
    public void onStop(boolean finishing) {
        ViewUtils.applyAdapter(mLayoutBinding.referralTerms, null);
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> s) {
        // Each stream binds its state to the layout and then expands the sheet if it is collapsed.
        // The first state therefore opens the screen, while later states arriving on an expanded
        // sheet only rebind. The two types feed separate binding variables, so a referral state
        // does not replace the general state.
        return new Observable[] {
                s.ofType(ModalInformerState.class)
                        .doOnNext(mLayoutBinding::setState)
                        .doOnNext(state -> {
                            if (mSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                                mSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        }),
                s.ofType(ReferralModalInformerState.class)
                        .doOnNext(mLayoutBinding::setReferralState)
                        .doOnNext(state -> {
                            // Uses the same expand rule as the general state, so whichever type
                            // arrives first opens the sheet.
                            if (mSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                                mSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            }
                        })
        };
    }
}
