/*
 * Loads the notification-settings list and turns the user's toggles into model updates and Groot
 * tracking events. load() posts model message 3011, and handleMessage converts the 3012 reply's
 * NotificationsControlData array into NotificationsControlDataItem objects held in mControlData.
 * Message 1092 reports an error. dispatchDataPrepared then signals the view through the ready or
 * error listener, and onConfigurationChanged repeats that signal. The view reads the list through
 * getData and reports toggles through mChannelCheckListener. That listener edits the cached items
 * in place, sends message 3013 and logs a subscribe, unsubscribe or unavailable-click action.
 */
package ru.valvonex.client.material.presenterimpl.notificationscontrol;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.material.listeners.DataErrorListener;
import ru.valvonex.client.material.listeners.DataReadyListener;
import ru.valvonex.client.material.listeners.NotificationsControlChannelCheckListener;
import ru.valvonex.client.material.listeners.NotificationsControlPushEnabledListener;
import ru.valvonex.client.material.presenter.notificationscontrol.NotificationsControlFragmentPresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.material.viewmodel.notificationscontrol.NotificationsControlChannelItem;
import ru.valvonex.client.material.viewmodel.notificationscontrol.NotificationsControlDataItem;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootNotificationsControlStateData;
import ru.valvonex.models.notificationscontrol.NotificationsControlChannelData;
import ru.valvonex.models.notificationscontrol.NotificationsControlData;
import ru.valvonex.models.notificationscontrol.NotificationsControlUserData;
import ru.valvonex.utils.ArrayUtils;

public final class NotificationsControlFragmentPresenterImpl extends BaseFragmentWithActionBarPresenterImpl
        implements NotificationsControlFragmentPresenter {

    private DataReadyListener mDataReadyListener;
    private DataErrorListener mDataErrorListener;
    /**
     * Built only from a non-empty 3012 reply: it stays null until then and keeps its earlier
     * contents if a later reply is empty. Toggles change these items directly, so getData returns
     * the updated states.
     */
    private List<NotificationsControlDataItem> mControlData;
    private NotificationsControlPushEnabledListener mPushEnabledListener;

    @Override
    public String getCurrentPageGrootName() {
        return "notification_state_list";
    }

    @Override
    public void load() {
        sendModelMessage(3011, null);
    }

    @Override
    public void setDataReadyListener(DataReadyListener listener) {
        mDataReadyListener = listener;
    }

    @Override
    public void setDataErrorListener(DataErrorListener listener) {
        mDataErrorListener = listener;
    }

    @Override
    public void setPushEnabledListener(NotificationsControlPushEnabledListener listener) {
        mPushEnabledListener = listener;
    }

    @Override
    public List<NotificationsControlDataItem> getData() {
        return mControlData;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only 1092 and 3012 are reported as handled. The superclass still sees every message
        // first.
        boolean handled = false;
        super.handleMessage(msg);
        switch (msg.what) {
            case 1092:
                handled = true;
                if (mDataErrorListener != null) {
                    mDataErrorListener.onError(null, 2131821223);
                }
                break;
            case 3012:
                handled = true;
                final NotificationsControlData[] data = (NotificationsControlData[]) msg.obj;
                // A null or empty array skips the rebuild. For example, a first reply with zero
                // elements leaves mControlData null, so the dispatch below goes to the error
                // listener.
                if (!ArrayUtils.isEmpty(data)) {
                    mControlData = new ArrayList();
                    NotificationsControlChannelItem[] channels;
                    NotificationsControlChannelData channel;
                    NotificationsControlDataItem dataItem;
                    for (NotificationsControlData dataElement : data) {
                        // A null channel array gives a zero-length item array, so every
                        // NotificationsControlDataItem gets a non-null channel array, kept in the
                        // server's order.
                        channels = new NotificationsControlChannelItem[dataElement.channel == null ? 0 : dataElement.channel.length];
                        if (!ArrayUtils.isEmpty(dataElement.channel)) {
                            for (int i = 0; i < dataElement.channel.length; i++) {
                                channel = dataElement.channel[i];
                                channels[i] = new NotificationsControlChannelItem(channel.title, channel.id, channel.type, channel.state);
                            }
                        }
                        dataItem = new NotificationsControlDataItem(dataElement.title, dataElement.description, dataElement.id, channels);
                        mControlData.add(dataItem);
                    }
                }
                dispatchDataPrepared();
                break;
        }
        return handled;
    }

    @Override
    public NotificationsControlChannelCheckListener getChannelCheckListener() {
        return mChannelCheckListener;
    }

    @Override
    public void onConfigurationChanged() {
        dispatchDataPrepared();
    }

    /**
     * The ready listener fires only when both the list and that listener exist. Otherwise the
     * error listener fires, which includes loaded data with no ready listener set.
     */
    private void dispatchDataPrepared() {
        if (mControlData != null && mDataReadyListener != null) {
            mDataReadyListener.onDataReady();
        } else if (mDataErrorListener != null) {
            mDataErrorListener.onError(null, 2131821223);
        }
    }

    /**
     * One listener serves every row. Each callback finds its item by position in mControlData and
     * its channel by channelPos, and does nothing when either index is out of range.
     */
    private final NotificationsControlChannelCheckListener mChannelCheckListener = new NotificationsControlChannelCheckListener() {
        @Override
        public void onChannelChecked(int position, int channelPos, boolean isChecked) {
            NotificationsControlDataItem item = null;
            // Requires 0 <= position < size. For example, with 3 items, position 3 leaves item
            // null and the call has no effect.
            if (!mControlData.isEmpty() && position >= 0 && position < mControlData.size()) {
                item = mControlData.get(position);
            }
            if (item != null) {
                NotificationsControlChannelItem channel = null;
                if (!ArrayUtils.isEmpty(item.mChannels) && channelPos >= 0 && channelPos < item.mChannels.length) {
                    channel = item.mChannels[channelPos];
                }
                if (channel != null) {
                    // Only switching on a channel of type "push_tokens" calls the push-enabled
                    // listener, and it does so before the new state is stored or sent.
                    if ("push_tokens".equals(channel.mType) && isChecked
                            && mPushEnabledListener != null) {
                        mPushEnabledListener.onPushEnabled();
                    }
                    // The cached state is kept as the text "true" or "false". The model gets the
                    // same choice as 1 or 0, together with the item and channel ids.
                    channel.mState = String.valueOf(isChecked);
                    sendModelMessage(3013, new NotificationsControlUserData(item.mId, channel.mId, isChecked ? 1 : 0));

                    // enabled is fixed to true here, so the tracked action is "notifications_sub"
                    // when checked and "notifications_unsub" otherwise.
                    final boolean enabled = true;
                    final boolean checked = isChecked;
                    final int deliveryCategoryId = item.mId;
                    final int messageCategoryId = channel.mId;
                    runWithVersionInfo(new SimpleVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int versionId, VersionInfo versionInfo) {
                            final String action;
                            if (!enabled) {
                                action = "notifications_unavailable_click";
                            } else if (checked) {
                                action = "notifications_sub";
                            } else {
                                action = "notifications_unsub";
                            }
                            // The item id is sent as the delivery category and the channel id as
                            // the message category, along with the version id and subsite_id from
                            // the callback.
                            GrootHelper.trackGroot(new GrootNotificationsControlStateData(action,
                                    versionId, versionInfo.subsite_id, deliveryCategoryId, messageCategoryId));
                        }
                    });
                }
            }
        }

        @Override
        public void onDisabledClicked(int position, int channelPos) {
            NotificationsControlDataItem item = null;
            if (!mControlData.isEmpty() && position >= 0 && position < mControlData.size()) {
                item = mControlData.get(position);
            }
            if (item != null) {
                NotificationsControlChannelItem channel = null;
                if (!ArrayUtils.isEmpty(item.mChannels) && channelPos >= 0 && channelPos < item.mChannels.length) {
                    channel = item.mChannels[channelPos];
                }
                if (channel != null) {
                    // With enabled false, the action is always "notifications_unavailable_click".
                    // The channel state is neither changed nor sent to the model; the click is
                    // only tracked.
                    final boolean enabled = false;
                    final boolean checked = false;
                    final int deliveryCategoryId = item.mId;
                    final int messageCategoryId = channel.mId;
                    runWithVersionInfo(new SimpleVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int versionId, VersionInfo versionInfo) {
                            final String action;
                            if (!enabled) {
                                action = "notifications_unavailable_click";
                            } else if (checked) {
                                action = "notifications_sub";
                            } else {
                                action = "notifications_unsub";
                            }
                            GrootHelper.trackGroot(new GrootNotificationsControlStateData(action,
                                    versionId, versionInfo.subsite_id, deliveryCategoryId, messageCategoryId));
                        }
                    });
                }
            }
        }
    };
}
