/*
 * Each test drives one copied class through a single rule its callers depend on. The tests run
 * under Robolectric with the plain Application class, so the app's own application class does not
 * start. The tests share no objects; each one builds what it checks.
 */
package copies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.util.Rational;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.core.widget.CompoundButtonCompat;

import com.centinel.ecar.R;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.util.Size;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.internal.CameraFilterSet;
import app.persistent.PersistentOrderedSet;
import camera.SizeAreaComparator;
import concurrent.SequentialExecutor;
import streams.StreamUtil;
import app.camera.internal.ViewPort;
import shimmer.ShimmerConfig;
import shimmer.ShimmerDrawable;
import tasks.ContinuationCompleter;
import tasks.TaskSource;
import ui.material.MaterialRadioButton;

/** The library copies whose slips were mended keep the rules their callers rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryCopiesTest {

  @Test
  public void viewPortBuilderKeepsItsArguments() {
    ViewPort viewPort = new ViewPort.ViewPortBuilder(90, new Rational(16, 9)).build();
    assertEquals(new Rational(16, 9), viewPort.aspectRatio);
    assertEquals(90, viewPort.rotation);
    // The builder is given no scale type, so 1 is the value it falls back to.
    assertEquals(1, viewPort.scaleType);
  }

  @Test
  public void selectorsAskForTheirOwnLens() {
    assertEquals(CameraSelector.LENS_FACING_BACK, (int) CameraFilterSet.BACK_FACING.getLensFacing());
    assertEquals(CameraSelector.LENS_FACING_FRONT, (int) CameraFilterSet.FRONT_FACING.getLensFacing());
  }

  @Test
  public void continuationTaskOutcomeReachesTheSource() {
    TaskSource<Object> source = new TaskSource<>();
    ContinuationCompleter<String, Object> completer =
        new ContinuationCompleter<>(Runnable::run, task -> Tasks.forResult(task.getResult() + "!"), source);
    // Runnable::run makes the completer run the continuation inline, so the source is already
    // complete when onComplete returns: listo becomes listo!.
    completer.onComplete(Tasks.forResult("listo"));
    assertEquals("listo!", source.getTask().getResult());
  }

  @Test
  public void shimmerStartsOnceShownWithBounds() {
    ShimmerDrawable drawable = new ShimmerDrawable();
    drawable.setShimmer(new ShimmerConfig());
    drawable.setCallback(new View(RuntimeEnvironment.getApplication()));
    drawable.setBounds(new Rect(0, 0, 100, 40));
    // Nothing idles a looper here, so the animator must have started inside setBounds, once a
    // shimmer and a callback were in place.
    assertTrue(drawable.animator.isStarted());
  }

  @Test
  public void sequentialExecutorRunsSubmittedWorkInOrder() {
    ArrayDeque<Runnable> delegate = new ArrayDeque<>();
    // delegate::add only queues what the executor hands over; nothing runs until the loop below
    // drains the deque.
    SequentialExecutor executor = new SequentialExecutor(delegate::add);
    List<Integer> ran = new ArrayList<>();
    for (int i = 1; i <= 3; i++) {
      int n = i;
      executor.execute(() -> ran.add(n));
    }
    while (!delegate.isEmpty()) delegate.poll().run();
    assertEquals(Arrays.asList(1, 2, 3), ran);
  }

  @Test
  @SuppressWarnings("unchecked")
  public void orderedSetKeepsInsertionOrderThroughAddsAndRemovals() {
    // EMPTY is cast through Object to reach the element type. The trace runs a,b,c; the second b
    // leaves b where it is; removing a gives b,c; adding d gives b,c,d; removing c leaves b,d.
    PersistentOrderedSet<String> set = ((PersistentOrderedSet<String>) (Object) PersistentOrderedSet.EMPTY)
        .add("a").add("b").add("c").add("b").remove("a").add("d").remove("c");
    assertEquals(Arrays.asList("b", "d"), new ArrayList<>(set));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void sizesSortByAreaAndReversedLargestFirst() {
    List<Size> sizes = new ArrayList<>(Arrays.asList(new Size(640, 480), new Size(1920, 1080), new Size(320, 240)));
    // The areas are 307,200, 2,073,600 and 76,800, so true puts the largest first.
    sizes.sort(new SizeAreaComparator(true));
    assertEquals(Arrays.asList(new Size(1920, 1080), new Size(640, 480), new Size(320, 240)), sizes);
    sizes.sort(new SizeAreaComparator(false));
    // false turns that order around, so 320x240, at 76,800, leads.
    assertEquals(new Size(320, 240), sizes.get(0));
  }

  @Test
  public void readFullyGathersShortReadsAndStopsAtTheEnd() throws Exception {
    // A stream that hands out at most two bytes a read, as a network stream may.
    InputStream stream = new ByteArrayInputStream(new byte[] {1, 2, 3, 4, 5}) {
      @Override
      public synchronized int read(byte[] b, int off, int len) {
        // Each read is capped at two bytes, while the end-of-stream result of ByteArrayInputStream
        // is kept.
        return super.read(b, off, Math.min(len, 2));
      }
    };
    byte[] buffer = new byte[8];
    // The four bytes asked for arrive in two reads of two bytes each.
    assertEquals(4, StreamUtil.readFully(stream, buffer, 4));
    // Only the fifth byte remains, so the call stops at end of stream with a count of 1, and that
    // byte lands at the start of the buffer.
    assertEquals(1, StreamUtil.readFully(stream, buffer, 4));
    assertEquals(5, buffer[0]);
  }

  @Test
  public void materialRadioButtonTakesItsButtonTint() {
    MaterialRadioButton button = new MaterialRadioButton(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light),
        Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF0000").build());
    // #FF0000 parses to opaque red, 0xFFFF0000, which is the tint list's default color.
    assertEquals(0xFFFF0000, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());
  }
}
