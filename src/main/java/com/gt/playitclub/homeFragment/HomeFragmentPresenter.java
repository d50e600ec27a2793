/*
 * Presenter for the home screen; it stores the view passed in at construction and declares no
 * behaviour of its own.
 */
package com.gt.playitclub.homeFragment;

public class HomeFragmentPresenter implements HomeFragmentMVP.Presenter {

    private final HomeFragmentMVP.View mView;

    public HomeFragmentPresenter(HomeFragmentMVP.View view) {
        mView = view;

    }


}
