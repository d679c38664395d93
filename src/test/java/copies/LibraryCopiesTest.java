package copies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.util.Rational;
import android.view.View;

import androidx.camera.core.CameraSelector;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.camera.internal.CameraFilterSet;
import app.camera.internal.ViewPort;
import shimmer.ShimmerConfig;
import shimmer.ShimmerDrawable;
import tasks.ContinuationCompleter;
import tasks.TaskSource;

/** The library copies whose slips were mended keep the rules their callers rely on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryCopiesTest {

  @Test
  public void viewPortBuilderKeepsItsArguments() {
    ViewPort viewPort = new ViewPort.ViewPortBuilder(90, new Rational(16, 9)).build();
    assertEquals(new Rational(16, 9), viewPort.aspectRatio);
    assertEquals(90, viewPort.rotation);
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
    completer.onComplete(Tasks.forResult("listo"));
    assertEquals("listo!", source.getTask().getResult());
  }

  @Test
  public void shimmerStartsOnceShownWithBounds() {
    ShimmerDrawable drawable = new ShimmerDrawable();
    drawable.setShimmer(new ShimmerConfig());
    drawable.setCallback(new View(RuntimeEnvironment.getApplication()));
    drawable.setBounds(new Rect(0, 0, 100, 40));
    assertTrue(drawable.animator.isStarted());
  }
}
