/*
 * Carries out social and chat actions that arrive as Handler messages, switching on the message's
 * what code. Each action reads the local Database, calls SocialController, or both, and then
 * usually sends 1084 to the view. Creating a chat and deleting a discussion both set a busy flag
 * in the shared RemoteLayerStatus before the work is queued and clear it when the work finishes.
 */
package ru.valvonex.client.model.runnables;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.List;

import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.RemoteLayer;
import ru.valvonex.client.social.MovieWallPost;
import ru.valvonex.client.social.SocialController;
import ru.valvonex.client.social.value.Discussion;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.social.WallPost;
import ru.valvonex.framework.utils.L;

public class LoaderSocialLayer implements Runnable {

    /**
     * Copies of the Message fields, taken in the constructor so that run does not read the Message
     * after the handler may have reused it.
     */
    int what, arg1, arg2;
    Object obj;
    Bundle bundle;
    RemoteLayer.RemoteLayerStatus status;

    /**
     * Building the object also schedules it: the last step posts it to h, so run executes on that
     * handler's thread.
     */
    public LoaderSocialLayer(Message msg, Handler h, RemoteLayer.RemoteLayerStatus status) {
        this.what = msg.what;
        this.arg1 = msg.arg1;
        this.arg2 = msg.arg2;
        this.obj = msg.obj;
        this.bundle = msg.getData();
        this.status = status;
        // Mark long-running operations in the status before the work is posted
        if (msg.what == 1083) {
            status.isCretingChat = true;
            status.send();
        } else if (msg.what == 1087) {
            status.deletingDiscussion = true;
            status.send();
        }

        h.post(this);
    }

    @Override
    public void run() {
        switch (what) {
            case 1076:
                List<Discussion> discussion = Database.getInstance().getDiscusion();
                // An empty list sends 1077 with no payload instead of an empty list.
                if (discussion.size() > 0) {
                    Presenter.getInst().sendViewMessage(1077, discussion);
                } else {
                    Presenter.getInst().sendViewMessage(1077);
                }
                break;

            case 1078:
                // arg1 is the discussion id, and arg2 == 1 becomes the boolean that case 1087
                // passes as the discussion's isVideo.
                Presenter.getInst().sendViewMessage(1079, arg1, arg2, Database.getInstance().getMessagesByDiscussId(arg1, arg2 == 1));
                break;

            case 1083:
                try {
                    // obj must be an Object[] holding the Discussion first and the comma-free uids
                    // string second. A different shape throws and is only logged.
                    Object[] objects = (Object[]) obj;
                    Discussion d = (Discussion) objects[0];
                    String uids = (String) objects[1];
                    int chatId = SocialController.createChat(UserController.getInstance().getCurrentToken(), uids, d.title, d.isVideo, d.id);
                    // A chat id of 0 returns without saving, but finally still clears
                    // isCretingChat and sends 1084.
                    if (chatId == 0) {
                        return;
                    } else {
                        d.chat_id = String.valueOf(chatId);
                        d.uids = uids;
                        Database.getInstance().saveDiscussion(d);
                    }
                } catch (Exception e) {
                    L.e(e);
                } finally {
                    status.isCretingChat = false;
                    status.send();
                    Presenter.getInst().sendViewMessage(1084);
                }
                break;

            case 1082:
                try {
                    Object[] objects = (Object[]) obj;
                    Discussion d = (Discussion) objects[0];
                    String message = (String) objects[1];
                    // obj holds the Discussion and the message text. The discussion is saved only
                    // when sending succeeds.
                    boolean sended = SocialController.sendMessage(UserController.getInstance().getCurrentToken(), d.uid, d.chat_id, message, d.isVideo, d.title, d.id);
                    if (sended) {
                        // Unix seconds from milliseconds, for example 5250 ms becomes 5.
                        d.lastMessage = System.currentTimeMillis() / 1000;
                        Database.getInstance().saveDiscussion(d);
                    } else {
                        Toast.makeText(Presenter.getInst().getApplicationContext(), "Ошибка отправки сообщения", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    L.e(e);
                }
                // Sent after both success and failure, so the view refreshes in either case.
                Presenter.getInst().sendViewMessage(1084);
                break;
            case 1086: {
                try {
                    String token = UserController.getInstance().getCurrentToken();
                    // Without a token nothing is marked at all, neither locally nor on the server.
                    if (!TextUtils.isEmpty(token)) {
                        Database.getInstance().markMessage((String) obj);
                        // Sent after the local mark and before the server call, so the view shows
                        // the change even if the server call throws.
                        Presenter.getInst().sendViewMessage(1084);
                        SocialController.markAsRead(token, (String) obj);

                        Presenter.getInst().sendViewMessage(1084);
                    }
                } catch (Exception e) {
                    L.e(e);
                }
            }
            break;
            case 1087:
                try {
                    Discussion discussion1 = (Discussion) obj;
                    List<ru.valvonex.client.social.value.Message> messages = Database.getInstance().getMessagesByDiscussId(discussion1.id, discussion1.isVideo);
                    // Joins the message ids with commas, for example mids 11, 12 and 15 give
                    // "11,12,15".
                    StringBuilder builder = new StringBuilder();
                    for (ru.valvonex.client.social.value.Message message : messages) {
                        if (builder.length() > 0) {
                            builder.append(',');
                        }
                        builder.append(message.mid);
                    }
                    // A discussion with no stored messages sends no server request and is not
                    // deleted locally.
                    if (builder.length() > 0) {
                        SocialController.deleteMessages(UserController.getInstance().getCurrentToken(), builder.toString());

                        Database.getInstance().deleteDiscussion(discussion1.id);
                        Presenter.getInst().sendViewMessage(1084);
                    }

                } catch (Exception e) {
                    Presenter.getInst().sendViewMessage(1092);
                    L.e(e);
                } finally {
                    // Runs on every path through this case, so deletingDiscussion cannot stay set
                    // after a failure.
                    status.deletingDiscussion = false;
                    status.send();
                    Presenter.getInst().sendViewMessage(1084);
                }
                break;
            case 1093:
                try {
                    // obj is a String handed to loadAvatarUsers as it stands. The view is told
                    // only when that call reports success.
                    boolean succefull = SocialController.loadAvatarUsers((String) obj);
                    if (succefull) {
                        Presenter.getInst().sendViewMessage(1084);

                    }
                } catch (Exception e) {
                    L.e(e);
                }
                break;
            case 1073:
                WallPost post = (WallPost) obj;
                // The post is sent with a link built from its own contentInfo, which must be a
                // ShortContentInfo. This case then falls into default, which only breaks.
                post.send(MovieWallPost.getLink((ShortContentInfo) post.contentInfo));
            default:
                break;
        }
    }
}
