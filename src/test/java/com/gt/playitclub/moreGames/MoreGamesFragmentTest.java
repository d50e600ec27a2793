/*
 * Opens Home through HomeTestCase, reads the Play Online category rows and taps More on the second
 * row. The MoreGamesFragment that follows must title itself with that row's category. It must also
 * list exactly that category's two games, in order, as read back through the rows helper.
 */
package com.gt.playitclub.moreGames;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.playOnline.PlayOnlineFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** "More" on a category row lists all that category's games. */
public class MoreGamesFragmentTest extends HomeTestCase {

    @Test
    public void moreListsTheCategory() {
        HomeActivity home = openHome();
        RecyclerView rows = page(home, PlayOnlineFragment.class).getView().findViewById(R.id.myRecyclerViewTopGamesFragment);
        rows(rows, R.id.itemTitle);
        // Row 1 is the second category row, which the expected title shows to be Arcade.
        tap(rows, 1, R.id.btnMore);

        View more = page(home, MoreGamesFragment.class).getView();
        assertEquals("Arcade", ((TextView) more.findViewById(R.id.tv_game_category_name)).getText().toString());
        assertEquals(Arrays.asList("Neon Runner", "Pixel Blaster"),
                rows(more.findViewById(R.id.myRecyclerViewMoreGamesFragment), R.id.moreGameNameTitleTv));
    }
}
