/*
 * Shows a card for the item that plays next: a header line, a poster or thumbnail, titles,
 * ratings, and HD and age badges. setContent(ShortContentInfo, type) fills every part at once from
 * data it already has. The two overloads that take a Video draw what the Video alone can supply,
 * then run ReloadVideoAsync. That task turns the Video into a ShortContentInfo, reloads it through
 * Requester when needreload is set, and fills the remaining parts on the UI thread. init runs in
 * every constructor and fills all view fields, so every setter depends on it having run.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import org.json.JSONException;

import ru.valvonex.client.R;
import ru.valvonex.client.model.ContentUtils;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class RecommendView extends RelativeLayout
{
	/**
	 * The type picks the header string, the image size and background, and how the title line is
	 * built. Only SERIAL builds the title from season and episode numbers.
	 */
	public enum RecommendType
	{
		FILM, SERIAL, SELECTION
	}

	/**
	 * Selects which string resource getRating formats the number with.
	 */
	public enum RATING
	{
		KP, IMDB, IVI
	}

	private RobotoTextView nextContent;
	private View           titlesContainer;
	private AsyncImageViewLinear  image;
	private RobotoTextView         title;
	private RobotoTextView        subTitle;
	private RobotoTextView        ratingKp;
	private RobotoTextView      ratingImdb;
	private RobotoTextView        ratingIvi;
	private TextView               hd;
	private TextView           restrict;

	public RecommendView(Context context)
	{
		super(context);
		init(context);
	}

	public RecommendView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public RecommendView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The view is not inflated again, so margins that come from configuration-dependent dimensions
	 * are copied in by hand here. On tablets only the titles container is adjusted, and
	 * nextContent keeps its inflated margin. The casts expect both views to sit directly in a
	 * RelativeLayout.
	 */
	@Override
	protected void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		LayoutParams paramsContainer = (LayoutParams) titlesContainer.getLayoutParams();
		paramsContainer.leftMargin = (int) getResources().getDimension(R.dimen.player_counter_margin_left);
		titlesContainer.requestLayout();
		if (!BaseUtils.isTablet())
		{
			LayoutParams paramsContent = (LayoutParams) nextContent.getLayoutParams();
			paramsContent.leftMargin = (int) getResources().getDimension(R.dimen.player_counter_margin_left);
			nextContent.requestLayout();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * With this as the root, inflate attaches the layout's children to this view and returns this
	 * view, so layout is this. Each cast must match the view type declared in recommend_view.
	 */
	private void init(Context context)
	{
		RelativeLayout layout = (RelativeLayout) inflate(context, R.layout.recommend_view, this);
		nextContent = (RobotoTextView) layout.findViewById(R.id.player_next_content);
		nextContent.setTextStyle(Typeface.BOLD);
		titlesContainer = layout.findViewById(R.id.player_titles_container);
		image = (AsyncImageViewLinear) layout.findViewById(R.id.player_next_video_image);
		title = (RobotoTextView) layout.findViewById(R.id.player_title);
		title.setTextStyle(Typeface.BOLD);
		subTitle = (RobotoTextView) layout.findViewById(R.id.player_sub_title);
		subTitle.setTextStyle(Typeface.BOLD);
		ratingKp = (RobotoTextView) layout.findViewById(R.id.player_rating_kp);
		ratingKp.setTextStyle(Typeface.BOLD);
		ratingImdb = (RobotoTextView) layout.findViewById(R.id.player_rating_imdb);
		ratingImdb.setTextStyle(Typeface.BOLD);
		ratingIvi = (RobotoTextView) layout.findViewById(R.id.player_rating_ivi);
		ratingIvi.setTextStyle(Typeface.BOLD);
		hd = (TextView) layout.findViewById(R.id.hd);
		restrict = (TextView) layout.findViewById(R.id.restrict);
	}

	/**
	 * Steps run synchronously in this order, and several of them read fields of contentInfo, so it
	 * must not be null.
	 */
	public void setContent(ShortContentInfo contentInfo, RecommendType type)
	{
		setNextContent(contentInfo, type);
		setImage(contentInfo, type);
		setTitles(contentInfo, type);
		setRating(contentInfo);
		setIcons(contentInfo, type);
	}

	/**
	 * FILM shows a fixed string, while SERIAL and SELECTION put contentInfo.title into their
	 * format. A null type throws NullPointerException at the switch.
	 */
	private void setNextContent(ShortContentInfo contentInfo, RecommendType type)
	{
		String text = "";
		switch (type)
		{
			case FILM:
				text = getResources().getString(R.string.player_next_film);
				break;
			case SERIAL:
				text = getResources().getString(R.string.player_next_seria, contentInfo.title);
				break;
			case SELECTION:
				text = getResources().getString(R.string.player_next_selection, contentInfo.title);
				break;
		}
		nextContent.setText(text);
	}

	/**
	 * FILM and SELECTION get the film size and background; SERIAL gets the serial size plus top
	 * and bottom margins. The margin cast expects image's parent to be a FrameLayout. Margins are
	 * written only on the SERIAL path, so other types keep whatever margins the params already
	 * hold.
	 */
	private void setImage(ShortContentInfo contentInfo, RecommendType type)
	{
		int width, height;
		if (type != RecommendType.SERIAL)
		{
			width = (int) getResources().getDimension(R.dimen.player_image_film_width);
			height = (int) getResources().getDimension(R.dimen.player_image_film_height);
			image.setBackgroundResource(R.drawable.film_serial_image_back);
		}
		else
		{
			width = (int) getResources().getDimension(R.dimen.player_image_serial_width);
			height = (int) getResources().getDimension(R.dimen.player_image_serial_height);
			image.setBackgroundResource(R.drawable.player_series_bg);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
			params.topMargin = (int) getResources().getDimension(R.dimen.player_image_margin_top);
			params.bottomMargin = (int) getResources().getDimension(R.dimen.player_image_margin_bottom);
		}
		// The existing params are changed in place, and that alone does not trigger a new layout
		// pass, hence requestLayout.
		image.getLayoutParams().width = width;
		image.getLayoutParams().height = height;
		image.requestLayout();

		boolean hdAvailable = (contentInfo != null)? contentInfo.hd_available : false;
		image.setIsHd(hdAvailable);
		// The same poster is requested with two suffixes: the list size is passed as the preview
		// and the grid size as the main image, with default_poster as the fallback.
		String previewUrl = contentInfo.getPoster(getResources().getString(R.string.poster_suffix_list));
		String imageUrl = contentInfo.getPoster(getResources().getString(R.string.poster_suffix_grid));
		image.setUrl(imageUrl, previewUrl, R.drawable.default_poster);
	}

	/**
	 * For SERIAL, -1 marks an unknown season or episode, and that part is skipped. For example,
	 * season 2 with episode -1 yields only the season string plus ". ", and both -1 gives an empty
	 * title.
	 */
	private void setTitles(ShortContentInfo contentInfo, RecommendType type)
	{
		String title = "";
		switch (type)
		{
			case FILM:
				title = contentInfo.title;
				break;
			case SERIAL:
				StringBuilder sb = new StringBuilder();
				if (contentInfo.season != -1)
				{
					sb.append(getResources().getString(R.string.season_number, contentInfo.season));
					sb.append(". ");
				}
				if (contentInfo.episode != -1)
				{
					sb.append(getResources().getString(R.string.seria_number, contentInfo.episode));
					sb.append(". ");
				}
				title = sb.toString();
				break;
			case SELECTION:
				title = contentInfo.title;
				break;

		}
		this.title.setText(title);
		subTitle.setText(ContentUtils.getHeaderString(contentInfo));
	}

	/**
	 * A rating of exactly 0 counts as absent and hides its view; the formatted text is still set.
	 */
	private void setRating(ShortContentInfo contentInfo)
	{
		ratingKp.setText(getRating(contentInfo.kp_rating, RATING.KP));
		ratingKp.setVisibility(contentInfo.kp_rating == 0 ? View.GONE : View.VISIBLE);

		ratingImdb.setText(getRating(contentInfo.imdb_rating, RATING.IMDB));
		ratingImdb.setVisibility(contentInfo.imdb_rating == 0 ? View.GONE : View.VISIBLE);

		ratingIvi.setText(getRating(contentInfo.ivi_rating, RATING.IVI));
		ratingIvi.setVisibility(contentInfo.ivi_rating == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * The default branch makes the IVI format the fallback. A null type throws at the switch.
	 */
	public String getRating(float rating, RATING type)
	{
		String text;
		switch (type)
		{
			case IMDB:
				text = getResources().getString(R.string.text_rating_imdb, rating);
				break;
			case KP:
				text = getResources().getString(R.string.text_rating_kp, rating);
				break;
			case IVI:
			default:
				text = getResources().getString(R.string.text_rating_ivi, rating);
				break;
		}
		return text;
	}

	/**
	 * A positive restrict value is shown with a plus sign, so 16 becomes "16+"; zero or a negative
	 * value hides the badge.
	 */
	private void setIcons(ShortContentInfo contentInfo, RecommendType type)
	{
		boolean isHD = contentInfo != null? contentInfo.hd_available : false;
		if (isHD)
		{
			hd.setText("HD");
			hd.setVisibility(View.VISIBLE);
		}
		else
			hd.setVisibility(View.GONE);

		if (contentInfo.restrict > 0)
		{
			restrict.setText(contentInfo.restrict + "+");
			restrict.setVisibility(View.VISIBLE);
		}
		else
			restrict.setVisibility(View.GONE);
	}

	/**
	 * Only the Video is known here; for SERIAL the header and thumbnail are set from it at once,
	 * and the rest of the card is filled when the background reload finishes.
	 */
	public void setContent(Video video, RecommendType type)
	{
		// For FILM and SELECTION nothing is drawn until the reload finishes, and then
		// onPostExecute draws the whole card.
		if (type == RecommendType.SERIAL)
		{
			setNextContent(new ShortContentInfo(video), type);
			setImage(video, type);
		}
		// Each call starts a new reload task.
		new ReloadVideoAsync(type).execute(video);
	}

	/**
	 * The header comes from the given info and the image from the Video. For non-SERIAL types,
	 * onPostExecute later redraws both from the reloaded info.
	 */
	public void setContent(ShortContentInfo contentInfo, Video video, RecommendType type)
	{
		setNextContent(contentInfo, type);
		setImage(video, type);
		new ReloadVideoAsync(type).execute(video);
	}

	/**
	 * Unlike the ShortContentInfo overload, only FILM gets the film size here; SELECTION takes the
	 * serial size and margins. The image is the Video's thumbnail, with player_series_def_bg as
	 * the fallback.
	 */
	private void setImage(Video video, RecommendType type)
	{
		int width, height;
		if (type == RecommendType.FILM)
		{
			width = (int) getResources().getDimension(R.dimen.player_image_film_width);
			height = (int) getResources().getDimension(R.dimen.player_image_film_height);
			image.setBackgroundResource(R.drawable.film_serial_image_back);
		}
		else
		{
			width = (int) getResources().getDimension(R.dimen.player_image_serial_width);
			height = (int) getResources().getDimension(R.dimen.player_image_serial_height);
			image.setBackgroundResource(R.drawable.player_series_bg);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
			params.topMargin = (int) getResources().getDimension(R.dimen.player_image_margin_top);
			params.bottomMargin = (int) getResources().getDimension(R.dimen.player_image_margin_bottom);
		}
		image.getLayoutParams().width = width;
		image.getLayoutParams().height = height;
		image.requestLayout();

		String postfix = getResources().getString(R.string.series_suffix);
		image.setUrl(video.getThumb(postfix), R.drawable.player_series_def_bg);
	}

	/**
	 * Requester returns a new object, so videoForPlayer is carried over by hand; without that, the
	 * player video would be lost. When needreload is false the argument comes back unchanged, and
	 * request errors propagate to the caller.
	 */
	private ShortContentInfo reloadVideo(ShortContentInfo contentInfo) throws JSONException, IOException
	{
		Video videoForPlayer = contentInfo.videoForPlayer;

		if (contentInfo.needreload)
		{
			contentInfo = Requester.getRecommendInfo(contentInfo.isVideo, contentInfo.id);
			contentInfo.videoForPlayer = videoForPlayer;
		}

		return contentInfo;
	}

	/**
	 * An inner class, so it holds this view and calls its setters. The type is fixed when the task
	 * is constructed.
	 */
	private class ReloadVideoAsync extends AsyncTask<Video, Void, ShortContentInfo>
	{
		private RecommendType type;

		public ReloadVideoAsync(RecommendType type)
		{
			this.type = type;
		}

		@Override
		protected ShortContentInfo doInBackground(Video... params)
		{
			Video video = params[0];
			ShortContentInfo contentInfo = new ShortContentInfo(video);

			// On any failure the error is logged and the ShortContentInfo built from the Video is
			// returned, so the card is still filled with what the Video carries.
			try
			{
				contentInfo = reloadVideo(contentInfo);
			}
			catch (Exception e)
			{
				L.e(e);
			}
			return contentInfo;
		}

		/**
		 * Runs on the UI thread. SERIAL fills only titles, ratings and icons, because its header
		 * and image were already drawn from the Video.
		 */
		protected void onPostExecute(ShortContentInfo contentInfo)
		{
			if (type == RecommendType.SERIAL)
			{
				setTitles(contentInfo, type);
				setRating(contentInfo);
				setIcons(contentInfo, type);
			}
			else setContent(contentInfo, type);
		}
	}
}
