/*
 * Runs full-screen video playback on top of VideoPleerActivity and adds purchase, series-episode
 * navigation, recommendations, an end screen, sharing and D-pad rewinding. Once the model reports
 * the loaded content through onInitialize, free, purchased or trailer content starts playing;
 * other content opens a product dialog that routes the choice to BillingHelper, and a successful
 * purchase reloads the data through sendDataToModel. A SlidingDrawerRecommendation switches one
 * HorizontalListView between an episodes adapter (drawer type 1) and a watch-else adapter.
 * Playback ticks decide when EndScreenController shows the next content. Model messages are turned
 * into error dialogs, toasts or finish() in handleMessage.
 */
package ru.valvonex.client.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.MediaRouteButton;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.insights.AmazonInsights;
import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.appwidget.WidgetUpdateManager;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.OnPurchased;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.billingtype.IPurchaseItem;
import ru.valvonex.client.c2dm.NotificationUtils;
import ru.valvonex.client.media.EndScreenController;
import ru.valvonex.client.media.IVideoPlayerController;
import ru.valvonex.client.media.IviVideoStatistics;
import ru.valvonex.client.media.MovieVideoOutputData;
import ru.valvonex.client.media.SlidingDrawerRecommendation;
import ru.valvonex.client.media.VideoInputData;
import ru.valvonex.client.media.VideoPleerActivity;
import ru.valvonex.client.media.VideoTrailerStatistics;
import ru.valvonex.client.media.base.AvdBlock;
import ru.valvonex.client.media.base.IviMediaPleer;
import ru.valvonex.client.media.base.QualityCenter;
import ru.valvonex.client.media.base.QualityConstants;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.MovieRecommendationHelper;
import ru.valvonex.client.model.groot.GRootHelper;
import ru.valvonex.client.model.groot.GRootManager;
import ru.valvonex.client.model.groot.GrootContentContext;
import ru.valvonex.client.model.value.Subscription;
import ru.valvonex.client.social.MovieWallPost;
import ru.valvonex.client.utils.ErrorHelper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.utils.WatchContentReminder;
import ru.valvonex.client.view.widget.AdapterWatchElse;
import ru.valvonex.client.view.widget.PlayerAdapter;
import ru.valvonex.client.view.widget.PlayerEpisodesAdapter;
import ru.valvonex.client.view.widget.SeeAlsoView;
import ru.valvonex.client.watchwidget.WatchWidgetProvider;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.BaseRequester;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.MovieRecommendationInfo;
import ru.valvonex.framework.model.value.Product;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.social.FBPoster;
import ru.valvonex.framework.utils.AmazonUtils;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.Builder;
import ru.valvonex.framework.widget.HorizontalListView;

/**
 * Acts as the drawer listener, the purchase callback target and the controller that the end screen
 * calls back through playNext, playContent and playEpisode.
 */
public class IviVideoPlayerActivity extends VideoPleerActivity implements SlidingDrawerRecommendation.OnDrawerChangedListener, OnPurchased, IVideoPlayerController {

	/**
	 * Request code used by playContent when it opens another player for related content;
	 * onActivityResult matches it to pass a purchase result back up.
	 */
	public final static int REQUEST_CODE_RELATED_VIDEO = 201;
	/**
	 * A nested player with this result makes each parent player on the chain copy the result and
	 * finish too.
	 */
	public final static int RESULT_CODE_PURCHASE = 1;
	public static final int RESULT_CODE_BACK = 2;
	/**
	 * Bundle key under which the watch-else videos are saved and restored across recreation.
	 */
	public static final String RELATED_VIDEO = "related_video";

	/**
	 * Kept so onInitialize does not open a second purchase dialog while one is already showing.
	 */
	private Dialog purchaseDialog = null;
	/**
	 * Watch-else videos from the last model output; restored from saved state and pushed into
	 * adapterWatchElse.
	 */
	private Video[] moreVideo = null;

	//шаг перемотки стрелками влево/вправо
	private final int FIVE_MINUTES = 5 * 60 * 1000;

	/**
	 * Posts watch progress during ticks and once more in finish(); set to null in onDestroy so
	 * later finish() calls skip the final post.
	 */
	private FBPoster socialPoster;

	private ErrorHelper errorHelper = null;

	protected MediaRouteButton chromecastButton;

	/**
	 * Looked up here, but onInitialize looks the same view up again before passing it to
	 * setHandleButtonText.
	 */
	private TextView buttonHandler;
	/**
	 * When true, centre or enter key presses go to the current gallery adapter rather than to the
	 * video panel.
	 */
	private boolean isSideHandleButton;

	/**
	 * While true, onResume leaves the drawer handle mode alone; both purchase callbacks reset it
	 * to false.
	 */
	protected boolean mPurchasing = false;

	private BillingHelper mBillingHelper;

	private SlidingDrawerRecommendation slidingDrawer;

	/**
	 * Created only for series content that is not a trailer, so it stays null for films and
	 * trailers; the code below checks it before use.
	 */
	private PlayerEpisodesAdapter episodesAdapter;

	private AdapterWatchElse adapterWatchElse;

	private HorizontalListView videoGallery;

	protected EndScreenController mEndScreenController;

	/**
	 * Recommendations from the model output; getRecommendations and the watch-event sender read
	 * it.
	 */
	private MovieRecommendationInfo mRecommendationInfo;

	/**
	 * Set from the launching intent, onNewIntent or saved state; cleared after the first automatic
	 * pause in setPauseIfOpenFromNotification.
	 */
	private boolean isOpenFromNotification = false;

	private Animation mLoaderAnimation;

	@Override
	protected IVideoStatistics createStatistics(BaseContentInfo contentInfo) {
		// Trailers get a separate statistics type from full content, and both are built on the
		// same database factory.
		return isTrailer() ? new VideoTrailerStatistics(getDatabaseFactory()) : new IviVideoStatistics(getDatabaseFactory());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.video_pleer;
	}

	@Override
	public void onBackPressed() {
		// While the drawer is open, Back only closes it and leaves the activity running.
		if (slidingDrawer.isOpened()) {
			slidingDrawer.close();
		} else {
			// The shared counter is reset before leaving, so the next player starts with it at
			// zero.
			IviMediaPleer.countOfDecreases = 0;
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate runs first, because mediaPlayer, which is used just below, must
		// already exist.
		super.onCreate(savedInstanceState);
		L.dTag("Purchase", this);

		//для трейлера качество выбираем по типу подключения
		if (isTrailer()) {
			boolean isWifiAvailable = BaseUtils.isConnectedWifi(this);
			QualityCenter qualityCenter = mediaPlayer.getQualityCenter();
			// Wi-Fi picks SUPER_HQ and any other connection picks MOBILE; full content keeps the
			// quality chosen by the QualityCenter.
			qualityCenter.setQuality(isWifiAvailable ? QualityConstants.Name.SUPER_HQ : QualityConstants.Name.MOBILE);
		}

		socialPoster = new FBPoster(this);
		errorHelper = new ErrorHelper(this, true);

		chromecastButton = (MediaRouteButton) findViewById(R.id.media_route_button);

		buttonHandler = (TextView) findViewById(R.id.slide_handle_button);
		slidingDrawer = (SlidingDrawerRecommendation) findViewById(R.id.sliding_draver);
		slidingDrawer.setOnDrawerChangedListener(this);
		if (isTrailer()) {
			// Trailers have no episodes or watch-else gallery, so the drawer is hidden.
			slidingDrawer.setVisibility(View.GONE);
		}
		videoGallery = (HorizontalListView) findViewById(R.id.gallery);
		// Item focus is enabled so D-pad navigation can move into the gallery's children.
		videoGallery.setItemsCanFocus(true);
		videoGallery.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

		videoGallery.setHorizontalScrollBarEnabled(false);

		mEndScreenController = new EndScreenController(this);
		mEndScreenController.setVideoPlayerController(this);
		// The end screen starts hidden and is shown later by onTick or onFinish.
		mEndScreenController.hideEndScreen();

		mBillingHelper = new BillingHelper(this);

		GAHelper.trackScreen(GAHelper.Screen.player);

		// Read once here; onNewIntent and onRestoreInstanceState may overwrite it later.
		isOpenFromNotification = getOpenFromNotification(getIntent());
		if (isOpenFromNotification()) {
			GRootManager.instance().initAppStart(3);
		}

		mLoaderAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_player_loader);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The fade-in is restarted each time the activity becomes visible.
		getLoader().startAnimation(mLoaderAnimation);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// Only intents that carry extras update the notification flag. Because setIntent is not
		// called, getIntent() still returns the earlier intent.
		if (intent.getExtras() != null) {
			isOpenFromNotification = getOpenFromNotification(intent);
			if (isOpenFromNotification()) {
				GRootManager.instance().initAppStart(3);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// After rotation the end screen would otherwise be covered by the video panel or an open
		// drawer, so both are hidden.
		if(mEndScreenController.isEndScreenVisible()) {
			hideVideoPanel();
		}
	}

	/**
	 * Asks for confirmation before playing the given video. On yes it wraps the video in a
	 * ShortContentInfo and opens it through playContent in a new player.
	 */
	public void showPopup(final Video video) {
		DialogWhite dialog = new DialogWhite(this);
		dialog.setMessage(getString(R.string.do_you_want_start_watching, video.title));
		dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				ShortContentInfo contentInfo = new ShortContentInfo(video);
				playContent(contentInfo);
				dialog.dismiss();
			}
		});
		dialog.setNegativeButton(R.string.no);
		dialog.show();

	}

	@Override
	public void onClick(View view) {
		// Share sends a plain-text intent through a chooser: the subject holds a fixed message
		// with the title, and the text holds the content link.
		if (view.getId() == R.id.pleer_share) {
			final ShortContentInfo contentInfo = getContentInfo();
			
			String link = MovieWallPost.getLinkNoWWW(contentInfo);
			
			String message = String.format("Смотрю «%s» на player.example через Android %s. ", contentInfo.title, "http://www.player.example/devices/phones");
			
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, message);
			sendIntent.putExtra(Intent.EXTRA_TEXT, link);
			startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));
			
		} else {
			// All other clicks fall through to the base player.
			super.onClick(view);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics events are flushed and the session paused only when the client is available;
		// it can be null.
		AmazonInsights insights = AmazonUtils.getAmazon();
		if (insights != null) {
			AmazonUtils.getAmazon().getEventClient().submitEvents();

			AmazonUtils.getAmazon().getSessionClient().pauseSession();
		}
		// The watch widget gets the longer interval (1800000) while the player is paused, and
		// onResume sets the shorter one (300000).
		WatchWidgetProvider.setUpdateInterval(1800000L);
		WidgetUpdateManager.updateWatchWidget(this);
		L.dTag("WatchWidget", "onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The billing helper is resumed first so pending purchase state is handled before the UI
		// updates.
		mBillingHelper.onResume();
		AmazonInsights ins = AmazonUtils.getAmazon();
		if (ins != null) {
			AmazonUtils.getAmazon().getSessionClient().resumeSession();
		}
		// Series content gets a double drawer handle (episodes and watch-else) and films a single
		// one. This is skipped during a purchase or before content is loaded.
		if (!mPurchasing && shortContentInfoVideo != null) {
			slidingDrawer.setIsDoubleHandle(!((ShortContentInfo) shortContentInfoVideo).isVideo);
		}

		// Any reminder notification and alarm are cancelled because the user is now watching.
		NotificationUtils.cancelNotification(this, 32);
		WatchContentReminder.cancelAlarmManager(this);

		WatchWidgetProvider.setUpdateInterval(300000L);
	}

	/**
	 * Hook with no behaviour here that onInitialize calls with the drawer handle view, so
	 * subclasses can set its label.
	 */
	protected void setHandleButtonText(TextView buttonHandler) {
	}

	@Override
	protected void onInitialize(MovieVideoOutputData data) {
		super.onInitialize(data);

		TextView buttonHandler = (TextView) findViewById(R.id.slide_handle_button);
		setHandleButtonText(buttonHandler);

		moreVideo = data.videoWatchElse;
		mRecommendationInfo = data.recommendationInfo;

		int drawerType = slidingDrawer.getDrawerType();
		// Drawer type 1 means the episodes gallery; any other value means the watch-else gallery.
		boolean isGalleryEpisodes = drawerType == 1;
		if (!((ShortContentInfo) shortContentInfoVideo).isVideo && !isTrailer()) {
			// The episodes adapter starts empty and loads its blocks itself;
			// onEpisodesLoadedListener picks the next episode for the end screen once a block
			// arrives.
			episodesAdapter = new PlayerEpisodesAdapter(new Video[0], this, shortContentInfoVideo);
			episodesAdapter.addOnEpisodesLoadListener(onEpisodesLoadedListener);
		}

		// A missing or empty watch-else list becomes an empty array, so the adapter never gets
		// null.
		Video[] watchElseData = Utils.isEmpty(moreVideo) ? new Video[0] : moreVideo;
		adapterWatchElse = new AdapterWatchElse(watchElseData, this, shortContentInfoVideo);

		// Scroll events go only to the episodes adapter, which loads further blocks from them;
		// watch-else gets no scroll listener.
		videoGallery.setAdapter(isGalleryEpisodes? episodesAdapter : adapterWatchElse);
		videoGallery.setOnScrollListener(isGalleryEpisodes? episodesAdapter : null);
		videoGallery.setOnItemClickListener((AdapterView.OnItemClickListener) (isGalleryEpisodes? episodesAdapter : adapterWatchElse));

		// Playback starts at once when the player video is free, already purchased, or a trailer;
		// anything else needs the purchase dialog.
		if (((ShortContentInfo) shortContentInfoVideo).videoForPlayer.isFree() ||
				((ShortContentInfo) shortContentInfoVideo).isPurchased
				|| data.isTrailer) {
			startPlayback(data.isTrailer);
			if (!data.isTrailer) {
				sendStartPlayIfTvod();
			}
		} else {
			// The dialog is skipped while finishing or while one is already showing, for example
			// when onInitialize runs again after a reload.
			if (!isFinishing() && !isPurchaseDialogShowing()) {
				showPurchaseDialog(shortContentInfoVideo);
			}
		}

		mEndScreenController.initialize(shortContentInfoVideo, isTrailer(), getRecommendationType());
		// The first recommendation is only the initial next item; for series,
		// onEpisodesLoadedListener may replace it with the next episode.
		if (!ArrayUtils.isEmpty(getRecommendations())) {
			mEndScreenController.setNextContent(getRecommendations()[0]);
		}

		GRootHelper.trackBlock(getGrootContentContext(), context.watchid);
	}

	/**
	 * Never returns null: missing info or missing content both give an empty array.
	 */
	protected ShortContentInfo[] getRecommendations() {
		return mRecommendationInfo != null && mRecommendationInfo.content != null ? mRecommendationInfo.content : new ShortContentInfo[0];
	}

	protected SeeAlsoView.EndScreenType getRecommendationType() {
		return ((ShortContentInfo) shortContentInfoVideo).isVideo ? SeeAlsoView.EndScreenType.FILM : SeeAlsoView.EndScreenType.SERIAL;
	}

	private void sendStartPlayIfTvod() {
		// Only TVOD content sends model message 1150 with the content id when playback starts.
		if (shortContentInfoVideo.isTvod()) {
			Presenter.getInst().sendModelMessage(1150, ((ShortContentInfo)shortContentInfoVideo).id, 0, null);
		}
	}

	private boolean isPurchaseDialogShowing() {
		return purchaseDialog != null && purchaseDialog.isShowing();
	}

	@Override
	protected VideoInputData prepareDataForModel() {
		// The base input is extended with the watch-else videos, which come from
		// getWatchElseVideos.
		VideoInputData videoInput = super.prepareDataForModel();
		videoInput.videoWatchElse = getWatchElseVideos();
		return videoInput;
	}

	@Override
	protected boolean needLoadRecommendation() {
		return true;
	}

	protected Video[] getWatchElseVideos() {
		// Returns an empty array here, so no watch-else videos are sent to the model unless a
		// subclass overrides this.
		return new Video[0];
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelableArray(RELATED_VIDEO, moreVideo);

		// Also stores the notification flag and schedules a reminder, but only when reminders are
		// enabled.
		startNotifyIfNeeded(outState);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The saved array is converted back to Video[]; the adapter is refreshed only if
		// onInitialize has already created it.
		moreVideo = BaseRequester.convertParcelableArray(savedInstanceState.getParcelableArray(RELATED_VIDEO), Video.class);
		if (adapterWatchElse != null) {
			adapterWatchElse.setData(moreVideo);
		}

		// Defaults to false when startNotifyIfNeeded did not store the flag.
		isOpenFromNotification = savedInstanceState.getBoolean("from_notification", false);
	}

	@Override
	public void onStartPlayback() {
		super.onStartPlayback();
	}

	/**
	 * Jumps FIVE_MINUTES forward (mode true) or back (mode false), clamped to the video. For
	 * example, from 3,000,000 ms in a 6,000,000 ms video it moves to 3,300,000 forward or
	 * 2,700,000 back. From 100,000 ms back it gives -200,000, which is clamped to 0. Nothing
	 * happens while the control panel is shown.
	 */
	private void rewind(boolean mode) {

		if (!videoPleerBack.isPanelShow()) {
			int realCurrentPosition = mediaPlayer.getRealCurrentPosition();
			int realDuration = mediaPlayer.getRealDuration();
			if (mode) {
				realCurrentPosition += FIVE_MINUTES;//перескакиваем на 5 минут
			} else {
				realCurrentPosition -= FIVE_MINUTES;
			}

			// Any result outside the open range (0, duration) goes to the end when moving forward
			// or to 0 when moving back.
			if (!(realCurrentPosition > 0 && realCurrentPosition < realDuration)) {
				if (mode) {
					realCurrentPosition = realDuration;
				} else {
					realCurrentPosition = 0;
				}
			}

			mediaPlayer.seekToMillisec(realCurrentPosition, false);
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = true;

		PlayerAdapter adapter = getCurrentAdapter();

		final int action = event.getAction();
		if (action == KeyEvent.ACTION_DOWN) {

			switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_ENTER:
				// While the side handle has focus, centre or enter goes to the visible gallery
				// adapter and the event is consumed.
				if (isSideHandleButton) {
					adapter.onDPadCenter();
					break;
				}

				// With the panel hidden, the first centre press only shows the panel and consumes
				// the event; the next press reaches the base class.
				if (!videoPleerBack.isPanelShow()) {
					videoPleerBack.showVideoPanel(3000);
					break;
				}

				result = super.dispatchKeyEvent(event);
				break;
				case KeyEvent.KEYCODE_DPAD_RIGHT:
					// With the panel shown, left and right keep the panel alive and navigate it;
					// with it hidden they rewind and then still pass the event to the base class.
					if (videoPleerBack.isPanelShow()) {
						videoPleerBack.showVideoPanel(3000);
						result = super.dispatchKeyEvent(event);
						break;
					} else {
						rewind(true);
					}
					result = super.dispatchKeyEvent(event);
					break;
				case KeyEvent.KEYCODE_DPAD_LEFT:
					if (videoPleerBack.isPanelShow()) {
						videoPleerBack.showVideoPanel(3000);
						result = super.dispatchKeyEvent(event);
						break;
					} else {
						rewind(false);
					}
					result = super.dispatchKeyEvent(event);
					break;
				case KeyEvent.KEYCODE_DPAD_UP:
					// Up and down always reach the base class; they only refresh the panel timer
					// when it is visible.
					if (videoPleerBack.isPanelShow()) {
						videoPleerBack.showVideoPanel(3000);
						result = super.dispatchKeyEvent(event);
						break;
					}
					result = super.dispatchKeyEvent(event);
					break;
				case KeyEvent.KEYCODE_DPAD_DOWN:
					if (videoPleerBack.isPanelShow()) {
						videoPleerBack.showVideoPanel(3000);
						result = super.dispatchKeyEvent(event);
						break;
					}
					result = super.dispatchKeyEvent(event);
					break;

				default:
					result = super.dispatchKeyEvent(event);
			}

		} else {
			result = super.dispatchKeyEvent(event);
		}

		return result;
	}

	/**
	 * Picks the adapter by the drawer's current type; this is the same rule onInitialize and
	 * onDrawerChanged use.
	 */
	private PlayerAdapter getCurrentAdapter() {
		int drawerType = slidingDrawer.getDrawerType();
		boolean isGalleryEpisodes = drawerType == 1;
		return isGalleryEpisodes ? episodesAdapter : adapterWatchElse;
	}

	/**
	 * Looks for the episode after the current one to offer on the end screen. If none is loaded
	 * yet and more blocks exist, it loads the next block with itself as listener, which repeats
	 * until an episode is found. If no blocks remain, the current episode is the last, and the
	 * first recommendation is offered.
	 */
	PlayerEpisodesAdapter.OnEpisodesLoadedListener onEpisodesLoadedListener = new PlayerEpisodesAdapter.OnEpisodesLoadedListener() {
		@Override
		public void onEpisodesLoaded(Video[] episodes) {
            ShortContentInfo nextEpisode = episodesAdapter.getNextVideo(false);
            if (nextEpisode != null) {
                mEndScreenController.setNextContent(nextEpisode);
            } else {
                if (episodesAdapter.canLoadNext()) {
                    episodesAdapter.loadNextBlock(this);
                } else if (!ArrayUtils.isEmpty(getRecommendations())) {
                    //Все серии загружены и мы на последней из них.
                    mEndScreenController.setNextContent(getRecommendations()[0]);
                }
            }
		}
	};

	@Override
	public void onDrawerChanged(int mode) {
		// Only series have an episodes adapter, so for films switching the drawer mode changes
		// nothing.
		if (episodesAdapter != null) {
			boolean isGalleryEpisodes = mode == 1;
			videoGallery.setAdapter(isGalleryEpisodes ? episodesAdapter : adapterWatchElse);
			videoGallery.setOnScrollListener(isGalleryEpisodes ? episodesAdapter : null);
			videoGallery.setOnItemClickListener((AdapterView.OnItemClickListener) (isGalleryEpisodes ? episodesAdapter : adapterWatchElse));
			// The episodes gallery scrolls to the episode now playing; the watch-else gallery
			// starts at its first item.
			int currentPosition = isGalleryEpisodes ? episodesAdapter.getPositon(((ShortContentInfo) shortContentInfoVideo).videoForPlayer) : 0;
			videoGallery.setSelection(currentPosition);
		}
	}

	@Override
	public void onDrawerClosed() {
	}

	@Override
	public void onDrawerOpened() {
		// Tracking and centring happen only when content is loaded and an episodes adapter exists.
		if (shortContentInfoVideo != null && episodesAdapter != null) {
			if (((ShortContentInfo) shortContentInfoVideo).isVideo) {
				GAHelper.trackVideo(GAHelper.Video.player_recos);
			} else {
				GAHelper.trackVideo(GAHelper.Video.player_series);
			}

			int drawerType = slidingDrawer.getDrawerType();
			boolean isGalleryEpisodes = drawerType == 1;
			if(isGalleryEpisodes) {
				setCenterSelection();
			}
		}
	}

	/**
	 * Scrolls the episodes gallery so the current episode sits in the middle. The offset is half
	 * the space left beside one child: a gallery 1080 wide with 360-wide children gives (1080 -
	 * 360) / 2 = 360. Before children are laid out the offset is 0.
	 */
	private void setCenterSelection() {
		Video currentVideo = ((ShortContentInfo) shortContentInfoVideo).videoForPlayer;
		int currentPosition = episodesAdapter.getPositon(currentVideo);
		HorizontalListView lv = getVideoGallery();
		View view = lv.getChildAt(0);
		int widthOffset = view != null ? (lv.getMeasuredWidth() - view.getMeasuredWidth()) / 2 : 0;
		lv.setSelectionFromOffset(currentPosition, widthOffset);
	}

	@Override
	public void onFinish() {
		// At the end of playback the end screen is shown if it is needed and not already visible.
		// If it is needed and already visible, the activity stays open.
		if(mEndScreenController.isNeedShowEndScreen()) {
			if(!mEndScreenController.isEndScreenVisible()) {
				videoPleerBack.showSystemPanel();

				mEndScreenController.setOnCancelListener(new EndScreenController.OnCancelListener() {
					@Override
					public void onCancel() {
						finish();
					}
				});
				boolean endScreenShowed = mEndScreenController.showEndScreen(isQuickTurnover());
				// When the controller declines to show the screen, the player closes right away.
				if (!endScreenShowed) {
					finish();
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public boolean playNext() {
		if (isTrailer()) return false;

		if (!((ShortContentInfo) shortContentInfoVideo).isVideo) {
			// The drawer is switched to episodes before the film check, so series always land on
			// the episodes gallery.
			slidingDrawer.setDrawerType(1);
		}

		if (((ShortContentInfo) shortContentInfoVideo).isVideo) return false;

		ShortContentInfo contentInfo = episodesAdapter.getNextVideo(true);
		if (contentInfo != null) {
			// The watch event is sent before playEpisode resets the player, so it reports the
			// position and duration of the episode that just ended.
			sendGravityWatchEvent();
			playEpisode(contentInfo);
            return true;
		} else {
			episodesAdapter.loadNextBlock(new PlayerEpisodesAdapter.OnEpisodesLoadedListener() {
				@Override
				public void onEpisodesLoaded(Video[] episodes) {
					if (!Utils.isEmpty(episodes)) {
						playNext();
					} else {
						finish();
					}
				}
			});
		}

		return false;
	}

	@Override
	public void playContent(ShortContentInfo contentInfo) {
		Intent intent = new Intent(IviVideoPlayerActivity.this, IviVideoPlayerActivity.class);

		Bundle extras = new Bundle();

		// Only films get a player video preset; for series the new player leaves videoForPlayer
		// null.
		contentInfo.videoForPlayer = contentInfo.isVideo ? contentInfo.video : null;

		extras.putParcelable("short_content_info_video_key", contentInfo);
		intent.putExtras(extras);
		startActivityForResult(intent, REQUEST_CODE_RELATED_VIDEO);
		L.dTag("Purchase", "start for result");
	}

	@Override
	public void onTick(int currentPosition, int state) {
		// Ticks before the full video data arrives are ignored.
		if (videoFull != null) {
			showEndScreenIfNeed(currentPosition, state);

			// Content flagged by BaseUtils.isEro is never passed to the social poster.
			if (socialPoster != null && !BaseUtils.isEro(shortContentInfoVideo)) {
				socialPoster.onTick(currentPosition,
						mediaPlayer.getRealDuration(),
						((ShortContentInfo) shortContentInfoVideo).isVideo,
						MovieWallPost.getLink(shortContentInfoVideo));
			}
		}
	}

	/**
	 * Shows the end screen during playback once needShowEndScreen allows it. The visibility check
	 * stops repeated ticks from showing it again.
	 */
	private void showEndScreenIfNeed(int currentPosition, int state) {
		if(needShowEndScreen(currentPosition, state)) {
			if(!mEndScreenController.isEndScreenVisible()) {
				videoPleerBack.showSystemPanel();
				mEndScreenController.showEndScreen(isQuickTurnover());
			}
		}
	}

	/**
	 * Decides from whole seconds whether playback has reached the end-screen point. It needs
	 * playback running, state 1 and an ad controller. For a 5,400,000 ms video (5400 s) with no
	 * credits time, it returns true only at second 5399. With credits at 5200 it returns true
	 * after second 5200, unless a postroll exists and its isHaveNot() returns true.
	 */
	private boolean needShowEndScreen(int currentPosition, int state) {
		if(!mEndScreenController.isNeedShowEndScreen()) {
			return false;
		}

		if (!mediaPlayer.isPlayBack() || state != 1 || avdController == null) {
			return false;
		}

		final int currentPosInSec = currentPosition / 1000;
		final int totalPosInSec = mediaPlayer.getRealDuration() / 1000;

		// An unknown or zero duration, or a position at or past the end, never shows the screen
		// here; onFinish covers the real end.
		if(totalPosInSec <= 0 || currentPosInSec >= totalPosInSec) {
			return false;
		}

		boolean showEndScreen = false;

		if(videoFull.credits_begin_time == 0 && currentPosInSec == totalPosInSec - 1) {
			showEndScreen = true;
		} else if(videoFull.credits_begin_time != 0 && currentPosInSec > videoFull.credits_begin_time) {
			AvdBlock postroll = avdController.getPostroll();
			if(postroll == null || !postroll.isHaveNot()) {
				showEndScreen = true;
			}
		}

		return showEndScreen;
	}

	/**
	 * True when the video has no credits start time; the end screen is then shown in its quick
	 * form.
	 */
	private boolean isQuickTurnover() {
		return videoFull != null && videoFull.credits_begin_time == 0;
	}

	/**
	 * Hides the panel if it is shown, and closes the drawer only when it is open and its side
	 * handle has focus.
	 */
	private void hideVideoPanel() {
		if (videoPleerBack.isPanelShow()) {
			videoPleerBack.hidePanel();
		}
		if (slidingDrawer.isOpened() && videoPleerBack.isSideHandleButtonOnFocus()) {
			slidingDrawer.close();
		}
	}

	@Override
	public void finish() {
		if (socialPoster != null && mediaPlayer != null) {
			// Final watch progress is posted before the base finish; this is skipped once
			// onDestroy has cleared socialPoster.
			socialPoster.updateFbWatch(mediaPlayer.getRealCurrentPosition(), mediaPlayer.getRealDuration());
		}
		L.dTag("Purchase", "finish");
		super.finish();
	}

	@Override
	public void onDestroy() {
		socialPoster = null;
		mBillingHelper.onDestroy();

		if(mEndScreenController.isEndScreenVisible()) {
			mEndScreenController.hideEndScreen();
		}

		super.onDestroy();
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean processed = false;

		if (msg.what == 3001) {
			MovieVideoOutputData videoOutputData = (MovieVideoOutputData) msg.obj;

			if(videoOutputData != null && videoOutputData.videoFull != null) {
				QualityCenter qualityCenter = mediaPlayer.getQualityCenter();
				String qualityUrl = qualityCenter.getUrl(videoOutputData.videoFull.files, false);
				if (qualityUrl == null) {
					showErrorDialog(R.string.playback_error_occured);
					L.dTag("Error", "There is no appropriate content quality");
					processed = true;
					return processed;
				}
			}
		}

		super.handleMessage(msg);

		switch (msg.what) {
			case 1097:
				// Every error dialog opened here uses errorDialogOkButtonClickListener, so
				// pressing OK closes the player.
				errorHelper.onError(1003, new ErrorHelper.DialogButtonConfig(errorDialogOkButtonClickListener, R.string.error_ok), false);
				processed = true;
				break;
			case 1121:
				Toast.makeText(this, R.string.session_die, Toast.LENGTH_SHORT).show();
				processed = true;
				break;
			case 1124:
				finish();
				processed = true;
				break;
			case 3002:
				// Message 3002 shows the connection dialog when there is no network, and a generic
				// error dialog otherwise.
				if (!BaseUtils.isNetworkAvailable(this)) {
					showConnectionProblemDialog();
				} else {
					errorHelper.onError(2001, new ErrorHelper.DialogButtonConfig(errorDialogOkButtonClickListener, R.string.error_ok), false);
				}
				processed = true;
				break;
			case 6107:
				L.dTag("Error", "Send");
				errorHelper.onError(3001, new ErrorHelper.DialogButtonConfig(errorDialogOkButtonClickListener, R.string.error_ok), false);

				processed = true;
				break;
			case 6108: {
				// For message 6108 the error kind is in arg1. For 3001, a logged-in user gets a
				// dialog offering to log in again, and anyone else gets a toast and the player
				// closes. For 3002 the player always closes. Any other value only shows a long
				// toast.
				int errorCode = msg.arg1;
				switch (errorCode) {
					case 3001:
						if (UserController.getInstance().getCurrentUser() != null) {
							String error = String.format(getString(R.string.error_vcas_3001), ((ShortContentInfo)shortContentInfoVideo).title);
							errorHelper.onError(msg.arg1, error,
								new ErrorHelper.DialogButtonConfig(errorDialogAuthButtonClickListener, R.string.authorization_2),
								new ErrorHelper.DialogButtonConfig(errorDialogOkButtonClickListener, android.R.string.cancel), false);
						} else {
							Toast.makeText(this, R.string.error_device_binding, Toast.LENGTH_SHORT).show();
							finish();
						}
						break;
					case 3002:
						Toast.makeText(this, R.string.error_device_binding, Toast.LENGTH_SHORT).show();
						finish();
						break;
					default:
						Toast.makeText(this, R.string.error_media_player, Toast.LENGTH_LONG).show();
						break;
				}
				processed = true;
			}
			break;
			case 6305:
				// The debug text arrives as a String in msg.obj.
				videoPleerBack.setDebugText((String) msg.obj);
				processed = true;
				break;
		}

		return processed;
	}

	private DialogInterface.OnClickListener errorDialogOkButtonClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();
		}
	};

	private DialogInterface.OnClickListener errorDialogAuthButtonClickListener = new DialogInterface.OnClickListener() {
		// Logs out the current user and opens MainActivity, cleared to the top, with the player
		// extras and start_player true, so the player can be reopened after logging in.
		@Override
		public void onClick(DialogInterface dialog, int which) {
			UserController.getInstance().resetCurrentUser(Database.getInstance());

			Bundle sendBundle = new Bundle();
			sendBundle.putBundle("player_extras", getIntent().getExtras());
			sendBundle.putBoolean("start_player", true);

			Intent intent = new Intent(IviVideoPlayerActivity.this, MainActivity.class);
			intent.putExtra("key_bundle", sendBundle);
			intent.putExtra("key_fragment", 4);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	};


	/*
	 * отправляет событие просмотра текущего контента для рекомендаций.
	 */
	public void sendGravityWatchEvent() {
		// Milliseconds are cut to whole seconds, so 125,900 ms is sent as 125.
		int currentPosition = mediaPlayer.getRealCurrentPosition() / 1000;
		int totalPosition = mediaPlayer.getRealDuration() / 1000;

		MovieRecommendationHelper.Factory.create().sendPlayerViewEvent(shortContentInfoVideo, mRecommendationInfo, currentPosition, totalPosition);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		L.dTag("Purchase", "onActivityResult requestCode:", requestCode, ", resultCode:", resultCode);
		L.dTag("Purchase", this);
		// A purchase in a nested player is passed to this player's caller before closing, so the
		// whole chain of players unwinds. Any cancelled result closes the player. All other
		// results go to the billing helper.
		if (requestCode == REQUEST_CODE_RELATED_VIDEO && resultCode == RESULT_CODE_PURCHASE) {
			setResult(RESULT_CODE_PURCHASE, data);
			finish();
		} else if (resultCode == RESULT_CANCELED) {
			finish();
		} else {
			mBillingHelper.handleActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * A null product buys a subscription, but only when the content or its player video is SVOD; a
	 * null product for other content does nothing. A given SVOD product is wrapped in a
	 * Subscription and any other product is bought as it is. Every purchase carries the content
	 * context in the bundle.
	 */
	protected void purchaseProduct(Product product) {
		L.d("billing purchaseProduct");

		Bundle bundle = new Bundle();
		bundle.putParcelable("groot_content_context", getGrootContentContext());

		if (product == null
				&& (shortContentInfoVideo.isSvod() || ((ShortContentInfo) shortContentInfoVideo).videoForPlayer.isSvod())) {
			getBillingHelper().purchaseSubscription(IviVideoPlayerActivity.this, bundle);
		} else if (product != null) {
			if (product.getType() == IPurchaseItem.PurchaseItemType.SVOD) {
				getBillingHelper().purchase(new Subscription(product), IviVideoPlayerActivity.this, bundle);
			} else {
				getBillingHelper().purchase(product, IviVideoPlayerActivity.this, bundle);
			}
		}
	}

	private GrootContentContext getGrootContentContext() {
		// The rotator id comes from the launching intent and defaults to 0.
		int rotatorId = getIntent().getIntExtra("rotator_id", 0);
		return new GrootContentContext(shortContentInfoVideo, rotatorId);
	}

	/**
	 * Lists the content's products, or the player video's products when the content has none. When
	 * both lists are empty, no dialog is shown and playback does not start. Cancelling the dialog
	 * closes the player.
	 */
	private void showPurchaseDialog(ShortContentInfo shortContentInfo) {
		Product[] products = shortContentInfo.products;
		String title = shortContentInfo.title;
		if (ArrayUtils.isEmpty(products)) {
			products = shortContentInfo.videoForPlayer.products;
		}

		if (!ArrayUtils.isEmpty(products)) {
			String[] productsArray = getProductsTitles(products);

			Builder builder = new Builder(this);
			builder.setTitle(title);
			builder.setItems(productsArray, getPurchaseProductButtonClick(shortContentInfo));
			builder.setNegativeButton(R.string.skip, getPurchaseNegativeButtonClick());
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});
			purchaseDialog = builder.create();
			purchaseDialog.show();
		}
	}

	/**
	 * Returns one title per product, in the same order, so the dialog's item index maps straight
	 * to the products array; each title pairs a type-specific label with the price.
	 */
	private String[] getProductsTitles(Product[] products) {
		String[] productsArray = new String[products.length];
		for (int i = 0; i < products.length; i++) {
			Product product = products[i];
			switch (product.getType()) {
				case SVOD:
					productsArray[i] = getString(R.string.product_buy_svod, product.getPriceString());
					break;
				case TVOD:
					productsArray[i] = getString(R.string.product_buy_tvod,  product.getPriceString());
					break;
				case EST:
					productsArray[i] = getString(R.string.product_buy_est,  product.getPriceString());
					break;
			}
		}
		return productsArray;
	}

	protected DialogInterface.OnClickListener getPurchaseProductButtonClick(final ShortContentInfo shortContentInfo) {
		return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //тот же список продуктов, что показан в диалоге
                Product[] products = ArrayUtils.isEmpty(shortContentInfo.products)
                        ? shortContentInfo.videoForPlayer.products : shortContentInfo.products;
                // The index from the dialog is valid only because the products array is chosen by
                // the same rule as in showPurchaseDialog.
                Product product = products[which];
                purchaseProduct(product);
            }
        };
	}

	protected DialogInterface.OnClickListener getPurchaseNegativeButtonClick() {
		return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Skipping moves a series to its next episode; when playNext returns false, the
                // player closes.
                boolean episodePlayed = playNext();
                if (!episodePlayed) {
                    finish();
                }
            }
        };
	}

	@Override
	public void onPurchased(IPurchaseItem mProduct) {
		L.d("billing onPurchased");
		// Reloads the content from the model so the purchased state is picked up and onInitialize
		// can start playback.
		sendDataToModel();
		mPurchasing = false;
	}

	public BillingHelper getBillingHelper() {
		return mBillingHelper;
	}

	@Override
	public void onPurchaseFailed(IPurchaseItem mProduct, PurchaseError errorCode) {
		L.d("billing onPurchaseFailed");
		mPurchasing = false;
	}

	@Override
	public void playEpisode(ShortContentInfo episode) {
		reset();
		shortContentInfoVideo = episode;
		if (getIntent().getExtras() != null) {
			getIntent().putExtra("start_time", 0);
			getIntent().putExtra("short_content_info_video_key", episode);
		}
		sendDataToModel();
	}

	public void closeSlidingDrawer() {
		slidingDrawer.animateClose();
	}

	public HorizontalListView getVideoGallery() {
		return videoGallery;
	}

	@Override
	public void onStateChanged(final int state) {
		super.onStateChanged(state);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		super.onBufferingUpdate(mp, percent);
		// Each buffering update checks whether a notification-launched player should pause.
		setPauseIfOpenFromNotification(mp);
	}

	@Override
	protected void onProgress(int msec) {
		super.onProgress(msec);
	}

	@Override
	protected void onTime(int msec) {
		super.onTime(msec);
	}

	/**
	 * The first time playback runs after launch from a notification, the ad controller is paused,
	 * the loader hidden and the flag cleared, so this fires only once.
	 */
	protected void setPauseIfOpenFromNotification(MediaPlayer mp) {
		if(mp.isPlaying() && isOpenFromNotification) {
			avdController.pause();
			setOpenFromNotification(false);
			getLoader().setVisibility(View.GONE);
		}
	}

	protected void startNotifyIfNeeded(Bundle outState) {
		// Both the saved flag and the reminder depend on reminders being enabled; when they are
		// off, restore falls back to false.
		if(WatchContentReminder.isNotifyEnable()) {
			outState.putBoolean("from_notification", isOpenFromNotification);
			WatchContentReminder.startNotifyIfNeeded(this,  shortContentInfoVideo);
		}
	}

	protected void setOpenFromNotification(boolean openFromNotification) {
		isOpenFromNotification = openFromNotification;
	}

	protected boolean isOpenFromNotification() {
		return isOpenFromNotification;
	}

	protected boolean getOpenFromNotification(Intent intent) {
		Bundle bundle = intent.getExtras();
		// False both when the intent has no extras and when the flag is missing.
		return bundle == null ? false : bundle.getBoolean("from_notification");
	}
}
