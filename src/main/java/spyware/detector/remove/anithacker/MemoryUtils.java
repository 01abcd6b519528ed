/*
 * Reads total and available RAM from ActivityManager in one call and wraps them, together with the
 * used amount derived from them.
 */
package spyware.detector.remove.anithacker;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryUtils {
    public static MemoryStats getMemoryStats(Context context) {
        ActivityManager memoryManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryManager.getMemoryInfo(memoryInfo);
        return new MemoryStats(memoryInfo.totalMem, memoryInfo.availMem);
    }

    public static final class MemoryStats {
        public long totalBytes;
        public long availableBytes;
        public long usedBytes;
        public MemoryStats(long totalBytes, long availableBytes) {
            this.totalBytes = totalBytes;
            this.availableBytes = availableBytes;
            // Used memory is computed rather than read: 4,000,000,000 total with 1,500,000,000
            // available gives 2,500,000,000 used.
            usedBytes = totalBytes - availableBytes;
        }
    }
}
