/*
 * Fragment for the scanning phase of the duplicate search. It inflates its layout and keeps the
 * status text, the shimmer container and two progress bars in public fields.
 * MegabyteProgressListener writes the megabyte count into those fields, and ShimmerFadeTask fades
 * the shimmer container. As in the other duplicate-search fragments, a toolbar found in the layout
 * becomes the host activity's action bar.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;

import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;
import spyware.detector.remove.antihacker.R;

public class DuplicateProgressFragment extends Fragment {
    public ProgressBar progressBar;
    public ProgressBar progressLine;
    public ShimmerFrameLayout shimmerContainer;
    public TextView statusText;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_duplicate_search1, viewGroup, false);
        // In this layout txt_progress holds the megabyte text that MegabyteProgressListener
        // writes.
        this.statusText = inflate.findViewById(R.id.txt_progress);
        this.shimmerContainer = inflate.findViewById(R.id.img_center_container);
        this.progressBar = inflate.findViewById(R.id.progress);
        this.progressLine = inflate.findViewById(R.id.progress_line);
        Toolbar toolbar = inflate.findViewById(R.id.toolbar);
        // These casts require the host to be DuplicateSearch1Activity; the up button is shown and
        // the title hidden.
        if (toolbar != null) {
            ((DuplicateSearch1Activity) getActivity()).setSupportActionBar(toolbar);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        return inflate;
    }
}
