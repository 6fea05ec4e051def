/*
 * Singleton facade over a BranchCpaProvider: every CpaProvider call is delegated to it. initData
 * stores UTM referer fields in preferences through CpaHelper, choosing the source by an int code.
 * A referer comes from the provider, a push bundle or URL extras. When no referer arrives, stored
 * data is wiped only after a cookie lifetime has passed since the last save. CpaHelper.sendData
 * posts CpaData to the event bus as message 1185 only when the stored utm_medium is "cpa".
 */
package ru.valvonex.client.groot.cpa.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.client.groot.cpa.provider.BranchCpaProvider;
import ru.valvonex.groot.cpa.CpaAction;
import ru.valvonex.groot.cpa.provider.CpaProvider;
import ru.valvonex.groot.cpa.referer.CpaReferer;
import ru.valvonex.logging.L;
import ru.valvonex.models.CpaData;
import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

public class CpaManager implements CpaProvider {
	private final  CpaProvider mProvider;
	
	private static final String TAG = CpaManager.class.getName();
	
	/**
	 * Int codes for initData. They are separate from the ru.valvonex.groot.Source enum that
	 * GrootManager uses.
	 */
	public static final class Source {
		
		protected Source() {
		}
		
		/** Прямой запуск приложения */
		public final static int DEFAULT = 1;
		/** Продолжить просмотр */
		public final static int NOTIFICATION = 2;
		/** Push-уведомление */
		public final static int PUSH = 3;
		/** Входящий урл */
		public final static int URL = 4;
	}
	
	/**
	 * Holder idiom: the JVM initializes InstanceHolder on first access, giving lazy, thread-safe
	 * creation.
	 */
	public static CpaManager getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	private CpaManager() {
		mProvider = new BranchCpaProvider();
	}
	
	static final class InstanceHolder {
		public static final CpaManager INSTANCE = new CpaManager();
	}
	
	@Override
	public final void init(Context context, String branchKey) {
		// The provider is initialized first because the DEFAULT path with null data asks it for a
		// referer, here with a null versionInfo.
		mProvider.init(context, branchKey);
		initData(null, Source.DEFAULT, null);
	}
	
	@Override
	public final void onStart(Activity activity, VersionInfo versionInfo) {
		mProvider.onStart(activity, versionInfo);
	}
	
	@Override
	public final void onStop() {
		mProvider.onStop();
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		mProvider.onReceive(context, intent);
	}
	
	/**
	 * Codes come from the nested Source class, and unknown codes are ignored. A PUSH without a
	 * Bundle or a URL without a Map goes to initEmpty, which only clears expired data.
	 */
	public final void initData(VersionInfo versionInfo, int source, Object data) {
		switch (source) {
			case Source.DEFAULT:
				if (data instanceof CpaReferer) {
					initDefault((CpaReferer) data);
				} else {
					initFromCpaProvider(versionInfo);
				}
				break;
			case Source.NOTIFICATION:
				initFromCpaProvider(versionInfo);
				break;
			case Source.PUSH:
				if (data instanceof Bundle) {
					initFromPush(versionInfo, (Bundle) data);
				} else {
					initEmpty(versionInfo);
				}
				break;
			case Source.URL:
				if (data instanceof Map) {
					initFromUrl((Map<String, String>) data);
				} else {
					initEmpty(versionInfo);
				}
				break;
			default:
				break;
		}
	}
	
	public static void sendData(final CpaData cpaData) {
		EventBus.getInst().sendModelMessage(1185, cpaData);
	}
	
	@Override
	public final void setUser(User user) {
		mProvider.setUser(user);
	}
	
	@Override
	public final void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener onDeeplinkListener) {
		mProvider.getDeeplink(versionInfo, onDeeplinkListener);
	}
	
	@Override
	public final <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> onRefererListener, Class<R> refClass) {
		mProvider.getReferer(versionInfo, onRefererListener, refClass);
	}
	
	/**
	 * Сбрасывает сохранённые cpa-данные, если с момента их сохранения истёк срок жизни cookie
	 */
	private static void initEmpty(VersionInfo versionInfo) {
		L.dTag(TAG, "initEmpty");
		// Time of the last save, 0 if none, so with no stored data the first call always resets.
		final long resetTimeMS = PreferencesManager.getInst().get("pref_cpa_time_to_reset", 0L);
		// cookie_lifetime is in hours: 24 gives 24·3,600,000 = 86,400,000 ms. A null versionInfo
		// or -1 gives 7 days = 604,800,000 ms. The long literals keep the products out of int
		// range.
		final long coookieTimeMS = versionInfo != null && versionInfo.parameters.cookie_lifetime != -1 ? versionInfo.parameters.cookie_lifetime * 60L * 60L * 1000L : 7L * 24L * 60L * 60L * 1000L;// default 7 days
		final long current = System.currentTimeMillis();
		if (current - resetTimeMS > coookieTimeMS) {
			// Saving the empty referer also restamps the reset time, so the next expiry counts
			// from now.
			CpaHelper.saveReferer(CpaHelper.EMPTY_REFERER_DATA);
		}
	}
	
	private static void initDefault(CpaReferer cpaReferer) {
		Assert.assertNotNull(cpaReferer);
		L.dTag(TAG, "initDefault: ", cpaReferer);
		CpaHelper.saveReferer(cpaReferer);
	}
	
	private void initFromCpaProvider(final VersionInfo versionInfo) {
		L.dTag(TAG, "initFromCpaProvider");
		getReferer(versionInfo, cpaReferer -> {
			L.dTag(TAG, "initFromCpaProvider: ", cpaReferer);
			// A null referer from the provider falls back to the expiry check instead of clearing
			// at once.
			if (cpaReferer != null) {
				CpaHelper.saveReferer(cpaReferer);
			} else {
				initEmpty(versionInfo);
			}
		}, CpaReferer.class);
	}
	
	private static void initFromPush(VersionInfo versionInfo, Bundle pushBundle) {
		Assert.assertNotNull(pushBundle);
		final String referrer = pushBundle.getString("referrer");
		L.dTag(TAG, "initFromPush: ", referrer);
		// A bundle without "referrer" keeps existing data unless it has expired.
		if (referrer != null) {
			CpaHelper.saveReferer(new CpaReferer(referrer));
		} else {
			initEmpty(versionInfo);
		}
	}
	
	private static void initFromUrl(Map<String, String> extra) {
		Assert.assertNotNull(extra);
		L.dTag(TAG, "initFromUrl: ", extra);
		CpaHelper.saveReferer(new CpaReferer(extra));
	}
	
	public final static class CpaHelper {
		
		private static final Map<ContentPaidType, CpaAction> PURCHASE_ITEM_TYPE_TO_ACTION_MAP = new HashMap<ContentPaidType, CpaAction>() {
			{
				put(ContentPaidType.EST, CpaAction.EST);
				put(ContentPaidType.SVOD, CpaAction.SVOD);
				put(ContentPaidType.TVOD, CpaAction.TVOD);
			}
		};
		private static final CpaReferer EMPTY_REFERER_DATA = new CpaReferer();
		
		/**
		 * Writes the three UTM fields and stamps the time that initEmpty measures expiry against.
		 */
		public static void saveReferer(CpaReferer referer) {
			PreferencesManager.getInst().put("pref_utm_source", referer.get("utm_source"));
			PreferencesManager.getInst().put("pref_utm_term", referer.get("utm_term"));
			PreferencesManager.getInst().put("pref_utm_medium", referer.get("utm_medium"));
			PreferencesManager.getInst().put("pref_cpa_time_to_reset", System.currentTimeMillis());
		}
		
		/**
		 * Missing preferences read back as "", never null.
		 */
		public static CpaReferer getReferer() {
			return new CpaReferer(
					PreferencesManager.getInst().get("pref_utm_source", ""),
					PreferencesManager.getInst().get("pref_utm_term", ""),
					PreferencesManager.getInst().get("pref_utm_medium", "")
			);
		}
		
		public static boolean sendData(final CpaData data) {
			L.d("CpaData: ", data.toString());
			final CpaReferer cpaB = CpaHelper.getReferer();
			// Exact, case-sensitive match on "cpa"; the result reports whether the data was
			// forwarded.
			final boolean hasReferer = !TextUtils.isEmpty(cpaB.get("utm_medium"))
					&& cpaB.get("utm_medium").equals("cpa");
			if (hasReferer) {
				L.d("CpaData: hasReferer() == true");
			} else {
				L.d("CpaData: hasReferer() == false");
			}
			if (hasReferer) {
				// Forces the singleton, and its provider, to exist before the event is posted.
				CpaManager.getInstance();
				CpaManager.sendData(data);
				return true;
			}
			return false;
		}
	}
}
