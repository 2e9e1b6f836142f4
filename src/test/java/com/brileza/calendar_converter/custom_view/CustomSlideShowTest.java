/*
 * Exercises CustomSlideShow and the two pager classes inside a freshly started ActivityMain,
 * adding each view to the activity's container and running the main looper by hand so that layout
 * and posted work happen before each check. The checks cover the page indicators and click
 * positions, the ratio attributes and setter, the automatic page switcher wrapping around, and
 * image reloading after invalidation. Indicator state is read as drawable resource ids, and pages
 * are found by their caption text.
 */
package com.brileza.calendar_converter.custom_view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brileza.calendar_converter.ActivityMain;
import com.brileza.calendar_converter.AppTestBase;
import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.utility.ImageHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The slideshow and the pagers, shown in the app's activity.
 */
public class CustomSlideShowTest extends AppTestBase {

    private Activity activity;

    /**
     * Each test gets its own activity, started as the launcher would start it.
     */
    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    /**
     * Robolectric holds posted work on the main looper until it is idled, so every step that
     * changes views is followed by this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Width -1 is MATCH_PARENT and the height is fixed at 600 px; the idle lets the view lay out
     * before the test reads its size.
     */
    private <T extends View> T show(T view) {
        ((ViewGroup) activity.findViewById(R.id.container)).addView(view, new ViewGroup.LayoutParams(-1, 600));
        idle();
        return view;
    }

    /**
     * Returns one resource id per indicator dot, in order, as the shadow of each dot's drawable
     * records it.
     */
    private static List<Integer> indicators(CustomSlideShow slideShow) {
        LinearLayout row = slideShow.findViewById(R.id.layoutIndicatorContainer);
        List<Integer> drawables = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++)
            drawables.add(shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId());
        return drawables;
    }

    /** The page whose caption is the given text. */
    private static View page(ViewPager pager, String caption) {
        // Searches the attached children rather than going by adapter position, because a
        // ViewPager's child order need not match page order; a page that is not attached cannot be
        // found and ends in the AssertionError below.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((TextView) pager.getChildAt(i).findViewById(R.id.txtSubject)).getText().toString().equals(caption))
                return pager.getChildAt(i);
        throw new AssertionError("no page " + caption);
    }

    @Test
    public void threeImagesGiveThreePagesWithIndicatorsCaptionsAndClicks() {
        CustomSlideShow slideShow = show(new CustomSlideShow(activity));
        List<Integer> clicked = new ArrayList<>();
        slideShow.setOnPosterClickListener(clicked::add);
        // Three empty image strings give three pages, and only the captions tell them apart for
        // page().
        slideShow.set(new String[]{"", "", ""}, null, new String[]{"one", "two", "three"});
        idle();

        ViewPager pager = slideShow.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        int primary = R.drawable.circle_primary, accent = R.drawable.circle_accent;
        // The current page's dot is circle_primary and every other dot is circle_accent; page 0 is
        // current right after set().
        assertEquals(Arrays.asList(primary, accent, accent), indicators(slideShow));

        pager.setCurrentItem(2);
        idle();
        assertEquals(Arrays.asList(accent, accent, primary), indicators(slideShow));
        // The listener gets the page position, so clicking page three and then page two records 2
        // and then 1, in click order.
        page(pager, "three").findViewById(R.id.posterItem).performClick();
        page(pager, "two").findViewById(R.id.posterItem).performClick();
        assertEquals(Arrays.asList(2, 1), clicked);

        // A second set() replaces the indicators and the page listener.
        slideShow.set(new String[4], null);
        // The dots are rebuilt for four pages with the first one current, even though the pager
        // was left on page 2.
        idle();
        assertEquals(Arrays.asList(primary, accent, accent, accent), indicators(slideShow));
        // Moving to the new last page shows that the listener now follows four pages, not three.
        pager.setCurrentItem(3);
        idle();
        assertEquals(Arrays.asList(accent, accent, accent, primary), indicators(slideShow));
    }

    @Test
    public void ratioAttributeAndSetRatioSizeTheSlideShow() {
        CustomSlideShow wide = show(new CustomSlideShow(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ratio, "ratio16_9").build()));
        // ratio16_9 gives 0.56, close to 9/16, compared exactly with a delta of 0.
        assertEquals(0.56f, wide.getRatio(), 0f);
        ViewGroup.LayoutParams wideRoot = wide.findViewById(R.id.layoutRoot).getLayoutParams();
        // The height is the width times the ratio, truncated to int; for example a 480 px wide
        // root would be 268 px high, since 480 * 0.56 is 268.8.
        assertEquals((int) (wideRoot.width * 0.56f), wideRoot.height);
        // Without the attribute the ratio is 1, a square.
        assertEquals(1f, new CustomSlideShow(activity).getRatio(), 0f);

        // centerInside gives the fit-center pages.
        CustomSlideShow centred = show(new CustomSlideShow(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ratio, "ratio4_3").addAttribute(R.attr.centerInside, "true").build()));
        assertEquals(0.75f, centred.getRatio(), 0f);
        ViewGroup.LayoutParams centredRoot = centred.findViewById(R.id.layoutRoot).getLayoutParams();
        assertEquals((int) (centredRoot.width * 0.75f), centredRoot.height);
        centred.set(new String[]{"", ""}, new String[]{"", ""}, new String[]{"a", "b"});
        idle();
        ImageView poster = page(centred.findViewById(R.id.viewPager), "a").findViewById(R.id.posterItem);
        // With centerInside the page posters are expected to use FIT_CENTER.
        assertEquals(ImageView.ScaleType.FIT_CENTER, poster.getScaleType());

        centred.setRatio(0.5f);
        idle();
        View root = centred.findViewById(R.id.layoutRoot);
        // After setRatio and an idle, the height follows the laid-out width: half of it, by
        // integer division.
        assertEquals(root.getWidth() / 2, root.getLayoutParams().height);
    }

    @Test
    public void autoAdvanceWrapsFromTheLastPageToTheFirst() throws InterruptedException {
        CustomSlideShow slideShow = show(new CustomSlideShow(activity));
        slideShow.set(new String[3], null);
        ViewPager slides = slideShow.findViewById(R.id.viewPager);
        CustomViewPager custom = show(new CustomViewPager(activity, null));
        // PosterAdapter is an inner class, so it needs slideShow as its enclosing instance.
        custom.setAdapter(slideShow.new PosterAdapter(activity, new String[3], null));
        custom.setSize(3);
        // Six pages, more than the animated pager keeps attached at once.
        AnimatedViewPager animated = show(new AnimatedViewPager(activity));
        // Starting this pager on page 3 leaves three ticks before it wraps: to 4, to 5, then back
        // to 0.
        animated.setAdapter(slideShow.new PosterAdapter(activity, new String[6], null));
        idle();
        animated.setCurrentItem(3);
        idle();
        // Starting positions: custom 0, animated 3, slideshow 0.
        assertEquals(Arrays.asList(0, 3, 0), Arrays.asList(custom.getCurrentItem(), animated.getCurrentItem(), slides.getCurrentItem()));
        List<Integer> animatedPages = new ArrayList<>();
        animated.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                animatedPages.add(position);
            }
        });

        custom.setSwitcher(1);
        animated.setSwitcher(1);
        slideShow.setSwitcher(1);
        // The switchers are cancelled in finally so that none keeps running after the test,
        // whether it passes or fails.
        try {
            // Ticks come a second apart; wait for the third, five seconds at most.
            for (int i = 0; i < 100 && (animatedPages.size() < 3 || custom.getCurrentItem() + slides.getCurrentItem() > 0); i++) {
                // The real sleep lets time pass for the switchers, and idle then runs whatever is
                // queued on the main looper.
                Thread.sleep(50);
                idle();
            }
        } finally {
            custom.cancelSwitcher();
            animated.cancelSwitcher();
            slideShow.cancelSwitcher();
        }
        // The three-page pagers have wrapped back to 0 together with the six-page one.
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(custom.getCurrentItem(), animated.getCurrentItem(), slides.getCurrentItem()));
        // Exactly three selections were seen on the animated pager, the last one being the wrap
        // from page 5 to 0.
        assertEquals(Arrays.asList(4, 5, 0), animatedPages);
    }

    /**
     * NATIVE graphics mode makes Robolectric encode and decode real pixels, which the colour check
     * at the end needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anInvalidatedImageWithASpaceInItsUrlIsLoadedAnew() throws Exception {
        File file = new File(activity.getCacheDir(), "a picture.png");
        // The URL is built by plain concatenation, so the space in the file name stays unescaped.
        String url = "file://" + file.getPath();
        // The same file and URL are written red first and then blue, so the second pass shows blue
        // only if the image loaded in the first pass is not reused.
        for (int colour : new int[]{Color.RED, Color.BLUE}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(colour);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageHelper.invalidateImage(url);
            ImageView view = new ImageView(activity);
            ImageHelper.loadImage(url, view, R.color.colorWhite, 4, 4);
            // Polls up to 60 times, each time a 50 ms real sleep plus 250 ms of looper time, until
            // the view holds a BitmapDrawable; that is about three seconds of real time at most.
            for (int i = 0; i < 60 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            // The top-left pixel must be the colour that was just written to the file.
            assertEquals(colour, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }
}
