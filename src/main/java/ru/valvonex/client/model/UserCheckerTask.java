/*
 * Resolves a user off the UI thread and hands it to a listener on the UI thread. The stored user
 * is used if there is one. Otherwise the task logs in by device id, registers by device id if the
 * login yields nothing, and stores the outcome as the Verimatrix user.
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.os.AsyncTask;

import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.PaidUtils;

/**
 * Получает существующего пользователя или входит/регистрируется через Verimatrix по id устройства
 */
public class UserCheckerTask extends AsyncTask<Void, Void, User> {
    private OnUserCheckedListener mListener;
    private Context mContext;

    public interface OnUserCheckedListener {
        void onUser(final User resultUser);
    }

    public UserCheckerTask(OnUserCheckedListener listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    @Override
    protected User doInBackground(Void... params) {
        User user = null;
        try {
            // An existing user ends the lookup, with no login and nothing stored.
            user = UserController.getInstance().getExistUser();
            if (user == null) {
                user = BaseRequester.loginByVerimatrix(PaidUtils.getDeviceId(mContext));
                L.ee(user);
                if (user == null) { //пользователя не удалось получить - значит его надо завести
                    user = BaseRequester.reguisterByVerimatrix(PaidUtils.getDeviceId(mContext));
                }
                // This runs even when registration also returned null.
                UserController.getInstance().setVerimatrixUser(user);
            }
        } catch (Exception e) {
            // Any failure is logged, and the user found so far, which may be null, is still
            // returned.
            L.e(e);
        }
        return user;
    }

    @Override
    protected void onPostExecute(User result) {
        super.onPostExecute(result);
        if (mListener != null) {
            mListener.onUser(result);
        }
    }
}
