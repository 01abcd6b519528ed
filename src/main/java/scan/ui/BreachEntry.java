/*
 * Row data for one breach; expanded starts false and row clicks toggle it.
 */
package scan.ui;

import java.io.Serializable;

public final class BreachEntry implements Serializable {
    public String title;
    public String date;
    public String description;
    public String logoPath;
    public boolean expanded = false;
}
