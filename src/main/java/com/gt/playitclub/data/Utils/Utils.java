/*
 * Collects app-wide helpers: a timestamped MD5 key, device and network checks, saving login and
 * profile fields to SharedPreferencesManager and removing them on logout, dialogs, Picasso image
 * loading, keyboard control, readable game sizes and a downloads folder. The login and profile
 * writers share preference keys with the logout removal list, so a key added to a writer also has
 * to be added there to be cleared on logout. openOnlineGameInBrowser reads the access token that
 * saveLoginResponseDataToSharedPreference stores, so a saved login supplies the token placed in
 * game URLs.
 */
package com.gt.playitclub.data.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gt.playitclub.R;
import com.gt.playitclub.data.model.LoginResponse;
import com.gt.playitclub.data.model.UserProfileData;
import com.gt.playitclub.playHtmlGames.PlayHTMLActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class Utils {
    public static Utils utils;

    /**
     * Creates the shared instance lazily on the first call and returns that same instance after
     * that; the public constructor still lets callers make separate instances, as the games
     * adapter does.
     */
    public static Utils getInstance() {
        if (utils == null) {
            utils = new Utils();
        }

        return utils;
    }

    /**
     * Builds a key by wrapping the current Unix time in seconds between two fixed strings, hashing
     * it with MD5 and writing the 16 digest bytes as 32 lowercase hex characters. The result
     * changes every second, so two calls a second apart differ. It returns an empty string only
     * when the runtime has no MD5 provider.
     */
    public String md5() {

        String timeStamp = getCurrentTimeStamp();

        try {
            //Create MD5 Hash
            String keyStr = "SERVER_KEY_PREFIX" + timeStamp + "SERVER_KEY_SUFFIX";

            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset to turn the key text into bytes before
            // hashing.
            digest.update(keyStr.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a signed byte into 0–255: byte -1 becomes 255 and prints
                // "ff" rather than "ffffffff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads values below 16 so every byte takes exactly two characters: 10 gives "a",
                // which becomes "0a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Converts epoch milliseconds to whole seconds by truncating, so 5,999 ms gives "5".
     */
    public String getCurrentTimeStamp() {
        long currentInternational = System.currentTimeMillis();
        return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(currentInternational));
    }


    /**
     * Gets an approximate average colour by scaling the bitmap to one pixel with filtering on and
     * reading that pixel as an ARGB int. The scaled bitmap is recycled once its pixel has been
     * read.
     */
    public static int getDominantColor(Bitmap bitmap) {
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        final int color = newBitmap.getPixel(0, 0);
        newBitmap.recycle();
        return color;
    }


    /**
     * True only when the system UI mode reports a television device.
     */
    public boolean isDirectToTV(Context mContext) {
        UiModeManager uiModeManager = (UiModeManager)
                mContext.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION ? true : false;
    }

    /**
     * Compares case-insensitively against three fixed flavor identifiers; a null flavor throws
     * NullPointerException.
     */
    public boolean isManSyriaFlavor(String flavor) {
        return flavor.equalsIgnoreCase("com.gt.playitclub.mtn.syria")
                || flavor.equalsIgnoreCase("com.gt.playitclub.mtn.syria.debug")
                || flavor.equalsIgnoreCase("com.gt.playitclub.mtn.syria.release");
    }


    /**
     * Stores the login fields under fixed keys. Three of them ("Plan", "operator_Id",
     * "subscriptionContractId") lack the PREF_KEY_ prefix, so readers have to use those exact
     * strings. A null response writes nothing and leaves earlier values in place.
     */
    public static void saveLoginResponseDataToSharedPreference(LoginResponse responseData) {
        if (responseData != null) {
            SharedPreferencesManager.put("PREF_KEY_ACCESS_TOKEN", responseData.getToken());
            SharedPreferencesManager.put("PREF_KEY_IS_AUTO_RENEWAL", responseData.isAutoRenewal());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_ID", responseData.getUserId());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_MSISDN", responseData.getUserMsisdn());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL", responseData.getUserPhoto());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_NAME", responseData.getUserName());
            SharedPreferencesManager.put("Plan", responseData.getPlan());
            SharedPreferencesManager.put("operator_Id", responseData.getUserOperator());
            SharedPreferencesManager.put("subscriptionContractId", responseData.getSubscriptionContractId());
        }
    }

    /**
     * Removes the user keys that the login and profile savers write, then hands off to
     * SharedPreferencesManager.clearAppCash for further cleanup.
     */
    public void removeSharedPreferencesOnLogout() {

        SharedPreferencesManager.remove("PREF_KEY_ACCESS_TOKEN");
        SharedPreferencesManager.remove("PREF_KEY_CURRENT_USER_ID");
        SharedPreferencesManager.remove("PREF_KEY_CURRENT_USER_NAME");
        SharedPreferencesManager.remove("PREF_KEY_CURRENT_USER_COUNTRY");
        SharedPreferencesManager.remove("PREF_KEY_CURRENT_USER_OPERATOR");
        SharedPreferencesManager.remove("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL");
        SharedPreferencesManager.remove("PREF_KEY_CURRENT_USER_EMAIL");
        SharedPreferencesManager.remove("PREF_KEY_CURRENT_USER_MSISDN");
        SharedPreferencesManager.remove("Plan");
        SharedPreferencesManager.remove("PREF_KEY_IS_AUTO_RENEWAL");
        SharedPreferencesManager.remove("subscriptionContractId");
        SharedPreferencesManager.clearAppCash();


    }

    /**
     * Overwrites the profile keys, several of which the login saver also writes, so the most
     * recent call wins. A null argument throws at the first getter, before any put runs, and the
     * catch only prints the trace.
     */
    public void putProfileDataToSharedPreferences(UserProfileData userProfileData) {
        try {
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_NAME", userProfileData.getUserName());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_OPERATOR", userProfileData.getUserOperator());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_COUNTRY", userProfileData.getUserCountry());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL", userProfileData.getUserPhoto());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_EMAIL", userProfileData.getUserEmail());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_MSISDN", userProfileData.getUserMsisdn());
            SharedPreferencesManager.put("PREF_KEY_IS_AUTO_RENEWAL", userProfileData.isAutoRenewal());
            SharedPreferencesManager.put("Plan", userProfileData.getPlan());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the dialog, shows it at once and returns it so the caller can dismiss it later.
     * isCancelable is unboxed, so passing null throws NullPointerException.
     */
    public AlertDialog showAlertDialog(Context context, String title, String message, String positiveButtonText, String negativeButtonText, Boolean isCancelable, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(isCancelable);
        builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        builder.setNegativeButton(negativeButtonText, negativeButtonListener);

        AlertDialog alert = builder.create();
        alert.show();
        return alert;

    }


    /**
     * Opens an HTML game in PlayHTMLActivity, appending the user id, game id
     * and the stored access token to the game URL.
     */
    public void openOnlineGameInBrowser(Context mActivity, String gameURL, String gameId, String userId) {
        String userToken = SharedPreferencesManager.getString("PREF_KEY_ACCESS_TOKEN");

        // Chooses "&" when the URL already has a query and "?" when it does not. For "g.html?x=1"
        // with user 7, game 3 and token t, the result is
        // "g.html?x=1&user_id=7&game_id=3&user_token=t". The values are inserted as given, without
        // URL encoding.
        String webGameUrl = String.format("%s%suser_id=%s&game_id=%s&user_token=%s",
                gameURL,
                (gameURL.contains("?")) ? "&" : "?",
                userId,
                gameId,
                userToken);

        Intent intent = new Intent(mActivity, PlayHTMLActivity.class);
        intent.putExtra("GameURL", webGameUrl);
        intent.putExtra("userId", userId);
        mActivity.startActivity(intent);
    }


    public void decorateStatusBar(Activity mActivity) {
        Window w = mActivity.getWindow(); // in Activity's onCreate() for instance
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen edges, including
        // under the status bar, until the flag is cleared.
        w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }


    /**
     * Looks only at the mobile network type, so a device connected through Wi-Fi alone returns
     * false even when mobile data is switched on.
     */
    public boolean IsMobileDataEnabled(final Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (ni != null && ni.isConnected()) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Loads the URL with Picasso, sized to the view's bounds through fit(), with a placeholder
     * while loading and a disconnect icon on failure. A null view or URL is ignored. The
     * IllegalArgumentException that Picasso throws for an empty path is printed and not passed on.
     */
    public void setImage(final ImageView imageView, final String imageUrl) {
        try {
            if (imageView == null || imageUrl == null) return;
            Picasso.get().load(imageUrl)
                    .fit()
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.ic_wifi_disconnect)
                    .into(imageView);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
    }


    /**
     * Unlike setImage, this applies no fit, placeholder or error drawable, so the view's own scale
     * type decides how the image is drawn. Any exception is printed.
     */
    public void setImageCenterCrop(ImageView imageView, String url) {
        try {
            if (imageView == null || url == null) return;
            Picasso.get().load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the keyboard first with the fragment view's token and then with the focused view's
     * token. If the fragment has no view, nothing is hidden. If nothing has focus, the first hide
     * has already run. Either failure is logged.
     */
    public void hideKeyBoardInFragment(Fragment fragment) {
        try {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), 0);
            imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Logger.logError("hideKeyBoardInFragment", e);
        }
    }

    public void showKeyBoardInFragment(Fragment fragment) {
        try {
            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks this as an implicit request, which the system may ignore. The
            // call needs a focused view in the fragment's activity, and a failure is logged.
            imm.showSoftInput(fragment.getActivity().getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            Logger.logError("showKeyBoardInFragment", e);
        }
    }

    public void hideKeyBoardInActivity(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view in the activity has focus, this throws NullPointerException, which is
            // logged.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Logger.logError("hideKeyBoardInFragment", e);
        }
    }


    /**
     * Turns a byte-count string into a whole-number size with a localized unit, stepping by 1024.
     * "1536" is 1.5 KB, which %.0f rounds to "2" followed by the kiloByte string. Values below
     * 1024 use the bytePerSec string. A result of null means the text would not parse or the size
     * is zero, negative or NaN.
     */
    public String getGameSize(Context mContext, String gameBytes) {
        try {
            double file_Size_in_bytes;
            String final_file_size;
            try {
                // A null or non-numeric argument returns null at this point.
                file_Size_in_bytes = Double.parseDouble(gameBytes);
            } catch (Exception e) {
                return null;
            }
            if (file_Size_in_bytes > 0) {
                double file_size_in_kb = file_Size_in_bytes / 1024;
                double file_size_in_mb = file_size_in_kb / 1024;
                DecimalFormat df = new DecimalFormat("0");
                final_file_size = "";
                if (file_Size_in_bytes < 1024) {
                    final_file_size = String.format("%.0f" + mContext.getString(R.string.bytePerSec), file_Size_in_bytes);
                } else if (file_Size_in_bytes >= 1024 && file_Size_in_bytes < (1024 * 1024)) {
                    final_file_size = String.format("%.0f" + mContext.getString(R.string.kiloByte), file_size_in_kb);
                } else if (file_Size_in_bytes >= (1024 * 1024) && file_Size_in_bytes < (1024 * 1024 * 1024)) {
                    if (String.valueOf(file_size_in_mb).replaceAll("\\D", "").length() > 2) {
                        final_file_size = String.format("%.0f" + mContext.getString(R.string.megaByte), file_size_in_mb);
                    } else {
                        final_file_size = String.format("%.0f" + mContext.getString(R.string.megaByte), file_size_in_mb);
                    }
                } else if (file_Size_in_bytes >= (1024 * 1024 * 1024) && file_Size_in_bytes < ((1024L * 1024 * 1024) * 1024)) {
                    final_file_size = String.format("%.0f" + mContext.getString(R.string.gigaByte), file_size_in_mb / 1024);
                } else if (file_Size_in_bytes >= ((1024L * 1024 * 1024) * 1024)) {
                    final_file_size = String.format("%.0f" + mContext.getString(R.string.teraByte), file_size_in_mb / 1024 / 1024);
                }
                return final_file_size;
            } else {
                return null;
            }
        } catch (NumberFormatException e) {
            Logger.logError("getGameSize : ", e);
            return null;
        }
    }

    /**
     * Returns Downloads/PlayIt and creates it when needed; a plain file at that path is deleted
     * first so mkdirs can make the directory. When the Downloads directory is unavailable or the
     * folder cannot be created, it returns the external storage root instead.
     */
    public static File createFolders() {
        String filepath = "";
        File filedir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (filedir == null) {
            return Environment.getExternalStorageDirectory();
        } else {
            // Concatenating the File uses its path string.
            filepath = filedir + "/" + "PlayIt";
        }

        File dir = new File(filepath);
        if (dir.isDirectory()) {
            return dir;
        }
        if (dir.isFile()) {
            dir.delete();
        }
        if (dir.mkdirs()) {
            return dir;
        }
        return Environment.getExternalStorageDirectory();
    }

}
