/*
 * Shared base for the client's fragment activities. In onCreate it takes the DataLoader from the
 * application, builds a UiContext around it, the TaskManager and an ImageLoader, and starts an
 * analytics session. onStop cancels queued tasks and image loads. The static live-activity count
 * lets onDestroy end the session only when the last such activity goes. It also wraps a
 * main-looper Handler for posting work, fans updateUi out to registered listeners, and shows
 * error, message and yes/no dialogs.
 */
package ru.valvonex.client.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.imageloader.IPriority;
import com.google.android.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.IviApplication;
import ru.valvonex.client.data.impl.DataLoader;
import ru.valvonex.client.ui.fragments.AlertDialogFragment;
import ru.valvonex.client.utils.ListenedTask;
import ru.valvonex.client.utils.TaskManager;

public class BaseFragmentActivity extends FragmentActivity implements UpdatedUi, IPriority {

	protected TaskManager mTaskManager = new TaskManager();
	protected DataLoader mDataLoader;
	protected ImageLoader mImageLoader;
	public UiContext mUiContext;

	/**
	 * Listeners that updateUi fans out to. Duplicates are kept, so a listener added twice is
	 * updated twice, and unrequestUpdate removes one occurrence.
	 */
	private List<UpdatedUi> requestedUpdatedUi = new ArrayList<UpdatedUi>();

	protected final static String ALERT_DIALOG = "alertDialog";
	public GoogleAnalyticsTracker mTracker;
	/**
	 * Created during construction, so it is bound to the looper of the thread that builds the
	 * activity, normally the main thread. Every post helper below goes through it.
	 */
	private Handler handler = new Handler();
	protected int mCategoryId;
	/**
	 * Shared by every instance of every subclass. It is incremented in onCreate and decremented in
	 * onDestroy, so it counts activities between those two calls.
	 */
	private static int sLiveActivities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mDataLoader = ((IviApplication) getApplication()).getDataLoader();
		mUiContext = new UiContext(getApplicationContext(), mDataLoader, mTaskManager);

		// This activity is passed as the IPriority source, so subclasses that override
		// getCurrentPriority change what the loader sees.
		mImageLoader = ImageLoader.get(this, this);
		mUiContext.imageLoader = mImageLoader;

		// A session is started only when no tracker was assigned. onDestroy stops whatever tracker
		// is set once no activity of this base remains alive.
		if (mTracker == null) {
			mTracker = GoogleAnalyticsTracker.getInstance();
			mTracker.startNewSession("UA-XXXXXXXX-X", 10, this);
		}
		sLiveActivities++;

		// Falls back to -1 when the launching intent carries no category extra.
		mCategoryId = getIntent().getIntExtra("ru.valvonex.client.Params.CategoryId", -1);
	}

	/**
	 * Занести в очередь задачу
	 * 
	 * @return вернет задачу обратно, для удоства
	 */
	protected ListenedTask<?, ?, ?> manageTask(ListenedTask<?, ?, ?> task) {
		return mTaskManager.manage(task);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Every managed task and image request is cancelled when the activity stops, so work
		// started earlier does not outlive visibility. The image cache and error list are also
		// cleared.
		mTaskManager.cancelAll();
		mImageLoader.cancelAll();
		mImageLoader.clearErrors();
		mImageLoader.clearCache();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sLiveActivities--;
		// Only the activity that brings the shared count to zero stops the session. For example,
		// if two are open and one is destroyed, the count drops from 2 to 1 and the session stays
		// open.
		if (mTracker != null && sLiveActivities == 0) {
			mTracker.stopSession();
		}
	}

	protected boolean post(final Runnable runnable) {
		return handler.post(runnable);
	}

	public void updateUi() {
		// Iterates the live list, so a listener that calls requestUpdate or unrequestUpdate from
		// inside updateUi would make the ArrayList iterator throw ConcurrentModificationException.
		for (final UpdatedUi ui : requestedUpdatedUi) {
			ui.updateUi();
		}
	}

	protected void postUpdateUi() {
		// Defers updateUi to the handler's looper, so callers on other threads can trigger it and
		// listeners run on the UI thread.
		post(new Runnable() {
			@Override
			public void run() {
				updateUi();
			}
		});
	}

	protected boolean postDelayedOnce(final Runnable runnable, final long delayMillis) {
		// Removal matches by runnable identity, so repeated calls with the same object leave only
		// the newest delayed post pending.
		handler.removeCallbacks(runnable);
		return handler.postDelayed(runnable, delayMillis);
	}

	protected boolean postAtFront(final Runnable runnable) {
		return handler.postAtFrontOfQueue(runnable);
	}

	protected void removePost(final Runnable runnable) {
		handler.removeCallbacks(runnable);
	}

	public void requestUpdate(UpdatedUi ui) {
		requestedUpdatedUi.add(ui);
	}

	public void unrequestUpdate(UpdatedUi ui) {
		requestedUpdatedUi.remove(ui);
	}

	public void showConnectionErrorMessage(String text) {
		// The flag lives on the DataLoader shared through the application, so once set, further
		// connection errors in any activity show no dialog until something clears it.
		if (!mDataLoader.getConnectionErrorState()) {
			showErrorDialog(text, false);
			mDataLoader.setConnectionErrorState(true);
		}
	}

	public void showErrorDialog(String text, final boolean isFinishActivity) {
		showMessageDialog(text, "Ошибка", isFinishActivity);
	}

	public void showMessageDialog(String text, String title, final boolean isFinishActivity) {
		AlertDialogFragment dialog = AlertDialogFragment.newInstance(title, text, "OK", null);

		// The dialog cannot be dismissed with Back, so OK is the only way out, and finishing
		// happens only through onPositiveClick.
		dialog.setCancelable(false);
		dialog.setOnBtnClickListener( new AlertDialogFragment.IOnClickListener() {
			@Override
			public void onPositiveClick() {
				if (isFinishActivity) {
					finish();
				}
			}

			@Override
			public void onNegativeClick() {
				
			}
		});
		// Every dialog uses the same fragment tag.
		dialog.show(getSupportFragmentManager(), ALERT_DIALOG);
	}

	protected void showQueryMessage(String message, DialogInterface.OnClickListener listener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setMessage(message);
		builder.setCancelable(false);
		// Both buttons share one listener, which tells them apart by the which argument
		// (BUTTON_POSITIVE or BUTTON_NEGATIVE).
		builder.setPositiveButton("Да", listener);
		builder.setNegativeButton("Нет", listener);
		builder.show();
	}
	
	@Override
	public int getCurrentPriority() {
		// Default priority; HandSetBaseActivity overrides it per page.
		return 0;
	}

}
