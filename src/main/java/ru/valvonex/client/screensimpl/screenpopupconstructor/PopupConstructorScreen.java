/*
 * Renders a configurable popup from PopupConstructorState emissions and turns its button taps into
 * screen events. onViewInflated wires the close, toolbar, accent and default buttons to fireEvent.
 * subscribeToScreenStates applies each state in ordered steps: binding state, optional icon and
 * accent image, optional detail list, button order and background. Button order changes by
 * removing both button containers from buttonsContainer and reinserting them, with the position
 * chosen by the buttons block type and, for some types, by whether the device is a tablet. onStop
 * detaches the list adapter and clears the accent image bitmap.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor;

import android.content.res.Resources;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screensimpl.screenpopupconstructor.adapter.PopupItemsAdapter;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.AccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.CloseScreenEvent;
import ru.valvonex.client.screensimpl.screenpopupconstructor.events.DefaultButtonClickEvent;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.state.CloseButtonState;
import ru.valvonex.models.screen.state.PopupConstructorState;
import ru.valvonex.screenpopupconstructor.R;
import ru.valvonex.screenpopupconstructor.databinding.PopupConstructorScreenLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.ViewUtils;

public class PopupConstructorScreen extends BaseScreen<PopupConstructorScreenLayoutBinding> {
    /**
     * Created once with the screen's auto subscription provider and reused; it is attached to the
     * recycler only when a state has detail, and detached in onStop.
     */
    public final PopupItemsAdapter mPopupItemsAdapter = new PopupItemsAdapter(getAutoSubscriptionProvider());

    @Override
    public final void onViewInflated(PopupConstructorScreenLayoutBinding binding, PopupConstructorScreenLayoutBinding saveInstanceFieldsBinding) {
        final PopupConstructorScreenLayoutBinding mBinding = (PopupConstructorScreenLayoutBinding) binding;
        // The close button and the toolbar's left button both fire CloseScreenEvent, so they
        // behave alike.
        mBinding.closeButton.setOnClickListener(v -> fireEvent(new CloseScreenEvent()));
        mBinding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new CloseScreenEvent()));
        mBinding.accentButton.setOnClickListener(v -> fireEvent(new AccentButtonClickEvent()));
        mBinding.defaultButton.setOnClickListener(v -> fireEvent(new DefaultButtonClickEvent()));
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Returns two streams: popup states, and close button states that only update the binding.
        return new Observable[]{
                session
                        .ofType(PopupConstructorState.class)
                        .doOnNext(mLayoutBinding::setState)
                        .doOnNext(state -> {
                            // A flag left false leaves its view as the layout or an earlier state
                            // set it; nothing here resets it.
                            if (state.hasActionIcon) {
                                mLayoutBinding.actionIcon.setImageResource(state.actionIconId);
                            }
                            if (state.hasAccentImage) {
                                final Resources resources = mLayoutBinding.getRoot().getResources();
                                // An accent image gives the title a top margin of
                                // popup_title_top_mg, and the image URL is the state's URL with
                                // the compression-level suffix appended.
                                final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLayoutBinding.title.getLayoutParams();
                                lp.topMargin = resources.getDimensionPixelSize(R.dimen.popup_title_top_mg);
                                mLayoutBinding.title.setLayoutParams(lp);
                                ImageViewBindings.setImageUrl(state.accentImageUrl + PosterUtils.getImageCompressionLevel(true), mLayoutBinding.accentImage);
                            }
                        })
                        .doOnNext(state -> {
                            if (state.hasDetail) {
                                // The adapter is reattached and given the new items on every state
                                // that has detail.
                                ViewUtils.applyAdapter(mLayoutBinding.recycler, mPopupItemsAdapter);
                                mPopupItemsAdapter.setItems(state.items);
                            }
                        })
                        .doOnNext(state -> {
                            final ButtonsBlockType buttonsBlockType = state.buttonsBlockType;
                            // Placement by block type: TWO_ACCENT_BOTTOM_VERTICAL is always
                            // bottom, TWO_ACCENT_RIGHT_HORIZONTAL always right,
                            // TWO_ACCENT_RIGHT_TOP right on phones only, TWO_ACCENT_LEFT_BOTTOM
                            // bottom on tablets only, and TWO_ACCENT_RIGHT_BOTTOM bottom on
                            // tablets and right on phones; any other type keeps the layout order.
                            if (buttonsBlockType == ButtonsBlockType.TWO_ACCENT_BOTTOM_VERTICAL) {
                                replaceAccentButtonToBottom();
                            } else if (buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL) {
                                replaceAccentButtonToRight();
                            } else if (buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_TOP) {
                                final boolean isTablet = mLayoutBinding.getRoot().getResources().getBoolean(R.bool.is_tablet);
                                if (!isTablet) {
                                    replaceAccentButtonToRight();
                                }
                            } else if (buttonsBlockType == ButtonsBlockType.TWO_ACCENT_LEFT_BOTTOM) {
                                final boolean isTablet = mLayoutBinding.getRoot().getResources().getBoolean(R.bool.is_tablet);
                                if (isTablet) {
                                    replaceAccentButtonToBottom();
                                }
                            } else if (buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_BOTTOM) {
                                final boolean isTablet = mLayoutBinding.getRoot().getResources().getBoolean(R.bool.is_tablet);
                                if (isTablet) {
                                    replaceAccentButtonToBottom();
                                } else {
                                    replaceAccentButtonToRight();
                                }
                            }
                        })
                        .doOnNext(state -> {
                            // Image and colour go to the same view independently, so one state can
                            // set both.
                            if (state.hasBackgroundImage) {
                                mLayoutBinding.backgroundImage.setImageResource(state.backgroundImage);
                            }
                            if (state.hasBackgroundColor) {
                                mLayoutBinding.backgroundImage.setBackgroundColor(state.backgroundColor);
                            }
                        }),

                session
                        .ofType(CloseButtonState.class)
                        .doOnNext(state -> mLayoutBinding.setCloseButtonState(state)),
        };
    }

    /**
     * Puts the default container first and the accent container at index 2. Removing both first
     * makes repeated calls give the same order. Index 2 needs another child in buttonsContainer:
     * with one other child X, removal leaves [X], then [default, X], then [default, X, accent];
     * with no other child, addView at 2 throws IndexOutOfBoundsException.
     */
    public final void replaceAccentButtonToRight() {
        final LinearLayout accentButtonContainer = mLayoutBinding.accentButtonContainer;
        final LinearLayout defaultButtonContainer = mLayoutBinding.defaultButtonContainer;

        mLayoutBinding.buttonsContainer.removeView(accentButtonContainer);
        mLayoutBinding.buttonsContainer.removeView(defaultButtonContainer);

        mLayoutBinding.buttonsContainer.addView(defaultButtonContainer, 0);
        mLayoutBinding.buttonsContainer.addView(accentButtonContainer, 2);
    }

    /**
     * Mirrors replaceAccentButtonToRight with the accent container first and the default at index
     * 2, and needs the same other child; with one other child X the result is [accent, X,
     * default].
     */
    public final void replaceAccentButtonToBottom() {
        final LinearLayout accentButtonContainer = mLayoutBinding.accentButtonContainer;
        final LinearLayout defaultButtonContainer = mLayoutBinding.defaultButtonContainer;

        mLayoutBinding.buttonsContainer.removeView(accentButtonContainer);
        mLayoutBinding.buttonsContainer.removeView(defaultButtonContainer);

        mLayoutBinding.buttonsContainer.addView(accentButtonContainer, 0);
        mLayoutBinding.buttonsContainer.addView(defaultButtonContainer, 2);
    }

    @Override
    public final Class providePresenterClass() {
        return PopupConstructorScreenPresenter.class;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop(final boolean notHidden) {
        // The adapter and accent bitmap released here are set again only when a later state with
        // detail or an accent image arrives.
        ViewUtils.applyAdapter(mLayoutBinding.recycler, null);
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.accentImage);
    }

    @Override
    public final void onViewDestroy(PopupConstructorScreenLayoutBinding binding) {
        PopupConstructorScreenLayoutBinding mBinding = (PopupConstructorScreenLayoutBinding) binding;
    }

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return R.color.authorization_big_background_color_24;
    }

    @Override
    public final int provideLayoutId() {
        return ru.valvonex.screenpopupconstructor.R.layout.popup_constructor_screen_layout;
    }
}
