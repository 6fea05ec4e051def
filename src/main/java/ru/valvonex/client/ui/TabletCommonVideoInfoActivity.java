/*
 * Base tablet screen for one content item. onCreate reads the item id from the launching intent,
 * inflates the layout, looks up the header, rating and status views, builds the description and
 * reviews tabs and opens the description tab. Subclasses supply the item through getVideo and
 * playback through onPlay. They then drive the shared helpers: showSpinner while loading,
 * stopSpinner and showNotFoundLabel afterwards, and loadThumbnail and setRatings to fill the
 * header. The share button opens a dialog whose clicked position picks a ShareUtil method, and
 * updateReviews passes a film id on to the reviews fragment.
 */
package ru.valvonex.client.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collection;
import java.util.Iterator;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.ui.controls.Spinner;
import ru.valvonex.client.ui.controls.StaticRatingBar;
import ru.valvonex.client.ui.fragments.ReviewsFragment;
import ru.valvonex.client.ui.fragments.TabletDescriptionFragment;
import ru.valvonex.client.utils.ShareUtil;

public abstract class TabletCommonVideoInfoActivity extends BaseTabActivity {
	
	/**
	 * Fragment tags; createTabs looks fragments up by these, so fragments the FragmentManager kept
	 * across recreation are reused instead of created again.
	 */
	protected static final String TAB_REVIEWS = "tab_reviews";
	protected static final String TAB_DESCRIPTION = "tab_description";
	/**
	 * Id of the item to show, taken from the intent extra; it is -1 when the extra is missing.
	 */
	protected int mContentId;
	/**
	 * Set by subclasses once the item's info has been displayed; TabletCompilationInfoActivity
	 * sets it only after a successful load.
	 */
	protected boolean isStarted;

	protected RelativeLayout mMainLayout;
	protected TabletDescriptionFragment mDescrFragment;
	protected ReviewsFragment mReviewsFragment;
	
	protected ImageView mThumb;
	protected TextView mTitle;
	protected TextView mTitleInfo;
	protected Button mWatchBtn;
	protected Button mShareBtn; 
	
	protected TextView mIMDBRatingTitle;
	protected TextView mIMDBRatingValue;
	protected StaticRatingBar mIMDBRataingBar;

	protected TextView mKinopoiskRatingTitle;
	protected TextView mKinopoiskRatingValue;
	protected StaticRatingBar mKinopoiskRataingBar;
	
	protected TextView mIviRatingTitle;
	protected TextView mIviRatingValue;
	protected StaticRatingBar mIviRataingBar;
	
	protected RelativeLayout mRatingsLayout;	
	
	protected Spinner mSpinner;
	protected TextView mNotFoundLbl;
	protected TextView mNotFoundLbl2;
	
	protected int reviewPage = 1;
	protected boolean isAllReviewsLoaded;
	protected boolean isReviewsLoading; 

	/**
	 * Id passed to showDialog by the share button and matched in onCreateDialog.
	 */
	private static final int DIALOG_SHARE = 1;
	private ShareUtil mShareUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContentId = getIntent().getIntExtra("ru.valvonex.client.Params.VideoId", -1);
		
		setContentView(R.layout.tablet_video_info_activity);
		
		// initFields runs after setContentView and before the view lookups below.
		initFields();
		
		mMainLayout = (RelativeLayout) findViewById(R.id.video_info_activity_main);
		mThumb = (ImageView) findViewById(R.id.video_info_activity_thumb);
		mTitle = (TextView) findViewById(R.id.video_info_activity_title);
		mTitleInfo = (TextView)findViewById(R.id.video_info_activity_title_info);
		mWatchBtn = (Button) findViewById(R.id.video_info_activity_watch_btn);
		mShareBtn = (Button) findViewById(R.id.video_info_activity_share_btn);
		// Both buttons share one listener, which branches on the clicked view's id.
		mWatchBtn.setOnClickListener(btnListener);
		mShareBtn.setOnClickListener(btnListener);
		
		mIMDBRatingTitle = (TextView) findViewById(R.id.ratings_imdb_title);
		mIMDBRatingValue = (TextView) findViewById(R.id.ratings_imdb_value);
		mIMDBRataingBar = (StaticRatingBar) findViewById(R.id.ratings_imdb_rating);
		
		mKinopoiskRatingTitle = (TextView) findViewById(R.id.ratings_kinopoisk_title);
		mKinopoiskRatingValue = (TextView) findViewById(R.id.ratings_kinopoisk_value);
		mKinopoiskRataingBar = (StaticRatingBar) findViewById(R.id.ratings_kinopoisk_rating);		
		
		mIviRatingTitle = (TextView) findViewById(R.id.ratings_ivi_title);
		mIviRatingValue = (TextView) findViewById(R.id.ratings_ivi_value);
		mIviRataingBar = (StaticRatingBar) findViewById(R.id.ratings_ivi_rating);	
		
		mSpinner = (Spinner) findViewById(R.id.video_info_activity_spinner);
		mNotFoundLbl = (TextView) findViewById(R.id.video_info_activity_not_found_lbl);
		mNotFoundLbl2 = (TextView) findViewById(R.id.video_info_activity_not_found_lbl2);
		
		mRatingsLayout = (RelativeLayout) findViewById(R.id.video_info_activity_ratings_layout);
		// The ratings block stays hidden until setRatings finds a loaded item.
		mRatingsLayout.setVisibility(View.GONE);
		
		// The tabs must exist before setActiveTab can select the description tab by its tag.
		createTabs();
		
		setActiveTab(TAB_DESCRIPTION);
		
		// While this is still null, the share dialog's click handler returns without sharing.
		mShareUtils = new ShareUtil(this, mUiContext);
	}

	/**
	 * For each tab, reuses the fragment the FragmentManager already holds under the tag and
	 * creates a new one only otherwise; isAdd tells addTab whether the fragment still has to be
	 * attached. Subclasses call super first and then append their own tabs.
	 */
	protected void createTabs()
	{
		Tab descTab = new Tab();
		FragmentManager fm = getSupportFragmentManager();
		boolean isAdd = false;
		Fragment fragment = fm.findFragmentByTag(TAB_DESCRIPTION);
		if (fragment != null)
		{
			mDescrFragment = (TabletDescriptionFragment)fragment;
		}
		else
		{
			mDescrFragment = new TabletDescriptionFragment();
			isAdd = true;
		}
		descTab.fragment = mDescrFragment;
		descTab.title = "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435";
		descTab.tag = TAB_DESCRIPTION;
		addTab(descTab, isAdd);

        final Tab reviewsTab = new Tab();
        
        fragment = fm.findFragmentByTag(TAB_REVIEWS);
		if (fragment != null)
		{
			mReviewsFragment = (ReviewsFragment)fragment;
		}
		else
		{
			mReviewsFragment = ReviewsFragment.newInstance();
			isAdd = true;
		}
		reviewsTab.fragment = mReviewsFragment;
		reviewsTab.title = "\u0420\u0435\u0446\u0435\u043d\u0437\u0438\u0438";
		reviewsTab.tag = TAB_REVIEWS;
		addTab(reviewsTab, isAdd);
	}

	/**
	 * INVISIBLE rather than GONE keeps the main layout's space while both not-found labels are
	 * shown over it.
	 */
	protected void showNotFoundLabel() {
		mMainLayout.setVisibility(View.INVISIBLE);
		mNotFoundLbl.setVisibility(View.VISIBLE);
		mNotFoundLbl2.setVisibility(View.VISIBLE);
	}

	protected void showSpinner() {
		mMainLayout.setVisibility(View.INVISIBLE);
		mNotFoundLbl.setVisibility(View.INVISIBLE);
		mNotFoundLbl2.setVisibility(View.INVISIBLE);
		mSpinner.show();
	}

	/**
	 * Only the main layout and the spinner change here; the not-found labels are left alone, so
	 * callers showing an error call showNotFoundLabel afterwards.
	 */
	protected void stopSpinner() {
		mMainLayout.setVisibility(View.VISIBLE);
		mSpinner.hide();
	}

	/**
	 * Falls back to default_preview when there is no item, no image loader or no thumbnail.
	 * Otherwise it hands the thumbnail path to mImageLoader for mThumb, and the early return skips
	 * the fallback.
	 */
	protected void loadThumbnail() {
		BaseContent video = getVideo();
		
		if (video == null) {
			mThumb.setImageResource(R.drawable.default_preview);
		} else {
			if (mImageLoader != null) {
				Thumbnail thumb = video.getThumb();
				if (thumb != null) {
					mImageLoader.bind(mThumb, thumb.path, null);
					return;
				}
			}
			mThumb.setImageResource(R.drawable.default_preview);
		}
	}

	private View.OnClickListener btnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Watch always plays from position 0, and share opens the DIALOG_SHARE dialog.
			switch (v.getId()) {
			case R.id.video_info_activity_watch_btn:
				onPlay(0);
				break;
			case R.id.video_info_activity_share_btn:
				showDialog(DIALOG_SHARE);
				break;
			}
		}
	};
	
	/**
	 * Android calls this through showDialog once per id and reuses the returned dialog on later
	 * calls; any id other than DIALOG_SHARE gets null.
	 */
	@Override
    protected Dialog onCreateDialog(int id) {
		AlertDialog dlg = null;
		
        switch(id) {
        case DIALOG_SHARE:
        	DialogInterface.OnClickListener filterDialogListener = 
        			new DialogInterface.OnClickListener() {
	    		    @Override
	    		    public void onClick(DialogInterface dialog, int which) {
	    		        dialog.dismiss();
	
	    		        // After the dialog closes, nothing is shared while ShareUtil is unset or
	    		        // the item has not loaded.
	    		        if (mShareUtils == null || getVideo() == null) {
	    					return;
	    				}
	    				
	    				// which is the clicked list position, so this order must match both
	    				// share_menu_items and the icons array below.
	    				switch (which) {
	    				case 0: //FB
	    					mShareUtils.shareInFB(getVideo());
	    					break;
	    				case 1: //Twitter
	    					mShareUtils.shareInTwitter(getVideo());
	    					break;
	    				case 2: //VK
	    					mShareUtils.shareInVK(getVideo());
	    					break;
	    				case 3: //Odnoklassniki
	    					mShareUtils.shareInOk(getVideo());
	    					break;
	    				case 4: //Mail
	    					mShareUtils.shareInMail(getVideo());
	    					break;
	    				case 5: //email
	    					mShareUtils.sendEmail(getVideo());
	    					break;
	    				}
	    		    }
        		};
        		
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setTitle("\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441 \u0434\u0440\u0443\u0437\u044c\u044f\u043c\u0438");
        	
        	// items and icons are indexed by the same position. Because getCount uses
        	// items.length, the string array needs no more entries than icons has (six), in the
        	// same order.
        	final String items[] = getResources().getStringArray(R.array.share_menu_items);
        	final int icons[] = { R.drawable.ic_fb, R.drawable.ic_twitter, R.drawable.ic_vk, R.drawable.ic_odnokl, R.drawable.ic_mymir, R.drawable.ic_email, };
        	BaseAdapter ad = new BaseAdapter() {
				@Override
				public long getItemId(int position) {
					// The position doubles as the id, and getItem returns null because getView
					// reads items and icons directly.
					return position;
				}
				
				@Override
				public Object getItem(int position) {
					return null;
				}
				
				@Override
				public int getCount() {
					return items.length;
				}
				
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Each call inflates a fresh row; convertView is not reused.
					View retval =  LayoutInflater.from(parent.getContext())
							.inflate(R.layout.share_dialog_item, null);

				    TextView title = (TextView)retval.findViewById(R.id.share_dialog_text);
				    title.setText(items[position]);
				    
				    ImageView thuimb = (ImageView)retval.findViewById(R.id.share_dialog_thumb);
				    thuimb.setImageResource(icons[position]);
				    
				    return retval;        
				}
        	};
        	builder.setAdapter(ad, filterDialogListener);
        	// A null listener means the cancel button only dismisses the dialog.
        	builder.setNegativeButton("\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c", null);
        	builder.setCancelable(true);
        	
        	dlg = builder.create();
        	
        	return dlg;
        }
        return dlg;
    }

	protected abstract void onPlay(int position);

	protected abstract BaseContent getVideo();
	
	/**
	 * Shows the block only when an item is loaded. Each source's title, value and bar are hidden
	 * unless its rating is above Double.MIN_VALUE, the smallest positive double, so 0 or a
	 * negative value hides it. Otherwise the value is formatted to one decimal in the default
	 * locale, e.g. 7.46 shows 7.5, and the bar gets the raw 7.46.
	 */
	protected void setRatings() {
		BaseContent video = getVideo();
		
		if (video != null) {
			mRatingsLayout.setVisibility(View.VISIBLE);

			if (video.imdbRating > Double.MIN_VALUE) {
				mIMDBRatingValue.setText(String.format("%.1f", video.imdbRating));
				mIMDBRataingBar.setRating(video.imdbRating);
			} else {
				mIMDBRatingTitle.setVisibility(View.GONE);
				mIMDBRatingValue.setVisibility(View.GONE);
				mIMDBRataingBar.setVisibility(View.GONE);
			}

			if (video.kpRating > Double.MIN_VALUE) {
				mKinopoiskRatingValue.setText(String.format("%.1f", video.kpRating));
				mKinopoiskRataingBar.setRating(video.kpRating);
			} else {
				mKinopoiskRatingTitle.setVisibility(View.GONE);
				mKinopoiskRatingValue.setVisibility(View.GONE);
				mKinopoiskRataingBar.setVisibility(View.GONE);
			}

			if (video.iviRating10 > Double.MIN_VALUE) {
				mIviRatingValue.setText(String.format("%.1f", video.iviRating10));
				mIviRataingBar.setRating(video.iviRating10);
			} else {
				mIviRatingTitle.setVisibility(View.GONE);
				mIviRatingValue.setVisibility(View.GONE);
				mIviRataingBar.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Forwards the id to the reviews fragment, so createTabs must have run first.
	 */
	protected void updateReviews(int filmId) {
		mReviewsFragment.initReviewsList(filmId);
	}
	
	protected abstract int getReviewsId();
	
	/**
	 * Appends each element's toString with the delimiter only between elements. For example [a, b,
	 * c] with ", " gives "a, b, c", one element gives just that element, and an empty collection
	 * gives "".
	 */
	protected static String join(Collection<?> s, String delimiter) {
	     StringBuilder builder = new StringBuilder();
	     Iterator<?> iter = s.iterator();
	     while (iter.hasNext()) {
	         builder.append(iter.next());
	         // Stopping after the last element keeps a trailing delimiter off the result.
	         if (!iter.hasNext()) {
	           break;                  
	         }
	         builder.append(delimiter);
	     }
	     return builder.toString();
	 }
}
