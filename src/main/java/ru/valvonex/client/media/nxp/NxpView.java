/*
 * Plays a stream through an LVMediaPlayer behind the VideoViewI interface and draws it on an
 * LVSurfaceView built in the constructor. setVideoPath stores the Uri and runs a UriRegisterer. On
 * success its callback, onVcasRegisterComplete, calls openVideo, which builds a new player, sets
 * its data source and prepares it asynchronously; surfaceCreated also calls openVideo when no
 * player exists. start and seekTo calls that arrive before preparation are held in
 * mStartWhenPrepared and mSeekWhenPrepared and applied in onPrepared. Player callbacks are logged
 * and passed to the MediaPlayer listeners the caller set, and mCanPlayInBackground decides whether
 * losing the surface detaches or releases the player.
 */
package ru.valvonex.client.media.nxp;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;
import com.drataza.LVSurfaceView;
import com.drataza.lvmediaplayer.LVMediaMetadata;
import com.drataza.lvmediaplayer.LVMediaMetadataRetrieverClient;
import com.drataza.lvmediaplayer.LVMediaPlayer;

import java.io.IOException;

import ru.valvonex.client.media.base.BindResult;
import ru.valvonex.client.media.base.IBinder;
import ru.valvonex.client.media.base.IVcasRegisterCompleteListener;
import ru.valvonex.client.media.base.IviMediaPleer;
import ru.valvonex.client.media.base.UriRegisterer;
import ru.valvonex.client.media.base.VideoViewI;
import ru.valvonex.client.utils.ExceptionManager;
import ru.valvonex.framework.utils.L;

/**
 * Each player built in createMediaPlayer or taken over in copyState registers this instance for
 * all six of its event types, so a player only ever reports to the view that currently holds it.
 */
public class NxpView implements VideoViewI, SurfaceHolder.Callback,
		LVMediaPlayer.OnInfoListener, LVMediaPlayer.OnPreparedListener, LVMediaPlayer.OnErrorListener, LVMediaPlayer.OnCompletionListener, LVMediaPlayer.OnVideoSizeChangedListener, LVMediaPlayer.OnBufferingUpdateListener, IVcasRegisterCompleteListener {
	
	/**
	 * Modes for changeDisplayMode; when it is given null it steps FIT to STRETCHED to CROPPED and
	 * back to FIT, and sends them to the player as 0, 1 and 2.
	 */
	private static enum videoDisplay {
		FULLSCREEN_FIT, FULLSCREEN_STRETCHED, FULLSCREEN_CROPPED
	}

	private final static String TAG = "NxpView";

	private final static String NXP_SOFTWARE_PUBLIC_HLS_TEST_URL_1 = "http://dfs.videocdn.example/hls-vcas-shq/SIGNATURE_PLACEHOLDER,1377730970/f17.vcp.videocdn.example/contents/0/1/712de231828e85f7858c21feb8d3b3/MP4-SHQ/index.m3u8";
	private final static String NXP_SOFTWARE_PUBLIC_HLS_TEST_URL = "http://203.0.113.5/Distribution/Demos/sintel_all.m3u8";
	public final static String NXP_SOFTWARE_PUBLIC_HLS_TEST_URL_NASA = "http://www.nasa.gov/multimedia/nasatv/NTV-Public-IPS.m3u8";
	private final static String NXP_SOFTWARE_PUBLIC_MP4_TEST_URL = "http://dfs.videocdn.example/mp4-hi/SIGNATURE_PLACEHOLDER,1377813444/f20.vcp.videocdn.example/contents/b/1/5be430b251a216f363ed987fc10c17.mp4";
	
	private final static String TEST_URL = "http://f29.vcp.videocdn.example/contents/1/6/dbfe3ba93ef8d7fba2d7cb2d9a0eed/index.m3u8";

	private final static String TEST_URL_IVI_FREE_DRM="http://f29.vcp.videocdn.example/contents/1/6/dbfe3ba93ef8d7fba2d7cb2d9a0eed/index.m3u8";
	private final static String TEST_URL_IVI_1 = "http://f10.vcp.videocdn.example/contents/hls/test/hd/index.m3u8";
	private final static String TEST_URL_IVI_2 = "http://f10.vcp.videocdn.example/contents/hls/test/hd-enc/index.m3u8";
	private final static String TEST_URL_IVI_3 = "http://f10.vcp.videocdn.example/contents/hls/hls/fixed_segmented/hd.m3u8";
	private final static String TEST_URL_IVI_4 = "http://f10.vcp.videocdn.example/contents/hls/hls/fixed_segmented/hd_ac3.m3u8";
	private final static String TEST_URL_IVI_5 = "http://f10.vcp.videocdn.example/contents/hls/hls/fixed_segmented/variant2.m3u8";
	private final static String TEST_URL_IVI_6 = "http://f10.vcp.videocdn.example/contents/hls/hls/fixed_segmented/variant.m3u8";
	private final static String TEST_URL_IVI_7 = "http://f10.vcp.videocdn.example/contents/hls/hls/fixed_segmented/full_hd.m3u8";
	private final static String TEST_URL_IVI_8 = "http://f10.vcp.videocdn.example/contents/hls/hls/fixed_segmented/full_hd_ac3.m3u8";
	/**
	 * Replaced by setVideoPath and copyState and read by openVideo and
	 * onMetadataRetrieverAvailable; the constructor sets a default.
	 */
	private Uri streamUri = null;
		
	/**
	 * Both values are non-null, so createMediaPlayer passes them to every new player.
	 */
	private String VCASBootAddress = "drm.streamco.example";
	private String VCASCompanyName = "VCAS_COMPANY_PLACEHOLDER";
	private Context context;	
	/**
	 * Stays null until the first successful changeDisplayMode, then holds the mode last sent to
	 * the player.
	 */
	private videoDisplay displayMode = null;

	/**
	 * Null until onVideoSizeChanged reports a size; a null or zero dimension makes
	 * changeDisplayMode fall back to FULLSCREEN_STRETCHED.
	 */
	private Integer videoWidth = null;
	private Integer videoHeight = null;

	/**
	 * The typical and minimum values are given to each player in createMediaPlayer.
	 */
	private final static int HTTP_STREAMING_MIN_BITRATE_LIMIT = 0;
	private final static int HTTP_STREAMING_MAX_BITRATE_LIMIT = 1200000;
	private final static int HTTP_STREAMING_TYPICAL_BITRATE = 512000;
	// HTTP Proxy
	private final static String PROXY_URL = null;
	private final static int PROXY_TYPE = 0;
	private final static int PROXY_PORT = 0;
	
	private final IBinder binder;
	
	protected LVMediaPlayer mediaplayer = null;

	private boolean bWasPlayingBeforeSeek = false;
	
	private MyMetadataRetrieverClient mMetadataClient = null;
	
	private Integer screenWidth = null;
	private Integer screenHeight = null;
	
	/**
	 * Static, so it is shared by all instances; it is post-incremented on each metadata request,
	 * giving every request its own id.
	 */
	private static int sMediaIdInc = 0;
		
	private LVSurfaceView videoDisplaySurface = null;

	/**
	 * When true, openVideo may run without a created surface, and surfaceDestroyed detaches the
	 * surface instead of releasing the player.
	 */
	private boolean mCanPlayInBackground = false;

	/**
	 * Set by start() before the player is prepared, cleared by pause() and setVideoPath, and used
	 * once in onPrepared.
	 */
	private boolean mStartWhenPrepared;
	
	/**
	 * Pending seek in milliseconds; 0 means none, so a pending seek to position 0 is simply not
	 * applied.
	 */
	private int mSeekWhenPrepared;
	 
	/**
	 * Caller-supplied listeners; the matching player callbacks pass each event on to them when
	 * they are non-null.
	 */
	private MediaPlayer.OnPreparedListener onPreparedListener;  
	private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener; 
	private MediaPlayer.OnCompletionListener onCompletionListener; 
	private MediaPlayer.OnErrorListener onErrorListener; 
	private IviMediaPleer.OnStartPreparingListener mOnStartPreparingListener;
	/**
	 * Set to false in openVideo and true in onPrepared; start, pause and seekTo touch the player
	 * only while it is true.
	 */
	private boolean mIsPrepared;

    /**
     * Builds the surface and registers this instance as its holder callback, but does not create a
     * player; playback waits for setVideoPath or surfaceCreated.
     */
    public NxpView(Context context, IBinder binder) {
		Log.d(TAG, "onCreate - start");

		this.context = context;

		// The field initializer leaves streamUri null at this point, so the default Uri is always
		// applied here.
		if (streamUri == null) {
			streamUri = Uri.parse(TEST_URL);
		}

		if (this.VCASBootAddress != null && this.VCASCompanyName != null) {
			Log.v(TAG, "onCreate - VCAS info: " + this.VCASBootAddress + ", " + this.VCASCompanyName);
		}		

		videoDisplaySurface = new LVSurfaceView(context);
		
		this.binder = binder;
		SurfaceHolder sh = videoDisplaySurface.getHolder();
		// After this call, surfaceCreated, surfaceChanged and surfaceDestroyed on this instance
		// follow the surface's lifecycle.
		sh.addCallback(this);
		
		mMetadataClient = new MyMetadataRetrieverClient(context);
	}
	
	protected void onResume() {
		Log.v(TAG, "onResume");

		// Once the connected service reports it is ready, the nested client calls
		// onMetadataRetrieverAvailable.
		mMetadataClient.connectToService();

		if (videoDisplaySurface != null) {
			videoDisplaySurface.onResume();
		}
	}

	protected void onPause() {
		Log.v(TAG, "onPause");

		if (videoDisplaySurface != null) {
			videoDisplaySurface.onPause();
		}
	}
	
    @Override
    public void onVcasRegisterComplete(BindResult result) {
    	// On failure the error goes through onError with a null player, the result's error as
    	// 'what' and 0 as 'extra', so the caller's error listener is told; on success the video
    	// opens only if the surface exists.
    	L.ee("VCAS complete: ",result);
    	if(!result.isResult()) {
    		onError(null, result.getError(), 0);
    	} else {
    		if (videoDisplaySurface != null) {
    			openVideo();
    		}
    	}
    }    
      

	@Override
	public void setCanPlayInBackground(boolean playInBackground) {
		mCanPlayInBackground = playInBackground;
	}

	/**
	 * Takes over the other view's player and pending state; the other view then no longer
	 * references the LVMediaPlayer. The argument must be an NxpView with a non-null player. The listeners
	 * are re-registered so that callbacks reach this instance.
	 */
	@Override
    public void copyState(VideoViewI videoViewI) {
        // The argument must be an NxpView, or the cast throws ClassCastException.
        final NxpView nxpView = ((NxpView)videoViewI);
        streamUri = nxpView.streamUri;
        mStartWhenPrepared = nxpView.mStartWhenPrepared;
        mSeekWhenPrepared = nxpView.mSeekWhenPrepared;
        videoWidth = nxpView.videoWidth;
        videoHeight = nxpView.videoHeight;
        screenHeight = nxpView.screenHeight;
        screenWidth = nxpView.screenWidth;
        mediaplayer = nxpView.mediaplayer;
        // Clears the old view's reference so its onDestroy, stopPlayback or surfaceDestroyed can
        // no longer release the player it handed over.
        nxpView.mediaplayer = null;
        bWasPlayingBeforeSeek = nxpView.bWasPlayingBeforeSeek;
        mIsPrepared = nxpView.mIsPrepared;
        displayMode = nxpView.displayMode;
        onBufferingUpdateListener = nxpView.onBufferingUpdateListener;
        onCompletionListener = nxpView.onCompletionListener;
        onErrorListener = nxpView.onErrorListener;
        onPreparedListener = nxpView.onPreparedListener;
        mOnStartPreparingListener = nxpView.mOnStartPreparingListener;
        
		// Without re-registering, prepared, error and other events would still reach the old view.
		mediaplayer.setOnInfoListener(this);
		mediaplayer.setOnErrorListener(this);
		mediaplayer.setOnPreparedListener(this);
		mediaplayer.setOnVideoSizeChangedListener(this);
		mediaplayer.setOnBufferingUpdateListener(this);
		mediaplayer.setOnCompletionListener(this);
        // Draws the player's output on this view's surface instead of the old one.
        if (videoDisplaySurface != null)
        	mediaplayer.setVideoView(videoDisplaySurface);
    }    
      
	/**
	 * Does nothing unless a Uri is set and either background play is allowed or the surface
	 * exists. For example, with background play off and no surface yet it returns at once, and
	 * surfaceCreated calls it again later.
	 */
	private void openVideo() {
		
		if (streamUri != null && (mCanPlayInBackground || (videoDisplaySurface != null && isSurfaceCreated))) {
			// Broadcast signal to pause media apps like native MP3 player
			Intent i = new Intent("com.android.music.musicservicecommand");
			// Sends a broadcast Intent with a "pause" command so other music playback can pause
			// before this stream starts.
			i.putExtra("command", "pause");
			context.sendBroadcast(i);
			L.d("is surface created: ", isSurfaceCreated);
		
			// Cleared before the new player exists, so start and seekTo calls made during
			// preparation are held rather than sent to the player.
			mIsPrepared = false;
			L.ee("reset duration to -1 in openVideo");
			// createMediaPlayer resets and releases any current player first, so each call starts
			// from a new player.
			createMediaPlayer();
			try {
				mediaplayer.setDataSource(context, streamUri);
				mediaplayer.setVideoView(videoDisplaySurface);
				// prepareAsync returns at once and onPrepared arrives later; the start-preparing
				// listener is told only if setDataSource and prepareAsync did not throw.
				mediaplayer.prepareAsync();
				if(mOnStartPreparingListener != null){
					mOnStartPreparingListener.onStartPreparing();
				}
			} catch (IOException e) {
				// Checks the exception message for the status text in isPlayerExpired; on a match
				// a view message is sent before the exception is reported.
				if(isPlayerExpired(e.getMessage())){
					// notify the UI that the player has expired
					Presenter.getInst().sendViewMessage(1154);
				}
				ExceptionManager.getInstance().handleException(e, ExceptionManager.buildPlayerExceptionParams(
						"Error preparing NXP player with Uri " + streamUri.toString(), null));
			}
			catch (Exception e) {
				L.ee(e);
				ExceptionManager.getInstance().handleException(e, ExceptionManager.buildPlayerExceptionParams(
						"Error preparing NXP player with Uri " + streamUri.toString(), null));
			}
	
			// Runs whether or not preparation started.
			if (videoDisplaySurface != null)
				videoDisplaySurface.requestFocus();
		}
	}
	
	/**
	 * The surface's onDestroy runs only when a player still exists at this point.
	 */
	protected void onDestroy() {
		if (mediaplayer != null) {
			mediaplayer.release();
			mediaplayer = null;
		
			if (videoDisplaySurface != null) {
				videoDisplaySurface.onDestroy();
			}
		}
	}
	
	// Android callback on surface update
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.v(TAG, "surfaceChanged: [" + width + "x" + height + "]" );
		Log.v(TAG, "dimension: " + videoDisplaySurface.getWidth() + "x" + videoDisplaySurface.getHeight());
				
		// On SDK 8 and lower, a width that is not a multiple of 32 is rounded down in the layout.
		// For example, 854 & ~0x1F = 832, so the layout becomes 832 by the height, while 800
		// already fits and stays.
		if (Build.VERSION.SDK_INT <= 8) { // 8 == FroYo
			// round the width down to a multiple of 32
			int modulowidth = (width & ~0x1F);
		    if (width != modulowidth && videoDisplaySurface != null){
		    	android.view.ViewGroup.LayoutParams lp = videoDisplaySurface.getLayoutParams();
		        lp.height = height;
		        lp.width = modulowidth;
		        videoDisplaySurface.setLayoutParams(lp); 
		        Log.d(TAG, "surfaceChanged updated to " + modulowidth + "x" + height);		    
		    }
		}
	}

	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed; openVideo checks it when background
	 * play is off.
	 */
	private boolean isSurfaceCreated;
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		L.dTag("Back","Surface created: ",holder);
		L.dTag("Back","Media player: ",mediaplayer);
		if(videoDisplaySurface == null){
			videoDisplaySurface = new LVSurfaceView(context);
		}
		isSurfaceCreated = true;
		// With no player (first display, or after surfaceDestroyed released it) the video opens
		// again; otherwise the surface is reattached, for example after background play detached
		// it.
		if(mediaplayer == null){
			openVideo();
		} else {
			mediaplayer.setVideoView(videoDisplaySurface);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "surfaceDestroyed");
		isSurfaceCreated = false;
		if(mediaplayer != null){
			// Background play keeps the player running without output; otherwise the player is
			// released, and the next surfaceCreated opens streamUri again with a new player.
			if(mCanPlayInBackground){
				mediaplayer.setVideoView(null);
			} else {
				mediaplayer.reset();
				mediaplayer.release();
				mediaplayer = null;
			}
		}
	}
    
	// LVPlayer callbacks

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		Log.v(TAG, "onInfo - start: " + what + ", " + extra);

		// This first switch only logs a name for each code; the second switch acts on subtitle and
		// DRM codes.
		switch(what){
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			L.ee("MEDIA_INFO_BUFFERING_END");
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			L.ee("MEDIA_INFO_BUFFERING_START");
			break;
		case MediaPlayer.MEDIA_INFO_UNKNOWN:
			L.ee("MEDIA_INFO_UNKNOWN");
			break;
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			L.ee("MEDIA_INFO_BAD_INTERLEAVING");
			break;
		case 4000:
			L.ee("MEDIA_INFO_NETWORK");
			break;
		case 3000:
			L.ee("MEDIA_INFO_DRM");
			break;
		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
			L.ee("MEDIA_INFO_NOT_SEEKABLE");
			break;
		case 1002: 
			L.ee("MEDIA_INFO_ALTERNATE_CHANGE");
			break;
		case 1003: 
			L.ee("MEDIA_INFO_TIME_SHIFT");
			break;
		}
		
		switch (what) {

		case 2000: // subtitle info; 2001 and 2002 are the expected extras
			Log.v(TAG, "onInfo - subtitle");
			if (2001 != extra && 2002 != extra) {
				Log.e(TAG, "onInfo - Unexpected extra parameter along LVMediaPlayer.MEDIA_INFO_SUBTITLE: " + extra);
			}
			break;

		case 3000: // DRM info
			
			// Each of these three extras shows its own short toast; any other extra under the DRM
			// code is ignored.
			if (3001 == extra) {
				// display a popup error message : DRM NOT AUTH
				Toast.makeText(context, "DRM_NOT_AUTH", Toast.LENGTH_SHORT).show();
			} else if (3002 == extra){
				Toast.makeText(context, "drm_fail", Toast.LENGTH_SHORT).show();
			} else if (3003 == extra){
				Toast.makeText(context, "drm_server_not_reachable", Toast.LENGTH_SHORT).show();
			}
			
			break;

		default:
			break;

		}

		// Returns true for every code.
		return true;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		L.d("onPrepared");
		
		// Asks for FULLSCREEN_FIT, but changeDisplayMode switches to STRETCHED if the video size
		// is still unknown or zero.
		changeDisplayMode(videoDisplay.FULLSCREEN_FIT);
		// Starts playback at once when the player reports no DRM info, or DRM info that is
		// authorized.
		if(mediaplayer.getDRMInfos() == null || mediaplayer.getDRMInfos().getAuthorized()) {
			mediaplayer.start();
			
			if (videoDisplaySurface != null) {
				videoDisplaySurface.onResume();
			}
		}
		mIsPrepared = true;
		
		// configuration
		if(mSeekWhenPrepared != 0 ) {
			// Applies a seek held from before preparation, then clears it so it runs only once.
			mediaplayer.seekTo(mSeekWhenPrepared);
			mSeekWhenPrepared = 0;
		}
				
		if (mStartWhenPrepared ) {
			// Uses a start request held from before preparation.
			mediaplayer.start();
			mStartWhenPrepared = false;
		} else {
			if (!mediaplayer.isPlaying() && mSeekWhenPrepared == 0 && mediaplayer.getCurrentPosition()>0) {
			}
		}
		
		
		// Get the dimensions of the video
		int videoW = mediaplayer.getVideoWidth();
		int videoH = mediaplayer.getVideoHeight();
		Log.i(TAG, "onPrepared - Video Width: " + videoW + "; Video Height: " + videoH);

		// Audio type, full volume and no looping are set after preparation and before the caller's
		// listener runs.
		mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		Log.i(TAG, "onPrepared - setAudioStreamType: STREAM_MUSIC");

		mediaplayer.setVolume(1.0f, 1.0f);
		mediaplayer.setLooping(false);
		
		// Called last, so the caller's listener sees a player that is already configured and
		// possibly playing.
		if(onPreparedListener != null) onPreparedListener.onPrepared(mp);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Logs 'extra' in hex; for example, extra -2147483648 becomes "80000000".
		final String hexExtra = Integer.toHexString(extra);
		Log.w(TAG, "onError: " + what + ", " + hexExtra);
		if(onErrorListener != null) onErrorListener.onError(mp, what, extra);
		// Returning true marks the error as handled.
		return true;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.v(TAG, "onCompletion");
		if(onCompletionListener != null) onCompletionListener.onCompletion(mp);
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {		
		Log.v(TAG, "onVideoSizeChanged: " + width + "x" + height);
		// Kept for later display-mode choices; changeDisplayMode reads these values.
		videoWidth = width;
		videoHeight = height;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int bufferPercentage) {
		Log.i(TAG, "onBufferingUpdate - buffer %: " + bufferPercentage);
		if(onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(mp, bufferPercentage);
	}
	
	// Utilities
	
	private void createMediaPlayer() {

		// Resets and releases any earlier player before a new one is built, so at most one player
		// belongs to this view.
		if(mediaplayer != null){
			// Cleanup media player if set
			mediaplayer.reset();
			mediaplayer.release();
			mediaplayer = null;
		}

		Log.v(TAG, "createMediaPlayer");
		Log.v(TAG, "createMediaPlayer - LVMediaPlayer is null => create it");
		try {
			// If the constructor throws IllegalStateException, the error is reported and the
			// method returns with mediaplayer null and no listeners set.
			mediaplayer = new LVMediaPlayer(context);
		}
		catch (IllegalStateException ise) {
			Log.e(TAG, "createMediaPlayer - Error, impossible to create LVMediaPlayer; device might by rooted !");
			ExceptionManager.getInstance().handleException(ise, ExceptionManager.buildPlayerExceptionParams(
					"createMediaPlayer - Error, impossible to create LVMediaPlayer; device might by rooted!", null));
			return;
		}

		if (null != videoDisplaySurface) {
			mediaplayer.setVideoView(videoDisplaySurface);
		}

		// Passes the VCAS address and company name to every new player, because both fields are
		// non-null.
		if (VCASBootAddress != null && VCASCompanyName != null) {
			Log.i(TAG, "createMediaPlayer - Verimatrix parameter are present: " + VCASBootAddress + " " + VCASCompanyName);
			mediaplayer.setVerimatrixBootAddress(VCASBootAddress);
			mediaplayer.setVerimatrixCompanyName(VCASCompanyName);
		}

		mediaplayer.setHttpStreamingTypicalBitrate(HTTP_STREAMING_TYPICAL_BITRATE);
		mediaplayer.setHttpStreamingMinimumBitrate(HTTP_STREAMING_MIN_BITRATE_LIMIT);
		
		if (PROXY_URL != null){
		}
		
		// These registrations send the new player's events into the callbacks above, which pass
		// them to the caller's listeners.
		mediaplayer.setOnInfoListener(this);
		mediaplayer.setOnErrorListener(this);
		mediaplayer.setOnPreparedListener(this);
		mediaplayer.setOnVideoSizeChangedListener(this);
		mediaplayer.setOnBufferingUpdateListener(this);
		mediaplayer.setOnCompletionListener(this);
		mediaplayer.setScreenOnWhilePlaying(true);
	}
 
	/**
	 * Returns false without touching the player on the error branches. For example, with a known
	 * size, a null argument and displayMode CROPPED, it picks FIT, sends 0 and returns true.
	 */
	private boolean changeDisplayMode(videoDisplay newDisplayMode) {
		boolean isSucceeded = false;
		videoDisplay videoDisplayMode = newDisplayMode;

		Log.d(TAG, "changeDisplayMode - new mode: " + newDisplayMode);

		// An unknown or zero size overrides the requested mode with STRETCHED.
		if (videoWidth == null || videoHeight == null) {
			Log.w(TAG, "!!! changeDisplayMode WARNING : video size unknown");
			videoDisplayMode = videoDisplay.FULLSCREEN_STRETCHED;
		} else if (videoWidth == 0 || videoHeight == 0) {
			Log.w(TAG, "!!! changeDisplayMode WARNING : video size null");
			videoDisplayMode = videoDisplay.FULLSCREEN_STRETCHED;
		}
		
		// If new display mode unknown, select one from current mode
		if (videoDisplayMode == null) {

			// Only reached when the argument is null and the size is known; it moves on from the
			// current mode.
			switch (displayMode) {

			case FULLSCREEN_FIT:
				videoDisplayMode = videoDisplay.FULLSCREEN_STRETCHED;
				break;

			case FULLSCREEN_STRETCHED:
				videoDisplayMode = videoDisplay.FULLSCREEN_CROPPED;
				break;

			case FULLSCREEN_CROPPED:
				videoDisplayMode = videoDisplay.FULLSCREEN_FIT;
				break;

			default:
				Log.e(TAG, "!!! changeDisplayMode ERROR : unexpected video display mode : " + displayMode);
				return isSucceeded;

			}

		}
		
		// native display modes: 0 = fit, 1 = stretch, 2 = crop
		int videoDisplayModeNative;
		switch (videoDisplayMode) {

		case FULLSCREEN_FIT:
			videoDisplayModeNative = 0;
			break;

		case FULLSCREEN_STRETCHED:
			videoDisplayModeNative = 1;
			break;
			
		case FULLSCREEN_CROPPED:		
			videoDisplayModeNative = 2;
			break;

		default:
			Log.e(TAG, "!!! changeDisplayMode ERROR : unexpected video display mode : " + displayMode);
			return isSucceeded;

		}

		L.ee("MODE>>"+videoDisplayMode);
		
		// The player is told first, and the mode is recorded only after that call returns.
		mediaplayer.changeDisplayMode(videoDisplayModeNative);
		displayMode = videoDisplayMode;
		isSucceeded = true;			

		return isSucceeded;
	}
		
	// metadata
	
	private class MyMetadataRetrieverClient extends LVMediaMetadataRetrieverClient {

		/**
		 * This TAG hides the outer class's TAG inside the nested client.
		 */
		private static final String TAG = "LV_MyMetadataRetrieverClient";
				
		public MyMetadataRetrieverClient(Context ctx) {
			super(ctx);
		}
		
		@Override
		public void onMetadataServiceEvent(Message msg) {
			Log.v(TAG, "onMetadataServiceEvent");
			switch (msg.what) {
			
			case 1: // metadata retrieved
				if (msg.obj != null) {
					// get metadata
					LVMediaMetadata metadata = (LVMediaMetadata) msg.obj;
					Log.i(TAG, "METADATA_MSG_RETRIEVED - " + msg.arg1 + " " + metadata.getMediaTitle());
				}
				break;
				
			case 2: // metadata retrieval failed
				Log.i(TAG, "METADATA_MSG_FAILED - " + msg.arg1);
				break;

			case 0: // metadata service ready
				onMetadataRetrieverAvailable();
				break;
			}
		}
	};	
	
	/**
	 * Asks for metadata only when the Uri scheme does not start with "http", which also excludes
	 * "https"; http streams send no request.
	 */
	private void onMetadataRetrieverAvailable() {
		
		Log.v(TAG, "onMetadataRetrieverAvailable - start");
		String scheme = streamUri.getScheme();
		boolean isHttpStreaming = scheme != null && scheme.startsWith("http");

		// only local files are processed
		if (!isHttpStreaming) {

			String mediaPath = streamUri.getPath().replace("file://", "");
			// Each request gets a new id from the shared static counter.
			mMetadataClient.process(mediaPath, sMediaIdInc++, 20, 20);
		}
	}
	
	@Override
	public MediaPlayer getMediaPlayer() {
		return mediaplayer;
	}

	@Override
	public int getCurrentPosition() {
		// Returns 0 when no player exists, for example after stopPlayback or a release in
		// surfaceDestroyed.
		return (mediaplayer != null) ? mediaplayer.getCurrentPosition() : 0;
	}
	
	@Override
	public void start() {
		L.dTag("Back","start() media player: ",mediaplayer, " isPrepared: ", mIsPrepared);
    	// Plays now if the player is ready; otherwise records the request, and onPrepared starts
    	// playback.
    	if (mediaplayer != null && mIsPrepared) {
    		mediaplayer.start();
    		mStartWhenPrepared = false;
    	} else {
    		mStartWhenPrepared = true;
    	}
	}

	@Override
	public void pause() {
		// Pauses only a prepared player that is playing, but always cancels a held start.
		if (mediaplayer != null && mIsPrepared && mediaplayer.isPlaying()) {
			mediaplayer.pause();
		}
		
		mStartWhenPrepared = false;
	}
	
	@Override
	public void seekTo(int msec) {
		// Seeks now if the player is ready; otherwise holds the position for onPrepared.
		if (mediaplayer != null && mIsPrepared) {
			mediaplayer.seekTo(msec);
		} else {
			mSeekWhenPrepared = msec;
		}
	}
	
	@Override
	public boolean isPlaying() {
		return mediaplayer != null && mediaplayer.isPlaying();
	}
	
	@Override
	public void stopPlayback() {
		// After this, getCurrentPosition, getDuration and isPlaying report 0 or false until a new
		// player is opened.
		if (mediaplayer != null) {
			mediaplayer.stop();
			mediaplayer.release();
			mediaplayer = null;
		}
	}
	
	@Override
	public int getDuration() {
		// Returns 0 when no player exists.
		return mediaplayer != null ? mediaplayer.getDuration() : 0;
	}
	
	@Override
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		// Stored only; it is called from onPrepared when that event arrives.
		onPreparedListener = l;		
	}
	
	@Override
	public void setOnBufferedListener(MediaPlayer.OnBufferingUpdateListener l) {
		onBufferingUpdateListener = l;		
	}
	
	@Override
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		onCompletionListener = l;		
	}
	
	@Override
	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		onErrorListener = l;		
	}
	
	@Override
	public void setOnStartPreparingListener(IviMediaPleer.OnStartPreparingListener l) {
		mOnStartPreparingListener = l;
	}

	@Override
	public void setVideoPath(String path) {
		// Clears held requests for the previous stream, then opens the video only through the
		// registration callback onVcasRegisterComplete.
		streamUri = Uri.parse(path);
		mStartWhenPrepared = false;
		mSeekWhenPrepared = 0;
		bindVcas(path);
	}

	@Override
	public void setVideoPath(String path, int timeOffsetSec) {

	}

	private void bindVcas(String url) {
		// Passes this instance as the completion listener, along with the device identifier from
		// LVMediaPlayer and the binder.
		new UriRegisterer(url, this, LVMediaPlayer.getUniqueIdentifier(context), binder).execute();
	}

	@Override
	public View getView() {
		// Returns the surface the constructor built, which the caller places in its layout.
		return videoDisplaySurface;
	}

    /**
     * Returns false for a null message and true when the status text appears anywhere, for example
     * in "open failed: status=0x80000000".
     */
    private boolean isPlayerExpired(String msg) {
        final String errorString = "status=0x80000000";
        if (msg == null) {
            return false;
        }
        int index = msg.indexOf(errorString);
        return index >= 0;
    }
}
