/*
 * Shows a prize wheel and runs its spins through WheelPresenter, with segment labels and colors
 * taken from string-array resources. On view creation it builds the wheel and asks the server how
 * many spins the user has. A click with spins left requests a prize, and the reply starts the
 * spin. When the wheel stops, the prize dialog opens, the local count drops by one and the count
 * is fetched again. The default locale chooses between the Arabic and English label arrays each
 * time they are read.
 */
package com.gt.playitclub.wheel;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.data.Utils.SnackBarColored;
import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.model.WheelData;
import com.gt.playitclub.data.model.WheelPrizeResponse;
import com.gt.playitclub.wheel.lib.LuckyItem;
import com.gt.playitclub.wheel.lib.LuckyWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WheelFragment extends BaseFragment implements WheelMvp.View {
    @BindView(R.id.wheel_coordinator_view)
    CoordinatorLayout wheel_coordinator_view;
    @BindView(R.id.progressBarTv)
    ProgressBar progressBarTv;
    @BindView(R.id.wheelShaqiahIV)
    AppCompatImageView wheelShaqiahIV;
    @BindView(R.id.blockWheel)
    AppCompatImageView blockWheel;
    @BindView(R.id.wheelTV)
    TextView wheelTV;
    @BindView(R.id.luckyWheelView)
    LuckyWheelView luckyWheelView;
    private static String TAG = WheelFragment.class.getSimpleName();
    private WheelPresenter mPresenter;
    private int luckyWheelTargetIndex = -1;

    /**
     * Local copy of the count from the last onNumberOfReturns. The click handler checks it, and
     * the end-of-spin listener lowers it, never below zero.
     */
    private int numberOfWheels = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wheel, container, false);
        ButterKnife.bind(this, v);
        // The presenter is created here because onViewCreated uses it at once.
        mPresenter = new WheelPresenter(this, getActivity());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createWheel();
        // Until this reply arrives, numberOfWheels is 0, so a click only shows the toast.
        mPresenter.invokeNumberOfReturns(GameZroidBody.getBodyByUserId(getUserIdFromSharedPreference()));
    }

    public String getUserIdFromSharedPreference() {
        return SharedPreferencesManager.getString("PREF_KEY_CURRENT_USER_ID");
    }

    private void createWheel() {
        String[] wheelList;

        // showPrizeDialog makes the same check, so the wheel and the dialog read the same array
        // with the same index.
        boolean isArabic = Locale.getDefault().getLanguage().equalsIgnoreCase("ar");
        if (isArabic)
            wheelList = getResources().getStringArray(R.array.WheelDataAr);
        else
            wheelList = getResources().getStringArray(R.array.WheelDataEn);
        String[] wheelColors = getResources().getStringArray(R.array.wheelColors);

        List<LuckyItem> data = new ArrayList<>();
        // The second comma-separated field of each entry becomes the segment label. wheelColors is
        // read with the same index, so it needs at least as many entries. The format adds the '#',
        // so "FF0000" becomes "#FF0000" for Color.parseColor.
        for (int i = 0; i < wheelList.length; i++) {

            LuckyItem luckyItem = new LuckyItem();
            luckyItem.topText = wheelList[i].split(",")[1];
            luckyItem.icon = 0;
            luckyItem.color = Color.parseColor(String.format("#%s", wheelColors[i]));
            data.add(luckyItem);
        }

        luckyWheelView.setData(data);
        luckyWheelView.setClickable(true);
        luckyWheelView.setTouchEnabled(false);
        luckyWheelView.setRound(6);
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // The spin may end after the fragment is detached; with no context the whole
                // end-of-spin step is skipped.
                if (getContext() != null) {
                    showPrizeDialog(index);
                    // Shows the count left after this spin; the refresh below then replaces it with
                    // the server's count.
                    updateNumberOfReturnsText(numberOfWheels > 0 ? --numberOfWheels : 0);

                    mPresenter.invokeNumberOfReturns(GameZroidBody.getBodyByUserId(getUserIdFromSharedPreference()));

                }
            }
        });
        luckyWheelView.setOnClickListener(new View.OnClickListener() {
            @Override


            public void onClick(View v) {
                if (numberOfWheels > 0)
                    mPresenter.invokeWheelPrize(GameZroidBody.getBodyByUserId(getUserIdFromSharedPreference()));
                else {

                    Toast.makeText(v.getContext(), getString(R.string.add_more_point),
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void showPrizeDialog(int index) {
        String[] wheelList;

        boolean isArabic = Locale.getDefault().getLanguage().equalsIgnoreCase("ar");
        if (isArabic)
            wheelList = getResources().getStringArray(R.array.WheelDataAr);
        else
            wheelList = getResources().getStringArray(R.array.WheelDataEn);
        String wheelCase = wheelList[index].split(",")[1];
        String msg = getString(R.string.congratulations_you_won) + wheelCase;
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wheel_message_prize);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        TextView popup = dialog.findViewById(R.id.popupTV);
        ImageView popupCon = dialog.findViewById(R.id.popup);
        popup.setText(msg);
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        popupCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void showProgressBar() {
        progressBarTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBarTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSnackbar(String msg) {
        SnackBarColored.info(wheel_coordinator_view, msg, null);
    }

    @Override
    public void onWheelRespondData(WheelData wheelData) {

    }

    @Override
    public void onWheelRespondPrize(WheelPrizeResponse wheelPrize) {
        try {
            if (wheelPrize.getIndex() == -1)
                luckyWheelView.startLuckyWheelWithRandomTarget();

            else
                luckyWheelView.startLuckyWheelWithTargetIndex(wheelPrize.getIndex());
        } catch (NumberFormatException e) {
            Log.e("onWheelRespondPrize", e.getMessage());
        }
    }

    @Override
    public void onNumberOfReturns(WheelPrizeResponse prizeResponse) {

        try {


            // A null prizeResponse, sent after an unsuccessful count request, throws before this
            // assignment. The catch below takes it, and the previous count and wheel state stay as
            // they were.
            numberOfWheels = prizeResponse.getWheels();
            updateNumberOfReturnsText(numberOfWheels);
            // A count of zero or less disables clicks and shows the blockWheel image; a positive
            // count reverses both.
            if(numberOfWheels<=0){
                luckyWheelView.setClickable(false);
                blockWheel.setVisibility(View.VISIBLE);

            }else {
                luckyWheelView.setClickable(true);
                blockWheel.setVisibility(View.INVISIBLE);

            }
        } catch (Exception e) {
            Log.e("NumberOfReturns", e.getMessage());
        }
    }

    private void updateNumberOfReturnsText(int numberOfWheels) {
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ar"))
            wheelTV.setText(
                    "لديك " + numberOfWheels + " لفة \n سيزيد عدد لفاتك كل 100 نقطة"
            );
        else

            wheelTV.setText("You Have " + numberOfWheels + " Roles \n Your Roles will increased every 100 point");
    }

    public void onWheelApiRespond(WheelPrizeResponse prizeResponse) {
        SnackBarColored.dismiss();
    }
}
