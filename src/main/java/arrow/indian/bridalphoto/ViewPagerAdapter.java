/*
 * Supplies a fixed four-page ViewPager in which each page shows four image tiles, using the
 * sixteen drawable ids in img in order. instantiateItem picks a layout for the position, choosing
 * the tab_ variant when isTablet reports a large screen. It then inflates that layout, sets the
 * tile backgrounds, adds the view to the pager and returns the view itself as the page key.
 * destroyItem removes that same view, and isViewFromObject matches pages by identity. Tiles on the
 * first page start GesturesActivity and pass the tile index in the "im" extra.
 */
package arrow.indian.bridalphoto;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public class ViewPagerAdapter extends PagerAdapter {

	/**
	 * img must hold at least sixteen ids, because page p reads indexes 4p to 4p+3; for example,
	 * page 2 uses img[8] through img[11].
	 */
	int img[] = new int[0];
	Context ctx;

	public ViewPagerAdapter(int[] img, SecondPage secondPage) {
		this.img = img;
		// The activity serves as the Context both for the screen-size check and for starting
		// GesturesActivity from the click handlers.
		this.ctx = secondPage;
	}


	@Override
	public Object instantiateItem(View collection, int position) {

		LayoutInflater inflater = (LayoutInflater) collection.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A position outside 0 to 3 would leave resId at 0, but getCount returns 4, so the pager
		// only requests positions 0 to 3.
		int resId = 0;
		switch (position) {
			case 0:
				if (isTablet(ctx)) {
					resId = R.layout.tab_second1;
				}else {
					resId = R.layout.second1;
				}
				break;
			case 1:
				if (isTablet(ctx)) {
					resId = R.layout.tab_second2;
				}else {
					resId = R.layout.second2;
				}
				break;
			case 2:
				if (isTablet(ctx)) {
					resId = R.layout.tab_second3;
				}else {
					resId = R.layout.second3;
				}
				break;
			case 3:
				if (isTablet(ctx)) {
					resId = R.layout.tab_second4;
				}else {
					resId = R.layout.second4;
				}
				break;
		}
		// No parent is passed here, so the view joins the pager only through the addView call
		// below.
		View view = inflater.inflate(resId, null);

		if (position == 0) {

			ImageView btn1 = (ImageView) view.findViewById(R.id.btn1);
			ImageView btn2 = (ImageView) view.findViewById(R.id.btn2);
			ImageView btn3 = (ImageView) view.findViewById(R.id.btn3);
			ImageView btn4 = (ImageView) view.findViewById(R.id.btn4);

			btn1.setBackgroundResource(img[0]);
			btn2.setBackgroundResource(img[1]);
			btn3.setBackgroundResource(img[2]);
			btn4.setBackgroundResource(img[3]);

			btn1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent i = new Intent(ctx, GesturesActivity.class);
					// The "im" extra carries the tile index 0 to 3, which matches the img slot
					// used for that tile's background.
					i.putExtra("im", 0);
					ctx.startActivity(i);

				}
			});
			btn2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent i = new Intent(ctx, GesturesActivity.class);
					i.putExtra("im", 1);
					ctx.startActivity(i);

				}
			});
			btn3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent i = new Intent(ctx, GesturesActivity.class);
					i.putExtra("im", 2);
					ctx.startActivity(i);

				}
			});
			btn4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					Intent i = new Intent(ctx, GesturesActivity.class);
					i.putExtra("im", 3);
					ctx.startActivity(i);

				}
			});
		}
		if (position == 1) {


			ImageView btn5 = (ImageView) view.findViewById(R.id.btn5);
			ImageView btn6 = (ImageView) view.findViewById(R.id.btn6);
			ImageView btn7 = (ImageView) view.findViewById(R.id.btn7);
			ImageView btn8 = (ImageView) view.findViewById(R.id.btn8);

			btn5.setBackgroundResource(img[4]);
			btn6.setBackgroundResource(img[5]);
			btn7.setBackgroundResource(img[6]);
			btn8.setBackgroundResource(img[7]);



		}
		if (position == 2) {

			ImageView btn9 = (ImageView) view.findViewById(R.id.btn9);
			ImageView btn10 = (ImageView) view.findViewById(R.id.btn10);
			ImageView btn11 = (ImageView) view.findViewById(R.id.btn11);
			ImageView btn12 = (ImageView) view.findViewById(R.id.btn12);

			btn9.setBackgroundResource(img[8]);
			btn10.setBackgroundResource(img[9]);
			btn11.setBackgroundResource(img[10]);
			btn12.setBackgroundResource(img[11]);



		}
		if (position == 3) {

			ImageView btn13 = (ImageView) view.findViewById(R.id.btn13);
			ImageView btn14 = (ImageView) view.findViewById(R.id.btn14);
			ImageView btn15 = (ImageView) view.findViewById(R.id.btn15);
			ImageView btn16 = (ImageView) view.findViewById(R.id.btn16);

			btn13.setBackgroundResource(img[12]);
			btn14.setBackgroundResource(img[13]);
			btn15.setBackgroundResource(img[14]);
			btn16.setBackgroundResource(img[15]);

		}

		((ViewPager) collection).addView(view, 0);

		// The view is returned as its own key, which lets isViewFromObject compare by reference.
		return view;
	}

	@Override
	public void destroyItem(View collection, int position, Object object) {
		((ViewPager) collection).removeView((View) object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Reference equality holds because instantiateItem returns the very view it added to the
		// pager.
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the adapter saves no state of its own for the pager to restore.
		return null;
	}

	@Override
	public int getCount() {
		// The count is fixed at four, one page for each layout case and for each block of four img
		// entries.
		return 4;
	}




	public boolean isTablet(Context context) {
		// A large or xlarge screen counts as a tablet and selects the tab_ layouts.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		// Both checks mask screenLayout down to its size bits, so normal and small screens return
		// false.
		return (xlarge || large);
	}

}
