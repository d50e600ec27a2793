/*
 * Opens My games first from the bottom bar and then, after going back, from the drawer. Each time
 * it polls until the list's name column equals the three expected games, in that order.
 */
package com.gt.playitclub.userGames;

import androidx.recyclerview.widget.RecyclerView;

import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** My games, from the bottom bar and from the drawer, lists the user's games. */
public class UserGamesFragmentTest extends HomeTestCase {

    private static final List<String> MINE = Arrays.asList("Bubble Pop", "Desert Rally", "Neon Runner");

    @Test
    public void myGamesFromBottomBarAndDrawer() {
        HomeActivity home = openHome();
        home.findViewById(R.id.navigation_gameList).performClick();
        waitForMine(home);

        home.onBackPressed();
        home.findViewById(R.id.my_games_drawer_tv).performClick();
        waitForMine(home);
    }

    private static void waitForMine(HomeActivity home) {
        RecyclerView list = page(home, UserGamesFragment.class).getView().findViewById(R.id.rv_user_games);
        // rows reads the given view from every row, and equals on the two lists also requires the
        // same order.
        waitFor("my games", () -> MINE.equals(rows(list, R.id.moreGameNameTitleTv)));
    }
}
