/*
 * Checks whether a content item is in the current user's queue and records the answer in the
 * FullContentInfo's inQueue flag. Without a user or session, or when the request fails, the flag
 * is left untouched.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import ru.valvonex.client.model.FullContentInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class LoaderInQue implements Runnable {
	final ShortContentInfo info;
	final FullContentInfo contentInfo;

	public LoaderInQue(ShortContentInfo info, FullContentInfo contentInfo) {
		this.info = info;
		this.contentInfo = contentInfo;
	}

	@Override
	public void run() {
		try {
			User user = UserController.getInstance().getCurrentUser();
			// TextUtils.isEmpty covers both a null and an empty session, so no request is made
			// without one.
			if (user != null && !TextUtils.isEmpty(user.session)) {
				contentInfo.inQueue = Requester.checkInQueue(user.session, info, info.isVideo);
			}
		} catch (Exception e) {
			L.e(e);
		}

	}
}
