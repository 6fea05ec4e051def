/*
 * Shows a series' episodes in a paged list and plays a tapped episode. Episodes load season by
 * season as the user scrolls, and the list can be filtered to one season. Seasons arrive through
 * initSeasonsList or saved state, and initRunnable then decides whether this is multi-season
 * content and starts the first load. onScrolledToVideoListBottom picks the season and offset,
 * doLoadSeriesData sends the request, and onDataLoadedListener updates that Season's counters and
 * adds rows through addToCompilationListEntity. The rows, each Season's seriesCount and
 * isAllSeriesLoad, and the flags mIsDataLoading, mIsAllDataLoaded and isStarted are shared state
 * that gates each further load. Results from the player come back through onActivityResult, which
 * steps to the next or previous episode row and skips section headers.
 */
package ru.valvonex.client.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.data.CompilationListEntity;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Season;
import ru.valvonex.client.data.Thumbnail;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.ui.HandSetVideoInfoActivity;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.ui.adapters.HandSetCompilationsAdapter;
import ru.valvonex.client.ui.controls.Spinner;
import ru.valvonex.client.ui.player.Player;
import ru.valvonex.client.utils.IviConnectException;

/**
 * The fragment is its own listener for the filter button, row taps and the season dialog, whose
 * choice comes back through onDialogItemClick.
 */
public class HandSetSeriesFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, ListDilaogFragment.IListDialogListener {

    /**
     * Bundle keys used by onSaveInstanceState to store the filter, rows, seasons and compilation
     * name; onActivityCreated reads them back under the same keys.
     */
    private static final String SERIES_FILTER = "SERIES_FILTER";
    private static final String SERIES_LIST = "SERIES_LIST";
    private static final String SEASONS_ID_LIST = "SEASONS_ID_LIST";
    private static final String COMPILATION_NAME = "COMPILATION_NAME";

    /**
     * Fragment tag given to the season dialog; onDialogItemClick acts only on callbacks carrying
     * this tag.
     */
    private static final String SEASON_FILTER_DIALOG = "seasonFilterDialog";

    private HandSetCompilationsAdapter mAdapter;
    private Button mSeasonFilterBtn;
    private ListView mListView;
    private String mCompilationName;
    /**
     * Set to true by initRunnable only when more than one season was supplied; it decides whether
     * a season index is sent to the loader and whether the season is looked up from the row's
     * season field.
     */
    private boolean mIsSeasons;
    /**
     * Set when paging has passed the last season; only reloadData clears it, and while it is set
     * scrolling requests nothing.
     */
    private boolean mIsAllDataLoaded;
    private boolean mIsDataLoading;
    /**
     * Set by initRunnable; scroll events are ignored until then.
     */
    private boolean isStarted;

    private HandSetVideoInfoActivity.IReviewsIdListener mReviewsIdListener;

    private Spinner mSpinner;

    private List<Season> mSeasonsIds = new ArrayList<Season>();// сезоны сериала
    private List<CompilationListEntity> mCompilationEntityList = new ArrayList<CompilationListEntity>();
    private int mContentId;

    /**
     * Integer.MIN_VALUE means all seasons; any other value is a zero-based index into mSeasonsIds,
     * e.g. 1 shows the label "Сезон 2".
     */
    private int mSeasonFilter = Integer.MIN_VALUE;

    /**
     * onCreate reads the content id back from these arguments, so the fragment relies on being
     * built through this factory.
     */
    public static HandSetSeriesFragment newInsatnce(final int contentId) {
        HandSetSeriesFragment fragment = new HandSetSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ru.valvonex.client.Params.ContentId", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentId = getArguments().getInt("ru.valvonex.client.Params.ContentId");
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SERIES_FILTER, mSeasonFilter);
        // The lists are stored whole, so both the rows and the per-season counters survive
        // recreation and paging resumes at the same offsets.
        outState.putSerializable(SERIES_LIST, (Serializable) mCompilationEntityList);
        outState.putSerializable(SEASONS_ID_LIST, (Serializable) mSeasonsIds);
        outState.putString(COMPILATION_NAME, mCompilationName);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.handset_series_fragment, container, false);

        mListView = (ListView) view.findViewById(R.id.handset_series_fragment_list_view);
        mSeasonFilterBtn = (Button) view.findViewById(R.id.handset_series_fragment_filter);
        mSeasonFilterBtn.setOnClickListener(this);
        // Hidden until initRunnable finds more than one season.
        mSeasonFilterBtn.setVisibility(View.GONE);
        mSpinner = (Spinner) view.findViewById(R.id.handset_series_fragment_spinner);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is rebuilt on each activity creation, and restored rows are handed to it
        // below.
        mAdapter = new HandSetCompilationsAdapter(getActivity(), mImageLoader, mContentId);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(mOnScrollListener);
        mListView.setOnItemClickListener(this);

        if (savedInstanceState != null) {
            mSeasonFilter = savedInstanceState.getInt(SERIES_FILTER, mSeasonFilter);
            mCompilationEntityList = (List<CompilationListEntity>) savedInstanceState.getSerializable(SERIES_LIST);
            List<Season> seasonsId = (List<Season>) savedInstanceState.getSerializable(SEASONS_ID_LIST);
            mCompilationName = savedInstanceState.getString(COMPILATION_NAME);

            // If no seasons were saved, the list already held, possibly set through
            // initSeasonsList, is kept.
            if (seasonsId != null) {
                mSeasonsIds = seasonsId;
            }

            // Repeats the reviews request that onRecieved makes for the first batch, using the Id
            // of the first restored row.
            if (mCompilationEntityList != null && mCompilationEntityList.size() > 0 && mReviewsIdListener != null) {
                mReviewsIdListener.doLoad(mCompilationEntityList.get(0).Id);
            }
            mAdapter.setDataList(mCompilationEntityList);
        }

        // Seasons already known from saved state or an earlier initSeasonsList call start loading
        // now; otherwise initSeasonsList starts it later.
        if (mSeasonsIds.size() > 0) {
            initRunnable.run();
        }
    }

    /**
     * Starts loading at once if the inherited isActivityCreated flag is set; otherwise
     * onActivityCreated starts it when it sees the stored seasons.
     */
    public void initSeasonsList(final List<Season> seasonsIds, final String compilationName) {
        mCompilationName = compilationName;
        mSeasonsIds = seasonsIds;
        if (isActivityCreated) {
            initRunnable.run();
        }
    }

    @Override
    public void onDialogItemClick(final String tag, final int position) {
        // Dialog position 0 is "all seasons" and position p is season index p - 1; e.g. position 3
        // gives index 2.
        if (SEASON_FILTER_DIALOG.equals(tag)) {
            int seasonFilter;
            if (position == 0) {
                seasonFilter = Integer.MIN_VALUE;
            } else {
                seasonFilter = position - 1;
            }

            // Picking the current choice again reloads nothing.
            if (seasonFilter != mSeasonFilter) {
                mSeasonFilter = seasonFilter;
                reloadData();
            }
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.handset_series_fragment_filter:
                // Slot 0 holds "all seasons" and slot i + 1 holds season i; onDialogItemClick
                // depends on this order.
                String[] opt = new String[mSeasonsIds.size() + 1];
                opt[0] = "Все сезоны";
                for (int i = 0; i < mSeasonsIds.size(); i++) {
                    opt[i + 1] = "Сезон " + (i + 1);
                }
                ListDilaogFragment dialog = ListDilaogFragment.newInstance("Сезон");
                dialog.setItems(opt, null, this);
                dialog.show(getFragmentManager(), SEASON_FILTER_DIALOG);
                break;
        }
    }

    /**
     * Twenty rows per request; onRecieved also uses it to tell a short batch from a full one.
     */
    private int getPageSize() {
        return 20;
    }

    /**
     * Paging continues from the season of the last loaded row. With no filter and that season
     * complete, it moves to the next index. Past the last season it sets mIsAllDataLoaded and
     * stops paging until the data is reloaded. Without seasons it always uses index 0.
     */
    private void onScrolledToVideoListBottom() {
        int offset, limit, id;
        limit = getPageSize();
        Season season;
        int seasonIndx = -1;
        final int count = mCompilationEntityList.size();
        // With rows present, paging continues from the season stored in the last row, used as an
        // index into mSeasonsIds.
        if (count > 0) {
            if (mIsSeasons) {
                seasonIndx = mCompilationEntityList.get(count - 1).season;
                season = mSeasonsIds.get(seasonIndx);
                // With a filter set, a complete season is not left, so the check below fails and
                // nothing more loads. If the index runs past the end, season still refers to the
                // complete season, so nothing loads either.
                if (season.isAllSeriesLoad && mSeasonFilter == Integer.MIN_VALUE) {
                    seasonIndx++;
                    if (seasonIndx < mSeasonsIds.size()) {
                        season = mSeasonsIds.get(seasonIndx);
                    } else {
                        mIsAllDataLoaded = true;
                    }
                }
            } else {
                season = mSeasonsIds.get(0);
            }
        } else {
            // An empty list starts at the first season, or at the filtered one.
            if (mSeasonFilter == Integer.MIN_VALUE) {
                season = mSeasonsIds.get(0);
            } else {
                season = mSeasonsIds.get(mSeasonFilter);
            }
        }
        // offset is the count already loaded for the season, and limit is an end position rather
        // than a count; e.g. seriesCount 20 gives offset 20 and limit 40.
        if (!season.isAllSeriesLoad && !mIsAllDataLoaded) {
            offset = season.seriesCount;
            limit = offset + getPageSize();
            // TODO По идее, должен приходить не ид сезона, а его индекс. Получается, ид оба соответствуют индексу?
            id = mSeasonsIds.indexOf(season);
            // The season's position in mSeasonsIds and its id are both passed to the request.
            doLoadSeriesData(id, season.id, offset, limit);
        }
    }

    private void doLoadSeriesData(final int seasonIndx, final int seasonId, final int offset, final int limit) {
        // The flag blocks further scroll-triggered loads until data arrives. It is cleared when
        // a non-null list is received or the request fails.
        mIsDataLoading = true;
        // The spinner shows only for the first page; later pages load under the visible rows.
        if (mCompilationEntityList.size() == 0) {
            mSpinner.show();
        }
        // The request goes through the inherited manageTask; for single-season content the index
        // is replaced by Integer.MIN_VALUE.
        manageTask(mDataLoader.requestVideosByCompilation(mContentId,
                seasonId, mIsSeasons ? seasonIndx : Integer.MIN_VALUE,
                offset, limit, onDataLoadedListener));
    }

    /**
     * With no seasons, a placeholder Season(0) is added so later get(0) calls have a target; with
     * one season neither the filter nor mIsSeasons is enabled.
     */
    private Runnable initRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mSeasonsIds.size();
            if (count == 0) {
                mSeasonsIds.add(new Season(0));
            } else if (count > 1) {
                mSeasonFilterBtn.setVisibility(View.VISIBLE);
                mIsSeasons = true;
                updateSeasonFilterLabel();
            }
            isStarted = true;// TODO Переделать. Баг, если сюда прийдем раньше чем на onCreateView

            // The first load starts only when there are no rows, so restored rows are not fetched
            // again.
            if (mCompilationEntityList.size() == 0) {
                onScrolledToVideoListBottom();
            }
        }
    };

    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        }

        // Reaching the end counts as the last visible item being within three of the total, e.g.
        // first 10 and visible 8 of 20 gives 18 >= 17; an empty list also passes, since 0 >= -3.
        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem,
                             final int visibleItemCount, final int totalItemCount) {
            // TODO: get rid of position check with magic constants
            final boolean scrolledToBottom = firstVisibleItem + visibleItemCount >= totalItemCount - 3;

            // A new page is requested only once setup is done, no request is pending and not
            // everything has been loaded.
            if (scrolledToBottom && isStarted && !mIsDataLoading && !mIsAllDataLoaded) {
                onScrolledToVideoListBottom();
            }
        }
    };

    /**
     * Handles one page: picks the Season it belongs to, updates that Season's counters, adds rows
     * and may chain the next request.
     */
    protected DataService.OnListDataRecieved<Video> onDataLoadedListener = new DataService.OnListDataRecieved<Video>() {
        @Override
        public void onRecieved(final List<Video> data) {
            mSpinner.hide();
            if (data != null) {
                mIsDataLoading = false;
                int count = data.size();

                int size = mCompilationEntityList.size();// текущее кол-во элементов в списке
                // если это первый пришедший список и есть данные, то загружаем отзывы по первому видео
                if (size == 0 && count > 0 && mReviewsIdListener != null) {
                    mReviewsIdListener.doLoad(data.get(0).Id);
                }

                // When true, a season header row is inserted before this batch.
                boolean isMainTitle = false;
                int seasonIndx = 0;
                // Только для сериалов эти действия
                Season season;
                // The season comes from the last video of the batch. An empty batch falls back to
                // the last row's season, then to the filter, and otherwise to index 0.
                if (mIsSeasons) {
                    if (count == 0) {
                        if (size > 0) {
                            seasonIndx = mCompilationEntityList.get(size - 1).season;
                        } else if (mSeasonFilter > Integer.MIN_VALUE) {
                            seasonIndx = mSeasonFilter;
                        }
                    } else {
                        // если данные пришли то берем индекс сезона из объекта
                        seasonIndx = data.get(count - 1).season;
                    }
                    // Здесь может упасть, если индекс сезона пришел неверный
                    // TODO Если такое произошло то внятно разобраться с проблемой
                    season = mSeasonsIds.get(seasonIndx);
                    // A header goes in only without a filter and only for the season's first
                    // batch, while seriesCount is still 0.
                    if (mSeasonFilter == Integer.MIN_VALUE) {
                        if (season.seriesCount == 0) {
                            isMainTitle = true;
                        }
                    }
                } else {
                    season = mSeasonsIds.get(0);
                }
                if (count > 0) {
                    // An empty batch marks the season complete, which lets the next request move
                    // on to the following season. A non-empty batch adds its size to
                    // seriesCount, and that total becomes the next offset.
                    season.seriesCount += count;
                }
                // Any non-empty batch resets the flag to false.
                season.isAllSeriesLoad = count == 0 ? true : false;
                if (count > 0) {
                    addToCompilationListEntity(data, season, isMainTitle);
                }

                // With a page of 20, batches of 1 to 18 chain another request at once, while 19 or
                // 20 wait for scrolling. The chained request asks the same season from its new
                // offset, and only an empty reply marks that season complete.
                if (count != 0 && count < getPageSize() - 1) {// скорей всего сезон закончился, запрашиваем следующий
                    onScrolledToVideoListBottom();
                }

                // The adapter gets the whole list after each batch.
                mAdapter.setDataList(mCompilationEntityList);
            }
        }

        // The flag is cleared so a later scroll retries the same offset, because the season
        // counters were left untouched.
        @Override
        public void onError(IviConnectException e) {
            mSpinner.hide();
            mIsDataLoading = false;
        }
    };

    /**
     * Called after seriesCount already includes the batch, so seriesNum starts at the last episode
     * number of the batch.
     */
    private void addToCompilationListEntity(final List<Video> data, final Season season,
                                            final boolean isFirst) {
        final int count = data.size();
        int seriesNum = season.seriesCount;
        int pos = mCompilationEntityList.size();

        // The loop walks the batch backwards and inserts at one fixed position, so the list keeps
        // the batch order while the episode labels count down. Example: seriesCount goes from 0 to
        // 3 after a batch of 3, so the labels are 3, 2, 1 from the end and data[0] gets "Серия 1".
        for (int i = count - 1; i >= 0; --i) {
            Video video = data.get(i);
            final CompilationListEntity compilationListEntity = new CompilationListEntity();
            compilationListEntity.Id = video.Id;
            compilationListEntity.Title = video.Title;
            compilationListEntity.meta = "Серия " + (seriesNum--);
            compilationListEntity.thumb = getThumbnailUrl(video);
            compilationListEntity.season = video.season;
            compilationListEntity.videoEntity = video;

            mCompilationEntityList.add(pos, compilationListEntity);
        }

        // The header is inserted at the same position after the loop, so it lands before the
        // batch, titled with the season's position plus one.
        if (isFirst) {
            final CompilationListEntity compilationListEntity = new CompilationListEntity();
            compilationListEntity.Id = -1;
            compilationListEntity.isSection = true;
            compilationListEntity.Title = "Сезон " + (mSeasonsIds.indexOf(season) + 1);
            mCompilationEntityList.add(pos, compilationListEntity);
        }
    }

    /**
     * A video without a frame image gets a null thumbnail URL.
     */
    private String getThumbnailUrl(final Video video) {
        Thumbnail thumb = video.getFrameImage();
        return thumb == null ? null : thumb.path;
    }

    /**
     * The per-season counters are reset before the first page is requested, because
     * onScrolledToVideoListBottom reads seriesCount as the offset; stale counts would skip
     * episodes.
     */
    private void reloadData() {
        mCompilationEntityList.clear();
        mIsAllDataLoaded = false;
        final int count = mSeasonsIds.size();
        for (int i = 0; i < count; i++) {
            final Season season = mSeasonsIds.get(i);
            season.isAllSeriesLoad = false;
            season.seriesCount = 0;
        }
        mAdapter.notifyDataSetChanged();
        onScrolledToVideoListBottom();
        updateSeasonFilterLabel();
    }

    /**
     * Shows "Все сезоны" for no filter, otherwise the one-based season number.
     */
    private void updateSeasonFilterLabel() {
        if (mSeasonFilter == Integer.MIN_VALUE) {
            mSeasonFilterBtn.setText("Все сезоны");
        } else {
            mSeasonFilterBtn.setText("Сезон " + (mSeasonFilter + 1));
        }
    }

    /**
     * Only positions inside the row list are handled, and section header rows are not played.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        if (position > -1 && position < mCompilationEntityList.size()) {
            final CompilationListEntity compilation = mCompilationEntityList.get(position);
            if (compilation != null) {
                if (!compilation.isSection) {
                    doPlay(compilation.videoEntity);
                }
            }
        }
    }

    /**
     * Holds the player's step result until playNext consumes it.
     */
    private int compilationVideoPlayResult = 0;
    /**
     * Quality returned by the player, passed back in on the next start.
     */
    private String compilationVideoPlayQualityResult;
    /**
     * Id of the video last started, or -1 before any; getNextCompilation and getLastCompilation
     * search from it.
     */
    private int playCompilationId = -1;

    /**
     * Playback steps on only for request code 0 with one of the two step codes.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 - следующая серия, 10000 - предыдущая
        if (requestCode == 0 && (resultCode == 5000 || resultCode == 10000)) {
            compilationVideoPlayResult = resultCode;
            // The current id is re-read from the preference that doPlay saves.
            playCompilationId = UiHelper.getFocusedVideoPreference(getActivity(), mContentId);
            if (data != null) {
                compilationVideoPlayQualityResult = data.getStringExtra("ru.valvonex.client.Params.VideoPlayerQuality");
            }
            playNext();
        } else {
            // Any other result clears the remembered quality, so the next manual play starts
            // without it.
            compilationVideoPlayResult = 0;
            compilationVideoPlayQualityResult = null;
        }
    }

    /**
     * The list is non-empty here, because every video passed in comes from a row.
     */
    private void doPlay(final Video video) {
        playCompilationId = video.Id;
        // проверяем первое ли это видео в списке
        final int size = mCompilationEntityList.size();
        // Rows are compared by reference; isFirst looks at the first non-section row, e.g. in
        // [header, ep1, ep2] ep1 is first.
        final boolean isLast = mCompilationEntityList.get(size - 1).videoEntity == video;
        boolean isFirst = false;
        // This loop form visits indexes 0 to size - 1.
        for (int i = -1; ++i < size; ) {
            final CompilationListEntity entity = mCompilationEntityList.get(i);
            if (!entity.isSection) {
                isFirst = mCompilationEntityList.get(i).videoEntity == video;
                break;
            }
        }

        video.compilationName = mCompilationName;

        compilationVideoPlayResult = 0;
        Player.runActivity(this, video, isFirst, isLast, compilationVideoPlayQualityResult);
        // The saved id is what onActivityResult reads back when the player returns.
        UiHelper.saveFocusedVideoPreference(getActivity(), mContentId, video.Id);

        // Forces the rows to redraw after the focused video changed.
        mAdapter.notifyDataSetInvalidated();
    }

    /**
     * The result is reset before the lookup, so a repeated call does not step twice; when no
     * neighbour exists nothing plays.
     */
    private void playNext() {
        Log.i("next", "play next " + compilationVideoPlayResult + " id " + playCompilationId);
        Video nextVideo = null;
        if (compilationVideoPlayResult == 5000) {
            compilationVideoPlayResult = 0;
            nextVideo = getNextCompilation();
        } else if (compilationVideoPlayResult == 10000) {
            compilationVideoPlayResult = 0;
            nextVideo = getLastCompilation();
        }
        if (nextVideo != null) {
            doPlay(nextVideo);
        }
    }

    /**
     * Finds the row whose Id equals playCompilationId and returns the next non-section row's
     * video, e.g. ep2 for ep1 in [ep1, header, ep2]. It returns null when the id is -1, not found,
     * or last.
     */
    protected Video getNextCompilation() {
        if (playCompilationId != -1) {
            Video video = null;
            final int count = mCompilationEntityList.size();
            for (int i = 0; i < count; i++) {
                CompilationListEntity entity = mCompilationEntityList.get(i);
                if (entity.Id == playCompilationId) {
                    for (int index = i + 1; index < count; index++) {
                        entity = mCompilationEntityList.get(index);
                        if (!entity.isSection) {
                            video = mCompilationEntityList.get(index).videoEntity;
                            break;
                        }
                    }
                    break;
                }
            }
            return video;
        }
        return null;
    }

    /**
     * Works like getNextCompilation but walks backwards, so it returns the previous episode's
     * video, or null when there is none.
     */
    protected Video getLastCompilation() {
        if (playCompilationId != -1) {
            Video video = null;
            final int count = mCompilationEntityList.size();
            for (int i = 0; i < count; i++) {
                CompilationListEntity entity = mCompilationEntityList.get(i);
                if (entity.Id == playCompilationId) {
                    for (int index = i - 1; index >= 0; index--) {
                        entity = mCompilationEntityList.get(index);
                        if (!entity.isSection) {
                            video = mCompilationEntityList.get(index).videoEntity;
                            break;
                        }
                    }
                    break;
                }
            }
            return video;
        }
        return null;
    }

    /**
     * May be left unset; every use checks for null first.
     */
    public void setReviewsIdListener(final HandSetVideoInfoActivity.IReviewsIdListener listener) {
        mReviewsIdListener = listener;
    }
}
