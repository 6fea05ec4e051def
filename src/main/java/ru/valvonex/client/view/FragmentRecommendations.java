/*
 * Shows a fixed set of content items, passed in as arguments, as posters, and never loads more.
 * onCreate deserializes the array, builds the adapter from it and subscribes to the Presenter;
 * onDestroy unsubscribes. getItems picks a poster layout from device type and orientation or
 * appearance, and is rerun when an appearance message arrives or updateList is called. While the
 * list has focus, key events go to a RemoteKeyListener, and selecting a row moves focus into that
 * row's first element.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.IRemoteControlItem;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.client.view.widget.RemoteKeyListener;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentRecommendations extends MainListFragment implements Handler.Callback, AbsListView.OnScrollListener, IUpdateList {

    /**
     * Argument key under which the serialized ShortContentInfo array is passed.
     */
    public static final String KEY_INFOS = "infos";

    private ShortContentInfo[] mContentInfos;

    private ListItemAdapter mAdapter = null;

    /**
     * Row last selected while the list had focus; the focus-loss handler uses it to clear that
     * row's inner focus. It starts at 0.
     */
    private int mSelectedItemPosition = 0;

    @Override
    public int getType() {
        return 36;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArgs();
        // The array is read only here; every later rebuild reuses it.
        mContentInfos = Serializer.readArray(args.getByteArray(KEY_INFOS), ShortContentInfo.class);
        mAdapter = new ListItemAdapter(getItems(), getLayoutInflater());
        Presenter.getInst().subscribe(this);
    }

    private List<IListItem> getItems() {
        final List<IListItem> items = new ArrayList<>();
        // A null or empty array yields an empty list, so the adapter simply shows nothing.
        if (!ArrayUtils.isEmpty(mContentInfos)) {
            if (BaseUtils.isTablet()) {
                addItemsTablet(items);
            } else {
                addItemsPhone(items);
            }
        }
        return items;
    }

    private void addItemsTablet(final List<IListItem> items) {
        if (BaseUtils.isLand(getContext())) {
            // Tablets use an 8-wide grid in landscape and makeTabletDoublePosters in portrait.
            ViewUtils.makeGridPosters(items, mContentInfos, 8, this, true);
        } else {
            ViewUtils.makeTabletDoublePosters(items, mContentInfos, this, true);
        }
    }

    private void addItemsPhone(final List<IListItem> items) {
        if (getAppearance() == MainFragment.Appearance.GRID) {
            // Phones use a 3-wide grid or linear posters, depending on the fragment's appearance.
            ViewUtils.makeGridPosters(items, mContentInfos, 3, this, true);
        } else {
            ViewUtils.makeLinearPosters(items, mContentInfos, this, true);
        }
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_catalog;
    }

    @Override
    protected void onInitializeViews() {
        setActionBarTitle(R.string.title_similar_movies);
        displayHomeAsUp(true);

        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);

        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // Selection is acted on only once the focus listener below has been set. It then
                // records the position and moves focus into rows that support remote control.
                if (FragmentRecommendations.this.mListView.getOnFocusChangeListener() != null) {
                    mSelectedItemPosition = mListView.getSelectedItemPosition();
                    IListItem item = mAdapter.getItem(mSelectedItemPosition);
                    if (item instanceof IRemoteControlItem) {
                        ((IRemoteControlItem) item).setFocusToFirst();
                    }
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });

        mListView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                if (hasFocus) {
                    // While the list has focus, a new RemoteKeyListener handles its keys. On focus
                    // loss the key listener is removed and the last selected row drops its inner
                    // focus.
                    mListView.setOnKeyListener(new RemoteKeyListener(mListView, mAdapter));
                } else {
                    mListView.setOnKeyListener(null);
                    IListItem item = mAdapter.getItem(mSelectedItemPosition);
                    if (item instanceof IRemoteControlItem) {
                        ((IRemoteControlItem) item).removeFocus();
                    }
                }
            }
        });
    }

    @Override
    protected void setUpActionButtons() {
        super.setUpActionButtons();
        // Search is hidden on this screen.
        setActionButtonVisible(R.id.action_button_search, false);
    }

    @Override
    public boolean handleMessage(final Message msg) {
        boolean handle;
        switch (msg.what) {
            // setAppearance must come before getItems, because addItemsPhone reads the appearance
            // back; every other code returns false.
            case 1155:
                setAppearance((MainFragment.Appearance)msg.obj);
                mAdapter.setData(getItems());
                handle = true;
                break;
            default:
                handle = false;
                break;
        }

        return handle;
    }

    @Override
    public void updateList() {
        // Rebuilds from the same stored array, so only the layout can change, not the content.
        mAdapter.setData(getItems());
    }
}
