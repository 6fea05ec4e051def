/*
 * Shows one selection: a list of content found by the "selection_id" argument, titled by
 * "selection_title" or, when that argument is absent, by a title fetched with model message 1177.
 * onCreate subscribes to the Presenter and requests the content with 1063. Replies 1178 and 1064
 * are accepted only when arg1 equals this id. The content is laid out as posters whose arrangement
 * depends on tablet or phone, orientation and appearance. The list is rebuilt when content arrives
 * and on configuration changes. A "watch all" button hands the whole array to VideoPlayerUtils,
 * and D-pad focus is routed between the action-bar title, that button and the list.
 */
package ru.valvonex.client.view;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.groot.GRootHelper;
import ru.valvonex.client.utils.TypefaceCache;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.IListItem;

public class FragmentSelection extends MainListFragment implements Handler.Callback,
        View.OnClickListener {

    private static final String ARG_INFO = "arg_info";
    private Typeface mRobotoTf;
    private int id;
    private String title;
    private ShortContentInfo[] contentInfos = null;
    private ListItemAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light Roboto typeface comes from TypefaceCache and is applied to the watch-all
        // button when the views are set up.
        mRobotoTf = TypefaceCache.getInstance().getTypeface(getActivity(), "Roboto-Light.ttf");
        // getArguments() must be non-null and carry "selection_id". A missing title reads as null
        // and triggers the title request below.
        id = getArguments().getInt("selection_id");
        title = getArguments().getString("selection_title");
        adapter = new ListItemAdapter(getListItems(), getLayoutInflater());
        Presenter.getInst().subscribe(this);
        // no title in the arguments, so it has to be loaded
        if (title == null) {
            // arg1 carries the selection id, and the 1178 reply is matched against it.
            Presenter.getInst().sendModelMessage(1177, id, 0, null);
        }

        // The content request uses the same id in arg1, and handleMessage accepts a 1064 reply
        // only for that id.
        Presenter.getInst().sendModelMessage(1063, id, 0, null);
    }

    @Override
    public int getName() {
        return 16;
    }

    @Override
    public void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The first item and the whole array are passed on. If contentInfos is null or empty,
        // indexing it throws, and the exception is only logged.
        try {

            VideoPlayerUtils.showSelectionsAll(contentInfos[0], getActivity(), contentInfos, title);
        } catch (Exception e) {
            L.ee(e);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_selection;
    }

    @Override
    protected void onInitializeViews() {
        displayHomeAsUp(true);
        setActionBarTitle(title);
        listView.setAdapter(adapter);
        Button viewSelectionsAll = (Button) getView().findViewById(R.id.button_watch_sel);
        viewSelectionsAll.setTypeface(mRobotoTf);
        // The fragment itself is the list's scroll listener.
        listView.setOnScrollListener(this);
        updateScreenFocuses();
    }

    private void updateScreenFocuses() {
        // D-pad Right or Down from the action-bar title moves to the watch-all button.
        getActionBarView().findViewById(R.id.action_title_layout).setNextFocusRightId(R.id.button_watch_sel);
        getActionBarView().findViewById(R.id.action_title_layout).setNextFocusDownId(R.id.button_watch_sel);

        Button viewSelectionsAll = (Button) getView().findViewById(R.id.button_watch_sel);
        viewSelectionsAll.setOnClickListener(this);
        viewSelectionsAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                // Whenever the button loses focus, focus is requested for the action-bar title
                // layout.
                if (!arg1) {
                    getActionBarView().findViewById(R.id.action_title_layout).requestFocus();
                }
            }
        });
        // Down from the button goes to the list, and Up from the list returns to the button.
        viewSelectionsAll.setNextFocusDownId(R.id.list_view);
        listView.setNextFocusUpId(R.id.button_watch_sel);
    }


    @Override
    protected void onSaveInstanceState(Bundle args) {
        super.onSaveInstanceState(args);
        args.putParcelableArray(ARG_INFO, contentInfos);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        // getParcelableArray returns a Parcelable[], so Arrays.copyOf builds a real
        // ShortContentInfo[] with each element type-checked. A null saved value restores the
        // loading state.
        Parcelable[] saved = savedState.getParcelableArray(ARG_INFO);
        contentInfos = saved == null ? null
                : Arrays.copyOf(saved, saved.length, ShortContentInfo[].class);
    }

    @Override
    protected void setUpActionButtons() {
    }

    private void updateList() {
        adapter.setData(getListItems());
    }

    public List<IListItem> getListItems() {
        List<IListItem> list = new ArrayList<IListItem>();

        // Null means the content has not arrived, so a single loader row is shown. An empty array
        // gives an empty list instead.
        if (contentInfos == null) {
            list.add(new ListItemLoader());
        } else {
            if (BaseUtils.isTablet()) {
                fillItemsTablet(list, contentInfos, true);
            } else {
                fillItemsPhone(list, contentInfos, true);
            }
        }

        return list;
    }

    private void fillItemsTablet(List<IListItem> items, ShortContentInfo[] contentInfos,
            boolean showPlusBadge) {
        // On tablets, landscape uses makeGridPosters with 8 and portrait uses double-poster rows.
        // Both pass the current GRoot block id.
        if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            ViewUtils.makeGridPosters(items, contentInfos, 8, this, showPlusBadge,
                    GRootHelper.getCurrentBlockId());
        } else {
            ViewUtils.makeTabletDoublePosters(items, contentInfos, this, showPlusBadge,
                    GRootHelper.getCurrentBlockId());
        }
    }

    private void fillItemsPhone(List<IListItem> items, ShortContentInfo[] contentInfos,
            boolean showPlusBadge) {
        // On phones the GRID appearance uses grid posters with the arguments 3 and 6. Any other
        // appearance uses linear posters.
        if (getAppearance() == MainFragment.Appearance.GRID) {
            ViewUtils.makeGridPosters(items, contentInfos, 3,
                    6, this, showPlusBadge, GRootHelper.getCurrentBlockId());
        } else {
            ViewUtils.makeLinearPosters(items, contentInfos, this, showPlusBadge, 0,
                    GRootHelper.getCurrentBlockId());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1064: {
                if (msg.arg1 == id) {
                    // A null reply becomes an empty array, so the loader is replaced by an empty
                    // list rather than shown forever.
                    contentInfos = (ShortContentInfo[]) msg.obj;
                    if (contentInfos == null) {
                        contentInfos = new ShortContentInfo[0];
                    }
                    updateList();
                }
                // Replies for other ids are still reported as handled, but they change nothing
                // here.
                return true;
            }
            case 1178: {
                if (msg.arg1 == id) {
                    title = (String) (msg.obj);
                    setActionBarTitle(title);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The list is rebuilt because the tablet layout depends on the current orientation.
        updateList();
    }
}
