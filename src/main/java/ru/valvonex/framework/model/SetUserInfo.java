/*
 * Runnable that looks up the existing user and, when there is one, sends its session with the
 * device's Android ID through BaseRequester.sendUserInfo. With no user it only logs. Any
 * exception, including one from the ID lookup, is logged and turned into view message 1092.
 */
package ru.valvonex.framework.model;

import android.content.Context;
import android.provider.Settings;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;

public class SetUserInfo implements Runnable{
	@Override
	public void run() {
		try {
			User user = UserController.getInstance().getExistUser();

			Context c = Presenter.getInst().getApplicationContext();
			String android_id = Settings.Secure.getString( c.getContentResolver(), Settings.Secure.ANDROID_ID );
			if( user != null ) {
				L.dTag("Auth","Start setUserInfo; user session: " + user.session);
				BaseRequester.sendUserInfo(user.session, android_id);
			} else {
				L.dTag("Auth","Start setUserInfo; user is null");
			}

		} catch (Exception e) {
			L.e(e);

			// notify the view that sending user info failed
			Presenter.getInst().sendViewMessage(1092);
		}
	}
}
