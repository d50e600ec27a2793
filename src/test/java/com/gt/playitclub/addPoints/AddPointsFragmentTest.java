/*
 * Opens Home as the subscribed user and reaches AddPointsFragment through the addPoints button of
 * the page on top of Home's fragment stack; openAddPoints waits until like and share are each
 * either clickable or shown as done. The first test goes through phone confirmation, a bundle
 * purchase, the invite share and the play button; the second checks that a wrong number keeps the
 * phone dialog and that a like stays done when the page is opened again. points() asks the
 * leaderboard directly, so the user's points can be compared before and after.
 */
package com.gt.playitclub.addPoints;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.playOnline.PlayOnlineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-points screen: phone check, like/share state, bundles, invite link and play. */
public class AddPointsFragmentTest extends AppTestCase {

    /**
     * Set by signedInHome and read by openAddPoints, so signedInHome must run first.
     */
    private HomeActivity home;

    /** Opens Add points from the games screen and waits for the like and share state. */
    private AddPointsFragment openAddPoints() {
        // Home's first page loads asynchronously, so its view can still be null right after setup.
        waitFor("the games screen", () -> FragmentStack.of(home).getLastFragment().getView() != null);
        FragmentStack.of(home).getLastFragment().getView().findViewById(R.id.addPoints).performClick();
        // The click has already pushed Add points, so the top of the stack is the new page.
        AddPointsFragment page = (AddPointsFragment) FragmentStack.of(home).getLastFragment();
        // Either state counts as settled: a click listener means the action is still open, a
        // visible canceled view means it was already done, as the second test expects after a
        // like.
        waitFor("the like and share state", () -> page.pointsLik != null
                && (page.pointsLik.hasOnClickListeners() || page.pointsLikeCanceled.getVisibility() == View.VISIBLE)
                && (page.pointsShare.hasOnClickListeners() || page.pointsShareCanceled.getVisibility() == View.VISIBLE));
        return page;
    }

    private HomeActivity signedInHome() {
        signIn(PHONE, PASSWORD);
        // Assigning and returning at once keeps home set for the helpers that follow.
        return home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Types the number into the phone check dialog and confirms it. */
    private static Dialog confirmPhone(String number) {
        // dialogWith picks the shown dialog that holds phoneET, since Home may show another dialog
        // meanwhile.
        Dialog dialog = dialogWith(R.id.phoneET);
        ((TextView) dialog.findViewById(R.id.phoneET)).setText(number);
        dialog.findViewById(R.id.confirmButton).performClick();
        return dialog;
    }

    /** The user's points as the server ranks them. */
    private static String points() throws Exception {
        // A synchronous call on getClient2 with the test user's body, made from the test thread
        // outside the app's own calls.
        return RetrofitClient.getClient2().getMyPoints("http://api.games.example/api/v1/tpay/pointsLeaderboard",
                GameZroidBody.getBodyByUserId(USER_ID)).execute().body().getLeaderBoard().getCurrentuser().getUserPoints();
    }

    @Test
    public void phoneBundleInviteAndPlay() throws Exception {
        signedInHome();
        AddPointsFragment page = openAddPoints();
        Dialog phone = confirmPhone(PHONE);
        // A correct number closes the dialog once the check has answered.
        waitFor("the phone check", () -> !phone.isShowing());

        String before = points();
        page.points10.performClick();
        // The popup confirms the bundle while the following assertion requires the ranked points
        // to stay as they were.
        assertEquals("You got 500 points", ((TextView) dialogWith(R.id.popupTV).findViewById(R.id.popupTV)).getText().toString());
        assertEquals("billing answers unpaid", before, points());

        page.pointsInvite.performClick();
        dialogWith(R.id.shareBtn).findViewById(R.id.shareBtn).performClick();
        Intent[] chooser = new Intent[1];
        // Other activities may be started first, so started intents are taken one by one until a
        // chooser turns up.
        waitFor("the share chooser", () -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && Intent.ACTION_CHOOSER.equals(started.getAction())) chooser[0] = started;
            return chooser[0] != null;
        });
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must start with the invite prefix for user u1.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("INVITE-U1-"));

        page.pointsPlay.performClick();
        assertTrue(FragmentStack.of(home).getLastFragment() instanceof PlayOnlineFragment);
    }

    @Test
    public void wrongPhoneIsRefusedAndLikeIsDoneOnce() {
        signedInHome();
        AddPointsFragment page = openAddPoints();
        assertEquals(View.GONE, page.pointsLikeCanceled.getVisibility());
        // A two-digit number is refused; the progress bar going away marks the server's answer.
        Dialog phone = confirmPhone("12");
        waitFor("the refusal", () -> page.mProgressBar.getVisibility() == View.GONE);
        assertTrue("a wrong number keeps the dialog", phone.isShowing());
        confirmPhone(PHONE);
        waitFor("the phone check", () -> !phone.isShowing());
        page.pointsLik.performClick();
        waitFor("the like", () -> page.mProgressBar.getVisibility() == View.GONE);

        // Back pops Add points; opening it again loads the state anew, where like is now done and
        // share is still open.
        home.onBackPressed();
        AddPointsFragment again = openAddPoints();
        assertEquals(View.VISIBLE, again.pointsLikeCanceled.getVisibility());
        assertEquals(View.GONE, again.pointsShareCanceled.getVisibility());
        assertTrue(again.pointsShare.hasOnClickListeners());
        assertFalse(again.pointsLik.hasOnClickListeners());
    }
}
