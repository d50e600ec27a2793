/*
 * Runs the profile screen's logic between a ProfileMVP.View and remote and local storage. A photo
 * change goes from onImageProfileContainerClicked to a chooser dialog, then to a gallery or camera
 * activity, then to onActivityResult. That writes the bitmap as a JPEG under external storage and
 * records its path in a static field that getBitmapImageUrl returns. Profile data is fetched and
 * updated through Retrofit, and the results are cached in shared preferences. A successful update
 * triggers a fresh fetch, which refreshes the cache and the view. onAttach clears the recorded
 * path, so a pick from an earlier screen is not reused.
 */
package com.gt.playitclub.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.content.PermissionChecker;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.AppConstants;
import com.gt.playitclub.data.Utils.Logger;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.Utils;
import com.gt.playitclub.data.model.UpdateUserDataResponse;
import com.gt.playitclub.data.model.UserProfileData;
import com.gt.playitclub.data.model.UserProfileResponse;
import com.gt.playitclub.data.remote.RetrofitClient;
import com.gt.playitclub.home.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePresenter implements ProfileMVP.Presenter {
    private final String TAG = ProfilePresenter.class.getName();

    private ProfileMVP.View mView;

    private Context mContext;

    /**
     * Appended to the external storage root to form the folder saveImage writes into.
     */
    private final String IMAGE_DIRECTORY = "/playIt";
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult, so
     * each pair must stay in step.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * Static, so it is shared by every presenter instance. It is set by onActivityResult, cleared
     * by onAttach and read through getBitmapImageUrl.
     */
    private static String currentBitmapImageUrl;
    private Utils utils = null;
    /**
     * Kept across calls to updateUserProfileData and reassigned only when a file is given.
     */
    private MultipartBody.Part imageBody;

    public ProfilePresenter(ProfileMVP.View view, Context mContext) {
        this.mView = view;
        this.mContext = mContext;
        utils = new Utils();
    }

    @Override
    public void onRequiresStoragePermissions(Activity activity) {
        String[] permissionsStorage = {
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
        };

        // Only write access is checked, but read and write are requested together.
        if (PermissionChecker.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) { // permission was not granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // only for marshmallow and newer versions
                activity.requestPermissions(permissionsStorage, AppConstants.RC_STORAGE);
            }
        }
    }

    @Override
    public void onRequiresCameraPermissions(Activity activity) {
        if (PermissionChecker.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) { // permission was not granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // only for marshmallow and newer versions
                activity.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, AppConstants.RC_CAMERA);
            }
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onImageProfileContainerClicked(Activity activity) {
        // The dialog opens only when both camera and storage access are already granted. Otherwise
        // nothing happens here and no request is made.
        if (isPermissionGranted()) {
            showPictureDialog(activity);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or capture leaves the current image and path unchanged.
        if (resultCode == Activity.RESULT_CANCELED) return;

        try {
            // GALLERY returns a content URI in data; its bitmap is read through the content
            // resolver.
            if (requestCode == GALLERY) {
                if (data != null) {
                    Uri contentURI = data.getData();
                    Bitmap bitmap = null;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), contentURI);
                        // The image is saved before the view is updated. saveImage returns "" on
                        // an I/O failure, and that value is still stored as the path.
                        String path = saveImage(bitmap);
                        mView.setProfileImage(bitmap);
                        currentBitmapImageUrl = path;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == CAMERA) {
                // Without an output URI, the capture intent returns a small bitmap under the
                // "data" extra. A null data throws here, the outer catch absorbs it, and the image
                // and path are left unchanged.
                Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
                String path = saveImage(thumbnail);
                mView.setProfileImage(thumbnail);
                currentBitmapImageUrl = path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String readFromSharedPreference(String key) {
        return SharedPreferencesManager.getString(key);
    }

    @Override
    public void putToSharedPreference(UserProfileData userDataResponse) {
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_NAME", userDataResponse.getUserName());
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_MSISDN", userDataResponse.getUserMsisdn());
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_EMAIL", userDataResponse.getUserEmail());
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_OPERATOR", userDataResponse.getUserOperator());
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_COUNTRY", userDataResponse.getUserCountry());
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL", userDataResponse.getUserPhoto());
        SharedPreferencesManager.put("Plan", userDataResponse.getPlan());

        SharedPreferencesManager.put("PREF_KEY_IS_AUTO_RENEWAL", userDataResponse.isAutoRenewal());
        SharedPreferencesManager.put("PREF_KEY_USER_RENEWAL_DATE", userDataResponse.getRenewalDate());
        SharedPreferencesManager.put("PREF_KEY_USER_SUBSCRIPTION_DATE", userDataResponse.getSubscriptionDate());

    }

    @Override
    public void putToSharedPreferenceUpdatedData(UpdateUserDataResponse userDataResponse) {
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_NAME", userDataResponse.getUserName());
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_EMAIL", userDataResponse.getUserEmail());
        SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL", userDataResponse.getUserPhoto());
    }

    @Override
    public boolean isPermissionGranted() {
        // Both checks must pass, camera first. It depends on HomeActivity.checkPermissionsListner
        // having been set beforehand.
        return HomeActivity.checkPermissionsListner.onCheckCameraPermissions() && HomeActivity.checkPermissionsListner.onCheckStoragePermissions();
    }

    @Override
    public void openSettingDialog() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        // mContext may not be an Activity, and starting an activity from a non-Activity context
        // needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public boolean validateEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void getUserProfileDataFromWebService() {
        // The user id cached at login picks whose profile to fetch. When it is null, no request is
        // made and the view is not called.
        String user_id = readFromSharedPreference("PREF_KEY_CURRENT_USER_ID");

        if (user_id != null) {
            RetrofitClient.getClient().getUserProfileData(user_id).enqueue(new Callback<UserProfileResponse>() {
                @Override
                public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                    if (response.isSuccessful()) {
                        UserProfileResponse userProfileResponse = response.body();
                        // Only a body whose status is true is cached and shown. A successful HTTP
                        // reply with status false still just hides the progress bar.
                        if (userProfileResponse != null && userProfileResponse.getStatus()) {
                            saveLoginResponseDataToSharedPreference(userProfileResponse.getProfile());
                            mView.fillUserDataResponse(userProfileResponse.getProfile());
                        }

                    }
                    mView.hideProgressBar();
                }

                @Override
                public void onFailure(Call<UserProfileResponse> call, Throwable t) {
                    mView.hideProgressBar();
                    try {
                        // The cast to Exception throws for a Throwable that is not one, so the try
                        // keeps the failure path from crashing.
                        Logger.logDebug(TAG, (Exception) t);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }


    /**
     * Caches the fetched profile. The operator goes under "operator_Id" rather than the operator
     * key used by putToSharedPreference, and email and country are not written here.
     */
    private void saveLoginResponseDataToSharedPreference(UserProfileData userProfileResponse) {
        if (userProfileResponse != null) {
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_MSISDN", userProfileResponse.getUserMsisdn());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_PROFILE_PIC_URL", userProfileResponse.getUserPhoto());
            SharedPreferencesManager.put("PREF_KEY_CURRENT_USER_NAME", userProfileResponse.getUserName());
            SharedPreferencesManager.put("Plan", userProfileResponse.getPlan());
            SharedPreferencesManager.put("operator_Id", userProfileResponse.getUserOperator());
            SharedPreferencesManager.put("PREF_KEY_IS_AUTO_RENEWAL", userProfileResponse.isAutoRenewal());
            SharedPreferencesManager.put("PREF_KEY_USER_RENEWAL_DATE", userProfileResponse.getRenewalDate());
            SharedPreferencesManager.put("PREF_KEY_USER_SUBSCRIPTION_DATE", userProfileResponse.getSubscriptionDate());

        }
    }


    @Override
    public String getBitmapImageUrl() {
        return currentBitmapImageUrl;
    }


    private RequestBody convertToRequestBody(String value) {
        // Null or empty input yields no body at all rather than an empty one.
        if (value==null|TextUtils.isEmpty(value)){
            return null;
        }
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }


    @Override
    public void updateUserProfileData(String userId, String name, File file, String email, boolean RenewelStatus) {
        // Shown first, then hidden in both callbacks.
        mView.showProgressBar();
        RequestBody userIdBody = convertToRequestBody(userId);
        RequestBody nameBody = convertToRequestBody(name);
        RequestBody emailBody = convertToRequestBody(email);

        if (file != null) {
            imageBody = MultipartBody.Part.createFormData("user_photo", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        }
            try {
                RetrofitClient.getClient3().updateProfileDataApiRequest(userIdBody, nameBody, imageBody, emailBody, RenewelStatus).enqueue(new Callback<UpdateUserDataResponse>() {
                    @Override
                    public void onResponse(Call<UpdateUserDataResponse> call, Response<UpdateUserDataResponse> response) {
                        mView.hideProgressBar();
                        try {
                            // On success, the profile is fetched again so the cache and the view
                            // show what the server stored, and then the view leaves edit mode. A
                            // false status or empty body only shows an error and resets the view.
                            if (response.body() != null && response.body().getStatus()) {
                                Log.e(TAG, mContext.getString(R.string.updated_data_successfully));
                                getUserProfileDataFromWebService();
                                mView.showToast(mContext.getString(R.string.data_has_been_updated_successfully));
                                mView.resetProfileView();
                            } else {
                                Log.e(TAG, "Body = null or Status= false");
                                mView.showToast(mContext.getString(R.string.some_thong_wrong_occured));
                                mView.resetProfileView();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<UpdateUserDataResponse> call, Throwable t) {
                        mView.hideProgressBar();
                        mView.showSnackBar(mContext.getString(R.string.some_thong_wrong_occured));
                        try {
                            Logger.logError(TAG, (Exception) t);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

    }


    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }


    private void showPictureDialog(final Activity activity) {
        // The item order fixes the meaning of which below: 0 is the gallery and 1 is the camera.
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity);
        pictureDialog.setTitle(R.string.select_action);
        String[] pictureDialogItems = {
                activity.getString(R.string.select_photo_from_galleary),
                activity.getString(R.string.capture_photo_from_camera)};
        pictureDialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                choosePhotoFromGallary(activity);
                                break;
                            case 1:
                                takePhotoFromCamera(activity);
                                break;
                        }
                    }
                });
        pictureDialog.show();
    }

    public void choosePhotoFromGallary(Activity mActivity) {
        // Opens the gallery picker; the result comes back to onActivityResult under GALLERY.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mActivity.startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera(Activity mActivity) {
        // Opens the camera; the result comes back to onActivityResult under CAMERA.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mActivity.startActivityForResult(intent, CAMERA);
    }

    public String saveImage(Bitmap myBitmap) {
        // Compresses the bitmap to JPEG at quality 90 in memory, then writes it in one go to a
        // file named by the current epoch milliseconds. Returns the absolute path, or "" if the
        // write fails.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }

        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fos = new FileOutputStream(f);
            fos.write(bytes.toByteArray());
            // The media scan registers the new file so gallery apps can list it.
            MediaScannerConnection.scanFile(mContext,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            fos.close();
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e) {
            Logger.logError(TAG, e);
        }
        return "";
    }


    private MultipartBody.Part convertImageUriToMultipart(String resultUri) {
        File file = new File(currentBitmapImageUrl);
        imageBody = MultipartBody.Part.createFormData("user_photo", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return imageBody;
    }

    @Override
    public void onAttach(Context mContext) {
        currentBitmapImageUrl = null;
    }

    @Override
    public boolean isStartWithSpicialCharacter(String value) {
        Pattern pattern;
        Matcher matcher;

        String PASSWORD_PATTERN = "[$&+,:;=\\\\?@#|/'<>.^*()%!-]";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(value);
        boolean isMatched = matcher.lookingAt();
        if (isMatched) {
            Log.d(TAG, "SPECIAL CHARS FOUND");
            return true;
        } else {
            return false;

        }
    }
}
