/*
 * Checks that Play on the first card of Home opens PlayHTMLActivity at the game file. The URL must
 * carry the user id, game id and token. The test then checks the user's score moving from 340 to
 * 350. The points helper reads the score through the top-players endpoint, called synchronously.
 */
package com.gt.playitclub.playHtmlGames;

import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.model.LeaderBoardItem;
import com.gt.playitclub.data.remote.RetrofitClient;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Play on an HTML game's details loads the game for the user and credits the play's points. */
public class PlayHtmlGameTest extends HomeTestCase {

    @Test
    public void playLoadsTheGameAndCreditsPoints() throws IOException {
        // 340 is the starting score, so the later 350 shows a credit of ten points for the play.
        assertEquals(340, points(), 0);
        card(openHome(), 0, 0).findViewById(R.id.btn_play_now).performClick();

        PlayHTMLActivity game = nextActivity(PlayHTMLActivity.class);
        assertEquals("http://localhost:8089/files/bubble-pop.html?user_id=u1&game_id=g1&user_token=tok-6f1c2a9e",
                shadowOf((WebViewManager) game.findViewById(R.id.advancedWebView)).getLastLoadedUrl());
        waitFor("the play's points", () -> points() == 350);
    }

    /** The signed-in user's points at the replacement. */
    private static double points() {
        try {
            // Runs the call with execute and returns Sara's score; an IOException becomes an
            // AssertionError, so callers inside waitFor need no checked exception.
            for (LeaderBoardItem item : RetrofitClient.getClient2().getTopPlayers("", USER_ID).execute().body().getLeaderBoardItemsList()) {
                if (item.getUserName().equals("Sara Adel")) return item.getScore();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no points for the user");
    }
}
