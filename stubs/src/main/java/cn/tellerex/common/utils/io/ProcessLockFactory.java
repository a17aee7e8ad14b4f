// Stand-in for the maker's cn.tellerex.common library (not to be had): locks shared between processes, on lock files.
package cn.tellerex.common.utils.io;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

/**
 * Locks between processes, each held as an OS lock on a file ({@link FileChannel#lock()}).
 * Within this JVM one file is opened by one holder at a time (closing any other channel on it would drop the OS lock).
 */
public class ProcessLockFactory {

    private static final Map<Path, Semaphore> HOLDERS_IN_JVM = new ConcurrentHashMap<>();

    /** The lock on the file {@code name} in {@code directory} (both made when first locked). */
    public static Lock getLock(String directory, String name) {
        return new Lock(Paths.get(directory, name).toAbsolutePath().normalize());
    }

    /**
     * A lock on one file: {@link #lock()} takes it, {@link #close()} gives it back.
     */
    public static class Lock implements AutoCloseable {

        private final Path file;
        private boolean heldInJvm;
        private FileChannel channel;
        private FileLock fileLock;

        Lock(Path file) {
            this.file = file;
        }

        /** Waits for the lock; false when it cannot be had (interrupted, or an I/O failure). */
        public synchronized boolean lock() {
            if (fileLock != null) {
                return true;
            }
            try {
                HOLDERS_IN_JVM.computeIfAbsent(file, f -> new Semaphore(1)).acquire();
                heldInJvm = true;
                Files.createDirectories(file.getParent());
                channel = FileChannel.open(file, StandardOpenOption.CREATE, StandardOpenOption.WRITE);
                fileLock = channel.lock();
                return true;
            } catch (IOException | InterruptedException e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                close();
                return false;
            }
        }

        /** Releases the lock if held. */
        @Override
        public synchronized void close() {
            try {
                if (channel != null) {
                    channel.close(); // releases the file lock too
                }
            } catch (IOException ignored) {
                // the OS drops the lock with the closed descriptor
            } finally {
                fileLock = null;
                channel = null;
                if (heldInJvm) {
                    heldInJvm = false;
                    HOLDERS_IN_JVM.get(file).release();
                }
            }
        }
    }
}
