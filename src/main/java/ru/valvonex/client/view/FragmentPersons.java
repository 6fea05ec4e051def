/*
 * Shows a paged list of people split into two tabs, actors and directors, seeded from serialized
 * arrays in the fragment arguments and extended page by page through the presenter. onCreate fills
 * the container, sends message 1069 to request data and builds the adapter; reaching the list end
 * sends 1069 again with the next page number. handleMessage takes a 1070 reply only when its
 * category and genre ids match, then rebuilds the tabs and the rows. getItems lays rows out
 * differently on phone and tablet and appends a loader row while more pages can be fetched and
 * fewer than 10 are loaded.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.PagerContainerPerson;
import ru.valvonex.client.view.widget.IRemoteControlItem;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemGridPersons;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemPerson;
import ru.valvonex.client.view.widget.ListItemTabletDoubleRemoteControlView;
import ru.valvonex.client.view.widget.ListItemTabs;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.RemoteKeyListener;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.IListItem;

public class FragmentPersons extends MainListFragment implements Handler.Callback, AbsListView.OnScrollListener, IUpdateList {
    /**
     * Tab titles in the same order as the arrays given to setTabs: actors first, directors second.
     */
    public static final int[] RES = {R.string.actors, R.string.directors};

    private static final String KEY_ACTORS = "actors";
    private static final String KEY_DIRECTORS = "directors";
    public static final String KEY_CONTAINER = "container";

    /**
     * Holds the person arrays, paging flags and ids shared by the request, the reply check and the
     * loader row; it is replaced whole by a matching reply and saved through Serializer.
     */
    private PagerContainerPerson mContainer;

    private ListItemAdapter mAdapter;
    private ListItemTabs mPersonTabs;
    private boolean mIsShowActors = true;
    /**
     * A tab switch rebuilds the adapter data so the rows show the newly chosen tab's people.
     */
    private final TabsView.OnTabChangedListener mOnTabChangedListener = new TabsView.OnTabChangedListener() {
        @Override
        public void onTabChanged(int id) {
            updateList();
        }
    };

    @Override
    public int getType() {
        return 20;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tabs item must exist before getItems runs, because getItems reads its tab count and
        // current content.
        mPersonTabs = new ListItemTabs(this, IListItem.ListItemType.TABS.ordinal(), mOnTabChangedListener);

        Presenter.getInst().subscribe(this);

        // When a container is already present, the arguments are not re-read and no initial
        // request is sent.
        if (mContainer == null) {
            mContainer = new PagerContainerPerson();
            mContainer.actors = getPersonsFromArgs(KEY_ACTORS);
            mContainer.directors = getPersonsFromArgs(KEY_DIRECTORS);
            Presenter.getInst().sendModelMessage(
                    1069, mContainer);
            // With all zeros, 0 + 0 == 0 passes the end-of-list test, so the first page request
            // goes out unless loading is under way, nothing more can load or page 10 is reached.
            onScroll(null, 0, 0, 0); // для подгрузки следующих данных
        }

        // The ids are copied from the arguments on every create; handleMessage compares them
        // against each reply's ids.
        Bundle args = getArgs();
        mContainer.idCat = args.getInt("genre_id_key");
        mContainer.idGenre = args.getInt("genre_id_key_real");

        mPersonTabs.setTabs(RES, new Person[][] {
                mContainer.actors, mContainer.directors
        });

        // Built last, since getItems needs both the tabs and the container ready.
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());
    }

    private Person[] getPersonsFromArgs(String key) {
        return Serializer.readArray(getArgs().getByteArray(key), Person.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole container is stored, so pages already loaded and the paging state survive
        // recreation.
        outState.putByteArray(KEY_CONTAINER, Serializer.toBytes(mContainer));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mContainer = (PagerContainerPerson) Serializer.read(savedInstanceState.getByteArray(KEY_CONTAINER));
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void updateList() {
        mAdapter.setData(getItems());
    }

    public List<IListItem> getItems() {
        //возможно данные еще не пришли
        List<IListItem> list = new ArrayList<>();
        // With no tabs yet the list holds no person rows, at most the loader row.
        if (mPersonTabs.getTabsCount() > 0) {
            // Phones reuse the shared static builder, which follows the current grid or list
            // appearance.
            if (!BaseUtils.isTablet()) {
                list.add(mPersonTabs);
                list.addAll(getPersonItems(getAppearance(), mPersonTabs, this));
            } else {
                list.add(mPersonTabs);
                final Pair<Integer, List<Person>> currentTabAndContentItems = mPersonTabs.getCurrentTabAndContentItems();
                final List<Person> items = currentTabAndContentItems.second;

                if (items != null) {
                    // Landscape tablets get rows of 10; portrait tablets get two people per row.
                    if (BaseUtils.isLand(getActivity())) {
                        makeTabletGridPoster(list, items.toArray(new Person[items.size()]));
                    } else {
                        makeTabletDoublePosters(list, items.toArray(new Person[items.size()]));
                    }
                }
            }
        }

        // The loader row appears under the same paging limits that onScroll checks, so it
        // disappears once loading can no longer continue.
        if (mContainer.canLoadingElse && mContainer.lastLoadedPage < 10) {
            list.add(new ListItemLoader());
        }
        return list;
    }

    private void makeTabletGridPoster(List<IListItem> list, Person[] items) {
        final int count = items.length;
        final int ITEMS_IN_ROW = 10;
        // Rounds up: 23 people give 2 + 1 = 3 rows, the last holding 3 people and 7 empty slots.
        final int rows = count / ITEMS_IN_ROW + (count % ITEMS_IN_ROW == 0 ? 0 : 1);
        for (int i = 0; i < rows; i++) {
            final Person[] frameItems = new Person[ITEMS_IN_ROW];

            for (int j = 0; j < ITEMS_IN_ROW; j++) {
                final int pos = i * ITEMS_IN_ROW + j;
                if (pos >= count) {
                    break;
                }
                Person person = items[pos];
                frameItems[j] = person;
            }
            final ListItemGridPersons listItemGridSmartPoster = new ListItemGridPersons(this, frameItems, ITEMS_IN_ROW);
            list.add(listItemGridSmartPoster);
        }
    }

    private void makeTabletDoublePosters(List<IListItem> list, Person[] items) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final int count = items.length;
        // Steps by two, pairing neighbours; with 5 people i is 0, 2 and 4, and at i = 4 the second
        // slot stays null.
        for (int i = 0; i < count; i += 2) {
            // The flag is true for the final pair only: at count 5, i = 2 gives 4 >= 5, false,
            // while i = 4 gives 6 >= 5, true.
            final ListItemPerson listItem1 = new ListItemPerson(items[i], i + 2 >= count, this);
            final ListItemPerson listItem2;
            if (i + 1 < count) {
                listItem2 = new ListItemPerson(items[i + 1], i + 2 >= count, this);
            } else {
                listItem2 = null;
            }
            final ListItemTabletDoubleRemoteControlView frame = new ListItemTabletDoubleRemoteControlView(listItem1, listItem2, getActivity(), inflater);
            list.add(frame);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_award_catalog;
    }

    @Override
    protected void onInitializeViews() {
        setActionBarTitle(R.string.title_persons);
        setActionBarColor(getColor(R.color.text_title_gray_light));
        displayHomeAsUp(true);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the selected row implements IRemoteControlItem, focus is pushed to its
                // first element so remote navigation enters the row.
                final View.OnFocusChangeListener onFocusChangeListener = mListView.getOnFocusChangeListener();
                if (onFocusChangeListener != null) {
                    int selectedItemPos = mListView.getSelectedItemPosition();
                    if (mAdapter.getItem(selectedItemPos) instanceof IRemoteControlItem) {
                        ((IRemoteControlItem) mAdapter.getItem(selectedItemPos)).setFocusToFirst();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    // The remote key handler is attached only while the list holds focus and
                    // removed when focus leaves.
                    mListView.setOnKeyListener(new RemoteKeyListener(mListView, mAdapter));
                } else {
                    mListView.setOnKeyListener(null);
                }
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible; the flags stop duplicate requests while one is
        // running and cap paging at page 10.
        if (firstVisibleItem + visibleItemCount == totalItemCount &&
                !mContainer.isLoading && mContainer.canLoadingElse && mContainer.lastLoadedPage < 10) {

            // Asks for the page after the last loaded one, passing the container so the reply can
            // be matched and filled.
            Presenter.getInst().sendModelMessage(
                    1069, mContainer.lastLoadedPage + 1, 0, mContainer);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean processed = false;
        switch (msg.what) {
            case 1070:
                PagerContainerPerson container = (PagerContainerPerson) msg.obj;
                // Replies for another category or genre are dropped; a 1070 message returns false
                // whether or not it was applied.
                if (container.idCat == mContainer.idCat &&
                        container.idGenre == mContainer.idGenre) {
                    mContainer = container;
                    mPersonTabs.setTabs(RES, new Person[][]{
                            mContainer.actors, mContainer.directors
                    });
                    mAdapter.setData(getItems());
                }
                break;

            case 1155:
                // An appearance change rebuilds the rows in grid or list form and is reported as
                // handled.
                setAppearance((MainFragment.Appearance) msg.obj);
                mAdapter.setData(getItems());
                processed = true;
                break;
            default:
                break;
        }
        return processed;
    }

    /**
     * Builds the phone rows for the current tab: grid rows of four people or one row per person,
     * and an empty list when the tab has no items.
     */
    public static List<IListItem> getPersonItems(final MainFragment.Appearance appearance, final ListItemTabs personTabs, final BaseFragment fragment) {
        final List<IListItem> list = new ArrayList<IListItem>();
        boolean isGrid = appearance == MainFragment.Appearance.GRID;
        final Pair<Integer, List<Person>> currentTabAndContentItems = personTabs.getCurrentTabAndContentItems();
        final List<Person> items = currentTabAndContentItems.second;
        if (items != null) {
            final int count = items.size();
            final int ITEMS_IN_ROW = 4;
            // Grid rows round up, so 9 people give ceil(2.25) = 3 rows; list mode uses one row per
            // person.
            final int rows = (isGrid ? (int) Math.ceil(count / (float) ITEMS_IN_ROW) : count);
            for (int i = 0; i < rows; i++) {
                if (isGrid) {
                    final Person[] frameItems = new Person[ITEMS_IN_ROW];

                    for (int j = 0; j < ITEMS_IN_ROW; j++) {
                        final int pos = i * ITEMS_IN_ROW + j;
                        if (pos >= count) {
                            break;
                        }
                        Person person = items.get(pos);
                        frameItems[j] = person;
                    }
                    final ListItemGridPersons listItemGridSmartPoster = new ListItemGridPersons(fragment, frameItems, ITEMS_IN_ROW);
                    list.add(listItemGridSmartPoster);
                } else {
                    // Only the final row is flagged as last, so at 3 people only i = 2 passes
                    // true.
                    final ListItemPerson listItemSmartPoster = new ListItemPerson(items.get(i), i == rows - 1, fragment);
                    list.add(listItemSmartPoster);
                }
            }
        }
        return list;
    }
}
