/*
 * Measures layout widgets for a container. measureWidget fills one shared MeasureResult from a
 * widget, passes it to a LayoutParamsSource to be measured, then hands the result's x, y and
 * baseline back to the widget. Because that MeasureResult is reused, measureWidget is not
 * reentrant and its fields hold only until the next call. applyContainerSize passes new values to
 * the container between saving and restoring two of its fields, then calls the container again.
 */
package layout.solver;

import java.util.ArrayList;

public final class ConstraintSolver {

    public final ArrayList<t.d> constraintWidgets = new ArrayList<>();
    public MeasureResult measure = new MeasureResult();
    public t.e_2 container;

    // fills the measure from the widget, lets the layout measure it and applies the result
    public final boolean measureWidget(LayoutParamsSource wrapper, t.d widget, boolean trailing) {
        measure.horizontalBehavior = widget.J[0];
        measure.verticalBehavior = widget.J[1];
        measure.width = widget.l();
        measure.height = widget.h();
        measure.measured = false;
        measure.needsLayout = trailing;
        // When a behaviour is 3, N is positive and the matching entry of widget.l is 4, that
        // behaviour is sent as 1. For example, horizontal 3 with N at 1.5 and l[0] at 4 is sent as
        // 1, while the vertical behaviour keeps its own value.
        boolean matchWidth  = measure.horizontalBehavior == 3;
        boolean matchHeight = measure.verticalBehavior   == 3;
        boolean ratioWidth  = matchWidth  && widget.N > 0.0f;
        boolean ratioHeight = matchHeight && widget.N > 0.0f;
        if (ratioWidth && widget.l[0] == 4) {
            measure.horizontalBehavior = 1;
        }
        if (ratioHeight && widget.l[1] == 4) {
            measure.verticalBehavior = 1;
        }
        wrapper.a(widget, measure);
        widget.z(measure.x);
        widget.u(measure.y);
        widget.w = measure.needsBaseline;
        // The baseline is stored on the widget, and w ends true only for a baseline above 0.
        widget.w = (widget.R = measure.baseline) > 0;
        // needsLayout is reset so the trailing flag of this call does not carry into the next
        // measurement.
        measure.needsLayout = false;
        return measure.measured;
    }

    // sets the container size with its minimum size cleared meanwhile, then solves again
    public final void applyContainerSize(t.e_2 container, int latest, int previous) {
        // S and T are saved and zeroed before the calls with latest and previous, then passed
        // back, so the zero values last only for those two calls.
        int previousMinWidth  = container.S;
        int previousMinHeight = container.T;
        container.x(0);
        container.w(0);
        container.z(latest);
        container.u(previous);
        container.x(previousMinWidth);
        container.w(previousMinHeight);
        this.container.C();
    }

    public ConstraintSolver(t.e_2 container) {
        this.container = container;
    }

    public interface LayoutParamsSource {
        void a(t.d widget, MeasureResult measure);
    }

    public static final class MeasureResult {

        public int horizontalBehavior;
        public int verticalBehavior;
        public int width;
        public int height;
        public int baseline;
        public boolean measured;
        public boolean needsLayout;
        public boolean needsBaseline;
        public int x;
        public int y;
    }
}
