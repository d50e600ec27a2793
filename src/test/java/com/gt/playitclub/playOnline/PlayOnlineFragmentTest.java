/*
 * Checks Play Online's tabs against the games the backend serves for the same type and filter key,
 * and checks that tab pages leave with their screen. The static helpers are shared with other test
 * classes. tabPage selects a tab and asks the pager's adapter for that position's page, listed
 * reads the page's game names, and served calls the games endpoint directly. The error test sets
 * the server to answer 500 before a new screen opens, then waits for the Top page's progress bar
 * to be gone.
 */
package com.gt.playitclub.playOnline;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.model.Game;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The Top, New, Trend, Recommended and Popular tabs each list the "easy" games of their filter key. */
public class PlayOnlineFragmentTest extends HomeTestCase {

    @Test
    public void eachTabListsItsFilter() throws IOException {
        HomeActivity home = openHome();
        String[] keys = {"top_games", "new_games", "trend_games", "recommended", "popular_games"};
        // Tabs 1 to 5 pair with keys 0 to 4, so key tab-1 belongs to tab; tab 0 is not checked
        // here.
        for (int tab = 1; tab <= keys.length; tab++) {
            assertEquals(keys[tab - 1], served("easy", keys[tab - 1]), listed(home, R.id.playOnlineTabLayout, R.id.playOnlineViewPager, tab));
        }
    }

    @Test
    public void tabPagesGoWithTheirScreen() {
        HomeActivity home = openHome();
        // The Top page is kept from the first screen so it can be compared with the page of the
        // replacement screen.
        Fragment first = tabPage(home, R.id.playOnlineTabLayout, R.id.playOnlineViewPager, 1);
        home.findViewById(R.id.home_drawer_tv).performClick();
        waitFor("the new screen's pages", () -> home.findViewById(R.id.playOnlineViewPager) != null && tabPage(home, R.id.playOnlineTabLayout, R.id.playOnlineViewPager, 1) != first);
        // The old page must no longer be added once the drawer has replaced the screen.
        assertFalse(first.isAdded());
    }

    @Test
    public void serverErrorEndsTheTabsProgress() throws Exception {
        HomeActivity home = openHome();
        // The 500 answer is set before the drawer tap, so the new screen's game request gets it.
        serverAnswers(500, "{}");
        home.findViewById(R.id.home_drawer_tv).performClick();
        // A one-element array lets the lambda keep the page it found for the next wait.
        Fragment[] top = new Fragment[1];
        waitFor("the new Top page", () -> home.findViewById(R.id.playOnlineViewPager) != null
                && (top[0] = tabPage(home, R.id.playOnlineTabLayout, R.id.playOnlineViewPager, 1)).getView() != null);
        waitFor("the progress to end", () -> top[0].getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
    }

    /** Selects the tab and returns its page. */
    public static Fragment tabPage(HomeActivity home, int tabsId, int pagerId, int tab) {
        TabLayout tabs = home.findViewById(tabsId);
        tabs.getTabAt(tab).select();
        ViewPager pager = home.findViewById(pagerId);
        // The page at the tab's position is asked for through the pager's adapter.
        return (Fragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    /** Selects the tab and returns the game names its page lists. */
    public static List<String> listed(HomeActivity home, int tabsId, int pagerId, int tab) {
        return rows(tabPage(home, tabsId, pagerId, tab).getView().findViewById(R.id.mRecyclerViewFragment), R.id.moreGameNameTitleTv);
    }

    /** The names the replacement serves for the type and filter key. */
    public static List<String> served(String type, String key) throws IOException {
        // Runs the call synchronously and maps each Game to its name, keeping the served order for
        // the comparison.
        List<Game> games = RetrofitClient.getClient3().getGamesAccordingCategory(type, key).execute().body().getUserGames();
        return games.stream().map(Game::getGameName).collect(Collectors.toList());
    }
}
