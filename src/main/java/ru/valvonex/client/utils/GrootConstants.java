/*
 * Groups the string constants used for analytics tracking into nested classes: event names,
 * property keys and values, page names, app start sources, block ids, and monetization and price
 * keys. AB_RECS is the only member built at class load rather than given as a literal.
 */
package ru.valvonex.client.utils;

import java.util.HashMap;
import java.util.Map;

public class GrootConstants {

	/**
	 * Event names passed when tracking an action.
	 */
	public static class Event {

		public static final String APP_OPEN = "app_open";
		public static final String RATE = "nps_rating";
		public static final String PAGE_VIEW = "page_view";
		public static final String GOOGLE_PLAY_PAYMENT_FORM_OPEN = "payment_form_open";
		public static final String GOOGLE_PLAY_PAYMENT_FORM_CLOSE = "payment_form_close";
		public static final String PAYMENT_SUCCESSFUL = "payment_successful";
		public static final String PAYMENT_ERROR = "payment_error";
		public static final String CONTENT_WATCH = "content_watch";
		public static final String FILMCARD_CLICK = "filmcard_click";
		public static final String FILMCARD_TAP = "filmcard_tap";
		public static final String SVODBUY_CLICK = "svodbuy_click";
		public static final String ADD_CONTENT_TO_QUEUE = "add_content_to_queue";
		public static final String DEL_CONTENT_FROM_QUEUE = "del_content_from_queue";
	}

	/**
	 * Property keys sent with events. Keys with and without a leading $ are kept exactly as
	 * written, so any change must match the receiving side.
	 */
	public static class Props {
		public static final String AUTHORIZED_USER = "authorizeduser";
		public static final String SVOD_ACTIVE = "svod_active";
		public static final String APP_VERSION = "$app_version";
		public static final String PUSH_ENABLED = "pushenabled";
		public static final String G_CONTENT = "$g_content";
		public static final String G_SOURCE = "$g_source";
		public static final String G_MEDIUM = "$g_medium";
		public static final String G_CAMPAIGN = "$g_campaign";
		public static final String G_TERM = "$g_term";
		public static final String UTM_SOURCE = "$utm_source";
		public static final String UTM_MEDIUM = "$utm_medium";
		public static final String UTM_CAMPAIGN = "$utm_campaign";
		public static final String UTM_TERM = "$utm_term";
		public static final String UTM_CONTENT = "$utm_content";
		public static final String MANUFACTRER = "$manufacturer";
		public static final String BRAND = "$brand";
		public static final String DEVICE_MODEL = "$device_model";
		public static final String OS = "$os";
		public static final String OS_VERSION = "$os_version";
		public static final String CARRIER = "$carrier";
		/**
		 * A value for the OS key rather than a key itself.
		 */
		public static final String OS_ANDROID = "Android";
		public static final String ABTEST = "abtest";

		/**
		 * Keys identifying the content and the watch session an event refers to.
		 */
		public static final String CODE = "code";
		public static final String CONTENT_ID = "content_id";
		public static final String WATCH_ID = "watch_id";
		public static final String IS_IN_QUEUE = "isinqueue";

		/**
		 * Keys describing purchases, pages and button presses.
		 */
		public static final String BUY = "buy";
		public static final String PAGE = "page";
		public static final String INAPP = "inapp";
		public static final String REASON = "reason";
		public static final String BUTTON_LABEL = "button_label";

		// for nps_rating
		public static final String RATING = "rating";

		/**
		 * These keys differ from the Exception class: EXCEPTION_TYPE here is "exception_type"
		 * while Exception.EXCEPTION_TYPE is "exception", whereas both EXCEPTION_CODE constants
		 * hold the same text.
		 */
		public static final String EXCEPTION_TYPE = "exception_type";
		public static final String EXCEPTION_CODE = "exception_code";

		public static final String PAYMENT_METHOD = "payment_method";
		/**
		 * Private experiment names, reachable from outside only through AB_RECS.
		 */
		private static final String AB_REC_GRAVITY = "android_recommendations_0614_gravity";
		private static final String AB_REC_GRAVITY_AA = "android_recommendations_0614_aa";
		private static final String AB_REC_HYDRA = "android_recommendations_0614_hydra";

		/**
		 * Maps a short variant name to its full experiment key, e.g. "gravity_aa" gives
		 * AB_REC_GRAVITY_AA. The double-brace initializer creates an anonymous HashMap subclass
		 * filled once when the class loads.
		 */
		public static final Map<String, String> AB_RECS = new HashMap<String, String>() {{
			put("gravity", AB_REC_GRAVITY);
			put("gravity_aa", AB_REC_GRAVITY_AA);
			put("hydra", AB_REC_HYDRA);
		}};
		/**
		 * Keys for the rotator, compilation and block that an event came from.
		 */
		public static final String ROTATOR_ID = "rotator_id";
		public static final String COMPILATION_ID = "compilation_id";
		public static final String BLOCK_ID = "block_id";

	}

	/**
	 * Page names used as property values.
	 */
	public static class Page {
		public static final String CONTENT = "Content";
	}

	/**
	 * Values describing how the app was started: from the reminder notification, directly, with no
	 * source, or from a push.
	 */
	public static class AppStart {
		public static final String NOTIFICATION = "continuewatch";
		public static final String DIRECT = "(direct)";
		public static final String NONE = "(none)";
		public static final String PUSH = "(push)";
	}

	/**
	 * Names used when tracking exceptions.
	 */
	public static class Exception {
		public static final String EXCEPTION_TYPE = "exception";
		public static final String EXCEPTION_CODE = "exception_code";
	}

	/**
	 * Block id values.
	 */
	public static class Block {
		public static final String BLOCK_MAIN_SUBSCRIPTION = "main_subscription";
	}

	/**
	 * Keys naming each monetization type.
	 */
	public static class Monetization {
		public static final String EST = "monetization_est";
		public static final String TVOD = "monetization_tvod";
		public static final String SVOD = "monetization_svod";
		public static final String AVOD = "monetization_avod";
	}

	/**
	 * Price keys for the paid types; there is no AVOD entry.
	 */
	public static class Price {
		public static final String EST = "price_est";
		public static final String TVOD = "price_tvod";
		public static final String SVOD = "price_svod";
	}
}
