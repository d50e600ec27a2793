/*
 * Builds the add-points screen. On creation it asks the presenter, using the stored subscription
 * contract ID, whether like and share are still open and whether to prompt for a phone number,
 * then wires the point tiles to presenter requests. The presenter answers through the
 * AddPointsMVP.View methods, which toggle the shared progress bar, enable or mark tiles, open the
 * phone and invite dialogs, and show a confirmation popup. mNumberOfPoints is written on each tile
 * tap and read later when the on-demand response arrives, so the popup reports the last tapped
 * tile. Invite sharing runs through a full-screen dialog whose button and spinner are kept in
 * fields so presenter callbacks can reach them.
 */
package com.gt.playitclub.addPoints;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.model.BaseResponse;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.model.GenerateLinkResponse;
import com.gt.playitclub.home.HomeActivity;

public class AddPointsFragment extends BaseFragment implements AddPointsMVP.View, View.OnClickListener {
    private final String TAG = AddPointsFragment.class.getName();
    private AddPointsPresenter mPresenter;
    /**
     * Points amount shown in the confirmation popup, set by onClick before each request. For
     * example, tapping points_20 stores "1200", and the later onDemand callback formats that into
     * addPointMessage. It keeps "500" until a tile is tapped.
     */
    private String mNumberOfPoints = "500";
    /**
     * Created by showPhoneDialog and dismissed by onCheckIsMobileResponse when the server accepts
     * the number. The check request is only sent from this dialog's button, so the field is set by
     * the time the response arrives.
     */
    private Dialog mPhonedialog;

    /**
     * These fields are package-private because ButterKnife's generated binding class assigns them
     * directly.
     */
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.points_like_canceled)
    ImageView pointsLikeCanceled;
    @BindView(R.id.points_share_canceled)
    ImageView pointsShareCanceled;
    @BindView(R.id.points_like)
    ImageView pointsLik;
    @BindView(R.id.points_share)
    ImageView pointsShare;
    @BindView(R.id.points_2_5)
    ImageView points2_5;
    @BindView(R.id.points_10)
    ImageView points10;
    @BindView(R.id.points_20)
    ImageView points20;
    @BindView(R.id.points_play)
    ImageView pointsPlay;
    @BindView(R.id.points_invite)
    ImageView pointsInvite;
    /**
     * These three are null until showInviteDialog first runs and are replaced on each open, which
     * is why the invite progress methods null-check them.
     */
    private ProgressBar invite_progress_bar = null;
    private ImageButton shareBtn = null;
    private Dialog shareDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_points, container, false);
        // Binding must come before the presenter calls below, because their callbacks touch the
        // bound views.
        ButterKnife.bind(this, view);

        mPresenter = new AddPointsPresenter(this, getActivity());
        // These three requests share one progress bar and each callback hides it, so the first
        // reply to arrive hides it while the others may still be pending.
        mPresenter.getLike(getContractIDFromSharedPreference());
        mPresenter.getShare(getContractIDFromSharedPreference());
        // A positive answer here reaches showPopUp, which opens the phone prompt.
        mPresenter.checkUserPhone(GameZroidBody.getBodyBySubscriptionID(getContractIDFromSharedPreference(), "checkNum"));

        // The like and share tiles get no listener here. cancelLike and cancelShare attach one
        // only when the server returns a false status.
        pointsInvite.setOnClickListener(this);
        pointsPlay.setOnClickListener(this);
        points2_5.setOnClickListener(this);
        points10.setOnClickListener(this);
        points20.setOnClickListener(this);
        showProgressBar();
        return view;
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPopUp() {
        showPhoneDialog();
    }

    @Override
    public void onLinkGenerated(GenerateLinkResponse linkResponse) {
        // A null response, which the presenter sends when the body is empty, or a false status
        // falls back to a toast instead of the share chooser.
        if (linkResponse != null && linkResponse.getStatus()) shareLink(linkResponse.getUrlCode());
        else
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInviteProgressBar() {
        if (invite_progress_bar != null) invite_progress_bar.setVisibility(View.VISIBLE);
        if (shareBtn != null) shareBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideInviteProgressBar() {
        // The presenter calls this before onLinkGenerated, so the invite dialog closes before the
        // chooser opens. The dismiss listener then restores the same visibilities.
        if (shareDialog != null) shareDialog.dismiss();
        if (invite_progress_bar != null) invite_progress_bar.setVisibility(View.INVISIBLE);
        if (shareBtn != null) shareBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void cancelLike(boolean status) {
        // A true status shows the overlay and leaves the tile with no click listener, so it cannot
        // be tapped. False makes it tappable. If the request fails, neither branch runs and the
        // tile stays inert.
        if (status) pointsLikeCanceled.setVisibility(View.VISIBLE);
        else {
            pointsLik.setOnClickListener(this);
        }
    }

    @Override
    public void cancelShare(boolean status) {
        if (status) pointsShareCanceled.setVisibility(View.VISIBLE);
        else {
            pointsShare.setOnClickListener(this);
        }
    }

    @Override
    public void onDemand(String message) {
        showDialog();
    }

    @Override
    public void onCheckIsMobileResponse(BaseResponse response) {
        // On a false status the non-cancelable phone dialog stays open for another attempt.
        if (response.getStatus()) {
            mPhonedialog.dismiss();
        }
    }

    public String getContractIDFromSharedPreference() {
        return SharedPreferencesManager.getString("subscriptionContractId");
    }

    @Override
    public void onShareRespond(BaseResponse body) {

    }

    @Override
    public void confirmPhone() {

    }

    @Override
    public void onClick(View v) {
        // Built once per click with an empty second argument. The tile cases then set the product
        // code, while play and invite ignore the body.
        GameZroidBody gameZroidBody = GameZroidBody.getBodyBySubscriptionID(getContractIDFromSharedPreference(), "");
        switch (v.getId()) {
            case R.id.points_2_5:
                gameZroidBody.setProduct("05p");
                mNumberOfPoints = "100";
                mPresenter.onDemand(gameZroidBody);
                break;

            case R.id.points_10:
                gameZroidBody.setProduct("10p");
                mNumberOfPoints = "500";
                mPresenter.onDemand(gameZroidBody);
                break;

            case R.id.points_20:
                gameZroidBody.setProduct("20p");
                mNumberOfPoints = "1200";
                mPresenter.onDemand(gameZroidBody);
                break;

            case R.id.points_play:
                showHome();
                break;

            case R.id.points_invite:
                showInviteDialog();
                break;

            // Like and share both go through setShare and differ only in the product code. Their
            // response goes to onShareRespond, which does nothing.
            case R.id.points_like:
                gameZroidBody.setProduct("like");
                mNumberOfPoints = "50";
                mPresenter.setShare(gameZroidBody);
                break;

            case R.id.points_share:
                gameZroidBody.setProduct("share");
                mNumberOfPoints = "50";
                mPresenter.setShare(gameZroidBody);
                break;
        }
    }

    private void showInviteDialog() {
        // A new dialog is built on each invite tap, and its views are stored in the fields,
        // replacing any from an earlier open.
        shareDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.invite_friends_dialog);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareDialog.setCancelable(true);
        shareBtn = shareDialog.findViewById(R.id.shareBtn);
        invite_progress_bar = shareDialog.findViewById(R.id.invite_progress_bar);
        // Each tap requests a fresh link. showInviteProgressBar then hides this button, so it
        // cannot be tapped again until the reply arrives.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.generateLink(getContractIDFromSharedPreference());
            }
        });
        // Restores the button and hides the spinner however the dialog closes, including a back
        // press, since the dialog is cancelable.
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                invite_progress_bar.setVisibility(View.INVISIBLE);
                shareBtn.setVisibility(View.VISIBLE);
            }
        });

        shareDialog.show();
    }

    private void shareLink(String url) {
        // Opens the system chooser with the generated link as plain text.
        ShareCompat.IntentBuilder.from(getActivity())
                .setChooserTitle(R.string.select_app)
                .setType("text/plain")
                .setText(url)
                .startChooser();
    }

    /**
     * Requires the host activity to be HomeActivity, otherwise the cast fails.
     */
    public void showHome() {
        ((HomeActivity) getActivity()).showHomeFragment();
    }

    private void showDialog() {
        // The text comes from mNumberOfPoints as set by the last tile tap, not from the server
        // message passed to onDemand.
        String message = getString(R.string.addPointMessage,mNumberOfPoints);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wheel_message_prize);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        TextView popupText = dialog.findViewById(R.id.popupTV);
        ImageView popupImage = dialog.findViewById(R.id.popup);
        popupText.setText(message);
        // Tapping either the text or the image closes the popup.
        popupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        popupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showPhoneDialog() {
        mPhonedialog = new Dialog(getActivity());
        mPhonedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPhonedialog.setContentView(R.layout.phone_input_dialog);
        mPhonedialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so it stays open until onCheckIsMobileResponse sees a true
        // status.
        mPhonedialog.setCancelable(false);
        final TextView phoneEt = mPhonedialog.findViewById(R.id.phoneET);
        Button confirmBtn = mPhonedialog.findViewById(R.id.confirmButton);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is sent as the msisdn with no local checks, so acceptance depends
                // only on the server response.
                GameZroidBody gameZroidBody = GameZroidBody.getBodyBySubscriptionID(getContractIDFromSharedPreference(), "checkNum");
                gameZroidBody.setMsisdn(phoneEt.getText().toString());
                mPresenter.checkIsMobile(gameZroidBody);
            }
        });
        mPhonedialog.show();
    }
}
