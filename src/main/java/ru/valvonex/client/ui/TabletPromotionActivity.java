/*
 * Shows a rotating carousel of promotions: a full-screen image switcher, an info panel with the
 * current promotion's title and text, page markers that jump to a promotion, and two fragments
 * listing new and popular videos. onCreate builds the views and restores any saved index and list,
 * then onInitializeDataService either requests promotions or reuses the restored list. Both paths
 * end in changeCurrentPromotionIndex, which swaps the image, refreshes the UI and re-arms a 7000
 * ms auto-advance. The auto-advance is posted in onResume and removed in onPause, and swipes and
 * marker clicks use the same index change. While the application flag asks for it, a splash dialog
 * covers the screen and a version check runs.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.IviApplication;
import ru.valvonex.client.R;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Promotion;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.data.Version;
import ru.valvonex.client.ui.controls.PageMarkers;
import ru.valvonex.client.ui.controls.Spinner;
import ru.valvonex.client.ui.controls.TabletPromotionInfoView;
import ru.valvonex.client.ui.fragments.HorizontalListContentFragment;
import ru.valvonex.client.utils.Http;
import ru.valvonex.client.utils.ImageMemoryCache;
import ru.valvonex.client.utils.IviConnectException;

/**
 * Устанавливает лейаут, который содержит информацию о текущей акции.
 * Позволяет перейти к выбранной акции и/или к каталогу.
 * Периодически меняет акции, получаемые от сервисов/списка,
 * хранит свое текущее состояние между пересозданиями экземпляра активити
 */
public class TabletPromotionActivity extends TabletBaseActivity implements ViewSwitcher.ViewFactory {
	/**
	 * Milliseconds the splash dialog stays up before runSplash's delayed dismissal closes it.
	 */
	protected static final int SPLASH_TIMEOUT = 6000;
	protected static final int ADV_TIMEOUT = 4000;
	private ImageSwitcher imageSwitcher;
	private TabletPromotionInfoView infoView;
	private PageMarkers pageMarkers;
	private Spinner imageLoadingSpiner;
	/**
	 * Bitmaps already loaded for promotion images, keyed by thumbnail path; switchImageForVideo
	 * reads it before downloading, and onDestroy clears it.
	 */
	private ImageMemoryCache mPromotionCache = new ImageMemoryCache();
	private List<Promotion> promotions;
	/**
	 * Index restored from saved state (0 by default). It is applied only once promotions are
	 * available, in onInitializeDataService.
	 */
	private int savedPromotionIndex = 0;
	/**
	 * Kept in a field so the same instance is both posted and removed, which lets
	 * removePromotionGoNextAction cancel a pending auto-advance.
	 */
	private Runnable changePromotionToNextAction = new Runnable() {
		@Override
		public void run() {
			changePromotionToNext();
		}
	};
	/**
	 * -1 means nothing is shown yet. This makes the first changeCurrentPromotionIndex(0) differ
	 * from the current value, so the first image is actually loaded.
	 */
	private int currentPromotionIndex = -1;
	/**
	 * Most recent image download; it is cancelled before a new one starts, so a slow earlier load
	 * does not replace the newer promotion's image.
	 */
	AsyncTask<?, ?, ?> lastLoadImageTask = null;
	private SplashDialog splashDialog;
	/**
	 * Runs the delayed splash dismissal; onDestroy removes all its callbacks so the dismissal
	 * cannot run after the activity is gone.
	 */
	private Handler mDismissHandler = new Handler();
	
	/**
	 * Whether the splash actually appears is decided in onCreate by the application's isShowSplash
	 * flag, not by anything in this intent.
	 */
	public static void runWithSplash(Context context) {
		Intent intent = new Intent(context, TabletPromotionActivity.class);
		context.startActivity(intent);
	}

	@Override
	public View makeView() {
		ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		image.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, 
				FrameLayout.LayoutParams.FILL_PARENT));
		image.setBackgroundColor(0);
		return image;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The splash is shown before the layout is built. dismissSplash clears the flag, so later
		// recreations of the activity skip it.
		if (((IviApplication) getApplication()).isShowSplash) {
			runSplash();
		}
		setContentView(R.layout.tablet_promotion_activity);
		imageSwitcher = (ImageSwitcher) findViewById(R.id.promotion_image_switcher);
		// The factory must be set before any image is put into the switcher, since it creates the
		// child views those calls fill.
		imageSwitcher.setFactory(this);
		imageLoadingSpiner = (Spinner) findViewById(R.id.promotion_spinner);
		infoView = (TabletPromotionInfoView) findViewById(R.id.promotion_info_view);
		infoView.setOnPlayClickListener(new TabletPromotionInfoView.IPromoPlayListener() {
			@Override
			public void onWatchClicked() {
				final Promotion promo = getCurrentPromotion();
				if (promo != null) {
					UiHelper.showVideoInfo(TabletPromotionActivity.this, promo.contentId, promo.isSerial, 0);
				}
			}
		});
		// These fade animations cover the first image; every later switch first replaces them with
		// slide animations.
		imageSwitcher.setAnimateFirstView(true);
        imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in));
        imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out));

        detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
        	
        	@Override
    		public boolean onDown(MotionEvent e) {
        	      return true;
        	}
        	
        	@Override
        	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        	  final int MINIMUM_CHANGE_PAGE_FLING_PX = 40;
        	  int dx = (int) (e2.getX() - e1.getX());
        	  // A fling counts only when it travels more than 40 px and is mainly horizontal. For
        	  // example, dx = -120 with velocityX = -900 and velocityY = 200 shows the next
        	  // promotion, while a mostly vertical swipe returns false.
        	  if (Math.abs(dx) > MINIMUM_CHANGE_PAGE_FLING_PX && Math.abs(velocityX) > Math.abs(velocityY)) {
        		  // A rightward fling (positive velocityX) goes to the previous promotion; a
        		  // leftward one goes to the next.
        		  if (velocityX > 0) {
        			  changePromotionToPrev();
        		  }
        		  else {
        			  changePromotionToNext();
        		  }
        		  return true;
        	  }
        	  return false;
        	}
        });
		imageSwitcher.setOnTouchListener(new View.OnTouchListener() {
	    	@Override
	    	public boolean onTouch(View v, MotionEvent event) {
	    	 	// Every touch on the switcher goes through the detector, and its result decides
	    	 	// whether the event is consumed.
	    	 	return detector.onTouchEvent(event);
	       }
		});
		
		pageMarkers = (PageMarkers) findViewById(R.id.promotion_page_markers);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Two horizontal lists, newest and most popular videos, are added in one transaction to
		// their own containers.
		HorizontalListContentFragment newVideos = HorizontalListContentFragment.newInstance(0, DataService.VideoSortKind.New, new FilterEntity());
		ft.add(R.id.promotion_new_layout, newVideos);
		HorizontalListContentFragment popularVideos = HorizontalListContentFragment.newInstance(0, DataService.VideoSortKind.Pop, new FilterEntity());
		ft.add(R.id.promotion_pop_layout, popularVideos);
		ft.commit();
		
		// On recreation the list and index come from the bundle, and updatePageMarker rebuilds the
		// marker thumbnails before data initialisation runs.
		if (savedInstanceState != null) {
			savedPromotionIndex = savedInstanceState.getInt("ru.valvonex.client.Params.CurrentPromotionIndex", 0);
			// The list is present only if it was loaded before saving; when it is null,
			// onInitializeDataService requests it again.
			promotions = (List<Promotion>) savedInstanceState.getSerializable("ru.valvonex.client.Params.Promotions");
			updatePageMarker();
		}
		onInitializeDataService();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the index actually shown, so a rotation resumes on the same promotion; the list is
		// saved only once it has been loaded.
		outState.putInt("ru.valvonex.client.Params.CurrentPromotionIndex", getCurrentPromotionIndex());
		if (promotions != null) {
			outState.putSerializable("ru.valvonex.client.Params.Promotions", (Serializable) promotions);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void updateUi() {
		super.updateUi();

		final Promotion promo = getCurrentPromotion();
		if (promo != null) {
			infoView.setTitle(promo.Title);
			infoView.setInfoText(promo.text);
		}
		pageMarkers.setMarkerCount(promotions != null? promotions.size() : 0);
		pageMarkers.setCurrentMarker(getCurrentPromotionIndex());
	}

	/**
	 * Builds one marker thumbnail per promotion from imageWP7, in list order, so marker i maps to
	 * promotions.get(i) in the click listener.
	 */
	protected void updatePageMarker() {
		if (promotions != null) {
	        List<Thumbnail> thumbs = new ArrayList<Thumbnail>();
			int count = promotions.size();
			for (int i = 0; i < count; i++) {
				thumbs.add(promotions.get(i).imageWP7);
			}
			pageMarkers.setThumbs(thumbs);
			pageMarkers.setOnItemClickListener(new PageMarkers.IOnItemClickListener() {
				
				@Override
				public void onClick(int index) {
					changePromotionByIndex(index);
				}
			});
		}
	}

	@SuppressWarnings("unchecked")
	protected void onInitializeDataService() {
		pageMarkers.setImageLoader(mImageLoader);
		if (promotions == null) {
			showSpinner();
			// On success the list is stored, markers are rebuilt and the saved index is applied.
			// On error only a message is shown, and the spinner stays visible.
			manageTask(mDataLoader.requestPromotion(0, 5, new DataService.OnListDataRecieved<Promotion>() {

				@Override
				public void onRecieved(List<Promotion> data) {
					promotions = data;
					updatePageMarker();
					hideSpinner();
					// The index is applied after promotions is set because
					// changeCurrentPromotionIndex reads promotions.size().
					changeCurrentPromotionIndex(savedPromotionIndex);
					postUpdateUi();
				}

				@Override
				public void onError(IviConnectException exception) {
					showConnectionErrorMessage(exception.message);
				}
			}));
		}
		else {
			changeCurrentPromotionIndex(savedPromotionIndex);
			postUpdateUi();
		}
	}

	protected void postPromotionGoNextAction() {
		// Schedules the next automatic advance 7000 ms ahead. changeCurrentPromotionIndex removes
		// any pending advance before calling this.
		postDelayedOnce(changePromotionToNextAction, 7000);
	}

	protected void removePromotionGoNextAction() {
		removePost(changePromotionToNextAction);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Возобновляем переключение изображений
		postPromotionGoNextAction();
	}
	
	@Override
	protected void onPause() {
		// Убираем все текущие задания по переключению лейаутов
		removePromotionGoNextAction();
		super.onPause();
	}
	
	

	
	@Override
	protected void onDestroy() {
		// Releases data loader work, drops cached bitmaps, cancels the pending splash dismissal
		// and closes the splash if it is still open.
		mDataLoader.onDestroy();
		mPromotionCache.clear();
		mDismissHandler.removeCallbacksAndMessages(null);
		dismissSplash();
		if (splashDialog != null) {
			splashDialog.setOnClickListener(null);
			splashDialog = null;
		}
		super.onDestroy();
	}
	
    protected int getCurrentPromotionIndex() {
		return currentPromotionIndex;
	}
    
    protected Promotion getCurrentPromotion() {
    	int index = getCurrentPromotionIndex();
    	// Returns null when there is no list, before the first display (index -1), or when the
    	// index is past the end, so callers need only a null check.
    	return promotions != null && index >= 0 && index < promotions.size()? promotions.get(index) : null;
			
    }
    
    /**
     * The same index and any index outside the list are ignored. Otherwise the pending advance is
     * removed before the change and posted again after it, so the timer restarts from each manual
     * or automatic switch.
     */
    protected void changeCurrentPromotionIndex(int value) {
    	if (value != currentPromotionIndex) {
            if (value < 0 || value >= promotions.size())
            	return;
            removePromotionGoNextAction();
            currentPromotionIndex = value;
			final Promotion promo = promotions.get(value);
			switchImageForVideo(promo);
            postUpdateUi();
        	postPromotionGoNextAction();
		}
    }
    

	/**
	 * Cancels the previous download first. Orientation then chooses the portrait or landscape
	 * thumbnail. A cache hit is shown at once; a miss starts an async download whose result is
	 * shown, cached and ends the spinner.
	 */
	private void switchImageForVideo(final Promotion promo) {

        if (lastLoadImageTask != null) {
			lastLoadImageTask.cancel(true);
		}
        if (promo != null) {
        	Thumbnail thmb;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            	thmb = promo.getThumbnail();
            }
            else {
            	thmb = promo.getThumbnailLandscape(); 
            }
            if (thmb != null) {
                final String thumbnailPath = thmb.path;
				Bitmap cachedImage = mPromotionCache.get(thumbnailPath);
				if (cachedImage == null) {
                	// A download starts for the thumbnail chosen for the current orientation.
                	if (thmb != null) {
                    	lastLoadImageTask = manageTask(Http.loadImageAsync(thumbnailPath, mDataLoader.getSettings().Cache().getImageCache(), new Http.OnImageLoaded() {
                            @Override
                            public void onLoaded(String fileName, Http.LoadImageResult result) {
                            	// loadToView puts the image into the switcher, and the bitmap it
                            	// returns is cached under the path, so coming back to this
                            	// promotion skips the download.
                            	mPromotionCache.put(thumbnailPath, result.loadToView(imageSwitcher));
                    			postUpdateUi();
                            	imageLoadingSpiner.hide(); 
                            	lastLoadImageTask = null;
                            }
                        }));
                        // The spinner is shown only when a download task was actually created.
                        if (lastLoadImageTask != null) {
                        	imageLoadingSpiner.show();
                        }
                	}
				}
				else {
					// A cached image is shown at once with the switcher's current animations and
					// no spinner.
					imageSwitcher.setImageDrawable(new BitmapDrawable(cachedImage));
				}
			}
        }
	}

	private GestureDetector detector;
    
	/**
	 * Used by marker clicks. An index past the end wraps to 0, and the right-to-left slide is used
	 * whichever direction the jump goes.
	 */
	protected void changePromotionByIndex(int index) {
		if (promotions != null && promotions.size() > 0) {
			if (index >= promotions.size()) {
				index = 0;
			}

            imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.slide_in_right));
            imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.slide_out_left));

			changeCurrentPromotionIndex(index);
		}
	}

	protected void changePromotionToNext() {
		if (promotions != null && promotions.size() > 0) {
			// Advances with wrap-around: with 5 promotions, index 4 goes to 0, and -1 (nothing
			// shown) also goes to 0.
			int index = getCurrentPromotionIndex() + 1;
			if (index >= promotions.size()) {
				index = 0;
			}
            imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.slide_in_right));
            imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.slide_out_left));

			changeCurrentPromotionIndex(index);
		}
	}

	protected void changePromotionToPrev() {
		if (promotions != null && promotions.size() > 0) {
			// Steps back with wrap-around: with 5 promotions, index 0 goes to 4. The slide
			// animations are mirrored relative to moving forward.
			int index = getCurrentPromotionIndex() - 1;
			if (index < 0) {
				index = promotions.size() - 1;
			}
            imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.slide_in_left));
            imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.slide_out_right));

			changeCurrentPromotionIndex(index);
		}
	}

	protected void showSpinner() {
		// Hides the info panel and markers while promotions load; hideSpinner shows them again.
		infoView.setVisibility(View.INVISIBLE);
		pageMarkers.setVisibility(View.INVISIBLE);
		imageLoadingSpiner.show();
	}
	
	protected void hideSpinner() {
		infoView.setVisibility(View.VISIBLE);
		pageMarkers.setVisibility(View.VISIBLE);
		imageLoadingSpiner.hide();
	}
	
	protected void runSplash() {
    	//Делаем поиск новой версии
    	new Runnable() {
			@Override
			public void run() {
				try {
					PackageManager packageManager = getPackageManager();
					final String versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
					mDataLoader.requestLatestVersionInfo(new DataService.OnDataRecieved<Version>() {
						@Override
						public void onError(IviConnectException exception) {		
						}
		
						@Override
						public void onRecieved(Version data) {
							// The update is offered only when the server version compares greater
							// than the installed versionName. The positive button opens the store
							// page and finishes this activity; any other button just closes the
							// dialog.
							if (data.compareTo(versionName) > 0) {
								showQueryMessage("Вышла новая версия приложения.\nХотите обновитьcя?", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										if (which == DialogInterface.BUTTON_POSITIVE) {
											Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
											// If no application handles the store link, the
											// exception is swallowed and the activity stays open.
											try {
												startActivity(goToMarket);
												finish();
											} catch (Exception e) {
												// android.content.ActivityNotFoundException: No Activity found to handle Intent
												}
											} else {
												dialog.dismiss();
											}
									}
								});
							}
						}
					});
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}.run();

    	splashDialog = new SplashDialog(this, R.style.SplashDialogTheme, R.layout.splash_layout);
		splashDialog.setOwnerActivity(this);
		// Because it is not cancelable, Back does not close the splash; it closes only through
		// dismissSplash, after SPLASH_TIMEOUT (6000 ms) or in onDestroy.
		splashDialog.setCancelable(false);
		splashDialog.show();

		Runnable dismissSplashRunnable = new Runnable() {
			@Override
			public void run() {
				TabletPromotionActivity.this.dismissSplash();
			}
		};
		mDismissHandler.postDelayed(dismissSplashRunnable, SPLASH_TIMEOUT);
    }

    private void dismissSplash() {
		((IviApplication) getApplication()).isShowSplash = false;
    	if (splashDialog != null) {
            splashDialog.setOnClickListener(null);
	    	splashDialog.dismiss();
	    	splashDialog = null;
    	}
    }

    /**
     * An ImageView whose measured height follows its width in the drawable's aspect ratio.
     */
    public class AspectRatioImageView extends ImageView {
		public AspectRatioImageView(Context context) {
			super(context);
		}

		public AspectRatioImageView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public AspectRatioImageView(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
		}

		// Высота подгоняется под ширину с сохранением пропорций изображения
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			if (getDrawable() == null) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				return;
			}
			// Normal measuring is used when there is no drawable or the drawable reports zero for
			// both intrinsic sizes.
			if (getDrawable().getIntrinsicHeight() == 0
					&& getDrawable().getIntrinsicWidth() == 0) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				return;
			}
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// For example, a width of 800 and a 400x300 drawable give 800 * 300 / 400 = 600;
			// integer division drops any remainder.
			int height = width * getDrawable().getIntrinsicHeight()
					/ getDrawable().getIntrinsicWidth();

			setMeasuredDimension(width, height);

		}

	}
}
