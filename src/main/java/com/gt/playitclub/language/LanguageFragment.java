/*
 * Dialog that lets the user pick one of three languages and applies the choice. onViewCreated
 * wires the buttons and checks the radio button that matches the stored language. Confirming
 * compares the checked button with the stored language. It either just dismisses, or saves the new
 * code, sets it through Lingver and restarts HomeActivity in a cleared task.
 */
package com.gt.playitclub.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gt.playitclub.R;
import com.gt.playitclub.data.Utils.SharedPreferencesManager;
import com.gt.playitclub.home.HomeActivity;
import com.yariksoffice.lingver.Lingver;

public class LanguageFragment extends DialogFragment {

    @BindView(R.id.confirmLanguageButton)
    TextView confirmLanguageButton;
    @BindView(R.id.cancelButton)
    TextView cancelButton;
    @BindView(R.id.languageRG)
    RadioGroup languageRG;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Initialised before getCurrentLanguage is read, both below in this method and later in
        // switchLanguage.
        SharedPreferencesManager.initialize(requireContext());

        confirmLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLanguage();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        String lang = SharedPreferencesManager.getCurrentLanguage();

        // The radio buttons sit at child indexes 1, 2 and 3 of the group. A stored code other than
        // en, fr or ar leaves none of them checked.
        if (lang.equalsIgnoreCase("en")){
            ((RadioButton) languageRG.getChildAt(1)).setChecked(true);

        }else if (lang.equalsIgnoreCase("fr")){
            ((RadioButton) languageRG.getChildAt(2)).setChecked(true);

        }else if (lang.equalsIgnoreCase("ar")){
            ((RadioButton) languageRG.getChildAt(3)).setChecked(true);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Setting the window layout in onStart, after the dialog has been created, makes it full
        // width, with its height following the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void switchLanguage() {
        String lang = SharedPreferencesManager.getCurrentLanguage();

        // Example: with fr stored and the second button checked, the dialog only dismisses. With
        // fr stored and the first button checked, en is saved, the locale is set and the app
        // restarts. With no button checked, nothing happens and the dialog stays open.
        if (((RadioButton) languageRG.getChildAt(1)).isChecked()) {
            if (lang.equalsIgnoreCase("en")) {
                dismiss();
            }else {
                SharedPreferencesManager.setCurrentLanguage("en");
                Lingver.getInstance().setLocale(getContext(), "en");
                restartApp();
            }
        } else if (((RadioButton) languageRG.getChildAt(2)).isChecked()) {
            if (lang.equalsIgnoreCase("fr")){
                dismiss();
            }else {
                SharedPreferencesManager.setCurrentLanguage("fr");
                Lingver.getInstance().setLocale(getContext(), "fr");
                restartApp();
            }
        } else if (((RadioButton) languageRG.getChildAt(3)).isChecked()) {
            if (lang.equalsIgnoreCase("ar")){
                dismiss();
            }else {
                SharedPreferencesManager.setCurrentLanguage("ar");
                Lingver.getInstance().setLocale(getContext(), "ar");
                restartApp();
            }
        }
    }

    private void restartApp() {
        dismiss();
        Intent intent = new Intent(getContext(), HomeActivity.class);
        // Clearing the task finishes the existing activities, so HomeActivity is recreated under
        // the new locale instead of returning to screens built with the old one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
