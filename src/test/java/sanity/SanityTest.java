package sanity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SanityTest {
  @Test public void starts() {
    android.content.Context c = org.robolectric.RuntimeEnvironment.getApplication();
    assertEquals("ECar", c.getString(com.centinel.ecar.R.string.app_name));
  }
}
