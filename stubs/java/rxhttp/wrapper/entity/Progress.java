// Stand-in for RxHttp's rxhttp.wrapper.entity.Progress: bytes written so far of an upload.
package rxhttp.wrapper.entity;

public class Progress {
    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
    }

    /** Percent done, 0-100. */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public String toString() {
        return "Progress{" + progress + "%, " + currentSize + "/" + totalSize + "}";
    }
}
