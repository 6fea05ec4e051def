/*
 * Drives a token login shown in a dialog's WebView. It supplies the authorize URL and inspects
 * each URL the view reports. Once a URL carries access_token, it builds a Service with the token
 * and user id and hands it to the OnLogin callback.
 */
package ru.valvonex.framework.social;

import android.app.Dialog;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;

class VkontakteRetrieverQuath extends TokenRetriever {
	public static final String SETTINGS = "offline,email,friends,photos,video";
	public static final String REDIRECT_URL = "https://oauth.vk.com/blank.html";

	public VkontakteRetrieverQuath(final Dialog dialog, final AuthDialog.OnLogin authener) {
		super(dialog, authener);
	}

	@Override
	public String getAuthUrl() {
		StringBuilder sb = new StringBuilder();

		sb.append("https://oauth.vk.com/authorize?");
		sb.append("client_id=").append(BaseConstants.VKONTAKTE_APP_ID).append("&");
		sb.append("scope=").append(SETTINGS).append("&");
		sb.append("redirect_uri=").append(REDIRECT_URL).append("&");
		sb.append("display=touch&");
		sb.append("response_type=token ");
				
		return sb.toString();
	}

	/**
	 * Splits on & and then on =, keeping only the text between the first and second =. A repeated
	 * name keeps its last value, so "a=1&b=2&a=3" gives a=3 and b=2.
	 */
	public static Map<String, String> getQueryMap(final String query) {
		final String[] params = query.split("&");
		final Map<String, String> map = new HashMap<>();
		for (String param : params) {
			final String name = param.split("=")[0];
			final String value = param.split("=")[1];
			map.put(name, value);
		}
		return map;
	}

	@Override
	public boolean isNeedUrl(final String url) {
		boolean result = true;
		try {
			if (url.contains("access_token=")) {
				String token;
				String myId;
				int index;

				// For "...#access_token=abc&expires_in=0&user_id=7" the token is abc and the id is
				// 7, each cut at the next &.
				index = url.indexOf("access_token=") + "access_token=".length();
				token = url.substring(index);
				if (token.contains("&"))
					token = token.split("&")[0];

				index = url.indexOf("user_id=") + "user_id=".length();
				myId = url.substring(index);
				if (myId.contains("&"))
					myId = myId.split("&")[0];
				Service s = new Service(0);
				s.setToken(token);
				s.userId = myId;
				s.mid = myId;
				s.sid = token;
				onLogin.onLogin(0, s);
			}
			// The callback fires before this check; if any step throws, the exception is logged
			// and true is returned.
			result = url.startsWith(REDIRECT_URL);
		} catch (Exception e) {
			L.e(e);
		}
		return result;
	}

	@Override
	public void onPageFinished(final WebView view,final String url) {
		view.loadUrl(getJavaScriptFunction());
	}
}
