/*
 * Helpers on a user: content ratings, sex and age. A rating is stored locally in preferences under
 * a key built from the user and the content, and is sent through Requester.rate on a pool thread.
 * getRate reads back only the local value. Sex comes from the numeric gender field, and age from
 * the birthday string.
 */
package ru.valvonex.client.model;

import android.text.TextUtils;

import com.zendevia.asyncmvp.core.PreferencesManager;

import java.util.Calendar;
import java.util.Date;

import ru.valvonex.client.model.value.Sex;
import ru.valvonex.framework.image.AsyncTask;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.utils.L;

public class UserUtils {

    private static final String PREF_RATE = "pref_rate_";

    /**
     * For example, video 42 rated by user 7 gives "pref_rate__v_7_42", since PREF_RATE already
     * ends in "_"; compilations use "c". Changing the format leaves earlier ratings under their
     * old keys.
     */
    private static String getRatePrefName(final User user, final ShortContentInfo si) {
        return PREF_RATE + "_" + ((si.isCompilation() ? "c" : "v") + "_" + user.id + "_" + si.id);
    }

    public static void setRate(final User user, final ShortContentInfo si, final int rate) {
        if (user != null) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Requester.rate(si.id, si.isVideo, rate);
                    } catch (Exception e) {
                        L.e("rate request failed: " + e);
                        return;
                    }
                    // Runs only after a successful rate request.
                    UserController.getInstance().updateUserIsPersonalizable(user);
                }
            });
            // Written at once on the calling thread, regardless of the request's outcome, so a
            // failed request still leaves the local rating. A null user stores and sends nothing.
            PreferencesManager.getInst().put(getRatePrefName(user, si), rate);
        }
    }

    public static int getRate(final User user, final ShortContentInfo si) {
        // Gives -1 when there is no user or no stored rating.
        return (user != null) ? PreferencesManager.getInst().get(getRatePrefName(user, si), -1) : -1;
    }

    /**
     * get sex of user
     */
    public static Sex getSex(final User user) {
        Sex userSex = Sex.UNDEFINED;
        // Gender 1 maps to MALE and 2 to FEMALE; any other value, like a null user, gives
        // UNDEFINED.
        if (user == null) {
            userSex = Sex.UNDEFINED;
        } else if (user.gender == 1) {
            userSex = Sex.MALE;
        } else if (user.gender == 2) {
            userSex = Sex.FEMALE;
        }
        return userSex;
    }

    /**
     * get age of user
     */
    public static int getAge(final User user) {
        if (user != null && !TextUtils.isEmpty(user.birthday)) {
            final Date birthday = DateUtils.parseShortIviDate(user.birthday);
            if (birthday != null) {
                final Calendar calendar = Calendar.getInstance();
                final int currentYear = calendar.get(Calendar.YEAR);
                final int currentMonth = calendar.get(Calendar.MONTH);
                final int currentDate = calendar.get(Calendar.DATE);
                calendar.setTime(birthday);
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);
                final int data = calendar.get(Calendar.DATE);
                final int difference = currentYear - year;
                // Subtracts one when this year's birthday has not come yet. With a year gap of 30,
                // birthday month 5 day 20 and today month 5 day 19, the result is 29. Months are
                // zero-based on both sides, so they compare correctly.
                return (currentMonth >= month && (currentMonth != month || currentDate >= data)) ? difference : difference - 1;
            }
        }
        // Reached for a null user or an empty or unparseable birthday.
        return 0;
    }
}
