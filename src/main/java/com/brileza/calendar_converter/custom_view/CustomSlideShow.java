/*
 * An image slideshow built on LinearLayout. It inflates one of two layouts holding a ViewPager and
 * a row of indicator dots, sizes its root to a height-to-width ratio and can advance pages on a
 * timer. XML attributes are read before inflation, because the centerInside flag picks the layout
 * and later decides how PosterAdapter builds and loads each page. Each set() call swaps in a new
 * PosterAdapter over the given URL arrays and rebuilds the dots and the page listener to match.
 * Poster clicks are reported by position through OnPosterClickListener, and window visibility
 * stops and restarts the timer.
 */
package com.brileza.calendar_converter.custom_view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.app.Logger;
import com.brileza.calendar_converter.helper.HelperScreen;
import com.brileza.calendar_converter.utility.ImageHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomSlideShow extends LinearLayout {

    Context context;
    LayoutInflater inflater;
    /**
     * Only the constructors that receive an AttributeSet fill this in. When it is null, initialize
     * skips attribute parsing and the initial ratio sizing.
     */
    AttributeSet attrs;

    // layout
    LinearLayout layoutIndicatorContainer, layoutRoot;
    ViewPager viewPager;


    // use for slide show
    private int duration = 0;
    private Timer timer;
    /**
     * Read from XML in getAttrs before inflation, after which the inflated layout is fixed.
     * setCenterInside only changes how adapters made by later set() calls build their pages.
     */
    private boolean isCenterInside = false;

    // data
    String[] images;
    String[] thumbnailImages;
    /**
     * Optional captions, matched to images by index. The two-argument set() leaves this field as
     * it was and builds an adapter with no captions.
     */
    String[] subjects;
    /**
     * Height divided by width for layoutRoot. A value of 1 makes it square, and 0.56 or 0.75 come
     * from the 16:9 and 4:3 attribute choices.
     */
    float ratio = 1f;

    // custom listener
    OnPosterClickListener onPosterClickListener;


    // adapter
    PosterAdapter posterAdapter = new PosterAdapter(G.context, images, thumbnailImages);


    // constructor

    public CustomSlideShow(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initialize();
    }

    public CustomSlideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        this.inflater = LayoutInflater.from(context);
        initialize();
    }

    public CustomSlideShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        this.inflater = LayoutInflater.from(context);
        initialize();
    }

    @TargetApi(21)
    public CustomSlideShow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.attrs = attrs;
        this.inflater = LayoutInflater.from(context);
        initialize();
    }


    public void setCenterInside(boolean centerInside) {
        this.isCenterInside = centerInside;
    }

    private void initialize() {

        if (attrs != null) {
            // Must run before inflation, because it fills isCenterInside, which chooses the layout
            // below.
            getAttrs();
        }

        Logger.Log("isCenterInside " + isCenterInside);

        View view;

        if (!isCenterInside) {
            // attachToRoot is true, so the inflated views become children of this layout and the
            // returned view is this object itself.
            view = inflater.inflate(R.layout.layout_custom_slide_show, this, true);
        } else {
            view = inflater.inflate(R.layout.layout_custom_slide_show_center_inside, this, true);
        }


        // bind layout
        viewPager = view.findViewById(R.id.viewPager);
        layoutRoot = view.findViewById(R.id.layoutRoot);
        layoutIndicatorContainer = view.findViewById(R.id.layoutIndicatorContainer);

        if (attrs != null) {
            // Sizing works on layoutRoot, so it has to wait until the views above are bound.
            setRatio();
        }

    }

    public void setOnPosterClickListener(OnPosterClickListener onPosterClickListener) {
        this.onPosterClickListener = onPosterClickListener;
    }


    /**
     * When thumbnails are given, pages show them. The full images array sets the page count and is
     * the fallback in the layout without center-inside.
     */
    public void set(String[] images, String[] thumbnailImages) {
        this.images = images;
        this.thumbnailImages = thumbnailImages;
        posterAdapter = new PosterAdapter(G.context, this.images, this.thumbnailImages);
        viewPager.setAdapter(posterAdapter);
        setIndicators();
        // Because getItemPosition returns POSITION_NONE, this notification makes the pager drop
        // every existing page and build them all again.
        posterAdapter.notifyDataSetChanged();
    }

    public void set(String[] images, String[] thumbnailImages, String[] subjects) {
        this.images = images;
        this.thumbnailImages = thumbnailImages;
        this.subjects = subjects;
        posterAdapter = new PosterAdapter(G.context, this.images, this.thumbnailImages, this.subjects);
        viewPager.setAdapter(posterAdapter);
        setIndicators();
        posterAdapter.notifyDataSetChanged();
    }

    public void setSwitcher(int duration) {
        cancelSwitcher();
        this.duration = duration;
        timer = new Timer();
        // Both the delay and the period are duration seconds converted to milliseconds. A duration
        // of 0 or less makes scheduleAtFixedRate throw, and a cancelled Timer is replaced rather
        // than reused.
        timer.scheduleAtFixedRate(new RemindTask(), duration * 1000, duration * 1000);
    }

    public void cancelSwitcher() {
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {

        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            // The duration remembered by setSwitcher lets the slideshow resume advancing each time
            // the window becomes visible again.
            if (this.duration > 0)
                setSwitcher(this.duration);
        } else {
            cancelSwitcher();
        }
    }

    private class RemindTask extends TimerTask {

        @Override
        public void run() {
            G.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Wraps on the length of the images array last passed to set(). For example,
                    // with 4 images, page 3 moves to page 0.
                    if (viewPager.getCurrentItem() == images.length - 1) {
                        viewPager.setCurrentItem(0, true);
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                }
            });
        }
    }

    public String[] getImages() {
        return images;
    }


    private void setIndicators() {

        // A new set() replaces the indicators and the page listener of the one before.
        layoutIndicatorContainer.removeAllViews();
        viewPager.clearOnPageChangeListeners();

        if (images == null || images.length == 0)
            return;

        final ArrayList<ImageView> indicators = new ArrayList<>();

        viewPager.removeAllViews();

        // indicators
        for (int i = 0; i < images.length; i++) {
            // Each dot is inflated without attaching and then added, so the list and the container
            // hold the same views in the same order.
            ImageView imgIndicator = (ImageView) G.inflater.inflate(R.layout.layout_item_indicator_not_selected, layoutIndicatorContainer, false);
            indicators.add(imgIndicator);
            layoutIndicatorContainer.addView(imgIndicator);
            // With a single image, the dot keeps its space but is hidden, since there is nothing
            // to switch between.
            if (images.length == 1) {
                imgIndicator.setVisibility(INVISIBLE);
            }
        }

        // Dots start with the look from their layout, and the first is marked as the page shown at
        // the start.
        indicators.get(0).setImageDrawable(G.resources.getDrawable(R.drawable.circle_primary));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Every dot is reset to circle_accent before the selected one is marked. For
                // example, with 3 dots and position 2, dots 0 and 1 become accent and dot 2
                // becomes primary.
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setImageDrawable(G.resources.getDrawable(R.drawable.circle_accent));
                }
                indicators.get(position).setImageDrawable(G.resources.getDrawable(R.drawable.circle_primary));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds pages from the array references passed in by set(). It reads isCenterInside from the
     * enclosing view both when it is constructed and on each instantiateItem.
     */
    public class PosterAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] images, thumbnailImages, subjects;
        ArrayList<Target> targets;

        public PosterAdapter(Context context, String[] images, String[] thumbnail) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.images = images;
            this.thumbnailImages = thumbnail;

            if (isCenterInside) {
                targets = new ArrayList<>();
            }
        }

        public PosterAdapter(Context context, String[] images, String[] thumbnail, String[] subjects) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.images = images;
            this.thumbnailImages = thumbnail;
            this.subjects = subjects;

            if (isCenterInside) {
                targets = new ArrayList<>();
            }
        }

        @Override
        public int getCount() {
            // The page count comes from images alone, so thumbnailImages and subjects, when
            // present, must be at least as long.
            return images.length;
        }

        public void loadImageCenterInside(String imgAddress, ImageView imgView, int errorImg, Target target) {
            // A null or empty address skips loading and shows errorImg at once. Spaces are escaped
            // as %20 before loading, and RGB_565 stores two bytes per pixel instead of four, with
            // no alpha.
            if (imgAddress != null && !imgAddress.isEmpty())
                Picasso.with(G.context)
                        .load(imgAddress.replace(" ", "%20"))
                        .placeholder(errorImg)
                        .error(errorImg)
                        .config(Bitmap.Config.RGB_565)
                        .into(target);
            else
                imgView.setImageResource(errorImg);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own root view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            View itemView;
            ImageView imgPoster;
            CustomTextView txtSubject;

            if (isCenterInside) {

                itemView = mLayoutInflater.inflate(R.layout.layout_item_slide_show_fit_center, null);

                // bind views
                imgPoster = itemView.findViewById(R.id.posterItem);
                txtSubject = itemView.findViewById(R.id.txtSubject);

                // target

                Target target = new CustomTarget(imgPoster);

                // load image

                if (thumbnailImages != null) {
                    // In this mode only thumbnails are loaded, so with no thumbnailImages the page
                    // image is never set. The CustomTarget made above stores itself as the image
                    // view's tag, which keeps it referenced while Picasso, which holds targets
                    // weakly, loads into it.
                    loadImageCenterInside(thumbnailImages[position], imgPoster, R.color.colorWhite, target);
                }

                // subject

                if (subjects != null) {
                    txtSubject.setVisibility(VISIBLE);
                    txtSubject.setText(subjects[position]);
                } else {
                    txtSubject.setVisibility(GONE);
                }


            } else {

                itemView = mLayoutInflater.inflate(R.layout.layout_item_slide_show, null);

                // bind views
                imgPoster = itemView.findViewById(R.id.posterItem);
                txtSubject = itemView.findViewById(R.id.txtSubject);

                // load image

                if (thumbnailImages != null) {
                    // In this mode the full image is the fallback when no thumbnails were given.
                    ImageHelper.loadImage(thumbnailImages[position], imgPoster, R.color.colorWhite);
                } else {
                    ImageHelper.loadImage(images[position], imgPoster, R.color.colorWhite);
                }

                // subject

                if (subjects != null) {
                    txtSubject.setVisibility(VISIBLE);
                    txtSubject.setText(subjects[position]);
                } else {
                    txtSubject.setVisibility(GONE);
                }

            }

            // click
            imgPoster.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when this page was built. The listener field
                    // is read at click time, so a listener set later still receives clicks.
                    if (onPosterClickListener != null)
                        onPosterClickListener.onClick(position);

                }
            });

            container.addView(itemView, 0);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged removes
            // and rebuilds them all.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * The integer values line up with the ratio attribute that getAttrs reads.
     */
    public enum Ratio {

        default_ratio(0),
        ratio16_9(1),
        ratio4_3(2);

        public int value;

        Ratio(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private void getAttrs() {

        if (attrs != null) {
            // The recycle() call below returns this TypedArray for reuse, so nothing may read from
            // it after that.
            TypedArray ta = G.context.obtainStyledAttributes(attrs, R.styleable.CustomSlideShow, 0, 0);

            int ratio = ta.getInt(R.styleable.CustomSlideShow_ratio, CustomSlideShow.Ratio.default_ratio.getValue());
            this.isCenterInside = ta.getBoolean(R.styleable.CustomSlideShow_centerInside, false);

            // A value that matches none of the three leaves ratio as it was, which is 1 by
            // default.
            if (Ratio.default_ratio.getValue() == ratio) {
                this.ratio = 1f;
            } else if (Ratio.ratio16_9.getValue() == ratio) {
                this.ratio = 0.56f;
            } else if (Ratio.ratio4_3.getValue() == ratio) {
                this.ratio = 0.75f;
            }
            ta.recycle();
        }
    }

    /**
     * Overrides any ratio from XML and resizes layoutRoot. layoutRoot must already be bound, which
     * every constructor does through initialize.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        setRatio();
    }

    private void setRatio() {

        // Posted so that it runs after layoutRoot has had a chance to be measured. A width that is
        // still 0 then falls back to the screen width.
        layoutRoot.post(new Runnable() {
            @Override
            public void run() {
                // Both dimensions are overwritten below, so these WRAP_CONTENT values never take
                // effect.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int viewPagerWidth = layoutRoot.getWidth();

                // if not measured
                if (viewPagerWidth == 0)
                    viewPagerWidth = HelperScreen.getScreenWidth();

                float viewPagerHeight = viewPagerWidth * ratio;

                Logger.i("viewPagerWidth" + viewPagerWidth);
                Logger.i("viewPagerHeight" + viewPagerHeight);
                Logger.i("ratio" + ratio);

                params.width = viewPagerWidth;
                // The height is truncated. For example, a width of 1080 with ratio 0.56 gives
                // 604.8 and a height of 604.
                params.height = (int) viewPagerHeight;
                layoutRoot.setLayoutParams(params);
            }
        });
    }

    public float getRatio() {
        return this.ratio;
    }

    public interface OnPosterClickListener {
        void onClick(int position);
    }
}
