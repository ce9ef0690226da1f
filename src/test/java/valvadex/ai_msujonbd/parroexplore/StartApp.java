/*
 * Walks the app as a user would, printing each screen's title and the text of every text view: it
 * builds Screen1, clicks Settings and then builds Screen2 from the intent that click started.
 */
package valvadex.ai_msujonbd.parroexplore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app under Robolectric and prints what each screen shows. The README's
 * start command runs it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() {
    Screen1 first = Robolectric.buildActivity(Screen1.class).setup().get();
    print(first);
    System.out.println("(pressing Settings)");
    Screen2Test.view(first, "Settings").performClick();
    Intent next = shadowOf(first).getNextStartedActivity();
    // Building Screen2 from the recorded intent starts it just as the click's startActivity would.
    print(Robolectric.buildActivity(Screen2.class, next).setup().get());
  }

  private static void print(Activity screen) {
    System.out.println("== " + screen.getTitle());
    print(screen.findViewById(android.R.id.content));
  }

  private static void print(View view) {
    // Buttons are TextViews, so their labels print too.
    if (view instanceof TextView) {
      System.out.println("  [" + ((TextView) view).getText() + "]");
    }
    // Depth-first, so views print in layout order.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      print(((ViewGroup) view).getChildAt(i));
    }
  }
}
