/*
 * Contract between the wheel screen and its presenter: Presenter methods start network requests,
 * and View methods receive their results, progress changes and messages.
 */
package com.gt.playitclub.wheel;

import com.gt.playitclub.data.model.GameZroidBody;
import com.gt.playitclub.data.model.WheelData;
import com.gt.playitclub.data.model.WheelPrizeResponse;

public interface WheelMvp {
    interface View {
        void showProgressBar();

        void hideProgressBar();

        void showSnackbar(String msg);

        void onWheelRespondData(WheelData wheelData);

        void onWheelRespondPrize(WheelPrizeResponse wheelPrize);

        void onNumberOfReturns(WheelPrizeResponse prizeResponse);


    }

    interface Presenter {
        void invokeWheelApi();
        void invokeWheelPrize(final GameZroidBody gameZroidBody);
        void invokeNumberOfReturns(final GameZroidBody gameZroidBody);




    }
}
