/*
 * Checks SecondPage under Robolectric by what it shows and what it starts: the title, the
 * thumbnails on each pager page for phone and tablet qualifiers, the banner container with ads on
 * and off, and the intents its buttons start. Taps go through performClick and the shadow's next
 * started activity; the static ad flag is turned off by one test and restored.
 */
package arrow.indian.bridalphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondPageTest {

    static SecondPage start() {
        return Robolectric.buildActivity(SecondPage.class).setup().get();
    }

    static void assertThumbnail(SecondPage page, int btnId, int drawableId) {
        // Constant states are compared because each getDrawable call builds a new Drawable, while
        // drawables of the same resource share one state.
        assertSame(page.getDrawable(drawableId).getConstantState(), page.findViewById(btnId).getBackground().getConstantState());
    }

    static Intent tap(SecondPage page, int btnId) {
        page.findViewById(btnId).performClick();
        // The shadow queues started intents and this call takes the next one, so each tap reads
        // its own.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void startShowsTitleInAssetFontSizedForPhoneAndTablet() {
        SecondPage phone = start();
        TextView title = (TextView) phone.findViewById(R.id.txt);
        assertEquals(Util.app_name, title.getText().toString());
        assertSame(Typeface.createFromAsset(phone.getAssets(), "harngton.TTF"), title.getTypeface());
        // Default qualifiers give the phone case at 17; the tablet start below is expected at 22.
        assertEquals(17f, title.getTextSize(), 0.01f);
        assertThumbnail(phone, R.id.btn1, Util.girls[0]);

        // The added qualifier holds for activities built after it in this test, so the second
        // start takes the tablet branch and its girlts thumbnails.
        RuntimeEnvironment.setQualifiers("+large");
        SecondPage tablet = start();
        assertEquals(22f, ((TextView) tablet.findViewById(R.id.txt)).getTextSize(), 0.01f);
        assertThumbnail(tablet, R.id.btn1, Util.girlts[0]);
    }

    @Test
    public void eachPageShowsItsFourThumbnails() {
        SecondPage page = start();
        ViewPager pager = (ViewPager) page.findViewById(R.id.myfivepanelpager);
        int[] btns = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8,
                R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15, R.id.btn16 };
        // Page p holds buttons 4p+1 to 4p+4 showing girls[4p] to girls[4p+3]; for p=2 that is btn9
        // to btn12 with girls[8] to girls[11]. Page 0 comes last so going back to it is checked
        // too.
        for (int p : new int[] { 1, 2, 3, 0 }) {
            pager.setCurrentItem(p, false);
            for (int i = 4 * p; i < 4 * p + 4; i++) {
                assertThumbnail(page, btns[i], Util.girls[i]);
            }
        }
    }

    @Test
    public void tapOpensThePictureThroughTheInterstitialOrAtOnce() {
        ActivityController<SecondPage> controller = Robolectric.buildActivity(SecondPage.class).setup();
        SecondPage page = controller.get();
        Intent first = tap(page, R.id.btn2);
        assertEquals(GesturesActivity.class.getName(), first.getComponent().getClassName());
        // The extra is the zero-based thumbnail index: btn2 gives 1, btn11 below gives 10.
        assertEquals(1, first.getIntExtra("im", -1));

        ((ViewPager) page.findViewById(R.id.myfivepanelpager)).setCurrentItem(2, false);
        Intent closed = tap(page, R.id.btn11);
        assertEquals(GesturesActivity.class.getName(), closed.getComponent().getClassName());
        assertEquals(10, closed.getIntExtra("im", -1));
        // With ads on the intent carries no FLAG_ACTIVITY_CLEAR_TOP, unlike the ads-off path
        // below.
        assertEquals(0, closed.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A rotation restores page 2, and its thumbnails still open their pictures.
        assertEquals(11, tap(controller.recreate().get(), R.id.btn12).getIntExtra("im", -1));
    }

    @Test
    public void withAdsOffNoBannerAndTapsOpenAtOnce() {
        // The flag is static and outlives this test, so finally restores it for the tests that
        // expect ads on, even when an assertion fails.
        arrowconst.isActive_adMob = false;
        try {
            SecondPage page = start();
            // With ads off the banner container gets no child.
            assertEquals(0, ((RelativeLayout) page.findViewById(R.id.adView)).getChildCount());
            ((ViewPager) page.findViewById(R.id.myfivepanelpager)).setCurrentItem(3, false);
            Intent open = tap(page, R.id.btn16);
            assertEquals(15, open.getIntExtra("im", -1));
            // Opening at once sets FLAG_ACTIVITY_CLEAR_TOP on the intent.
            assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        } finally {
            arrowconst.isActive_adMob = true;
        }
    }

    @Test
    public void withAdsOnTheBannerIsInItsContainer() {
        RelativeLayout container = (RelativeLayout) start().findViewById(R.id.adView);
        // With ads on, the banner is expected as the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void moreIconOpensTheMoreAppsLink() {
        Intent more = tap(start(), R.id.btn_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(arrowconst.MORE_APPS_LINK, more.getDataString());
    }

    @Test
    public void backIconAndSystemBackCloseTheGallery() {
        SecondPage page = start();
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());

        // A fresh screen is needed, since the first one is already finishing.
        page = start();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
