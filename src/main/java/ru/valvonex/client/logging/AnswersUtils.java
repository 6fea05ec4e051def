/*
 * Sends named custom analytics events through Answers, each tagged with a shared set of build,
 * network and user attributes.
 */
package ru.valvonex.client.logging;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.client.groot.GrootHelper;
import ru.valvonex.tools.EventBus;
import ru.valvonex.client.utils.BuildConfigUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

public final class AnswersUtils {
  public static void logFabricEvent(final String name) {
    // Runs on the slow worker pool and catches every Throwable, so building or sending an event
    // never fails the caller's flow.
    ThreadUtils.runOnSlowWorker(() -> {
        try {
            final CustomEvent event = new CustomEvent(name);
            addDefaultParameters(event);
            Answers.getInstance().logCustom(event);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    });
  }

  public static <T extends AnswersEvent> T addDefaultParameters(final T event) {
    // Each attribute has its own try block, so a failure reading one value, such as the current
    // user id, still leaves the others attached.
    try {
      event.putCustomAttribute("buildTime", "" + BuildConfigUtils.getBuildDate());
    } catch (Throwable t) {
      t.printStackTrace();
    }
    try {
      event.putCustomAttribute("flavor", "mobile");
    } catch (Throwable t) {
      t.printStackTrace();
    }
    try {
      event.putCustomAttribute("versionName", "0.1");
    } catch (Throwable t) {
      t.printStackTrace();
    }
    try {
      event.putCustomAttribute("versionCode", "9");
    } catch (Throwable t) {
      t.printStackTrace();
    }
    try {
      // Concatenating with "" turns the value into a string, so a null becomes "null" rather than
      // failing.
      event.putCustomAttribute("network", "" + NetworkUtils.getNetworkType(EventBus.getInst().mContext));
    } catch (Throwable t) {
      t.printStackTrace();
    }
    try {
      event.putCustomAttribute("iviId", "" + UserControllerImpl.getInstance().getCurrentUserId());
    } catch (Throwable t) {
      t.printStackTrace();
    }
    try {
      event.putCustomAttribute("uuid", GrootHelper.getGrootUUID());
    } catch (Throwable t) {
      t.printStackTrace();
    }

    // The same event object is returned, so callers can add these defaults while building other
    // event types.
    return event;
  }



}
