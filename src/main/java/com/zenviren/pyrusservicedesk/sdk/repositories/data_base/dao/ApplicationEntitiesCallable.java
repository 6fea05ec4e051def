/*
 * Maps each row of a query's result to one ApplicationEntity, reading columns by fixed position.
 * The first three columns form an optional RatingSettings, and the next five fill the entity's
 * string fields. call() runs the query against the DAO's database and closes the cursor whether
 * mapping succeeds or throws. The query is released only when the callable is finalized, so call()
 * can be run more than once on the same instance.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zenviren.pyrusservicedesk._ref.data.RatingSettings;
import com.zenviren.pyrusservicedesk.sdk.Converter;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.ApplicationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ApplicationEntitiesCallable implements Callable<List<ApplicationEntity>> {
    /**
     * Only the DAO's database handle is used here.
     */
    public final TicketsDao_Impl ticketsDao;
    /**
     * Kept for the callable's whole lifetime so that each call() can run it again.
     */
    public final RoomSQLiteQuery statement;

    public ApplicationEntitiesCallable(final TicketsDao_Impl ticketsDao,
                                       RoomSQLiteQuery statement) {
        this.ticketsDao = ticketsDao;
        this.statement = statement;
    }

    /**
     * Release is tied to garbage collection, not to call(), so repeated calls still have a usable
     * statement.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<ApplicationEntity> call() {
        // The copy option is off because the rows are read in a single forward pass.
        final Cursor _cursor = DBUtil.query(ticketsDao.__db, statement, false);
        try {
            // Sized from the row count. No rows gives an empty list, never null.
            final List<ApplicationEntity> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RatingSettings _tmp;
                // RatingSettings is null only when all three rating columns are null. If any one
                // holds a value, for example only column 1 holds 5, the result is
                // RatingSettings(null, 5, null).
                if (((_cursor.isNull(0)) && (_cursor.isNull(1))) && (_cursor.isNull(2))) {
                    _tmp = null;
                } else {
                    final Integer _tmpRating_1;
                    _tmpRating_1 = _cursor.isNull(0) ? null : _cursor.getInt(0);
                    final Integer _tmpRating_2;
                    _tmpRating_2 = _cursor.isNull(1) ? null : _cursor.getInt(1);
                    final String _tmpRatingTextsJson;
                    _tmpRatingTextsJson = _cursor.isNull(2) ? null : _cursor.getString(2);
                    final List _tmpRatingTexts;
                    // The texts column holds JSON and is parsed only when present, so a null
                    // column gives null rather than an empty list.
                    if (_tmpRatingTextsJson == null) {
                        _tmpRatingTexts = null;
                    } else {
                        _tmpRatingTexts = Converter.jsonToListRatingTextValues(_tmpRatingTextsJson);
                    }
                    _tmp = new RatingSettings(_tmpRating_1, _tmpRating_2, _tmpRatingTexts);
                }
                final ApplicationEntity _item;
                final String _tmp_2;
                // Column 3 is read without a null check, unlike columns 4 to 7.
                _tmp_2 = _cursor.getString(3);
                final String _tmp_3;
                if (_cursor.isNull(4)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(4);
                }
                final String _tmp_4;
                if (_cursor.isNull(5)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(5);
                }
                final String _tmp_5;
                if (_cursor.isNull(6)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(6);
                }
                final String _tmp_6;
                if (_cursor.isNull(7)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(7);
                }
                // Argument order differs from column order: the RatingSettings goes fifth and
                // column 7 goes last.
                _item = new ApplicationEntity(_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp,_tmp_6);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
