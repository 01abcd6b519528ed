/*
 * Inflates the tab's layout, then in onViewCreated gives each of its three buttons a click
 * handler. Two are listener objects built with this fragment and kind 1, and the third is a lambda
 * that starts InformationActivity.
 */
package app.security.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.FileCleanerClickListener;
import app.ui.NavigationClickListener;
import spyware.detector.remove.anithacker.InformationActivity;
import spyware.detector.remove.antihacker.R;

/** Home tab 2: app manager, file cleaner and device information. */
public class ToolsFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager adds the returned view to container itself.
        return inflater.inflate(R.layout.fragment_main_3, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_app_manager).setOnClickListener(new NavigationClickListener(this, 1));
        view.findViewById(R.id.btn_file_cleaner).setOnClickListener(new FileCleanerClickListener(this, 1));
        // requireActivity supplies the host as the intent's context. It throws
        // IllegalStateException if the fragment is no longer attached when the click arrives.
        view.findViewById(R.id.btn_device_info).setOnClickListener(
                v -> startActivity(new Intent(requireActivity(), InformationActivity.class)));
    }
}
