/*
 * Maps each query row to a TicketEntity that carries an optional embedded last comment with an
 * optional author. Columns are read by fixed position: ticket fields come from columns 8 to 17 and
 * the last comment from columns 0 to 7. The query must return its columns in that order, because
 * nothing here checks names. Reading happens inside a transaction that is marked successful after
 * all rows are mapped. The cursor is closed and the transaction is ended on every path. The query
 * is released only when the callable is finalized, so call() can be repeated.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.AuthorEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentInfo;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class TicketEntitiesCallable implements Callable<List<TicketEntity>> {
    public final TicketsDao_Impl ticketsDao;
    public final RoomSQLiteQuery statement;

    public TicketEntitiesCallable(final TicketsDao_Impl ticketsDao,
                                  RoomSQLiteQuery statement) {
        this.ticketsDao = ticketsDao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final List<TicketEntity> call() {
        // The read is wrapped in a transaction that is marked successful only after the last row
        // is mapped. Any exception ends it without success.
        ticketsDao.__db.beginTransaction();
        try {
            // The copy option is off because the cursor is walked once.
            final Cursor _cursor = DBUtil.query(ticketsDao.__db, statement, false);
            try {
                // No rows gives an empty list.
                final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final TicketEntity _item;
                    final long _tmpId;
                    // The ticket id, user id, subject and unescaped subject (columns 8 to 11) are
                    // read without null checks. Columns 12 to 17 are checked.
                    _tmpId = _cursor.getLong(8);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(9);
                    final String _tmpSubject;
                    _tmpSubject = _cursor.getString(10);
                    final String _tmpUnescapedSubject;
                    _tmpUnescapedSubject = _cursor.getString(11);
                    final String _tmpAuthor;
                    if (_cursor.isNull(12)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _cursor.getString(12);
                    }
                    final Integer _tmp;
                    if (_cursor.isNull(13)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(13);
                    }
                    // SQLite has no boolean type. Null stays null, 0 becomes false, and any other
                    // integer, for example 2, becomes true.
                    final Boolean _tmpIsRead;
                    if (_tmp == null) {
                        _tmpIsRead = null;
                    } else {
                        _tmpIsRead = _tmp != 0;
                    }
                    final Integer _tmp_1;
                    if (_cursor.isNull(14)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(14);
                    }
                    final Boolean _tmpIsActive;
                    if (_tmp_1 == null) {
                        _tmpIsActive = null;
                    } else {
                        _tmpIsActive = _tmp_1 != 0;
                    }
                    final Long _tmpCreatedAt;
                    if (_cursor.isNull(15)) {
                        _tmpCreatedAt = null;
                    } else {
                        // The creation time stays boxed so that a null column gives a null Long
                        // rather than 0.
                        _tmpCreatedAt = _cursor.getLong(15);
                    }
                    final Integer _tmp_2;
                    if (_cursor.isNull(16)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(16);
                    }
                    final Boolean _tmpShowRating;
                    if (_tmp_2 == null) {
                        _tmpShowRating = null;
                    } else {
                        _tmpShowRating = _tmp_2 != 0;
                    }
                    final String _tmpShowRatingText;
                    if (_cursor.isNull(17)) {
                        _tmpShowRatingText = null;
                    } else {
                        _tmpShowRatingText = _cursor.getString(17);
                    }
                    final CommentInfo _tmpLastComment;
                    // The last comment is null only when all eight comment columns (0 to 7) are
                    // null. A single non-null author column is enough to produce a CommentInfo.
                    if (((((_cursor.isNull(0)) && (_cursor.isNull(1))) && (_cursor.isNull(2))) && (_cursor.isNull(3))) && (_cursor.isNull(4)) && (_cursor.isNull(5)) && (_cursor.isNull(6)) && (_cursor.isNull(7))) {
                        _tmpLastComment = null;
                    } else {
                        final AuthorEntity _tmpAuthor_1;
                        // The author (columns 4 to 7) is null only when all four of its columns
                        // are null. A CommentInfo can therefore carry a null author.
                        if (((_cursor.isNull(4)) && (_cursor.isNull(5))) && (_cursor.isNull(6)) && (_cursor.isNull(7))) {
                            _tmpAuthor_1 = null;
                        } else {
                            final String _tmpName;
                            if (_cursor.isNull(4)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(4);
                            }
                            final String _tmpId_1;
                            if (_cursor.isNull(5)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(5);
                            }
                            final Integer _tmpAvatarId;
                            if (_cursor.isNull(6)) {
                                _tmpAvatarId = null;
                            } else {
                                // Avatar id stays a boxed Integer so that its null case is kept.
                                _tmpAvatarId = _cursor.getInt(6);
                            }
                            final String _tmpAvatarColor;
                            if (_cursor.isNull(7)) {
                                _tmpAvatarColor = null;
                            } else {
                                _tmpAvatarColor = _cursor.getString(7);
                            }
                            _tmpAuthor_1 = new AuthorEntity(_tmpName,_tmpId_1,_tmpAvatarId,_tmpAvatarColor);
                        }
                        final long _tmpCommentId;
                        // Comment id and creation time are read as primitives without a null
                        // check, unlike body and attachment name.
                        _tmpCommentId = _cursor.getLong(0);
                        final long _tmpCreatedAt_1;
                        _tmpCreatedAt_1 = _cursor.getLong(1);
                        final String _tmpBody;
                        if (_cursor.isNull(2)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(2);
                        }
                        final String _tmpLastAttachmentName;
                        if (_cursor.isNull(3)) {
                            _tmpLastAttachmentName = null;
                        } else {
                            _tmpLastAttachmentName = _cursor.getString(3);
                        }
                        _tmpLastComment = new CommentInfo(_tmpCommentId,_tmpCreatedAt_1,_tmpAuthor_1,_tmpBody,_tmpLastAttachmentName);
                    }
                    // The last comment goes seventh, between isRead and isActive, not in column
                    // order.
                    _item = new TicketEntity(_tmpId,_tmpUserId,_tmpSubject,_tmpUnescapedSubject,_tmpAuthor,_tmpIsRead,_tmpLastComment,_tmpIsActive,_tmpCreatedAt,_tmpShowRating,_tmpShowRatingText);
                    _result.add(_item);
                }
                // Marked successful only after the loop finishes mapping every row.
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
