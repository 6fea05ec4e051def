/*
 * Runs the OAuth access-token exchange off the main thread with Signpost. The provider trades the
 * verifier for an access token, which it stores in the consumer. The result is then reported to
 * the listener on the main thread.
 */
package com.dalvotix.socials;

import android.os.AsyncTask;
import android.util.Log;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

public class AccessTokenTask extends AsyncTask<Void, Void, Boolean>{
	
	
	public interface IAccessTokenListener{
		public void onAccessTokenRetrieve();
		public void onAccessTokenError();
	}
	
	private OAuthConsumer mConsumer;
	private OAuthProvider mProvider;
	private String mVerifier="";
	private IAccessTokenListener listener=null;
	
	public AccessTokenTask(OAuthConsumer consumer,
						   OAuthProvider provider,
						   String verifier,
						   IAccessTokenListener listener){
		this.mConsumer=consumer;
		this.mProvider=provider;
		this.mVerifier=verifier;
		this.listener=listener;
	}

	@Override
	protected Boolean doInBackground(Void... arg0)
	{
		boolean result=false;
		try
		{
			// This is a blocking network call. On success the provider has written the access
			// token and secret into the consumer, and the next lines read them back.
			mProvider.retrieveAccessToken(mConsumer, mVerifier);
			final String token = mConsumer.getToken();
			final String token_secret = mConsumer.getTokenSecret();
			mConsumer.setTokenWithSecret(token, token_secret);
			result=true;
		}
		catch (Exception e)
		{
			// Any failure, whether network or verifier, leaves result false, so onPostExecute
			// calls onAccessTokenError.
			Log.e("Twitter", "onAccessTokenError " + e.toString());
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected void onPostExecute(Boolean result)
	{
		super.onPostExecute(result);
		if (result)
		{
			listener.onAccessTokenRetrieve();
		}
		else
		{
			 listener.onAccessTokenError();
		}
	}
	
	
}
