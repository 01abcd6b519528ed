package t;

/**
 * Stand-in for ConstraintLayout 2.x's constraint widget in its minified form (the served
 * ConstraintLayout 1.1.3 has no such class): only the members the app's measurer copy
 * (layout.solver.ConstraintSolver) uses. Behaviours are ints, 3 = match constraint.
 */
public class d {
    /** Horizontal and vertical dimension behaviour. */
    public int[] J = new int[2];
    /** Resolved match-constraint default per direction, 4 = ratio. */
    public int[] l = new int[2];
    /** Dimension ratio; 0 when none. */
    public float N;
    /** Whether the widget has a baseline, and its distance. */
    public boolean w;
    public int R;
    /** Minimum width and height. */
    public int S;
    public int T;
    private int width;
    private int height;

    public int l() {
        return width;
    }

    public int h() {
        return height;
    }

    /** Sets the width, never below the minimum width. */
    public void z(int width) {
        this.width = Math.max(width, S);
    }

    /** Sets the height, never below the minimum height. */
    public void u(int height) {
        this.height = Math.max(height, T);
    }

    public void x(int minWidth) {
        S = Math.max(minWidth, 0);
    }

    public void w(int minHeight) {
        T = Math.max(minHeight, 0);
    }
}
