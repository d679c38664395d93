package sanity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Temporary: the host starts and reads the app's resource table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SanityTest {
  @Test
  public void resourcesLoad() {
    assertEquals("ECar", RuntimeEnvironment.getApplication().getString(com.centinel.ecar.R.string.app_name));
  }
}
