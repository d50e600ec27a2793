/*
 * Declares the contract between the add-points screen and its presenter: View holds the callbacks
 * the presenter uses to drive the UI, and Presenter holds the calls the view can make.
 */
package com.gt.playitclub.addPoints;

import com.gt.playitclub.data.model.BaseResponse;
import com.gt.playitclub.data.model.GenerateLinkResponse;

public interface AddPointsMVP {
    interface View{
        void showProgressBar();

        void showInviteProgressBar();

        void hideInviteProgressBar();

        void showPopUp();

        void onShareRespond(BaseResponse body);

        void confirmPhone();

        void onLinkGenerated(GenerateLinkResponse linkResponse);

        void hideProgressBar();

        void cancelLike(boolean status);

        void cancelShare(boolean status);

        void onDemand(String message);

        void onCheckIsMobileResponse(BaseResponse response);
    }
    /**
     * Only onConfirmPhone is declared here; the presenter's network methods are public members of
     * its class.
     */
    interface Presenter{
        void onConfirmPhone();
    }
}
