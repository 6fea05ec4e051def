/*
 * Shows the unsubscribe poll: a list of answers, an other-answer option with a text input, and
 * close, accent and default buttons. Clicks are turned into events passed to fireEvent, and the
 * presenter named by providePresenterClass drives the screen back through state objects. Those
 * states are picked out of one session stream by type and written into the current layout binding.
 * The answers adapter is a field, so it outlives each inflated view: attached on the first
 * inflation, handed over on later ones, and replaced by null on view destroy.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll;

import ru.valvonex.client.R;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.adapter.UnsubscribePollItemsAdapter;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.events.UnsubscribePollDefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.screenunsubscribepoll.events.UnsubscribeSurveyAccentButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.UnsubscribePollNextStepState;
import ru.valvonex.models.screen.state.UnsubscribePollState;
import ru.valvonex.models.screen.state.UnsubscribeSurveyHideKeyboardState;
import ru.valvonex.screenunsubscribepoll.databinding.UnsubscribePollScreenLayoutBinding;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.utils.DebugUtils;
import ru.valvonex.utils.ViewUtils;

public class UnsubscribePollScreen extends BaseScreen<UnsubscribePollScreenLayoutBinding> {

    /**
     * Created once per screen rather than per view, so the same adapter and its items carry over
     * when the layout is inflated again.
     */
    public final UnsubscribePollItemsAdapter mItemsAdapter = new UnsubscribePollItemsAdapter(getAutoSubscriptionProvider());

    @Override
    public void onViewDestroy(UnsubscribePollScreenLayoutBinding viewDataBinding) {
        // Only the list's adapter slot is passed null; the mItemsAdapter field stays for the next
        // inflation.
        ViewUtils.applyAdapter(((UnsubscribePollScreenLayoutBinding) viewDataBinding).answers, null);
    }

    @Override
    public void onViewInflated(UnsubscribePollScreenLayoutBinding viewDataBinding, @Nullable UnsubscribePollScreenLayoutBinding oldBinding) {
        final UnsubscribePollScreenLayoutBinding binding = ((UnsubscribePollScreenLayoutBinding) viewDataBinding);
        final UnsubscribePollScreenLayoutBinding oldBinding1 = ((UnsubscribePollScreenLayoutBinding) oldBinding);

        binding.closeButton.setOnClickListener(view -> fireEvent(new ToolBarBackClickEvent()));

        binding.otherAnswer.setOnCheckChangeListener((compoundButton, b) -> updateAccentButton(binding));

        binding.accentButton.setOnClickListener(view -> fireEvent(new UnsubscribeSurveyAccentButtonClickEvent()));

        // The text is read from mLayoutBinding at click time, and its length decides the outcome:
        // with 301 characters only the too-long toast shows, while with 300 the event is fired
        // with the text.
        binding.defaultButton.setOnClickListener(view -> {
            String text = mLayoutBinding.otherAnswerText.getInputTextView().getText().toString();
            if (text.length() > 300) {
                Context context = mLayoutBinding.getRoot().getContext();
                DebugUtils.toast(context,
                        context.getString(ru.valvonex.client.R.string.text_is_too_long),
                        false);
            } else {
                fireEvent(new UnsubscribePollDefaultButtonClickEvent(text));
            }
        });
        UiKitRecyclerView recyclerView = binding.answers;
        // A null oldBinding marks the first inflation, so the field adapter is set directly;
        // otherwise the old and new answers lists go to ViewUtils.switchAdapter.
        if (oldBinding1 == null) {
            recyclerView.setAdapter(mItemsAdapter);
        } else {
            ViewUtils.switchAdapter(oldBinding1.answers, recyclerView);
        }
    }

    @Override
    public Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> multiObservableSession) {
        // doOnNext writes each state into whichever binding mLayoutBinding holds when the item
        // arrives, not the one present at subscription.
        final Observable<UnsubscribePollState> unsubscribePollStates =
                multiObservableSession.ofType(UnsubscribePollState.class)
                        .doOnNext(mLayoutBinding::setState);
        final Observable<UnsubscribePollNextStepState> unsubscribePollNextStepStates =
                multiObservableSession.ofType(UnsubscribePollNextStepState.class)
                        .doOnNext(mLayoutBinding::setNextStepState);
        // These states carry nothing used here: the keyboard goes, unless the other answer's input is in use.
        final Observable<UnsubscribeSurveyHideKeyboardState> unsubscribePollHideKeyboardStates =
                multiObservableSession.ofType(UnsubscribeSurveyHideKeyboardState.class)
                        .doOnNext(state -> updateAccentButton(mLayoutBinding));

        // These streams are returned unsubscribed; their doOnNext side effects run only once the
        // caller subscribes to them.
        return new Observable[]{
                unsubscribePollStates,
                unsubscribePollNextStepStates,
                unsubscribePollHideKeyboardStates,
        };
    }

    @Override
    public int provideLayoutId() {
        return R.layout.unsubscribe_poll_screen_layout;
    }

    @Override
    public int blurBackgroundOverlayColorRes() {
        return R.color.unsubscribe_poll_background_color;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop(boolean isDestroy) {
    }

    @Override
    public Class providePresenterClass() {
        return UnsubscribePollScreenPresenter.class;
    }

    /**
     * Hides the keyboard while the other-answer option is unchecked (its input is then gone), on
     * unchecking it and on a hide-keyboard state.
     */
    private void updateAccentButton(UnsubscribePollScreenLayoutBinding binding) {
        if (!binding.otherAnswer.isChecked()) {
            ViewUtils.hideSoftKeyboard(binding.otherAnswerText);
        }
    }
}
