package com.gt.playitclub.baseFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gt.playitclub.PlayItApp;

public class BaseActivity extends AppCompatActivity {

    /**
     * add any task that you need to do for all activity on this method
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for every subclass; the tracker gets the subclass's simple name as both arguments.
        PlayItApp.getInstance().sendKochavaTracker(getClass().getSimpleName(),getClass().getSimpleName());
    }
}
