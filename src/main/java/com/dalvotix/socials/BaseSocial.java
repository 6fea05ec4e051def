/*
 * Shared base for the social-network clients: holds the context, image loader, session and OAuth
 * callback, and drives their UI. showSpinner, stopSpinner and showError only post messages to a
 * Handler tied to the constructing thread's Looper, so handleMessage shows spinners and dialogs on
 * that thread even when background code calls them. One WebViewDialog at a time is kept in
 * mCurrentDialog; runWebDialog and runCommentDialog replace it and dismiss clears it. Cancel and
 * confirm handlers report through the callback stored by authorize and the listener stored by
 * execute.
 */
package com.dalvotix.socials;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.data.BaseContent;

public abstract class BaseSocial implements Handler.Callback
{
	/**
	 * Message codes for handleMessage; MESSAGE_SHOW_ERROR_DIALOG carries its error text in
	 * msg.obj.
	 */
	protected static final int MESSAGE_SHOW_DONE_DIALOG=1;
	protected static final int MESSAGE_SHOW_ERROR_DIALOG=2;
	protected static final int MESSAGE_SHOW_SPINNER=3;
	protected static final int MESSAGE_STOP_SPINNER=4;
	protected static final int MESSAGE_REFRESH_TOKEN=5;
	
	public static interface IExecuteListener{
		public void onExecuteComplite();
	}

	protected Context mContext;
	protected Session session = null;
	protected IOAuthCallback listener = null;
	protected ImageLoader mImageLoader;
	/**
	 * Counts refreshTokenRequest calls; runWebDialog resets it to zero for each new page.
	 */
	protected int totalRefreshCount=0;
	/**
	 * Stored by execute; notified when the spinner is cancelled or when a done or error dialog is
	 * confirmed.
	 */
	protected IExecuteListener mExecuteListener=null;
	protected Handler mHandler;
	protected ProgressDialog mSpinner;
	protected WebViewDialog mCurrentDialog=null;
	protected Bundle mCommentdata=null;
	/**
	 * Title code passed to each WebViewDialog this class creates.
	 */
	protected abstract int getTitleType();
		
	public BaseSocial(Context context,ImageLoader imageLoader) {
		mContext=context;
		mImageLoader=imageLoader;
        session = new Session();
        // Handler(this) binds to the current thread's Looper and routes messages to handleMessage
        // below, so construct this on the UI thread.
        mHandler=new Handler(this);
        mSpinner = new ProgressDialog(mContext);
        mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mSpinner.setMessage("Loading....");
        // Cancelling the spinner ends the whole operation: the callback hears a cancel, the
        // execute listener is told it is finished, and any web dialog is closed.
        mSpinner.setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog)
			{
				listener.onAuthCancel();
				if(mExecuteListener!=null){
					mExecuteListener.onExecuteComplite();
				}
				dismiss();
			}
		});
    }
	
	public void runWebDialog(String url,IWebView webListener){
		totalRefreshCount=0;
		// Any open dialog is closed first, so at most one WebViewDialog is ever held.
		if(mCurrentDialog!=null){
			mCurrentDialog.dismiss();
			mCurrentDialog=null;
		}
		mCurrentDialog=new WebViewDialog(mContext, getTitleType(),url);
        mCurrentDialog.setOnCancelListener(new OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				listener.onAuthCancel();
				dismiss();
			}
		});
		// The listener is attached before loadPage so the first page events already reach
		// webListener.
		mCurrentDialog.setWebViewListener(webListener);
		mCurrentDialog.show();
		mCurrentDialog.loadPage(url);
	}
	
	public void runCommentDialog(BaseContent video,int maxMessageLen,final IWebView webListener){
		// An open dialog is reused: only its content is switched to the comment layout, and its
		// existing cancel handler stays in place.
		if(mCurrentDialog!=null && mCurrentDialog.isShowing()){
			mCurrentDialog.loadCommentLayout(video,mImageLoader,maxMessageLen);
		}
		else
		{
			if(mCurrentDialog!=null){
				mCurrentDialog.dismiss();
				mCurrentDialog=null;
			}
		
			mCurrentDialog=new WebViewDialog(mContext, getTitleType(), "");
			// Unlike runWebDialog's handler, this one only reports the cancel and leaves
			// mCurrentDialog set.
			mCurrentDialog.setOnCancelListener(new OnCancelListener()
			{
				@Override
				public void onCancel(DialogInterface dialog)
				{
					listener.onAuthCancel();
				}
			});
	        mCurrentDialog.setWebViewListener(webListener);
	        mCurrentDialog.setCancelable(true);
	        mCurrentDialog.show();
	        mCurrentDialog.loadCommentLayout(video,mImageLoader,maxMessageLen);
		}
	}
	
	/**
	 * Base version only stores the callback used by the cancel handlers.
	 */
	public void authorize(IOAuthCallback listener)
	{
		this.listener = listener;
	}
	
	public void clearCredentials()
	{
		
	}
	
	/**
	 * Base version only records the listener that the spinner cancel and the dialog buttons will
	 * notify.
	 */
	public void execute(String command,Bundle parameters,BaseContent video,IExecuteListener exListener){
		mExecuteListener=exListener;
	}
	
	/**
	 * Base version only counts the request; handleMessage calls this for MESSAGE_REFRESH_TOKEN.
	 */
	public void refreshTokenRequest(){
		totalRefreshCount++;
	}
	
	public void showSpinner(){
		// Posts instead of showing the dialog directly; the spinner appears when the handler's
		// thread processes the message.
		mHandler.sendEmptyMessage(MESSAGE_SHOW_SPINNER);
	}
	
	public void stopSpinner(){
		mHandler.sendEmptyMessage(MESSAGE_STOP_SPINNER);
	}
	
	@Override
	public boolean handleMessage(Message msg)
	{
		Dialog dialog=null;
		switch(msg.what){
			case MESSAGE_SHOW_DONE_DIALOG:{
				dialog=createDialog(MESSAGE_SHOW_DONE_DIALOG, null);
				dialog.show();
				break;}
			case MESSAGE_SHOW_ERROR_DIALOG:{
				dialog=createDialog(MESSAGE_SHOW_ERROR_DIALOG, (String)msg.obj);
				dialog.show();
				break;}
			case MESSAGE_SHOW_SPINNER:{
				mSpinner.show();
				break;}
			case MESSAGE_STOP_SPINNER:{
				mSpinner.dismiss();
				break;}
			case MESSAGE_REFRESH_TOKEN:{
				refreshTokenRequest();
				break;}
		}
		// Returning false lets Handler's own handleMessage run as well, which does nothing for a
		// plain Handler.
		return false;
	}
	
	/**
	 * Builds a non-cancelable alert for the done or error code; any other id gives null. Both OK
	 * buttons close the alert, notify the execute listener and dismiss the web dialog, so
	 * confirming either one ends the operation.
	 */
	private Dialog createDialog(int id,String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        AlertDialog alert=null;
        switch (id) {
            case MESSAGE_SHOW_DONE_DIALOG:
                builder.setMessage("Сообщение отправлено!")
                       .setCancelable(false)
                       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                if(mExecuteListener!=null){
            						mExecuteListener.onExecuteComplite();
            					}
            					dismiss();
                           }
                       });
                alert = builder.create();
            break;
            
            case MESSAGE_SHOW_ERROR_DIALOG:
                builder.setMessage("Ошибка!\n"+error)
                       .setCancelable(false)
                       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                           public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                if(mExecuteListener!=null){
            						mExecuteListener.onExecuteComplite();
            					}
            					dismiss();
                           }
                       });
                alert = builder.create();
                break;
            
            default:
                alert = null;
        }
        return alert;
    }
	
	public void dismiss(){
		if(mCurrentDialog!=null){
			mCurrentDialog.dismiss();
			mCurrentDialog=null;
		}
		
	}
	
	public void showError(String message){
		// A null message falls back to a fixed default text, so the error dialog always has
		// something to show.
		if(message!=null){
			mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SHOW_ERROR_DIALOG, message));
		}
		else{
			mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SHOW_ERROR_DIALOG, "Повторите попытку позже."));
		}
		
	}

}
