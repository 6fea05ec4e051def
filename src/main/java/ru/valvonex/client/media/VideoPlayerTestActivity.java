/*
 * Manual test screen for the player: the user types or picks a stream URL and a session, and
 * pressing start builds a user, a file and content info from them and passes the result to the
 * base player's onInitialize. Advertising is switched off, statistics go to a collector that does
 * nothing, and HLS VCAS URLs are played by a test view that writes into the info text view.
 * Playback errors are shown in a dialog.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zendevia.asyncmvp.core.Presenter;
import com.drataza.lvmediaplayer.LVMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.valvonex.client.media.base.IBinder;
import ru.valvonex.client.media.base.IVideoViewFactory;
import ru.valvonex.client.media.base.VideoPlayerResources;
import ru.valvonex.client.media.base.VideoUrl;
import ru.valvonex.client.media.base.VideoView;
import ru.valvonex.client.media.base.VideoViewFactory;
import ru.valvonex.client.media.base.VideoViewI;
import ru.valvonex.client.media.nxp.NxpTestView;
import ru.valvonex.client.model.value.VideoCreator;
import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.IviFile;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.view.Builder;

public class VideoPlayerTestActivity extends VideoPleerActivity implements View.OnClickListener,  LVMediaPlayer.OnErrorListener, LVMediaPlayer.OnCompletionListener, LVMediaPlayer.OnBufferingUpdateListener {
	private static final String TAG = "Temp";
	/**
	 * Default URL placed in the URL field when the screen opens.
	 */
	private static final String TEST_URL = "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/MP4-hi/index.m3u8";
	/**
	 * Label-to-URL table shown in the spinner; choosing a label copies its URL into the URL field.
	 */
	private static final HashMap<String, String> videos = new HashMap<String, String>();
	static {
		videos.put("TEST_URL_DRM", "http://file30.cdn.example/contents/test/40/index.m3u8");
		videos.put("TEST_URL_WITHOUT_DRM", "http://file1.cdn.example/contents/test/41_vcas/index.m3u8");
		videos.put("TEST_URL_HLS_VCAS_HI", "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/MP4-hi/index.m3u8");
	}


	public final static String TEST_URL_HLS_VCAS = "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/index.m3u8";
	public final static String TEST_URL_HLS_LO = "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/MP4-lo/index.m3u8";
	public final static String TEST_URL_HLS_VCAS_HI = "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/MP4-hi/index.m3u8";
	public final static String TEST_URL_HLS_VCAS_HI_2 = "http://f17.cdn.example/contents/3/9/c093a759aa65b0699bdef06f4773c9/MP4-hi/index.m3u8";
	public final static String TEST_URL_HLS_SHQ = "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/MP4-SHQ/index.m3u8";
	public final static String TEST_URL_HLS_MOBILE = "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/MP4-mobile/index.m3u8";
	public final static String TEST_URL_HLS_LOW_MOBILE = "http://f19.cdn.example/contents/f/8/ea2184fa5644cfd4e0915252f6d117/MP4-low-mobile/index.m3u8";
	public static final String TEST_URL_IVI_NO_DRM = "http://file1.cdn.example/contents/test/41_vcas/index.m3u8";
	public static final String TEST_URL_IVI_DRM = "http://file30.cdn.example/contents/test/40/index.m3u8";

	/**
	 * Message code for the test model layer below.
	 */
	public static final int VIDEO_TEST = 5000;
	public static final int PROGRESS_UPDATE_PERIOD = 500;

	public static final int HTTP_STREAMING_MIN_BITRATE_LIMIT = 0;
	public static final int HTTP_STREAMING_MAX_BITRATE_LIMIT = 1200000;
	public static final int HTTP_STREAMING_TYPICAL_BITRATE = 512000;

	/**
	 * Info text view, found in onCreate and passed to each NxpTestView the factory creates, so it
	 * must be set before playback starts.
	 */
	private TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is static, so the change outlives this activity.
		BaseBuildConfiguration.showAdvertisement = false;

		final View startButton = findViewById(VideoPlayerResources.R.id.start);
		startButton.setOnClickListener(this);
		// The fields are prefilled with the default test URL and a session value so start can be
		// pressed at once.
		final String video = TEST_URL;
		final EditText et = (EditText) findViewById(VideoPlayerResources.R.id.video_session);
		final String session = "SESSION_PLACEHOLDER";
		et.setText(session);
		final EditText etUrl = (EditText) findViewById(VideoPlayerResources.R.id.video_url);
		etUrl.setText(video);
		tv = (TextView) findViewById(VideoPlayerResources.R.id.info);

		Spinner spinner = (Spinner) findViewById(VideoPlayerResources.R.id.spinner);
		List<String> list = new ArrayList<String>();
		// HashMap keys have no defined order, so the spinner order can differ from the order of
		// the put calls.
		Set<String> temp = videos.keySet();
		for (Iterator<String> iterator = temp.iterator(); iterator.hasNext();) {
			String string = iterator.next();
			list.add(string);
		}

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		// A Spinner also reports a selection when it first lays out, so the URL field may be
		// replaced by the first key's URL right after onCreate.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, android.view.View v, int pos, long id) {
				String s = (String) parent.getSelectedItem();
				String url = videos.get(s);
				etUrl.setText(url);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}


	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Extra is printed in hex, e.g. -1 becomes ffffffff since toHexString shows the unsigned
		// 32-bit form; returning true tells the player the error was handled.
		String haxExtra = Integer.toHexString(extra);
		Log.w(TAG, "onError: " + what +", " + haxExtra);
		StringBuilder sbMessage = new StringBuilder();
		sbMessage.append("what: ")
				.append(what)
				.append("haxExtra: ")
				.append(haxExtra);
		Builder dialData = new Builder(this);
		dialData.setTitle("Error");
		dialData.setPositiveButton("Ok", null);
		dialData.setMessage(sbMessage.toString());
		dialData.setCancelable(true);
		dialData.create().show();
		return true;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == VideoPlayerResources.R.id.start) {
			final EditText et = (EditText) findViewById(VideoPlayerResources.R.id.video_session);
			final EditText etUrl = (EditText) findViewById(VideoPlayerResources.R.id.video_url);
			// Session and URL are trimmed so spaces left from typing do not reach the request.
			String session = et.getText().toString().trim();

			User user = new User();
			user.session = session;
			final UserController userController = UserController.getInstance();
			// UserController is a singleton, so this user is shared beyond this screen.
			userController.setCurrentUser(user);

			IviFile iviFile = new IviFile();
			iviFile.content_format = IviFile.HlsVcas.HIGH.Token;
			String url = etUrl.getText().toString().trim();
			iviFile.url = url;

			MovieVideoOutputData movieVideoData = new MovieVideoOutputData();
			ShortContentInfo contentInfo = new ShortContentInfo();
			contentInfo.content_paid_type = "TVOD";
			contentInfo.title = "Test";

			Video video = VideoCreator.create(contentInfo);


			video.season = 1;
			// The Video is kept only when the content info reports isVideo; otherwise
			// videoForPlayer is null.
			video = contentInfo.isVideo ? video : null;

			contentInfo.videoForPlayer = video;
			VideoFull videoFull = new VideoFull();
			videoFull.files = new IviFile[]{iviFile};
			movieVideoData.info = contentInfo;
			movieVideoData.videoFull = videoFull;
			// The output data carries the content info and a VideoFull whose only file is the one
			// built above.
			onInitialize(movieVideoData);
		}
	}

	@Override
	public void onFinish() {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return VideoPlayerResources.R.layout.video_test;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {

	}

	@Presenter.ModelLayer
	private static class VideoLayer implements Presenter.ModelLayerInterface {

		@Override
		public Presenter.LayerStatus getStatus() {
			return null;
		}

		@Override
		public void init(Context context) {
		}

		@Override
		public boolean handleMessage(Message msg) {
			// the message is passed on to other layers in any case
			boolean handled = false;
			switch (msg.what) {
				case VIDEO_TEST:
					Presenter.getInst().sendViewMessage(3001);
					break;
				default:

			}
			return handled;
		}
	}

	@Override
	protected IVideoViewFactory getVideoViewFactory() {
		return new VideoViewTestFactory();
	}

	private class  VideoViewTestFactory implements IVideoViewFactory{

		@Override
		public VideoViewI getVideoViewByType(VideoUrl url, Context context, IBinder binder) {


			return (VideoViewFactory.isHlsVcas(url)) ?
					new NxpTestView(context, binder, tv) :
					new VideoView(context, binder);
		}
	}

	@Override
	protected IVideoStatistics createStatistics(BaseContentInfo contentInfo) {
		return new VideoStatisticsStub();
	}

	/**
	 * Every method is empty: nothing is sent, describeContents returns 0 and writeToParcel writes
	 * nothing.
	 */
	public static class VideoStatisticsStub implements IVideoStatistics {

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {

		}

		@Override
		public void tick(int i, int i1, int duration, Video video, VideoFull videoFull, RpcContext rpcContext) {

		}

		@Override
		public void sendVideoFinish(int i, int rowId, RpcContext rpcContext,final VideoFull videoFull) {

		}

		@Override
		public void sendVideoPause(VideoFull videoFull) {

		}

		@Override
		public void sendVideoLinkNotValid(VideoFull videoFull) {

		}

		@Override
		public void sendError(final Video video, final String exceptionMessage, final String exceptionCause, boolean isWidevine) {

		}

		@Override
		public void sendKbs(int i, RpcContext rpcContext) {

		}

		@Override
		public void sendError(final Video video, final String exceptionMessage, final String exceptionCause) {

		}

		@Override
		public void sendVideoWatched(String video_id, RpcContext rpcContext) {

		}

		@Override
		public void sendBufferedEvent(RpcContext rpcContext, int currentTime, int durationInSec, int previousDurationInSec, String format) {

		}

		@Override
		public void sendSeekBufferingTime(RpcContext temp, int positionBeforeSeek, int position, int attempt, String format) {

		}

		@Override
		public void sendStartLoadingTime(RpcContext mAdvRpcContext, int positionBeforeSeek, int position, int attempt, String format) {

		}
	}
}
