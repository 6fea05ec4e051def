/*
 * Runs a TV search screen with text and voice input, a one-item menu row, a grid of presets and a
 * grid of suggestions. onCreate builds the three adapters and the speech recognizer listener.
 * onCreateView wires views and listeners, initializes SearchPresenter and replays any query passed
 * in the arguments. Text edits and clicks flow to SearchPresenter. The presenter answers through
 * the SearchView methods, which fill the adapters and toggle enabled and focus states. Whether the
 * voice icon is focusable serves as the flag for voice input being usable: permission and
 * recognizer callbacks set it, and clearInput reads it.
 */
package ru.valvonex.client.tv.ui.fragment.search

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.SinglePresenterSelector
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import java.util.Collections
import java.util.Locale

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.FragmentSearchStartBinding
import ru.valvonex.client.arch.model.LocalMenuModel
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.uicomponent.rowpresenter.DefaultListRowPresenter
import ru.valvonex.client.arch.utils.RowUtils
import ru.valvonex.client.tv.di.search.DaggerSearchComponent
import ru.valvonex.client.tv.presentation.model.search.LocalPresetModel
import ru.valvonex.client.tv.presentation.model.search.LocalSuggestModel
import ru.valvonex.client.tv.presentation.presenter.search.SearchPresenter
import ru.valvonex.client.tv.presentation.view.search.SearchView
import ru.valvonex.client.tv.ui.components.common.BridgeAdapterClickListener
import ru.valvonex.client.tv.ui.components.common.CustomBridgeAdapter
import ru.valvonex.client.tv.ui.components.presenter.myivi.MenuCurrentScreenTitleViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.search.PresetViewPresenter
import ru.valvonex.client.tv.ui.components.presenter.search.SuggestViewPresenter
import ru.valvonex.client.tv.ui.components.rows.common.row.MenuListRow
import ru.valvonex.client.tv.ui.fragment.base.BaseTvFragment
import ru.valvonex.logging.L
import ru.valvonex.tools.SimpleTextWatcher
import ru.valvonex.tools.view.interfaces.BackPressHandler
import ru.valvonex.uikit.UiKitSubtleInput
import ru.valvonex.utils.ReflectUtils
import ru.valvonex.utils.ViewUtils

/**
 * SearchView receives presenter callbacks, BridgeAdapterClickListener receives grid item clicks,
 * and BackPressHandler lets the screen consume the back key.
 */
@StabilityInferred(parameters = 0)
class SearchFragment : BaseTvFragment<FragmentSearchStartBinding>(), SearchView, BridgeAdapterClickListener, BackPressHandler {
    @Inject
    lateinit var mUserController: UserController

    //fields ui
    private var mVoiceIcon: ImageView? = null
    /**
     * mSubtleInput is the search bar, and mInput is the EditText inside it.
     */
    private var mSubtleInput: UiKitSubtleInput? = null
    private var mInput: EditText? = null
    /**
     * This is the grid inside the menu row view holder that is built by hand in onCreateView, not
     * the container view.
     */
    private var mMenuView: HorizontalGridView? = null

    /**
     * The adapters are created in onCreate, so onCreateView and presenter callbacks require
     * onCreate to have run first.
     */
    private var mMenuAdapter: ArrayObjectAdapter? = null
    /**
     * The presets and content adapters share one ClassPresenterSelector that picks a presenter by
     * model class.
     */
    private var mPresetsAdapter: ArrayObjectAdapter? = null
    private var mContentAdapter: ArrayObjectAdapter? = null

    /**
     * The recognizer is created in onCreate and destroyed in onDetachView. onDestroy detaches its
     * listener and nulls it, so calls outside onCreate use ?.
     */
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var mListening: Boolean = false

    @Inject
    lateinit var mSearchPresenter: SearchPresenter

    override fun getLayoutID(): Int = R.layout.fragment_search_start

    companion object {
        private val TAG = SearchFragment::class.java.simpleName
        private val RU_LOCALE = Locale("ru", "RU")
    }

    /**
     * Assigns the lateinit mSearchPresenter and mUserController; reading either before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun initializeDaggerComponent() {
        DaggerSearchComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(LocalPresetModel::class.java, PresetViewPresenter(context))
        presenterSelector.addClassPresenter(LocalSuggestModel::class.java, SuggestViewPresenter(context))
        mMenuAdapter = ArrayObjectAdapter()
        mPresetsAdapter = ArrayObjectAdapter(presenterSelector)
        mContentAdapter = ArrayObjectAdapter(presenterSelector)

        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        mSpeechRecognizer!!.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(bundle: Bundle) {
                L.d(TAG, "Ready for speech")
                // Recognizer callbacks touch the UI only while the fragment is added and visible.
                if (isAdded && !isHidden) {
                    // Clearing the text fires the text watcher, so the presenter receives an empty
                    // query before listening starts.
                    mInput!!.text = null
                    hideTooltip()
                    mInput!!.hint = getString(R.string.say_something)
                }
            }

            override fun onBeginningOfSpeech() {
                L.d(TAG, "Speech begins")
            }

            override fun onRmsChanged(v: Float) {

            }

            override fun onBufferReceived(bytes: ByteArray) {
                L.d(TAG, "More sound has been received")
            }

            override fun onEndOfSpeech() {
                L.d(TAG, "Speech ended")
                if (isAdded && !isHidden) {
                    mInput!!.hint = null
                    // Focus moves to the keyboard only when the voice icon holds it, so focus is
                    // left alone if the user already moved away.
                    if (mVoiceIcon!!.hasFocus()) {
                        mLayoutBinding!!.keyboard.requestFocus()
                    }
                    // Results are shown only if recognition produced text; an empty input after
                    // speech triggers nothing.
                    if (!TextUtils.isEmpty(mInput!!.text)) {
                        mSearchPresenter.showResults(true)
                    }
                }
            }

            override fun onError(i: Int) {
                L.d(TAG, "Voice search error: $i")
                // the voice button stays focusable only for errors that allow another attempt
                val canRetry = i == SpeechRecognizer.ERROR_CLIENT ||
                        i == SpeechRecognizer.ERROR_SPEECH_TIMEOUT ||
                        i == SpeechRecognizer.ERROR_NO_MATCH ||
                        i == SpeechRecognizer.ERROR_RECOGNIZER_BUSY

                // canRetry is applied only when the voice icon has focus. Otherwise the icon keeps
                // its current focusability.
                if (isAdded && !isHidden) {
                    mInput!!.hint = null
                    if (mVoiceIcon!!.hasFocus()) {
                        mVoiceIcon!!.isFocusable = canRetry
                        mLayoutBinding!!.keyboard.requestFocus()
                    }
                }
            }

            override fun onResults(bundle: Bundle?) {
                L.d(TAG, "Result received")
                if (isAdded && !isHidden) {
                    if (bundle != null) {
                        val results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                        if (results != null) {
                            val firstResult: String? = results.firstOrNull()
                            // A missing or blank first hypothesis leaves the input unchanged. For
                            // a result "news", the text becomes "news" and the cursor moves to 4,
                            // the end.
                            if (firstResult != null && !firstResult.isBlank()) {
                                L.d(TAG, "Recognized query: $firstResult")
                                mInput!!.setText(firstResult)
                                mInput!!.setSelection(firstResult.length)
                            }
                        }
                    }
                }
            }

            override fun onPartialResults(bundle: Bundle) {
                // Each partial hypothesis overwrites the input the same way as a final one, and
                // each overwrite reaches the presenter through the text watcher.
                onResults(bundle)
            }

            override fun onEvent(i: Int, bundle: Bundle) {

            }
        })
    }

    override fun onCreateView(binding: FragmentSearchStartBinding) {
        val searchBinding = binding as FragmentSearchStartBinding

        mVoiceIcon = searchBinding.searchBar.icon
        // The voice icon starts unfocusable and becomes focusable only through permissionGranted
        // or a retryable recognizer error.
        mVoiceIcon!!.isFocusable = false

        mSubtleInput = searchBinding.searchBar

        mInput = mSubtleInput!!.input
        // The input itself never takes focus, so focus goes to the keyboard widget instead.
        mInput!!.isFocusable = false

        // Builds one list row by hand: it creates the view holder, sets a click listener that
        // forwards to the presenter, binds a MenuListRow over mMenuAdapter, then adds the row view
        // to the menuView container.
        run {
            val menuView = mLayoutBinding!!.menuView
            val presenter = DefaultListRowPresenter(null)
            val vh = presenter.onCreateViewHolder(menuView) as ListRowPresenter.ViewHolder
            vh.onItemViewClickedListener = BaseOnItemViewClickedListener<Any> { _, item, _, _ -> mSearchPresenter.onItemClick(item) }
            presenter.onBindViewHolder(vh, MenuListRow(0, mMenuAdapter!!, 0))
            menuView.addView(vh.view)
            ViewUtils.setViewVisible(menuView, true)
            mMenuView = vh.gridView
            mMenuView!!.isFocusable = false
        }

        // Gaining focus disables the action key and the clear button and resets presets. Losing
        // focus only restores the caption; re-enabling comes later from the presenter through
        // setEnabledSearchButton and setEnabledClearButton.
        mVoiceIcon!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideTooltip()
                mSearchPresenter.resetPresets()
                mLayoutBinding!!.keyboard.setActionKeyEnabled(false)
                mLayoutBinding!!.clearButton.isEnabled = false
                mLayoutBinding!!.clearButton.isFocusable = false
            } else {
                setTooltip()
            }
        }

        // Every change reaches the presenter, including programmatic setText from voice results
        // and from the restored query.
        mInput!!.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mSearchPresenter.onTextChanged(s.toString())
            }
        })

        // Without recognition support the voice icon stays unfocusable. Otherwise the presenter
        // checks the permission and answers through permissionGranted or permissionDenied.
        if (context == null || !SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            mVoiceIcon!!.isFocusable = false
            mLayoutBinding!!.keyboard.requestFocus()
        } else {
            mSearchPresenter.checkAudioPermission()
        }
        // A click on a disabled button is ignored.
        mLayoutBinding!!.clearButton.setOnClickListener { v ->
            if (v!!.isEnabled) {
                clearInput()
                mSearchPresenter.onClearButtonClick()
            }
        }

        // Presets appear in a two-column vertical staggered grid. Item clicks go to onClick
        // through CustomBridgeAdapter.
        run {
            val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            val grid = searchBinding.popularPresetsList
            grid.layoutManager = layoutManager
            val adapter = CustomBridgeAdapter(mPresetsAdapter!!, this)
            FocusHighlightHelper.setupHeaderItemFocusHighlight(adapter, false)
            grid.adapter = adapter
        }

        run {
            val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            val gridView = searchBinding.contentList
            gridView.layoutManager = gridLayoutManager
            val adapter = CustomBridgeAdapter(mContentAdapter!!, this)
            FocusHighlightHelper.setupHeaderItemFocusHighlight(adapter, false)
            gridView.adapter = adapter
        }
        // The search action starts disabled until the presenter enables it.
        setEnabledSearchButton(false)
        searchBinding.keyboard.setActionKeyListener { mSearchPresenter.showResults(false) }

        // Initialization runs after every adapter and listener is wired, so presenter callbacks
        // find them in place.
        mSearchPresenter.initialize()

        // With no argument, the input is set to null and the cursor to 0. With "abc", the cursor
        // goes to 3, and the presenter receives the text and shows results with false, the same
        // flag the keyboard action key uses.
        val restoredQuery = arguments?.getString("key_search_query")
        mInput!!.setText(restoredQuery)
        mInput!!.setSelection(restoredQuery?.length ?: 0)
        if (restoredQuery != null) {
            mSearchPresenter.onTextChanged(restoredQuery)
            mSearchPresenter.showResults(false)
        }
    }

    override fun setTooltip() {
        mSubtleInput!!.setCaption(getString(R.string.search_tooltip))
    }

    override fun onAttachView() {
        mSearchPresenter.bind(this)
    }

    override fun onClick(item: Any?) {
        mSearchPresenter.onItemClick(item)
    }

    override fun onStartInner() {
        mSearchPresenter.onStart()

        // getMenuPosition returns -1 when no SEARCH item is present, and the selection is then
        // left unchanged.
        val pos = RowUtils.getMenuPosition(mMenuAdapter!!, MenuTypes.SEARCH)
        if (pos != -1) {
            mMenuView!!.selectedPosition = pos
        }
    }

    override fun onStopInner() {
        if (mListening) {
            mSpeechRecognizer?.stopListening()
            mListening = false
        }
        // dispose here pairs with onStart in onStartInner, so each start and stop cycle opens and
        // closes presenter work.
        mSearchPresenter.dispose()
    }

    override fun onDetachView() {
        // Marks the presenter as unbound, the counterpart of bind in onAttachView.
        mSearchPresenter.mIsBinded = false
        mSpeechRecognizer?.destroy()
    }

    override fun setEnabledSearchButton(enabled: Boolean) {
        mLayoutBinding!!.keyboard.setActionKeyEnabled(enabled)
    }

    override fun setEnabledClearButton(enabled: Boolean) {
        // Writes only on a change and keeps focusable equal to enabled, so a disabled clear button
        // can't take focus.
        if (mLayoutBinding!!.clearButton.isEnabled != enabled) {
            mLayoutBinding!!.clearButton.isFocusable = enabled
            mLayoutBinding!!.clearButton.isEnabled = enabled
        }
    }

    override fun setMenuView(items: List<LocalMenuModel>) {
        // The selector is replaced whenever the sizes differ. With five items and one selected,
        // the adapter holds one item, so the next five-item call differs again and replaces the
        // selector again.
        if (mMenuAdapter!!.size() != items.size) {
            mMenuAdapter!!.setPresenterSelector(SinglePresenterSelector(MenuCurrentScreenTitleViewPresenter(requireContext())))
        }
        // When an item is selected, only that item is shown; otherwise the whole list is shown.
        val current = items.find { it: LocalMenuModel -> it.isSelected }
        val updatedMenuList = if (current != null) Collections.singletonList<LocalMenuModel>(current) else items

        // DIFF_CALLBACK lets the adapter update only the rows that changed.
        mMenuAdapter!!.setItems(updatedMenuList, RowUtils.DIFF_CALLBACK)
    }

    override fun showPresets(items: ArrayList<LocalPresetModel>) {
        mPresetsAdapter!!.setItems(items, RowUtils.DIFF_CALLBACK)
        ViewUtils.setViewVisible(mLayoutBinding!!.popularPresets, true)
    }

    override fun hidePresets() {
        ViewUtils.setViewVisible(mLayoutBinding!!.popularPresets, false)
    }

    override fun clearInput() {
        mInput!!.text = null
        // The voice icon's focusability stands for voice input being usable, so focus returns to
        // it when it is usable and to the keyboard otherwise.
        if (mVoiceIcon!!.isFocusable) {
            mVoiceIcon!!.requestFocus()
        } else {
            mLayoutBinding!!.keyboard.requestFocus()
        }
    }

    override fun clearSuggests() {
        // Passing an empty list makes the content grid unfocusable but leaves it visible.
        setContentSuggests(ArrayList())
    }

    override fun setContentSuggests(items: ArrayList<LocalSuggestModel>) {
        mContentAdapter!!.setItems(items, RowUtils.DIFF_CALLBACK)
        // An empty grid can't take focus.
        mLayoutBinding!!.contentList.isFocusable = items.isNotEmpty()
        ViewUtils.setViewVisible(mLayoutBinding!!.contentList, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached first. The object read from the recognizer's mListener field is
        // then handed to ReflectUtils.clearAllFields, and the reference is nulled so later ?.
        // calls do nothing.
        mSpeechRecognizer?.stopListening()
        mSpeechRecognizer?.setRecognitionListener(null)
        ReflectUtils.clearAllFields(ReflectUtils.readField(mSpeechRecognizer, "mListener"))
        mSpeechRecognizer = null
    }

    override fun permissionGranted() {
        // This is the only presenter callback that makes voice input reachable by focus.
        mVoiceIcon!!.isFocusable = true
    }

    override fun permissionDenied() {
        mVoiceIcon!!.isFocusable = false
        mInput!!.hint = null
        mLayoutBinding!!.keyboard.requestFocus()
    }

    override fun handleBackPressed(): Boolean {
        mSearchPresenter.onBackPressed()
        // Back is always consumed here, and the presenter decides what happens next.
        return true
    }

    override fun hideTooltip() {
        // An empty caption hides the tooltip, and setTooltip restores it.
        mSubtleInput!!.setCaption("")
    }


}
