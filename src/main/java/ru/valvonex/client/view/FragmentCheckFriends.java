/*
 * Screen for choosing the friends who take part in a discussion. Selected friend uids live in the
 * set field, which onCreate seeds from a saved comma-joined string or from the discussion's uids
 * and onDestroy writes back to the arguments. The friend list arrives from the presenter as
 * message 1081. updateList turns it into heading and friend rows, filtered by the all/online
 * toggle and the search text, and tapping a row toggles its uid and rebuilds the list. The OK
 * button either saves a one-person discussion directly or sends the selection as message 1083,
 * after which message 10000 drives a progress dialog and navigation.
 */
package ru.valvonex.client.view;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.RemoteLayer;
import ru.valvonex.client.social.value.Discussion;
import ru.valvonex.client.social.value.Friend;
import ru.valvonex.client.view.widget.ListItemAdapter;
import ru.valvonex.client.view.widget.ListItemCheckerDouble;
import ru.valvonex.client.view.widget.ListItemLoader;
import ru.valvonex.client.view.widget.ListItemTitleInList;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.client.view.widget.images.loader.BaseAsyncImageView;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.IListItem;
import ru.valvonex.framework.view.ProgressDialog;

@SuppressLint("DefaultLocale")
public class FragmentCheckFriends extends MainFragment implements Handler.Callback, ListItemCheckerDouble.CheckerController, TextWatcher, View.OnClickListener {

    /**
     * View type ids returned by getType; COUNT is the number of types reported to the adapter and
     * must stay above every id.
     */
    final static int FRIEND = 0;
    final static int TITLE = 1;
    final static int LOADER = 2;
    final static int CHECKER = 3;
    final static int COUNT = 4;
    private ru.valvonex.framework.view.ProgressDialog progressDialogSending = null;

    /**
     * Argument key under which the selection is kept as a comma-joined uid string across fragment
     * recreation.
     */
    public final static String KEY_SET = "key_set_fr";

    /**
     * Friend list from the last 1081 message; handleMessage never leaves it null.
     */
    List<Friend> friends = new ArrayList<Friend>();

    ListItemAdapter adapter;
    boolean showAll = true;
    LinearLayout checkerBox = null;

    /**
     * Current search text; an empty string means no name filter.
     */
    String contactStr = "";
    Set<String> set = new HashSet<String>();
    Discussion discussion = null;
    /**
     * True when the discussion is being created rather than edited; it decides where the screen
     * goes after saving.
     */
    boolean isNew = false;

    @Override
    public int getName() {
        return 26;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_friends, null);
        ListView listView = (ListView) view.findViewById(R.id.list_view);
        // The adapter was built in onCreate, which Android runs before onCreateView.
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        checkerBox = (LinearLayout) view.findViewById(R.id.checker_box);

        // The toggle row sits outside the list, and its bottom padding is set equal to its top
        // padding.
        IListItem checkerItem =
                new ListItemCheckerDouble(this) {

                    @Override
                    public View getView(LayoutInflater inflater, View view) {
                        View result = super.getView(inflater, view);
                        result.setPadding(result.getPaddingLeft(), result.getPaddingTop(),
                                result.getPaddingRight(), result.getPaddingTop());
                        return result;
                    }

                };

        checkerBox.removeAllViews();
        checkerBox.addView(checkerItem.getView(getLayoutInflater(), null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText editText = (EditText) view.findViewById(R.id.input_filter);
        // Every edit of the filter field ends in afterTextChanged, which rebuilds the list.
        editText.addTextChangedListener(FragmentCheckFriends.this);

        Button btn = (Button) view.findViewById(R.id.check_frieng_ok);
        btn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a parcelable discussion under discussion_key, since it is
        // dereferenced just below.
        discussion = getArguments().getParcelable("discussion_key");
        isNew = getArguments().getBoolean("key_new_chat");
        L.e(">>>> ", discussion.uids);
        // A saved selection takes priority over the discussion's own uids. Example: KEY_SET
        // "12,34" gives set {12, 34} even when discussion.uids is "56".
        String tmp = getArguments().getString(KEY_SET);
        if (!TextUtils.isEmpty(tmp)) {
            String[] strs = tmp.split(",");
            for (int i = 0; i < strs.length; i++) {
                set.add(strs[i]);
            }
        } else {
            if (!TextUtils.isEmpty(discussion.uids)) {
                String[] strs = discussion.uids.split(",");
                for (int i = 0; i < strs.length; i++) {
                    set.add(strs[i]);
                }
            }
        }

        List<IListItem> list = new ArrayList<IListItem>();

        // Until the 1081 reply arrives, the list shows only a loader row.
        list.add(new ListItemLoader() {
            public int getType() {
                return LOADER;
            }
        });

        adapter = new ListItemAdapter(list, getLayoutInflater()) {
            public int getViewTypeCount() {
                return COUNT;
            }
        };

        // The subscription is made before request 1080 is sent; handleMessage treats 1081 as the
        // friend-list reply.
        Presenter.getInst().subscribe(this);
        Presenter.getInst().sendModelMessage(1080);
    }

    @Override
    public void onDestroy() {
        // Joins the set with commas for KEY_SET. For example, {12, 34} becomes "12,34" or "34,12",
        // because HashSet order is unspecified.
        StringBuilder buff = new StringBuilder();
        for (String string : set) {
            if (buff.length() > 0) {
                buff.append(',');
            }
            buff.append(string);
        }

        getArguments().putString(KEY_SET, buff.toString());
        Presenter.getInst().unsubscribe(this);
        // A dialog still showing from chat creation is dismissed so it does not outlive the
        // fragment.
        if (progressDialogSending != null) {
            if (progressDialogSending.isShowing()) {
                progressDialogSending.dismiss();
            }
            progressDialogSending = null;
        }
        super.onDestroy();
    }

    /**
     * Rebuilds every adapter row from friends, showAll, contactStr and set. With no friends the
     * adapter gets an empty list, which also removes the loader row.
     */
    public void updateList() {
        List<ru.valvonex.framework.view.IListItem> friendList = new ArrayList<ru.valvonex.framework.view.IListItem>();

        if (friends.size() > 0) {
            // The toggle row is recreated each time so that, through isSelFirst, it shows the
            // current showAll choice.
            if (checkerBox != null) {
                IListItem checkerItem =
                        new ListItemCheckerDouble(this) {

                            @Override
                            public View getView(LayoutInflater inflater, View view) {
                                View result = super.getView(inflater, view);
                                result.setPadding(result.getPaddingLeft(), result.getPaddingTop(),
                                        result.getPaddingRight(), result.getPaddingTop());
                                return result;
                            }

                        };

                checkerBox.removeAllViews();
                checkerBox.addView(checkerItem.getView(getLayoutInflater(), null),
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Starts at 0xFFFF so the first eligible last name differs from it and opens a letter
            // heading.
            char latterPrev = 0xFFFF;
            boolean firstTitleBeAdd = false;
            Locale aLatinLocale = new Locale("ru");
            L.e("(?i).*" + Pattern.quote(contactStr) + ".*");
            // The search text is quoted, so characters such as '.' or '(' match literally, and
            // (?i) ignores case; for example "iva" matches "Ivanov Petr".
            Pattern filter = Pattern.compile("(?i).*" + Pattern.quote(contactStr) + ".*");
            for (int i = 0; i < friends.size(); i++) {

                Friend friend = friends.get(i);

                // Offline friends are skipped unless showAll is set. Friends whose uid is selected
                // stay visible even when their name doesn't match the filter.
                if (friend.online || showAll) {
                    if (contactStr.length() > 0 &&
                            !filter.matcher(friend.last_name + " " + friend.first_name).matches() &&
                            !set.contains(friend.uid)
                    ) {
                        continue;
                    }
                    // One fixed heading opens the list before the first friend shown.
                    if (!firstTitleBeAdd) {
                        firstTitleBeAdd = true;
                        friendList.add(new Title("Важные друзья"));
                    }
                    // The test uses the index in the full friends list, so the first five friends
                    // appear under the fixed heading with no letter headings, even when some of
                    // them were filtered out.
                    if (i < 5) {
                        // isLast is true only for the final entry of the full friends list.
                        friendList.add(new ItemFriend(friend, i == friends.size() - 1));
                    } else {
                        if (friend.last_name.length() > 0 && latterPrev != String.valueOf(friend.last_name.charAt(0)).toUpperCase(aLatinLocale).charAt(0)) {
                            latterPrev = String.valueOf(friend.last_name.charAt(0)).toUpperCase(aLatinLocale).charAt(0);

                            // Before a new heading is added, the previous friend row is marked
                            // last so its bottom divider shows.
                            if (friendList.get(friendList.size() - 1) instanceof ItemFriend) {
                                ((ItemFriend) friendList.get(friendList.size() - 1)).isLast = true;
                            } else {
                                if (friendList.get(friendList.size() - 1) instanceof Title) {
                                    friendList.remove(friendList.size() - 1);
                                }
                            }
                            friendList.add(new Title(String.valueOf(latterPrev).toUpperCase(aLatinLocale)));
                        }
                        friendList.add(new ItemFriend(friend, i == friends.size() - 1));
                    }
                }
            }
        }

        adapter.setData(friendList);
    }

    /**
     * Section heading row, reported to the adapter as type TITLE.
     */
    class Title extends ListItemTitleInList {

        public Title(String text) {
            super(text, FragmentCheckFriends.this.getAppearance());
        }

        public final int getType() {
            return TITLE;
        }

        public int getBackground() {
            return R.drawable.title_in_list_back_without_array;
        }

        /**
         * Fixed 14 dp top padding converted to pixels, e.g. 28 px on a display with density 2.0.
         */
        @Override
        public int getPaddingTop(Resources res, int padding) {
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14,
                    res.getDisplayMetrics()
            );
        }

    }

    /**
     * One selectable friend row; its background shows whether the friend's uid is in the set.
     */
    class ItemFriend implements ru.valvonex.framework.view.IListItem, View.OnClickListener {
        /**
         * Bold span laid over the last-name part of the displayed "last first" text.
         */
        final StyleSpan SPAN = new StyleSpan(Typeface.BOLD);
        boolean isLast = false;
        Friend friend = null;

        class Tag {
            public TextView text;
            public BaseAsyncImageView imageViewLinear;
            public View bottomDivider;
            public View friendItemBack;
        }

        public ItemFriend(Friend _friend, boolean isLast) {
            this.isLast = isLast;
            friend = _friend;
        }

        public final int getType() {
            return FRIEND;
        }

        /**
         * Toggles the uid in the selection and rebuilds every row, so headings, dividers and
         * backgrounds are all recomputed.
         */
        @Override
        public void onClick(View v) {
            if (set.contains(friend.uid)) {
                set.remove(friend.uid);
            } else {
                set.add(friend.uid);
            }

            updateList();
        }

        @Override
        public View getView(final LayoutInflater inflater, View view) {
            // A recycled view is reused through its Tag holder; the cast assumes that view was
            // inflated by this method.
            Tag holder;

            if (null == view) {
                view = inflater.inflate(R.layout.friends_item, null);
                holder = new Tag();
                holder.text = (TextView) view.findViewById(R.id.title);
                holder.imageViewLinear = (AsyncImageViewLinear) view.findViewById(R.id.image);
                holder.bottomDivider = view.findViewById(R.id.divider_friend);
                holder.friendItemBack = view.findViewById(R.id.friend_item_back);

                view.setTag(holder);
                view.setClickable(true);


            } else {
                holder = (Tag) view.getTag();
            }

            // BufferType.SPANNABLE lets getText be cast to Spannable for the bold span below.
            holder.text.setText(friend.last_name + " " + friend.first_name, TextView.BufferType.SPANNABLE);

            Spannable span = (Spannable) holder.text.getText();
            span.setSpan(SPAN, 0, friend.last_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.imageViewLinear.setUrl(friend.photo, 0);
            holder.bottomDivider.setVisibility(isLast ? View.VISIBLE : View.GONE);
            if (!set.contains(friend.uid)) {
                holder.friendItemBack.setBackgroundResource(R.drawable.friend_back);
            } else {
                holder.friendItemBack.setBackgroundResource(R.drawable.friend_back_active);
            }
            // The listener is set on every bind, because a recycled view may still point at
            // another friend's item.
            view.setOnClickListener(this);
            return view;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true only for messages 1081 and 10000.
        boolean handled = false;
        switch (msg.what) {
            case 1081:
                friends = (List<Friend>) msg.obj;
                // A null payload is replaced by an empty list so updateList can iterate it.
                if (friends == null) {
                    friends = new ArrayList<Friend>();
                }
                updateList();
                handled = true;
                break;
            case 10000:
                RemoteLayer.RemoteLayerStatus remoteLayerStatus = ((RemoteLayer.RemoteLayerStatus) msg.obj);
                // While isCretingChat is true a progress dialog is shown; a new one is created
                // when none is visible.
                if (remoteLayerStatus.isCretingChat) {
                    if (progressDialogSending == null || !progressDialogSending.isShowing()) {
                        progressDialogSending = ProgressDialog.show(R.style.AppThemeDialogLight, getActivity(), "", "Создание обсуждения");
                    }
                    progressDialogSending.show();
                } else {
                    // When creation ends, navigation happens only if this fragment holds a dialog,
                    // that is, it saw creation start. A new discussion is saved and passed to
                    // replaceFragmentTwo with id 25; otherwise the screen goes back.
                    if (progressDialogSending != null) {
                        if (isNew) {
                            // new discussion
                            Database.getInstance().saveDiscussion(discussion);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("discussion_key", discussion);
                            replaceFragmentTwo(bundle, 25);
                        } else {
                            getActivity().onBackPressed();
                        }
                        progressDialogSending.dismiss();
                        progressDialogSending = null;
                    }
                }

                handled = true;
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.check_frieng_ok) {
            // With no friends picked, a toast asks for a choice and nothing is saved.
            if (set.size() == 0) {
                Toast.makeText(getActivity(), "Выберите друзей", Toast.LENGTH_SHORT).show();
            } else if (set.size() == 1) {
                for (String uid : set) {
                    discussion.uid = uid;
                    discussion.uids = uid;
                    Database.getInstance().saveDiscussion(discussion);
                }
                if (isNew) {
                    // new discussion
                    Database.getInstance().saveDiscussion(discussion);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("discussion_key", discussion);
                    replaceFragmentTwo(bundle, 25);
                } else {
                    getActivity().onBackPressed();
                }
            } else {
                // For two or more friends, the comma-joined uids go to the presenter with the
                // discussion as message 1083; in this branch navigation happens only in the 10000
                // handler.
                StringBuilder buff = new StringBuilder();
                for (String string : set) {
                    if (buff.length() > 0) {
                        buff.append(',');
                    }
                    buff.append(string);
                }
                Presenter.getInst().sendModelMessage(1083, new Object[]{discussion, buff.toString()});
            }
        }
    }

    /**
     * Labels for the two toggle options: all friends first, online friends second.
     */
    @Override
    public int getTextFirst() {
        return R.string.all_friends;
    }

    @Override
    public int getTextSecond() {
        return R.string.online_friends;
    }

    @Override
    public boolean isSelFirst() {
        return showAll;
    }

    /**
     * The toggle callbacks set showAll and rebuild the list; isSelFirst reports the current choice
     * back to the toggle.
     */
    @Override
    public void onFirstClick() {
        showAll = true;
        updateList();
    }

    @Override
    public void onSecondClick() {
        showAll = false;
        updateList();
    }

    @Override
    public void afterTextChanged(Editable s) {
        contactStr = s.toString();
        updateList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Left empty; filtering happens in afterTextChanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }


}
