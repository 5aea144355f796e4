/*
 * Feeds a ViewPager one center-cropped image per entry of the images list. instantiateItem builds
 * an ImageView, attaches it to the pager at once and returns it as the page's key. A new thread
 * then fetches and decodes the bitmap and posts it back to that view, and destroyItem detaches the
 * same view.
 */
package app.ui.base.adapters;

import Models.MdlHomeScreenSliderImages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One image a page; each bitmap is read from its ImageUrl off the main thread.
 */
public class SliderAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<MdlHomeScreenSliderImages> images;

    public SliderAdapter(Activity activity, ArrayList<MdlHomeScreenSliderImages> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count follows the list, so an empty list gives a pager with no pages.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the ImageView itself as the
        // page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is attached before any bytes arrive, so the page shows empty until its bitmap
        // is set.
        container.addView(imageView);
        final String imageUrl = images.get(position).ImageUrl;
        // Android forbids network reads on the main thread, so each page gets its own thread; an
        // IOException only prints its trace and leaves the page blank.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(imageUrl).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be changed on the main thread, so the decoded bitmap is
                    // posted back through the view.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView from instantiateItem, so it can be removed as it is.
        container.removeView((View) object);
    }
}
