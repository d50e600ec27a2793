/*
 * Signs in, builds Home and taps My points on the games screen, then checks the ranking list row
 * by row. The editUser override runs on each user in the test data and removes Lina's photo, so
 * the last row takes the missing-photo path. Each row must show its name and a rank equal to its
 * index plus one. Only the signed-in user's row, at index 1, may use the red background. A single
 * view holder is then bound to Karim and rebound to Lina, which checks image reuse without
 * scrolling.
 */
package com.gt.playitclub.myPoints;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The games screen's My points button shows the points ranking with the user marked. */
public class MyPointsFragmentTest extends AppTestCase {

    /** The test data, in which Lina has no photo. */
    @Override
    protected void editUser(JsonObject user) {
        // The base edits run first; only the user with id u3 loses its photo field.
        super.editUser(user);
        if ("u3".equals(user.get("id").getAsString())) user.remove("photo");
    }

    @Test
    public void rankingMarksTheCurrentUser() {
        signIn(PHONE, PASSWORD);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("the games screen", () -> FragmentStack.of(home).getLastFragment().getView() != null);

        FragmentStack.of(home).getLastFragment().getView().findViewById(R.id.myPoint).performClick();
        MyPointsFragment page = (MyPointsFragment) FragmentStack.of(home).getLastFragment();
        // Four children means every ranked user has a bound row; the field is null until the view
        // exists.
        waitFor("the ranking", () -> page.myPointsRV != null && page.myPointsRV.getChildCount() == 4);
        String[] names = {"Karim Diallo", "Sara Adel", "Omar Haddad", "Lina Osman"};
        for (int i = 0; i < names.length; i++) {
            View row = page.myPointsRV.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.nameTV)).getText().toString());
            assertEquals("#" + (i + 1), ((TextView) row.findViewById(R.id.rankTV)).getText().toString());
            // Index 1 is Sara, the signed-in user, so that row alone must use item_red_bg.
            assertEquals(i == 1 ? R.drawable.item_red_bg : R.drawable.item_bg,
                    shadowOf(row.findViewById(R.id.rootView).getBackground()).getCreatedFromResId());
        }
        assertEquals("340", ((TextView) page.myPointsRV.getChildAt(1).findViewById(R.id.scoreTV)).getText().toString());

        // A row that showed Karim's photo, reused for Lina, who has none, shows the placeholder.
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) page.myPointsRV.getAdapter();
        // The holder is created and bound by hand with view type 0, so the same holder can be
        // bound twice.
        RecyclerView.ViewHolder row = adapter.createViewHolder(page.myPointsRV, 0);
        adapter.bindViewHolder(row, 0);
        ImageView photo = row.itemView.findViewById(R.id.iv_user_image);
        // Waits until Karim's loaded image has replaced the placeholder drawable.
        waitFor("Karim's photo", () -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.img_placeholder);
        adapter.bindViewHolder(row, 3);
        // Rebinding to position 3 must drop Karim's image; a leftover drawable would fail this
        // check.
        assertEquals(R.drawable.img_placeholder, shadowOf(photo.getDrawable()).getCreatedFromResId());
    }
}
