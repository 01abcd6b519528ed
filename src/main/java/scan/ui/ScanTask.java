/*
 * Background work for two screens, chosen by mode. Mode 0 only starts the email checker's progress
 * animation. Any other mode runs the full test on FullTestActivity: an app scan, then a storage
 * file scan, then a boost sequence that kills background processes, pushing each step to the UI
 * through runOnUiThread. Found threats open AppThreatActivity or FileThreatActivity and end the
 * run. The activity's shouldReset flag is shared with the UI and read between steps, and the
 * Thread.sleep pauses mean run belongs on a worker thread.
 */
package scan.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

import app.AppInfo;
import app.AppUtils;
import app.fulltest.FullTestAppScanTask;
import app.fulltest.FullTestBoostProgressTask;
import app.fulltest.FullTestBoostTask;
import app.fulltest.FullTestDoneLabelTask;
import app.fulltest.FullTestFileProgressTask;
import app.fulltest.FullTestFilesStartTask;
import app.fulltest.FullTestScanningTask;
import app.screens.ExitDialogActivity;
import app.threats.ThreatItem;
import virus.scan.ThreatFileItem;
import virus.scan.ThreatSignature;
import virus.scan.VirusScanner;

import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.anithacker.appscanner.AppThreatActivity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;
import spyware.detector.remove.anithacker.filescanner.FileThreatActivity;
import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

public final class ScanTask implements Runnable {
    /**
     * 0 selects the progress-animation path; every other value selects the full test.
     */
    public final int mode;
    /**
     * Cast in run to EmailChecker2Activity for mode 0 or to FullTestActivity otherwise, so the
     * owner's class must match the mode.
     */
    public final ExitDialogActivity owner;

    @SuppressWarnings("InfiniteLoopStatement")
    @Override
    public final void run() {
        int virusFound = 0;

        switch (mode) {
            case 0:
                EmailChecker2Activity emailChecker = (EmailChecker2Activity) owner;
                // Mode 0 does the same as ProgressTask and returns at once.
                emailChecker.animateProgress(0, 100);
                return;
            default:
                FullTestActivity activity = (FullTestActivity) owner;
                // shouldReset is the cancel flag. It is checked before each step and cleared here once
                // a threat screen has been launched.
                activity.shouldReset = true;

                try {
                    // One-second pause before the app scan; an interrupt only cuts it short.
                    Thread.sleep(1000L);
                }
                catch (InterruptedException ignored) {}

                ArrayList apps = AppUtils.getLaunchableApps(activity, 1);
                ArrayList threats = new ArrayList();
                // count is the progress divisor; with no apps the loop body never runs, so no
                // division by zero happens.
                int count = apps.size();

                int i = 1;
                Iterator iter = apps.iterator();

                while (true) {
                    if (iter.hasNext()) {
                        AppInfo info = (AppInfo) iter.next();
                        if (activity.shouldReset) {
                            // Progress is i*100/count in integer math and is reported before each
                            // app is checked: with 4 apps it reads 25, 50, 75, 100.
                            activity.runOnUiThread(new FullTestAppScanTask(activity, i * 100 / count, info));
                            byte[] data = VirusScanner.readBuffer;
                            // Text to match: package name and app name joined by a hyphen,
                            // lowercased before each containment test against a rule's
                            // packageText.
                            String id = info.packageName + "-" + info.name;
                            Iterator<ThreatSignature> signatures = VirusScanner.packageRules.iterator();
                            ThreatSignature rule;
                            // match the app against the known signatures, else scan its package file
                            do {
                                // hasNext is tested before next, so an empty rule list goes
                                // straight to scanFile. The first rule whose packageText occurs in
                                // id ends the loop; otherwise rule takes whatever scanFile returns
                                // for the package file, and a null result adds no threat.
                                if (!signatures.hasNext()) {
                                    rule = VirusScanner.scanFile(new File(info.sourceDir));
                                    break;
                                }
                                rule = signatures.next();
                            } while (!id.toLowerCase().contains(rule.packageText));
                            if (rule != null) {
                                // The threat label is the appscanner_virus string formatted with
                                // the rule's name.
                                String template = activity.getString(R.string.appscanner_virus, rule.name);
                                threats.add(new ThreatItem(info, template));
                            }

                            try {
                                // 200 ms per app, so 50 apps take at least 10 s; an interrupt is
                                // printed and the scan goes on.
                                Thread.sleep(200L);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }

                            i++;
                            continue;
                        }
                    }

                    // Reached when the apps run out or shouldReset was cleared. Any threats found open
                    // AppThreatActivity and end the test.
                    if (!activity.shouldReset || threats.isEmpty()) {
                        // Leaving with virusFound still 0 leads to the file phase below, which
                        // stops at its own flag check if the run was cancelled.
                        break;
                    }

                    Intent intent = new Intent(activity, AppThreatActivity.class);
                    intent.putExtra("threats", threats);
                    activity.startActivity(intent);
                    activity.finish();
                    activity.shouldReset = false;
                    // virusFound 1 skips the whole file phase and boost sequence below.
                    virusFound = 1;
                    break;
                }

                if (virusFound == 0) {
                    // This UI step is posted before the flag is read. The flag is then read again
                    // after a 1 s pause, so a cancel during that pause is honoured.
                    activity.runOnUiThread(new FullTestFilesStartTask(activity, 2));
                    if (activity.shouldReset) {
                        try {
                            Thread.sleep(1000L);
                        }
                        catch (InterruptedException ignored) {}

                        if (activity.shouldReset) {

                            ArrayList fileThreats;
                            int fileCount;

                            fileScan:
                            {
                                // Starts from the external storage root; when listFiles returns
                                // null the file list stays empty and the scan loop does nothing.
                                File dir = Environment.getExternalStorageDirectory();
                                char[] buffer = StorageUtils.HEX_CHARS;
                                ArrayList files = new ArrayList();
                                File[] roots = dir.listFiles();
                                if (roots != null) {
                                    // walk the storage tree, skipping DCIM
                                    LinkedList queue = new LinkedList(Arrays.asList(roots));

                                    // Breadth-first walk: directories are expanded by appending
                                    // their children, and a directory named DCIM at any depth is
                                    // not descended into. Directories whose listing returns null
                                    // are dropped.
                                    while (!queue.isEmpty()) {
                                        File file = (File) queue.remove();
                                        if (file.isDirectory() && !file.getName().equals(Environment.DIRECTORY_DCIM)) {
                                            File[] children = file.listFiles();
                                            if (children == null) {
                                                continue;
                                            }

                                            queue.addAll(Arrays.asList(children));
                                            continue;
                                        }

                                        // Only files the app can both read and write are queued
                                        // for scanning.
                                        if (file.canRead() && file.canWrite()) {
                                            files.add(file);
                                        }
                                    }
                                }

                                fileThreats = new ArrayList();
                                // The divisor below is nonzero whenever the loop body runs,
                                // because the loop iterates only over collected files.
                                fileCount = files.size();
                                i = 1;
                                Iterator iterator = files.iterator();

                                while (true) {
                                    if (iterator.hasNext()) {
                                        File file = (File) iterator.next();
                                        if (activity.shouldReset) {
                                            // Integer progress: with 3 files it reports 33, 66,
                                            // 100; i and fileCount are passed along as well.
                                            int progress = i * 100 / fileCount;
                                            activity.runOnUiThread(new FullTestFileProgressTask(activity, progress, i, fileCount, file));
                                            ThreatSignature rule = VirusScanner.scanFile(file);
                                            if (rule != null) {
                                                fileThreats.add(new ThreatFileItem(file, rule.name));
                                            }

                                            try {
                                                // 40 ms per file, so 1,000 files add at least 40 s
                                                // to the run.
                                                Thread.sleep(40L);
                                            } catch (InterruptedException ex) {
                                                ex.printStackTrace();
                                            }

                                            i++;
                                            continue;
                                        }
                                    }

                                    // Same hand-off as the app phase: threats open
                                    // FileThreatActivity only while the run is not cancelled, and
                                    // either way break fileScan leaves the labelled block.
                                    if (activity.shouldReset && !fileThreats.isEmpty()) {
                                        Intent intent = new Intent(activity, FileThreatActivity.class);
                                        intent.putExtra("threats", fileThreats);
                                        activity.startActivity(intent);
                                        activity.finish();
                                        activity.shouldReset = false;
                                        virusFound = 1;
                                    }
                                    break fileScan;
                                }
                            }

                            // A file threat ends run here by leaving the switch; otherwise the
                            // boost sequence follows.
                            if (virusFound != 0) {
                                break;
                            }

                            // Remaining sequence: scanning step, boost step, killing background
                            // processes, then two more UI steps 1.5 s apart. Each step checks
                            // shouldReset first, so a cancel stops the sequence.
                            activity.runOnUiThread(new FullTestScanningTask(activity));
                            if (!activity.shouldReset) {
                                break;
                            } else {
                                try {
                                    Thread.sleep(1000L);
                                }
                                catch (InterruptedException ignored) {}

                                if (!activity.shouldReset) {
                                    break;
                                }

                                activity.runOnUiThread(new FullTestBoostTask(activity));
                                if (!activity.shouldReset) {
                                    break;
                                } else {
                                    try {
                                        Thread.sleep(1000L);
                                    }
                                    catch (InterruptedException ignored) {}

                                    if (!activity.shouldReset) {
                                        break;
                                    }

                                    // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES
                                    // permission and throws SecurityException without it.
                                    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                                    Iterator appIter = AppUtils.getInstalledApps(activity).iterator();

                                    while (appIter.hasNext()) {
                                        AppInfo info = (AppInfo) appIter.next();
                                        // The flag is not read inside this loop, so a cancel takes
                                        // effect only after every package has been processed.
                                        am.killBackgroundProcesses(info.packageName);
                                    }

                                    if (!activity.shouldReset) {
                                        break;
                                    }

                                    activity.runOnUiThread(new FullTestBoostProgressTask(activity, 2));
                                    if (!activity.shouldReset) {
                                        break;
                                    }

                                    try {
                                        Thread.sleep(1500L);
                                    }
                                    catch (InterruptedException ignored) {}

                                    activity.runOnUiThread(new FullTestDoneLabelTask(activity, 1));
                                    if (!activity.shouldReset) {
                                        break;
                                    }

                                    try {
                                        Thread.sleep(1500L);
                                    }
                                    catch (InterruptedException ignored) {}

                                    // The last UI step; run returns after posting it.
                                    activity.runOnUiThread(new ScanEndTask(activity, 4));
                                    break;
                                }
                            }
                        }
                    }
                }
        }
    }

    public ScanTask(ExitDialogActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
