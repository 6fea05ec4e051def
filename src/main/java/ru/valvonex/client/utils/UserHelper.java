/*
 * Obtains a User on a background thread and hands it to a caller-supplied UserInitializer. getUser
 * stores the context and initializer in static fields shared by all calls, then starts a new
 * single-thread executor that runs one UserHelper task. The task reuses the existing user, else
 * logs in by device id, else registers by device id. It calls back only when it ends with a
 * non-null user; exceptions are logged.
 */
package ru.valvonex.client.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.PaidUtils;

public class UserHelper implements Runnable {

	private static final Object mSync = new Object();
	private static Context mContext;
	private static UserInitializer mInitializer;
	
	public static synchronized void getUser(Context context, UserInitializer initializer) {
		synchronized (mSync) {
			mContext = context;
			mInitializer = initializer;
		}
		load();
	}
	
	private static void load() {
		// shutdown lets the submitted task finish and then ends the thread. The task reads the
		// static fields when it runs, so it sees the values from the latest getUser call.
		ExecutorService service = Executors.newSingleThreadExecutor();
		service.submit(new UserHelper());
		service.shutdown();
	}

	@Override
	public void run() {
		User user = initializeUser(mContext);
		if (user != null) {
			synchronized (mSync) {
				mInitializer.onInitialize(user);
			}
		}
	}

	private User initializeUser(Context context) {
		User user = null;
		try {
			user = UserController.getInstance().getExistUser();
			if (user == null) {
				user = BaseRequester.loginByVerimatrix(PaidUtils.getDeviceId(context));
				if (user == null) {
					user = BaseRequester.reguisterByVerimatrix(PaidUtils.getDeviceId(context));
				}
			}
		} catch (Exception ex) {
			L.ee(ex);
		}
		return user;
	}
	
	public interface UserInitializer {
		void onInitialize(User user);
	}
}
