/*
 * Implements GameDao over a Room database, moving three kinds of row in and out of it:
 * HomeGamesResponse, LeaderBoardItem and Game. The constructor builds one insertion adapter per
 * type, and each adapter binds an object's fields into an INSERT OR REPLACE statement. The insert
 * methods run these adapters inside a transaction. The read methods bind their arguments into a
 * pooled RoomSQLiteQuery and map each cursor row back to an object column by column. Four of the
 * read methods defer that work inside an RxJava Single, and getListOfGamesPerCategoryNew runs it
 * at once on the calling thread. Booleans are stored as 0/1 integers, and game lists are stored as
 * strings through the static methods of GameTypeConverter.
 */
package com.gt.playitclub.data.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.HomeGamesResponse;
import com.gt.playitclub.data.model.LeaderBoardItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {
  // The database that every adapter and every query in this class runs against, including the
  // transactions opened by the insert methods.
  private final RoomDatabase __db;

  // Set once in the constructor and reused for each insert, so every HomeGamesResponse write goes
  // through the same statement text.
  private final EntityInsertionAdapter<HomeGamesResponse> __insertionAdapterOfHomeGamesResponse;

  private final EntityInsertionAdapter<LeaderBoardItem> __insertionAdapterOfLeaderBoardItem;

  private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  // Builds all three adapters against the given database before any DAO method can run. Each
  // adapter's createQuery supplies the SQL and its bind method fills the placeholders for one
  // object per row.
  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeGamesResponse = new EntityInsertionAdapter<HomeGamesResponse>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) binds NULL whenever id is 0, which lets SQLite assign a fresh key for a
        // new row. A non-zero id such as 5 is kept, so OR REPLACE overwrites whatever row already
        // has key 5.
        return "INSERT OR REPLACE INTO `HomeGamesResponse` (`id`,`gamesType`,`status`,`message`,`gamesList`,`top`,`count`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeGamesResponse value) {
        // Placeholder indices start at 1 and follow the column order in the query above, so a
        // column added to the query needs a matching bind at the same position.
        stmt.bindLong(1, value.id);
        if (value.getGamesType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGamesType());
        }

        // Status is stored in three states: true becomes 1, false becomes 0, and null stays NULL.
        // The read path in getGames decodes it the same way.
        final Integer _tmp;
        if (value.getStatus() == null) {
          _tmp = null;
        } else {
          _tmp = value.getStatus() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }

        // Message is also a Boolean and uses the same 1/0/NULL encoding as status.
        final Integer _tmp_1;
        if (value.getMessage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMessage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }

        // The list is flattened to a single string by GameTypeConverter. A null string from the
        // converter is stored as NULL, and storedStringToGamesList must accept that value when the
        // row is read back.
        final String _tmp_2 = GameTypeConverter.gamesListToStoredString(value.getGamesList());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }

        // The top list uses its own converter pair. Here it is topGamesToStoredString, and
        // storedStringToTopList reverses it in getGames.
        final String _tmp_3 = GameTypeConverter.topGamesToStoredString(value.getTop());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }

        // Count is nullable, so a missing count is stored as NULL rather than as 0.
        if (value.getCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCount());
        }
      }
    };
    this.__insertionAdapterOfLeaderBoardItem = new EntityInsertionAdapter<LeaderBoardItem>(__db) {
      @Override
      public String createQuery() {
        // The leaderboard id uses the same rule as HomeGamesResponse: an id of 0 gets a new key,
        // and any other id replaces the row with that key.
        return "INSERT OR REPLACE INTO `LeaderBoardItem` (`id`,`userName`,`userPhoto`,`score`,`rank`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaderBoardItem value) {
        stmt.bindLong(1, value.id);
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserPhoto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserPhoto());
        }
        // Score and rank are bound with no null check. Score goes in as a double and rank as an
        // integer.
        stmt.bindDouble(4, value.getScore());
        stmt.bindLong(5, value.getRank());
      }
    };
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // The key handled by nullif here is gameId. The separate id column holds a string, and
        // packge_name is spelled exactly as the column is named.
        return "INSERT OR REPLACE INTO `Game` (`gameId`,`gameName`,`gameThumb`,`gameType`,`id`,`gameSize`,`downloadCounter`,`gameVendor`,`packge_name`,`gameUrl`,`filter`,`localFileUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        // A gameId of 0 is turned into NULL by the query, so the same Game inserted twice with
        // gameId 0 produces two rows instead of one.
        stmt.bindLong(1, value.gameId);
        if (value.getGameName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameName());
        }
        if (value.getGameThumb() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameThumb());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameType());
        }
        // This id is text and distinct from gameId, so it plays no part in deciding which row OR
        // REPLACE overwrites.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getGameSize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGameSize());
        }
        // The download counter is nullable and is stored as an integer column through bindLong.
        if (value.getDownloadCounter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDownloadCounter());
        }
        if (value.getGameVendor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameVendor());
        }
        if (value.getPackge_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPackge_name());
        }
        if (value.getGameUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGameUrl());
        }
        if (value.getFilter() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFilter());
        }
        if (value.getLocalFileUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocalFileUrl());
        }
      }
    };
  }

  @Override
  public void updateGames(final HomeGamesResponse homeGamesResponse) {
    // This check fails fast when the call is made from inside a suspending transaction, before any
    // blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeGamesResponse.insert(homeGamesResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLeaderboardItems(final List<LeaderBoardItem> leaderBoardItemList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderBoardItem.insert(leaderBoardItemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListOfGames(final List<Game> userGamesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(userGamesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<HomeGamesResponse> getGames(final String gamesType) {
    final String _sql = "SELECT * FROM HomeGamesResponse Where  gamesType = ?";
    // The statement is taken from Room's pool with one argument slot. It is given back only in the
    // callable's finalize, so the bound argument survives repeated subscriptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here makes the condition gamesType = NULL, which is never true in SQL, so a
    // null argument always ends in EmptyResultSetException.
    if (gamesType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gamesType);
    }
    return RxRoom.createSingle(new Callable<HomeGamesResponse>() {
      @Override
      public HomeGamesResponse call() throws Exception {
        // Runs when the Single is subscribed, on the subscriber's thread. The cursor is not copied
        // and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before any row is read, and a missing
          // column throws at this point.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGamesType = CursorUtil.getColumnIndexOrThrow(_cursor, "gamesType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfGamesList = CursorUtil.getColumnIndexOrThrow(_cursor, "gamesList");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final HomeGamesResponse _result;
          if (_cursor.moveToFirst()) {
            _result = new HomeGamesResponse();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.setGamesType(_cursor.isNull(_cursorIndexOfGamesType) ? null : _cursor.getString(_cursorIndexOfGamesType));
            final Integer _tmp;
            // Decodes the 1/0/NULL encoding back to a Boolean. Any non-zero value counts as true,
            // so a stored 2 also becomes true.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmp == null ? null : _tmp != 0);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmp_1 == null ? null : _tmp_1 != 0);
            final String _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfGamesList) ? null : _cursor.getString(_cursorIndexOfGamesList);
            // A NULL column is passed to the converter as null, so the converter decides what a
            // missing list becomes.
            _result.setGamesList(GameTypeConverter.storedStringToGamesList(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfTop) ? null : _cursor.getString(_cursorIndexOfTop);
            // Uses the top-list converter, the counterpart of topGamesToStoredString in the
            // insertion adapter.
            _result.setTop(GameTypeConverter.storedStringToTopList(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCount);
            }
            _result.setCount(_tmp_4);
          } else {
            _result = null;
          }
          // Turns a missing row into an error on the Single, because a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a conversion throws.
          _cursor.close();
        }
      }

      // Returning the statement to the pool is tied to the callable being garbage-collected rather
      // than to each call, because every subscription reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<LeaderBoardItem>> getLeaderBoardItems() {
    final String _sql = "SELECT * FROM LeaderBoardItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LeaderBoardItem>>() {
      @Override
      public List<LeaderBoardItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          // The list is pre-sized from the cursor's row count, so it does not grow while rows are
          // added.
          final List<LeaderBoardItem> _result = new ArrayList<LeaderBoardItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LeaderBoardItem _item;
            _item = new LeaderBoardItem();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setUserName(_cursor.isNull(_cursorIndexOfUserName) ? null : _cursor.getString(_cursorIndexOfUserName));
            _item.setUserPhoto(_cursor.isNull(_cursorIndexOfUserPhoto) ? null : _cursor.getString(_cursorIndexOfUserPhoto));
            // Score and rank are read with no NULL check, matching the insert side, which binds
            // them without one.
            _item.setScore(_cursor.getDouble(_cursorIndexOfScore));
            _item.setRank(_cursor.getInt(_cursorIndexOfRank));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Game>> getListOfGamesPerCategory(final String gameType,
      final String gameCategory) {
    final String _sql = "SELECT * FROM Game Where  gameType = ? AND filter=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameType);
    }
    // The second slot takes the category that is compared against the filter column.
    _argIndex = 2;
    if (gameCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameCategory);
    }
    return RxRoom.createSingle(new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
          final int _cursorIndexOfGameThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "gameThumb");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameSize = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSize");
          final int _cursorIndexOfDownloadCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCounter");
          final int _cursorIndexOfGameVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVendor");
          final int _cursorIndexOfPackgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "packge_name");
          final int _cursorIndexOfGameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUrl");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfLocalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileUrl");
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Game _item;
            _item = new Game();
            // gameId is read back as an int. It is the key column the insertion adapter passes
            // through nullif.
            _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
            _item.setGameName(_cursor.isNull(_cursorIndexOfGameName) ? null : _cursor.getString(_cursorIndexOfGameName));
            _item.setGameThumb(_cursor.isNull(_cursorIndexOfGameThumb) ? null : _cursor.getString(_cursorIndexOfGameThumb));
            _item.setGameType(_cursor.isNull(_cursorIndexOfGameType) ? null : _cursor.getString(_cursorIndexOfGameType));
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setGameSize(_cursor.isNull(_cursorIndexOfGameSize) ? null : _cursor.getString(_cursorIndexOfGameSize));
            // The download counter keeps NULL as null and otherwise reads the stored value with
            // getInt.
            _item.setDownloadCounter(_cursor.isNull(_cursorIndexOfDownloadCounter) ? null : _cursor.getInt(_cursorIndexOfDownloadCounter));
            _item.setGameVendor(_cursor.isNull(_cursorIndexOfGameVendor) ? null : _cursor.getString(_cursorIndexOfGameVendor));
            _item.setPackge_name(_cursor.isNull(_cursorIndexOfPackgeName) ? null : _cursor.getString(_cursorIndexOfPackgeName));
            _item.setGameUrl(_cursor.isNull(_cursorIndexOfGameUrl) ? null : _cursor.getString(_cursorIndexOfGameUrl));
            _item.setFilter(_cursor.isNull(_cursorIndexOfFilter) ? null : _cursor.getString(_cursorIndexOfFilter));
            _item.setLocalFileUrl(_cursor.isNull(_cursorIndexOfLocalFileUrl) ? null : _cursor.getString(_cursorIndexOfLocalFileUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Game>> getUserGames(final String gameCategory) {
    final String _sql = "SELECT * FROM Game Where  filter=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gameCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameCategory);
    }
    return RxRoom.createSingle(new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
          final int _cursorIndexOfGameThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "gameThumb");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGameSize = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSize");
          final int _cursorIndexOfDownloadCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCounter");
          final int _cursorIndexOfGameVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVendor");
          final int _cursorIndexOfPackgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "packge_name");
          final int _cursorIndexOfGameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUrl");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfLocalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileUrl");
          final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Game _item;
            _item = new Game();
            _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
            _item.setGameName(_cursor.isNull(_cursorIndexOfGameName) ? null : _cursor.getString(_cursorIndexOfGameName));
            _item.setGameThumb(_cursor.isNull(_cursorIndexOfGameThumb) ? null : _cursor.getString(_cursorIndexOfGameThumb));
            _item.setGameType(_cursor.isNull(_cursorIndexOfGameType) ? null : _cursor.getString(_cursorIndexOfGameType));
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setGameSize(_cursor.isNull(_cursorIndexOfGameSize) ? null : _cursor.getString(_cursorIndexOfGameSize));
            _item.setDownloadCounter(_cursor.isNull(_cursorIndexOfDownloadCounter) ? null : _cursor.getInt(_cursorIndexOfDownloadCounter));
            _item.setGameVendor(_cursor.isNull(_cursorIndexOfGameVendor) ? null : _cursor.getString(_cursorIndexOfGameVendor));
            _item.setPackge_name(_cursor.isNull(_cursorIndexOfPackgeName) ? null : _cursor.getString(_cursorIndexOfPackgeName));
            _item.setGameUrl(_cursor.isNull(_cursorIndexOfGameUrl) ? null : _cursor.getString(_cursorIndexOfGameUrl));
            _item.setFilter(_cursor.isNull(_cursorIndexOfFilter) ? null : _cursor.getString(_cursorIndexOfFilter));
            _item.setLocalFileUrl(_cursor.isNull(_cursorIndexOfLocalFileUrl) ? null : _cursor.getString(_cursorIndexOfLocalFileUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Game> getListOfGamesPerCategoryNew(final String gameType, final String gameCategory) {
    final String _sql = "SELECT * FROM Game Where  gameType = ? AND filter=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameType);
    }
    _argIndex = 2;
    if (gameCategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameCategory);
    }
    // This check runs just before the query because the read happens on the caller's thread with
    // no Single to defer it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "gameName");
      final int _cursorIndexOfGameThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "gameThumb");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameSize = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSize");
      final int _cursorIndexOfDownloadCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadCounter");
      final int _cursorIndexOfGameVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVendor");
      final int _cursorIndexOfPackgeName = CursorUtil.getColumnIndexOrThrow(_cursor, "packge_name");
      final int _cursorIndexOfGameUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gameUrl");
      final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
      final int _cursorIndexOfLocalFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localFileUrl");
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Game _item;
        _item = new Game();
        _item.gameId = _cursor.getInt(_cursorIndexOfGameId);
        _item.setGameName(_cursor.isNull(_cursorIndexOfGameName) ? null : _cursor.getString(_cursorIndexOfGameName));
        _item.setGameThumb(_cursor.isNull(_cursorIndexOfGameThumb) ? null : _cursor.getString(_cursorIndexOfGameThumb));
        _item.setGameType(_cursor.isNull(_cursorIndexOfGameType) ? null : _cursor.getString(_cursorIndexOfGameType));
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setGameSize(_cursor.isNull(_cursorIndexOfGameSize) ? null : _cursor.getString(_cursorIndexOfGameSize));
        _item.setDownloadCounter(_cursor.isNull(_cursorIndexOfDownloadCounter) ? null : _cursor.getInt(_cursorIndexOfDownloadCounter));
        _item.setGameVendor(_cursor.isNull(_cursorIndexOfGameVendor) ? null : _cursor.getString(_cursorIndexOfGameVendor));
        _item.setPackge_name(_cursor.isNull(_cursorIndexOfPackgeName) ? null : _cursor.getString(_cursorIndexOfPackgeName));
        _item.setGameUrl(_cursor.isNull(_cursorIndexOfGameUrl) ? null : _cursor.getString(_cursorIndexOfGameUrl));
        _item.setFilter(_cursor.isNull(_cursorIndexOfFilter) ? null : _cursor.getString(_cursorIndexOfFilter));
        _item.setLocalFileUrl(_cursor.isNull(_cursorIndexOfLocalFileUrl) ? null : _cursor.getString(_cursorIndexOfLocalFileUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released at once in finally because, unlike the Single-based reads,
      // nothing can run this query again.
      _statement.release();
    }
  }

  // Returns an empty list because GameTypeConverter is reached only through static calls, so the
  // database has no converter instance to supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
