/*
 * Handles login and comment posting for VKontakte. authorize either restores a saved session or
 * opens the web dialog at AUTH_URL, and the dialog reports each finished page to onLoadComplite,
 * which takes the token and expiry from the redirect URL and saves the session. execute stores the
 * API method and the comment bundle, then opens the comment form. onCommentSend adds the user's
 * text to the bundle's message and sends every bundle entry plus the token as a GET request. The
 * HTTP callbacks parse the JSON reply and report through mHandler messages, so execute must run
 * before onCommentSend or the dialog is just dismissed.
 */
package com.dalvotix.socials;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.imageloader.ImageLoader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.data.BaseContent;

public class VKontakte extends BaseSocial implements IWebView, Http.HttpLoadListener {
		
	/**
	 * Redirect target named in AUTH_URL; onLoadComplite recognises it by the scheme, host and path
	 * constants below.
	 */
	private final static String VK_REDIRECT_URL = "https://api.vkontakte.ru/blank.html";
	
	private final static String CLIENT_ID = "YOUR_VK_CLIENT_ID";
	
	/**
	 * With response_type=token the token comes back after '#' in the redirect URL, which
	 * WebViewDialog rewrites into a query string before calling onLoadComplite.
	 */
	private final static String AUTH_URL = "https://api.vkontakte.ru/oauth/authorize" +
	"?client_id=" + CLIENT_ID +
	"&redirect_uri=" + VK_REDIRECT_URL +
	"&scope=8192" +
	"&display=touch" +
	"&response_type=token"; 
	
	private final static String REDIRECT_SCHEME = "https";
	private final static String REDIRECT_HOST = "api.vkontakte.ru";
	private final static String REDIRECT_PATH = "/blank.html";
	private final static String EXPIRES_PARAM_NAME = "expires_in";
	private final static String ACCESS_TOKEN_PARAM_NAME = "access_token";
	private final static String SESSION_KEY = "ivi_vk_session";
	/**
	 * Limit for the whole posted message; execute subtracts the preset message length to get the
	 * room left for the user's text.
	 */
	private final static int MAX_COMMENT_TEXT_LEN = 250;
	
	// The setting vk.api.url points the API at another server (a stand-in on this machine).
	private static final String API_URL = System.getProperty("vk.api.url", "https://api.vkontakte.ru/method/");
	
	public VKontakte(Context context, ImageLoader imageLoader) {
		super(context, imageLoader);
	}
	
	public void authorize(IOAuthCallback listener) {
		super.authorize(listener);
		// A session that SessionStore.restore accepts finishes authorization at once, with no web
		// page shown.
		if (SessionStore.restore(mContext, SESSION_KEY, session)) {
			Log.i("WebView", "restore token compl");
			listener.onAuthComplite();
		} else {
			runWebDialog(AUTH_URL, this);
		}
	}

    /**
     * The bundle must hold a "message" string, because its length is read here and it is appended
     * to later.
     */
    public void execute(String method, Bundle commentdata, BaseContent video, IExecuteListener listener) {
        super.execute(method, commentdata, video, listener);
        mCommentdata = commentdata;
        mMethod = method;
        // For example, a preset message of 10 characters limits the comment field to 250 - 10 =
        // 240 characters.
        runCommentDialog(video, MAX_COMMENT_TEXT_LEN - mCommentdata.getString("message").length(), this);
    }

    public void clearCredentials() {
        // Only the stored copy is removed; the in-memory session object is left as it is.
        SessionStore.clear(mContext, SESSION_KEY);
    }

    public void onLoadError() {
        Log.i("WebView", "web view error");
        listener.onAuthError();
    }

    /**
     * Both branches return false, so WebViewDialog never dismisses itself after a page here and
     * the caller handles closing.
     */
    public boolean onLoadComplite(Uri uri) {
        String host = uri.getHost();
        String path = uri.getPath();
        String token = uri.getQueryParameter(ACCESS_TOKEN_PARAM_NAME);
        // Scheme is compared ignoring case, but host and path must match exactly.
        if (REDIRECT_SCHEME.equalsIgnoreCase(uri.getScheme())
                && host.compareTo(REDIRECT_HOST) == 0 && path.compareTo(REDIRECT_PATH) == 0) {
            if (token != null) {
                Log.i("WebView", "auth done");
                // Clearing first keeps fields of an earlier session from mixing with the new
                // token.
                session.clear();
                session.accessToken = token;
                // compute session expires time
                session.expires = System.currentTimeMillis() + Integer.parseInt(uri.getQueryParameter(EXPIRES_PARAM_NAME)) * 1000;
                SessionStore.save(mContext, SESSION_KEY, session);
                listener.onAuthComplite();
            } else {
                listener.onAuthError();
                showError(null);
            }
            return false;
        } else {
            return false;
        }
    }

    public boolean onOverrideUrlLoading(String url) {
        // Never takes over navigation, so the WebView loads every URL itself.
        return false;
    }

    public void onCommentSend(String message) {
        if (null != mCommentdata && null != mMethod) {
            // account token
            List<ParamEntry> params = new ArrayList<ParamEntry>();
            params.add(new ParamEntry(ACCESS_TOKEN_PARAM_NAME, session.accessToken));
            // build param array
            String item = mCommentdata.getString("message");
            item += " ";
            item += message;
            // The combined text is written back into the bundle, so a second send would append to
            // it again.
            mCommentdata.putString("message", item);
            Set<String> set = mCommentdata.keySet();
            Iterator<String> i_matches = set.iterator();
            while (i_matches.hasNext()) {
                item = i_matches.next();
                // Every bundle key becomes a parameter after the token, read with getString, so
                // the values should be strings.
                params.add(new ParamEntry(item, mCommentdata.getString(item)));
            }
            showSpinner();

            // make request to VK
            Http.loadGetRequest(API_URL + mMethod, params, this);
        } else {
            dismiss();
         }
    }
    
    @Override
    protected int getTitleType() {
        // Type 0 is the value WebViewDialog.setupTitle maps to the vk image.
        return 0;
    }

    private String mMethod = null;

    @Override
    public void onCommentCancel() {
        dismiss();
        listener.onAuthCancel();
    }

	@Override
	public void onError() {
		showError(null);
	}

	@Override
	public void onLoadComplite(Uri url, InputStream data) {
		stopSpinner();
		try {
			String dataText = Http.read(data);
	    	Log.i("http", "data " + dataText);
	    	JSONObject response = new JSONObject(dataText);
			if (response.has("response")) {
	            mHandler.sendEmptyMessage(1);
	    	} else if (response.has("error")) {
	            String eString = "";
	            if(!handleError(response.getString("error"), eString)) {
	                mHandler.sendMessage(mHandler.obtainMessage(2, eString));
	            }
	    	}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("http", "json error " + e.toString());
			showError(null);
		}
	}
	
    /**
     * The error value is parsed again as a JSON object for error_code and error_msg; only code 5
     * posts message 5 and returns true, so all other codes fall back to message 2.
     */
    private boolean handleError(String err, String eString) throws JSONException {
    	JSONObject json = new JSONObject(err);
    	int code = json.getInt("error_code");
    	String s = "" + code + " msg " + json.getString("error_msg");
    	Log.i("http", "vk share error code " + s);
        boolean isError = false;
		if (code == 5) {
            mHandler.sendEmptyMessage(5);
            isError = true;
    	}
        return isError;
    }

	@Override
	public void onLoadError(Uri url, int statusCode, InputStream data) {
		stopSpinner();
		showError(null);
	}
}
