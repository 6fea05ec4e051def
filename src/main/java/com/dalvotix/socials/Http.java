/*
 * Asynchronous HTTP helper for the social classes. Each static load method builds an
 * HttpRequestParams that holds the Apache request and the listener, then starts an HttpLoadTask.
 * The task runs the request on a background thread and buffers the whole body in memory. It
 * reports on the main thread: onError for transport failures, onLoadComplite for status 200, and
 * onLoadError with the status code for anything else. read turns a response stream into a string
 * for listeners.
 */
package com.dalvotix.socials;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class Http {

	/**
	 * Parameters go into the query string; e.g. [a=1, b="x y"] gives url?a=1&b=x+y& .
	 */
	public static void loadGetRequest(String url,List<ParamEntry> params,HttpLoadListener listener){
		HttpRequestParams reqParams=new HttpRequestParams(Uri.parse(url), listener);
		if(params.size()>0){
			reqParams.buildRequestparams(params,HttpRequestParams.REQUEST_METHOD_GET);
		}
		loadAsync(reqParams);
	}
	
	/**
	 * Sends the same name=value& text as the GET form, but as a UTF-8 request body.
	 */
	public static void loadPostRequest(String url,List<ParamEntry> params,HttpLoadListener listener){
		HttpRequestParams reqParams=new HttpRequestParams(Uri.parse(url), listener);
		if(params.size()>0){
			reqParams.buildRequestparams(params,HttpRequestParams.REQUEST_METHOD_POST_BODY);
		}
		loadAsync(reqParams);
	}
	
	/**
	 * Parameters are form-encoded in UTF-8. The Content-type header is set after the request is
	 * built, so contentType replaces the default form type whenever it is given.
	 */
	public static void loadFormPostRequest(String url,List<ParamEntry> params,HttpLoadListener listener,String contentType){
		HttpRequestParams reqParams=new HttpRequestParams(Uri.parse(url), listener);
		if(params.size()>0){
			reqParams.buildRequestparams(params,HttpRequestParams.REQUEST_METHOD_POST_FORM);
		}
		if(contentType!=null){
			reqParams.request.setHeader("Content-type", contentType);
		}
		else{
			reqParams.request.setHeader("Content-type", "application/x-www-form-urlencoded");
		}
		loadAsync(reqParams);
	}
	
	public static void loadAsync(HttpRequestParams params){
		new HttpLoadTask().execute(params);
	}
	
	/**
	 * Joins lines with no separator, so line breaks are lost: "a\nb" reads as "ab". The stream is
	 * closed when reading succeeds; an IOException is logged and the text read so far is returned.
	 */
	public static String read(InputStream in) {
        StringBuilder sb = new StringBuilder();
        // The 1000 is the reader's buffer size in chars, not a limit on the text.
        BufferedReader r = new BufferedReader(new InputStreamReader(in),1000);
        try
        {
        	String line = r.readLine();
            while(line != null){
                sb.append(line);
                line = r.readLine();
            }
        	in.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return sb.toString();
    }
	
	
	/**
	 * Callbacks run on the main thread, and the stream is an in-memory copy that is closed right
	 * after the callback returns, so it must be read inside the callback.
	 */
	public static interface HttpLoadListener extends EventListener{
		public void onLoadComplite(Uri uri,InputStream stream);
		public void onLoadError(Uri uri,int code,InputStream stream);
		public void onError();
	}
	
	/**
	 * Create one task per request, since an AsyncTask instance can run only once.
	 */
	public static class HttpLoadTask extends AsyncTask<HttpRequestParams,Void,Void>{
		
		private InputStream mStream;
		private boolean isError;
		private int mRespCode;
		private HttpRequestParams mParams;
		
		@Override
		protected Void doInBackground(HttpRequestParams... params)
		{
			// Only the first argument is used.
			mParams=params[0];

			// Each request gets a fresh client and connection manager, shut down in finally, so no
			// connection is reused between calls.
			final SchemeRegistry schemeRegistry = new SchemeRegistry();

			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			HttpParams httpParams = new BasicHttpParams();
			httpParams.setParameter("http.conn-manager.max-total", Integer.valueOf(30));

			httpParams.setParameter("http.conn-manager.max-per-route", new ConnPerRouteBean(30));
			// Turns off Expect: 100-continue, so POST bodies are sent without waiting for an
			// interim reply.
			httpParams.setParameter("http.protocol.expect-continue", false);
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			final ClientConnectionManager cm = new SingleClientConnManager(httpParams, schemeRegistry);

			DefaultHttpClient client = new DefaultHttpClient(cm, httpParams);
			try
			{
				// Logs only host and path, leaving the query string out.
				Log.e("http", "url " + mParams.request.getURI().getHost() + mParams.request.getURI().getPath());
				HttpResponse response = client.execute(mParams.request);
				final HttpEntity entity = response.getEntity();
				mRespCode = response.getStatusLine().getStatusCode();
				// Read while the connection is up: the manager is shut down below, before the listener runs.
				mStream = new java.io.ByteArrayInputStream(org.apache.http.util.EntityUtils.toByteArray(entity));
			}
			catch (ClientProtocolException e1)
			{
				Log.e("http", "error execute " + e1.toString());
				// Only transport failures set isError; replies with any status count as loaded and
				// are sorted by code in onPostExecute.
				isError = true;
			}
			catch (IOException e2)
			{
				Log.e("http", "error execute " + e2.toString());
				isError = true;
			}
			finally
			{
				client.getConnectionManager().shutdown();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			if (isError)
			{
				mParams.listener.onError();
			}
			else
			{
				// Only 200 counts as success; a 201 or a 404 both reach onLoadError with their
				// code.
				if (mRespCode == 200)
				{
					mParams.listener.onLoadComplite(mParams.url,mStream);
				}
				else
				{
					mParams.listener.onLoadError(mParams.url,mRespCode,mStream);
				}
				try
				{
					mStream.close();
				}
				catch (IOException e) {}
			}
		}
		
	}
	
	/**
	 * Pairs the target Uri and listener with the request built by buildRequestparams; the
	 * no-argument constructor leaves all three null.
	 */
	public static class HttpRequestParams{
		
		public static final int REQUEST_METHOD_GET=1;
		public static final int REQUEST_METHOD_POST_BODY=2;
		public static final int REQUEST_METHOD_POST_FORM=3;
		
		
		public Uri url;
		public HttpLoadListener listener;
		public HttpRequestBase request;
		
		public HttpRequestParams()
		{
			
		}
		
		public HttpRequestParams(Uri con,HttpLoadListener listener)
		{
			this.url = con;
			this.listener = listener;
		}

		public void buildRequestparams(List<ParamEntry> paramsList,
									   int reqestMethod){
			// Any other method code leaves request unchanged.
			switch(reqestMethod){
				case REQUEST_METHOD_GET:{
					request=new HttpGet(url.toString()+"?"+buildGetRequest(paramsList));
					break;}
				case REQUEST_METHOD_POST_BODY:{
					request=new HttpPost(url.toString());
					try
					{
						((HttpPost) request).setEntity(buildPostRequest(paramsList));
					}
					catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
						Log.e("http", "error build post req");
					}
					break;}
				case REQUEST_METHOD_POST_FORM:{
					request=new HttpPost(url.toString());
					try
					{
						((HttpPost) request).setEntity(buildFormPostRequest(paramsList));
						// These headers are set only when the form entity was built; if encoding
						// fails, the POST is left without a body or these headers.
						request.setHeader("Content-Encoding", "utf-8");
						request.setHeader("Accept", "application/json");
					}
					catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
						Log.e("http", "error build post req");
					}
					break;}
			}
		}
		
		/**
		 * Values are URL-encoded but names are appended as given; every pair, the last included,
		 * is followed by '&'.
		 */
		private String buildGetRequest(List<ParamEntry> paramsList){
			StringBuilder builder=new StringBuilder();
			for(int i=0;i<paramsList.size();i++){
				ParamEntry temp=paramsList.get(i);
				builder.append(temp.name);
				builder.append('=');
				builder.append(URLEncoder.encode(temp.value));
				builder.append('&');
			}
			return builder.toString();
		}
		
		private StringEntity buildPostRequest(List<ParamEntry> paramsList) throws UnsupportedEncodingException{
			StringEntity entity=new StringEntity(buildGetRequest(paramsList), HTTP.UTF_8);
			return entity;
		}
		
		private HttpEntity buildFormPostRequest(List<ParamEntry> paramsList) throws UnsupportedEncodingException{
			// The capacity of 1 only sizes the list at first; it grows as pairs are added.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
			for(int i=0;i<paramsList.size();i++){
				ParamEntry temp=paramsList.get(i);
				nameValuePairs.add(new BasicNameValuePair(temp.name, temp.value));
			}
			UrlEncodedFormEntity entity=new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8);
			return entity;
		}
		
	}
	
}
