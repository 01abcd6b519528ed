package virus.scan;

import java.io.File;
import java.io.Serializable;

/** A file the full test flagged, with the threat's name and the row's tick. */
public final class ThreatFileItem implements Serializable {
    public File file;
    public String threatName;
    public boolean selected = false;

    public ThreatFileItem(File file, String threatName) {
        this.file = file;
        this.threatName = threatName;
    }
}
