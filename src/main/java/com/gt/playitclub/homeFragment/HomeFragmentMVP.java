/*
 * Contracts for the home screen: the view shows short messages and builds its content view, and
 * the presenter declares nothing.
 */
package com.gt.playitclub.homeFragment;

public interface HomeFragmentMVP {

    interface Presenter {

    }

    interface View {

        void showToast(String message);
        void showSnackBar(String message);

        void createContentView();


    }
}
