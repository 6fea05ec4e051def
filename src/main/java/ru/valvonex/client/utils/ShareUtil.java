/*
 * Posts a video to social networks or by e-mail. The constructor builds one client per network,
 * all sharing the UI context's image loader. Each share method builds the video's share link and a
 * mobile link from the connection settings and asks that network's client to authorize. Only once
 * authorization completes does it fill a Bundle with a formatted message and call the client's
 * execute with a network-specific method name. Cancelled or failed authorization and completed
 * posts trigger nothing here. sendEmail skips authorization and hands the text to the system
 * chooser instead.
 */
package ru.valvonex.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalvotix.socials.BaseSocial;
import com.dalvotix.socials.IOAuthCallback;
import com.dalvotix.socials.MailRu;
import com.dalvotix.socials.MyFacebook;
import com.dalvotix.socials.Odnoglaz;
import com.dalvotix.socials.Twitter;
import com.dalvotix.socials.VKontakte;

import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.UiHelper;

public class ShareUtil {
	
	public interface IShareListener {
		public void onShareStart();
		public void onShareEnd();
	}
	
	private MyFacebook mFacebook;
	private MailRu mMailRu;
	private Odnoglaz mOk;
	private VKontakte mVk;
	private Twitter mTwitter;	
			
	private BaseContent sharingVideo;

	private Context context;

	private UiContext mUiContext;
	
	/**
	 * context must be an Activity if shareInOk or shareInTwitter is used, because their callbacks
	 * cast it in order to post on the UI thread.
	 */
	public ShareUtil(Context context, UiContext uiContext) {
		
		this.context = context;
		mUiContext = uiContext;
		
		mFacebook = new MyFacebook(context, mUiContext.imageLoader);
		mMailRu = new MailRu(context, mUiContext.imageLoader);
		mOk = new Odnoglaz(context, mUiContext.imageLoader);
		mVk = new VKontakte(context, mUiContext.imageLoader);				
		mTwitter = new Twitter(context, mUiContext.imageLoader);							
	}
		
	protected void openWebBrowser(Uri url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, url);
		context.startActivity(intent);
	}
	
	private String getThumbnailLinkToShare(BaseContent video) {
		return "";
	}
	
	/**
	 * Posts to the VK wall with the formatted title message and with the share link as the
	 * attachment, directly from the authorization callback.
	 */
	public void shareInVK(final BaseContent video) {
		final String videoUrl = mUiContext.getSettings().Connection().getShareUriForVideo(video.Id);

		String specialUrl = mUiContext.getSettings().Connection().getSpecialMobileLink();
		
		mVk.authorize(new IOAuthCallback() {

			@Override
			public void onAuthComplite() {
					Bundle queryParams = new Bundle();
					queryParams.putString("message", String.format("Смотрю «%s» на ivi.ru через Android %s.", UiHelper.getVideoTitleWithCompliation(video), specialUrl));					
					queryParams.putString("attachment", videoUrl);
					
					mVk.execute("wall.post", queryParams, video, new BaseSocial.IExecuteListener() {
						
						@Override
						public void onExecuteComplite() {
							
						}
					});					
			}
			
			@Override
			public void onAuthCancel() {
			
			}

			@Override
			public void onAuthError() {
			
			}				
		});		
	}
	
	/**
	 * Shares via the Mail.Ru stream with the link, the formatted line as the title, and the
	 * description cut to at most 400 characters by subString.
	 */
	public void shareInMail(final BaseContent video) {
		final String videoUrl = mUiContext.getSettings().Connection().getShareUriForVideo(video.Id);
		
		String specialUrl = mUiContext.getSettings().Connection().getSpecialMobileLink();		 
		
		mMailRu.authorize(new IOAuthCallback() {

			@Override
			public void onAuthComplite() {				
					Bundle queryParams = new Bundle();
					queryParams.putString("url", videoUrl);
					queryParams.putString("description", subString(video.description, 400));				
					queryParams.putString("title", String.format("Смотрю «%s» на ivi.ru через Android %s.", UiHelper.getVideoTitleWithCompliation(video), specialUrl));
					queryParams.putString("img_url", getThumbnailLinkToShare(video));
					
					mMailRu.execute("stream.share", queryParams, video, new BaseSocial.IExecuteListener() {
						
						@Override
						public void onExecuteComplite() {							
							
						}
					});
					
			}
			
			@Override
			public void onAuthCancel() {
			
			}

			@Override
			public void onAuthError() {
			
			}				
		});		
	}
	
	/**
	 * Unlike VK and Mail.Ru, the Odnoglaz post is built and sent inside runOnUiThread, so it runs
	 * on the Activity's main thread whatever thread delivered the authorization callback.
	 */
	public void shareInOk(final BaseContent video) {
		final String videoUrl = mUiContext.getSettings().Connection().getShareUriForVideo(video.Id);

		String specialUrl = mUiContext.getSettings().Connection().getSpecialMobileLink();
		
		mOk.authorize(new IOAuthCallback() {

			@Override
			public void onAuthComplite() {
				((Activity)context).runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Bundle queryParams = new Bundle();
						queryParams.putString("linkUrl", videoUrl);
						queryParams.putString("comment", String.format("Смотрю «%s» на ivi.ru через Android %s.", UiHelper.getVideoTitleWithCompliation(video), specialUrl));					
						
						mOk.execute("share.addLink", queryParams, video, new BaseSocial.IExecuteListener() {
							
							@Override
							public void onExecuteComplite() {
								
							}
						});						
					}
				});
				
			}
			
			@Override
			public void onAuthCancel() {
			
			}

			@Override
			public void onAuthError() {
			
			}				
		});
	}
	
	/**
	 * Cuts strings longer than n to n-3 characters plus three dots, so the result is exactly n
	 * long; for example, a 40-character title with n = 30 becomes its first 27 characters and
	 * "...". Strings of length n or less are returned unchanged.
	 */
	public static String subString(String string, int n) {
		return string.length() > n ? string.substring(0, n - 3) + "..." : string;		
	}
	/**
	 * The title is read before authorizing and cut to 30 characters on the UI thread, so the
	 * status stays short while also carrying the share link, the mobile link and a fixed mention.
	 */
	public void shareInTwitter(final BaseContent video) {
		final String videoUrl = mUiContext.getSettings().Connection().getShareUriForVideo(video.Id);

		String specialUrl = mUiContext.getSettings().Connection().getSpecialMobileLink();
		
		final String title = UiHelper.getVideoTitleWithCompliation(video);
		
		mTwitter.authorize(new IOAuthCallback() {

			@Override
			public void onAuthComplite() {
				((Activity)context).runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						Bundle queryParams = new Bundle();
						
						String trimmedTitle = subString(title, 30); 							
						String status = String.format("Смотрю «%s» на ivi.ru %s через Android %s via @ivi_ru", trimmedTitle, videoUrl, specialUrl);
						queryParams.putString("status", status);					
						
						mTwitter.execute("https://api.twitter.com/1/statuses/update.json", queryParams, video, new BaseSocial.IExecuteListener() {
							
							@Override
							public void onExecuteComplite() {
								
							}
						});						
					}
				});
				
			}
			
			@Override
			public void onAuthCancel() {
			
			}

			@Override
			public void onAuthError() {
			
			}				
		});		
	}
		
	/**
	 * Unlike the other methods, this one keeps the video in the sharingVideo field and builds the
	 * link and message only when authorization completes, so a second call made before then makes
	 * the callback post the later video.
	 */
	public void shareInFB(BaseContent video) {
		sharingVideo = video;
		mFacebook.authorize(new IOAuthCallback() {
			
			@Override
			public void onAuthComplite() {
				final String videoUrl = mUiContext.getSettings().Connection().getShareUriForVideo(sharingVideo.Id);

				String specialUrl = mUiContext.getSettings().Connection().getSpecialMobileLink();
				
				String msgText = String.format("Смотрю «%s» на ivi.ru через Android %s.", UiHelper.getVideoTitleWithCompliation(sharingVideo), specialUrl);
														
				Bundle bundle = new Bundle();
				bundle.putString("message", msgText);
				bundle.putString("picture", getThumbnailLinkToShare(sharingVideo));
				bundle.putString("link", videoUrl);
				mFacebook.execute("", bundle, sharingVideo, new BaseSocial.IExecuteListener() {
					
					@Override
					public void onExecuteComplite() {
						
					}
				});
			}
			
			@Override
			public void onAuthCancel() {
			
			}

			@Override
			public void onAuthError() {
			
			}				
		});
	}
				
	/**
	 * Needs no authorization: the subject holds the title, share link and mobile link, the body
	 * holds the video description, and Intent.createChooser lets the user pick a mail app.
	 */
	public void sendEmail(final BaseContent video) {
		final String videoUrl = mUiContext.getSettings().Connection().getShareUriForVideo(video.Id);
		
		
		String specialUrl = mUiContext.getSettings().Connection().getSpecialMobileLink();
		
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, String.format("Смотрю «%s» на ivi.ru %s через Android %s", UiHelper.getVideoTitleWithCompliation(video), videoUrl, specialUrl));		
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, String.format("%s", video.description));
		context.startActivity(Intent.createChooser(emailIntent, "Отправить письмо через"));
	}
	
}
