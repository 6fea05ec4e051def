/*
 * Calls VK API methods for friends, avatars, chats, messages and wall posts. Each one builds its
 * parameters with RequestBuilder, appends them to the method URL and fetches the body through
 * requestGet. Replies are parsed with org.json, and several methods return a default such as false
 * or 0 when the top-level "response" field is absent or null. sendMessage and loadAvatarUsers also
 * write results through the Database singleton, and createChat and sendMessage format a title
 * using the application Context held by the Presenter singleton.
 */
package ru.valvonex.client.social;

import android.content.Context;
import android.text.TextUtils;

import com.zendevia.asyncmvp.core.Presenter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.social.value.Chat;
import ru.valvonex.client.social.value.Friend;
import ru.valvonex.client.social.value.Message;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.RequestBuilder;
import ru.valvonex.framework.social.BaseSocialController;
import ru.valvonex.framework.social.WallPost;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;

public class SocialController extends BaseSocialController {

    /**
     * Fetches the photo field for the users in uids and hands the list of {uid, photo} pairs,
     * together with uids, to Database.saveAvatars. It returns that call's result, or false when
     * the reply has no response. A user object lacking uid or photo makes getString throw
     * JSONException.
     */
    public static boolean loadAvatarUsers(String uids) throws JSONException, IOException {
        boolean res = false;
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("uids", uids);
        builder.putParametr("fields", Friend.PHOTO);
        String json = requestGet("https://api.vk.com/method/users.get" + builder.build());
        JSONObject root = new JSONObject(json);
        if (root.has("response") && !root.isNull("response")) {
            JSONArray array = root.getJSONArray("response");
            int len = array.length();
            List<String[]> list = new ArrayList<String[]>();
            for (int i = 0; i < len; i++) {
                JSONObject object = array.getJSONObject(i);
                String[] strings = new String[2];
                strings[0] = object.getString(Friend.UID);
                strings[1] = object.getString(Friend.PHOTO);
                list.add(strings);
            }
            res = Database.getInstance().saveAvatars(list, uids);
        }
        return res;
    }

    /**
     * Returns true unless the reply carries a non-null top-level error_code; the response value
     * itself is not inspected.
     */
    public static boolean deleteMessages(String token, String mids) throws JSONException, IOException {
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("access_token", token);
        builder.putParametr("mids", mids);
        String json = requestGet("https://api.vk.com/method/messages.delete" + builder.build());
        JSONObject root = new JSONObject(json);
        return !root.has("error_code") || root.isNull("error_code");
    }

    /**
     * The reply is read but discarded, so only an IOException signals failure.
     */
    public static void markAsRead(String token, String mids) throws IOException {
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("access_token", token);
        builder.putParametr("mids", mids);
        requestGet("https://api.vk.com/method/messages.markAsRead" + builder.build());
    }

    /**
     * Creates a chat titled by prepareTitle, with isFilm choosing the video or compilation
     * wording. It returns the new chat id from response, or 0 when that field is missing or null.
     */
    public static int createChat(String token, String uids, String title, boolean isFilm, int id) throws JSONException, IOException {
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("access_token", token);
        builder.putParametr("title", prepareTitle(Presenter.getInst().getApplicationContext(), isFilm, title, Integer.toString(id)));
        builder.putParametr("uids", uids);
        String json = requestGet("https://api.vk.com/method/messages.createChat" + builder.build());
        JSONObject root = new JSONObject(json);
        int result = 0;
        if (root.has("response") && !root.isNull("response")) {
            result = root.getInt("response");
        }
        return result;
    }

    public static List<Friend> getFriends(String token) throws JSONException, IOException {
        List<Friend> list = new ArrayList<Friend>();
        List<Friend> result = new ArrayList<Friend>();
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("access_token", token);
        builder.putParametr("fields", Friend.UID + "," + Friend.FIRST_NAME + "," + Friend.LAST_NAME + "," + Friend.PHOTO);
        builder.putParametr("order", "hints");
        String url = "https://api.vk.com/method/friends.get" + builder.build();
        L.e("url=", hideToken(url));
        String json = requestGet(url);
        JSONObject root = new JSONObject(json);
        // A reply without a response array throws JSONException here instead of returning an empty
        // list.
        JSONArray array = root.getJSONArray("response");
        int length = array.length();
        // the first five friends keep the "hints" order, the rest are sorted by last name
        for (int i = 0; i < length; i++) {
            JSONObject object = array.getJSONObject(i);
            Friend friend = GrandValue.createFromJson(object, Friend.class);
            if (i < 5) {
                result.add(friend);
            } else {
                list.add(friend);
            }
        }

        // Collections.sort is stable, so friends with equal last names keep their received order;
        // every friend after the fifth needs a non-null last_name for this comparator.
        Collections.sort(list, new Comparator<Friend>() {
            @Override
            public int compare(final Friend lhs, final Friend rhs) {
                return lhs.last_name.compareTo(rhs.last_name);
            }
        });
        // With 7 friends, for example, indices 0 to 4 stay as received, then the remaining 2
        // follow in last-name order.
        for (int i = 0; i < list.size(); i++) {
            result.add(list.get(i));
        }
        return result;
    }

    /**
     * Sends to the chat when chatId is non-empty (type 1), otherwise to the user uid (type 0). It
     * returns true only when response holds a non-zero message id, and only then is a local copy
     * saved.
     */
    public static boolean sendMessage(String token, String uid, String chatId, String message, boolean isFilm, String name, int id) throws NoSuchElementException, JSONException, IOException {
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("access_token", token);
        if (!TextUtils.isEmpty(chatId)) {
            builder.putParametr("chat_id", chatId);
            builder.putParametr("type", 1);
        } else {
            builder.putParametr("uid", uid);
            builder.putParametr("type", 0);
        }
        builder.putParametr("message", message);
        // The same title is sent to the API and stored in the saved Message.
        String title = prepareTitle(Presenter.getInst().getApplicationContext(), isFilm, name, Integer.toString(id));
        builder.putParametr("title", title);
        String json = requestGet("https://api.vk.com/method/messages.send" + builder.build());
        JSONObject root = new JSONObject(json);
        long result = 0;
        if (root.has("response") && !root.isNull("response")) {
            result = root.getLong("response");

            // The copy is marked as own, which makes Message.getValues store it as read; uid stays
            // null and discussionId is the id used in the title.
            Message mess = new Message();
            mess.body            = message;
            mess.chat_id         = chatId;
            mess.isMy            = true;
            // Dates are kept in whole seconds, so 5,999 ms since the epoch would become 5.
            mess.date            = (new Date()).getTime() / 1000;
            mess.title           = title;
            mess.mid             = result;
            mess.discussionId    = id;

            List<Message> list     = new ArrayList<Message>();
            list.add(mess);
            Database.getInstance().saveMessages(list);
        }
        return result != 0;
    }

    /**
     * Formats "<kind> «<name>» (<watch link>)", where kind is the video or compilation string
     * resource. The template is 47 characters long, and 41 of them remain once the three %s are
     * removed. The name limit is therefore 64 − 41 − id length, so id "123" gives
     * WallPost.subString a limit of 20.
     */
    private static String prepareTitle(Context context, boolean isVideo, String name, String id) {
        assert context != null;
        String link = "%s \u00AB%s\u00BB (http://www.moviesite.example/watch/%s)";
        return String.format(link, context.getResources().getString(isVideo ? R.string.kind_video_title : R.string.kind_compilation_title), WallPost.subString(name, 64 - (link.length() - 6) - id.length()), id);
    }

    /**
     * Returns true when getResponce finds a response in the parsed reply; message and attachments
     * are passed through unchanged.
     */
    public static boolean postToWall(String message, String attachments, String accessToken) throws NoSuchElementException, JSONException, IOException {
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("message", message);
        builder.putParametr("access_token", accessToken);
        builder.putParametr("attachments", attachments);
        String json = requestGet("https://api.vk.com/method/wall.post" + builder.build());
        JSONObject root = new JSONObject(json);
        return getResponce(root) != null;
    }

    public static Chat getChat(long chatId, String accessToken) throws JSONException, IOException {
        RequestBuilder builder = new RequestBuilder(false, Requester.instance);
        builder.putParametr("chat_id", chatId);
        builder.putParametr("access_token", accessToken);
        String json = requestGet("https://api.vk.com/method/messages.getChat" + builder.build());
        JSONObject root = new JSONObject(json);
        return GrandValue.createFromJson(getResponce(root), Chat.class);
    }

    /**
     * Every parameter travels in the URL while the request itself uses method POST with no body
     * written. The 5000 ms read timeout surfaces as an IOException, and the connection is
     * disconnected in finally even when reading fails.
     */
    public static String requestGet(String url) throws IOException {
        L.e(">>> ", hideToken(url));
        URL mURL = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) mURL.openConnection();
        conn.setRequestProperty("User-Agent", BaseConstants.USER_AGENT);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setReadTimeout(5000);
        conn.connect();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
            StringBuilder s = new StringBuilder();
            String sResponse;
            // readLine drops line terminators, so a multi-line reply comes back as one joined
            // string, which JSON parsing tolerates.
            while ((sResponse = in.readLine()) != null) {
                s = s.append(sResponse);
            }
            return s.toString();
        } finally {
            conn.disconnect();
        }
    }

    // masks the access token so it never reaches the log
    private static String hideToken(String url) {
        // For example, "...?access_token=abc&mids=5" becomes "...?access_token=***&mids=5"; the
        // match stops at the next &, so other parameters stay visible.
        return url == null ? null : url.replaceAll("access_token=[^&]*", "access_token=***");
    }
}
