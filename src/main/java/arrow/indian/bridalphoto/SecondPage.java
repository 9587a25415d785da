/*
 * Shows a paged grid of image thumbnails and opens GesturesActivity with the chosen image's index
 * in the extra "im". onCreate picks the tablet or phone layout and its matching image array. When
 * ads are on, it also sets up a banner and an interstitial, then wires the pager and its circle
 * indicator. Thumbnails and click handlers for a page are bound only when the indicator reports
 * that page as selected. A click stores its index in next_val, then either shows a loaded
 * interstitial, whose close handler launches GesturesActivity with next_val, or launches
 * GesturesActivity at once.
 */
package arrow.indian.bridalphoto;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.viewpagerindicator.CirclePageIndicator;

public class SecondPage extends AppCompatActivity {

    /**
     * Title view, found in onCreate and given the asset font, Util.app_name and a size that
     * depends on the device class.
     */
    TextView txt;

    /**
     * Drawable ids for the thumbnails, taken from Util.girlts on tablets and Util.girls otherwise.
     * The page listener reads indexes 0 to 15, so the array must hold at least sixteen entries.
     */
    int img[];
    /**
     * Index of the thumbnail clicked last. Each click handler writes it before showing the
     * interstitial, and onAdClosed reads it, so it is what carries the choice across the ad.
     */
    int next_val;

    /**
     * Shared by every click handler and by the close listener, which also reloads it after each
     * close.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same isTablet test chooses both the layout and the image array, and it runs again
        // below to pick the title size.
        if (isTablet(getApplicationContext())) {
            setContentView(R.layout.tab_second);
            img = Util.girlts;
        } else {
            setContentView(R.layout.second);
            img = Util.girls;
        }

        // Created before the ads check, so the click handlers never see null. With ads off it gets
        // no ad unit and no load request, so isLoaded stays false and every click opens
        // GesturesActivity directly.
        mInterstitialAd = new InterstitialAd(SecondPage.this);
        if (arrowconst.isActive_adMob) {
            // Any exception during ad setup is caught and dropped, so the title, buttons and pager
            // below are still set up.
            try {
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.SMART_BANNER);
                adView.setAdUnitId(arrowconst.BANNER_AD_PUB_ID);

                // The banner goes into the RelativeLayout with id adView in whichever layout was
                // chosen. If that view is absent, addView fails and the catch skips the
                // interstitial setup that follows.
                RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
                layout.addView(adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                //interstitial

                mInterstitialAd.setAdUnitId(arrowconst.INTRESTITIAL_AD_PUB_ID);

                // On close, the next ad is requested first so one may be ready for a later click.
                // GesturesActivity then opens with next_val, the index the click stored just
                // before calling show.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                        Intent intent = new Intent(getApplicationContext(), GesturesActivity.class);
                        intent.putExtra("im", next_val);
                        startActivity(intent);
                    }

                });

                // First load, so an ad may be ready by the first thumbnail click. Until it
                // finishes loading, isLoaded returns false and clicks go straight to
                // GesturesActivity.
                requestNewInterstitial();
            } catch (Exception e) {
            }
        }

        txt = (TextView) findViewById(R.id.txt);
        // createFromAsset throws if the font asset is missing, which would end onCreate before any
        // button or the pager is set up.
        Typeface tf = Typeface.createFromAsset(getAssets(), "harngton.TTF");
        txt.setTypeface(tf);
        txt.setText(Util.app_name);
        // setTextSize takes scaled pixels here, so the title is 22sp on large and xlarge screens
        // and 17sp otherwise.
        if (isTablet(getApplicationContext())) {
            txt.setTextSize(22);
        } else {
            txt.setTextSize(17);
        }

        ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
        ImageView btn_more = (ImageView) findViewById(R.id.btn_more);

        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes this activity, the same as the back key through onBackPressed.
                finish();
            }
        });

        btn_more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands MORE_APPS_LINK to whichever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arrowconst.MORE_APPS_LINK)));
            }
        });


        // The adapter gets the same img array that the page listener reads, so the pages it builds
        // and the backgrounds set below come from one source.
        ViewPagerAdapter adapter = new ViewPagerAdapter(img, this);
        ViewPager myPager = (ViewPager) findViewById(R.id.myfivepanelpager);
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(0);

        // The indicator draws one circle per pager page and follows the pager's position once
        // setViewPager has been called.
        CirclePageIndicator mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(myPager);

        // The listener is set on the indicator, which passes the pager's page events on to it.
        // Each selection rebinds that page's four buttons, so a page never selected keeps only
        // what its layout defines.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int pos) {
                // A page restored after a rotation is selected before the pager has built any
                // page, so its buttons are bound once the pages exist.
                if (myPager.getChildCount() == 0) {
                    // post queues the retry on the UI thread behind the pending layout work, by
                    // which time the pager may have built its pages. If it still has none, the
                    // retry posts again.
                    myPager.post(new Runnable() {
                        @Override
                        public void run() {
                            onPageSelected(pos);
                        }
                    });
                    return;
                }
                // Page pos covers img indexes pos*4 to pos*4+3. For example, pos 2 gives btn9 to
                // btn12 the backgrounds img[8] to img[11] and the extras 8 to 11. Any pos outside
                // 0 to 3 matches no case and binds nothing.
                switch (pos) {
                    case 0:

                        // findViewById searches the whole activity tree, so these buttons are
                        // found only on a page the pager has already built.
                        ImageView btn1 = (ImageView) findViewById(R.id.btn1);
                        ImageView btn2 = (ImageView) findViewById(R.id.btn2);
                        ImageView btn3 = (ImageView) findViewById(R.id.btn3);
                        ImageView btn4 = (ImageView) findViewById(R.id.btn4);
                        btn1.setBackgroundResource(img[0]);
                        btn2.setBackgroundResource(img[1]);
                        btn3.setBackgroundResource(img[2]);
                        btn4.setBackgroundResource(img[3]);

                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Set before show so that onAdClosed can launch the same image
                                // once the ad is dismissed.
                                next_val = 0;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    // No ad ready, so launch at once with the same index. With
                                    // FLAG_ACTIVITY_CLEAR_TOP, a GesturesActivity already in this
                                    // task is brought forward and the activities above it are
                                    // closed, instead of another copy being stacked.
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 0);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Same pattern as the page-0 handlers, with index 1; the literal
                                // here and in the extra must stay equal.
                                next_val = 1;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 1);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 2;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 2);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 3;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // Same as the other handlers; calling addFlags before putExtra
                                    // gives the same intent.
                                    i.putExtra("im", 3);
                                    startActivity(i);
                                }
                            }

                        });
                        break;

                    case 1:

                        // Page 1 takes the second block of four: btn5 to btn8 show img[4] to
                        // img[7] and send 4 to 7.
                        ImageView btn5 = (ImageView) findViewById(R.id.btn5);
                        ImageView btn6 = (ImageView) findViewById(R.id.btn6);
                        ImageView btn7 = (ImageView) findViewById(R.id.btn7);
                        ImageView btn8 = (ImageView) findViewById(R.id.btn8);
                        btn5.setBackgroundResource(img[4]);
                        btn6.setBackgroundResource(img[5]);
                        btn7.setBackgroundResource(img[6]);
                        btn8.setBackgroundResource(img[7]);

                        btn5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 4;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 4);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 5;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 5);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn7.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 6;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 6);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn8.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 7;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 7);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });
                        break;

                    case 2:

                        // Page 2 takes img[8] to img[11] for btn9 to btn12.
                        ImageView btn9 = (ImageView) findViewById(R.id.btn9);
                        ImageView btn10 = (ImageView) findViewById(R.id.btn10);
                        ImageView btn11 = (ImageView) findViewById(R.id.btn11);
                        ImageView btn12 = (ImageView) findViewById(R.id.btn12);
                        btn9.setBackgroundResource(img[8]);
                        btn10.setBackgroundResource(img[9]);
                        btn11.setBackgroundResource(img[10]);
                        btn12.setBackgroundResource(img[11]);

                        btn9.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 8;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 8);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 9;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 9);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 10;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 10);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn12.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 11;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 11);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        break;

                    case 3:
                        // Page 3 takes the last four entries, img[12] to img[15], for btn13 to
                        // btn16. This is the highest index read, which is why img needs sixteen
                        // entries.
                        ImageView btn13 = (ImageView) findViewById(R.id.btn13);
                        ImageView btn14 = (ImageView) findViewById(R.id.btn14);
                        ImageView btn15 = (ImageView) findViewById(R.id.btn15);
                        ImageView btn16 = (ImageView) findViewById(R.id.btn16);
                        btn13.setBackgroundResource(img[12]);
                        btn14.setBackgroundResource(img[13]);
                        btn15.setBackgroundResource(img[14]);
                        btn16.setBackgroundResource(img[15]);

                        btn13.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 12;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 12);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn14.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 13;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 13);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn15.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 14;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 14);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        btn16.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                next_val = 15;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    Intent i = new Intent(getApplicationContext(), GesturesActivity.class);
                                    i.putExtra("im", 15);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(i);
                                }
                            }

                        });

                        break;
                }
            }

            // Scrolling needs no action here; buttons are bound only on selection.
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Closes this activity, as btn_back does.
        finish();
    }

    /**
     * A device counts as a tablet when its screen size class is large or xlarge. Normal and small
     * screens return false.
     */
    public static boolean isTablet(Context context) {
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits, which are
        // then compared against one size class. For example, a large screen makes xlarge false and
        // large true, so the method returns true.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    private void requestNewInterstitial() {

        // Each call builds a new request that registers a test device and starts loading into the
        // same InterstitialAd. It runs once during setup and again after every close.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        mInterstitialAd.loadAd(adRequest);
    }

}
