/*
 * Popup view that asks for an e-mail, reports user actions to its presenter as events and applies
 * the states the presenter sends back. Text edits go out as StatementEmailTextChangedEvent, the
 * confirm tap sends the current text in StatementConfirmButtonClickEvent, and the close button
 * sends ToolBarBackClickEvent. Incoming states fill the input once, set a link-enabled subtitle
 * and toggle the confirm button, which starts disabled.
 */
package ru.valvonex.client.screensimpl.statementpopup;

import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.statementpopup.event.StatementConfirmButtonClickEvent;
import ru.valvonex.client.screensimpl.statementpopup.event.StatementEmailTextChangedEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.StatementButtonState;
import ru.valvonex.models.screen.state.StatementInputInitialState;
import ru.valvonex.models.screen.state.StatementSubtitleState;
import ru.valvonex.screenstatementpopup.databinding.ScreenStatementPopupLayoutBinding;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.input.StyleableEditText;
import ru.valvonex.utils.ViewUtils;

public class StatementPopupScreen extends BaseScreen<ScreenStatementPopupLayoutBinding> {

    // the initial e-mail is put into the input only once
    public boolean mNeedInitializeInput = true;

    /**
     * Reports every change the edit text signals with the full current text, not just the inserted
     * part; for example typing "b" after "a" sends "ab".
     */
    public final TextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            final StatementEmailTextChangedEvent event = new StatementEmailTextChangedEvent(s.toString());
            fireEvent(event);
        }
    };

    @Override
    public final int provideLayoutId() {
        return R.layout.screen_statement_popup_layout;
    }

    @Override
    public final Class providePresenterClass() {
        return StatementPopupScreenPresenter.class;
    }

    @Override
    public final void onViewInflated(ScreenStatementPopupLayoutBinding binding, ScreenStatementPopupLayoutBinding prevBinding) {
        final ScreenStatementPopupLayoutBinding layoutBinding = (ScreenStatementPopupLayoutBinding) binding;
        layoutBinding.closeButton.setOnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
        // Starts disabled so an empty e-mail cannot be confirmed; only a StatementButtonState
        // later turns it on.
        mLayoutBinding.confirmButton.setEnabled(false);

        final TextView emailEditText = layoutBinding.emailInput.getEditText();

        layoutBinding.confirmButton.setOnClickListener(v -> {
            // The text is read at tap time, so the event carries exactly what is in the field at
            // that moment.
            final String email = emailEditText.getText().toString();
            fireEvent(new StatementConfirmButtonClickEvent(email));
        });

        // The same watcher instance is removed in onViewDestroy, which is why it is kept in a
        // field rather than created inline.
        emailEditText.addTextChangedListener(mTextWatcher);
    }

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return ru.valvonex.uikit.R.color.greyTransparent90;
    }

    @Override
    public final void onViewDestroy(ScreenStatementPopupLayoutBinding binding) {
        ((ScreenStatementPopupLayoutBinding) binding).emailInput.getEditText().removeTextChangedListener(mTextWatcher);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop(boolean withFinishing) {
        // Closes the keyboard whenever the screen stops, whether or not it is finishing.
        ViewUtils.hideSoftKeyboard(mLayoutBinding.emailInput);
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> subscriber) {
        return new Observable[]{
                subscriber.ofType(StatementInputInitialState.class)
                        .doOnNext(state -> {
                            // Later emissions of the initial state are ignored so they cannot
                            // overwrite what the user has typed since.
                            if (mNeedInitializeInput) {
                                mNeedInitializeInput = false;
                                mLayoutBinding.emailInput.setInputText(state.inputText);
                                final StyleableEditText editText = mLayoutBinding.emailInput.getEditText();
                                editText.setSelection(editText.length());
                            }
                        }),

                subscriber.ofType(StatementSubtitleState.class)
                        .doOnNext(state -> {
                            mLayoutBinding.subtitle.setText(state.subtitle);
                            // Without LinkMovementMethod, clickable spans in the subtitle would be
                            // drawn but would not respond to taps.
                            mLayoutBinding.subtitle.setMovementMethod(LinkMovementMethod.getInstance());
                        }),

                subscriber.ofType(StatementButtonState.class)
                        .doOnNext(state -> mLayoutBinding.confirmButton.setEnabled(state.isEnabled)),
        };
    }
}
