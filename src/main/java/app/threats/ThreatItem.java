package app.threats;

import java.io.Serializable;

import app.AppInfo;

/** An app the full test flagged, with the threat's text and the row's tick. */
public final class ThreatItem implements Serializable {
    public AppInfo app;
    public String threatName;
    public boolean selected = false;

    public ThreatItem(AppInfo app, String threatName) {
        this.app = app;
        this.threatName = threatName;
    }
}
