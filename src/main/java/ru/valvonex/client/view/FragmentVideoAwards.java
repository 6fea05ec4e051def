/*
 * Shows the list of awards for one content item. onCreate reads a serialized ShortContentInfo from
 * the fragment arguments and starts the adapter with a single loader row. It then subscribes to
 * the Presenter and sends model message 1061 with that content info. When reply 1062 reaches
 * handleMessage, updateAdapter replaces the loader with one Title row and one Item row per award.
 * mContentInfo is set only in onCreate, and onStart and onCreateView dereference it, so they
 * depend on onCreate having run first.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.model.AwardForShow;
import ru.valvonex.client.view.widget.LinkedText;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.RobotoLightTextView;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.IListItem;

public class FragmentVideoAwards extends MainFragment implements Handler.Callback {

    /**
     * Row type ids returned by the getType methods of the loader, Title and Item rows; TYPE_COUNT
     * is what the adapter reports from getViewTypeCount, so every id used here must stay below it.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_LOADER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_COUNT = 3;

    /**
     * Deserialized in onCreate; null until then.
     */
    private ShortContentInfo mContentInfo;
    private ListItemAdapter mAdapter;

    @Override
    public int getType() {
        return 15;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The action bar is recoloured only when hasFree() is false; otherwise the inherited
        // colour is kept.
        if (!mContentInfo.hasFree()) {
            setActionBarColor(getColor(R.color.blue_background));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the serialized object under "short_content_info"; the cast
        // assumes that is its type.
        mContentInfo = (ShortContentInfo) Serializer.read(getArgs().getByteArray("short_content_info"));
        List<IListItem> items = new ArrayList<>();
        // The single starting row is a loader whose getType is overridden to TYPE_LOADER, so it
        // falls inside the three declared types; it stays until a reply replaces the data.
        items.add(new ListItemLoader() { public int getType() { return TYPE_LOADER; } });
        // getViewTypeCount is raised to three so loader, title and item rows are each recycled
        // only as their own type.
        mAdapter = new ListItemAdapter(items, getLayoutInflater()) {
            public int getViewTypeCount() {
                return TYPE_COUNT;
            }
        };
        // Subscribing before the request is sent lets reply 1062 reach handleMessage; onDestroy
        // undoes it.
        Presenter.getInst().subscribe(this);
        Presenter.getInst().sendModelMessage(1061, mContentInfo);
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    /**
     * Each award adds two rows in order, a title then its win/nomination row, so two awards give
     * Title, Item, Title, Item. An empty array gives an empty list, which removes the loader.
     */
    public void updateAdapter(AwardForShow[] result) {
        List<IListItem> items = new ArrayList<>();
        for(AwardForShow award : result) {
            items.add(new Title(award.title));
            items.add(new Item(award.textWin, award.textNomin));
        }
        mAdapter.setData(items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setActionBarTitle(mContentInfo.title);
        displayHomeAsUp(true);
        // Inflated with no parent; the view is returned to the framework to attach.
        View v = inflater.inflate(R.layout.fragment_video_awards, null);
        ListView list = (ListView) v.findViewById(R.id.list_view);
        list.setAdapter(mAdapter);
        // The fragment itself is registered to receive the list's scroll events.
        list.setOnScrollListener(this);
        return v;
    }

    @Override
    protected void setUpActionButtons() {
        setActionButtonVisible(R.id.action_button_share, false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;

        switch(msg.what) {
            // Reply to request 1061 carrying the awards. A null payload becomes an empty array so
            // the loop in updateAdapter does not fail and the loader row is still cleared.
            case 1062:
                AwardForShow[] result = (AwardForShow[]) msg.obj;
                if (null == result) result = new AwardForShow[0];
                updateAdapter(result);
                break;

            default:
                // Messages other than 1062 are reported as unhandled by returning false.
                handled = false;
                break;
        }

        return handled;
    }

    /**
     * Header row holding one award's title as a single text view.
     */
    private class Title implements IListItem {

        private final String mTitle;

        public Title(String title) {
            mTitle = title;
        }

        @Override
        public int getType() {
            return TYPE_TITLE;
        }

        @Override
        public View getView(LayoutInflater inflater, View convertView, boolean selected) {
            TextView text;
            // A recycled view is reused only if it is a TextView; otherwise a new one is built
            // with top padding twice the side padding (side 16px gives 16, 32, 16, 16) and 17dp
            // text.
            if (!(convertView instanceof TextView)) {
                text = new RobotoLightTextView(getActivity());
                final int side_padding = (int) getDimension(R.dimen.film_serial_list_side_padding);
                text.setPadding(side_padding, side_padding * 2, side_padding, side_padding);
                text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            } else {
                text = (TextView) convertView;
            }
            text.setText(mTitle);
            return text;
        }
    }

    /**
     * Row showing an award's win text and nomination text, each with its own label view.
     */
    private class Item implements IListItem {

        private final String mWins;
        private final String mNominations;

        public Item(String wins, String nominations) {
            mWins = wins;
            mNominations = nominations;
        }

        @Override
        public int getType() {
            return TYPE_ITEM;
        }

        @Override
        public View getView(LayoutInflater inflater, View convertView, boolean selected) {
            Holder holder;
            // On first creation the four child views are looked up once and kept in a Holder on
            // the view's tag; recycled views read the Holder back instead.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.video_award_item, null);
                holder = new Holder(
                        (LinkedText) convertView.findViewById(R.id.text_win),
                        (LinkedText) convertView.findViewById(R.id.text_nomin),
                        (TextView) convertView.findViewById(R.id.text_win_title),
                        (TextView) convertView.findViewById(R.id.text_nomin_title)
                );
                // The "frag_level" argument is copied onto both LinkedText views only at creation,
                // since it is the same for every row of this fragment.
                final int level = getArgs().getInt("frag_level");
                holder.WinsText.level = level;
                holder.NominationsText.level = level;
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // Empty or null wins text clears the text and hides both the text and its label, so a
            // recycled row does not keep showing the previous row's wins.
            if (!TextUtils.isEmpty(mWins)) {
                holder.WinsText.setText(mWins);
                holder.WinsText.setVisibility(View.VISIBLE);
                holder.WinsTitleText.setVisibility(View.VISIBLE);
            } else {
                holder.WinsText.setText(null);
                holder.WinsText.setVisibility(View.GONE);
                holder.WinsTitleText.setVisibility(View.GONE);
            }

            // Same rule for nominations: both the text and its label are shown only when the text
            // is non-empty.
            if (!TextUtils.isEmpty(mNominations)) {
                holder.NominationsText.setText(mNominations);
                holder.NominationsText.setVisibility(View.VISIBLE);
                holder.NominationsTitleText.setVisibility(View.VISIBLE);
            } else {
                holder.NominationsText.setText(null);
                holder.NominationsText.setVisibility(View.GONE);
                holder.NominationsTitleText.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    /**
     * Caches the row's four child views so rebinding a recycled row needs no view lookups.
     */
    private static class Holder {
        public final LinkedText WinsText;
        public final LinkedText NominationsText;
        public final TextView WinsTitleText;
        public final TextView NominationsTitleText;

        public Holder(LinkedText winsText, LinkedText nominationsText, TextView winsTitleText, TextView nominationsTitleText) {
            WinsText = winsText;
            NominationsText = nominationsText;
            WinsTitleText = winsTitleText;
            NominationsTitleText = nominationsTitleText;
        }
    }
}
