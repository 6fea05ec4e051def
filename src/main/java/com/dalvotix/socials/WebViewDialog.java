/*
 * A dialog that stacks a WebView for login pages over a comment form and shows one at a time.
 * loadPage and reloadPage show the WebView and load mUrl, while loadCommentLayout shows the form
 * with the video's title, preview and a length limit. mWebViewClient sends page events to the
 * IWebView listener: a start shows the spinner, a finish hides it and passes the URL with '#'
 * turned into '?', and a load error offers a reload. The Send and Cancel buttons call the listener
 * too. Views are looked up in onCreate, so the loading methods work only after the dialog is
 * created, and setWebViewListener must come before navigation or clicks, since several paths call
 * the listener unchecked.
 */
package com.dalvotix.socials;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Thumbnail;

public class WebViewDialog extends Dialog implements View.OnClickListener {
	
	WebView mWebView;
	RelativeLayout mCommentLayout;
	EditText mCommentText;
	IWebView listener;
	Context mContext;
	ProgressDialog mSpinner;
	ImageView mTitleImg;
	/**
	 * Chooses the header image in setupTitle; the default -1 matches no case, so the image is
	 * cleared.
	 */
	int mTitle = -1;
	/**
	 * Last URL asked for, reused by reloadPage and by the retry button of the error alert.
	 */
	String mUrl = "";

	public WebViewDialog(Context context) {
		super(context, R.style.Theme_ListDialog);
		mContext = context;
	}
	
	public WebViewDialog(Context context, int type, String url) {
		super(context, R.style.Theme_ListDialog);
		mContext = context;
		mTitle = type;
		mUrl = url;
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// Window features must be requested before any content is set; calling after
    	// setContentView throws an AndroidRuntimeException.
    	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_layout);

		// One spinner serves every page load; cancelling it, e.g. with the back key, counts as a
		// comment cancel and closes the dialog.
		mSpinner = new ProgressDialog(mContext); 
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");
		mSpinner.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				listener.onCommentCancel();
				dismiss();
			}
		});
		
		mWebView = (WebView) findViewById(R.id.web_view_web);
		// JavaScript is on so login pages work; password saving is turned off.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSavePassword(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebViewClient(mWebViewClient);

		mCommentLayout = (RelativeLayout) findViewById(R.id.web_view_comment_layout);
		mCommentText = (EditText) findViewById(R.id.web_view_comment_text);
	}
    
    private void setupTitle() {
        ImageView titleView = (ImageView) findViewById(R.id.web_view_comment_title_bg);
        // Types 0 to 4 pick vk, my_mail, ok, twitter and facebook; any other value clears the
        // image.
        switch (mTitle) {
            case 3:
                titleView.setImageResource(R.drawable.twitter);
                break;
            case 0:
                titleView.setImageResource(R.drawable.vk);
                break;
            case 1:
                titleView.setImageResource(R.drawable.my_mail);
                break;
            case 4:
                titleView.setImageResource(R.drawable.facebook);
                break;
            case 2:
                titleView.setImageResource(R.drawable.ok);
                break;
            default:
                titleView.setImageBitmap(null);
        }
    }
    
    private void cleanTitle() {
        ImageView titleView = (ImageView) findViewById(R.id.web_view_comment_title_bg);
        titleView.setImageBitmap(null);
    }

	public void setWebViewListener(IWebView listener) {
		this.listener = listener;
	}

    public void loadPage(String url) {
        // Web pages get no header image; only the comment form shows one.
        cleanTitle();
        mUrl = url;
        reloadPage();
    }
    
	public void reloadPage() {
		mWebView.setVisibility(View.VISIBLE);
		// INVISIBLE hides the form but keeps its layout space, so the two views can swap without
		// layout jumps.
		mCommentLayout.setVisibility(View.INVISIBLE);
		mWebView.loadUrl(mUrl);
	}
	
	/**
	 * Each call resets the length filter and the button listeners, so the dialog can be reused for
	 * different videos.
	 */
	public void loadCommentLayout(BaseContent video, ImageLoader imageLoader, int maxCharCount) {
        setupTitle();
        mCommentLayout.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.INVISIBLE);        
        TextView title = (TextView) findViewById(R.id.web_view_comment_title_text);
        title.setText("«" + video.Title + "»");
        EditText commentText = (EditText) findViewById(R.id.web_view_comment_text);
        InputFilter[] FilterArray = new InputFilter[1];     
        // Replaces any filters already on the field with this single limit.
        FilterArray[0] = new InputFilter.LengthFilter(maxCharCount);
        commentText.setFilters(FilterArray);
        ImageView previewImg = (ImageView) findViewById(R.id.web_view_comment_image);
        if(null != video.thumbnails && video.thumbnails.size() > 0) {
            // An animated placeholder plays until imageLoader binds the first thumbnail; the cast
            // requires time_spinner to be an AnimationDrawable.
            previewImg.setImageResource(R.drawable.time_spinner);
            AnimationDrawable animation = (AnimationDrawable) previewImg.getDrawable();
            animation.start();
            Thumbnail thumb = video.thumbnails.get(0);
            imageLoader.bind(previewImg, thumb.path, null);
        } else {
            previewImg.setImageResource(R.drawable.default_preview);
        }
        Button sendBtn = (Button) findViewById(R.id.web_view_comment_send);
        sendBtn.setOnClickListener(this);
        Button cancelBtn = (Button) findViewById(R.id.web_view_comment_cancel);
        cancelBtn.setOnClickListener(this);
	}
	
	WebViewClient mWebViewClient = new WebViewClient() {
    	
        @Override
		public void onPageFinished(WebView view, String url) {
			Log.i("WebView", "onPageFinished " + Uri.parse(url).getHost() + Uri.parse(url).getPath());
			mSpinner.dismiss();
			// Every '#' becomes '?', so ".../blank.html#access_token=abc&expires_in=86400" can be
			// read with getQueryParameter.
			Uri uri = Uri.parse(url.replace('#', '?'));
			// A true result from the listener closes the dialog after the page finishes.
			if (listener != null && listener.onLoadComplite(uri)) {
				dismiss();
			}
			super.onPageFinished(view, url);
		}
        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	Log.i("WebView", "onPageStarted");
        	mSpinner.show();
        	super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        	Log.i("WebView", "onReceivedError " + description);
        	// The reload alert appears only while this dialog is showing.
        	errorDialog();
        	super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	Log.i("WebView", "shouldOverrideUrlLoading " + Uri.parse(url).getHost() + Uri.parse(url).getPath());
        	// A true result from the listener stops the WebView loading the URL; otherwise the
        	// default behaviour applies.
        	return listener.onOverrideUrlLoading(url) ? true : super.shouldOverrideUrlLoading(view, url);
        }
    };
    
	private void errorDialog() {
    	if (this.isShowing()) {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	    	// The alert can't be cancelled, so the user must pick one button: retry loads mUrl
	    	// again with the spinner, refuse closes the whole dialog.
	    	builder.setMessage("Ошибка. Перезагрузить страницу?")
	    	       .setCancelable(false)
	    	       .setPositiveButton("Да", new DialogInterface.OnClickListener() {
	    	           public void onClick(DialogInterface dialog, int id) {
	    	        	  mSpinner.show();
	    	        	  mWebView.loadUrl(mUrl);
	    	           }
	    	       })
	    	       .setNegativeButton("Нет", new DialogInterface.OnClickListener() {
	    	           public void onClick(DialogInterface dialog, int id) {
	    	        	   WebViewDialog.this.dismiss();
	    	           }
	    	       });
	    	AlertDialog alert = builder.create();
	    	alert.show();
    	}
    }

	public void onClick(View v) {
		// The Send button passes the field's current text; the Cancel button only notifies the
		// listener and leaves closing to it.
		switch (v.getId()) {
            case R.id.web_view_comment_send:
                listener.onCommentSend(mCommentText.getText().toString());
                break;
            case R.id.web_view_comment_cancel:
                listener.onCommentCancel();
                break;
		}
	}
	
	@Override
	public void dismiss() {
		// The load is stopped first so no page keeps loading, or firing client callbacks, after
		// the dialog is gone.
		mWebView.stopLoading();
		super.dismiss();
	}
}
