/*
 * Base class for the app's fragments. On creation it reports the concrete subclass's simple name
 * to the app-wide tracker, and on each state save it also keeps the outgoing Bundle in a map.
 */
package com.gt.playitclub.baseFragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.gt.playitclub.PlayItApp;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment{

    /**
     * Per-instance map from a key string to the last saved Bundle. It starts empty for each new
     * fragment object.
     */
    Map<String,Bundle> saveStat = new HashMap<>();
    /**
     * add any task that you need to do for all Fragment on this method
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayItApp.getInstance().sendKochavaTracker(getClass().getSimpleName(),getClass().getSimpleName());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is the Bundle's class name, so every save uses the same key and replaces the
        // previous entry. The map therefore holds at most one Bundle.
        saveStat.put(outState.getClass().getName(),outState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
