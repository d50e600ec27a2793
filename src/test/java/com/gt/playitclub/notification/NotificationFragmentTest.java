/*
 * Signs in, builds Home and opens the notifications screen from the drawer, then waits for its
 * game list to fill. The list must hold five games with Word Hunt first. Tapping the first row
 * must push GameDetailsFragment carrying that game's id in its arguments.
 */
package com.gt.playitclub.notification;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.gameDetails.GameDetailsFragment;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertEquals;

/** The drawer's notifications item lists the games of the notifications; a tap opens one. */
public class NotificationFragmentTest extends AppTestCase {

    @Test
    public void listsNotifiedGamesAndOpensOne() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.notification_drawer_tv).performClick();
        NotificationFragment page = (NotificationFragment) FragmentStack.of(home).getLastFragment();
        // gamesRecyclerView is null until the view exists, so it is tested before its children are
        // counted.
        waitFor("the notified games", () -> page.gamesRecyclerView != null && page.gamesRecyclerView.getChildCount() > 0);
        RecyclerView list = page.gamesRecyclerView;
        // The newest notification first: Word Hunt and Arena Clash, then the older ones' games.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Word Hunt", ((TextView) list.getChildAt(0).findViewById(R.id.gameTitle)).getText().toString());

        // The first row is Word Hunt, so its details must carry g4 as the gameId argument.
        list.getChildAt(0).performClick();
        GameDetailsFragment details = (GameDetailsFragment) FragmentStack.of(home).getLastFragment();
        assertEquals("g4", details.getArguments().getString("gameId"));
    }
}
