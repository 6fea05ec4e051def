/*
 * Shows one discussion as a chat: a header with the discussion's poster and titles, then its
 * messages in time order with a date title before each new hour, and a box for sending. The
 * discussion comes in the fragment arguments under "discussion_key". onCreate subscribes to the
 * Presenter and asks for the messages with model message 1078. handleMessage replaces the whole
 * message list when a 1079 message for the same discussion id arrives. Every change to messages
 * goes through updateList, which rebuilds the adapter's rows from scratch, and message 1084
 * reloads the discussion from the Database and asks for its messages again.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.social.value.Discussion;
import ru.valvonex.client.social.value.Message;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.view.IListItem;

public class FragmentDiscussion extends MainFragment implements Handler.Callback, View.OnClickListener {

    EditText messageInput = null;
    Discussion discussion = null;
    /**
     * Replaced as a whole by each matching 1079 message and appended to by onClick; updateList
     * reads it to build the rows.
     */
    List<Message> messages = new ArrayList<Message>();
    ListItemAdapter adapter = null;

    /**
     * One instance shared by all fragments, Russian month names. "HH" is a 24-hour clock, so
     * 15:30 and 03:30 print apart.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM, yyyy в HH:mm", new Locale("ru"));

    /**
     * Values returned by the list items' getType; they must stay below COUNT, because the adapter
     * reports COUNT as its view type count and ListView only recycles types from 0 to that count
     * minus one.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM_FRIEND = 1;
    public static final int TYPE_ITEM_MY = 2;
    public static final int TYPE_LOADER = 3;
    public static final int TYPE_TIT = 4;
    public static final int COUNT = 5;

    @Override public int getName() {
        return 25;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments holding a Discussion under this key, since
        // later code dereferences discussion with no null check.
        discussion = getArguments().getParcelable("discussion_key");
        List<IListItem> items = new ArrayList<IListItem>();
        // Until the first reply the list shows only the header and a loader row; the anonymous
        // subclass gives the loader TYPE_LOADER so it does not share recycled views with the
        // header's type 0.
        items.add(new HeaderView());
        items.add(new ListItemLoader() {
            @Override public int getType() {
                return TYPE_LOADER;
            }
        });
        adapter = new ListItemAdapter(items, getLayoutInflater()) {
            @Override public int getViewTypeCount() {
                return COUNT;
            }
        };
        // Subscribing comes before the request, so handleMessage is registered before 1078 is
        // sent.
        Presenter.getInst().subscribe(this);
        Presenter.getInst().sendModelMessage(1078, discussion.id, 0, null);
    }

    @Override public void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_button:
                // Blank input is ignored. The text goes to the model in message 1082 together with
                // the discussion, and the same text is appended at once as an own message stamped
                // with the current time in seconds, so it shows before any reply. A later 1079
                // list replaces this local copy.
                if (!TextUtils.isEmpty(messageInput.getText())) {
                    Presenter.getInst().sendModelMessage(1082, new Object[]{discussion,
                            messageInput.getText().toString()});
                    Message message = new Message();
                    message.body = messageInput.getText().toString();
                    message.isMy = true;
                    message.date = System.currentTimeMillis() / 1000;
                    messages.add(message);
                    // The input is cleared only after both reads above have taken the typed text.
                    messageInput.setText(null);
                    updateList();
                }
                break;
            case R.id.button_add_friend:
                // Opens fragment 26 for this discussion with key_new_chat false, passing the
                // discussion under the same key this fragment reads.
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_new_chat", false);
                bundle.putParcelable("discussion_key", discussion);
                showFragmentTwo(bundle, 26);
                break;
        }
    }

    /**
     * Builds the header, then for each message an optional date title and the message row, in list
     * order; the adapter gets a new list each time, so no row is patched in place.
     */
    private void updateList() {
        List<IListItem> items = new ArrayList<IListItem>();
        items.add(new HeaderView());
        int lastM = 0;
        int lastY = 0;
        int lastD = 0;
        int lastH = 0;
        // Date.getDate is never 0, so the first message always gets a title. Example: messages at
        // 15:30, 15:45 and 16:05 on one day give a 15:30 title, two rows, a 16:05 title and one
        // row, so each title shows the time of the first message in its hour.
        for (int i = 0; i < messages.size(); i++) {
            // Message dates are in seconds, as onClick stores currentTimeMillis / 1000, so they
            // are scaled to milliseconds here.
            Date date = new Date(messages.get(i).date * 1000);
            // A date title is inserted whenever the hour of the message changes
            if (date.getMonth() != lastM || date.getYear() != lastY || date.getDate() != lastD
                    || date.getHours() != lastH) {
                lastM = date.getMonth();
                lastY = date.getYear();
                lastD = date.getDate();
                lastH = date.getHours();
                items.add(new Tit(dateFormat.format(date)));
            }
            items.add(new MessageView(messages.get(i)));
        }
        adapter.setData(items);
    }

    /**
     * Wires the list to the adapter built in onCreate, so the rows survive view recreation;
     * messageInput is set here, and onClick reads it.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discussion, null);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        Button sendButton = (Button) view.findViewById(R.id.send_button);
        sendButton.setOnClickListener(this);
        messageInput = (EditText) view.findViewById(R.id.edit_message);

        Button addFriendButton = (Button) view.findViewById(R.id.button_add_friend);
        addFriendButton.setOnClickListener(this);

        return view;
    }

    @Override public boolean handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1079:
                // Messages for other discussions are ignored but still reported as handled.
                if (msg.arg1 == discussion.id) {
                    List<Message> received = (List<Message>) msg.obj;
                    // A null payload becomes an empty list, which leaves only the header.
                    messages = received != null ? received : new ArrayList<Message>();
                    // Collects each distinct author uid, with own messages counted under the
                    // current user's uid. Example: authors b, me and b give a set of two ids,
                    // joined as "b,me" or "me,b" because HashSet order is unspecified, and sent in
                    // one 1093 message.
                    Set<String> set = new HashSet<String>();
                    if (messages != null) {
                        for (Message message : messages) {
                            if (message.isMy) {
                                set.add(UserController.getInstance().getCurrentMyUid());
                            } else {
                                set.add(message.uid);
                            }
                        }
                    }
                    StringBuilder ids = new StringBuilder();
                    for (String id : set) {
                        if (ids.length() > 0) {
                            ids.append(',');
                        }
                        ids.append(id);
                    }
                    // No request is sent when there are no messages.
                    if (ids.length() > 0) {
                        Presenter.getInst().sendModelMessage(1093, ids.toString());
                    }
                    updateList();
                }
                return true;

            case 1084:
                // The local variable shadows the field, hence this.discussion. If the Database has
                // no row, the old discussion stays, and its messages are still requested again.
                Discussion discussion = Database.getInstance().getDiscussion(this.discussion.id,
                        this.discussion.isVideo);
                if (discussion != null) {
                    this.discussion = discussion;
                    // Rewriting the argument makes onCreate of a recreated fragment use the
                    // refreshed discussion.
                    getArguments().putParcelable("discussion_key", this.discussion);
                }
                Presenter.getInst().sendModelMessage(1078, this.discussion.id, 0, null);
                return true;
        }
        return false;
    }

    /**
     * Date title row; the Tag holder caches the TextView on first inflate, so a recycled view only
     * gets new text.
     */
    class Tit implements IListItem, View.OnClickListener {

        final String resource;

        public Tit(String string) {
            this.resource = string;
        }

        @Override public int getType() {
            return TYPE_TIT;
        }

        @Override public View getView(LayoutInflater inflater, View convertView) {
            Tag tag;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.title_message, null);
                tag = new Tag();
                tag.textView = (TextView) convertView.findViewById(R.id.text_view);
                convertView.setTag(tag);
            } else {
                tag = (Tag) convertView.getTag();
            }
            tag.textView.setText(resource);
            convertView.setClickable(true);
            convertView.setOnClickListener(this);
            return convertView;
        }

        @Override public void onClick(View v) {

        }

        class Tag {
            TextView textView = null;
        }
    }

    /**
     * Inflates a fresh view on every call, ignoring convertView, and reads the discussion field
     * each time, so a discussion refreshed by 1084 shows on the next redraw.
     */
    class HeaderView implements IListItem {

        @Override public int getType() {
            return TYPE_HEADER;
        }

        @Override public View getView(LayoutInflater inflater, View convertView) {
            convertView = inflater.inflate(R.layout.video_awards_header, null);
            AsyncImageViewLinear image = (AsyncImageViewLinear) convertView.findViewById(R.id.image);
            image.setUrl(discussion.poster, R.drawable.default_poster);
            TextView title = (TextView) convertView.findViewById(R.id.title_film);
            title.setText(discussion.title);
            TextView info = (TextView) convertView.findViewById(R.id.short_info);
            info.setText(discussion.titleString);
            return convertView;
        }
    }

    /**
     * Own and other messages use separate layouts and view types, so a recycled convertView handed
     * in by the ListView already has the matching layout and only needs rebinding.
     */
    class MessageView implements IListItem {

        Message message;

        public MessageView(Message message) {
            this.message = message;
        }

        @Override public int getType() {
            return message.isMy ? TYPE_ITEM_MY : TYPE_ITEM_FRIEND;
        }

        @Override public View getView(LayoutInflater inflater, View convertView) {
            if (convertView == null) {
                convertView = inflater.inflate(message.isMy ? R.layout.message_in_list_my
                        : R.layout.message_in_list_friend, null);
            }
            // Message 1086 with the message id as a string is sent every time an unread message is
            // bound, including when a row is rebound after scrolling.
            if (!message.isRead) {
                Presenter.getInst().sendModelMessage(1086,
                        String.valueOf(message.mid));
            }
            TextView textView = (TextView) convertView.findViewById(R.id.text_view);
            AsyncImageViewLinear avatarView = (AsyncImageViewLinear) convertView.findViewById(R.id.image);
            // The body is rendered from HTML; a null body clears the text.
            textView.setText(message.body != null ? Html.fromHtml(message.body) : null);
            avatarView.setUrl(message.avatar, 0);
            return convertView;
        }
    }

}
