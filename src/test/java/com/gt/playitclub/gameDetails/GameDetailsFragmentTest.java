/*
 * Opens the game details page in three ways: by tapping a home card, by calling
 * onTopGamesSectionAdapterListner with a game id, or by tapping a row of My games. It checks the
 * fields, the favourite icon and whether play or download is offered. Other tests toggle the
 * favourite and read the stored state back through the API. One drives a download through
 * Robolectric's DownloadManager until an install intent starts, and another launches an installed
 * package through its launcher activity. The private helpers build on the base class's page, wait
 * and view-reading helpers; icon compares drawables by the resource id they were made from.
 */
package com.gt.playitclub.gameDetails;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gt.playitclub.HomeTestCase;
import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.RxBus;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;
import com.gt.playitclub.userGames.UserGamesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.github.fragmentstack.FragmentStack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Details, favourite toggle and download, install or open of an Android game. */
public class GameDetailsFragmentTest extends HomeTestCase {

    @Test
    public void cardOpensTheGamesDetails() {
        View details = card(openHome(), 0, 0);
        assertEquals("Bubble Pop", text(details, R.id.tv_game_name));
        assertEquals("Fizz Studio", text(details, R.id.tv_game_vendor));
        assertEquals("Casual", text(details, R.id.tv_game_category_name));
        assertEquals("Pop the bubbles before they reach the top.", text(details, R.id.tv_game_describtion));
        assertEquals(R.drawable.ic_favourite_active, icon(details, R.id.iv_add_to_favourite));
        // an HTML game is played, not downloaded
        assertEquals(View.GONE, details.findViewById(R.id.downloadAndSizeLi).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.btn_download).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_play_now).getVisibility());
    }

    @Test
    public void unknownGameCannotBeOpened() {
        // An id the backend has no game for, so the page shows cant_open_this_game instead of a
        // game.
        cannotBeOpened(openHome(), "g404", R.string.cant_open_this_game);
    }

    @Test
    public void gameWithoutCountFavouriteOrTypeIsShownForDownload() throws Exception {
        HomeActivity home = openHome();
        // The next answer carries only an id and a name, with no count, favourite flag or type.
        // The page then shows not_available_data for downloads, the inactive heart and the
        // download button.
        serverAnswers(200, "{\"status\": \"success\", \"data\": {\"_id\": \"g50\", \"game_name\": \"Moon Lander\"}}");
        home.onTopGamesSectionAdapterListner("g50");
        View details = details(home);
        assertEquals("Moon Lander", text(details, R.id.tv_game_name));
        assertEquals(home.getString(R.string.not_available_data), text(details, R.id.tv_downloads_count));
        assertEquals(R.drawable.ic_favourite_inactive, icon(details, R.id.iv_add_to_favourite));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void serverErrorShowsTheFailureMessage() throws Exception {
        HomeActivity home = openHome();
        // A 500 answer gives the connection message instead of the not-found one, through the same
        // page.
        serverAnswers(500, "{}");
        cannotBeOpened(home, "g1", R.string.check_connection_and_try_again);
    }

    @Test
    public void closedPageIsLeftAlone() {
        HomeActivity home = openHome();
        home.onTopGamesSectionAdapterListner("g404");
        // Keeps a reference to the page, so its views can still be read after it leaves the stack.
        GameDetailsFragment closed = (GameDetailsFragment) FragmentStack.of(home).getLastFragment();
        // opened and closed before the server answers
        FragmentStack.of(home).back();
        // Waits until the request has reached the server, so its answer can only arrive after the
        // page is closed.
        waitForAnswer("/playit/games");
        // Also sends a value on the shared RxBus; the closed page must leave its views unchanged
        // for this too.
        RxBus.getInstance().send(7);
        // Half a second of wall-clock time lets any late answer or bus event reach the page before
        // the empty text is checked.
        long settled = System.currentTimeMillis() + 500;
        waitFor("the counter to go round", () -> System.currentTimeMillis() > settled);
        assertEquals("", closed.tvDownloadsCount.getText().toString());
    }

    @Test
    public void favouriteIsAddedThenRemoved() throws IOException {
        View details = card(openHome(), 1, 1);
        assertEquals("Neon Runner", text(details, R.id.tv_game_name));
        assertEquals(R.drawable.ic_favourite_inactive, icon(details, R.id.iv_add_to_favourite));

        details.findViewById(R.id.iv_add_to_favourite).performClick();
        // Each tap waits for its toast because the favourite call answers asynchronously. Both the
        // icon and the state the API returns are then checked.
        waitFor("the added toast", () -> "Added to favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_favourite_active, icon(details, R.id.iv_add_to_favourite));
        assertTrue(isFavourite("g2"));

        details.findViewById(R.id.iv_add_to_favourite).performClick();
        waitFor("the removed toast", () -> "Removed from favourites".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_favourite_inactive, icon(details, R.id.iv_add_to_favourite));
        assertFalse(isFavourite("g2"));
    }

    @Test
    public void androidGameIsDownloadedThenInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        addPackageInstaller();

        // Row 1 of My games shows the download icon here. In installedAndroidGameOpens the same
        // row shows the play icon once its package is installed.
        View details = myGame(openHome(), 1, R.drawable.ic_download_final);
        assertEquals("Desert Rally", text(details, R.id.tv_game_name));
        assertEquals("48 MB", text(details, R.id.tv_game_size));
        assertEquals("5400", text(details, R.id.tv_downloads_count));
        assertEquals(View.GONE, details.findViewById(R.id.btn_play_now).getVisibility());
        details.findViewById(R.id.btn_download).performClick();

        assertEquals("Downloading…", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id;
        // Robolectric's DownloadManager keeps the enqueued requests. The first one must point at
        // the game's file on the local server and carry the game's name as its title.
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            assertEquals("http://localhost:8089/files/desert-rally.apk", cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
            assertEquals("Desert Rally", cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE)));
            id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        // Marks the request as finished and sends the completion broadcast, scoped to this app's
        // package. The app must answer it by starting an ACTION_VIEW install intent.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.getPackageName()));

        Intent install = started(Intent.ACTION_VIEW);
        assertEquals(APK, install.getType());
        // The APK is handed over as a content URI under the app's provider authority, which is why
        // the installer needs the read-URI grant checked next.
        assertEquals("content://com.gt.playitclub.provider/external/Download/desert-rally.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void installedAndroidGameOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a package with a MAIN/LAUNCHER activity, so the package manager can resolve a
        // launch intent for it.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.desertrally";
        ComponentName main = new ComponentName(game.packageName, "com.example.desertrally.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(game);
        packages.addActivityIfNotPresent(main);
        packages.addIntentFilterForActivity(main, launcher);

        View details = myGame(openHome(), 1, R.drawable.ic_play_final);
        Button play = details.findViewById(R.id.btn_play_now);
        assertEquals("Open game", play.getText().toString());
        play.performClick();
        assertEquals(main, started(Intent.ACTION_MAIN).getComponent());
    }

    /** Taps a row of My games (bottom bar), whose play-or-download icon is the one given; the details page's view once filled. */
    private static View myGame(HomeActivity home, int row, int rowIcon) {
        home.findViewById(R.id.navigation_gameList).performClick();
        RecyclerView games = page(home, UserGamesFragment.class).getView().findViewById(R.id.rv_user_games);
        rows(games, R.id.moreGameNameTitleTv);
        // Checks the row's play-or-download icon before tapping, so the row is known to be in the
        // expected state.
        assertEquals(rowIcon, icon(bind(games, row), R.id.playOrDownload));
        tap(games, row, R.id.cardDetailsLi);
        return details(home);
    }

    /** Opens the game's details page, which shows the message and no game. */
    private static void cannotBeOpened(HomeActivity home, String gameId, int message) {
        home.onTopGamesSectionAdapterListner(gameId);
        View details = page(home, GameDetailsFragment.class).getView();
        // The message appears in a snackbar; the page's container stays hidden because no game was
        // loaded.
        waitFor("the message", () -> home.getString(message).equals(snackbarText(home)));
        assertEquals(View.GONE, details.findViewById(R.id.container).getVisibility());
    }

    /** The next activity started, with the action. */
    private static Intent started(String action) {
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes each intent it returns, so the first one started is the one checked for the
        // action.
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(action, next[0].getAction());
        return next[0];
    }

    private static int icon(View parent, int id) {
        // Comparing the resource id the drawable was created from avoids comparing Drawable
        // instances.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The favourite state the replacement holds for the signed-in user. */
    private static boolean isFavourite(String gameId) throws IOException {
        // Calls the game-detail API synchronously on the test thread and reads the favourite flag
        // from the body. A failed request throws IOException.
        return RetrofitClient.getClient3().getGameDetailApi(gameId).execute().body().getGame().getIsFav();
    }
}
