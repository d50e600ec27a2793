/*
 * Supplies the schema-specific half of the database: createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and checks the three tables. Room calls createOpenHelper
 * while it builds the database. The same three table names appear in the CREATE statements,
 * TABLES, the invalidation tracker and clearAllTables, so adding a table means changing all four.
 * gameDao builds the DAO lazily, once per database.
 */
package com.gt.playitclub.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

/**
 * Written by hand in the shape Room's compiler generates (no annotation processor runs). The
 * tables and columns are exactly those GameDao_Impl reads and writes, in its INSERT order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesDatabase_Impl extends GamesDatabase {
  // Each row is a table name followed by the columns onValidateSchema requires; extra columns in
  // the file are allowed.
  private static final String[][] TABLES = {
      {"HomeGamesResponse", "id", "gamesType", "status", "message", "gamesList", "top", "count"},
      {"LeaderBoardItem", "id", "userName", "userPhoto", "score", "rank"},
      {"Game", "gameId", "gameName", "gameThumb", "gameType", "id", "gameSize", "downloadCounter",
          "gameVendor", "packge_name", "gameUrl", "filter", "localFileUrl"}};

  // volatile, so the unsynchronized first check in gameDao sees a fully built DAO.
  private volatile GameDao _gameDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 must equal the version in GamesDatabase's @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeGamesResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gamesType` TEXT, `status` INTEGER, `message` INTEGER, `gamesList` TEXT, `top` TEXT, `count` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LeaderBoardItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userName` TEXT, `userPhoto` TEXT, `score` REAL NOT NULL, `rank` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Game` (`gameId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameName` TEXT, `gameThumb` TEXT, `gameType` TEXT, `id` TEXT, `gameSize` TEXT, `downloadCounter` INTEGER, `gameVendor` TEXT, `packge_name` TEXT, `gameUrl` TEXT, `filter` TEXT, `localFileUrl` TEXT)");
        // Room's bookkeeping table. The identity hash stored in it must equal the hashes passed to
        // RoomOpenHelper below, which RoomOpenHelper compares with the stored one when it opens an
        // existing file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b12341172c07b14b7e63d0920e946d1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `HomeGamesResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `LeaderBoardItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Game`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added through the builder and may be null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised on the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks only that every table holds the columns GameDao_Impl uses.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        for (String[] _table : TABLES) {
          final Set<String> _found = TableInfo.read(_db, _table[0]).columns.keySet();
          // For example, if Game lacks localFileUrl, validation fails and the message lists the
          // expected names against the columns found; types and nullability are not compared.
          if (!_found.containsAll(Arrays.asList(_table).subList(1, _table.length))) {
            return new RoomOpenHelper.ValidationResult(false, _table[0] + "\n Expected:\n" + Arrays.toString(_table) + "\n Found:\n" + _found);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9b12341172c07b14b7e63d0920e946d1", "9b12341172c07b14b7e63d0920e946d1");
    // configuration.name is games.db, taken from the builder in GamesDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tables the tracker observes, so that queries over them can be told of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HomeGamesResponse","LeaderBoardItem","Game");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, so callers must run this on another thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HomeGamesResponse`");
      _db.execSQL("DELETE FROM `LeaderBoardItem`");
      _db.execSQL("DELETE FROM `Game`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the logged pages into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only outside a transaction, since SQLite refuses it inside one; it shrinks the
      // file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GameDao gameDao() {
    // Fast path without locking once the DAO exists; the synchronized block checks again so that
    // two threads can't each create one.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}
