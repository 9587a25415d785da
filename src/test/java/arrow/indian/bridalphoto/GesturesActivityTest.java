/*
 * Runs GesturesActivity under Robolectric while a local ImageHost serves stubs/pictures; each test
 * starts the host on a free port, points the JVM's HTTP proxy at it and stops it afterwards. Tests
 * open the screen with an "im" extra, wait for the fetch, then feed synthetic touches and read
 * back the image matrix or the latest toast.
 */
package arrow.indian.bridalphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import imagehost.ImageHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GesturesActivityTest {

    HttpServer host;

    @Before
    public void startHost() throws Exception {
        host = ImageHost.start(0, Paths.get("stubs/pictures").toAbsolutePath());
        // With these proxy properties the app's http fetch goes to the local host, which picks the
        // file by the request path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(host.getAddress().getPort()));
    }

    @After
    public void stopHost() {
        host.stop(0);
    }

    static GesturesActivity open(int im) {
        return Robolectric.buildActivity(GesturesActivity.class, new Intent().putExtra("im", im)).setup().get();
    }

    /** Lets the fetch thread and the main looper run until done holds, for ten seconds at most. */
    static void await(BooleanSupplier done) throws Exception {
        // Ends early once done holds, and on timeout just returns, leaving the caller's assertion
        // to fail; idling the main looper runs what runOnUiThread posted from the fetch thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static ImageView picture(GesturesActivity screen) throws Exception {
        // The screen's only view is the ImageView given to setContentView, so it is the first
        // child of android.R.id.content.
        ImageView img = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> img.getDrawable() != null);
        return img;
    }

    static void touch(ImageView img, int action, float... xy) {
        // xy holds one x, y pair per pointer, and pointer i gets id i and index i.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        img.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void showsTheTappedPicture() throws Exception {
        // With the default phone qualifiers, index 9 is expected to come from full_image/10.png;
        // one pixel is compared.
        BitmapDrawable shown = (BitmapDrawable) picture(open(9)).getDrawable();
        int expected = BitmapFactory.decodeStream(
                Files.newInputStream(Paths.get("stubs/pictures/indian_photo_montage/full_image/10.png"))).getPixel(5, 5);
        assertEquals(expected, shown.getBitmap().getPixel(5, 5));
    }

    @Test
    public void oneFingerDragsAndTwoFingersScale() throws Exception {
        ImageView img = picture(open(0));
        float[] values = new float[9];

        touch(img, MotionEvent.ACTION_DOWN, 100, 100);
        // One pointer going from (100,100) to (130,150) translates by (30,50) and leaves the scale
        // at 1.
        touch(img, MotionEvent.ACTION_MOVE, 130, 150);
        touch(img, MotionEvent.ACTION_UP, 130, 150);
        img.getImageMatrix().getValues(values);
        assertEquals(30f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(50f, values[Matrix.MTRANS_Y], 0.01f);
        assertEquals(1f, values[Matrix.MSCALE_X], 0.01f);

        touch(img, MotionEvent.ACTION_DOWN, 60, 200);
        touch(img, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 200, 260, 200);
        touch(img, MotionEvent.ACTION_MOVE, 40, 200, 280, 200);
        touch(img, MotionEvent.ACTION_MOVE, 10, 200, 310, 200);
        img.getImageMatrix().getValues(values);
        // The fingers start 200 apart and the moves widen them to 240, then 300; the expected 1.25
        // is 300/240, so the first move only begins the scale gesture.
        assertEquals(1.25f, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(1.25f, values[Matrix.MSCALE_Y], 0.01f);

        // The first finger lifts: the drag goes on from the second, with no jump.
        float x = values[Matrix.MTRANS_X];
        // An action without index bits has action index 0, so the first finger lifts and the drag
        // resumes from pointer 1 at x=310; the move to 320 then adds exactly 10.
        touch(img, MotionEvent.ACTION_POINTER_UP, 10, 200, 310, 200);
        touch(img, MotionEvent.ACTION_MOVE, 320, 200);
        img.getImageMatrix().getValues(values);
        assertEquals(x + 10f, values[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void failedFetchSaysSoAndStaysOpen() throws Exception {
        // Stopping the host before the screen opens makes the fetch fail.
        host.stop(0);
        GesturesActivity screen = open(3);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load the picture", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
