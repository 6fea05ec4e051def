/*
 * Shows one video as a list row with a thumbnail, title, an info line, a description and up to
 * three rating rows. The constructor inflates a tablet or handset layout and hides the ratings
 * group. bindData then fills the title, calls setRatings, builds the info line from years, country
 * and genres, and calls loadThumbnail. The country, genres and thumbnail need a non-null
 * UiContext, whose dataLoader and imageLoader it reads.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.imageloader.ImageLoader;

import ru.valvonex.client.R;
import ru.valvonex.client.data.BaseContent;
import ru.valvonex.client.data.BaseEntity;
import ru.valvonex.client.data.Country;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.IBindable;

public class ListVideoItem extends RelativeLayout implements IBindable {
    private ImageView mThumb;
    private TextView mTitle;
    private TextView mInfo;
    private TextView mDesc;

    private TextView mIMDBRatingTitle;
    private TextView mIMDBRatingValue;
    /**
     * The IMDb and Kinopoisk bars may be absent from the inflated layout, so every use of them is
     * null-checked.
     */
    private StaticRatingBar mIMDBRataingBar;

    private TextView mKinopoiskRatingTitle;
    private TextView mKinopoiskRatingValue;
    private StaticRatingBar mKinopoiskRataingBar;

    private TextView mIviRatingTitle;
    private TextView mIviRatingValue;
    private StaticRatingBar mIviRataingBar;

    /**
     * May be absent from the inflated layout. When present it stays hidden until setRatings
     * receives a non-null video.
     */
    private ViewGroup mRatingsLayout;

    /**
     * Passed with NORMAL priority as the id argument of ImageLoader.bind when the thumbnail is
     * requested. It stays 0 unless setPriorityId is called before binding.
     */
    private int priorityId;

    public ListVideoItem(Context context) {
        this(context, null);
    }

    public ListVideoItem(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Both layouts must define the ids looked up below, since findViewById returns null for a
        // missing id and the unchecked views are used directly later.
        if (UiHelper.isTablet(context)) {
            inflate(context, R.layout.tablet_video_list_item, this);
        } else {
            inflate(context, R.layout.handset_video_list_item, this);
        }

        mThumb = (ImageView) findViewById(R.id.video_list_item_thumb);
        mTitle = (TextView) findViewById(R.id.video_list_item_title);
        mInfo = (TextView) findViewById(R.id.video_list_item_info);
        mDesc = (TextView) findViewById(R.id.video_list_item_desc);

        mIMDBRatingTitle = (TextView) findViewById(R.id.ratings_imdb_title);
        mIMDBRatingValue = (TextView) findViewById(R.id.ratings_imdb_value);
        mIMDBRataingBar = (StaticRatingBar) findViewById(R.id.ratings_imdb_rating);

        mKinopoiskRatingTitle = (TextView) findViewById(R.id.ratings_kinopoisk_title);
        mKinopoiskRatingValue = (TextView) findViewById(R.id.ratings_kinopoisk_value);
        mKinopoiskRataingBar = (StaticRatingBar) findViewById(R.id.ratings_kinopoisk_rating);

        mIviRatingTitle = (TextView) findViewById(R.id.ratings_ivi_title);
        mIviRatingValue = (TextView) findViewById(R.id.ratings_ivi_value);
        mIviRataingBar = (StaticRatingBar) findViewById(R.id.ratings_ivi_rating);

        mRatingsLayout = (ViewGroup) findViewById(R.id.video_list_item_ratings_layout);

        if (mRatingsLayout != null) {
            mRatingsLayout.setVisibility(View.GONE);
        }
    }

    public void setPriorityId(int id) {
        priorityId = id;
    }

    /**
     * Binds the content's thumbnail path through the loader. With no loader, or when getThumb
     * returns null, it shows the bundled default preview instead, so the row never keeps an image
     * from an earlier binding.
     */
    protected void loadThumbnail(BaseContent video, ImageLoader imageLoader) {

        if (imageLoader != null) {
            Thumbnail thumb = video.getThumb();

            if (thumb != null) {
                imageLoader.bind(mThumb, thumb.path, ImageLoader.BindPriority.NORMAL, priorityId, null);
                return;
            }
        }

        mThumb.setImageResource(R.drawable.default_preview);
    }

    protected void setRatings(BaseContent video) {

        if (video != null) {

            if (mRatingsLayout != null) {
                mRatingsLayout.setVisibility(View.VISIBLE);
            }

            // Double.MIN_VALUE is the smallest positive double, so only a strictly positive rating
            // shows its row. For example, 7.5 shows title, value and bar, while 0.0 or a negative
            // value hides all three.
            if (video.imdbRating > Double.MIN_VALUE) {
                mIMDBRatingTitle.setVisibility(View.VISIBLE);
                mIMDBRatingValue.setVisibility(View.VISIBLE);
                // The rating is passed as the format argument of a string resource, and the result
                // is parsed as HTML so markup in the resource is rendered.
                mIMDBRatingValue.setText(Html.fromHtml(getContext().getResources().getString(R.string.rating_imdb_value, video.imdbRating)));
                if (mIMDBRataingBar != null)
                    mIMDBRataingBar.setVisibility(View.VISIBLE);
                if (mIMDBRataingBar != null)
                    mIMDBRataingBar.setRating(video.imdbRating);
            } else {
                mIMDBRatingTitle.setVisibility(View.GONE);
                mIMDBRatingValue.setVisibility(View.GONE);
                if (mIMDBRataingBar != null)
                    mIMDBRataingBar.setVisibility(View.GONE);
            }

            if (video.kpRating > Double.MIN_VALUE) {
                mKinopoiskRatingTitle.setVisibility(View.VISIBLE);
                mKinopoiskRatingValue.setVisibility(View.VISIBLE);
                mKinopoiskRatingValue.setText(Html.fromHtml(getContext().getResources().getString(R.string.rating_kinopoisk_value, video.kpRating)));
                if (mKinopoiskRataingBar != null)
                    mKinopoiskRataingBar.setVisibility(View.VISIBLE);
                if (mKinopoiskRataingBar != null)
                    mKinopoiskRataingBar.setRating(video.kpRating);
            } else {
                mKinopoiskRatingTitle.setVisibility(View.GONE);
                mKinopoiskRatingValue.setVisibility(View.GONE);
                if (mKinopoiskRataingBar != null)
                    mKinopoiskRataingBar.setVisibility(View.GONE);
            }

            if (video.iviRating10 > Double.MIN_VALUE) {
                mIviRatingTitle.setVisibility(View.VISIBLE);
                mIviRatingValue.setVisibility(View.VISIBLE);
                mIviRataingBar.setVisibility(View.VISIBLE);
                mIviRatingValue.setText(Html.fromHtml(getContext().getResources().getString(R.string.rating_ivi_value, video.iviRating10)));
                mIviRataingBar.setRating(video.iviRating10);
            } else {
                mIviRatingTitle.setVisibility(View.GONE);
                mIviRatingValue.setVisibility(View.GONE);
                mIviRataingBar.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void bindData(BaseEntity entity, UiContext uiContext) {
        // The entity must be a BaseContent, or the cast throws ClassCastException.
        BaseContent video = (BaseContent) entity;
        mTitle.setText(video.Title);

        setRatings(video);

        // Assembled from up to three parts, each optional, in the order years, country, genres.
        StringBuilder videoInfoBuilder = new StringBuilder();


        //date
        if (video.years != null) {
            int size = video.years.size();
            // One year gives "2010, ". Several give the first and last list entries joined by a
            // hyphen, so a list of 2008, 2009 and 2012 gives "2008-2012, ". Entries in between are
            // ignored.
            if (size == 1) {
                videoInfoBuilder.append(video.years.get(0));
                videoInfoBuilder.append(", ");
            } else if (size > 1) {
                videoInfoBuilder.append(video.years.get(0));
                videoInfoBuilder.append('-');
                videoInfoBuilder.append(video.years.get(size - 1));
                videoInfoBuilder.append(", ");
            }
        }


        if (uiContext != null) {

            //country
            if (video.country > Integer.MIN_VALUE) {
                Country country = uiContext.dataLoader.getCountryById(video.country);
                if (country != null) {
                    videoInfoBuilder.append(country.Title);
                    videoInfoBuilder.append(", ");
                }
            }

            //genres
            String genre = uiContext.dataLoader.getGenresStringByIds(video.categories, video.genres);
            // Genres are appended last with no separator after them. When the genre string is
            // empty, the info line ends with the ", " left by the earlier parts.
            if (genre.length() > 0) {
                videoInfoBuilder.append(genre);
            }

            // Without a UiContext the thumbnail view is not touched and keeps whatever image it
            // showed before.
            loadThumbnail(video, uiContext.imageLoader);
        }
        mInfo.setText(videoInfoBuilder.toString());
        mDesc.setText(video.description);

    }

}
