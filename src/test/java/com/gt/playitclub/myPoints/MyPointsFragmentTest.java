package com.gt.playitclub.myPoints;

import android.view.View;
import android.widget.TextView;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J26: the games screen's My points button shows the points ranking with the user marked. */
public class MyPointsFragmentTest extends AppTestCase {

    @Test
    public void rankingMarksTheCurrentUser() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the games screen", () -> FragmentStack.of(home).getLastFragment().getView() != null);

        FragmentStack.of(home).getLastFragment().getView().findViewById(R.id.myPoint).performClick();
        MyPointsFragment page = (MyPointsFragment) FragmentStack.of(home).getLastFragment();
        waitFor("the ranking", () -> page.myPointsRV != null && page.myPointsRV.getChildCount() == 4);
        String[] names = {"Karim Diallo", "Sara Adel", "Omar Haddad", "Lina Osman"};
        for (int i = 0; i < names.length; i++) {
            View row = page.myPointsRV.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.nameTV)).getText().toString());
            assertEquals("#" + (i + 1), ((TextView) row.findViewById(R.id.rankTV)).getText().toString());
            assertEquals(i == 1 ? R.drawable.item_red_bg : R.drawable.item_bg,
                    shadowOf(row.findViewById(R.id.rootView).getBackground()).getCreatedFromResId());
        }
        assertEquals("340", ((TextView) page.myPointsRV.getChildAt(1).findViewById(R.id.scoreTV)).getText().toString());
    }
}
