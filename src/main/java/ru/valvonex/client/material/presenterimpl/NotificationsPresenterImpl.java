/*
 * Pages through notifications 20 at a time. loadNotifications starts at page 0, and loadMore
 * requests the next page only when the last reply was full. Requests go to the model as message
 * 1150 with a 1-based item range. Replies arrive as 1151, are combined with mNotifications, and
 * that list backs every position-based getter. mIsLoading blocks a new first-page load while a
 * request is pending; message 1092 also clears it. Opening the list, viewing an item and clicking
 * an item are each reported as analytics events that carry version info.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.valvonex.client.material.listeners.NotificationsEmptyListListener;
import ru.valvonex.client.material.listeners.NotificationsUpdateListener;
import ru.valvonex.client.material.presenter.NotificationsPresenter;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.notification.NotificationsGrootData;
import ru.valvonex.models.groot.notification.NotificationsOpenGrootData;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class NotificationsPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements NotificationsPresenter {
	
	/**
	 * Both listeners must be set before a non-null 1151 reply arrives, because they are called
	 * without null checks.
	 */
	private NotificationsUpdateListener mUpdateListener;
	private NotificationsEmptyListListener mEmptyListListener;
	
	private final List<Notification> mNotifications = new ArrayList<Notification>();
	private boolean mIsLoading = false;
	
	/**
	 * True when the last reply held a full page of 20 or more.
	 */
	private boolean canLoadMore = false;
	/**
	 * The last page requested; loadMore asks for the page after it.
	 */
	private int pageCount = 0;
	
	@Override
	public final boolean handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1092: {
				mIsLoading = false;
				break;
			}
			case 1151: { // notifications received
				final Notification[] notList = (Notification[]) msg.obj;

				if (notList != null) {

					// Both the held list and the new page go to deleteDuplicates; the held list's
					// state afterwards decides whether the empty-list or the updated listener
					// runs.
					Notification.deleteDuplicates(mNotifications, notList);
					if (mNotifications.isEmpty()) mEmptyListListener.onNotificationsEmptyList();
					else mUpdateListener.onNotificationsUpdated();

					// a full page means more may be available
					canLoadMore = notList.length >= 20;
					
					// Unread entries are gathered from the whole held list, not just the new page,
					// and sent as 1156 only when there are any.
					final Collection<String> mUnread = Notification.getUnReadNotifications(mNotifications);
					if (!mUnread.isEmpty()) {
						sendModelMessage(1156, mUnread);
					}
					mViewModel.setHasNotifications(false);
					// Size and unread count are stored in final locals so the callback reports the
					// values from when this reply was handled.
					final int size = mNotifications.size();
					final int unreadCount = Notification.unReadNotificationsCount(mNotifications);
					runWithVersionInfo(new SimpleVersionInfoListener() {
						@Override
						public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
							GrootHelper.trackGroot(new NotificationsOpenGrootData(appVersion, versionInfo.subsite_id,
									54, size, unreadCount));
						}
					});
				}

				// Runs for a null reply as well, so the loading state and progress indicator are
				// always cleared.
				mIsLoading = false;
				if (mViewModel != null) {
					mViewModel.hideLoadingProgress();
				}
			}
			break;
		}
		return false;
	}
	
	@Override
	public final void loadNotifications() {
		// Ignores the call while any load is pending.
		if (!mIsLoading) {
			loadNotifications(0);
		}
	}

	private void loadNotifications(final int page) {

		// pages of 20 items, 1-based inclusive range
		final int from = (page * 20) + 1;
		// For example, page 0 asks for items 1 to 20 and page 2 for items 41 to 60.
		final int to =  (page * 20) + 20;

		pageCount = page;

		mIsLoading = true;
		sendModelMessage(1150, new Pair<>(from, to));
		if (mViewModel != null) {
			mViewModel.showLoadingProgress();
		}
	}

	@Override
	public final int getItemsCount() {
		return mNotifications.size();
	}

	@Override
	public final void loadPosterImage(final int position, final ApplyImageToViewCallback apply) {

		if (position < mNotifications.size()) {
			// The size suffix is appended to the image address; positions past the end are
			// skipped.
			ImageFetcher.getInstance().loadImage(mNotifications.get(position).img + "/210x323/", apply);
		}
	}

	@Override
	public final Spanned getTitle(int position) {
		// On Android N and later the legacy mode flag is passed; older versions use the
		// one-argument form.
		return (mNotifications.get(position).text != null)
				? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				? Html.fromHtml(mNotifications.get(position).text, Html.FROM_HTML_MODE_LEGACY)
				: Html.fromHtml(mNotifications.get(position).text)
				: null;
	}

	@Override
	public final boolean isNotificationRead(int position) {
		return mNotifications.get(position).read;
	}

	@Override
	public final boolean isClickable(int position) {
		return mNotifications.get(position).action != null;
	}

	@Override
	public final void loadMore() {
		if (canLoadMore) {
			loadNotifications(pageCount + 1);
		}
	}

	@Override
	public final void clickNotification(final int position) {
		// Click and success events are both queued before the page opens, and each carries the
		// notification's id, type, read flag and action.
		final Notification notification = mNotifications.get(position);
		if (notification != null) {

			if (notification != null) {
				runWithVersionInfo(new SimpleVersionInfoListener() {
					@Override
					public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
						GrootHelper.trackGroot(new NotificationsGrootData("notification_click",
								appVersion, versionInfo.subsite_id,
								notification.id, notification.message_type, notification.read, notification.action));
					}
				});
			}
			
			if (notification != null) {
				runWithVersionInfo(new SimpleVersionInfoListener() {
					@Override
					public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
						GrootHelper.trackGroot(new NotificationsGrootData("notification_success",
								appVersion, versionInfo.subsite_id,
								notification.id, notification.message_type, notification.read, notification.action));
					}
				});
			}
			
			// The analytics block and delivery ids are set before the action page opens.
			GrootHelper.setCurrentBlockId("notifications");
			GrootHelper.setDeliverTypeId$13462e();
			GrootHelper.setDeliverId(notification.id);
			
			if (mViewModel != null) {
				mViewModel.openPageByAction(notification.action, notification.action_params, GrootConstants.From.NOTIFICATIONS);
			}
		}
	}

	@Override
	public final boolean isLoading() {
		return mIsLoading;
	}

	@Override
	public final void setNotificationUpdateListener(final NotificationsUpdateListener listener) {
		mUpdateListener = listener;
	}

	@Override
	public final void setNotificationEmptyListListener(NotificationsEmptyListListener listener) {
		mEmptyListListener = listener;
	}

	@Override
	public final void sendGrootDataView(final int position) {
		// Reports that the notification at this position was viewed.
		final Notification notification = mNotifications.get(position);
		if (notification != null) {
			runWithVersionInfo(new SimpleVersionInfoListener() {
				@Override
				public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
					GrootHelper.trackGroot(new NotificationsGrootData("notification_view",
							appVersion, versionInfo.subsite_id,
							notification.id, notification.message_type, notification.read, notification.action));
				}
			});
		}
	}
}
