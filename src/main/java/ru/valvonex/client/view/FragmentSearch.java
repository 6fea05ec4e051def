/*
 * Runs a search screen: text typed into the action bar's AutoCompleteTextView is held back for 500
 * ms, then sent through the Presenter as a SearchRequest, while a nested watcher asks for
 * autocomplete suggestions on every change. Replies arrive in handleMessage. A 1047 reply is
 * applied only if its query matches the current mSearchRequest; it then clears mLoading and
 * rebuilds the list. getElements turns mLoading, the input text and the result arrays into list
 * items: a loader and logo, a not-found block, or titled poster and person blocks laid out by
 * device type, orientation or appearance. A safe-mode switch stores a preference that adds the age
 * value "16" to requests.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.SearchRequest;
import ru.valvonex.client.model.value.SearchResult;
import ru.valvonex.client.utils.FragmentSearchHelper;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemGridPersons;
import ru.valvonex.client.view.widget.ListItemPerson;
import ru.valvonex.client.view.widget.ListItemTabletDoubleRemoteControlView;
import ru.valvonex.client.view.widget.ListItemVideoView;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.RemoteControlAdapter;
import ru.valvonex.client.view.widget.SearchLogoView;
import ru.valvonex.client.view.widget.Switch;
import ru.valvonex.framework.model.value.AutoCompleteItem;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class FragmentSearch extends MainListFragment implements TextWatcher, Handler.Callback {

    public static final String BLOCK_SEARCH_FULL_RESULTS = "search_full_results";

    /**
     * Returned as the adapter's view-type count; the item type ids below run from 0 to 10 and stay
     * under it.
     */
    public static final int COUNT_TYPE = 50;

    /**
     * Type ids returned by getType of list items; the shown code uses TYPE_TITLE, TYPE_TIT_P,
     * TYPE_LOGO, TYPE_EMPTY_SEARCH and TYPE_LOADER.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_TIT_D = 2;
    public static final int TYPE_TIT_P = 3;
    public static final int TYPE_TITLE_EMPTY = 4;
    public static final int TYPE_PERSON = 5;
    public static final int TYPE_LOGO = 6;
    public static final int TYPE_LIST = 7;
    public static final int TYPE_GRIG = 8;
    public static final int TYPE_EMPTY_SEARCH = 9;
    public static final int TYPE_LOADER = 10;

    private AutoCompleteTextView mAutoCompleteTextView;

    private Handler mHandler;

    /**
     * Bundle key under which mSearchRequest is saved as serialized bytes.
     */
    private static final String KEY_SEARCH_REQUEST = "search_request";
    // результат поиска
    private SearchRequest mSearchRequest = new SearchRequest();

    /**
     * Refilled from getElements after each text change, reply or layout change.
     */
    private ListItemAdapter mAdapter; //Адаптер для списка видео
    /**
     * Set by a 1110 message and shown under the not-found block on phones only.
     */
    private ShortContentInfo[] mContentInfos = null;
    private Switch mSafeModeSwitcher;

    private ListenerSearchInput mListenerSearchInput;
    /**
     * Text captured in beforeTextChanged. Both text watchers compare the new text against it, so
     * an edit that leaves the text unchanged triggers no search and no suggestion request.
     */
    private String mBeforeText;
    /**
     * True from a text change until a matching 1047 reply arrives; while true, getElements shows
     * only the loader and logo.
     */
    private boolean mLoading;

    @Override
    public int getType() {
        return 11;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps mSearchRequest non-null, because later methods read its fields without checking.
        if (mSearchRequest == null) {
            mSearchRequest = new SearchRequest();
        }

        mAdapter = new ListItemAdapter(getElements(), getLayoutInflater()) {
            @Override
            public int getViewTypeCount() {
                return COUNT_TYPE;
            }

            // Header rows are not enabled, so taps on section titles are ignored while poster and
            // person rows stay clickable.
            @Override
            public boolean isEnabled(final int position) {
                //TitleList не будет обрабатывать onClick события списка
                return !(getItem(position) instanceof TitleList);
            }
        };

        // The no-argument Handler binds to the calling thread's Looper; it only schedules and
        // cancels mSearchRunnable.
        mHandler = new Handler();

        // Subscribing routes model replies to handleMessage; onDestroy unsubscribes before the
        // base teardown.
        Presenter.getInst().subscribe(this);

        Presenter.getInst().sendModelMessage(1109);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole request, including query and result arrays, is stored so a recreated fragment
        // can rebuild the list without searching again.
        outState.putByteArray(KEY_SEARCH_REQUEST, Serializer.toBytes(mSearchRequest));
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        mSearchRequest = (SearchRequest) Serializer.read(savedInstanceState.getByteArray(KEY_SEARCH_REQUEST));
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search;
    }


    @Override
    protected void onInitializeViews() {
        setActionBarView(R.layout.action_bar_search);
        mAutoCompleteTextView = (AutoCompleteTextView) getActionBarView().findViewById(R.id.input_search);
        mListenerSearchInput = new ListenerSearchInput(mAutoCompleteTextView);

        // The restored query is set before the watchers are attached, so restoring it does not
        // start a new search.
        mAutoCompleteTextView.setText(mSearchRequest.query);
        mAutoCompleteTextView.addTextChangedListener(this);
        mAutoCompleteTextView.addTextChangedListener(mListenerSearchInput);
        // The search key only closes the suggestion dropdown, because searching already happens on
        // text change. The keyboard is hidden for any editor action, and returning true consumes
        // the action.
        mAutoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                final Activity activity = getActivity();
                if (activity != null) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        searchClick();
                    }
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
        });
        // With D-pad navigation, moving down from the input goes to the safe-mode switch.
        mAutoCompleteTextView.setNextFocusDownId(R.id.safe_mode_switcher);

        final ImageButton clearRequestButton = (ImageButton) getActionBarView().findViewById(R.id.clear_request);
        clearRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Clearing fires both watchers, which reset the results and schedule a search with
                // an empty query.
                mAutoCompleteTextView.setText(null);
            }
        });
        clearRequestButton.setNextFocusDownId(R.id.safe_mode_switcher);

        mSafeModeSwitcher = (Switch) getView().findViewById(R.id.safe_mode_switcher);
        mSafeModeSwitcher.setChecked(isSafeModeEnabled());
        mSafeModeSwitcher.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Toggles on key release only. The new state is computed from the stored
                // preference rather than the view, and returning false lets the view handle the
                // key as well.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                    final boolean checked = isSafeModeEnabled();
                    performSafeModeSwitcherCheckedChange(!checked);
                    mSafeModeSwitcher.setChecked(!checked);
                }
                return false;
            }
        });
        mSafeModeSwitcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                performSafeModeSwitcherCheckedChange(isChecked);
            }
        });

        mListView.setItemsCanFocus(true);
        mListView.setFocusable(false);
        mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        mListView.setOnScrollListener(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Both getAge and ListenerSearchInput read the same preference key, which defaults to false.
     */
    private static boolean isSafeModeEnabled() {
        return PreferencesManager.getInst().get("pref_check_safe_mode_search", false);
    }

    private void performSafeModeSwitcherCheckedChange(final boolean isChecked) {
        // если переключатель изменился, нужно очистить список автокомплита
        mListenerSearchInput.clear();

        PreferencesManager.getInst().put("pref_check_safe_mode_search", isChecked);
        // Re-sends the current query only if it has at least two characters: "ab" is re-sent, "a"
        // is not. The age is set only when the switch is on.
        if (mSearchRequest.query != null && mSearchRequest.query.length() > 1) {
            SearchRequest sendSearchRequest = new SearchRequest();
            sendSearchRequest.query = mSearchRequest.query;
            // в безопасном режиме передаём возрастное ограничение
            if (isChecked) {
                sendSearchRequest.age = "16";
            }
            Presenter.getInst().sendModelMessage(1046, sendSearchRequest);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // On tablets the input gets focus and the keyboard 250 ms after start. The call is posted
        // on the view so it runs once the view is laid out.
        if (BaseUtils.isTablet()) {
            final Runnable run = new Runnable() {
                @Override
                public void run() {
                    mAutoCompleteTextView.requestFocus();
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(mAutoCompleteTextView, 0);
                }
            };
            mAutoCompleteTextView.postDelayed(run, 250);
        }
        setSearchViewBackgroundIfNeeded();
        setFocus(mAutoCompleteTextView);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        final String text = s.toString();

        // The background is chosen by whether the input is empty, so it changes when the first
        // character is typed or the last one is deleted.
        setSearchViewBackgroundIfNeeded();

        if (!text.equals(mBeforeText)) {
            //задаем поисковый запрос и его параметры
            mSearchRequest.query = s.toString();
            // Old results are replaced with empty arrays at once, so the list never shows hits for
            // a previous query while the new one is pending.
            mSearchRequest.videos = new ShortContentInfo[0];
            mSearchRequest.persons = new Person[0];
            mSearchRequest.age = getAge();

            mLoading = true;

            // Because mLoading is now true, this shows the loader and the logo.
            mAdapter.setData(getElements());

            // Each keystroke cancels the pending search, so typing "abc" quickly sends a single
            // request 500 ms after the last key.
            mHandler.removeCallbacks(mSearchRunnable);
            // поиск запускается с задержкой, пока пользователь продолжает ввод
            mHandler.postDelayed(mSearchRunnable, 500);
        }
    }

    private void setSearchViewBackgroundIfNeeded() {
        // Guards calls made before onInitializeViews has found the input.
        if (mAutoCompleteTextView != null) {
            if (TextUtils.isEmpty(mAutoCompleteTextView.getText())) {
                mAutoCompleteTextView.setBackgroundResource(R.drawable.search_main_back_with_text);
            } else {
                mAutoCompleteTextView.setBackgroundResource(R.drawable.search_main_back);
            }
        }
    }


    private final Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            // A fresh request carries only the query and age captured at the last text change; the
            // result arrays in mSearchRequest are not sent.
            SearchRequest sendSearchRequest = new SearchRequest();
            sendSearchRequest.query = mSearchRequest.query;
            sendSearchRequest.age = mSearchRequest.age;
            Presenter.getInst().sendModelMessage(1046, sendSearchRequest);
        }
    };


    /**
     * Показывает клавиатуру, когда AutoCompleteTextView получает фокус
     */
    private void setFocus(final AutoCompleteTextView autotext) {
        // The keyboard is forced open each time the input regains focus, not only on the first
        // focus.
        autotext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        autotext.setFocusable(true);
        autotext.setFocusableInTouchMode(true);
        autotext.requestFocus();
    }

    private void searchClick() {
        //убираем dropDown список автокомплита
        mAutoCompleteTextView.dismissDropDown();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        // All watchers get beforeTextChanged before any afterTextChanged, so this value is set
        // before either watcher compares against it.
        mBeforeText = s.toString();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void onSizeChanged() {
        // Layouts depend on orientation and device type, so the list is rebuilt from the current
        // data.
        mAdapter.setData(getElements());
    }


    /**
     * возвращает возрастное ограничение, если включён безопасный режим, иначе null
     */
    private String getAge() {
        return PreferencesManager.getInst().get("pref_check_safe_mode_search", false) ? "16" : null;
    }

    public List<IListItem> getElements() {
        List<IListItem> result;
        // Results show only when nothing is loading and the input has text. Loading gives the
        // loader and logo. Empty input gives the logo alone. A finished search with no videos and
        // no persons gives the not-found elements, which are never empty, so no logo is added.
        if (!mLoading && mAutoCompleteTextView != null && !TextUtils.isEmpty(mAutoCompleteTextView.getText())) {
            if (ArrayUtils.isEmpty(mSearchRequest.videos) && ArrayUtils.isEmpty(mSearchRequest.persons)) {
                result = getEmptyElements();
            } else {
                result = getElementsFull();
            }
        } else {
            result = new ArrayList<>();
        }
        // Also covers a full result whose grouping yields no sections: the list would otherwise be
        // blank, so the logo is shown.
        if (result.isEmpty()) {
            if (mLoading) {
                //пока ожидаются результаты, отображать loader_item
                result.add(new LoaderItem());
            }
            result.add(new SearchLogo());
        }
        return result;
    }

    public List<IListItem> getElementsFull() {
        List<IListItem> result = new ArrayList<>();
        // Videos come first, grouped by FragmentSearchHelper into titled sections; persons follow
        // under one "personals" header.
        if (!ArrayUtils.isEmpty(mSearchRequest.videos)) {
            List<SearchResult> searchResults = FragmentSearchHelper.getSearchResults(getActivity(), mSearchRequest.videos);
            if (BaseUtils.isTablet()) {
                addItemsTablet(result, searchResults);
            } else {
                addItemsDevice(result, searchResults);
            }
        }
        if (!ArrayUtils.isEmpty(mSearchRequest.persons)) {
            result.add(new TitleList(getString(R.string.personals)));
            if (BaseUtils.isTablet()) {
                addPersonTablet(result);
            } else {
                addPersonDevice(result);
            }
        }
        return result;
    }

    public List<IListItem> getEmptyElements() {
        List<IListItem> result = new ArrayList<>();
        result.add(new EmptySearchResult());
        // Tablets show a logo without top padding under the not-found row. Phones instead show the
        // grouped mContentInfos, but only once a 1110 message has supplied them.
        if (BaseUtils.isTablet()) {
            result.add(new SearchLogo(false));
        } else {
            if (mContentInfos != null) {
                List<SearchResult> searchResults = FragmentSearchHelper.getSearchResults(getActivity(), mContentInfos);
                addItemsDevice(result, searchResults);
            }
        }
        return result;
    }

    private void addItemsTablet(final List<IListItem> result, final List<SearchResult> searchResults) {
        for (SearchResult sr : searchResults) {
            final String title = sr.getTitle();
            result.add(new TitleList(title));
            ShortContentInfo[] array = new ShortContentInfo[sr.contentInfos.size()];
            sr.contentInfos.toArray(array);

            // Landscape tablets lay each section out as a grid of 8 posters per row; portrait
            // tablets use two posters per row.
            if (BaseUtils.isLand(getContext())) {
                ViewUtils.makeGridPosters(result, array, 8, this, true, BLOCK_SEARCH_FULL_RESULTS);
            } else {
                makeDoublePosters(result, array, this, true);
            }
        }
    }

    private void makeDoublePosters(final List<IListItem> result, final ShortContentInfo[] contentInfos,
                                   final BaseFragment fragment, final boolean gaEnabled) {
        if (!ArrayUtils.isEmpty(contentInfos)) {
            // Row count is the length divided by 2, rounded up. The array is split into halves
            // instead of adjacent pairs: 5 posters give rows (0,3), (1,4), (2,none), and a single
            // poster gives (0,none).
            int doubleItemsCount = 1;
            if (contentInfos.length > 1) {
                if (contentInfos.length % 2 == 0) {
                    doubleItemsCount = contentInfos.length / 2;
                } else {
                    doubleItemsCount = contentInfos.length / 2 + 1;
                }
            }
            final Activity activity = fragment.getActivity();
            final LayoutInflater inflater = activity.getLayoutInflater();
            for (int i = 0; i < doubleItemsCount; ++i) {
                // The boolean passed in is true only for items in the last row.
                ListItemVideoView firstItem = new ListItemVideoView(contentInfos[i], i == doubleItemsCount - 1, fragment,
                        gaEnabled);
                firstItem.setGrootBlockId(BLOCK_SEARCH_FULL_RESULTS);

                ListItemVideoView secondItem = null;
                // With an odd count, the last row has no right-hand poster.
                if (i + doubleItemsCount < contentInfos.length) {
                    secondItem = new ListItemVideoView(contentInfos[i + doubleItemsCount], i == doubleItemsCount - 1, fragment,
                            gaEnabled);
                    secondItem.setGrootBlockId(BLOCK_SEARCH_FULL_RESULTS);
                }

                result.add(new ListItemTabletDoubleRemoteControlView(
                        firstItem,
                        secondItem,
                        activity, inflater)
                );
            }
        }
    }

    private void addItemsDevice(final List<IListItem> result, final List<SearchResult> searchResults) {
        for (SearchResult sr : searchResults) {
            final String title = sr.getTitle();
            result.add(new TitleList(title));
            final ShortContentInfo[] array = new ShortContentInfo[sr.contentInfos.size()];
            sr.contentInfos.toArray(array);
            // The list appearance uses linear posters; any other appearance uses a grid of 3 per
            // row.
            if (getAppearance() == Appearance.LIST) {
                ViewUtils.makeLinearPosters(result, array, this, true, 7, BLOCK_SEARCH_FULL_RESULTS);
            } else {
                ViewUtils.makeGridPosters(result, array, 3, this, true, BLOCK_SEARCH_FULL_RESULTS);
            }
        }
    }

    private void addPersonTablet(final List<IListItem> result) {
        // Landscape tablets put persons in a grid of 10 per row; portrait tablets pair them two
        // per row.
        if (BaseUtils.isLand(getContext())) {
            fillBlockPersonsGrid(result, mSearchRequest.persons, 10, this);
        } else {
            final Context context = getActivity();
            final LayoutInflater inflater = getLayoutInflater();
            final int size = mSearchRequest.persons.length;
            // Persons are paired in order: 5 persons give (0,1), (2,3), (4, none). Both items'
            // flags are true only in the last row.
            for (int i = 0; i < size; i += 2) {
                IListItem first = new ListItemPerson(mSearchRequest.persons[i], i + 2 >= size, this);
                ListItemPerson second = null;
                if (i + 1 < size) {
                    second = new ListItemPerson(mSearchRequest.persons[i + 1], i + 2 >= size, this);
                }
                // The override makes person rows report TYPE_TIT_P instead of the base class's
                // type.
                result.add(new ListItemTabletDoubleRemoteControlView(first, second, context, inflater) {
                    @Override
                    public int getType() {
                        return TYPE_TIT_P;
                    }
                });
            }
        }
    }

    private void addPersonDevice(final List<IListItem> result) {
        if (getAppearance() == Appearance.LIST) {
            // At most 5 persons are listed, and only the last one shown is flagged. With 8 persons
            // that is index min(8,5)-1 = 4; with 3 persons it is index 2.
            for (int i = 0; i < mSearchRequest.persons.length && i < 5; i++) {
                result.add(new ListItemPerson(mSearchRequest.persons[i], i == Math.min(mSearchRequest.persons.length, 5) - 1, this));
            }
        } else {
            fillBlockPersonsGrid(result, mSearchRequest.persons, 4, this);
        }
    }

    public static void fillBlockPersonsGrid(final List<IListItem> result, final Person[] persons, final int spanCount,
                                            final MainFragment fragment) {
        // разбиение коллекции на строки
        int size;
        // Row count is the length divided by spanCount, rounded up, and never below 1. For
        // example, 10 persons with spanCount 4 give 3 rows, the last holding persons 8 and 9.
        if (persons.length <= spanCount) {
            size = 1;
        } else if (persons.length % spanCount == 0) {
            size = persons.length / spanCount;
        } else {
            size = persons.length / spanCount + 1;
        }

        for (int i = 0; i < size; ++i) {
            // Slots after the last person stay null, so the final page can be only partly filled,
            // for example [8, 9, null, null].
            final Person[] page = new Person[spanCount];
            for (int j = 0; j < spanCount; ++j) {
                final int index = i * spanCount + j;
                //  Заполнение завершено
                if (index >= persons.length) {
                    break;
                }
                page[j] = persons[index];
            }
            result.add(new ListItemGridPersons(fragment, page, spanCount));
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean result = true;
        switch (msg.what) {
            case 1047:
                final SearchRequest resultSearchRequest = (SearchRequest) msg.obj;
                // проверяем, что ответ относится к текущему запросу
                if (mSearchRequest.equalsQuery(resultSearchRequest)) {
                    mLoading = false;
                    // Null arrays become empty arrays, because the person layouts read
                    // persons.length directly.
                    mSearchRequest.videos = (resultSearchRequest.videos == null ? new ShortContentInfo[0] : resultSearchRequest.videos);
                    mSearchRequest.persons = (resultSearchRequest.persons == null ? new Person[0] : resultSearchRequest.persons);
                    mAdapter.setData(getElements());
                }
                break;
            case 1110:
                // Only the not-found screen on phones uses these; the list is rebuilt so they
                // appear if that screen is showing.
                mContentInfos = (ShortContentInfo[]) msg.obj;
                //отображаем на экране
                mAdapter.setData(getElements());
                break;
            case 1155:
                // Phone layouts choose list or grid by appearance, so the list is rebuilt after
                // the change.
                setAppearance((Appearance) msg.obj);
                mAdapter.setData(getElements());
                break;
            default:
                // Returning false marks any other message as not handled here.
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Section header row. Its layout root is cast to TextView, so title_in_search must have a
     * TextView as its root.
     */
    class TitleList extends RemoteControlAdapter {

        private final String title;

        public TitleList(final String title) {
            this.title = title;
        }

        @Override
        public int getType() {
            return TYPE_TITLE;
        }

        @Override
        public View getView(final LayoutInflater inflater, View contentView, final boolean isPlayFromDpad) {
            if (contentView == null) {
                contentView = inflater.inflate(R.layout.title_in_search, null);
            }
            ((TextView) contentView).setText(title);
            return contentView;
        }
    }

    /**
     * Row shown when a finished search returned no videos and no persons.
     */
    private class EmptySearchResult extends RemoteControlAdapter {
        @Override
        public int getType() {
            return TYPE_EMPTY_SEARCH;
        }

        @Override
        public View getView(final LayoutInflater inflater, View contentView, final boolean isPlayFromDpad) {
            if (contentView == null) {
                contentView = inflater.inflate(R.layout.title_in_search_not_find, null);
            }
            return contentView;
        }
    }

    /**
     * Progress row shown above the logo while a search is pending.
     */
    private static class LoaderItem implements IListItem {
        @Override
        public int getType() {
            return TYPE_LOADER;
        }

        @Override
        public View getView(final LayoutInflater inflater, final View contentView, final boolean isPlayFromDpad) {
            if (contentView == null) {
                return inflater.inflate(R.layout.loader_item, null);
            }
            return contentView;
        }
    }

    private class SearchLogo extends RemoteControlAdapter {

        /**
         * Defaults to true; getEmptyElements on tablets is the only place that passes false.
         */
        private boolean paddingTopEnable = true;

        public SearchLogo() {
        }

        public SearchLogo(final boolean paddingTopEnable) {
            this.paddingTopEnable = paddingTopEnable;
        }

        @Override
        public int getType() {
            return TYPE_LOGO;
        }

        @Override
        public View getView(final LayoutInflater inflater, final View contentView, final boolean isPlayFromDpad) {
            // Both logo variants report TYPE_LOGO, so a recycled view may carry the other padding
            // setting; in that case a new view is built.
            if (contentView == null || paddingTopEnable != ((SearchLogoView) contentView).isPaddingTopEnable()) {
                return new SearchLogoView(getActivity(), paddingTopEnable);
            }
            return contentView;
        }
    }


    /**
     * Fetches and shows autocomplete suggestions for the input, separately from the delayed result
     * search.
     */
    public class ListenerSearchInput implements TextWatcher {
        private final AutoCompleteTextView mAutoCompleteTextView;
        private final ArrayAdapter<AutoCompleteItem> mAdapter;

        public ListenerSearchInput(final AutoCompleteTextView autoCompleteTextView) {
            mAutoCompleteTextView = autoCompleteTextView;
            mAdapter = new ArrayAdapter<>(getActivity(), R.layout.autocomplete_item);
            // The text view takes its dropdown suggestions from this adapter, which starts empty.
            mAutoCompleteTextView.setAdapter(mAdapter);
        }


        @Override
        public void afterTextChanged(final Editable s) {
            // Requests suggestions immediately on every real change, with no delay. The age is
            // included when safe mode is on, and the listener passes itself along with the bundle.
            if (!s.toString().equals(mBeforeText)) {
                //  при изменении текста в окне ввода
                Bundle bundle = new Bundle();
                bundle.putString("text", s.toString());

                boolean age = PreferencesManager.getInst().get("pref_check_safe_mode_search", false);
                if (age) {
                    bundle.putString("age", "16");
                }

                Presenter.getInst().sendModelMessage(1045, 0, 0, this, bundle);
            }
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        public void setItems(final AutoCompleteItem[] autoCompleteItems, final String query) {
            // Tablets ignore suggestions, so their dropdown stays empty.
            if (!BaseUtils.isTablet()) {
                for (AutoCompleteItem autoCompleteItem : autoCompleteItems) {
                    L.d(autoCompleteItem.title);
                }
                final Activity a = getActivity();
                // A detached fragment has no Activity, and the suggestions are then dropped.
                if (a != null) {
                    // The adapter is updated on the UI thread, whatever thread delivered the
                    // suggestions.
                    a.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.clear();
                            for (AutoCompleteItem autoCompleteItem : autoCompleteItems) {
                                mAdapter.add(autoCompleteItem);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        public void clear() {
            // Called when safe mode changes, so suggestions from the other mode are not shown.
            mAdapter.clear();
        }
    }
}
