/*
 * Room data access for the games, user_games and lb tables. The reads return RxJava Singles that
 * run their query when subscribed. The writes insert with REPLACE, so a row whose primary key
 * already exists is overwritten instead of raising a conflict.
 */
package com.gt.playitclub.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.HomeGamesResponse;
import com.gt.playitclub.data.model.LeaderBoardItem;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface GameDao {

    @Query("SELECT * FROM games WHERE token = :token")
    Single<HomeGamesResponse> getGames(String token);

    @Query("SELECT * FROM lb WHERE token = '' ORDER BY lb_position ASC")
    Single<List<LeaderBoardItem>> getLeaderBoardItems();


    @Query("SELECT * FROM user_games WHERE token = :token")
    Single<List<Game>> getUserGames(String token);

    @Query("SELECT * FROM games WHERE token = :token AND category_name = :categoryName ")
    Single<List<Game>> getListOfGamesPerCategory(String token,String categoryName);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLeaderboardItems(List<LeaderBoardItem> leaderBoardItems);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateGames(HomeGamesResponse homeGamesResponse);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListOfGames(List<Game> listOfGames);

    /**
     * Unlike getListOfGamesPerCategory, this returns the list directly and queries on the calling
     * thread, which Room refuses on the main thread unless the database allows it.
     */
    @Query("SELECT * FROM games WHERE token = :token AND category_name = :categoryName")
    List<Game> getListOfGamesPerCategoryNew(String token,String categoryName);
}
