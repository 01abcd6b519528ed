/*
 * Shows a one-screen device summary: total storage, total RAM, Android release, real display size,
 * orientation and manufacturer. The two totals come from StorageUtils and MemoryUtils; the rest
 * come from Build and the default display. All values are read once in onCreate and written into
 * the six text views, and nothing updates them afterwards.
 */
package spyware.detector.remove.anithacker;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Display;
import android.view.Surface;
import android.widget.TextView;

import app.screens.ToolbarActivity;

import spyware.detector.remove.antihacker.R;

public class InformationActivity extends ToolbarActivity {

    public TextView storageText;

    public TextView memoryText;

    public TextView androidVersionText;

    public TextView screenResolutionText;

    public TextView screenOrientationText;

    public TextView manufacturerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        setupToolbar();

        // Views are looked up only after setContentView, otherwise findViewById returns null.
        storageText = findViewById(R.id.txt_storage_size);
        memoryText = findViewById(R.id.txt_memory_size);
        androidVersionText = findViewById(R.id.txt_android_version);
        screenResolutionText = findViewById(R.id.txt_screen_resolution);
        screenOrientationText = findViewById(R.id.txt_screen_orientation);
        manufacturerText = findViewById(R.id.txt_manufacturer);

        StorageUtils.StorageSpace ss = StorageUtils.getStorageSpace(this);

        MemoryUtils.MemoryStats rs = MemoryUtils.getMemoryStats(this);

        // Only the totals are shown; formatShortFileSize turns a byte count into a short localized
        // size string.
        storageText.setText(Formatter.formatShortFileSize(this, ss.totalBytes));
        memoryText.setText(Formatter.formatShortFileSize(this, rs.totalBytes));

        // RELEASE_OR_CODENAME exists only from API 30 (R), so older devices fall back to RELEASE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            androidVersionText.setText(Build.VERSION.RELEASE_OR_CODENAME);
        } else {
            androidVersionText.setText(Build.VERSION.RELEASE);
        }

        Point point = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        // getRealSize reports the full display size, including areas taken by system bars.
        display.getRealSize(point);

        // Width and height follow the current rotation: a panel reading 1080x2400 in portrait
        // reads 2400x1080 at ROTATION_90.
        screenResolutionText.setText(point.x + "x" + point.y);

        // 90 and 270 degrees count as landscape (the album string), and 0 and 180 as portrait.
        // Surface defines only these four rotations, so the text is always set.
        switch (display.getRotation()) {
            case Surface.ROTATION_270:
            case Surface.ROTATION_90:
                screenOrientationText.setText(R.string.info_screen_album);
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_0:
                screenOrientationText.setText(R.string.info_screen_portrait);
                break;
        }

        manufacturerText.setText(Build.MANUFACTURER);
    }
}
