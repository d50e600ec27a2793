/*
 * Writes through GameDao into the GamesDatabase instance and reads back with the queries the app
 * uses: a whole home response keyed by its games type, games selected by filter or by type and
 * filter, and leaderboard items. Room runs no query on the main thread, so writes go through onIo
 * and reads subscribe on the io scheduler, each blocking until done. Assertions look rows up by
 * their own ids, names or filters rather than counting the whole table.
 */
package com.gt.playitclub.data.local;

import androidx.room.EmptyResultSetException;

import com.google.gson.Gson;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.model.HomeGamesResponse;
import com.gt.playitclub.data.model.LeaderBoardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The Room cache through the checked-in GameDao_Impl, as the presenters use it. */
@RunWith(RobolectricTestRunner.class)
public class GameCacheTest {

    /**
     * One DAO, from the database's getInstance, for each test of this class.
     */
    private final GameDao dao = GamesDatabase.getInstance(RuntimeEnvironment.getApplication()).gameDao();

    @Test
    public void homeResponseIsReadBackByItsType() {
        // One category holding one game, one top game and a count of 2, which must come back as a
        // Long.
        HomeGamesResponse response = new Gson().fromJson("{\"status\":true,\"message\":true,\"count\":2,"
                + "\"data\":[{\"cat_name\":\"Arcade\",\"games\":[{\"_id\":\"g3\",\"game_name\":\"Neon Runner\"}]}],"
                + "\"top\":[{\"game_id\":\"g1\",\"game_name\":\"Bubble Pop\"}]}", HomeGamesResponse.class);
        // The games type is the key getGames later looks the response up by.
        response.setGamesType("cache-easy");
        onIo(() -> dao.updateGames(response));

        HomeGamesResponse cached = dao.getGames("cache-easy").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Arcade", cached.getGamesList().get(0).getCatName());
        assertEquals("Neon Runner", cached.getGamesList().get(0).getGames().get(0).getGameName());
        assertEquals("Bubble Pop", cached.getTop().get(0).getGameName());
        assertEquals(Long.valueOf(2), cached.getCount());
        assertTrue(cached.getStatus());
        try {
            // A query for a type with no row fails with Room's EmptyResultSetException instead of
            // emitting null.
            dao.getGames("cache-unknown").subscribeOn(Schedulers.io()).blockingGet();
            fail("an uncached type has no row");
        } catch (EmptyResultSetException expected) {
        }
    }

    @Test
    public void userGamesAreSelectedByFilter() {
        Game mine = game("g8", "Desert Rally", "andriod", "MyGamesOfTest");
        Game other = game("g9", "Canyon Drift", "andriod", "new_games");
        // Both games share the type "andriod", as written in the data, and differ only in filter.
        onIo(() -> dao.insertListOfGames(Arrays.asList(mine, other)));

        // Only g8 carries this filter, so exactly one game must come back.
        List<Game> games = dao.getUserGames("MyGamesOfTest").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, games.size());
        assertEquals("g8", games.get(0).getId());
        assertEquals("Desert Rally", games.get(0).getGameName());
        // Selecting by type and filter: g9 sits in new_games and g8 does not; other rows may share
        // that category, so presence is checked, not size.
        List<Game> byCategory = dao.getListOfGamesPerCategory("andriod", "new_games").subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(byCategory.stream().anyMatch(g -> g.getId().equals("g9")));
        assertTrue(byCategory.stream().noneMatch(g -> g.getId().equals("g8")));
    }

    @Test
    public void leaderBoardItemsAreKept() {
        // A fractional score of 560.5 checks that the decimal survives the round trip, along with
        // rank 1.
        LeaderBoardItem item = new Gson().fromJson("{\"userName\":\"Karim\",\"userPhoto\":\"p.png\",\"score\":560.5,\"rank\":1}",
                LeaderBoardItem.class);
        onIo(() -> dao.insertLeaderboardItems(Arrays.asList(item)));

        List<LeaderBoardItem> items = dao.getLeaderBoardItems().subscribeOn(Schedulers.io()).blockingGet();
        // The item is found by name, since the table may hold other items.
        LeaderBoardItem kept = items.stream().filter(i -> "Karim".equals(i.getUserName())).findFirst().get();
        assertEquals(560.5, kept.getScore(), 0.001);
        assertEquals(1, kept.getRank());
        assertEquals("p.png", kept.getUserPhoto());
    }

    /** Room refuses the main thread, which is the test's. */
    private static void onIo(Action action) {
        // blockingAwait rethrows an error from the write, so a failed insert fails the test here.
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static Game game(String id, String name, String type, String filter) {
        Game game = new Game();
        game.setId(id);
        game.setGameName(name);
        game.setGameType(type);
        game.setFilter(filter);
        return game;
    }
}
