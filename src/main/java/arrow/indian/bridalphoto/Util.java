/*
 * Holds static data shared with SecondPage. There are two arrays of sixteen drawable ids, one for
 * tablets and one for phones, two arrays of sixteen image addresses in the same numbering, and two
 * fixed strings, one of which is the app title.
 */
package arrow.indian.bridalphoto;

public class Util {

	/**
	 * Tablet thumbnails, chosen by SecondPage when isTablet is true. Position i matches position i
	 * in girls, and that position is the index sent as the "im" extra.
	 */
	public static int[] girlts = { R.drawable.img1ts, R.drawable.img2ts, R.drawable.img3ts, R.drawable.img4ts, R.drawable.img5ts, R.drawable.img6ts,
			R.drawable.img7ts, R.drawable.img8ts, R.drawable.img9ts, R.drawable.img10ts, R.drawable.img11ts, R.drawable.img12ts, R.drawable.img13ts, R.drawable.img14ts,
			R.drawable.img15ts, R.drawable.img16ts };

	/**
	 * Phone thumbnails, in the same order as girlts, so an index means the same image on either
	 * device class.
	 */
	public static int[] girls = { R.drawable.img1s, R.drawable.img2s, R.drawable.img3s, R.drawable.img4s, R.drawable.img5s,
			R.drawable.img6s, R.drawable.img7s, R.drawable.img8s, R.drawable.img9s, R.drawable.img10s, R.drawable.img11s, R.drawable.img12s, R.drawable.img13s, R.drawable.img14s,
			R.drawable.img15s, R.drawable.img16s };

	/**
	 * Sixteen image addresses in thumbnail order, numbered 1 to 16, so entry i names image i+1.
	 */
	public static String girl[] = { "http://images.example/indian_photo_montage/full_image/1.png", 
			"http://images.example/indian_photo_montage/full_image/2.png", "http://images.example/indian_photo_montage/full_image/3.png",
			"http://images.example/indian_photo_montage/full_image/4.png", "http://images.example/indian_photo_montage/full_image/5.png" , 
			"http://images.example/indian_photo_montage/full_image/6.png" , "http://images.example/indian_photo_montage/full_image/7.png" ,
			"http://images.example/indian_photo_montage/full_image/8.png", "http://images.example/indian_photo_montage/full_image/9.png" , 
			"http://images.example/indian_photo_montage/full_image/10.png" , "http://images.example/indian_photo_montage/full_image/11.png" ,
			"http://images.example/indian_photo_montage/full_image/12.png", "http://images.example/indian_photo_montage/full_image/13.png" , 
			"http://images.example/indian_photo_montage/full_image/14.png" , "http://images.example/indian_photo_montage/full_image/15.png" ,
			"http://images.example/indian_photo_montage/full_image/16.png" };

	/**
	 * Holds the same sixteen addresses as girl, in the same order.
	 */
	public static String girlt[] = { "http://images.example/indian_photo_montage/full_image/1.png" , 
			"http://images.example/indian_photo_montage/full_image/2.png" , "http://images.example/indian_photo_montage/full_image/3.png" , 
			"http://images.example/indian_photo_montage/full_image/4.png" , "http://images.example/indian_photo_montage/full_image/5.png" , 
			"http://images.example/indian_photo_montage/full_image/6.png" , "http://images.example/indian_photo_montage/full_image/7.png" ,
			"http://images.example/indian_photo_montage/full_image/8.png" , "http://images.example/indian_photo_montage/full_image/9.png" , 
			"http://images.example/indian_photo_montage/full_image/10.png" , "http://images.example/indian_photo_montage/full_image/11.png" , 
			"http://images.example/indian_photo_montage/full_image/12.png" , "http://images.example/indian_photo_montage/full_image/13.png" , 
			"http://images.example/indian_photo_montage/full_image/14.png" , "http://images.example/indian_photo_montage/full_image/15.png" ,
			"http://images.example/indian_photo_montage/full_image/16.png" };

	/**
	 * Set as the title text by SecondPage.
	 */
	public static String app_name = "Indian Bridal Photo Montage";
	public static String folder_name = "Indian_Bridal_Photo_Montage";

}
