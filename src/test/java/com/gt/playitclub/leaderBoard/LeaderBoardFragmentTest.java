/*
 * Drives Home through Robolectric after signIn to check two routes into the rankings. The first
 * test taps the bottom tab and waits for My points on top of FragmentStack. It records the
 * back-stack count, taps the drawer button, and expects the same fragment with the count
 * unchanged, so opening it again adds no entry. The second test pushes a LeaderBoardFragment
 * directly and waits for its list to fill. It checks the single row's name, rank and score, then
 * queries GamesDatabase until that same row is found there.
 */
package com.gt.playitclub.leaderBoard;

import android.widget.TextView;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.local.GamesDatabase;
import com.gt.playitclub.data.model.LeaderBoardItem;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.myPoints.MyPointsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import io.github.fragmentstack.FragmentStack;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The leaderboard tab and drawer button open My points; the leaderboard screen lists and caches. */
public class LeaderBoardFragmentTest extends AppTestCase {

    @Test
    public void tabAndDrawerButtonOpenMyPointsOnce() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.navigation_leaderBoard).performClick();
        waitFor("My points", () -> FragmentStack.of(home).getLastFragment() instanceof MyPointsFragment);
        // This count, taken once My points is on top, is the baseline that the drawer button must
        // leave unchanged.
        int entries = home.getSupportFragmentManager().getBackStackEntryCount();
        home.findViewById(R.id.btn_leader_board).performClick();
        assertTrue(FragmentStack.of(home).getLastFragment() instanceof MyPointsFragment);
        assertEquals(entries, home.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void pushedDirectlyListsTopPlayersAndCachesThem() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        LeaderBoardFragment page = new LeaderBoardFragment();
        home.addFragmentStack(page);
        // rvLeaderBoardList stays null until the fragment's view exists, so the condition tests it
        // before counting children.
        waitFor("the top players", () -> page.rvLeaderBoardList != null && page.rvLeaderBoardList.getChildCount() > 0);
        // The ranking of the user's operator: Sara alone.
        assertEquals(1, page.rvLeaderBoardList.getAdapter().getItemCount());
        assertEquals("Sara Adel", ((TextView) page.rvLeaderBoardList.getChildAt(0).findViewById(R.id.nameTV)).getText().toString());
        assertEquals("#1", ((TextView) page.rvLeaderBoardList.getChildAt(0).findViewById(R.id.rankTV)).getText().toString());
        assertEquals("340", ((TextView) page.rvLeaderBoardList.getChildAt(0).findViewById(R.id.scoreTV)).getText().toString());

        waitFor("the cache", () -> {
            // The dao query is scheduled on the io scheduler, and blockingGet waits for its result
            // inside the condition.
            List<LeaderBoardItem> cached = GamesDatabase.getInstance(home).gameDao().getLeaderBoardItems().subscribeOn(Schedulers.io()).blockingGet();
            return cached.stream().anyMatch(i -> "Sara Adel".equals(i.getUserName()) && i.getRank() == 1 && i.getScore() == 340);
        });
    }
}
