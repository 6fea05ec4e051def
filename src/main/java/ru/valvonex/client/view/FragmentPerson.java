/*
 * Shows a person's profile followed by their filmography. onCreate builds the profile row and a
 * tabs item holding the actor, director and producer lists, and onStart posts two model messages
 * for the person's id each time the fragment starts. handleMessage applies a refreshed person
 * (1095) or the filmography blocks (1068) and redraws on an appearance change (1155). getItems is
 * the single place that turns mPersonInfo, the loading flag, device type, orientation and
 * appearance into rows, and updateList, tab changes and configuration changes all rebuild through
 * it.
 */
package ru.valvonex.client.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.BasicTitle;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemPersonProfile;
import ru.valvonex.client.view.widget.ListItemTabs;
import ru.valvonex.client.view.widget.ListItemVideoView;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.TabsView;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.PersonInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.VideoPersonBlock;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentPerson extends MainListFragment implements Handler.Callback, IUpdateList {
    /**
     * Keys under which the serialized PersonInfo and the selected tab index go into the saved
     * state.
     */
    private static final String KEY_PERSON_INFO = "person_info";
    private static final String KEY_TAB_PERSON = "tab_person";
    private static final String BLOCK_PERSON_FILMOGRAPHY = "person_filmography";
    /**
     * Argument flag, true by default; when false the action bar shows part_in_film instead of the
     * person's name.
     */
    public static final String MODE_IS_NORMAL = "mode_is_normal";
    /**
     * Must match the order of the arrays passed to setTabs: actors, director, producer.
     */
    public static final int[] PERSON_TITLES = {R.string.actor, R.string.dirrector, R.string.prod};

    private PersonInfo mPersonInfo;
    private ListItemPersonProfile mListItemPersonProfile;
    private ListItemTabs mTabsPerson;
    private ListItemAdapter mAdapter;
    private boolean mModeIsNormal = true;

    /* Пока фильмография не получена, в списке показывается индикатор загрузки */
    private boolean mLoadingFilmography;

    @Override
    public int getType() {
        return 18;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArgs();
        mModeIsNormal = args.getBoolean(MODE_IS_NORMAL, true);
        // PersonInfo is built from the "person" argument only when none exists yet, and only then
        // is the filmography marked as loading, so getItems shows the loader until a 1068 message
        // arrives.
        if (mPersonInfo == null) {
            final Person person = (Person) Serializer.read(args.getByteArray("person"));
            mPersonInfo = new PersonInfo(person);
            mLoadingFilmography = true;
        }
        // The tabs start with whatever lists PersonInfo already holds and with the tab index from
        // the arguments, first tab by default.
        mTabsPerson = new ListItemTabs(FragmentPerson.this, IListItem.ListItemType.TABS.ordinal(), mOnPersonsTabChangedListener);
        mTabsPerson.setTabs(PERSON_TITLES, new ShortContentInfo[][]{mPersonInfo.actors, mPersonInfo.director, mPersonInfo.producer});
        mTabsPerson.setCurrentTab(args.getInt(KEY_TAB_PERSON, 0));
        mListItemPersonProfile = new ListItemPersonProfile(mPersonInfo, mTabsPerson, this);
        // Profile and tabs must exist before getItems runs, since the profile is always the first
        // row.
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());
        Presenter.getInst().subscribe(FragmentPerson.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both requests carry the person id as first argument; the handlers compare arg1 with this
        // id. They are sent again on every start, not only the first.
        final Person person = (Person) Serializer.read(getArgs().getByteArray("person"));
        if (person != null) {
            Presenter.getInst().sendModelMessage(1094, person.id, 0, null);
            Presenter.getInst().sendModelMessage(1067, person.id, 0, null);
        }
        setBackgroundColor(getView());
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putByteArray(KEY_PERSON_INFO, Serializer.toBytes(mPersonInfo));
        outState.putInt(KEY_TAB_PERSON, mTabsPerson.getCurrentTab());
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the whole PersonInfo, including any filmography lists already loaded.
        mPersonInfo = (PersonInfo) Serializer.read(savedInstanceState.getByteArray(KEY_PERSON_INFO));
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(FragmentPerson.this);
        super.onDestroy();
    }

    /**
     * While loading: profile plus a loader, except on landscape, where only the profile shows.
     * Once loaded: portrait tablets add a title and double posters for the current tab; landscape
     * tablets keep only the profile; phones in grid mode list every non-empty role with its own
     * title; phones in list mode add a title and one video row per item of the current tab.
     */
    public List<IListItem> getItems() {
        final List<IListItem> result = new ArrayList<IListItem>();
        result.add(mListItemPersonProfile);
        if (mLoadingFilmography) {
            if (!BaseUtils.isLand(getActivity())) {
                result.add(new ListItemLoader());
            }
        } else {
            final Pair<Integer, List<ShortContentInfo>> currentTabAndContentItems = mTabsPerson.getCurrentTabAndContentItems();
            final List<ShortContentInfo> contentInfos = currentTabAndContentItems.second;
            final MainFragment.Appearance appearence = getAppearance();
            if (BaseUtils.isTablet()) {
                if (!BaseUtils.isLand(getActivity())) {
                    final int tabsCount = mTabsPerson.getTabsCount();
                    // With zero tabs, nothing follows the profile.
                    if (tabsCount > 0) {
                        final IListItem title;
                        // The tab strip appears only when there is a choice; a single tab shows
                        // just its title, list-styled when the appearance is LIST.
                        if (tabsCount > 1) {
                            title = mTabsPerson;
                        } else {
                            final int tabTitleRes = mTabsPerson.getTabTitleRes(currentTabAndContentItems.first);
                            title = new BasicTitle(tabTitleRes, (appearence == MainFragment.Appearance.LIST));
                        }
                        result.add(title);
                        if (contentInfos != null) {
                            fillItemsTablet(result, contentInfos.toArray(new ShortContentInfo[contentInfos.size()]), false);
                        }
                    }
                }
            } else if (getAppearance() == MainFragment.Appearance.GRID) {
                // Grid mode ignores the tabs and shows all three roles at once, three posters per
                // row.
                fillVideos(R.string.actor, mPersonInfo.actors, result);
                fillVideos(R.string.dirrector, mPersonInfo.director, result);
                fillVideos(R.string.prod, mPersonInfo.producer, result);
            } else {
                final int tabsCount = mTabsPerson.getTabsCount();
                if (tabsCount > 0) {
                    result.add((tabsCount > 1)
                            ? mTabsPerson
                            : new BasicTitle(mTabsPerson.getTabTitleRes(currentTabAndContentItems.first), true));
                    if (contentInfos != null) {
                        for (final ShortContentInfo contentInfo : contentInfos) {
                            result.add(new ListItemVideoView(contentInfo, false, this, false));
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Adds neither title nor posters for a role that ArrayUtils.isEmpty reports as empty.
     */
    private void fillVideos(final int title, final ShortContentInfo[] videos, final List<IListItem> result) {
        if (!ArrayUtils.isEmpty(videos)) {
            result.add(new BasicTitle(title, false));
            ViewUtils.makeGridPosters(result, videos, 3, this, true, BLOCK_PERSON_FILMOGRAPHY);
        }
    }

    /**
     * Landscape builds an eight-column grid; otherwise posters are laid out two to a row by
     * makeTabletDoublePosters.
     */
    private void fillItemsTablet(final List<IListItem> result, final ShortContentInfo[] contentInfos, boolean showPlusBadge) {
        if (BaseUtils.isLand(getActivity())) {
            ViewUtils.makeGridPosters(result, contentInfos, 8, this, showPlusBadge, BLOCK_PERSON_FILMOGRAPHY);
        } else {
            ViewUtils.makeTabletDoublePosters(result, contentInfos, this, showPlusBadge, BLOCK_PERSON_FILMOGRAPHY);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void onInitializeViews() {
        super.onInitializeViews();

        displayHomeAsUp(true);
        setActionBarColor(getColor(R.color.text_title_gray_light));
        if (mModeIsNormal) {
            setActionBarTitle(mPersonInfo.person.name);
        } else {
            setActionBarTitle(R.string.part_in_film);
        }
        // Rows take focus before the list, so D-pad navigation reaches items inside them.
        mListView.setItemsCanFocus(true);
        mListView.setFocusable(true);
        mListView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void setUpActionButtons() {
        setActionButtonVisible(R.id.action_button_search, true);
    }

    @Override
    public void updateList() {
        mAdapter.setData(getItems());
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean result = false;
        switch (msg.what) {
            case 1095:
                // Only a non-null person for the current id replaces the stored one, and the title
                // changes only while a view exists; the message counts as handled in every case.
                if (msg.arg1 == mPersonInfo.person.id && msg.obj != null) {
                    mPersonInfo.person = (Person) msg.obj;
                    final View view = getView();
                    if (view != null) {
                        if (mModeIsNormal) {
                            setActionBarTitle(mPersonInfo.person.name);
                        } else {
                            setActionBarTitle(R.string.part_in_film);
                        }
                    }
                    mListItemPersonProfile.setPersonInfo(mPersonInfo);
                    updateList();
                }
                result = true;
                break;

            case 1068:
                if (msg.arg1 == mPersonInfo.person.id) {
                    // All three lists are cleared first, so a role missing from the response ends
                    // up null instead of keeping old data. Block id 3 fills director, 5 producer
                    // and 6 actors; other ids are ignored, and a repeated id keeps the last block.
                    // A null payload leaves all three null, but loading still ends.
                    mLoadingFilmography = false;
                    mPersonInfo.actors = null;
                    mPersonInfo.director = null;
                    mPersonInfo.producer = null;
                    final VideoPersonBlock[] responseData = (VideoPersonBlock[]) msg.obj;
                    if (responseData != null) {
                        for (VideoPersonBlock block : responseData) {
                            switch (block.id) {
                                case 3:
                                    mPersonInfo.director = block.catalogue;
                                    break;

                                case 5:
                                    mPersonInfo.producer = block.catalogue;
                                    break;

                                case 6:
                                    mPersonInfo.actors = block.catalogue;
                                    break;
                            }
                        }
                    }
                    // The tabs are rebuilt from the new lists in PERSON_TITLES order before the
                    // rows.
                    mTabsPerson.setTabs(PERSON_TITLES, new ShortContentInfo[][]{mPersonInfo.actors, mPersonInfo.director, mPersonInfo.producer});
                    mAdapter.setData(getItems());
                }
                result = true;
                break;
            case 1155:
                // A brand-new adapter is attached instead of calling setData, so every row is
                // re-created for the new appearance; nothing happens without a view.
                final View view = getView();
                if (view != null) {
                    setBackgroundColor(view);

                    mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());
                    mListView.setAdapter(mAdapter);
                }
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // Rows are rebuilt before the superclass runs, because getItems depends on the
        // orientation.
        updateList();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Tablets only: gray in landscape, white in portrait, applied to the background view that the
     * layout must contain.
     */
    private void setBackgroundColor(final View view) {
        if (BaseUtils.isTablet()) {
            view.findViewById(R.id.background).setBackgroundColor(getColor(BaseUtils.isLand(getContext())
                    ? R.color.background_gray : android.R.color.white));
        }
    }

    /**
     * Field initializers run at construction, before onCreate passes this listener to
     * ListItemTabs, so it is already set there. Any tab switch rebuilds all rows.
     */
    private final TabsView.OnTabChangedListener mOnPersonsTabChangedListener = new TabsView.OnTabChangedListener() {
        @Override
        public void onTabChanged(int index) {
            updateList();
        }
    };
}
