/*
 * Shows the posters of one collection as a list, plus a button that starts playback of the whole
 * collection. onCreate reads the collection id and title from the arguments and subscribes to the
 * Presenter. It then sends model requests for the title, if none was passed, and for the contents.
 * handleMessage takes the replies, keeps only those whose arg1 matches this collection's id, and
 * stores the contents or title. It then rebuilds the adapter and the button's visibility. The
 * button stays hidden until the contents are known and non-empty.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import ru.valvonex.client.R;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentCollection extends MainListFragment implements Handler.Callback, View.OnClickListener {
    /**
     * Set as the current Groot block id when contents arrive, before the list is rebuilt, so the
     * posters built afterwards carry this block id.
     */
    private static final String BLOCK_COLLECTION = "collection";
    private static final String KEY_INFOS = "infos";
    /**
     * Collection id from the arguments; replies 1064 and 1178 are dropped unless their arg1 equals
     * it.
     */
    private int mId;
    /**
     * Null means the contents have not arrived yet, so the list shows a single loader row. An
     * empty array means they arrived with nothing in them, so the button stays hidden.
     */
    private ShortContentInfo[] mContentInfos = null;

    private String mTitle;
    private ListItemAdapter mAdapter;

    // Индекс элемента, с которого начинается просмотр коллекции; растёт, если доступ к элементу не получен
    private int mCurrentCollectionStartIndex = 0;
    private Typeface mRobotoTf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRobotoTf = CustomFont.ROBOTO.Light.getTypeface(getActivity());
        Bundle bundle = getArgs();
        mId = bundle.getInt("collection_id");
        mTitle = bundle.getString("collection_title");
        mAdapter = new ListItemAdapter(getListItems(), getLayoutInflater());
        Presenter.getInst().subscribe(this);
        if (mTitle == null) {
            mTitle = getActivity().getString(R.string.common_collection);

            // No title was passed, so the generic collection string is shown until a 1178 reply
            // brings the real one.
            Presenter.getInst().sendModelMessage(1177, mId, 0, null);
        }

        // In collection mode the request carries the paid type index (-1 when absent) and either
        // the genre key or the "MAIN_PAGE" marker, depending on whether a genre key was passed.
        // Otherwise only the id is sent.
        if (BaseConstants.sIsCollectionMode) {
            final int key = bundle.getInt("genre_id_key", -1);
            if (key != -1) {
                Presenter.getInst().sendModelMessage(1214, mId,
                        bundle.getInt("collection_paid_type_index", -1), Integer.valueOf(key));
            } else {
                Presenter.getInst().sendModelMessage(1212, mId,
                        bundle.getInt("collection_paid_type_index", -1), "MAIN_PAGE");
            }
        } else {
            Presenter.getInst().sendModelMessage(1063, mId, 0, null);
        }
    }

    @Override
    public int getType() {
        return 16;
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void onInitializeViews() {
        displayHomeAsUp(true);
        setActionBarTitle(mTitle);
        mListView.setAdapter(mAdapter);
        ((TextView) getView().findViewById(R.id.watch_collection_button)).setTypeface(mRobotoTf);
        mListView.setOnScrollListener(this);
        // Focus wiring looks up the action bar title and the button, so it runs once the content
        // view exists.
        updateScreenFocuses();
        updateWatchCollectionButton();
    }

    @NonNull
    private View getWatchCollectionButton() {
        final View result = ViewUtils.findView(getView(), R.id.watch_collection_button);
        // Throws an assertion error if the layout has no watch button, rather than returning null.
        Assert.assertNotNull(result);
        return result;
    }

    private void updateWatchCollectionButton() {
        // Hidden both while loading (null) and for an empty collection.
        ViewUtils.setViewVisible(getWatchCollectionButton(), !(ArrayUtils.isEmpty(mContentInfos)));
    }

    private void updateScreenFocuses() {
        // For remote control navigation, right or down from the title goes to the button, and down
        // from the button goes to the list.
        final View titleLayout = getActionBarView().findViewById(R.id.action_title_layout);
        titleLayout.setNextFocusRightId(R.id.watch_collection_button);
        titleLayout.setNextFocusDownId(R.id.watch_collection_button);

        final View watchCollectionButton = getWatchCollectionButton();
        watchCollectionButton.setOnClickListener(this);
        watchCollectionButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Whenever the button loses focus, focus is sent back to the title layout.
                if (!hasFocus) {
                    titleLayout.requestFocus();
                }
            }
        });

        watchCollectionButton.setNextFocusDownId(R.id.list_view);
        mListView.setNextFocusUpId(R.id.watch_collection_button);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The contents may still be null here, if they never arrived.
        outState.putByteArray(KEY_INFOS, Serializer.toBytes(mContentInfos));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mContentInfos = Serializer.readArray(getArgs().getByteArray(KEY_INFOS), ShortContentInfo.class);
    }

    @Override
    protected void setUpActionButtons() {
    }

    @Override
    public void onClick(View v) {
        showCollection();

    }

    /**
     * Starts playback from the first item the user may access, walking
     * mCurrentCollectionStartIndex forward through denied items. Each check completes in its
     * callback before the next one starts. Example with three items where item 0 is denied and
     * item 1 allowed: the index goes 0 to 1, item 1 is checked, and the player starts at item 1
     * with the full array. If every item is denied, the index reaches the length and is reset to 0
     * without starting anything.
     */
    private void showCollection() {
        final Activity activity = getActivity();
        if (!ArrayUtils.isEmpty(mContentInfos)) {
            DialogUtils.showAccessRestrictedDialogIfNeeded(activity, mContentInfos[mCurrentCollectionStartIndex].restrict, new AccessToSectionCheckListener() {
                @Override
                public void onChecked(boolean hasAccess) {
                    if (hasAccess) {
                        activity.startActivity(VideoPlayerUtils.createCollectionIntent(activity, mContentInfos[mCurrentCollectionStartIndex], mContentInfos, mTitle));
                        // Reset so the next click starts the search from the first item again.
                        mCurrentCollectionStartIndex = 0;
                    } else {
                        mCurrentCollectionStartIndex += 1;
                        if (mCurrentCollectionStartIndex < mContentInfos.length) {
                            showCollection();
                        } else {
                            mCurrentCollectionStartIndex = 0;
                        }
                    }
                }
            }, mContentInfos[mCurrentCollectionStartIndex].genres);
        }
    }

    private void updateList() {
        mAdapter.setData(getListItems());
        updateWatchCollectionButton();
    }

    /**
     * One loader row while the contents are unknown. Otherwise poster rows are built for tablet or
     * phone, always with the plus badge.
     */
    public List<IListItem> getListItems() {
        List<IListItem> result = new ArrayList<>();
        if (mContentInfos == null) {
            result.add(new ListItemLoader());
        } else {
            if (BaseUtils.isTablet()) {
                fillItemsTablet(result, mContentInfos, true);
            } else {
                fillItemsPhone(result, mContentInfos, true);
            }
        }

        return result;
    }

    private void fillItemsTablet(List<IListItem> list, ShortContentInfo[] contentInfos, boolean addPlusBadge) {
        // Tablets use a grid in landscape and double-poster rows in portrait, tagged with the
        // current Groot block id.
        if (BaseUtils.isLand(getContext())) {
            ViewUtils.makeGridPosters(list, contentInfos, 8, this, addPlusBadge, GrootHelper.getCurrentBlockId());
        } else {
            ViewUtils.makeTabletDoublePosters(list, contentInfos, this, addPlusBadge, GrootHelper.getCurrentBlockId());
        }
    }

    private void fillItemsPhone(List<IListItem> list, ShortContentInfo[] contentInfos, boolean addPlusBadge) {
        // On phones the layout follows the fragment's appearance, either a grid or a linear list.
        if (getAppearance() == MainFragment.Appearance.GRID) {
            ViewUtils.makeGridPosters(list, contentInfos, 3, Integer.MAX_VALUE, this, addPlusBadge, GrootHelper.getCurrentBlockId());
        } else {
            ViewUtils.makeLinearPosters(list, contentInfos, this, addPlusBadge, 0, GrootHelper.getCurrentBlockId());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            // Groot ids are set before updateList so the rebuilt posters use the collection block.
            // A null payload becomes an empty array, which replaces the loader and keeps the
            // button hidden. The rebuild is skipped while there is no view.
            case 1064:
                if (msg.arg1 == mId) {
                    GrootHelper.setCollectionId(String.valueOf(mId));
                    GrootHelper.setCurrentBlockId(BLOCK_COLLECTION);
                    mContentInfos = (ShortContentInfo[]) (msg.obj != null ? msg.obj : new ShortContentInfo[0]);
                    if (getView() != null) {
                        updateList();
                    }
                }
                break;
            case 1178:
                if (msg.arg1 == mId) {
                    CollectionInfo collectionInfo = (CollectionInfo) msg.obj;
                    // A null info or an empty title falls back to the generic collection string.
                    mTitle = (collectionInfo == null || TextUtils.isEmpty(collectionInfo.title) ? getActivity().getString(R.string.common_collection) : collectionInfo.title);
                    if (getView() != null) {
                        setActionBarTitle(mTitle);
                    }
                }
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilt because the tablet layout depends on the current orientation.
        updateList();
    }
}
