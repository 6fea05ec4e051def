/*
 * Binds a test screen's layout to its presenter. When the view is inflated, UI actions are turned
 * into events: button clicks, edit-text changes, switch toggles and the recycler's visible range.
 * The presenter's state streams are mapped back onto the views: switch state, recycler items, an
 * animated validation message and content state. The recommend adapter is the state shared by both
 * directions. subscribeToScreenStates reads the layout binding, so it needs an inflated view. Both
 * onStop and onViewDestroy clear imageView2's bitmap.
 */
package ru.valvonex.client.screensimpl.testexample;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.screensimpl.testexample.adapter.TestScreenRecommendAdapter;
import ru.valvonex.client.screensimpl.testexample.events.Button2ClickEvent;
import ru.valvonex.client.screensimpl.testexample.events.CheckedChangeEvent;
import ru.valvonex.client.screensimpl.testexample.events.EditTextScreenEvent;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screentest.R;
import ru.valvonex.screentest.databinding.TestScreenLayoutBinding;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.tools.VisibilityHorizontalScrollListener;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.Tracer;
import ru.valvonex.utils.ViewUtils;

public class TestScreen extends BaseScreen<TestScreenLayoutBinding> {
    /**
     * A single adapter is created with the screen. onViewInflated attaches it to each new
     * binding's recycler, and its items are replaced only from RecyclerState.
     */
    private final TestScreenRecommendAdapter mRecommendBindableAdapter = new TestScreenRecommendAdapter(getAutoSubscriptionProvider());

    @Override
    public Class<? extends BaseScreenPresenter> providePresenterClass() {
        return TestScreenPresenter.class;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.test_screen_layout;
    }

    @Override
    public void onViewInflated(@NonNull final TestScreenLayoutBinding currentBinding, @Nullable final TestScreenLayoutBinding layoutBinding) {
        // layoutBinding is the earlier binding and may be null, for example on the first
        // inflation.
        Tracer.logCallStack("test_screen " + currentBinding + " old= " + layoutBinding);
        currentBinding.button2.setOnClickListener((view) -> fireEvent(new Button2ClickEvent()));
        // The watcher is added only when the posted runnable later runs on the main thread. Text
        // changes that happen before then do not fire EditTextScreenEvent.
        ThreadUtils.getMainThreadHandler().post(() -> currentBinding.editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                Tracer.logCallStack("fire ev " + s);
                // s holds the field's whole current text, not just the changed part, so each
                // keystroke sends the full string.
                fireEvent(new EditTextScreenEvent(s));
            }
        }));
        // This listener also reacts to setChecked calls made from SwitchState below. A state that
        // changes the switch is therefore echoed back as a CheckedChangeEvent.
        currentBinding.switch1.setOnCheckedChangeListener((buttonView, isChecked) -> fireEvent(new CheckedChangeEvent(isChecked)));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(currentBinding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        currentBinding.recycler.setLayoutManager(layoutManager);
        currentBinding.recycler.setAdapter(mRecommendBindableAdapter);
        // Scrolling reports the first and last visible positions that the listener computes, and
        // these are sent on as ItemsVisibleScreenEvent.
        currentBinding.recycler.addOnScrollListener(new VisibilityHorizontalScrollListener(layoutManager, (firstItemPosition, lastItemPosition) ->
                fireEvent(new ItemsVisibleScreenEvent(firstItemPosition, lastItemPosition))));
    }

    @Override
    public void onViewDestroy(TestScreenLayoutBinding layoutBinding) {
        // This releases the image held by the binding being destroyed, not by the current binding.
        ApplyImageToViewCallback.clearBitmapAndRecycle(layoutBinding.imageView2);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop(final boolean isFinishView) {
        // The bitmap is cleared on every stop, whether or not the view is finishing.
        ApplyImageToViewCallback.clearBitmapAndRecycle(getLayoutBinding().imageView2);
    }

    @NonNull
    @Override
    public Observable[] subscribeToScreenStates(final RxUtils.MultiSubject.MultiObservableSession<?> o) {
        final TestScreenLayoutBinding binding = getLayoutBinding();
        // All the chains below use the binding, so this method needs the view to be inflated
        // first.
        Assert.assertNotNull(binding);
        final Observable<TestScreenPresenter.SwitchState> switchObservable = o.ofType(TestScreenPresenter.SwitchState.class)
                .doOnNext(RxUtils.log())
                .doOnNext((switchState) -> getLayoutBinding().switch1.setChecked(switchState.checked));
        // The method reference getLayoutBinding()::setRecyclerState evaluates the binding once,
        // when this chain is built. The lambdas, by contrast, call getLayoutBinding() on each
        // emission.
        final Observable<TestScreenPresenter.RecyclerState> recyclerObservable = o.ofType(TestScreenPresenter.RecyclerState.class)
                .doOnNext(RxUtils.log())
                .doOnNext((recyclerState) -> Tracer.logCallStack("" + getLayoutBinding()))
                .doOnNext((recyclerState) -> mRecommendBindableAdapter.setItems(recyclerState.items))
                .doOnNext(getLayoutBinding()::setRecyclerState);
        // Compares each state with the previous one to animate the validation message in or out
        final Observable<TestScreenPresenter.TextValidState> textValidObservable = o.ofType(TestScreenPresenter.TextValidState.class)
                .doOnNext(RxUtils.log())
                .scan(TestScreenPresenter.TextValidState.EMPTY, (prev, state) -> {
                    // This is an identity check against the seed, so it is true only for the first
                    // real state.
                    final boolean firstValue = prev == TestScreenPresenter.TextValidState.EMPTY;
                    final boolean ok = prev.isInvalidVisible;
                    final boolean bnok = state.isInvalidVisible;
                    // For example, prev hidden and state visible gives isNowOk. prev visible and
                    // state hidden, when not first, gives isNowNok. Two visible states in a row
                    // give neither, and then only the text may change.
                    final boolean isNowOk = !ok && bnok;
                    final boolean isNowNok = !firstValue && ok && !bnok;
                    Tracer.logCallStack("hide=" + isNowNok);
                    // The first state sets visibility directly with no animation, even when
                    // isNowOk would also be true.
                    if (firstValue) {
                        ViewUtils.setViewVisible(getLayoutBinding().textValidation, bnok);
                    } else if (isNowNok) {
                        // The message slides down 150 px while fading out, and it is hidden only
                        // when the animation ends.
                        getLayoutBinding().textValidation.animate()
                                .translationY(150f)
                                .alpha(0f)
                                .withEndAction(() -> ViewUtils.hideView(getLayoutBinding().textValidation))
                                .start();
                    } else if (isNowOk) {
                        ViewUtils.applyText(getLayoutBinding().textValidation, state.message);
                        ViewUtils.showView(getLayoutBinding().textValidation);
                        // The starting offset and alpha are set before animate() so that the
                        // message slides up and fades in from the spot where the hide animation
                        // leaves it.
                        getLayoutBinding().textValidation.setTranslationY(150f);
                        getLayoutBinding().textValidation.setAlpha(0f);
                        getLayoutBinding().textValidation.animate()
                                .translationY(0f)
                                .alpha(1f)
                                .start();
                    }
                    // While hiding, the text is left alone so the fading message keeps its old
                    // wording. Otherwise the text is updated whenever the message differs or the
                    // previous one was null.
                    if (!isNowNok && (prev.message == null || !prev.message.equals(state.message))) {
                        getLayoutBinding().textValidation.setText(state.message);
                    }
                    // The returned state becomes prev for the next item. scan also emits the EMPTY
                    // seed downstream first.
                    return state;
                });
        final Observable<TestScreenPresenter.ContentState> contentStateObservable = o.ofType(TestScreenPresenter.ContentState.class)
                .doOnNext(RxUtils.log())
                .doOnNext(getLayoutBinding()::setContentState);

        // These chains are cold, so their view updates run only once the caller subscribes to the
        // returned observables.
        return new Observable[]{switchObservable, recyclerObservable, textValidObservable, contentStateObservable};
    }
}
