/*
 * Shows the description page for one piece of content: its title, a meta line built from year,
 * country and genres, the description, a thumbnail and up to three ratings. The content id and
 * serial flag come from the arguments set by newInstance. onActivityCreated either binds content
 * restored from saved state or requests compilation or video info, depending on the flag, and
 * every outcome ends in bindData. bindData hides the spinner, reports the result to the two
 * optional listeners and fills the views. The serial flag also decides which of the two buttons is
 * shown and which path onClick can take.
 */
package ru.valvonex.client.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.Compilation;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.ui.HandSetVideoInfoActivity;
import ru.valvonex.client.ui.controls.Spinner;
import ru.valvonex.client.ui.controls.StaticRatingBar;
import ru.valvonex.client.ui.player.Player;
import ru.valvonex.client.utils.IviConnectException;

/**
 * The fragment is its own click listener, but only the button that matches the serial flag is
 * given it.
 */
public class HandSetVideoDescriptionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Callback for the hosting screen. onDatLoaded receives the loaded content, onError is sent
     * when loading failed, and onOpenSeriesList is sent from the series button.
     */
    public interface IVideoInfoListener {
        void onDatLoaded(BaseContent video);

        void onError();

        void onOpenSeriesList();
    }

    /**
     * Key under which the loaded content is kept in the saved instance state.
     */
    private static final String VIDEO_ITEM = "VIDEO_ITEM";
    /**
     * Content id read from the arguments; -1 marks a missing argument.
     */
    private int mContentId;
    /**
     * Loaded content, null until a request succeeds or after one fails. It holds a Compilation for
     * serials and a Video otherwise.
     */
    public BaseContent mVideo;
    /**
     * Chooses both the kind of request and which button is visible.
     */
    private boolean mIsSerial;
    private HandSetVideoInfoActivity.IReviewsIdListener mReviewsIdListener;
    private IVideoInfoListener mVideoInfoListener;

    private View mRoot;
    private TextView mTitle;
    private TextView mMeta;
    private TextView mDescr;
    private ImageView mThumb;
    private Button mWatchBtn;
    private Button mSeriesListBtn;
    private Spinner mSpinner;

    //ratings
    private View mRatingsLayout;
    private TextView mImdbValue;
    private TextView mImdbTitle;
    private StaticRatingBar mImdbRating;
    private TextView mKpValue;
    private TextView mKpTitle;
    private StaticRatingBar mKpRating;
    private TextView mIviValue;
    private TextView mIviTitle;
    private StaticRatingBar mIviRating;

    /**
     * Packs the id and serial flag into the arguments Bundle so the values survive fragment
     * recreation. onCreate reads them back under the same keys.
     */
    public static HandSetVideoDescriptionFragment newInstance(int contentId, boolean isSerial) {
        HandSetVideoDescriptionFragment fragment = new HandSetVideoDescriptionFragment();
        Bundle args = new Bundle();
        args.putInt("ru.valvonex.client.Params.ContentId", contentId);
        args.putBoolean("ru.valvonex.client.Params.ContentIsSerial", isSerial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id yields the default -1, and the hosting activity is then asked to finish.
        mContentId = getArguments().getInt("ru.valvonex.client.Params.ContentId", -1);
        if (mContentId == -1) {
            getActivity().finish();
        }
        mIsSerial = getArguments().getBoolean("ru.valvonex.client.Params.ContentIsSerial");

        // Restoring the content here lets onActivityCreated bind it at once instead of requesting
        // it again.
        if (savedInstanceState != null) {
            mVideo = (BaseContent) savedInstanceState.getSerializable(VIDEO_ITEM);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null mVideo is stored as null, so content that never loaded is requested again after
        // recreation.
        outState.putSerializable(VIDEO_ITEM, mVideo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        View v = inflater.inflate(R.layout.handset_video_description, container, false);

        mRoot = v.findViewById(R.id.handset_video_descr_root);
        mTitle = (TextView) v.findViewById(R.id.handset_video_descr_title);
        mMeta = (TextView) v.findViewById(R.id.handset_video_descr_meta);
        mDescr = (TextView) v.findViewById(R.id.handset_video_descr_description);
        mThumb = (ImageView) v.findViewById(R.id.handset_video_descr_thumb);
        mWatchBtn = (Button) v.findViewById(R.id.handset_video_descr_play_btn);
        mSeriesListBtn = (Button) v.findViewById(R.id.handset_video_descr_series_btn);
        // The button for the other content type is made INVISIBLE rather than GONE, so it still
        // takes its place in the layout but gets no listener.
        if (mIsSerial) {
            mSeriesListBtn.setOnClickListener(this);
            mWatchBtn.setVisibility(View.INVISIBLE);
            mSeriesListBtn.setVisibility(View.VISIBLE);
        } else {
            mWatchBtn.setOnClickListener(this);
            mSeriesListBtn.setVisibility(View.INVISIBLE);
            mWatchBtn.setVisibility(View.VISIBLE);
        }

        mRatingsLayout = v.findViewById(R.id.handset_video_descr_ratings_layout);
        mImdbValue = (TextView) v.findViewById(R.id.handset_rating_imdb_value);
        mImdbTitle = (TextView) v.findViewById(R.id.handset_rating_imdb_title);
        mImdbRating = (StaticRatingBar) v.findViewById(R.id.handset_rating_imdb_rating_bar);
        mKpValue = (TextView) v.findViewById(R.id.handset_rating_kinopoisk_value);
        mKpTitle = (TextView) v.findViewById(R.id.handset_rating_kinopoisk_title);
        mKpRating = (StaticRatingBar) v.findViewById(R.id.handset_rating_kinopoisk_rating_bar);
        mIviValue = (TextView) v.findViewById(R.id.handset_rating_ivi_value);
        mIviTitle = (TextView) v.findViewById(R.id.handset_rating_ivi_title);
        mIviRating = (StaticRatingBar) v.findViewById(R.id.handset_rating_ivi_rating_bar);

        mSpinner = (Spinner) v.findViewById(R.id.handset_video_descr_spinner);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restored content is shown at once. Otherwise the spinner stays up until one of the
        // callbacks below calls bindData.
        if(mVideo != null) {
            bindData();
        }else{
            mSpinner.show();
            if (mIsSerial) {
                // Serials are requested as compilation info. On error mVideo is reset to null so
                // that bindData reports the failure.
                manageTask(mDataLoader
                        .requestCompilationInfo(mContentId, new DataService.OnDataRecieved<Compilation>() {

                            @Override
                            public void onRecieved(Compilation data) {
                                mVideo = data;
                                bindData();
                            }

                            @Override
                            public void onError(IviConnectException exc) {
                                mVideo = null;
                                bindData();
                            }
                        }));
            } else {
                // Non-serial content is requested as video info, with the same success and error
                // handling as the compilation branch.
                manageTask(mDataLoader
                        .requestVideoInfo(mContentId, new DataService.OnDataRecieved<Video>() {

                            @Override
                            public void onRecieved(Video data) {
                                mVideo = data;
                                bindData();
                            }

                            @Override
                            public void onError(IviConnectException exc) {
                                mVideo = null;
                                bindData();
                            }
                        }));
            }
        }
    }

    /**
     * Common end point for restored, loaded and failed content. Listeners are notified only if
     * they were set before this runs, so both setters must be called before the load completes. On
     * failure only the spinner is hidden and onError is sent; the content views keep their state.
     */
    private void bindData() {

        mSpinner.hide();
        if (mVideoInfoListener != null) {
            if(mVideo != null) {
                mVideoInfoListener.onDatLoaded(mVideo);
            }else{
                mVideoInfoListener.onError();
            }
        }

        // The reviews listener gets the fragment's content id, and only after a successful load.
        if(mReviewsIdListener!=null && mVideo!=null){
            mReviewsIdListener.doLoad(HandSetVideoDescriptionFragment.this.mContentId);
        }

        if(mVideo != null) {
            mRoot.setVisibility(View.VISIBLE);
            mTitle.setText(mVideo.Title);
            loadThumbnail();
            StringBuilder videoInfoBuilder = new StringBuilder();
            // Only the first year is used. Example: years [2012, 2013], a known country titled
            // "Spain" and the genre string "Drama" give "2012, Spain, Drama".
            if (mVideo.years != null && mVideo.years.size() > 0) {
                videoInfoBuilder.append(mVideo.years.get(0)).append(", ");
            }
            // Integer.MIN_VALUE marks an unset country. An id with no matching Country adds
            // nothing.
            if (mVideo.country > Integer.MIN_VALUE) {
                Country country = mDataLoader.getCountryById(mVideo.country);
                if (country != null) {
                    videoInfoBuilder.append(country.Title).append(", ");
                }
            }
            String query = mDataLoader.getGenresStringByIds(mVideo.categories, mVideo.genres);
            if (query.length() > 0) {
                videoInfoBuilder.append(query);
            }
            // The meta row is removed with GONE when nothing was collected, so no empty line
            // remains.
            if (videoInfoBuilder.length() > 0) {
                mMeta.setVisibility(View.VISIBLE);
                mMeta.setText(videoInfoBuilder.toString());
            } else {
                mMeta.setVisibility(View.GONE);
            }
            mDescr.setText(mVideo.description);
            setRatings();
        }
    }

    /**
     * Binds the thumbnail path through the image loader when both the loader and a thumbnail
     * exist. In every other case the bundled default preview is shown.
     */
    private void loadThumbnail() {
        if (mImageLoader != null) {
            Thumbnail thumb = mVideo.getThumb();
            if (thumb != null) {
                mImageLoader.bind(mThumb, thumb.path, null);
                return;
            }
        }
        mThumb.setImageResource(R.drawable.default_preview);
    }

    /**
     * Заполняет ратинги, скрывает ненужные.
     */
    protected void setRatings() {
        // Double.MIN_VALUE marks a missing rating. When all three ratings are missing, the whole
        // block is hidden and both buttons are moved to the parent's top. Passing 0 as the
        // ALIGN_BOTTOM anchor removes that rule.
        if (mRatingsLayout != null && mVideo.imdbRating == Double.MIN_VALUE && mVideo.kpRating == Double.MIN_VALUE && mVideo.iviRating10 == Double.MIN_VALUE) {
            mRatingsLayout.setVisibility(View.GONE);
            //меняем расположение кнопки
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWatchBtn.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            mWatchBtn.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams) mSeriesListBtn.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            mSeriesListBtn.setLayoutParams(layoutParams);
        } else {
            // A rating is shown only when it is above Double.MIN_VALUE, so a rating of exactly 0
            // is hidden too. The value is printed with one decimal in the default locale, so 7.66
            // becomes "7.7". A missing rating hides its value, title and bar.
            if (mVideo.imdbRating > Double.MIN_VALUE) {
                mImdbValue.setText(String.format("%.1f", mVideo.imdbRating));
                mImdbRating.setRating(mVideo.imdbRating);
            } else {
                mImdbValue.setVisibility(View.GONE);
                mImdbTitle.setVisibility(View.GONE);
                mImdbRating.setVisibility(View.GONE);
            }

            if (mVideo.kpRating > Double.MIN_VALUE) {
                mKpValue.setText(String.format("%.1f", mVideo.kpRating));
                mKpRating.setRating(mVideo.kpRating);
            } else {
                mKpValue.setVisibility(View.GONE);
                mKpTitle.setVisibility(View.GONE);
                mKpRating.setVisibility(View.GONE);
            }

            if (mVideo.iviRating10 > Double.MIN_VALUE) {
                mIviValue.setText(String.format("%.1f", mVideo.iviRating10));
                mIviRating.setRating(mVideo.iviRating10);
            } else {
                mIviValue.setVisibility(View.GONE);
                mIviTitle.setVisibility(View.GONE);
                mIviRating.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Read in bindData and onClick; while it is null, those notifications are skipped.
     */
    public void setVideoInfoListener(IVideoInfoListener videoInfoListener) {
        this.mVideoInfoListener = videoInfoListener;
    }

    public void setReviewsIdListener(HandSetVideoInfoActivity.IReviewsIdListener mReviewsIdListener){
        this.mReviewsIdListener = mReviewsIdListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.handset_video_descr_play_btn:
                // Play acts only once a Video has loaded. While mVideo is null or a Compilation,
                // the click does nothing.
                if (!mIsSerial && mVideo instanceof Video) {
                    Player.runActivity(this, (Video) mVideo, true, true, null);
                }
                break;
            case R.id.handset_video_descr_series_btn:
                // Opening the series list is left to the host; without a listener the click does
                // nothing.
                if (mVideoInfoListener != null) {
                    mVideoInfoListener.onOpenSeriesList();
                }
                break;
        }
    }
}
