/*
 * Schedules a one-time reminder broadcast to AlarmNotifyReceiver five minutes ahead, at most once
 * per user session. After scheduling, the current session is saved in preferences. isNotifyEnable
 * compares that saved value with the logged-in user's session, so a new session enables the
 * reminder again.
 */
package ru.valvonex.client.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zendevia.asyncmvp.core.PreferencesManager;

import ru.valvonex.client.app.AlarmNotifyReceiver;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;

public class WatchContentReminder {
	
	/**
	 * 5 × 60 × 1000 = 300,000 ms.
	 */
	public static final int NOTIFIY_TIME = 5 * 60 * 1000;
	public static final int MIN = 60 * 1000;
	
	
	/**
	 * The alarm is set first and the session stored afterwards; storing it makes later calls in
	 * the same session do nothing.
	 */
	public static void startNotifyIfNeeded(Context context,ShortContentInfo shortVideoInfo){
		if (isNotifyEnable()){
			startAlarmManagerToNotify(context, shortVideoInfo);
			String session = UserController.getInstance().getExistUserSession();
			setNotifyEnable(false, session);
		}
	}
	
	/**
	 * False when no user exists or when the stored value equals the user's session.
	 */
	public static boolean isNotifyEnable(){
		boolean isEnable = false;
		User user = UserController.getInstance().getExistUser();
		if (user != null){
			String saveHash = PreferencesManager.getInst().get("PREF_NOTIFICATION_SESSION", "");
			if (!saveHash.equals(user.session)){
				isEnable = true;
			}
		}
		return isEnable;
	}
	
	
	/**
	 * Passing true stores an empty value in place of a session; passing false stores the given
	 * session.
	 */
	public static void setNotifyEnable(boolean isEnabled,String session){
		PreferencesManager.getInst().put("PREF_NOTIFICATION_SESSION", isEnabled ? "" : session);		
	}
	
	
	public static void startAlarmManagerToNotify(Context context, ShortContentInfo shortVideoInfo){
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmNotifyReceiver.class);
		Bundle bundle = new Bundle();
		// needreload is set on the caller's own object before it is parceled, so the caller sees
		// the change too.
		shortVideoInfo.needreload = true;
		bundle.putParcelable("short_content_info_video_key", shortVideoInfo);
		intent.putExtras(bundle);
		// Request code 0 and the same receiver class are used on every call, and extras are not
		// part of intent matching. FLAG_CANCEL_CURRENT therefore replaces any earlier reminder
		// with one carrying the new extras, so only one exists at a time.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0,intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(pi);
		long time = System.currentTimeMillis() + NOTIFIY_TIME;
		// RTC uses wall-clock time and does not wake a sleeping device.
		am.set(AlarmManager.RTC, time, pi);	
	}
	
	public static void cancelAlarmManager(Context context){
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmNotifyReceiver.class);
		// This intent matches the scheduling one because extras are ignored when matching, so
		// cancel removes the pending reminder.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0,intent, PendingIntent.FLAG_CANCEL_CURRENT);
		am.cancel(pi);
	}
}
