package com.gt.playitclub.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gt.playitclub.R;
import com.gt.playitclub.baseFragment.BaseFragment;
import com.gt.playitclub.data.Utils.AppConstants;

/**
 * Questions and answers about using the app; the texts are in the layout's string resources.
 */
public class FAQFragment extends BaseFragment {

    public FAQFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppConstants.IS_FAQ_FRAGMENT_ATTACHED = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppConstants.IS_FAQ_FRAGMENT_ATTACHED = false;
    }
}
