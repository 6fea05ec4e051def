/*
 * Drives a problem-report form with name, email and description inputs, a close button, a send
 * button and an app version label. User actions leave the screen as events: close fires a
 * back-click event, send packs the three input texts and the stored category title into one event,
 * and description edits are forwarded as they happen. Three filled flags, updated by text
 * watchers, keep the send button enabled only while all three inputs hold text. Incoming screen
 * states fill the form, set the category title and flag invalid fields by shaking them and, for
 * name and email, marking them in error.
 */
package ru.valvonex.client.screensimpl.reportproblem;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screensimpl.R;
import ru.valvonex.client.screensimpl.reportproblem.event.DescriptionChangeEvent;
import ru.valvonex.client.screensimpl.reportproblem.event.SendButtonClickEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.DescriptionIsEmptyErrorState;
import ru.valvonex.models.screen.state.DescriptionState;
import ru.valvonex.models.screen.state.EmailIsEmptyErrorState;
import ru.valvonex.models.screen.state.EmailIsNotValidErrorState;
import ru.valvonex.models.screen.state.NameIsEmptyErrorState;
import ru.valvonex.models.screen.state.TitleState;
import ru.valvonex.models.screen.state.UserNameEmailState;
import ru.valvonex.screenreportproblem.databinding.ReportProblemScreenLayoutBinding;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.BuildConfigUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

public class ReportProblemScreen extends BaseScreen<ReportProblemScreenLayoutBinding> {

    /**
     * Set from the latest DescriptionState and sent with each send click; stays empty until such a
     * state arrives.
     */
    public String mCategoryTitle = "";
    /**
     * Name starts as filled, so until the name field is first edited the send button depends only
     * on email and description, which both start unfilled.
     */
    public boolean mNameFilled = true;
    public boolean mEmailFilled = false;
    public boolean mDescriptionFilled = false;

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return 2131102432;
    }

    @Override
    public final void onViewInflated(ReportProblemScreenLayoutBinding binding, ReportProblemScreenLayoutBinding presenterBinding) {
        binding.closeButton.setOnClickListener(view -> fireEvent(new ToolBarBackClickEvent()));
        final String appVersionString = BuildConfigUtils.getVersionNameAndCode(binding.getRoot().getContext());
        binding.appVersion.setText(appVersionString);
        // The texts are read when the button is clicked, not when the listener is set, so the
        // event carries the current input.
        binding.sendButton.setOnClickListener(view -> fireEvent(new SendButtonClickEvent(
                mLayoutBinding.name.getEditText().getText().toString(),
                mLayoutBinding.email.getEditText().getText().toString(),
                mLayoutBinding.problemDescription.getInputTextView().getText().toString(),
                mCategoryTitle
        )));

        // Any editor action on name moves focus to email and returns true to consume it, so the
        // keyboard's own action for that key does not run.
        binding.name.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            mLayoutBinding.email.getEditText().requestFocus();
            return true;
        });

        binding.email.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            mLayoutBinding.problemDescription.getInputTextView().requestFocus();
            return true;
        });

        binding.name.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The null check skips the update when there is no binding. Editing clears a shown
                // error, so a mark set by an error state lasts only until the next change.
                if (mLayoutBinding != null) {
                    if (mLayoutBinding.name.isInErrorState()) mLayoutBinding.name.setError(false);
                    mNameFilled = !StringUtils.isEmpty(text.toString());
                    // All three flags must be true; with name and email typed but the description
                    // empty, the button stays disabled.
                    binding.sendButton.setEnabled(mNameFilled && mEmailFilled && mDescriptionFilled);
                }
            }
        });

        binding.email.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (mLayoutBinding != null) {
                    if (mLayoutBinding.email.isInErrorState()) mLayoutBinding.email.setError(false);
                    mEmailFilled = !StringUtils.isEmpty(text.toString());
                    binding.sendButton.setEnabled(mNameFilled && mEmailFilled && mDescriptionFilled);
                }
            }
        });

        binding.problemDescription.getInputTextView().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // An event fires only when the changed span changes length: typing one character
                // (before 0, count 1) fires, but replacing "a" with "b" (before 1, count 1) does
                // not.
                if (mLayoutBinding != null && count != before) {
                    fireEvent(new DescriptionChangeEvent(text));
                }
                // Unlike in the name and email watchers, the flag and button update here run even
                // when there is no binding.
                mDescriptionFilled = !StringUtils.isEmpty(text.toString());
                binding.sendButton.setEnabled(mNameFilled && mEmailFilled && mDescriptionFilled);
            }
        });
    }

    @Override
    public final void onViewDestroy(ReportProblemScreenLayoutBinding binding) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop(boolean isFinishing) {
        // The keyboard is hidden from each input because any of them may hold focus when the
        // screen stops.
        ViewUtils.hideSoftKeyboard(mLayoutBinding.problemDescription.getInputTextView());
        ViewUtils.hideSoftKeyboard(mLayoutBinding.name.getEditText());
        ViewUtils.hideSoftKeyboard(mLayoutBinding.email.getEditText());
    }

    @Override
    public final int provideLayoutId() {
        return R.layout.report_problem_screen_layout;
    }

    @Override
    public final Class providePresenterClass() {
        return ReportProblemScreenPresenter.class;
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Each observable only adds view side effects per state type through doOnNext, passing
        // values on unchanged. Name and email errors shake the field and then mark it in error,
        // while an empty description only shakes its field.
        return new Observable[]{
                session.ofType(UserNameEmailState.class)
                        .doOnNext(mLayoutBinding::setUserInfo),
                session.ofType(TitleState.class)
                        .doOnNext(mLayoutBinding::setTitleState),
                session.ofType(DescriptionState.class)
                        .doOnNext(descriptionState -> {
                            // Stored before binding so the next send click carries this category.
                            mCategoryTitle = descriptionState.categoryTitle;
                            mLayoutBinding.setDescriptionState(descriptionState);
                        }),
                session.ofType(NameIsEmptyErrorState.class)
                        .doOnNext(object -> ViewUtils.shakeView(mLayoutBinding.name))
                        .doOnNext(object -> mLayoutBinding.name.setError(true)),
                session.ofType(EmailIsEmptyErrorState.class)
                        .doOnNext(object -> ViewUtils.shakeView(mLayoutBinding.email))
                        .doOnNext(object -> mLayoutBinding.email.setError(true)),
                session.ofType(EmailIsNotValidErrorState.class)
                        .doOnNext(object -> ViewUtils.shakeView(mLayoutBinding.email))
                        .doOnNext(object -> mLayoutBinding.email.setError(true)),
                session.ofType(DescriptionIsEmptyErrorState.class)
                        .doOnNext(object -> ViewUtils.shakeView(mLayoutBinding.problemDescription))
        };
    }
}
