/*
 * Lists the user's discussions as swipeable rows. Each row shows the poster, the title, the unread
 * count, a pluralised message total and up to six participant avatars, with a delete button
 * reached by sliding. onCreate subscribes to the Presenter and requests the list with 1076. A 1077
 * message rebuilds all rows and asks with 1093 for every distinct participant uid, 1084 requests
 * the list again, and 10000 shows or hides a deletion progress dialog. Each row lives in a
 * CellSliderMenu kept in heap, and onOpen closes the other cells, so opening one closes the rest.
 * onStart checks for a token and, when it is empty, builds a login dialog; dismissing it while
 * still without a token leaves the screen.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.RemoteLayer;
import ru.valvonex.client.social.value.Discussion;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.view.widget.CellSliderMenu;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.client.view.widget.images.loader.BaseAsyncImageView;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.social.AuthDialog;
import ru.valvonex.framework.social.Service;
import ru.valvonex.framework.social.ShareAuthDialog;
import ru.valvonex.framework.view.IListItem;
import ru.valvonex.framework.view.ProgressDialog;

public class FragmentDiscussions extends MainFragment implements Handler.Callback, CellSliderMenu.OnOpenListener,
        AuthDialog.OnLogin, Constants.SocialKeys {

    ListItemAdapter adapter;
    Handler handler;
    /**
     * Every slider cell created by getView for the current view; it is emptied along with the
     * views, so onOpen never touches cells of a destroyed list.
     */
    public List<CellSliderMenu> heap = new ArrayList<CellSliderMenu>();
    List<Discussion> discussions = new ArrayList<Discussion>();
    private ProgressDialog progressDialogSending = null;

    /**
     * A null slider closes every cell; otherwise the opened one is skipped by equals.
     */
    @Override public void onOpen(CellSliderMenu slider) {
        for (CellSliderMenu cell : heap) {
            if (slider != null && slider.equals(cell)) {
                continue;
            }
            cell.close();
        }
    }

    @Override public int getName() {
        return 24;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        List<IListItem> items = new ArrayList<IListItem>();

        // On a new instance discussions is empty, so only the loader row shows until a 1077
        // message arrives.
        for (int i = 0; i < discussions.size(); i++) {
            items.add(new ListItemDiscussion(discussions.get(i), i == discussions.size() - 1, getActivity()));
        }

        items.add(new ListItemLoader());

        adapter = new ListItemAdapter(items, getLayoutInflater());
        Presenter.getInst().subscribe(this);
        Presenter.getInst().sendModelMessage(1076);
    }

    @Override public void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        // Dismissing here keeps the progress dialog from outliving the fragment; the field is
        // cleared afterwards.
        if (progressDialogSending != null) {
            if (progressDialogSending.isShowing()) {
                progressDialogSending.dismiss();
            }
            progressDialogSending = null;
        }
        super.onDestroy();
    }

    @Override public void onDestroyView() {
        heap.clear();
        super.onDestroyView();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Cleared here as well as in onDestroyView, because the rows built for the new ListView
        // register themselves again in getView.
        heap.clear();
        View view = inflater.inflate(R.layout.fragment_watch_history, null);

        ListView listView = (ListView) view.findViewById(R.id.list_view);
        View emptyView = view.findViewById(R.id.empty_view);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnScrollListener(this);

        TextView description = (TextView) view.findViewById(R.id.title_description);

        description.setText(R.string.main_menu_item_duscussion);

        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // With no token, a ShareAuthDialog is built with this fragment as its OnLogin; if it is
        // dismissed and there is still no token, the activity's back action leaves this screen.
        if (TextUtils.isEmpty(UserController.getInstance().getCurrentToken())) {
            ShareAuthDialog shareDialog = new ShareAuthDialog(getActivity(), 0, this, null);
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override public void onDismiss(DialogInterface dialog) {
                    if (TextUtils.isEmpty(UserController.getInstance().getCurrentToken())) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Stores the service's token and user id, sends 1085 and reduces the list to a single loader
     * row.
     */
    @Override public void onLogin(int type, Service service) {
        UserController.getInstance().setCurrentVkToken(service.getToken(), service.userId);
        Presenter.getInst().sendModelMessage(1085);
        List<IListItem> items = new ArrayList<IListItem>();
        items.add(new ListItemLoader());
        adapter.setData(items);
    }

    @Override public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1077:
                // A null list counts as empty, which leaves no rows.
                discussions = (List<Discussion>) msg.obj;
                if (discussions == null) {
                    discussions = new ArrayList<Discussion>();
                }
                List<IListItem> items = new ArrayList<IListItem>();
                Set<String> set = new HashSet<String>();
                // Example: uids "1,2" and "2,3" give the set {1,2,3}, which is sent once as a
                // comma list in HashSet order. Only the row at the last index is built with isLast
                // true.
                for (int i = 0; i < discussions.size(); i++) {
                    // Null or empty uids are skipped, since splitting "" would add an empty id.
                    if (discussions.get(i).uids != null && discussions.get(i).uids.length() > 0) {
                        String[] adds = discussions.get(i).uids.split(",");
                        for (String add : adds) {
                            set.add(add);
                        }
                    }
                    items.add(new ListItemDiscussion(discussions.get(i), i == discussions.size() - 1, getActivity()));
                }
                StringBuilder ids = new StringBuilder();
                for (String id : set) {
                    if (ids.length() > 0) {
                        ids.append(',');
                    }
                    ids.append(id);
                }
                if (ids.length() > 0) {
                    Presenter.getInst().sendModelMessage(1093,
                            ids.toString());
                }
                adapter.setData(items);
                return true;
            case 1084:
                Presenter.getInst().sendModelMessage(1076);
                return true;
            // While the status reports a deletion, a dialog is created only if none is showing,
            // and show() is called either way. Once the deletion ends, the dialog is dismissed and
            // dropped.
            case 10000:
                RemoteLayer.RemoteLayerStatus status = (RemoteLayer.RemoteLayerStatus) msg.obj;
                if (status.deletingDiscussion) {
                    if (progressDialogSending == null || !progressDialogSending.isShowing()) {
                        progressDialogSending = ProgressDialog.show(R.style.AppThemeDialogLight, getActivity(),
                                "", "Удаление");
                    }

                    progressDialogSending.show();
                } else {
                    if (progressDialogSending != null) {
                        progressDialogSending.dismiss();
                        progressDialogSending = null;
                    }
                }
                return true;
        }
        return false;
    }

    public void showFragTwo(Bundle bundle, int res, boolean animate, int animCode) {

    }

    /**
     * One discussion row; it is both the click listener of its delete button and the cell listener
     * of the slider that holds it.
     */
    public class ListItemDiscussion implements CellSliderMenu.OnClickListenerCell, IListItem, View.OnClickListener {

        Discussion discussion;
        boolean isLast;
        Context context;

        public ListItemDiscussion(Discussion discussion, boolean isLast, Context context) {
            this.isLast = isLast;
            this.context = context;
            this.discussion = discussion;
        }

        @Override public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_button:
                    // Only the delete button is handled; it sends 1087 carrying the whole
                    // Discussion.
                    Presenter.getInst().sendModelMessage(1087, discussion);
                    break;
            }
        }

        /**
         * Every discussion row reports type 0, so all of them share recycled views.
         */
        @Override public int getType() {
            return 0;
        }

        /**
         * View holder for a row; img and layo are parallel arrays of six avatar slots, and many is
         * the marker shown when there are more than six.
         */
        class TagHist {

            public BaseAsyncImageView imageView;
            public TextView textView;
            public TextView countBot;
            public TextView count;
            public View view;
            public BaseAsyncImageView[] img;
            public View[] layo;
            public View many;
            public Button deleteButton;

        }

        /**
         * Opens fragment 25, the same value FragmentDiscussion.getName returns, with this
         * discussion under the key that fragment reads.
         */
        @Override public void onClickCell(View view) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("discussion_key", discussion);
            showFragmentTwo(bundle, 25);
        }

        @Override public View getView(LayoutInflater inflater, View convertView) {

            TagHist tag;
            // A new cell wraps the inflated row as its upper view and the discussion_back layout
            // as its lower view, and later lookups go through the slider. The cell gets the
            // fragment as its open listener and joins heap, so onOpen can close it.
            if (convertView == null) {
                CellSliderMenu view = new CellSliderMenu(getActivity());
                convertView = inflater.inflate(R.layout.discussion_in_list, null);
                convertView.setBackgroundResource(R.drawable.watch_history_back_xml);
                view.setViewAbove(convertView);
                view.setViewBelow(inflater.inflate(R.layout.discussion_back, null));
                convertView = view;
                tag = new TagHist();
                tag.imageView = (AsyncImageViewLinear) convertView
                        .findViewById(R.id.person_portrait);
                tag.textView = (TextView) convertView.findViewById(R.id.persone_title);
                tag.view = convertView.findViewById(R.id.divider_person_bottom);
                tag.count = (TextView) convertView.findViewById(R.id.count_dollars);
                tag.countBot = (TextView) convertView.findViewById(R.id.persone_video_3);
                tag.layo = new View[6];
                tag.layo[0] = convertView.findViewById(R.id.fr_in_conv_0);
                tag.layo[1] = convertView.findViewById(R.id.fr_in_conv_1);
                tag.layo[2] = convertView.findViewById(R.id.fr_in_conv_2);
                tag.layo[3] = convertView.findViewById(R.id.fr_in_conv_3);
                tag.layo[4] = convertView.findViewById(R.id.fr_in_conv_4);
                tag.layo[5] = convertView.findViewById(R.id.fr_in_conv_5);
                tag.img = new AsyncImageViewLinear[6];
                tag.img[0] = (AsyncImageViewLinear) convertView.findViewById(R.id.fr_in_conv_img_0);
                tag.img[1] = (AsyncImageViewLinear) convertView.findViewById(R.id.fr_in_conv_img_1);
                tag.img[2] = (AsyncImageViewLinear) convertView.findViewById(R.id.fr_in_conv_img_2);
                tag.img[3] = (AsyncImageViewLinear) convertView.findViewById(R.id.fr_in_conv_img_3);
                tag.img[4] = (AsyncImageViewLinear) convertView.findViewById(R.id.fr_in_conv_img_4);
                tag.img[5] = (AsyncImageViewLinear) convertView.findViewById(R.id.fr_in_conv_img_5);
                tag.many = convertView.findViewById(R.id.fr_in_conv_6);
                tag.deleteButton = ((Button) convertView.findViewById(R.id.delete_button));

                convertView.setTag(tag);
                view.listener = FragmentDiscussions.this;
                heap.add(view);
            } else {
                tag = (TagHist) convertView.getTag();
            }
            // A recycled cell still carries the previous item's click listener and slide position,
            // so the listener is rebound, and the cell is closed with its upper view's animation
            // cleared before the new data is set.
            CellSliderMenu view = (CellSliderMenu) convertView;
            view.clickListener = this;

            view.close();
            view.viewAbove.clearAnimation();
            tag.deleteButton.setOnClickListener(this);
            tag.imageView.setUrl(discussion.poster, R.drawable.default_poster);

            tag.textView.setText(discussion.title);
            // An unread count of zero or less clears the badge text.
            tag.count.setText(discussion.messageNew > 0 ? String
                    .valueOf(discussion.messageNew) : null);
            // Russian plural form of "message" for the count
            String text = "";
            // Example: remainders 11 to 19 after %100 take the many form. Otherwise 21 ends in 1
            // and gets the singular, 103 ends in 3 and gets the form used for 2 to 4, and 0 or 25
            // fall to the default.
            if (discussion.messageCount % 100 > 10 && discussion.messageCount % 100 < 20) {
                text = discussion.messageCount + " сообщений";
            } else {
                switch (discussion.messageCount % 10) {
                    case 1:
                        text = discussion.messageCount + " сообщение";
                        break;
                    case 2:
                        text = discussion.messageCount + " сообщения";
                        break;
                    case 3:
                        text = discussion.messageCount + " сообщения";
                        break;
                    case 4:
                        text = discussion.messageCount + " сообщения";
                        break;
                    default:
                        text = discussion.messageCount + " сообщений";
                        break;
                }
            }
            String[] uids = new String[0];
            // The empty check matters because splitting "" gives one empty element, which would
            // make one avatar slot visible.
            if (!TextUtils.isEmpty(discussion.uids)) {
                uids = discussion.uids.split(",");
            }
            // Example: 3 uids show slots 0 to 2 and hide slots 3 to 5 with their URLs cleared; 8
            // uids fill all six slots and show many. Each avatar URL is looked up in the Database
            // by uid.
            for (int i = 0; i < 6; i++) {
                if (i >= uids.length) {
                    tag.img[i].setUrl(null, 0);
                    tag.layo[i].setVisibility(View.GONE);
                } else {
                    tag.img[i].setUrl(Database.getInstance().getAvatar(uids[i]), 0);
                    tag.layo[i].setVisibility(View.VISIBLE);
                }
            }
            tag.many.setVisibility(uids.length > 6 ? View.VISIBLE : View.GONE);
            tag.countBot.setText(text);
            // Only the last row shows its bottom divider.
            tag.view.setVisibility(isLast ? View.VISIBLE : View.GONE);

            return convertView;

        }

    }

}
