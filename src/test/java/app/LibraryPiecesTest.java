/*
 * Robolectric tests for small pieces the app builds on: committing keyboard content to a view,
 * accessibility action names, motion specs, an object pool, a combined coroutine context,
 * sequence-to-list conversion, text search helpers and the asset cache fetcher. Each test builds
 * its subject fresh against the application context, so no test depends on another.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.textfield.ContentInputConnection;
import app.accessibility.AccessibilityActionCompat;
import app.motion.MotionSpec;
import app.motion.MotionTiming;
import app.text.StringsKt;
import app.ui.listeners.ActivityResultHelper;
import cache.HttpAssetCacheFetcher;
import collections.CollectionUtils;
import com.google.android.gms.internal.ads.c4;
import coroutine.CombinedContext;
import kotlin.collections.EmptyList;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import pool.SimplePool;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void committedImageReachesTheViewsReceiver() {
        View view = new View(context);
        ContentInfoCompat[] received = new ContentInfoCompat[1];
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received[0] = payload;
            return null;
        });
        Uri uri = Uri.parse("content://pictures/1.png");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("picture", new String[]{"image/png"}));
        ContentInputConnection connection = new ContentInputConnection(new BaseInputConnection(view, false), new ActivityResultHelper(view));

        // Flag 1 asks for read permission, which also puts the info into the extras.
        assertTrue(connection.commitContent(info, 1, null));
        // The committed URI arrives as the first clip item, marked as coming from an input method,
        // with the info object itself kept in the extras.
        assertEquals(uri, received[0].getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received[0].getSource());
        assertSame(info, received[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // A view without a receiver hands the content back: not committed.
        View plain = new View(context);
        assertFalse(new ContentInputConnection(new BaseInputConnection(plain, false), new ActivityResultHelper(plain)).commitContent(info, 0, null));
    }

    @Test
    public void actionNamesReadSymbolicNamesOrTheLabel() {
        assertEquals("AccessibilityActionCompat: ACTION_CLICK", AccessibilityActionCompat.ACTION_CLICK.toString());
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP", AccessibilityActionCompat.ACTION_SCROLL_UP.toString());
        // For an id that no standard action uses, toString falls back to the label that was passed
        // in.
        assertEquals("AccessibilityActionCompat: Next verse", new AccessibilityActionCompat(null, 0x7f0a0001, "Next verse", null, null).toString());
    }

    @Test
    public void motionSpecLoadsFromAnAnimatorResource() {
        int id = com.google.android.material.R.animator.mtrl_fab_show_motion_spec;
        // Loads the material library's FAB show spec; the checks expect scale to last 330,
        // iconScale to wait 90, and three property values.
        MotionSpec spec = MotionSpec.createFromResource(context, id);
        MotionTiming scale = (MotionTiming) spec.timings.get("scale");
        assertEquals(330, scale.duration);
        assertEquals(90, ((MotionTiming) spec.timings.get("iconScale")).delay);
        assertEquals(3, spec.propertyValues.size());
        assertEquals(spec, MotionSpec.createFromResource(context, id));
        // A view animation is no animator: logged, null.
        assertNull(MotionSpec.createFromResource(context, android.R.anim.fade_in));
    }

    @Test
    public void poolHandsBackWhatWasReleasedLastInFirstOut() {
        // Capacity 2: the third release finds the pool full, so its object is dropped and only
        // second and first come back later.
        SimplePool pool = new SimplePool(2);
        Object first = new Object();
        Object second = new Object();
        pool.release(first);
        pool.release(second);
        pool.release(new Object());
        assertSame(second, pool.acquire());
        // Second was just taken out, so releasing it again succeeds and puts it back on top.
        assertTrue(pool.releaseIfAbsent(second));
        // First is still pooled when this call runs, and the call throws IllegalStateException
        // rather than returning false.
        assertThrows(IllegalStateException.class, () -> pool.releaseIfAbsent(first));
        assertSame(second, pool.acquire());
        assertSame(first, pool.acquire());
        assertNull(pool.acquire());
        assertThrows(IllegalArgumentException.class, () -> new SimplePool(0));
    }

    @Test
    public void combinedContextFindsDropsAndFoldsElements() {
        CoroutineName name = new CoroutineName("verses");
        // Pairs a name with the IO dispatcher; get finds each element by its key, and a key that
        // is not present, such as Job's, gives null.
        CombinedContext context = new CombinedContext(name, Dispatchers.getIO());
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(Dispatchers.getIO(), context.get(ContinuationInterceptor.Key));
        assertNull(context.get(Job.Key));
        // Removing one of the two keys yields the other element itself, not a one-element context;
        // removing an absent key returns the same instance.
        assertSame(Dispatchers.getIO(), context.minusKey(CoroutineName.Key));
        assertSame(name, context.minusKey(ContinuationInterceptor.Key));
        assertSame(context, context.minusKey(Job.Key));
        // The printed order lists the dispatcher before the name, the reverse of the constructor's
        // argument order.
        assertEquals("[Dispatchers.IO, CoroutineName(verses)]", context.toString());
    }

    @Test
    public void toListKeepsTheThreeShapes() {
        // Three result shapes: an empty sequence gives the shared EmptyList instance, one element
        // gives a read-only singleton list that rejects add, and more elements give a growable
        // list.
        assertSame(EmptyList.INSTANCE, CollectionUtils.toList(SequencesKt.emptySequence()));
        List single = CollectionUtils.toList(SequencesKt.sequenceOf("a"));
        assertEquals(Collections.singletonList("a"), single);
        assertThrows(UnsupportedOperationException.class, () -> single.add("b"));
        List many = CollectionUtils.toList(SequencesKt.sequenceOf("a", "b"));
        many.add("c");
        assertEquals(Arrays.asList("a", "b", "c"), many);
    }

    @Test
    public void containsTextAndIndexOfIgnoreCaseMatch() {
        assertTrue(StringsKt.containsText("Al-Fatiha", "Fat"));
        assertTrue(StringsKt.containsText("Al-Fatiha", new StringBuilder("tiha")));
        // The match is case-sensitive for a CharSequence too, so "fat" misses the capital F.
        assertFalse(StringsKt.containsText("Al-Fatiha", new StringBuilder("fat")));
        // With ignoreCase true, "fAT" matches at index 3, the F after "Al-"; with false the same
        // call finds nothing.
        assertEquals(3, StringsKt.indexOfIgnoreCase("Al-Fatiha", 0, "fAT", true));
        assertEquals(-1, StringsKt.indexOfIgnoreCase("Al-Fatiha", 0, "fAT", false));
        // A negative start acts as 0, so "R/" is found at 2 in "dir/a.db", the r just before the
        // slash.
        assertEquals(2, StringsKt.indexOfIgnoreCase("dir/a.db", -4, "R/", true));
        // A start of 4 skips the only "Fat", which begins at 3, so the result is -1.
        assertEquals(-1, StringsKt.indexOfIgnoreCase("Al-Fatiha", 4, "fat", true));
    }

    @Test
    public void cacheFetchReturnsNullWhenTheServiceNeverAnswers() {
        // An anonymous request whose overridden map method returns no entries; only its address
        // field is set, and the fetcher is expected to return null.
        c4 request = new c4() {
            @Override
            public Map<String, String> c() {
                return Collections.emptyMap();
            }
        };
        request.p = "https://example.com/a.png";
        assertNull(new HttpAssetCacheFetcher(context).f(request));
    }
}
