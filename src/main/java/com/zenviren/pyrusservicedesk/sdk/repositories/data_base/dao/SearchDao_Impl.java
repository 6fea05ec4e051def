/*
 * Implements the search queries of SearchDao on a Room database and turns each cursor row into
 * entity objects column by column. Commands and tickets are looked up by ticket id. Tickets,
 * comments and text commands are also searched by substring, oldest first, with at most 50 rows
 * per search. The comment and command searches each run inside one transaction: a first pass
 * collects the distinct row keys, a second query fills an attachment list for each key, and a
 * second pass pairs every row with its list. The two searches named "with comment" and "with
 * header" run the superclass's logic inside a transaction.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.zenviren.pyrusservicedesk.sdk.Converter;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.AttachmentEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.AuthorEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommandEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentInfo;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.LocalAttachmentEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.CommandWithAttachmentsEntity;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.support.CommentWithAttachmentsEntity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * The only state is the database and converter passed in or created at construction, and each
 * query method acquires and closes its own statement and cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl extends SearchDao {
  // Every query runs against this database, and the comment and command searches also use it to
  // begin, mark and end their transactions.
  public final RoomDatabase __db;

  // Used only when a command row is read, to turn the stored extra_fields text into a map.
  public final Converter __converter = new Converter();

  // Only keeps the given database; nothing is opened or queried until a method is called.
  public SearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Fills the attachment lists of a map from comment id to list, in place: each attachment_table
  // row whose comment_id is a key of the map is appended to that key's list. Callers put an empty
  // list under every key first, so a comment with no attachments keeps an empty list. The query
  // has no ORDER BY, so the order within a list is whatever order SQLite returns the rows in.
  public final void __fetchRelationshipattachmentTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataAttachmentEntity(
      @NonNull final LongSparseArray<ArrayList<AttachmentEntity>> _map) {
    // With no keys there is nothing to look up, and an IN list with no placeholders would not be
    // valid SQL, so the method returns early and the map is left as it was.
    if (_map.isEmpty()) {
      return;
    }
    // One parameter is bound per key, and a statement can bind only a limited number of them. A
    // larger map is split by the library helper into smaller maps, and this method runs once for
    // each piece instead of binding every key at once.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, (map) -> {
        __fetchRelationshipattachmentTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataAttachmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named in a fixed order because the position constants below depend on it, so
    // adding, removing or moving a column here means changing those constants too.
    _stringBuilder.append("SELECT `id`,`comment_id`,`guid`,`type`,`name`,`size`,`is_text`,`is_video`,`local_uri` FROM `attachment_table` WHERE `comment_id` IN (");
    final int _inputSize = _map.size();
    // Adds one '?' per key. For keys 5, 9 and 12 the SQL ends in IN (?,?,?) and three arguments
    // are bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are numbered from 1, so the key at map index i is bound to parameter i+1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // The key column is found by name. A result of -1 means the cursor has no such column, and
      // then the method returns and leaves every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "comment_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Columns are read by their position in the SELECT list above.
      final int _cursorIndexOfCommentId = 1;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGuid = 2;
      final int _cursorIndexOfType = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfSize = 5;
      final int _cursorIndexOfIsText = 6;
      final int _cursorIndexOfVideo = 7;
      final int _cursorIndexOfLocalUri = 8;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row is kept only if its comment_id is a key of the map. The IN list holds exactly
        // those keys, so the lookup normally finds a list, and a row without one is skipped
        // silently.
        final ArrayList<AttachmentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AttachmentEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpCommentId;
          _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
          final String _tmpGuid;
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final int _tmpSize;
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
          final boolean _tmpIsText;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsText);
          // SQLite stores flags as integers. Any nonzero value reads as true, so 1 and 2 both give
          // true and only 0 gives false.
          _tmpIsText = _tmp != 0;
          final boolean _tmpVideo;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfVideo);
          _tmpVideo = _tmp_1 != 0;
          final String _tmpLocalUri;
          // local_uri is the only column in this row that is checked for NULL, so it is the only
          // field that can come out as null here. The other strings are passed on exactly as
          // getString returns them.
          if (_cursor.isNull(_cursorIndexOfLocalUri)) {
            _tmpLocalUri = null;
          } else {
            _tmpLocalUri = _cursor.getString(_cursorIndexOfLocalUri);
          }
          _item_1 = new AttachmentEntity(_tmpId,_tmpCommentId,_tmpGuid,_tmpType,_tmpName,_tmpSize,_tmpIsText,_tmpVideo,_tmpLocalUri);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally, so it is also released when building an entity throws.
      _cursor.close();
    }
  }

  // Works like the attachment fetch above, but reads local_attachment_table and matches on the
  // text command_id instead of a numeric comment id. That is why the map is an ArrayMap with
  // String keys, filled in place into lists the caller created.
  public final void __fetchRelationshiplocalAttachmentTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataLocalAttachmentEntity(
      @NonNull final ArrayMap<String, ArrayList<LocalAttachmentEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns at once and leaves the map untouched. This also avoids building an
    // empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than the bind limit allows, the library helper splits the ArrayMap
    // into smaller maps and runs this method on each one.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, (map) -> {
        __fetchRelationshiplocalAttachmentTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataLocalAttachmentEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`command_id`,`name`,`guid`,`bytes_size`,`uri` FROM `local_attachment_table` WHERE `command_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order. An IN list does not depend on order, only
    // on each '?' getting exactly one key.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the key column is missing from the cursor, the method returns without filling any list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "command_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Columns are read by their position in the SELECT list above.
      final int _cursorIndexOfCommandId = 1;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfGuid = 3;
      final int _cursorIndexOfBytesSize = 4;
      final int _cursorIndexOfUri = 5;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list by the string read from the row. ArrayMap compares keys with equals,
        // so the text must match a key exactly, including case.
        final ArrayList<LocalAttachmentEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LocalAttachmentEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpCommandId;
          _tmpCommandId = _cursor.getString(_cursorIndexOfCommandId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpGuid;
          // guid may be NULL and is then passed on as null. name and uri are read without that
          // check.
          if (_cursor.isNull(_cursorIndexOfGuid)) {
            _tmpGuid = null;
          } else {
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
          }
          final int _tmpBytesSize;
          _tmpBytesSize = _cursor.getInt(_cursorIndexOfBytesSize);
          final String _tmpUri;
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
          _item_1 = new LocalAttachmentEntity(_tmpId,_tmpCommandId,_tmpName,_tmpGuid,_tmpBytesSize,_tmpUri);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns the command stored for the given ticket id, or null when no row has that id. The query
  // has no LIMIT, so if several commands share a ticket id only the first row the cursor returns
  // is mapped, and the others are not read.
  @Override
  public CommandEntity getCommand(final long ticketId) {
    final String _sql = "SELECT * FROM commands_table WHERE ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    // Room's guard against running this blocking query from inside a suspending transaction; it
    // throws instead of running the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // With SELECT *, each column is found by name, and a missing one makes getColumnIndexOrThrow
      // throw IllegalArgumentException. A table without any of these columns therefore fails here,
      // before any row is read.
      final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "is_error");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfCommandId = CursorUtil.getColumnIndexOrThrow(_cursor, "command_id");
      final int _cursorIndexOfCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "command_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
      final int _cursorIndexOfRequestNewTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "request_new_ticket");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_id");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
      final int _cursorIndexOfRatingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment");
      final int _cursorIndexOfExtraFields = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_fields");
      final CommandEntity _result;
      // moveToFirst returns false on an empty result, and that case leads to the null result
      // below.
      if (_cursor.moveToFirst()) {
        final boolean _tmpIsError;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsError);
        _tmpIsError = _tmp != 0;
        final long _tmpLocalId;
        _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        final String _tmpCommandId;
        _tmpCommandId = _cursor.getString(_cursorIndexOfCommandId);
        final int _tmpCommandTypeReal;
        // The command type is read as a plain int and passed on unchanged, with no check on its
        // value.
        _tmpCommandTypeReal = _cursor.getInt(_cursorIndexOfCommandType);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        final long _tmpCreateAtCommand;
        _tmpCreateAtCommand = _cursor.getLong(_cursorIndexOfCreationTime);
        final Boolean _tmpRequestNewTicket;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRequestNewTicket)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfRequestNewTicket);
        }
        // Nullable flags have three states: NULL gives null, 0 gives false, and any other integer
        // gives true. For example, a stored 2 becomes true.
        _tmpRequestNewTicket = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpCommandBody;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpCommandBody = null;
        } else {
          _tmpCommandBody = _cursor.getString(_cursorIndexOfComment);
        }
        final Long _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
        }
        final Integer _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        }
        final Long _tmpCommentId;
        if (_cursor.isNull(_cursorIndexOfCommentId)) {
          _tmpCommentId = null;
        } else {
          _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpTokenType;
        if (_cursor.isNull(_cursorIndexOfTokenType)) {
          _tmpTokenType = null;
        } else {
          _tmpTokenType = _cursor.getString(_cursorIndexOfTokenType);
        }
        final String _tmpRatingComment;
        if (_cursor.isNull(_cursorIndexOfRatingComment)) {
          _tmpRatingComment = null;
        } else {
          _tmpRatingComment = _cursor.getString(_cursorIndexOfRatingComment);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExtraFields)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExtraFields);
        }
        // Dereferencing the field makes a null converter fail at this point. The text-to-map
        // conversion itself is the static call on the next line, which receives null when
        // extra_fields is NULL.
        __converter.getClass();
        final Map<String, String> _tmpExtraFields = Converter.fromStringToMap(_tmp_2);
        // Arguments are passed by position and must follow the CommandEntity constructor's order.
        // Swapping two String or Long arguments would still compile but would put values into the
        // wrong fields.
        _result = new CommandEntity(_tmpIsError,_tmpLocalId,_tmpCommandId,_tmpCommandTypeReal,_tmpUserId,_tmpAppId,_tmpCreateAtCommand,_tmpRequestNewTicket,_tmpCommandBody,_tmpTicketId,_tmpRating,_tmpCommentId,_tmpToken,_tmpTokenType,_tmpRatingComment,_tmpExtraFields);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, on both the return path and
      // the exception path. The released statement must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the ticket whose ticket_id matches, or null if none does. The id is bound as the whole
  // LIKE pattern with no wildcards around it, and LIMIT 1 stops at the first matching row.
  @Override
  public TicketEntity getTicket(final long ticketId) {
    final String _sql = "SELECT * FROM tickets_table WHERE ticket_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // ticket_id, user_id, subject and unescaped_subject are read below without a NULL check.
      // Every other column is checked for NULL, and the nullable flags keep their NULL state.
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfUnescapedSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "unescaped_subject");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfShowRating = CursorUtil.getColumnIndexOrThrow(_cursor, "show_rating");
      final int _cursorIndexOfShowRatingText = CursorUtil.getColumnIndexOrThrow(_cursor, "show_rating_text");
      // The eight columns starting with last_comment_ together make up the ticket's embedded last
      // comment, including that comment's author.
      final int _cursorIndexOfLastCommentCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_comment_id");
      final int _cursorIndexOfLastCommentCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_created_at");
      final int _cursorIndexOfLastCommentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_body");
      final int _cursorIndexOfLastCommentLastAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_last_attachment_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_name");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_id");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_avatar_id");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_avatar_color");
      final TicketEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpTicketId;
        _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpUnescapedSubject;
        _tmpUnescapedSubject = _cursor.getString(_cursorIndexOfUnescapedSubject);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final Boolean _tmpIsRead;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        }
        _tmpIsRead = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsActive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmpCreationTime = null;
        } else {
          _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        final Boolean _tmpShowRating;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfShowRating)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShowRating);
        }
        _tmpShowRating = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpShowRatingText;
        if (_cursor.isNull(_cursorIndexOfShowRatingText)) {
          _tmpShowRatingText = null;
        } else {
          _tmpShowRatingText = _cursor.getString(_cursorIndexOfShowRatingText);
        }
        final CommentInfo _tmpLastComment;
        // The embedded last comment is null only when all eight of its columns are NULL. A single
        // non-NULL column is enough to build it, and then its comment id and creation time are
        // read with plain getLong, without a NULL check.
        if (_cursor.isNull(_cursorIndexOfLastCommentCommentId) && _cursor.isNull(_cursorIndexOfLastCommentCreatedAt) && _cursor.isNull(_cursorIndexOfLastCommentBody) && _cursor.isNull(_cursorIndexOfLastCommentLastAttachmentName) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarColor)) {
          _tmpLastComment = null;
        } else {
          final long _tmpCommentId;
          _tmpCommentId = _cursor.getLong(_cursorIndexOfLastCommentCommentId);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfLastCommentCreatedAt);
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfLastCommentBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfLastCommentBody);
          }
          final String _tmpLastAttachmentName;
          if (_cursor.isNull(_cursorIndexOfLastCommentLastAttachmentName)) {
            _tmpLastAttachmentName = null;
          } else {
            _tmpLastAttachmentName = _cursor.getString(_cursorIndexOfLastCommentLastAttachmentName);
          }
          final AuthorEntity _tmpAuthor_1;
          // The author inside the last comment is likewise null only when its four columns are all
          // NULL. If, for example, only the avatar color is set, an author is built with its other
          // three fields null.
          if (_cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarColor)) {
            _tmpAuthor_1 = null;
          } else {
            final String _tmpAuthorName;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfAuthorId);
            }
            final Integer _tmpAvatarId;
            if (_cursor.isNull(_cursorIndexOfAvatarId)) {
              _tmpAvatarId = null;
            } else {
              _tmpAvatarId = _cursor.getInt(_cursorIndexOfAvatarId);
            }
            final String _tmpAvatarColor;
            if (_cursor.isNull(_cursorIndexOfAvatarColor)) {
              _tmpAvatarColor = null;
            } else {
              _tmpAvatarColor = _cursor.getString(_cursorIndexOfAvatarColor);
            }
            _tmpAuthor_1 = new AuthorEntity(_tmpAuthorName,_tmpId,_tmpAvatarId,_tmpAvatarColor);
          }
          // CommentInfo takes the author before the body and the attachment name, which is not the
          // order the columns are read in.
          _tmpLastComment = new CommentInfo(_tmpCommentId,_tmpCreatedAt,_tmpAuthor_1,_tmpBody,_tmpLastAttachmentName);
        }
        // The last comment is passed between the read flag and the active flag, in the order the
        // TicketEntity constructor expects.
        _result = new TicketEntity(_tmpTicketId,_tmpUserId,_tmpSubject,_tmpUnescapedSubject,_tmpAuthor,_tmpIsRead,_tmpLastComment,_tmpIsActive,_tmpCreationTime,_tmpShowRating,_tmpShowRatingText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 50 tickets whose unescaped_subject contains the query text, with the oldest
  // created_at first. When nothing matches, the result is an empty list, not null.
  @Override
  public ArrayList<TicketEntity> searchTickets(final String query) {
    // The bound text is wrapped in '%' wildcards inside SQL. The query "print" becomes the pattern
    // %print%, which matches "Printer broken" because SQLite's default LIKE ignores case for ASCII
    // letters. A '%' or '_' inside the query keeps its wildcard meaning, and tickets whose
    // unescaped_subject is NULL never match.
    final String _sql = "SELECT * FROM tickets_table WHERE unescaped_subject LIKE '%' || ? || '%' ORDER BY created_at ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    // The row cap is bound as the second parameter instead of being written into the SQL, and 50
    // is the most tickets this method can return.
    _statement.bindLong(_argIndex, 50);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfUnescapedSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "unescaped_subject");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfShowRating = CursorUtil.getColumnIndexOrThrow(_cursor, "show_rating");
      final int _cursorIndexOfShowRatingText = CursorUtil.getColumnIndexOrThrow(_cursor, "show_rating_text");
      final int _cursorIndexOfLastCommentCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_comment_id");
      final int _cursorIndexOfLastCommentCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_created_at");
      final int _cursorIndexOfLastCommentBody = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_body");
      final int _cursorIndexOfLastCommentLastAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_last_attachment_name");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_name");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_id");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_avatar_id");
      final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "last_comment_author_avatar_color");
      // The list is sized from the cursor's row count, which the LIMIT keeps at 50 or fewer.
      final ArrayList<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      // Each row becomes one TicketEntity, mapped exactly as getTicket maps its single row,
      // including the all-NULL rules for the last comment and its author.
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        final long _tmpTicketId;
        _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        final String _tmpUnescapedSubject;
        _tmpUnescapedSubject = _cursor.getString(_cursorIndexOfUnescapedSubject);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final Boolean _tmpIsRead;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        }
        _tmpIsRead = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsActive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        }
        _tmpIsActive = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpCreationTime;
        if (_cursor.isNull(_cursorIndexOfCreationTime)) {
          _tmpCreationTime = null;
        } else {
          _tmpCreationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        }
        final Boolean _tmpShowRating;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfShowRating)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfShowRating);
        }
        _tmpShowRating = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpShowRatingText;
        if (_cursor.isNull(_cursorIndexOfShowRatingText)) {
          _tmpShowRatingText = null;
        } else {
          _tmpShowRatingText = _cursor.getString(_cursorIndexOfShowRatingText);
        }
        final CommentInfo _tmpLastComment;
        // As in getTicket, the last comment is built unless all eight of its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfLastCommentCommentId) && _cursor.isNull(_cursorIndexOfLastCommentCreatedAt) && _cursor.isNull(_cursorIndexOfLastCommentBody) && _cursor.isNull(_cursorIndexOfLastCommentLastAttachmentName) && _cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarColor)) {
          _tmpLastComment = null;
        } else {
          final long _tmpCommentId;
          _tmpCommentId = _cursor.getLong(_cursorIndexOfLastCommentCommentId);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfLastCommentCreatedAt);
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfLastCommentBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfLastCommentBody);
          }
          final String _tmpLastAttachmentName;
          if (_cursor.isNull(_cursorIndexOfLastCommentLastAttachmentName)) {
            _tmpLastAttachmentName = null;
          } else {
            _tmpLastAttachmentName = _cursor.getString(_cursorIndexOfLastCommentLastAttachmentName);
          }
          final AuthorEntity _tmpAuthor_1;
          // The author is null only when all four of its columns are NULL.
          if (_cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarColor)) {
            _tmpAuthor_1 = null;
          } else {
            final String _tmpAuthorName;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpAuthorName = null;
            } else {
              _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfAuthorId);
            }
            final Integer _tmpAvatarId;
            if (_cursor.isNull(_cursorIndexOfAvatarId)) {
              _tmpAvatarId = null;
            } else {
              _tmpAvatarId = _cursor.getInt(_cursorIndexOfAvatarId);
            }
            final String _tmpAvatarColor;
            if (_cursor.isNull(_cursorIndexOfAvatarColor)) {
              _tmpAvatarColor = null;
            } else {
              _tmpAvatarColor = _cursor.getString(_cursorIndexOfAvatarColor);
            }
            _tmpAuthor_1 = new AuthorEntity(_tmpAuthorName,_tmpId,_tmpAvatarId,_tmpAvatarColor);
          }
          _tmpLastComment = new CommentInfo(_tmpCommentId,_tmpCreatedAt,_tmpAuthor_1,_tmpBody,_tmpLastAttachmentName);
        }
        _item = new TicketEntity(_tmpTicketId,_tmpUserId,_tmpSubject,_tmpUnescapedSubject,_tmpAuthor,_tmpIsRead,_tmpLastComment,_tmpIsActive,_tmpCreationTime,_tmpShowRating,_tmpShowRatingText);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the superclass's searchTicketsWithComment inside a single transaction, so every query it
  // makes reads the same state of the database. The list is returned exactly as the superclass
  // builds it, with no element type.
  @Override
  public ArrayList searchTicketsWithComment(final String query) {
    __db.beginTransaction();
    try {
      final ArrayList _result = super.searchTicketsWithComment(query);
      // The transaction is marked successful only after the superclass returns. If the superclass
      // throws, endTransaction runs without the mark and the transaction is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to 50 comments whose unescaped_body contains the query, oldest created_at first,
  // each paired with its attachments from attachment_table. This takes two queries, one for
  // comments and one for their attachments, and both run in one transaction so the attachment
  // lists belong to the comments that were read.
  @Override
  public ArrayList<CommentWithAttachmentsEntity> searchComments(final String query) {
    // A comment whose unescaped_body is NULL never matches LIKE, so comments without body text are
    // not returned.
    final String _sql = "SELECT * FROM comments_table WHERE unescaped_body LIKE '%' || ? || '%' ORDER BY created_at ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, 50);
    __db.assertNotSuspendingTransaction();
    // The transaction starts after the statement is bound and before the cursor opens. It ends in
    // the outer finally, after the inner finally has closed the cursor and released the statement.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_id");
        final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
        final int _cursorIndexOfUnescapedBody = CursorUtil.getColumnIndexOrThrow(_cursor, "unescaped_body");
        final int _cursorIndexOfIsInbound = CursorUtil.getColumnIndexOrThrow(_cursor, "is_inbound");
        final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfIsSystemComment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
        final int _cursorIndexOfSystemCommentType = CursorUtil.getColumnIndexOrThrow(_cursor, "system_comment_type");
        final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
        final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
        final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_id");
        final int _cursorIndexOfAvatarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "author_avatar_color");
        // Maps each comment id to the list its attachments will be appended to. The keys are
        // primitive longs.
        final LongSparseArray<ArrayList<AttachmentEntity>> _collectionAttachment = new LongSparseArray<ArrayList<AttachmentEntity>>();
        // First pass over the rows: every distinct comment id gets an empty list, and a repeated
        // id is skipped so its list is not replaced. For rows with ids 7, 3 and 7, the map ends up
        // with keys 3 and 7.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCommentId);
          if (_collectionAttachment.containsKey(_tmpKey)) {
            continue;
          }
          _collectionAttachment.put(_tmpKey, new ArrayList<AttachmentEntity>());
        }
        // Moves the cursor back to before the first row so the second pass starts at row 0.
        // Without this, the second loop would see no rows and the result would always be empty.
        _cursor.moveToPosition(-1);
        // One IN query, or several if the bind limit is exceeded, fills every list at once instead
        // of running one query per comment.
        __fetchRelationshipattachmentTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataAttachmentEntity(_collectionAttachment);
        // The result list is sized from the comment row count, which is at most 50.
        final ArrayList<CommentWithAttachmentsEntity> _result = new ArrayList<CommentWithAttachmentsEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CommentWithAttachmentsEntity _item;
          final CommentEntity _tmpComment;
          final long _tmpCommentId;
          _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
          final long _tmpTicketId;
          _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
          final String _tmpBody;
          if (_cursor.isNull(_cursorIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
          }
          final String _tmpUnescapedBody;
          if (_cursor.isNull(_cursorIndexOfUnescapedBody)) {
            _tmpUnescapedBody = null;
          } else {
            _tmpUnescapedBody = _cursor.getString(_cursorIndexOfUnescapedBody);
          }
          final boolean _tmpIsInbound;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsInbound);
          _tmpIsInbound = _tmp != 0;
          final long _tmpCreateAt;
          _tmpCreateAt = _cursor.getLong(_cursorIndexOfCreationTime);
          final Integer _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          final boolean _tmpIsSystem;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystemComment);
          _tmpIsSystem = _tmp_1 != 0;
          final int _tmpSystemCommentType;
          _tmpSystemCommentType = _cursor.getInt(_cursorIndexOfSystemCommentType);
          final AuthorEntity _tmpAuthor;
          // The comment's author is null only when all four author columns are NULL. One set
          // column is enough to build an author whose other fields are null.
          if (_cursor.isNull(_cursorIndexOfAuthorName) && _cursor.isNull(_cursorIndexOfAuthorId) && _cursor.isNull(_cursorIndexOfAvatarId) && _cursor.isNull(_cursorIndexOfAvatarColor)) {
            _tmpAuthor = null;
          } else {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfAuthorName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfAuthorName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfAuthorId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfAuthorId);
            }
            final Integer _tmpAvatarId;
            if (_cursor.isNull(_cursorIndexOfAvatarId)) {
              _tmpAvatarId = null;
            } else {
              _tmpAvatarId = _cursor.getInt(_cursorIndexOfAvatarId);
            }
            final String _tmpAvatarColor;
            if (_cursor.isNull(_cursorIndexOfAvatarColor)) {
              _tmpAvatarColor = null;
            } else {
              _tmpAvatarColor = _cursor.getString(_cursorIndexOfAvatarColor);
            }
            _tmpAuthor = new AuthorEntity(_tmpName,_tmpId,_tmpAvatarId,_tmpAvatarColor);
          }
          // Arguments follow the CommentEntity constructor's order, with the author between the
          // rating and the system flag.
          _tmpComment = new CommentEntity(_tmpCommentId,_tmpTicketId,_tmpBody,_tmpUnescapedBody,_tmpIsInbound,_tmpCreateAt,_tmpRating,_tmpAuthor,_tmpIsSystem,_tmpSystemCommentType);
          final ArrayList<AttachmentEntity> _tmpAttachmentsCollection;
          final long _tmpKey_1;
          // The id is read again from the current row to find its list. The first pass put every
          // id in the map and the fetch only appends, so the lookup finds a list, empty when the
          // comment has no attachments. Two rows with the same id share one list object.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfCommentId);
          _tmpAttachmentsCollection = _collectionAttachment.get(_tmpKey_1);
          _item = new CommentWithAttachmentsEntity(_tmpComment,_tmpAttachmentsCollection);
          _result.add(_item);
        }
        // Committed only after every row has been mapped. An exception before this point leaves
        // the transaction unmarked, and it is rolled back in the outer finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, after the cursor is already closed.
      __db.endTransaction();
    }
  }

  // Returns up to 50 stored commands of type 0 whose comment text contains the query, oldest
  // creation_time first, each paired with its local attachments. It follows the same two-pass,
  // single-transaction pattern as searchComments, but with text keys.
  @Override
  public ArrayList<CommandWithAttachmentsEntity> searchCommentsCommands(final String query) {
    // Only rows with command_type 0 are searched. A command whose comment is NULL never matches
    // LIKE, and the query text is wrapped in '%' as in the other searches.
    final String _sql = "SELECT * FROM commands_table WHERE command_type=0 AND comment LIKE '%' || ? || '%' ORDER BY creation_time ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, 50);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfIsError = CursorUtil.getColumnIndexOrThrow(_cursor, "is_error");
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
        final int _cursorIndexOfCommandId = CursorUtil.getColumnIndexOrThrow(_cursor, "command_id");
        final int _cursorIndexOfCommandType = CursorUtil.getColumnIndexOrThrow(_cursor, "command_type");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
        final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_time");
        final int _cursorIndexOfRequestNewTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "request_new_ticket");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_id");
        final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
        final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
        final int _cursorIndexOfRatingComment = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_comment");
        final int _cursorIndexOfExtraFields = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_fields");
        // Keyed by the text command_id, which is the same value that local_attachment_table rows
        // are matched on.
        final ArrayMap<String, ArrayList<LocalAttachmentEntity>> _collectionLocalAttachment = new ArrayMap<String, ArrayList<LocalAttachmentEntity>>();
        // First pass: every distinct command_id gets one empty list, and a repeated id is skipped
        // so its list is kept.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfCommandId);
          if (_collectionLocalAttachment.containsKey(_tmpKey)) {
            continue;
          }
          _collectionLocalAttachment.put(_tmpKey, new ArrayList<LocalAttachmentEntity>());
        }
        // Moves the cursor back to before the first row so the second pass reads every row again.
        _cursor.moveToPosition(-1);
        // Fills all the local attachment lists with one IN query over the collected command ids,
        // or several queries past the bind limit.
        __fetchRelationshiplocalAttachmentTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataLocalAttachmentEntity(_collectionLocalAttachment);
        final ArrayList<CommandWithAttachmentsEntity> _result = new ArrayList<CommandWithAttachmentsEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CommandWithAttachmentsEntity _item;
          final CommandEntity _tmpCommand;
          final boolean _tmpIsError;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsError);
          _tmpIsError = _tmp != 0;
          final long _tmpLocalId;
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          final String _tmpCommandId;
          _tmpCommandId = _cursor.getString(_cursorIndexOfCommandId);
          final int _tmpCommandTypeReal;
          _tmpCommandTypeReal = _cursor.getInt(_cursorIndexOfCommandType);
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpAppId;
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
          final long _tmpCreateAtCommand;
          _tmpCreateAtCommand = _cursor.getLong(_cursorIndexOfCreationTime);
          final Boolean _tmpRequestNewTicket;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfRequestNewTicket)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfRequestNewTicket);
          }
          // The request-new-ticket flag keeps three states: NULL gives null, 0 gives false, and
          // any other value gives true.
          _tmpRequestNewTicket = _tmp_1 == null ? null : _tmp_1 != 0;
          final String _tmpCommandBody;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpCommandBody = null;
          } else {
            _tmpCommandBody = _cursor.getString(_cursorIndexOfComment);
          }
          final Long _tmpTicketId;
          if (_cursor.isNull(_cursorIndexOfTicketId)) {
            _tmpTicketId = null;
          } else {
            _tmpTicketId = _cursor.getLong(_cursorIndexOfTicketId);
          }
          final Integer _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          final Long _tmpCommentId;
          if (_cursor.isNull(_cursorIndexOfCommentId)) {
            _tmpCommentId = null;
          } else {
            _tmpCommentId = _cursor.getLong(_cursorIndexOfCommentId);
          }
          final String _tmpToken;
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
          }
          final String _tmpTokenType;
          if (_cursor.isNull(_cursorIndexOfTokenType)) {
            _tmpTokenType = null;
          } else {
            _tmpTokenType = _cursor.getString(_cursorIndexOfTokenType);
          }
          final String _tmpRatingComment;
          if (_cursor.isNull(_cursorIndexOfRatingComment)) {
            _tmpRatingComment = null;
          } else {
            _tmpRatingComment = _cursor.getString(_cursorIndexOfRatingComment);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfExtraFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfExtraFields);
          }
          // Dereferencing the field makes a null converter fail here. The stored text, or null, is
          // then turned into the extra fields map by the static call.
          __converter.getClass();
          final Map<String, String> _tmpExtraFields = Converter.fromStringToMap(_tmp_2);
          _tmpCommand = new CommandEntity(_tmpIsError,_tmpLocalId,_tmpCommandId,_tmpCommandTypeReal,_tmpUserId,_tmpAppId,_tmpCreateAtCommand,_tmpRequestNewTicket,_tmpCommandBody,_tmpTicketId,_tmpRating,_tmpCommentId,_tmpToken,_tmpTokenType,_tmpRatingComment,_tmpExtraFields);
          final ArrayList<LocalAttachmentEntity> _tmpAttachmentsCollection;
          final String _tmpKey_1;
          // Every command_id was registered in the first pass, so this finds a list, empty when
          // the command has no local attachments.
          _tmpKey_1 = _cursor.getString(_cursorIndexOfCommandId);
          _tmpAttachmentsCollection = _collectionLocalAttachment.get(_tmpKey_1);
          _item = new CommandWithAttachmentsEntity(_tmpCommand,_tmpAttachmentsCollection);
          _result.add(_item);
        }
        // Committed only once every command has been mapped. Otherwise the outer finally ends the
        // transaction unmarked and it is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's searchCommentsCommandsWithHeader inside a single transaction and returns
  // its list without an element type.
  @Override
  public ArrayList searchCommentsCommandsWithHeader(final String query) {
    __db.beginTransaction();
    try {
      final ArrayList _result = super.searchCommentsCommandsWithHeader(query);
      // Marked successful only after the superclass returns normally. An exception skips this
      // line, and endTransaction then rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
