/*
 * Extends WatchHistory with compilation, season and episode numbers and keeps them in step across
 * Parcel, database Cursor, ShortContentInfo and ContentValues. In each read/write pair the
 * superclass fields come first and the three ints follow in the same order, so the Parcel
 * constructor and writeToParcel must change together.
 */
package ru.valvonex.client.model.value;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;

import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.WatchHistory;
import ru.valvonex.framework.utils.L;

public class IviWatchHistory extends WatchHistory {

	public int compilation_id;
	public int season;
	public int episode;

	public static final String COMPILATION_ID = "compilation_id";
	public static final String SEASON = "season";
	public static final String EPISODE = "episode";

	public IviWatchHistory (Parcel in) {
		super(in);
		compilation_id = in.readInt();
		season = in.readInt();
		episode = in.readInt();
	}

	public IviWatchHistory(Cursor cursor){
		super(cursor);
		compilation_id = cursor.getInt(cursor.getColumnIndex(COMPILATION_ID));
		season = cursor.getInt(cursor.getColumnIndex(SEASON));
		episode = cursor.getInt(cursor.getColumnIndex(EPISODE));
	}

	public IviWatchHistory(ShortContentInfo sci){
		super(sci);
		// Videos get 0; for anything else the content's own id becomes the compilation id. For
		// example, a non-video with id 42 stores 42.
		compilation_id = sci.isVideo ? 0 : sci.id;
		season = sci.season;
		episode = sci.episode;
	}

	public IviWatchHistory() {
		super();
	}

	public ContentValues getContentValues(){
		final ContentValues values = super.getContentValues();
		values.put(COMPILATION_ID, compilation_id);
		values.put(SEASON, season);
		values.put(EPISODE, episode);
		return values;
	}

	public void writeToParcel(Parcel dest, int flags){
		super.writeToParcel(dest, flags);
		dest.writeInt(compilation_id);
		dest.writeInt(season);
		dest.writeInt(episode);
	}

    public static String getSQL(){
		final StringBuilder sql = new StringBuilder();
		// Columns come from WatchHistory's constants plus the three added here. The Cursor
		// constructor looks columns up by name, so their order here does not affect reading. Each
		// call also logs a debug line.
		sql.append("CREATE TABLE ").append(TABLE).append(" (");
		sql.append(ID).append(" INTEGER, ");
		sql.append(COMPILATION_ID).append(" INTEGER, ");
		sql.append(SEASON).append(" INTEGER, ");
		sql.append(EPISODE).append(" INTEGER, ");
		sql.append(WATCH_TIME).append(" INTEGER, ");
		sql.append(DURATION).append(" INTEGER,");
		sql.append(WATCH_DATE).append(" INTEGER, ");
		sql.append(WATCH_DURATION).append(" INTEGER");
		sql.append(");");
		L.dTag("DB", "Creating WatchHistory table");
		return sql.toString();
	}

	public static IviWatchHistory[] copyToWatchHistory(ShortContentInfo[] video_infos){
		// One record per input element, at the same index.
		final IviWatchHistory[] result = new IviWatchHistory[video_infos.length];

		for(int i = 0; i < result.length; ++i){
			result[i] = new IviWatchHistory(video_infos[i]);
		}

		return result;
	}
}
