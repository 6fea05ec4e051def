/*
 * Loads applications together with their users. It maps each query row to an ApplicationEntity and
 * attaches the list of UserWithTicketsEntity for that application's id. The work is done in two
 * passes over one cursor. The first pass collects the distinct ids into a map of empty lists. The
 * DAO's users fetch then fills that map in place. The second pass builds the entities and looks up
 * each row's list by id. Everything runs inside one database transaction, and the query is
 * released only when the callable is finalized.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zenviren.pyrusservicedesk._ref.data.RatingSettings;
import com.zenviren.pyrusservicedesk.sdk.Converter;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.ApplicationEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.ApplicationWithUsersEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.UserWithTicketsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ApplicationWithUsersCallable implements Callable<List<ApplicationWithUsersEntity>> {
    public final TicketsDao_Impl ticketsDao;
    public final RoomSQLiteQuery statement;

    public ApplicationWithUsersCallable(final TicketsDao_Impl ticketsDao,
                                        RoomSQLiteQuery statement) {
        this.ticketsDao = ticketsDao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<ApplicationWithUsersEntity> call() {
        // The main query and the users fetch share one transaction, so both read the same database
        // state. The transaction is marked successful only after every row is mapped. Any
        // exception ends it without success.
        ticketsDao.__db.beginTransaction();
        try {
            // The copy option is on here because the cursor is traversed twice.
            final Cursor _cursor = DBUtil.query(ticketsDao.__db, statement, true);
            try {
                // First pass: one empty list per distinct id in column 0. Repeated ids reuse one
                // entry, so rows with ids a, b, a give two keys.
                final ArrayMap<String, ArrayList<UserWithTicketsEntity>> _collectionUsersEntity = new ArrayMap<String, ArrayList<UserWithTicketsEntity>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(0);
                    if (!_collectionUsersEntity.containsKey(_tmpKey)) {
                        _collectionUsersEntity.put(_tmpKey, new ArrayList<UserWithTicketsEntity>());
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts at
                // row 0. Without this, the second pass would see no rows.
                _cursor.moveToPosition(-1);
                // Fills the lists already in the map, keyed by application id. The map must hold
                // every key before this call.
                ticketsDao.__fetchRelationshipusersTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataSupportUserWithTicketsEntity(_collectionUsersEntity);
                // No rows gives an empty list.
                final List<ApplicationWithUsersEntity> _result = new ArrayList<ApplicationWithUsersEntity>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final ApplicationEntity _tmpApplicationEntity;
                    final String _tmpId;
                    // This query's layout differs from the one ApplicationEntitiesCallable reads:
                    // id is column 0, the four strings are columns 1 to 4, and rating is columns 5
                    // to 7. Each callable depends on its own query's column order.
                    _tmpId = _cursor.getString(0);
                    final String _tmpApplication;
                    if (_cursor.isNull(1)) {
                        _tmpApplication = null;
                    } else {
                        _tmpApplication = _cursor.getString(1);
                    }
                    final String _tmpClient;
                    if (_cursor.isNull(2)) {
                        _tmpClient = null;
                    } else {
                        _tmpClient = _cursor.getString(2);
                    }
                    final String _tmpSource;
                    if (_cursor.isNull(3)) {
                        _tmpSource = null;
                    } else {
                        _tmpSource = _cursor.getString(3);
                    }
                    final String _tmpFirst_message;
                    if (_cursor.isNull(4)) {
                        _tmpFirst_message = null;
                    } else {
                        _tmpFirst_message = _cursor.getString(4);
                    }
                    final RatingSettings _tmp;
                    // Null only when all three rating columns are null. A lone value, for example
                    // 3 in column 5, gives RatingSettings(3, null, null).
                    if (((_cursor.isNull(5)) && (_cursor.isNull(6))) && (_cursor.isNull(7))) {
                        _tmp = null;
                    } else {
                        final Integer _tmp_1;
                        _tmp_1 = _cursor.isNull(5) ? null : _cursor.getInt(5);
                        final Integer _tmp_2;
                        _tmp_2 = _cursor.isNull(6) ? null : _cursor.getInt(6);
                        final String _tmp_3;
                        _tmp_3 = _cursor.isNull(7) ? null : _cursor.getString(7);
                        final List _result_2;
                        if (_tmp_3 == null) {
                            _result_2 = null;
                        } else {
                            // Rating texts are stored as JSON and are parsed only when the column
                            // is not null.
                            _result_2 = Converter.jsonToListRatingTextValues(_tmp_3);
                        }
                        _tmp = new RatingSettings(_tmp_1, _tmp_2, _result_2);
                    }
                    _tmpApplicationEntity = new ApplicationEntity(_tmpId,_tmpApplication,_tmpClient,_tmpSource,_tmp,_tmpFirst_message);
                    final ArrayList<UserWithTicketsEntity> _tmpUsersEntityCollection;
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(0);
                    // Every id read here was put into the map by the first pass. Rows with the
                    // same id therefore get the same list instance.
                    _tmpUsersEntityCollection = _collectionUsersEntity.get(_tmpKey_1);
                    final ApplicationWithUsersEntity _item;
                    _item = new ApplicationWithUsersEntity(_tmpApplicationEntity,_tmpUsersEntityCollection);
                    _result.add(_item);
                }
                // Reached only after every row is built. An earlier exception leaves the
                // transaction unsuccessful when endTransaction runs.
                ticketsDao.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
            }
        } finally {
            ticketsDao.__db.endTransaction();
        }
    }
}
