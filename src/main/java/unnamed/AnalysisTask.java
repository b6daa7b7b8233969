/*
 * Runs the analysis on a new thread. It queries every picture, sums total size, collects those
 * under 640x480 pixels into a LowResolutionItem and posts it. It then walks the same list again,
 * hashing each picture, fills a SimilarImageItem and posts that too. finish and release clear
 * running, but the loops stop only when release has nulled callback. Each post re-checks the
 * callback on the main thread before reporting.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.fennomex.camera.lite.gallery.picture.ExtraPhotoLoader;
import com.fennomex.camera.lite.gallery.picture.Picture;

import java.util.List;

/**
 * Scans the photo library on a worker thread: first the low resolution pictures (under 640x480),
 * then the pictures whose 8x8 average hash is within 5 bits of the picture before them. Each result
 * reaches the page on the main thread.
 */
public class AnalysisTask {
    /**
     * 640 * 480 = 307200 pixels; a picture counts as low resolution only when strictly below this.
     */
    private static final int MIN_PIXELS = 640 * 480;
    private final Context context;
    /**
     * Bound to the main looper so that onItemAnalyzed always runs on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * volatile because release writes it on the caller's thread while the worker reads it between
     * pictures.
     */
    private volatile AnalysisCallback callback;
    private volatile boolean running;

    public AnalysisTask(Context context, AnalysisCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start() {
        running = true;
        // start returns at once; the whole scan, including file decoding, runs on this thread.
        new Thread(this::analyze, "ImageAnalysis").start();
    }

    public boolean isRunning() {
        return running;
    }

    public void finish() {
        running = false;
    }

    public void release() {
        running = false;
        callback = null;
    }

    private void analyze() {
        List<Picture> pictures = ExtraPhotoLoader.query(context, null, null);
        LowResolutionItem low = new LowResolutionItem();
        for (Picture p : pictures) {
            // Checked before each picture, so after release the scan ends without delivering
            // anything further.
            if (callback == null) {
                return;
            }
            // totalImageSize counts every picture, whether low resolution or not.
            low.totalImageSize += p.getSize();
            int w = p.getWidth();
            int h = p.getHeight();
            // When the library has no dimensions, only the file header is decoded. If decoding
            // fails, BitmapFactory leaves outWidth at -1, and the w > 0 check below then excludes
            // the picture.
            if (w <= 0 || h <= 0) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(p.getPath(), o);
                w = o.outWidth;
                h = o.outHeight;
            }
            // Example: 600x400 = 240000 < 307200, so it is low resolution; exactly 640x480 is not.
            // The long product keeps very large dimensions from overflowing int.
            if (w > 0 && (long) w * h < MIN_PIXELS) {
                low.images.add(new ImageInfo(p.getPath(), p.getSize()));
                low.lowResolutionSize += p.getSize();
            }
        }
        deliver(low);
        SimilarImageItem similar = new SimilarImageItem();
        // previous is the hash of the picture just before, and is null when that picture could not
        // be decoded. Such a picture leaves the next one unmatched. In a run of similar pictures
        // the first is not added, only those after it.
        Long previous = null;
        for (Picture p : pictures) {
            if (callback == null) {
                return;
            }
            Long hash = averageHash(p.getPath());
            // The bit count of the XOR is the number of differing hash bits. Example: hashes
            // differing in 3 bits are similar and 6 are not; exactly 5 still counts.
            if (hash != null && previous != null && Long.bitCount(hash ^ previous) <= 5) {
                similar.images.add(new ImageInfo(p.getPath(), p.getSize()));
                similar.similarSize += p.getSize();
            }
            previous = hash;
        }
        deliver(similar);
    }

    private void deliver(final AnalysisItem item) {
        main.post(() -> {
            // The callback is read once on the main thread, so a release after this read cannot
            // null it mid-call; closed pages receive nothing.
            AnalysisCallback c = callback;
            if (c != null && !c.isClosed()) {
                c.onItemAnalyzed(item);
            }
        });
    }

    /**
     * Returns null when the file cannot be decoded. The sample size aims at a shorter side of
     * about 64 px before scaling to 8x8. Example: 4000x3000 gives 3000 / 64 = 46, and the decoder
     * uses the power of two at or below it, 32, giving about 125x93. A failed bounds decode leaves
     * outWidth at -1, so the max yields 1 and the full decode then returns null.
     */
    static Long averageHash(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = Math.max(1, Math.min(o.outWidth, o.outHeight) / 64);
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, o);
        if (bitmap == null) {
            return null;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        int[] grey = new int[64];
        long sum = 0;
        for (int i = 0; i < 64; i++) {
            int c = small.getPixel(i % 8, i / 8);
            // Luma with weights of 30, 59 and 11 percent, kept in integers, so each grey value
            // stays within 0..255.
            grey[i] = (Color.red(c) * 30 + Color.green(c) * 59 + Color.blue(c) * 11) / 100;
            sum += grey[i];
        }
        long hash = 0;
        for (int i = 0; i < 64; i++) {
            // grey * 64 > sum is grey above the mean without division. Example: sum 6400 means a
            // mean of 100, so a pixel of 101 sets its bit and 100 does not.
            if (grey[i] * 64L > sum) {
                // Bit i belongs to pixel (i % 8, i / 8), in row-major order.
                hash |= 1L << i;
            }
        }
        return hash;
    }
}
