/*
 * Shows an install screen whose button hands off to MenuClickListener type 0. That handler opens a
 * store listing in the Play Store app when one can handle it, and then finishes the host activity.
 */
package scan.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import spyware.detector.remove.antihacker.R;

public class InstallFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checker2, container, false);
        Button install = view.findViewById(R.id.btn_install);

        install.setOnClickListener(new MenuClickListener(this, 0));
        return view;
    }
}
