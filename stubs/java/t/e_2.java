package t;

/**
 * Stand-in for ConstraintLayout 2.x's widget container in its minified form (not served in this
 * form). C() is the layout solver's pass; the app's measurer copy gives it no child widgets, so the
 * stand-in has nothing to solve.
 */
public class e_2 extends d {
    public void C() {
    }
}
