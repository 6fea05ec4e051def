/*
 * A tablet list of a compilation's videos, loaded in chunks of 20 per season. initSeasonsList
 * supplies the seasons and starts the first load. After that, the scroll listener calls
 * onScrolledToVideoListBottom near the end of the list; that method picks a season from the last
 * loaded video and the season's counters, and doLoadSeriesData requests the chunk.
 * onDataLoadedListener appends the videos and updates that season's counters. Clicking a row
 * launches the player, and the player's result code moves playback to the next or the previous
 * video in mSeriesList.
 */
package ru.valvonex.client.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Season;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.CompilationListAdapter;
import ru.valvonex.client.ui.player.Player;
import ru.valvonex.client.utils.IviConnectException;

public class TabletSeriesFragment extends BaseFragment{
    private int mContentId;
	/**
	 * True only when more than one season was given. In that case each video's season field
	 * indexes mSeasonsIds, and the season index is sent with each request.
	 */
	private boolean mIsSeasons;
	private boolean isAllDataLoaded;
	/**
	 * Becomes true in initSeasonsList; until then, scrolling triggers no loads because no seasons
	 * are known.
	 */
	private boolean isStarted;
	private boolean isDataLoading;
    private String mCompilationName;
    /**
     * Holds the player's result code until playNext acts on it.
     */
    private int compilationVideoPlayResult;
    private String compilationVideoPlayQualityResult;
	private List<Season> mSeasonsIds = new ArrayList<Season>();
	public List<Video> mSeriesList = new ArrayList<Video>();

    private ListView mSeriesListView;

    /**
     * The id of the video last passed to doPlay; -1 means nothing has played yet, so next and
     * previous lookups return null.
     */
    private int playCompilationId = -1;

    public static TabletSeriesFragment newInstance(int id) {
        TabletSeriesFragment fragment = new TabletSeriesFragment();
        Bundle args = new Bundle();
        args.putInt("ru.valvonex.client.Params.VideoId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        mContentId = getArguments().getInt("ru.valvonex.client.Params.VideoId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mSeriesListView = new ListView(container.getContext());
        mSeriesListView.setDivider(null);
        // A transparent cache color hint lets the background show through while the list scrolls.
        mSeriesListView.setCacheColorHint(0);
        mSeriesListView.setPadding(0, 20, 0, 0);

        return mSeriesListView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mCompilationAdapter = new CompilationListAdapter();
        mCompilationAdapter.setCompilationId(getArguments().getInt("ru.valvonex.client.Params.VideoId", -1));
        mSeriesListView.setAdapter(mCompilationAdapter);
        mSeriesListView.setOnScrollListener(mOnScrollListener);
        mCompilationAdapter.setOnClickListener(playListener);
        mCompilationAdapter.setImageLoader(mImageLoader);
    }

	public void initSeasonsList(List<Season> seasonsIds, String compilationName) {
		mCompilationName = compilationName;
		mSeasonsIds = seasonsIds;
		int count = mSeasonsIds.size();
		// The season is added to the list passed in, which this fragment keeps by reference, so
		// mSeasonsIds.get(0) below always has an entry.
		if (count == 0) {
			/* mContentId может являться как Id фильма, так и сериала, в случае если мы имеем дело адекватным сериалом
			 * то массив, полученный с сервера будет нормальным. Иное говорит о том, что мы получим случай 0
			 * в котором вручную добавляем нулевй сезон
			 */ 
			mSeasonsIds.add(new Season(0));
			
		} else if (count > 1) {
			/*
			* Если у нас тут имеются сезона больше 1го то однозначно это множественность сезонной структуры
			* из чего делаем вывод что это сериал с нормальной структурой
			*/
			mIsSeasons = true;
		}
		isStarted = true;
		// Only the first call with no videos starts a load; if rows already exist, later loads
		// wait for scrolling.
		if (mSeriesList.size() == 0) {
			onScrolledToVideoListBottom();
		}
	}

	protected CompilationListAdapter mCompilationAdapter;

	private CompilationListAdapter.IOnWatchListener playListener = new CompilationListAdapter.IOnWatchListener() {
		@Override
		public void onClick(int position) {
			// Adapter positions map directly to mSeriesList indexes.
			Video series = mSeriesList.get(position);
			doPlay(series);
		}
	};
	
	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Fires when the view is within three rows of the end, so the next chunk is requested
			// before the last row shows.
			boolean scrolledToBotton = firstVisibleItem + visibleItemCount >= (totalItemCount - 3);
			if (scrolledToBotton && isStarted && !isDataLoading && !isAllDataLoaded) {
				onScrolledToVideoListBottom();
			}
		}
	};

	private void onScrolledToVideoListBottom() {
		Season dataToLoad;
		int nextSeasonIndx;
		int count = mSeriesList.size();
		if (count > 0) {
			if (mIsSeasons) {
				// The last video's season field is used as an index into mSeasonsIds. For example,
				// if that season is 1 and fully loaded, index 2 is tried; with only two seasons,
				// isAllDataLoaded is set and no request is made.
				nextSeasonIndx = mSeriesList.get(count - 1).season;
				dataToLoad = mSeasonsIds.get(nextSeasonIndx);
				if (dataToLoad.isAllSeriesLoad) {
					nextSeasonIndx++;
					if (nextSeasonIndx < mSeasonsIds.size()) {
                        dataToLoad = mSeasonsIds.get(nextSeasonIndx);
					} else {
						isAllDataLoaded = true;
					}
				}
			} else {
					// Without seasons, every video belongs to the first entry.
					dataToLoad = mSeasonsIds.get(0);
			}
		} else {
			dataToLoad = mSeasonsIds.get(0);
		}
		if (!dataToLoad.isAllSeriesLoad  && !isAllDataLoaded) {
			// The season's loaded count is the start of the next range. For example, with
			// seriesCount 20 the request covers 20 to 40.
			int start = dataToLoad.seriesCount;
			int finish = start + 20;
			// indexOf supplies the season's position, which becomes the season argument when
			// mIsSeasons is true.
			doLoadSeriesData(mSeasonsIds.indexOf(dataToLoad), dataToLoad.id,start, finish);
		}
	}

	protected DataService.OnListDataRecieved<Video> onDataLoadedListener = new DataService.OnListDataRecieved<Video>() {

		@Override
		public void onRecieved(List<Video> data) {
			if (data != null) {
				isDataLoading = false;
				mCompilationAdapter.setLoadingState(isDataLoading);
				int count = data.size();
				mSeriesList.addAll(data);
				Season season;
				// The received videos are credited to the season of the last video in the list.
				if (mIsSeasons && mSeriesList.size() > 0) {
					int lastSeasonIndx = mSeriesList.get(mSeriesList.size() - 1).season;
					season = mSeasonsIds.get(lastSeasonIndx);
				} else {
					season = mSeasonsIds.get(0);
				}
				// After a first chunk of 20 videos starting at 0 this becomes 20, the start of the
				// next request.
				season.seriesCount += count;
				// Only an empty chunk marks a season complete, so finishing a season takes one
				// request that returns nothing.
				season.isAllSeriesLoad = count == 0;
				// A short, non-empty chunk triggers the next load at once instead of waiting for a
				// scroll, starting at the season's updated seriesCount.
				if (count != 0 && count < 19) {
					onScrolledToVideoListBottom();
				}
				mCompilationAdapter.setDataList(mSeriesList);
			}
		}

		@Override
		public void onError(IviConnectException error) {
			// seriesCount is unchanged, so the next scroll asks for the same range again.
			isDataLoading = false;
			mCompilationAdapter.setLoadingState(isDataLoading);
		}
	};

	private void doLoadSeriesData(int seasonId, int seasonVideoId, int start, int finish) {
		isDataLoading = true;
		mCompilationAdapter.setLoadingState(isDataLoading);
		// Integer.MIN_VALUE is sent as the season when the compilation has no season structure.
		mDataLoader.requestVideosByCompilation(mContentId, seasonVideoId, mIsSeasons? seasonId : Integer.MIN_VALUE, start, finish, onDataLoadedListener);
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 0 is the player request; 5000 asks for the next video, 10000 for the previous one
		if (requestCode == 0
				&& (resultCode == 5000 || resultCode == 10000)) {
			// playNext reads this code; the quality extra is kept for the next launch of the
			// player.
			compilationVideoPlayResult = resultCode;
			if (data != null) {
				compilationVideoPlayQualityResult = data.getStringExtra("ru.valvonex.client.Params.VideoPlayerQuality");
			}
			playNext();
		} else {
			// Any other result clears the code and the quality, so the next doPlay starts with no
			// carried-over quality.
			compilationVideoPlayResult = 0;
			compilationVideoPlayQualityResult = null;
		}
	}


    public void doPlay(Video series) {
        playCompilationId = series.Id;
        int size = mSeriesList.size();
        // Both checks compare by reference against the list ends and tell the player whether a
        // previous or a next video exists.
        boolean isLast = mSeriesList.get(size - 1) == series;
        boolean isFirst = mSeriesList.get(0) == series;

        series.compilationName = mCompilationName;
        // Cleared before launching, so an earlier result cannot replay when the player returns.
        compilationVideoPlayResult = 0;
        UiHelper.saveFocusedVideoPreference(getActivity(), mContentId, series.Id);
        // Passes the quality chosen in the previous player session, so the quality carries over
        // from one video to the next.
        Player.runActivity(this, series, isFirst, isLast, compilationVideoPlayQualityResult);

        mCompilationAdapter.notifyDataSetInvalidated();
    }

    private void playNext(){
        Video nextVideo = null;
        // 5000 selects the next video and 10000 the previous one; the code is reset first so it
        // acts only once.
        if(compilationVideoPlayResult == 5000){
            compilationVideoPlayResult = 0;
            nextVideo = getNextCompilation();
        } else if (compilationVideoPlayResult == 10000) {
            compilationVideoPlayResult = 0;
            nextVideo = getLastCompilation();
        }
        if (nextVideo != null){
            doPlay(nextVideo);
        }
    }

    /**
     * A linear search for the played id. It returns the following entry, or null when the played
     * video is last or not found.
     */
    protected Video getNextCompilation(){
        Video result = null;

        if(playCompilationId != -1){
            int count = mSeriesList.size();
            for(int i = 0; i < count; i++){
                Video compilation = mSeriesList.get(i);
                if(compilation.Id == playCompilationId){
                    if(i + 1 < count){
                        result = mSeriesList.get(i + 1);
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns the entry just before the played one, or null when the played video is first or not
     * in the list.
     */
    protected Video getLastCompilation(){
        Video result = null;

        if(playCompilationId != -1){
            int count = mSeriesList.size();
            for(int i = 0; i < count; i++){
                Video compilation = mSeriesList.get(i);
                if(compilation.Id == playCompilationId){
                    if(i > 0){
                        result = mSeriesList.get(i - 1);
                        break;
                    }
                }
            }
        }
        return result;
    }

}
