// Stand-in for the AriaGlide image library: downloads a picture off the main thread and shows it
// in an ImageView, optionally cropped to the view's shape.
package ariagp.amin.shahedi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.io.InputStream;
import java.net.URL;

public class AriaGlideWrapper {
    public Request Load(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private boolean centerCrop;

        Request(String url) {
            this.url = url;
        }

        public Request AsBitmap() {
            return this;
        }

        public Request CenterCrop() {
            centerCrop = true;
            return this;
        }

        public void IntoImageView(ImageViewWrapper target) {
            final ImageView view = target.getObject();
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap b = BitmapFactory.decodeStream(in);
                    if (b != null)
                        BA.handler.post(() -> {
                            if (centerCrop)
                                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            view.setImageBitmap(b);
                        });
                } catch (Exception e) {
                    BA.LogInfo("Image not loaded: " + url + " " + e);
                }
            }).start();
        }
    }
}
