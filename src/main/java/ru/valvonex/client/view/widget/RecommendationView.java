/*
 * Lays out AsyncPoster tiles in a LINES × COUNT grid, where both counts are read from string
 * resources and can vary by configuration. setRecommendations assigns the infos to tiles in
 * row-major order and hides tiles left over. onClick maps a tile back to the same row-major index
 * and opens the internal player through the Activity from setActivity. A configuration change
 * rebuilds the grid and reapplies the last infos.
 */
package ru.valvonex.client.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.view.widget.spec.AsyncPoster;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.utils.L;

/**
 * Виджет для показа вертикальных постеров с рекомендацией.
 */
public class RecommendationView extends ViewGroup implements View.OnClickListener
{
	/**
	 * These defaults are replaced in init; measure, layout and click handling all loop over these
	 * bounds.
	 */
	private int              LINES = 2;
	private int                COUNT = 4;
	private AsyncPoster[][] asyncPosters;

	/**
	 * Entry k belongs to the tile at row k / COUNT, column k % COUNT; it is kept so a
	 * configuration change can reapply it.
	 */
	private ShortContentInfo[]    contentInfos = null;
	private Activity activity;

	public RecommendationView(Context context)
	{
		super(context);
		init(context);
	}

	public RecommendationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		// для конфигурационно зависимых ресурсов
		Resources res = context.getResources();

		// parseInt throws NumberFormatException unless each resource is a plain integer. For
		// example, "2" and "4" give 8 tiles.
		LINES = Integer.parseInt(res.getString(R.string.recommendation_lines));
		COUNT = Integer.parseInt(res.getString(R.string.recommendation_count));

		asyncPosters = new AsyncPoster[LINES][COUNT];
		for (int i = 0; i < asyncPosters.length; i++)
		{
			for (int j = 0; j < COUNT; j++)
			{
				asyncPosters[i][j] = new AsyncPoster(context);
				asyncPosters[i][j].setClickable(true);
				asyncPosters[i][j].setOnClickListener(this);
				asyncPosters[i][j].setBackgroundResource(R.drawable.back_video_in_list_trans);
				asyncPosters[i][j].setSizes(70, 107);
				addView(asyncPosters[i][j]);
			}
		}
	}

	/**
	 * Tiles are rebuilt because LINES and COUNT may differ in the new configuration. If
	 * contentInfos is null, the new tiles stay empty.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		removeAllViews();
		init(getContext());
		setRecommendations(contentInfos);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int widthBlock = (r - l) / COUNT;
		int height = b - t;
		for (int i = 0; i < LINES; i++)
		{
			for (int j = 0; j < COUNT; j++)
			{
				if (asyncPosters[i][j].getVisibility() == View.GONE)
					asyncPosters[i][j].layout(0, 0, 0, 0);
				else
				{
					int top = i * height / LINES;
					int bottom = (i + 1) * height / LINES;
					asyncPosters[i][j].layout(j * widthBlock, top, (j +
							1) * widthBlock, bottom);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Each tile is measured at exactly the column width with the parent's height spec
		// unchanged, GONE tiles included.
		int widthS = MeasureSpec.getSize(widthMeasureSpec);
		widthS = resolveSize(widthS, widthMeasureSpec);
		int widthBlock = widthS / COUNT;
		int height = 0;
		for (int i = 0; i < LINES; i++)
		{
			for (int j = 0; j < COUNT; j++)
			{
				asyncPosters[i][j].measure(MeasureSpec.makeMeasureSpec(widthBlock, MeasureSpec.EXACTLY), heightMeasureSpec);
				height = Math.max(asyncPosters[i][j].getMeasuredHeight(), height);
			}
		}
		height = resolveSize(LINES * height, heightMeasureSpec);
		// The reported height is one row's height times LINES, limited by the parent.
		setMeasuredDimension(widthS, height);
	}

	@Override
	public void onClick(View view)
	{
		// counter follows the row-major index: with COUNT 4, tile [1][2] gives 6, that is
		// contentInfos[6]. A tile past the array's end does nothing.
		int counter = 0;
		for (int i = 0; i < LINES; i++)
		{
			for (int j = 0; j < COUNT; j++)
			{
				if (view == asyncPosters[i][j])
				{
					if ((contentInfos != null) && counter < contentInfos.length)
					{
						ShortContentInfo contentInfo = contentInfos[counter];
						openPlayer(getContext(), contentInfo);
					}
					return;
				}
				else
					counter++;
			}
		}
	}

	/**
	 * Открыть плеер для показа выбранного пользователем контента
	 */
	private void openPlayer(Context context, ShortContentInfo contentInfo)
	{
		// Without an Activity the click is ignored. The shared info object is changed in place: it
		// is marked for reload and given a minimal Video. videoForPlayer is set only when isVideo
		// is true.
		if (activity != null)
		{
			contentInfo.needreload = true;
			Bundle bundle = new Bundle();
			Video video = new Video();
			video.id = contentInfo.id;
			video.isVideo = true;
			video.title = contentInfo.title;
			video.content_paid_type = contentInfo.content_paid_type;
			contentInfo.video = video;
			contentInfo.videoForPlayer = contentInfo.isVideo? video : null;
			bundle.putParcelable("short_content_info_video_key", contentInfo);
			bundle.putString("selection_title", contentInfo.title);
			VideoPlayerUtils.openInternalPlayer(activity, bundle);
		}
	}

	public void setOnRecommendationClickListener(OnRecommendationClickListener listener)
	{
		this.listener = listener;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Null leaves the tiles as they are. With 5 infos in a 2×4 grid, the first row is full, the
	 * second shows one tile, and three are hidden. Infos beyond LINES × COUNT are ignored.
	 */
	public void setRecommendations(ShortContentInfo[] infos)
	{
		contentInfos = infos;
		if (contentInfos != null)
		{
			int counter = 0;
			if (contentInfos != null)
			{
				for (int i = 0; i < LINES; i++)
				{
					for (int j = 0; j < COUNT; j++)
					{
						if (counter < contentInfos.length)
						{
							L.d("RECOMMEND setUrl:", contentInfos[counter].poster);
							asyncPosters[i][j].setUrl(contentInfos[counter].poster, R.drawable.default_poster, contentInfos[counter]);
							asyncPosters[i][j].setVisibility(View.VISIBLE);
                            asyncPosters[i][j].setIsHd(contentInfos[counter].hd_available);
						}
						else
						{
							asyncPosters[i][j].setVisibility(View.GONE);
						}
						counter++;
					}
				}
			}
		}
	}

	private OnRecommendationClickListener listener;

	/**
	 * Обработчик нажатий на рекомендации
	 */
	public interface OnRecommendationClickListener
	{
		/**
		 * Обработчик нажатий на рекомендации
		 * @param bundle бандл с данными для перехода на другой экран.
		 */
		public void onRecommendationClick(Bundle bundle);
	}

}
