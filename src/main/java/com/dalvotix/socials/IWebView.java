/*
 * Events from a web or comment dialog: load results, URL overrides, comment send or cancel.
 */
package com.dalvotix.socials;

import android.net.Uri;

public interface IWebView {
	public void onLoadError();
	public boolean onLoadComplite(Uri uri);
	public boolean onOverrideUrlLoading(String url);
	public void onCommentCancel();
	public void onCommentSend(String message);
}
