/*
 * Keeps one ReentrantLock per lock-file path in a static map, so every instance made for the same
 * name and directory shares that lock within the process. Release closes the file channel, if one
 * is set, and then unlocks.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CrossProcessLock {
    public static final HashMap LOCKS = new HashMap();
    public FileChannel channel;
    public final Lock lock;
    public final File lockFile;
    public final boolean shared;

    public CrossProcessLock(String name, File dir, boolean acquireSharedLock) {
        this.lockFile = new File(dir, name + ".lck");
        String absolutePath = this.lockFile.getAbsolutePath();
        // one in-process lock per lock file path
        synchronized (LOCKS) {
            Lock reentrantLock = (Lock) LOCKS.get(absolutePath);
            if (reentrantLock == null) {
                reentrantLock = new ReentrantLock();
                LOCKS.put(absolutePath, reentrantLock);
            }
            this.lock = reentrantLock;
        }
        this.shared = acquireSharedLock;
    }

    public final void release() {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        // ReentrantLock throws IllegalMonitorStateException here if the calling thread does not
        // hold the lock.
        this.lock.unlock();
    }
}
