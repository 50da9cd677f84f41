// A small stand-in for Luban (top.zibin.luban), written for this project; not the original library.
// It downscales one image to a JPEG in the cache dir on a worker thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {

    private static final int MAX_SIDE = 1280;//长边上限(px)
    private static final int QUALITY = 60;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mPath;
    private int mIgnoreKb = 100;
    private CompressionPredicate mFilter;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * Only one path is kept, and a later call replaces it. The library's builder adds each loaded
     * file to a list and compresses them all.
     */
    public Luban load(String path) {
        mPath = path;
        return this;
    }

    /** Files up to this size (KB) come back uncompressed. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        mFilter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    public void launch() {
        mListener.onStart();
        new Thread(() -> {
            try {
                File file = compress();
                mHandler.post(() -> mListener.onSuccess(file));
            } catch (Throwable e) {
                mHandler.post(() -> mListener.onError(e));
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        File src = new File(mPath == null ? "" : mPath);
        if (!src.isFile() || !src.canRead()) {
            throw new FileNotFoundException("找不到图片: " + mPath);
        }
        if ((mFilter != null && !mFilter.apply(mPath)) || src.length() <= mIgnoreKb * 1024L) {
            return src;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // The sample size only doubles until the long side fits 1280 px. For example, 4000 px
        // gives 1, 2, then 4, which yields 1000 px. The library computes its sample size by its
        // own size rules.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + mPath);
        }
        File out = File.createTempFile("luban_", ".jpg", mContext.getCacheDir());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
