/*
 * Fragment shown while duplicates are deleted. It inflates its layout and keeps the percent text,
 * status text, two progress bars and shimmer container in public fields, along with the last
 * percent shown. ProgressStatusUpdater reads and writes progress and the status text, and
 * PercentProgressListener fills the bars. AnimationRunnable kind 0 fades the shimmer at the end,
 * and NavClickListener swaps this fragment in before deletion starts.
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

public class ScanProgressFragment extends Fragment {
    public ProgressBar progressBar;
    public ProgressBar progressLine;
    public TextView percentText;
    public ShimmerFrameLayout shimmerContainer;
    public TextView statusText;
    /**
     * The last percent handed to an animation, from 0 to 100; it starts at 0, so the first update
     * animates up from empty.
     */
    public int progress = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_duplicate_search3, viewGroup, false);
        this.percentText = inflate.findViewById(R.id.txt_progress);
        this.progressBar = inflate.findViewById(R.id.progress);
        this.progressLine = inflate.findViewById(R.id.progress_line);
        this.statusText = inflate.findViewById(R.id.txt_status);
        this.shimmerContainer = inflate.findViewById(R.id.img_center_container);
        Toolbar toolbar = inflate.findViewById(R.id.toolbar);
        // A toolbar, when present, becomes the DuplicateSearch1Activity's action bar, with up
        // navigation shown and the title hidden.
        if (toolbar != null) {
            ((DuplicateSearch1Activity) getActivity()).setSupportActionBar(toolbar);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((DuplicateSearch1Activity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        return inflate;
    }
}
