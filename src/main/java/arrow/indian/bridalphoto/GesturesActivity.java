package arrow.indian.bridalphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

/**
 * Gesture screen: shows the full picture for the thumbnail index in the "im" extra. One finger
 * drags the picture and two fingers pinch-scale it, both through the image matrix.
 */
public class GesturesActivity extends AppCompatActivity {

    ImageView img;
    /**
     * Holds all drags and pinches so far; after each change it is handed to the view again.
     */
    Matrix matrix = new Matrix();
    float lastX, lastY;
    ScaleGestureDetector scaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        img = new ImageView(this);
        // The view draws through the image matrix only in MATRIX mode; otherwise it sets its own
        // and the gestures would not show.
        img.setScaleType(ImageView.ScaleType.MATRIX);
        setContentView(img);

        // Entry n of the full-picture addresses belongs to thumbnail n, on the same tablet check
        // that chose the thumbnails.
        int n = getIntent().getIntExtra("im", 0);
        final String address = SecondPage.isTablet(this) ? Util.girlt[n] : Util.girl[n];

        // The picture is fetched off the main thread and shown on it; a failed fetch keeps the
        // screen open and says so.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An undecodable response gives a null bitmap, set as it is: the view stays empty
                // with no toast.
                try (InputStream in = new URL(address).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            img.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(GesturesActivity.this, "Could not load the picture", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();

        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus keeps the point between the fingers in place. Each
                // factor is relative to the previous call, so they multiply: 1.2 then 1.25 give
                // 1.5.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                img.setImageMatrix(matrix);
                return true;
            }
        });

        img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        // Only a single finger drags; two fingers are the scale detector's.
                        if (event.getPointerCount() == 1) {
                            // During a pinch the count is two, so nothing moves, yet the
                            // fall-through still tracks the first finger.
                            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                            img.setImageMatrix(matrix);
                        }
                        // Falls through: the next move starts from here.
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // The drag goes on from the finger that stays down.
                        int stays = event.getActionIndex() == 0 ? 1 : 0;
                        lastX = event.getX(stays);
                        lastY = event.getY(stays);
                        break;
                }
                // Returning true, also for DOWN, keeps the gesture's later events coming here.
                return true;
            }
        });
    }
}
