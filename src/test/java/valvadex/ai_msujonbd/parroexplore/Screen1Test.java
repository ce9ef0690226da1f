/*
 * Checks under Robolectric that Screen1 is titled and that its Settings button starts Screen2.
 */
package valvadex.ai_msujonbd.parroexplore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {

  @Test
  public void settingsButtonOpensScreen2() {
    Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
    assertEquals("ParroExplore", screen.getTitle().toString());
    Screen2Test.view(screen, "Settings").performClick();
    // getNextStartedActivity gives the intent the click started; its class name is the app's
    // package plus ".Screen2", as Form.openScreen builds it.
    assertEquals(Screen2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }
}
