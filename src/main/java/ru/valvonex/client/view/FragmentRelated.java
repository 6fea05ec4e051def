/*
 * Shows the personal-recommendations list for the "MAIN_PAGE" scenario. On creation it builds the
 * adapter, subscribes to the Presenter and requests recommendations with model message 1143. Until
 * a matching 1144 reply arrives, the list holds a single loader row. After the reply, the returned
 * content is laid out four posters per row. The content array is saved to and restored from the
 * instance state.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemVideoFragm;
import ru.valvonex.client.view.widget.MainListFragment;
import ru.valvonex.framework.model.value.MovieRecommendationInfo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.view.IListItem;

public class FragmentRelated extends MainListFragment implements Handler.Callback {
    private static final String ARG_INFO = "arg_info";
    ListItemAdapter adapter;

    /**
     * Null means no reply has arrived yet, and getListItems then shows the loader.
     */
    ShortContentInfo[] contentInfos = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built from contentInfos as it stands at this point. When that is still
        // null, it shows only the loader row.
        adapter = new ListItemAdapter(getListItems(), getLayoutInflater());
        Presenter.getInst().subscribe(this);

        // The reply is matched by its scenarioId, so the "MAIN_PAGE" sent here must equal the
        // string checked in handleMessage.
        Presenter.getInst().sendModelMessage(1143, "MAIN_PAGE");
    }

    @Override
    protected void onSaveInstanceState(Bundle args) {
        super.onSaveInstanceState(args);
        // A null array is saved as well, and restoring it puts the screen back in the loading
        // state.
        args.putParcelableArray(ARG_INFO, contentInfos);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        contentInfos = (ShortContentInfo[]) savedState.getParcelableArray(ARG_INFO);
    }

    @Override
    public int getName() {
        return 30;
    }


    @Override
    public void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_award_catalog;
    }

    @Override
    protected void onInitializeViews() {
        displayHomeAsUp(true);
        setActionBarTitle(R.string.personal_recommendations);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setUpActionButtons() {
    }

    public List<IListItem> getListItems() {
        List<IListItem> list = new ArrayList<IListItem>();

        if (contentInfos == null) {
            list.add(new ListItemLoader());
        } else {
            // four videos per row
            for (int i = 0; i < ((contentInfos.length + 3) / 4); i++) {
                ListItemVideoFragm fragm = new ListItemVideoFragm(this, true);

                // Slots past the end of the array are passed as null. With 10 items, the third row
                // gets contentInfos[8], contentInfos[9], null and null.
                ShortContentInfo v1 = (i * 4 >= contentInfos.length) ?
                        null : contentInfos[i * 4],
                        v2 = ((i * 4 + 1) >= contentInfos.length) ?
                                null : contentInfos[i * 4 + 1],
                        v3 = ((i * 4 + 2) >= contentInfos.length) ?
                                null : contentInfos[i * 4 + 2],
                        v4 = ((i * 4 + 3) >= contentInfos.length) ?
                                null : contentInfos[i * 4 + 3];

                fragm.setVideo(v1, v2, v3, v4);
                list.add(fragm);
            }

        }

        return list;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1144: {
                MovieRecommendationInfo recInfo = (MovieRecommendationInfo) msg.obj;
                // Replies for other scenarios, or a null object, leave the list unchanged.
                if (recInfo != null && recInfo.scenarioId.equals("MAIN_PAGE")) {
                    contentInfos = recInfo.content;
                    adapter.setData(getListItems());
                }
                // 1144 is reported as handled even when the reply is ignored.
                return true;
            }
        }
        return false;
    }
}
