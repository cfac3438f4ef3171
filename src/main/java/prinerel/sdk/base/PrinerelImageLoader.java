/*
 * Downloads an ad icon from a URL on one shared background thread, can round its corners, and
 * posts the bitmap to the ImageView's thread. Because the executor has a single thread, requests
 * run one at a time in submission order.
 */
package prinerel.sdk.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrinerelImageLoader {

    private static final PrinerelImageLoader instance = new PrinerelImageLoader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static PrinerelImageLoader getInstance() {
        return instance;
    }

    public void loadAdIcon(String url, boolean rounded, ImageView imageView) {
        executor.execute(() -> {
            // Any failure to open or read the URL is caught and printed, and the view is left
            // unchanged.
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data it cannot decode; a null skips rounding and is
                // passed to setImageBitmap as it is.
                Bitmap icon = rounded && bitmap != null ? round(bitmap) : bitmap;
                imageView.post(() -> imageView.setImageBitmap(icon));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /** Corners rounded to a fifth of the shorter side. */
    private static Bitmap round(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 100 by 60 bitmap gets a radius of min(100, 60) / 5 = 12.
        float radius = Math.min(width, height) / 5f;
        new Canvas(out).drawRoundRect(0, 0, width, height, radius, radius, paint);
        return out;
    }
}
