/*
 * Renders a popup screen with a toolbar, close button, accent and default buttons, an optional
 * list of detail items, an optional horizontal icon strip and a background. Clicks wired in
 * onViewInflated become events passed to fireEvent, and the presenter class is given by
 * providePresenterClass. subscribeToScreenStates maps two state types onto the view:
 * SimpleQuestionPopupState runs a chain of steps that binds the state, sets the action icon, fills
 * the adapters, reorders the buttons and paints the background, while CloseButtonState only
 * updates the close button. The two adapters live as long as the screen instance, and onStop
 * recycles the view holders of both lists.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.adapter.PopupItemsAdapter;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.adapter.SingleIconItemsAdapter;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.AccentButtonClickEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.CloseScreenEvent;
import ru.valvonex.client.screensimpl.screensimplequestionpopup.events.DefaultButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.ButtonsBlockType;
import ru.valvonex.models.screen.state.CloseButtonState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.SimpleQuestionPopupState;
import ru.valvonex.screensimplequestionpopup.R;
import ru.valvonex.screensimplequestionpopup.databinding.SimpleQuestionPopupScreenLayoutBinding;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

public class SimpleQuestionPopupScreen extends BaseScreen<SimpleQuestionPopupScreenLayoutBinding> {
    /**
     * Created once per screen with its auto-subscription provider, so every state emission reuses
     * the same adapter and only replaces its items.
     */
    private final PopupItemsAdapter mPopupItemsAdapter = new PopupItemsAdapter(getAutoSubscriptionProvider());
    private final SingleIconItemsAdapter mSingleIconItemsAdapter = new SingleIconItemsAdapter(getAutoSubscriptionProvider());

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return SimpleQuestionPopupScreenPresenter.class;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.simple_question_popup_screen_layout;
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_80;
    }

    @Override
    public void onViewInflated(@NonNull SimpleQuestionPopupScreenLayoutBinding binding, @Nullable SimpleQuestionPopupScreenLayoutBinding old) {
        // The close button and the toolbar's left button fire the same CloseScreenEvent, so both
        // close the popup the same way.
        binding.closeButton.setOnClickListener(v -> fireEvent(new CloseScreenEvent()));
        binding.toolbar.setOnLeftBtnClickListener(v -> fireEvent(new CloseScreenEvent()));
        binding.accentButton.setOnClickListener(v -> fireEvent(new AccentButtonClickEvent()));
        binding.defaultButton.setOnClickListener(v -> fireEvent(new DefaultButtonClickEvent()));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop(boolean b) {
        ViewUtils.fireRecycleViewHolders(getLayoutBinding().recycler);
        ViewUtils.fireRecycleViewHolders(getLayoutBinding().iconsDetails);
    }

    @Nullable
    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> states) {
        // Two observables, one per state type; in the first chain setState runs first, so data
        // binding is applied before the manual view changes that follow.
        return new Observable[]{
                states.ofType(SimpleQuestionPopupState.class)
                        .doOnNext(getLayoutBinding()::setState)
                        .doOnNext(state -> {
                            if (state.hasActionIcon) {
                                final int resId;
                                // With a prefix, the suffix is read as a string resource and
                                // appended to it; prefix "ic_" with suffix text "star" looks up
                                // the drawable named "ic_star". Without a prefix, actionIconId is
                                // used as is, and when hasActionIcon is false the image keeps
                                // whatever it showed before.
                                if (state.actionIconResPrefix != null) {
                                    final Context context = getLayoutBinding().getRoot().getContext();
                                    final String iconResourceSuffix = ResourceUtils.getString(context, state.actionIconResSuffix);
                                    resId = ResourceUtils.getDrawableIdByName(context, state.actionIconResPrefix + iconResourceSuffix);
                                } else {
                                    resId = state.actionIconId;
                                }
                                getLayoutBinding().actionIcon.setImageResource(resId);
                            }
                        })
                        .doOnNext(state -> {
                            // When hasDetail is false the list is not touched, so items from an
                            // earlier state stay in place.
                            if (state.hasDetail) {
                                ViewUtils.applyAdapter(getLayoutBinding().recycler, mPopupItemsAdapter);
                                mPopupItemsAdapter.setItems(state.items);
                            }
                        })
                        .doOnNext(state -> {
                            // Because && binds tighter than ||, RIGHT_HORIZONTAL reorders in any
                            // orientation, while RIGHT_TOP and RIGHT_BOTTOM take this branch only
                            // when the layout is not vertical. BOTTOM_VERTICAL always puts the
                            // accent button first, and LEFT_BOTTOM and RIGHT_BOTTOM do so when
                            // vertical. Any other case leaves the order untouched, including
                            // RIGHT_TOP when vertical and LEFT_BOTTOM when horizontal.
                            if (state.buttonsBlockType == ButtonsBlockType.TWO_ACCENT_BOTTOM_VERTICAL) {
                                replaceAccentButtonToBottom();
                            } else if (state.buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_HORIZONTAL
                                    || state.buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_TOP
                                    && !isVerticalOrientation()
                                    || state.buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_BOTTOM
                                    && !isVerticalOrientation()) {
                                final LinearLayout accentContainer = getLayoutBinding().accentButtonContainer;
                                final LinearLayout defaultContainer = getLayoutBinding().defaultButtonContainer;

                                // Both containers are removed before being re-added. Adding at
                                // index 2 needs buttonsContainer to keep at least one other child,
                                // and that child ends up between the two buttons.
                                getLayoutBinding().buttonsContainer.removeView(accentContainer);
                                getLayoutBinding().buttonsContainer.removeView(defaultContainer);

                                // default button first, accent button after it
                                getLayoutBinding().buttonsContainer.addView(defaultContainer, 0);
                                // This is the mirror of replaceAccentButtonToBottom: default at
                                // index 0, accent at index 2.
                                getLayoutBinding().buttonsContainer.addView(accentContainer, 2);
                            } else if (state.buttonsBlockType == ButtonsBlockType.TWO_ACCENT_LEFT_BOTTOM
                                    && isVerticalOrientation()
                                    ||
                                    state.buttonsBlockType == ButtonsBlockType.TWO_ACCENT_RIGHT_BOTTOM
                                            && isVerticalOrientation()) {
                                replaceAccentButtonToBottom();
                            }
                        })

                        .doOnNext(state -> {
                            if (state.hasIconsDetail) {
                                // A new horizontal layout manager is built and set on every state
                                // that has icon details; fixed size tells the RecyclerView that
                                // item changes do not resize it.
                                final LinearLayoutManager layoutManager = new LinearLayoutManager(getLayoutBinding().getRoot().getContext());
                                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                getLayoutBinding().iconsDetails.setHasFixedSize(true);
                                getLayoutBinding().iconsDetails.setLayoutManager(layoutManager);
                                ViewUtils.applyAdapter(getLayoutBinding().iconsDetails, mSingleIconItemsAdapter);
                                mSingleIconItemsAdapter.setItems(state.singleIconDetailItems);
                            }
                        })
                        .doOnNext(state -> {
                            // Image and color are applied to the same view on their own, so a
                            // state can set both, and a false flag leaves the earlier value.
                            if (state.hasBackgroundImage) {
                                getLayoutBinding().backgroundImage.setImageResource(state.backgroundImage);
                            }

                            if (state.hasBackgroundColor) {
                                getLayoutBinding().backgroundImage.setBackgroundColor(state.backgroundColor);
                            }
                        }),
                states.ofType(CloseButtonState.class)
                        .doOnNext(state -> getLayoutBinding().setCloseButtonState(state))
        };
    }

    /**
     * Puts the accent container at index 0 and the default container at index 2, with the
     * remaining child between them; it has the same child-count precondition as the horizontal
     * branch above.
     */
    private void replaceAccentButtonToBottom() {
        final LinearLayout accentContainer = getLayoutBinding().accentButtonContainer;
        final LinearLayout defaultContainer = getLayoutBinding().defaultButtonContainer;

        getLayoutBinding().buttonsContainer.removeView(accentContainer);
        getLayoutBinding().buttonsContainer.removeView(defaultContainer);
        getLayoutBinding().buttonsContainer.addView(accentContainer, 0);
        getLayoutBinding().buttonsContainer.addView(defaultContainer, 2);
    }

    /**
     * Reads a boolean resource, so the answer can vary by device configuration through Android
     * resource qualifiers, and it is read again on each call.
     */
    private boolean isVerticalOrientation() {
        return getLayoutBinding().getRoot().getResources().getBoolean(R.bool.buttons_block_orientation_vertical);
    }

    @Override
    public void onViewDestroy(SimpleQuestionPopupScreenLayoutBinding v) {

    }
}
