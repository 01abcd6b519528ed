/*
 * Inflates the tab's layout in onCreateView. Once the view exists, in onViewCreated, it attaches a
 * click listener to each of its two buttons, each listener built with this fragment as owner and
 * kind 1.
 */
package app.security.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.TestLaunchClickListener;
import scan.ui.MenuClickListener;
import spyware.detector.remove.antihacker.R;

/** Home tab 1: the battery manager and the hardware tests. */
public class ScanFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager attaches the returned view to container itself.
        return inflater.inflate(R.layout.fragment_main_2, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_battery).setOnClickListener(new TestLaunchClickListener(this, 1));
        view.findViewById(R.id.btn_tests).setOnClickListener(new MenuClickListener(this, 1));
    }
}
