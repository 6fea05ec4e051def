/*
 * Runs a TV search screen with a text input, a voice icon and three vertical grids for presets,
 * content suggestions and persons, all driven by the injected SearchPresenter. Giving focus to the
 * voice icon starts speech recognition. Partial and final results are written into the input, and
 * every text change is forwarded to the presenter. A final voice result calls showResults(true),
 * while the keyboard search action calls showResults(false). The presenter calls back through the
 * SearchView methods to fill the adapters, to switch between the presets area and the content and
 * persons areas, and to report the audio permission that decides whether the voice icon can take
 * focus. onCreateView relies on onCreate having already built the adapters and the recognizer.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.search;

import android.content.Intent;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.VerticalGridView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentFirstSearchBinding;
import ru.valvonex.client.tv.di.search.DaggerSearchComponent;
import ru.valvonex.client.tv.di.search.SearchModule;
import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalPresetModel;
import ru.valvonex.client.tv.redesign.presentaion.model.search.LocalSuggestModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.search.SearchPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.search.SearchView;
import ru.valvonex.client.tv.redesign.ui.components.grid.SuggestGridPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.search.PresetViewPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.search.SuggestViewPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseRowsFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.search.utils.OnSuggestItemClickListener;
import ru.valvonex.client.tv.redesign.ui.fragment.search.utils.SuggestBridgeAdapter;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class SearchFragment extends BaseTvFragment implements SearchView, OnSuggestItemClickListener {

    @Inject
    public SearchPresenter mSearchPresenter;

    /**
     * Set by showPresets and cleared by hidePresets. It picks which grid receives focus after the
     * keyboard's IME_ACTION_NONE.
     */
    boolean mIsPresetsVisible;
    /**
     * True from the moment the voice icon gains focus until stopRecognition runs. It gates the
     * stopListening call there.
     */
    boolean mListening;
    VerticalGridView mPresetsGridView;
    VerticalGridView mContentGridView;
    SpeechRecognizer mSpeechRecognizer;
    EditText mInput;
    private ArrayObjectAdapter mPresetsAdapter;
    private ArrayObjectAdapter mContentAdapter;
    private ArrayObjectAdapter mPersonsAdapter;
    private ImageView mVoiceIcon;
    private SimpleTextWatcher mTextWatcher;
    /**
     * Held as Serializable, so each use casts it back to Locale.
     */
    static final Serializable RU_LOCALE = new Locale("ru", "RU");

    @Override
    public void onCreateView(ViewDataBinding layoutBinding) {
        final FragmentFirstSearchBinding fragmentBind = (FragmentFirstSearchBinding) layoutBinding;

        mVoiceIcon = fragmentBind.searchBar.getIcon();
        // The icon and the input both start unfocusable. The recognition-availability branch
        // below, or the presenter's permissionGranted or permissionDenied callback, decides which
        // of them becomes focusable.
        mVoiceIcon.setFocusable(false);
        mInput = fragmentBind.searchBar.getInput();
        mInput.setFocusable(false);

        // Voice recognition runs while the voice icon holds focus
        mVoiceIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Set before startListening. If the start throws, the flag stays true, so a
                    // later stopRecognition still calls stopListening.
                    mListening = true;
                    try {
                        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                        // The locale is passed as a language tag ("ru-RU") for the recognition
                        // language.
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, ((Locale) RU_LOCALE).toLanguageTag());
                        // With partial results requested, onPartialResults keeps the input text
                        // updated while the user is still speaking.
                        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
                        mSpeechRecognizer.startListening(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    // Losing focus removes the hint that onReadyForSpeech set and ends or cancels
                    // any running recognition.
                    mInput.setHint(null);
                    stopRecognition();
                }
            }
        });

        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent keyEvent) {
                boolean result = false;
                // On IME_ACTION_NONE the keyboard is hidden, and then after 250 ms on the main
                // handler focus moves to the presets grid or the content grid, whichever is
                // visible. Returning true marks the action as consumed.
                if (EditorInfo.IME_ACTION_NONE == action) {

                    ViewUtils.hideSoftKeyboard(mInput);
                    ThreadUtils.MAIN_THREAD_HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mIsPresetsVisible) {
                                mPresetsGridView.requestFocus();
                            } else {
                                mContentGridView.requestFocus();
                            }
                        }
                    }, 250);
                    result = true;
                } else if (EditorInfo.IME_ACTION_SEARCH == action) {
                    // Typed search passes false, while a finished voice query passes true in
                    // onResults.
                    mSearchPresenter.showResults(false);
                    result = true;
                }
                return result;
            }
        });

        mTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change reaches the presenter. That includes text written by speech
                // results and the null text set by clearInput and onReadyForSpeech, which the
                // presenter receives as "".
                mSearchPresenter.onTextChanged(s.toString());
            }
        };
        mInput.addTextChangedListener(mTextWatcher);

        // Passed to the input method unchanged as private options.
        mInput.setPrivateImeOptions("EscapeNorth=1;VoiceDismiss=1;");

        // When recognition is available, the presenter checks the audio permission and answers
        // through permissionGranted or permissionDenied. When it is not available, voice stays
        // unfocusable and the input takes focus on a posted runnable, once the view is in place.
        if (SpeechRecognizer.isRecognitionAvailable(getContext())) {
            mSearchPresenter.checkAudioPermission();
        } else {
            mVoiceIcon.setFocusable(false);
            mInput.setFocusable(true);
            mInput.post(new Runnable() {
                @Override
                public void run() {
                    mInput.requestFocus();
                }
            });
        }

        fragmentBind.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchPresenter.onClearButtonClick();
            }
        });

        // All three grids are built the same way: a SuggestGridPresenter view holder supplies the
        // grid, the grid is added to its container, and its adapter is wrapped in a
        // SuggestBridgeAdapter that reports clicks to this fragment's onClick.
        mPresetsGridView = new SuggestGridPresenter().onCreateViewHolder(fragmentBind.presetsContainer).getGridView();
        fragmentBind.presetsContainer.addView(mPresetsGridView);
        SuggestBridgeAdapter presetsBridge = new SuggestBridgeAdapter(mPresetsAdapter, this);
        FocusHighlightHelper.setupHeaderItemFocusHighlight(presetsBridge, false);
        mPresetsGridView.setAdapter(presetsBridge);

        mContentGridView = new SuggestGridPresenter().onCreateViewHolder(fragmentBind.contentContainer).getGridView();
        fragmentBind.contentContainer.addView(mContentGridView);
        SuggestBridgeAdapter contentBridge = new SuggestBridgeAdapter(mContentAdapter, this);
        FocusHighlightHelper.setupHeaderItemFocusHighlight(contentBridge, false);
        mContentGridView.setAdapter(contentBridge);

        // The persons grid is kept only as a local variable; only its adapter is stored in a
        // field.
        VerticalGridView mPersonsGridView = new SuggestGridPresenter().onCreateViewHolder(fragmentBind.personsContainer).getGridView();
        fragmentBind.personsContainer.addView(mPersonsGridView);
        SuggestBridgeAdapter personsBridge = new SuggestBridgeAdapter(mPersonsAdapter, this);
        FocusHighlightHelper.setupHeaderItemFocusHighlight(personsBridge, false);
        mPersonsGridView.setAdapter(personsBridge);

        // Called last, after all three grids have adapters and the listeners are installed, so
        // presenter callbacks have views to update.
        mSearchPresenter.initialize(null);
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void initializeDaggerComponent() {
        // Builds the search component from the application-wide main component; inject fills
        // mSearchPresenter before it is used.
        DaggerSearchComponent
                .builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .searchModule(new SearchModule())
                .repositoriesModule(new RepositoriesModule())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One selector is shared by all three adapters and picks the item presenter by model
        // class: presets use PresetViewPresenter and suggestions use SuggestViewPresenter.
        ClassPresenterSelector classPresenterSelector = new ClassPresenterSelector();
        classPresenterSelector.addClassPresenter(LocalPresetModel.class, new PresetViewPresenter(getContext()));
        classPresenterSelector.addClassPresenter(LocalSuggestModel.class, new SuggestViewPresenter(getContext()));

        mPresetsAdapter = new ArrayObjectAdapter(classPresenterSelector);
        mContentAdapter = new ArrayObjectAdapter(classPresenterSelector);
        mPersonsAdapter = new ArrayObjectAdapter(classPresenterSelector);

        // One recognizer exists per fragment instance. It is reused for every listening session
        // and released in onDestroy.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                // Callbacks can arrive after the fragment is detached or hidden. Views are touched
                // only while it is added and visible, but onError and onResults still stop
                // recognition either way.
                if (isAdded() && !isHidden()) {
                    // Clearing the text here also sends "" to the presenter through the text
                    // watcher.
                    mInput.setText(null);
                    mInput.setHint(getString(R.string.search_input_hint));
                }
            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {

            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {
                if (isAdded() && !isHidden()) {
                    mInput.setHint(null);
                }
            }

            @Override
            public void onError(int i) {
                if (isAdded() && !isHidden()) {
                    mInput.setHint(null);
                    // If the voice icon held focus, moving focus to the input triggers the icon's
                    // focus listener, which already calls stopRecognition. That call sets
                    // mListening to false, so the call below only cancels.
                    mInput.requestFocus();
                }
                stopRecognition();
            }

            @Override
            public void onResults(Bundle bundle) {
                if (isAdded() && !isHidden()) {
                    if (bundle != null) {
                        final List<String> recognitionResults = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the first candidate is used. A null or empty list, or an empty
                        // first string, leaves the input unchanged.
                        if (!CollectionUtils.isEmpty(recognitionResults) && !TextUtils.isEmpty(recognitionResults.get(0))) {
                            final String recognizedSpeech = recognitionResults.get(0);
                            mInput.setText(recognizedSpeech);
                            // Puts the caret after the recognized text. For example, "news" sets
                            // the selection to 4.
                            mInput.setSelection(recognizedSpeech.length());
                        }
                    }
                    mInput.requestFocus();
                    // Results are requested only when the input ends up non-empty. A recognition
                    // that produced nothing just moves focus to the input.
                    if (!TextUtils.isEmpty(mInput.getText())) {
                        mSearchPresenter.showResults(true);
                    }
                }
                // Runs even when the fragment is no longer added, so the recognizer is always
                // stopped after a final result.
                stopRecognition();
            }

            @Override
            public void onPartialResults(Bundle bundle) {
                if (isAdded() && !isHidden()) {
                    if (bundle != null) {
                        final List<String> recognitionResults = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        if (!CollectionUtils.isEmpty(recognitionResults) && !TextUtils.isEmpty(recognitionResults.get(0))) {
                            final String recognizedSpeech = recognitionResults.get(0);
                            mInput.setText(recognizedSpeech);
                            mInput.setSelection(recognizedSpeech.length());
                        }
                    }
                }
            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_first_search;
    }

    @Override
    public void onAttachView() {
        // Attaches this fragment to the presenter by assigning the presenter's view field
        // directly. onDetachView undoes this through unbind.
        mSearchPresenter.mView = this;
    }

    @Override
    public void onStartInner() {
        // Clears a focus left on the input when the fragment starts.
        if (mInput.isFocused()) {
            mInput.clearFocus();
        }
    }

    @Override
    public void onStopInner() {
        // Recognition is stopped before the presenter is disposed, so no result callback starts a
        // search on a disposed presenter.
        stopRecognition();
        mSearchPresenter.dispose();
    }

    @Override
    public void onDetachView() {
        // Removing the watcher stops later text changes from reaching the presenter after it is
        // unbound.
        mInput.removeTextChangedListener(mTextWatcher);
        mSearchPresenter.unbind();
    }

    @Override
    public void onDestroy() {
        mSpeechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void setContentSuggests(List<LocalSuggestModel> contentList) {
        // setItems with a diff callback updates only the items that changed instead of replacing
        // the whole list.
        mContentAdapter.setItems(contentList, new BaseRowsFragment.MyDiffCallback());
    }

    @Override
    public void setPersonsSuggests(List<LocalSuggestModel> personList) {
        mPersonsAdapter.setItems(personList, new BaseRowsFragment.MyDiffCallback());
    }

    @Override
    public void showPresets(List<LocalPresetModel> suggests) {
        // The flag is set before the visibility switch. The presets area is shown and the content
        // and persons areas are hidden; hidePresets does the reverse.
        mIsPresetsVisible = true;
        mPresetsAdapter.setItems(suggests, new BaseRowsFragment.MyDiffCallback());
        ViewUtils.setViewVisible(((FragmentFirstSearchBinding) mLayoutBinding).presetsContainer, true);
        ViewUtils.setViewVisible(((FragmentFirstSearchBinding) mLayoutBinding).contentContainer, false);
        ViewUtils.setViewVisible(((FragmentFirstSearchBinding) mLayoutBinding).personsContainer, false);
    }

    @Override
    public void hidePresets() {
        mIsPresetsVisible = false;
        ViewUtils.setViewVisible(((FragmentFirstSearchBinding) mLayoutBinding).presetsContainer, false);
        ViewUtils.setViewVisible(((FragmentFirstSearchBinding) mLayoutBinding).contentContainer, true);
        ViewUtils.setViewVisible(((FragmentFirstSearchBinding) mLayoutBinding).personsContainer, true);
    }

    @Override
    public void clearInput() {
        mInput.setText(null);
        // The focus request is posted so it runs after the cleared text is applied.
        mInput.post(new Runnable() {
            @Override
            public void run() {
                mInput.requestFocus();
            }
        });
    }

    @Override
    public void permissionGranted() {
        // The icon is made focusable and then focused on a posted runnable. Its focus listener
        // then starts listening, so a granted permission begins voice input at once.
        mVoiceIcon.setFocusable(true);
        mVoiceIcon.post(new Runnable() {
            @Override
            public void run() {
                mVoiceIcon.requestFocus();
            }
        });
        mInput.setFocusable(true);
    }

    @Override
    public void permissionDenied() {
        mVoiceIcon.setFocusable(false);
        // Without permission, the voice icon can no longer take focus, and typing in the input
        // becomes the only way to search.
        mInput.setHint(null);
        mInput.setFocusable(true);
        mInput.post(new Runnable() {
            @Override
            public void run() {
                mInput.requestFocus();
            }
        });
    }

    @Override
    public void setEnabledClearButton(boolean enable) {
        // Changes are applied only when the enabled state actually differs. Focusability follows
        // the enabled state, so a disabled clear button cannot be reached by focus navigation.
        if (((FragmentFirstSearchBinding) mLayoutBinding).clearButton.isEnabled() != enable) {
            ((FragmentFirstSearchBinding) mLayoutBinding).clearButton.setFocusable(enable);
            ((FragmentFirstSearchBinding) mLayoutBinding).clearButton.setEnabled(enable);
        }
    }

    @Override
    public void clearSuggests() {
        // Only the content and persons lists are emptied; the presets adapter keeps its items.
        mContentAdapter.clear();
        mPersonsAdapter.clear();
    }

    @Override
    public void onClick(Object object) {
        // Receives clicks from all three bridge adapters and passes the clicked model, whether a
        // preset or a suggestion, to the presenter.
        mSearchPresenter.onSuggestClick(object);
    }

    /**
     * Calls stopListening only while a session is marked active, and always calls cancel. Calling
     * it a second time therefore does nothing more than cancel again.
     */
    final void stopRecognition() {
        if (mListening) {
            mSpeechRecognizer.stopListening();
            mListening = false;
        }
        mSpeechRecognizer.cancel();
    }
}
