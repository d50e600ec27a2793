/*
 * Exercises Home's profile tab: the stored values, the dates fetched later, an edit with a picked
 * picture, and validation refusals. startHome runs before each test; it signs in, builds Home and
 * waits for the drawer name, so Home's own profile call has answered. openProfile taps the tab and
 * runs pending transactions so the fragment's view exists. text returns null for a view that is
 * not shown, so waits can test when a row appears. click idles the main looper after each click,
 * and saved data is read back by calling the profile endpoint directly.
 */
package com.gt.playitclub.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.gt.playitclub.AppTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.model.UserProfileData;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's profile tab shows the profile, edits it and saves it at the backend. */
public class ProfileFragmentTest extends AppTestCase {

    /**
     * Built fresh by startHome for each test and used by every helper and test here.
     */
    private HomeActivity home;

    @Before
    public void startHome() {
        signIn(PHONE, PASSWORD);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView drawerName = home.findViewById(R.id.drawer_profile_name_tv);
        // The drawer name fills when Home's profile call answers, so that answer cannot arrive
        // partway through a test.
        waitFor("Home's profile call", () -> drawerName.length() > 0);
    }

    /** Opens the tab; its view shows what is stored until the profile call answers. */
    private View openProfile() {
        home.findViewById(R.id.navigation_profile).performClick();
        // Running pending transactions makes getLastFragment return the profile with its view
        // already created.
        home.getSupportFragmentManager().executePendingTransactions();
        return FragmentStack.of(home).getLastFragment().getView();
    }

    /** Clicks a bound view; ButterKnife takes the next click only after the main looper ran. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // null for a hidden view tells an empty row apart from a row that is not shown.
        return view.isShown() ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void showsStoredThenFetchedProfile() {
        View profile = openProfile();
        assertEquals("Sara Adel", text(profile, R.id.tv_user_name));
        assertEquals("201001234567", text(profile, R.id.tv_msisdn));
        assertEquals("sara@mail.example", text(profile, R.id.tv_email));
        assertEquals("Vodafone", text(profile, R.id.tv_vendor));
        assertEquals("Egypt", text(profile, R.id.tv_country_name));
        assertEquals("mr", text(profile, R.id.tv_subscription_plan));
        assertTrue(((CheckBox) profile.findViewById(R.id.CB_autoRenew_view)).isChecked());

        // The date rows stay hidden until the fetched profile arrives, so text returns null before
        // then.
        waitFor("the fetched dates", () -> text(profile, R.id.tv_subscribe_date) != null);
        assertEquals("2024-05-01", text(profile, R.id.tv_subscribe_date));
        assertEquals("2024-06-01", text(profile, R.id.tv_renewal_date));
    }

    @Test
    public void storedDatesShowInTheirRows() {
        View first = openProfile();
        waitFor("the fetched dates", () -> text(first, R.id.tv_subscribe_date) != null);
        // Leaving and reopening the tab builds a new view, which must show the dates stored by the
        // first fetch without waiting.
        home.findViewById(R.id.navigation_home).performClick();
        View profile = openProfile();
        assertEquals("2024-05-01", text(profile, R.id.tv_subscribe_date));
        assertEquals("2024-06-01", text(profile, R.id.tv_renewal_date));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded for its preview
    public void editSavesNameEmailAndPicture() throws Exception {
        View profile = openProfile();
        click(profile.findViewById(R.id.btn_edit_profile));
        ((EditText) profile.findViewById(R.id.et_full_name)).setText("Sara Nabil");
        ((EditText) profile.findViewById(R.id.et_email)).setText("sara.nabil@mail.example");
        // The picture is picked before save so that the upload goes with the new name and email.
        pickPicture(profile);
        click(profile.findViewById(R.id.btn_save_profile_changes));

        waitFor("the updated profile", () -> "Sara Nabil".equals(text(profile, R.id.tv_user_name)));
        assertEquals("sara.nabil@mail.example", text(profile, R.id.tv_email));
        assertEquals(home.getString(R.string.data_has_been_updated_successfully), ShadowToast.getTextOfLatestToast());
        // Reads the profile back from the backend, so the check covers what was saved, not only
        // what is shown.
        UserProfileData saved = RetrofitClient.getClient().getUserProfileData(USER_ID).execute().body().getProfile();
        assertEquals("Sara Nabil", saved.getUserName());
        assertEquals("sara.nabil@mail.example", saved.getUserEmail());
        assertTrue(saved.getUserPhoto().contains("upload-u1"));
    }

    /** The camera icon opens the picker, the system's chooser answers with a picture file. */
    private void pickPicture(View profile) throws Exception {
        while (shadowOf(home).getNextStartedActivityForResult() != null) ; // Home's permission request
        // Queued start-for-result intents from Home's permission request were drained above, so
        // the next one read is the picker's.
        click(profile.findViewById(R.id.iv_camera_icon));
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        // The picker is built from the same intent Home started, so its result can be routed back
        // under it.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        File photo = new File(home.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 200 by 100 PNG written into the cache dir is the file the chooser returns.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The chooser the picker started answers RESULT_OK with the file's Uri, and the picker's
        // result is handed back to Home under the original intent.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void invalidNameOrEmailGivesItsMessageAndSendsNothing() {
        View profile = openProfile();
        click(profile.findViewById(R.id.btn_edit_profile));
        EditText name = profile.findViewById(R.id.et_full_name);
        EditText email = profile.findViewById(R.id.et_email);
        // Each case holds a name, an email, the field that should get the error, and its message:
        // "Sa" is too short, " Sara" starts with a space, "#Sara" has a special character, and
        // "sara@" is no valid email.
        Object[][] cases = {{"Sa", "", name, R.string.to_short_name},
                {" Sara", "", name, R.string.cant_start_with_space},
                {"#Sara", "", name, R.string.name_with_spacial_character},
                {"Sara", "sara@", email, R.string.please_enter_valid_email}};
        for (Object[] c : cases) {
            name.setText((String) c[0]);
            email.setText((String) c[1]);
            click(profile.findViewById(R.id.btn_save_profile_changes));
            // The error is cleared after each check so the next case's message is read fresh.
            assertEquals(home.getString((Integer) c[3]), String.valueOf(((EditText) c[2]).getError()));
            ((EditText) c[2]).setError(null);
            // A hidden progress bar shows that the refused input started no request.
            assertFalse(profile.findViewById(R.id.progress_bar).isShown());
        }
    }
}
