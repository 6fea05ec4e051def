/*
 * Loads one ticket together with all of its comments and their attachments. Columns are located by
 * name, so the query's column order does not matter. The first pass over the cursor collects
 * ticket ids into a LongSparseArray of empty lists. The DAO's comments fetch then fills those
 * lists. The first row is mapped to a TicketEntity, with an optional last comment and author, and
 * paired with its list. The whole read runs inside one transaction, and the query is released only
 * when the callable is finalized.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.AuthorEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentInfo;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.CommentWithAttachmentsEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.TicketWithComments;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class TicketWithCommentsCallable implements Callable<TicketWithComments> {
    public final TicketsDao_Impl ticketsDao;
    public final RoomSQLiteQuery statement;

    public TicketWithCommentsCallable(final TicketsDao_Impl ticketsDao,
                                      RoomSQLiteQuery statement) {
        this.ticketsDao = ticketsDao;
        this.statement = statement;
    }

    /**
     * Releasing only at finalization keeps the statement usable if call() is run again.
     */
    @Override
    public final void finalize() {
        statement.release();
    }

    @Override
    public final TicketWithComments call() {
        // The ticket query and the comments fetch share one transaction so they read the same
        // database state. It is committed only after the result is built, and an exception ends it
        // without success.
        ticketsDao.__db.beginTransaction();
        try {
            // The copy option is on here because the cursor is traversed more than once.
            final Cursor _cursor = DBUtil.query(ticketsDao.__db, statement, true);
            try {
                // Looking columns up by name removes any dependence on column order.
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so an
                // incompatible query fails before any row is read.
                final int _cursorIndexOfid = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
                final int _cursorIndexOfuserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                final int _cursorIndexOfsubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                final int _cursorIndexOfunescapedSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "unescaped_subject");
                final int _cursorIndexOfauthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                final int _cursorIndexOfisRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
                final int _cursorIndexOfisActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
                final int _cursorIndexOfcreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfshowRating = CursorUtil.getColumnIndexOrThrow(_cursor, "show_rating");
                final int _cursorIndexOfshowRatingText = CursorUtil.getColumnIndexOrThrow(_cursor, "show_rating_text");
                // The last comment's columns carry a last_comment_ prefix, and its author's
                // columns a further author_ prefix.
                final int _cursorIndexOflastCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_comment_id");
                final int _cursorIndexOflastCommentCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_created_at");
                final int _cursorIndexOflastCommentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_body");
                final int _cursorIndexOflastCommentLastAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_last_attachment_name");
                final int _cursorIndexOflastCommentAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_name");
                final int _cursorIndexOflastCommentAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_id");
                final int _cursorIndexOflastCommentAuthorAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_avatar_id");
                final int _cursorIndexOflastCommentAuthorAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_avatar_color");
                // Keyed by ticket id. Each value is the list the comments fetch appends to.
                final LongSparseArray<ArrayList<CommentWithAttachmentsEntity>> _collectionCommentWithAttachments = new LongSparseArray<ArrayList<CommentWithAttachmentsEntity>>();
                while (_cursor.moveToNext()) {
                    final Long _tmpKey;
                    // Every row's ticket id is collected, and a repeated id keeps its first list.
                    _tmpKey = _cursor.getLong(_cursorIndexOfid);
                    if (!_collectionCommentWithAttachments.containsKey(_tmpKey)) {
                        _collectionCommentWithAttachments.put(_tmpKey, new ArrayList<CommentWithAttachmentsEntity>());
                    }
                }
                // Moves back to before the first row once key collection has walked the whole
                // cursor.
                _cursor.moveToPosition(-1);
                // Fills the lists in place. After this call each ticket id maps to its comments,
                // or to an empty list if it has none.
                ticketsDao.__fetchRelationshipcommentsTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataSupportCommentWithAttachmentsEntity(_collectionCommentWithAttachments);
                final TicketWithComments _result;
                // Only the first row becomes the result. Any further rows add ids to the fetch but
                // are not mapped. An empty cursor gives a null result.
                if (_cursor.moveToFirst()) {
                    final TicketEntity _tmpTicketEntity;
                    final long _tmpId;
                    // The id, user id, subject and unescaped subject are read without null checks.
                    // The remaining ticket columns are checked.
                    _tmpId = _cursor.getLong(_cursorIndexOfid);
                    final String _tmpUserId;
                    _tmpUserId = _cursor.getString(_cursorIndexOfuserId);
                    final String _tmpSubject;
                    _tmpSubject = _cursor.getString(_cursorIndexOfsubject);
                    final String _tmpUnescapedSubject;
                    _tmpUnescapedSubject = _cursor.getString(_cursorIndexOfunescapedSubject);
                    final String _tmpAuthor;
                    if (_cursor.isNull(_cursorIndexOfauthor)) {
                        _tmpAuthor = null;
                    } else {
                        _tmpAuthor = _cursor.getString(_cursorIndexOfauthor);
                    }
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfisRead)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfisRead);
                    }
                    // SQLite stores booleans as integers. Null stays null, 0 becomes false, and
                    // any other value, for example 1 or 7, becomes true.
                    final Boolean _tmpIsRead;
                    if (_tmp == null) {
                        _tmpIsRead = null;
                    } else {
                        _tmpIsRead = _tmp != 0;
                    }
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfisActive)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfisActive);
                    }
                    final Boolean _tmpIsActive;
                    if (_tmp_1 == null) {
                        _tmpIsActive = null;
                    } else {
                        _tmpIsActive = _tmp_1 != 0;
                    }
                    // Boxed so that a null creation time is kept as null instead of becoming 0.
                    final Long _tmpCreatedAt;
                    if (_cursor.isNull(_cursorIndexOfcreatedAt)) {
                        _tmpCreatedAt = null;
                    } else {
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfcreatedAt);
                    }
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfshowRating)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfshowRating);
                    }
                    final Boolean _tmpShowRating;
                    if (_tmp_2 == null) {
                        _tmpShowRating = null;
                    } else {
                        _tmpShowRating = _tmp_2 != 0;
                    }
                    final String _tmpShowRatingText;
                    if (_cursor.isNull(_cursorIndexOfshowRatingText)) {
                        _tmpShowRatingText = null;
                    } else {
                        _tmpShowRatingText = _cursor.getString(_cursorIndexOfshowRatingText);
                    }
                    final CommentInfo _tmpLastComment;
                    // The last comment is null only when all eight last-comment columns are null.
                    // For example, a row whose only non-null comment column is the author's avatar
                    // color still produces a CommentInfo, with comment id and creation time read
                    // from null columns.
                    if ((((((_cursor.isNull(_cursorIndexOflastCommentId)) && (_cursor.isNull(_cursorIndexOflastCommentCreatedAt))) && (_cursor.isNull(_cursorIndexOflastCommentBody))) && (_cursor.isNull(_cursorIndexOflastCommentLastAttachmentName))) && (_cursor.isNull(_cursorIndexOflastCommentAuthorName))) && (_cursor.isNull(_cursorIndexOflastCommentAuthorId)) && (_cursor.isNull(_cursorIndexOflastCommentAuthorAvatarId)) && (_cursor.isNull(_cursorIndexOflastCommentAuthorAvatarColor))) {
                        _tmpLastComment = null;
                    } else {
                        final AuthorEntity _tmpAuthor_1;
                        // The author is null only when all four author columns are null. Otherwise
                        // each missing author field is null inside the AuthorEntity.
                        if (((_cursor.isNull(_cursorIndexOflastCommentAuthorName)) && (_cursor.isNull(_cursorIndexOflastCommentAuthorId))) && (_cursor.isNull(_cursorIndexOflastCommentAuthorAvatarId)) && (_cursor.isNull(_cursorIndexOflastCommentAuthorAvatarColor))) {
                            _tmpAuthor_1 = null;
                        } else {
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOflastCommentAuthorName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOflastCommentAuthorName);
                            }
                            final String _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOflastCommentAuthorId)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getString(_cursorIndexOflastCommentAuthorId);
                            }
                            final Integer _tmpAvatarId;
                            if (_cursor.isNull(_cursorIndexOflastCommentAuthorAvatarId)) {
                                _tmpAvatarId = null;
                            } else {
                                // The avatar id is kept as a boxed Integer so that its null case
                                // survives.
                                _tmpAvatarId = _cursor.getInt(_cursorIndexOflastCommentAuthorAvatarId);
                            }
                            final String _tmpAvatarColor;
                            if (_cursor.isNull(_cursorIndexOflastCommentAuthorAvatarColor)) {
                                _tmpAvatarColor = null;
                            } else {
                                _tmpAvatarColor = _cursor.getString(_cursorIndexOflastCommentAuthorAvatarColor);
                            }
                            _tmpAuthor_1 = new AuthorEntity(_tmpName,_tmpId_1,_tmpAvatarId,_tmpAvatarColor);
                        }
                        final long _tmpCommentId;
                        // Comment id and creation time are read as primitive longs without a null
                        // check. Body and attachment name are nullable.
                        _tmpCommentId = _cursor.getLong(_cursorIndexOflastCommentId);
                        final long _tmpCreatedAt_1;
                        _tmpCreatedAt_1 = _cursor.getLong(_cursorIndexOflastCommentCreatedAt);
                        final String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOflastCommentBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOflastCommentBody);
                        }
                        final String _tmpLastAttachmentName;
                        if (_cursor.isNull(_cursorIndexOflastCommentLastAttachmentName)) {
                            _tmpLastAttachmentName = null;
                        } else {
                            _tmpLastAttachmentName = _cursor.getString(_cursorIndexOflastCommentLastAttachmentName);
                        }
                        _tmpLastComment = new CommentInfo(_tmpCommentId,_tmpCreatedAt_1,_tmpAuthor_1,_tmpBody,_tmpLastAttachmentName);
                    }
                    // Argument order follows the constructor, not the column lookups. The last
                    // comment goes seventh, between isRead and isActive.
                    _tmpTicketEntity = new TicketEntity(_tmpId,_tmpUserId,_tmpSubject,_tmpUnescapedSubject,_tmpAuthor,_tmpIsRead,_tmpLastComment,_tmpIsActive,_tmpCreatedAt,_tmpShowRating,_tmpShowRatingText);
                    final ArrayList<CommentWithAttachmentsEntity> _tmpCommentWithAttachmentsCollection;
                    final Long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfid);
                    // The first pass put this row's id into the map, so the lookup finds the list
                    // the fetch filled.
                    _tmpCommentWithAttachmentsCollection = _collectionCommentWithAttachments.get(_tmpKey_1);
                    _result = new TicketWithComments(_tmpTicketEntity,_tmpCommentWithAttachmentsCollection);
                } else {
                    // An empty cursor means no ticket matched, so the callable returns null rather
                    // than throwing.
                    _result = null;
                }
                // Committed in both the found and the empty case, so a missing ticket is not an
                // error.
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
