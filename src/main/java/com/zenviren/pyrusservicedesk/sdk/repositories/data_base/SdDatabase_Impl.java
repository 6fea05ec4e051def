/*
 * Defines the concrete Room database for the service-desk SDK: it creates, validates and clears an
 * eight-table SQLite schema and hands out one shared instance of each of its three DAOs. When the
 * database is opened, the RoomOpenHelper built in createOpenHelper calls back into the anonymous
 * delegate to create tables on first use, to drop them on destructive migration, and to check the
 * live schema against the expected one on every open. onOpen switches on SQLite foreign keys and
 * starts the invalidation tracker, which watches the same eight table names that
 * createInvalidationTracker lists. clearAllTables empties every table in one transaction. The DAO
 * getters lazily build each DAO around this database, so the open helper must exist before any
 * query runs.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao.CommandsDao;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao.CommandsDao_Impl;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao.SearchDao;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao.SearchDao_Impl;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao.TicketsDao;
import com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao.TicketsDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that fixes the schema at version 7 and builds the open helper,
 * invalidation tracker and DAOs for the abstract SdDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SdDatabase_Impl extends SdDatabase {
  // Cached TicketsDao instance; it is null until ticketsDao() first runs and is volatile so the
  // unlocked read in that getter sees a fully built object.
  public volatile TicketsDao_Impl _ticketsDao;

  // Cached CommandsDao instance; it is filled lazily by commandsDao() under the same locking
  // scheme as the tickets DAO.
  public volatile CommandsDao_Impl _commandsDao;

  // Cached SearchDao instance; it is filled lazily by searchDao() under the same locking scheme as
  // the other two DAOs.
  public volatile SearchDao_Impl _searchDao;

  // Wraps a RoomOpenHelper callback in the platform open helper produced by the configured
  // factory, using the configured database name and context, so that creating, upgrading and
  // opening the file all pass through the delegate below.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate is built with schema version 7. RoomOpenHelper compares this with the version
    // stored in the file to decide whether to create tables, run migrations or only open the
    // database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs only on a fresh database. It creates every table and index, then records the schema
      // identity. Parent tables are created before the children that reference them: applications,
      // users, tickets; comments, attachments; commands, local attachments. IF NOT EXISTS makes a
      // repeated run harmless.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // The app_id primary key also gets its own unique index, and onValidateSchema expects that
        // index by name, so the two lists must stay in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applications_table` (`app_id` TEXT NOT NULL, `org_name` TEXT, `org_logo_url` TEXT, `org_description` TEXT, `welcome_message` TEXT, `rating_settings_size` INTEGER, `rating_settings_type` INTEGER, `rating_settings_rating_text_values` TEXT, PRIMARY KEY(`app_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_applications_table_app_id` ON `applications_table` (`app_id`)");
        // A user row requires an existing application, and deleting an application deletes its
        // users through ON DELETE CASCADE, but only while foreign keys are switched on in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users_table` (`user_id` TEXT NOT NULL, `app_id` TEXT NOT NULL, `user_name` TEXT NOT NULL, PRIMARY KEY(`user_id`), FOREIGN KEY(`app_id`) REFERENCES `applications_table`(`app_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_users_table_app_id` ON `users_table` (`app_id`)");
        // A ticket belongs to a user through user_id, so the cascade runs applications to users to
        // tickets. The many nullable last_comment_ columns hold a flattened copy of the ticket's
        // latest comment inside the ticket row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tickets_table` (`ticket_id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `subject` TEXT NOT NULL, `unescaped_subject` TEXT NOT NULL, `author` TEXT, `is_read` INTEGER, `is_active` INTEGER, `created_at` INTEGER, `show_rating` INTEGER, `show_rating_text` TEXT, `last_comment_comment_id` INTEGER, `last_comment_created_at` INTEGER, `last_comment_body` TEXT, `last_comment_last_attachment_name` TEXT, `last_comment_author_name` TEXT, `last_comment_author_id` TEXT, `last_comment_author_avatar_id` INTEGER, `last_comment_author_avatar_color` TEXT, PRIMARY KEY(`ticket_id`), FOREIGN KEY(`user_id`) REFERENCES `users_table`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tickets_table_ticket_id` ON `tickets_table` (`ticket_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tickets_table_user_id` ON `tickets_table` (`user_id`)");
        // Unlike tickets, comments_table declares no foreign key, so deleting a ticket does not
        // remove its comments. Comments are tied to tickets only through the indexed ticket_id
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comments_table` (`comment_id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `body` TEXT, `unescaped_body` TEXT, `is_inbound` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `rating` INTEGER, `is_system` INTEGER NOT NULL, `system_comment_type` INTEGER NOT NULL, `author_name` TEXT, `author_id` TEXT, `author_avatar_id` INTEGER, `author_avatar_color` TEXT, PRIMARY KEY(`comment_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_comments_table_comment_id` ON `comments_table` (`comment_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_comments_table_ticket_id` ON `comments_table` (`ticket_id`)");
        // Attachments are removed together with their comment through the cascade on comment_id.
        // The local_uri column is the only nullable column in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_table` (`id` INTEGER NOT NULL, `comment_id` INTEGER NOT NULL, `guid` TEXT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `size` INTEGER NOT NULL, `is_text` INTEGER NOT NULL, `is_video` INTEGER NOT NULL, `local_uri` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`comment_id`) REFERENCES `comments_table`(`comment_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_table_comment_id` ON `attachment_table` (`comment_id`)");
        // Rows are keyed by the pair command_id and local_id. The two unique indexes that follow
        // also make each column unique on its own, so an insert that repeats either value alone
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commands_table` (`is_error` INTEGER NOT NULL, `local_id` INTEGER NOT NULL, `command_id` TEXT NOT NULL, `command_type` INTEGER NOT NULL, `user_id` TEXT, `app_id` TEXT NOT NULL, `creation_time` INTEGER NOT NULL, `request_new_ticket` INTEGER, `comment` TEXT, `ticket_id` INTEGER, `rating` INTEGER, `comment_id` INTEGER, `token` TEXT, `token_type` TEXT, `rating_comment` TEXT, `extra_fields` TEXT, PRIMARY KEY(`command_id`, `local_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_commands_table_command_id` ON `commands_table` (`command_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_commands_table_local_id` ON `commands_table` (`local_id`)");
        // Local attachments reference commands_table.command_id, which the unique index above
        // makes a valid foreign-key target. Deleting a command removes its local attachments.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_attachment_table` (`id` INTEGER NOT NULL, `command_id` TEXT NOT NULL, `name` TEXT NOT NULL, `guid` TEXT, `bytes_size` INTEGER NOT NULL, `uri` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`command_id`) REFERENCES `commands_table`(`command_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_local_attachment_table_command_id` ON `local_attachment_table` (`command_id`)");
        // members_table has no foreign keys; rows are grouped by the indexed user_id only, so they
        // survive the deletion of the user they name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `members_table` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `author_id` TEXT NOT NULL, `name` TEXT, `has_access` INTEGER NOT NULL, `phone` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_members_table_user_id` ON `members_table` (`user_id`)");
        // Room's bookkeeping table is created here alongside the app tables, but it is not in
        // dropAllTables, clearAllTables or the invalidation tracker, so its single row survives
        // those operations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row. On later opens
        // RoomOpenHelper reads it back and compares it with the identity string passed at the end
        // of the constructor, so the two literals must match.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e297e426d7b44b34392b8ea69054ea6')");
      }

      // Used for a destructive migration. It removes the eight app tables and then tells each
      // registered RoomDatabase.Callback, so that listeners can react before createAllTables
      // builds the schema again.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Children are not dropped before parents here. Every statement uses IF EXISTS, so a table
        // that is already missing does not stop the rest from being dropped.
        _db.execSQL("DROP TABLE IF EXISTS `applications_table`");
        _db.execSQL("DROP TABLE IF EXISTS `users_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tickets_table`");
        _db.execSQL("DROP TABLE IF EXISTS `comments_table`");
        _db.execSQL("DROP TABLE IF EXISTS `attachment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `commands_table`");
        _db.execSQL("DROP TABLE IF EXISTS `local_attachment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `members_table`");
        // mCallbacks is inherited from RoomDatabase and stays null when no callbacks were
        // registered, so the null check avoids iterating a missing list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event, so listeners
      // see a database whose tables already exist.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        // An indexed loop over the callback list keeps callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. The order matters: the database handle is
      // stored first, then per-connection settings are applied, then tracking starts, and user
      // callbacks run last so they see a fully prepared connection.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Stores the open handle on the RoomDatabase so that later DAO calls and transactions run
        // on this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking state that the InvalidationTracker from createInvalidationTracker
        // needs, so that writes to the eight tables can notify observers.
        internalInitInvalidationTracker(_db);
        // Copies the field into a local variable so the loop reads one list reference throughout.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any migration runs. It clears Room's full-text-search sync triggers so a
      // migration does not fire them while tables are being changed.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema with the expected definition, table by table in a fixed order,
      // and returns a failure for the first table that differs. Success is returned only after all
      // eight tables match. The failure message prints both the expected and the found
      // definitions.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // The map capacity equals the table's column count, which is 8 here. Each Column records
        // its name, SQL type, whether it is NOT NULL, its 1-based position in the primary key (0
        // when not part of it), a default value of null, and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsApplicationsTable = new HashMap<String, TableInfo.Column>(8);
        // app_id is NOT NULL and is column 1 of the primary key, matching PRIMARY KEY(`app_id`) in
        // createAllTables.
        _columnsApplicationsTable.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationsTable.put("org_name", new TableInfo.Column("org_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationsTable.put("org_logo_url", new TableInfo.Column("org_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationsTable.put("org_description", new TableInfo.Column("org_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationsTable.put("welcome_message", new TableInfo.Column("welcome_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationsTable.put("rating_settings_size", new TableInfo.Column("rating_settings_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationsTable.put("rating_settings_type", new TableInfo.Column("rating_settings_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplicationsTable.put("rating_settings_rating_text_values", new TableInfo.Column("rating_settings_rating_text_values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the live table must also declare no foreign keys. Any foreign key
        // added only to the CREATE statement would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplicationsTable = new HashSet<TableInfo.ForeignKey>(0);
        // Each Index lists its name, whether it is unique, its columns and their sort orders.
        // Names and uniqueness must match the CREATE INDEX statements exactly.
        final HashSet<TableInfo.Index> _indicesApplicationsTable = new HashSet<TableInfo.Index>(1);
        _indicesApplicationsTable.add(new TableInfo.Index("index_applications_table_app_id", true, Arrays.asList("app_id"), Arrays.asList("ASC")));
        // Builds the expected definition from the column map, foreign keys and indexes assembled
        // above.
        final TableInfo _infoApplicationsTable = new TableInfo("applications_table", _columnsApplicationsTable, _foreignKeysApplicationsTable, _indicesApplicationsTable);
        // Reads the actual columns, foreign keys and indexes of the table from the open database.
        final TableInfo _existingApplicationsTable = TableInfo.read(_db, "applications_table");
        // TableInfo equality covers columns, foreign keys and indexes, so a difference in any of
        // them, such as a nullability change, counts as a mismatch.
        if (!_infoApplicationsTable.equals(_existingApplicationsTable)) {
          // The message names the table and the entity class it maps to, followed by the expected
          // and found definitions, to help locate the difference.
          return new RoomOpenHelper.ValidationResult(false, "applications_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.ApplicationEntity).\n"
                  + " Expected:\n" + _infoApplicationsTable + "\n"
                  + " Found:\n" + _existingApplicationsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUsersTable = new HashMap<String, TableInfo.Column>(3);
        _columnsUsersTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTable.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersTable.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersTable = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments run: referenced table, ON DELETE action, ON UPDATE action,
        // local columns, referenced columns. Here that means CASCADE on delete and NO ACTION on
        // update, as written in the CREATE statement.
        _foreignKeysUsersTable.add(new TableInfo.ForeignKey("applications_table", "CASCADE", "NO ACTION", Arrays.asList("app_id"), Arrays.asList("app_id")));
        final HashSet<TableInfo.Index> _indicesUsersTable = new HashSet<TableInfo.Index>(1);
        _indicesUsersTable.add(new TableInfo.Index("index_users_table_app_id", false, Arrays.asList("app_id"), Arrays.asList("ASC")));
        final TableInfo _infoUsersTable = new TableInfo("users_table", _columnsUsersTable, _foreignKeysUsersTable, _indicesUsersTable);
        final TableInfo _existingUsersTable = TableInfo.read(_db, "users_table");
        if (!_infoUsersTable.equals(_existingUsersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "users_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.UserEntity).\n"
                  + " Expected:\n" + _infoUsersTable + "\n"
                  + " Found:\n" + _existingUsersTable);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketsTable = new HashMap<String, TableInfo.Column>(18);
        // The 18 tickets_table columns, including the flattened last_comment_ fields, must each be
        // listed here. A column added only to createAllTables would fail this check.
        _columnsTicketsTable.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("unescaped_subject", new TableInfo.Column("unescaped_subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("is_read", new TableInfo.Column("is_read", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("is_active", new TableInfo.Column("is_active", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("show_rating", new TableInfo.Column("show_rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("show_rating_text", new TableInfo.Column("show_rating_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_comment_id", new TableInfo.Column("last_comment_comment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_created_at", new TableInfo.Column("last_comment_created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_body", new TableInfo.Column("last_comment_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_last_attachment_name", new TableInfo.Column("last_comment_last_attachment_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_author_name", new TableInfo.Column("last_comment_author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_author_id", new TableInfo.Column("last_comment_author_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_author_avatar_id", new TableInfo.Column("last_comment_author_avatar_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsTable.put("last_comment_author_avatar_color", new TableInfo.Column("last_comment_author_avatar_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketsTable = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the users_table reference in the CREATE statement, so a ticket cascades away
        // with its user.
        _foreignKeysTicketsTable.add(new TableInfo.ForeignKey("users_table", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesTicketsTable = new HashSet<TableInfo.Index>(2);
        _indicesTicketsTable.add(new TableInfo.Index("index_tickets_table_ticket_id", true, Arrays.asList("ticket_id"), Arrays.asList("ASC")));
        _indicesTicketsTable.add(new TableInfo.Index("index_tickets_table_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoTicketsTable = new TableInfo("tickets_table", _columnsTicketsTable, _foreignKeysTicketsTable, _indicesTicketsTable);
        final TableInfo _existingTicketsTable = TableInfo.read(_db, "tickets_table");
        if (!_infoTicketsTable.equals(_existingTicketsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "tickets_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.TicketEntity).\n"
                  + " Expected:\n" + _infoTicketsTable + "\n"
                  + " Found:\n" + _existingTicketsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCommentsTable = new HashMap<String, TableInfo.Column>(13);
        // comment_id is primary key position 1 and is also covered by the unique index listed
        // below.
        _columnsCommentsTable.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("unescaped_body", new TableInfo.Column("unescaped_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("is_inbound", new TableInfo.Column("is_inbound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("is_system", new TableInfo.Column("is_system", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("system_comment_type", new TableInfo.Column("system_comment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("author_id", new TableInfo.Column("author_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("author_avatar_id", new TableInfo.Column("author_avatar_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsTable.put("author_avatar_color", new TableInfo.Column("author_avatar_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Zero expected foreign keys matches the comments_table definition, which declares none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentsTable = new HashSet<TableInfo.Index>(2);
        _indicesCommentsTable.add(new TableInfo.Index("index_comments_table_comment_id", true, Arrays.asList("comment_id"), Arrays.asList("ASC")));
        _indicesCommentsTable.add(new TableInfo.Index("index_comments_table_ticket_id", false, Arrays.asList("ticket_id"), Arrays.asList("ASC")));
        final TableInfo _infoCommentsTable = new TableInfo("comments_table", _columnsCommentsTable, _foreignKeysCommentsTable, _indicesCommentsTable);
        final TableInfo _existingCommentsTable = TableInfo.read(_db, "comments_table");
        if (!_infoCommentsTable.equals(_existingCommentsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "comments_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommentEntity).\n"
                  + " Expected:\n" + _infoCommentsTable + "\n"
                  + " Found:\n" + _existingCommentsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachmentTable = new HashMap<String, TableInfo.Column>(9);
        _columnsAttachmentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("is_text", new TableInfo.Column("is_text", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("is_video", new TableInfo.Column("is_video", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentTable.put("local_uri", new TableInfo.Column("local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentTable = new HashSet<TableInfo.ForeignKey>(1);
        // Expects attachments to cascade from comments_table on comment_id, as in createAllTables.
        _foreignKeysAttachmentTable.add(new TableInfo.ForeignKey("comments_table", "CASCADE", "NO ACTION", Arrays.asList("comment_id"), Arrays.asList("comment_id")));
        final HashSet<TableInfo.Index> _indicesAttachmentTable = new HashSet<TableInfo.Index>(1);
        _indicesAttachmentTable.add(new TableInfo.Index("index_attachment_table_comment_id", false, Arrays.asList("comment_id"), Arrays.asList("ASC")));
        final TableInfo _infoAttachmentTable = new TableInfo("attachment_table", _columnsAttachmentTable, _foreignKeysAttachmentTable, _indicesAttachmentTable);
        final TableInfo _existingAttachmentTable = TableInfo.read(_db, "attachment_table");
        if (!_infoAttachmentTable.equals(_existingAttachmentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "attachment_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachmentTable + "\n"
                  + " Found:\n" + _existingAttachmentTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCommandsTable = new HashMap<String, TableInfo.Column>(16);
        _columnsCommandsTable.put("is_error", new TableInfo.Column("is_error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // local_id has primary key position 2 and command_id position 1. This matches the column
        // order in PRIMARY KEY(`command_id`, `local_id`), even though local_id appears first in
        // the column list.
        _columnsCommandsTable.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // command_id is also the column that local_attachment_table references, so its NOT NULL
        // flag and unique index both take part in the check.
        _columnsCommandsTable.put("command_id", new TableInfo.Column("command_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("command_type", new TableInfo.Column("command_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("app_id", new TableInfo.Column("app_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("creation_time", new TableInfo.Column("creation_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("request_new_ticket", new TableInfo.Column("request_new_ticket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("comment_id", new TableInfo.Column("comment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("token_type", new TableInfo.Column("token_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("rating_comment", new TableInfo.Column("rating_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandsTable.put("extra_fields", new TableInfo.Column("extra_fields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // commands_table declares no foreign keys, so this set is empty even though another table
        // references it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommandsTable = new HashSet<TableInfo.Index>(2);
        // Both unique single-column indexes are expected, so dropping either one from
        // createAllTables would make validation fail on the next open.
        _indicesCommandsTable.add(new TableInfo.Index("index_commands_table_command_id", true, Arrays.asList("command_id"), Arrays.asList("ASC")));
        _indicesCommandsTable.add(new TableInfo.Index("index_commands_table_local_id", true, Arrays.asList("local_id"), Arrays.asList("ASC")));
        final TableInfo _infoCommandsTable = new TableInfo("commands_table", _columnsCommandsTable, _foreignKeysCommandsTable, _indicesCommandsTable);
        final TableInfo _existingCommandsTable = TableInfo.read(_db, "commands_table");
        if (!_infoCommandsTable.equals(_existingCommandsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "commands_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.CommandEntity).\n"
                  + " Expected:\n" + _infoCommandsTable + "\n"
                  + " Found:\n" + _existingCommandsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalAttachmentTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalAttachmentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttachmentTable.put("command_id", new TableInfo.Column("command_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttachmentTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttachmentTable.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttachmentTable.put("bytes_size", new TableInfo.Column("bytes_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAttachmentTable.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAttachmentTable = new HashSet<TableInfo.ForeignKey>(1);
        // Expects local attachments to cascade from commands_table through command_id.
        _foreignKeysLocalAttachmentTable.add(new TableInfo.ForeignKey("commands_table", "CASCADE", "NO ACTION", Arrays.asList("command_id"), Arrays.asList("command_id")));
        final HashSet<TableInfo.Index> _indicesLocalAttachmentTable = new HashSet<TableInfo.Index>(1);
        _indicesLocalAttachmentTable.add(new TableInfo.Index("index_local_attachment_table_command_id", false, Arrays.asList("command_id"), Arrays.asList("ASC")));
        final TableInfo _infoLocalAttachmentTable = new TableInfo("local_attachment_table", _columnsLocalAttachmentTable, _foreignKeysLocalAttachmentTable, _indicesLocalAttachmentTable);
        final TableInfo _existingLocalAttachmentTable = TableInfo.read(_db, "local_attachment_table");
        if (!_infoLocalAttachmentTable.equals(_existingLocalAttachmentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "local_attachment_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.LocalAttachmentEntity).\n"
                  + " Expected:\n" + _infoLocalAttachmentTable + "\n"
                  + " Found:\n" + _existingLocalAttachmentTable);
        }
        // members_table is checked last. The map capacity of 6 matches its six columns.
        final HashMap<String, TableInfo.Column> _columnsMembersTable = new HashMap<String, TableInfo.Column>(6);
        _columnsMembersTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersTable.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersTable.put("author_id", new TableInfo.Column("author_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersTable.put("has_access", new TableInfo.Column("has_access", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembersTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembersTable = new HashSet<TableInfo.Index>(1);
        _indicesMembersTable.add(new TableInfo.Index("index_members_table_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoMembersTable = new TableInfo("members_table", _columnsMembersTable, _foreignKeysMembersTable, _indicesMembersTable);
        final TableInfo _existingMembersTable = TableInfo.read(_db, "members_table");
        if (!_infoMembersTable.equals(_existingMembersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "members_table(com.zenviren.pyrusservicedesk.sdk.repositories.data_base.data.MemberEntity).\n"
                  + " Expected:\n" + _infoMembersTable + "\n"
                  + " Found:\n" + _existingMembersTable);
        }
        // Reached only when all eight tables matched, so the open continues.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6e297e426d7b44b34392b8ea69054ea6", "119c2b38a1144966a2e228bd3df90924");
    // The open helper takes its context and file name from the Room configuration and uses the
    // RoomOpenHelper built above as its callback. This is how the delegate methods get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.Companion.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory supplies the concrete SQLite helper. The database file is not opened
    // here, only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that maps writes to the observed table names, so that queries on those
  // tables can be notified of changes.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views that would
    // need their base tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names listed here must match the ones created in createAllTables. A table left out
    // would never notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "applications_table","users_table","tickets_table","comments_table","attachment_table","commands_table","local_attachment_table","members_table");
  }

  // Deletes every row from the eight app tables in one transaction, then compacts the file. The
  // schema and the room_master_table row stay in place.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes and the VACUUM that follows
    // are blocking disk work.
    super.assertNotMainThread();
    // Fetches the writable connection up front, so that the finally block can still checkpoint and
    // vacuum using the same handle.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction methods rather than the raw handle, so Room's own
      // transaction bookkeeping and invalidation tracking see the change.
      super.beginTransaction();
      // Defers foreign-key checks until the transaction commits. Because of this, deleting parents
      // before children cannot fail part way through; at commit time every table is empty and no
      // reference is left to break.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting applications also cascades into users and tickets while foreign keys are on. The
      // explicit deletes that follow still empty tables such as comments and members, which have
      // no cascade parent.
      _db.execSQL("DELETE FROM `applications_table`");
      _db.execSQL("DELETE FROM `users_table`");
      _db.execSQL("DELETE FROM `tickets_table`");
      _db.execSQL("DELETE FROM `comments_table`");
      _db.execSQL("DELETE FROM `attachment_table`");
      _db.execSQL("DELETE FROM `commands_table`");
      _db.execSQL("DELETE FROM `local_attachment_table`");
      _db.execSQL("DELETE FROM `members_table`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back, leaving every
      // table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when it was marked successful, and also
      // notifies the invalidation tracker.
      super.endTransaction();
      // A FULL WAL checkpoint moves the committed pages into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when an enclosing
      // transaction is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Reports that none of the three DAOs needs a TypeConverter. Each DAO is mapped to an empty
  // list, so Room has no converter instances to check for at build time.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TicketsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CommandsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database declares no auto-migration specs. Room therefore
  // has none to instantiate.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list because no automatic migrations are defined here. Any upgrade path must
  // come from the configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the tickets DAO once and returns the same instance on every call.
  @Override
  public TicketsDao ticketsDao() {
    // The fast path reads the volatile field without locking, so calls after the first avoid
    // synchronization.
    if (_ticketsDao != null) {
      return _ticketsDao;
    } else {
      // Locks on the database, the same monitor the other two DAO getters use, so threads racing
      // on first use build only one instance.
      synchronized(this) {
        // The second check inside the lock stops a thread that waited on the monitor from
        // replacing the DAO that another thread has just created.
        if(_ticketsDao == null) {
          _ticketsDao = new TicketsDao_Impl(this);
        }
        return _ticketsDao;
      }
    }
  }

  // Follows the same double-checked pattern as ticketsDao(), building CommandsDao_Impl on this
  // database at most once.
  @Override
  public CommandsDao commandsDao() {
    if (_commandsDao != null) {
      return _commandsDao;
    } else {
      synchronized(this) {
        if(_commandsDao == null) {
          _commandsDao = new CommandsDao_Impl(this);
        }
        return _commandsDao;
      }
    }
  }

  // Follows the same double-checked pattern as ticketsDao(), building SearchDao_Impl on this
  // database at most once.
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
