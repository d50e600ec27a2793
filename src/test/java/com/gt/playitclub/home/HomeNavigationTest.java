/*
 * Walks the bottom bar from home through points, My games and profile, then presses Back three
 * times. After each step it checks which fragment is on top and which bar item is checked. It ends
 * by checking that going back to the home tab keeps a single back-stack entry.
 */
package com.gt.playitclub.home;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.myPoints.MyPointsFragment;
import com.gt.playitclub.playOnline.PlayOnlineFragment;
import com.gt.playitclub.profile.ProfileFragment;
import com.gt.playitclub.userGames.UserGamesFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Bottom-bar tabs push their pages on Home's stack; Back pops them, and the bar's checked item follows. */
public class HomeNavigationTest extends HomeTestCase {

    @Test
    public void tabsAndBackKeepTheBottomBarInStep() {
        HomeActivity home = openHome();
        BottomNavigationView bar = home.findViewById(R.id.homeBottomNavigationView);
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());

        home.findViewById(R.id.navigation_leaderBoard).performClick();
        page(home, MyPointsFragment.class);
        home.findViewById(R.id.navigation_gameList).performClick();
        page(home, UserGamesFragment.class);
        home.findViewById(R.id.navigation_profile).performClick();
        page(home, ProfileFragment.class);
        assertEquals(R.id.navigation_profile, bar.getSelectedItemId());

        // Back pops pages in reverse push order: profile, My games, points, then the online games
        // page. The checked item moves with each pop.
        home.onBackPressed();
        page(home, UserGamesFragment.class);
        assertEquals(R.id.navigation_gameList, bar.getSelectedItemId());
        home.onBackPressed();
        page(home, MyPointsFragment.class);
        assertEquals(R.id.navigation_leaderBoard, bar.getSelectedItemId());
        home.onBackPressed();
        page(home, PlayOnlineFragment.class);
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());

        // After the stack is back at home, profile and then home again must still leave exactly
        // one back-stack entry.
        home.findViewById(R.id.navigation_profile).performClick();
        home.findViewById(R.id.navigation_home).performClick();
        page(home, PlayOnlineFragment.class);
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
