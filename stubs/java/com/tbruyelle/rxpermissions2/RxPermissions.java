// Replacement of the RxPermissions library for this build: only the constructor the app calls.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    /** The app never asks anything of it: permissions go through HomePresenter. */
    public RxPermissions(FragmentActivity activity) {
    }
}
