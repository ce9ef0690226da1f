/*
 * Drives Screen2 under Robolectric through its views, dialogs and intents. Helpers find a view by
 * its text, read a button's fill colour and reach the form's root layout. Each test clicks or
 * dispatches an event and checks what follows. Some tests rebind handlers in the form environment
 * or set the runtime's static REPL flag to reach the error and Companion paths.
 */
package valvadex.ai_msujonbd.parroexplore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Procedure0;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;

import java.util.Arrays;

import kawa.standard.Scheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test {

  /**
   * JUnit makes a new instance for each test, so each test gets its own screen; setup() runs
   * create, start and resume, so $define has already built the components.
   */
  private final Screen2 screen = Robolectric.buildActivity(Screen2.class).setup().get();

  /** The view on the activity's screen that shows that text. */
  static TextView view(Activity activity, String text) {
    // Searches the whole content tree and returns the first match in depth-first order, or null;
    // Screen1Test and StartApp use it too.
    return find(activity.findViewById(android.R.id.content), text);
  }

  private static TextView find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      TextView found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static int color(View view) {
    // Holds only for views whose background is a GradientDrawable, such as a stub Button after
    // BackgroundColor; any other background throws ClassCastException.
    return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
  }

  private View background() {
    // Child 0 of the content view is the Form's vertical LinearLayout, the view whose background
    // Form.BackgroundColor sets.
    return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
  }

  private static AlertDialog dialog() {
    // Robolectric keeps only the most recently shown alert, so call this right after the step that
    // shows the dialog you want.
    return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void settingsScreenShowsItsComponents() {
    assertEquals("ParroExplore Settings", screen.getTitle().toString());
    // The Home button shows an asset image, so its background is a BitmapDrawable, and the width
    // checked is that bitmap's.
    assertEquals(96, ((BitmapDrawable) view(screen, "<< GO BACK >>").getBackground()).getBitmap().getWidth());
    TextView colors = view(screen, "Choose a Color");
    TextView about = view(screen, "About ParroExplore");
    TextView website = view(screen, "ParroExplore Website");
    TextView support = view(screen, "Support");
    // Row 0 holds Colors then About, row 1 Website then Support; each tile is 160 by 100.
    assertEquals(Arrays.asList(0, 0, 160, 0, 0, 100, 160, 100), Arrays.asList(colors.getLeft(), colors.getTop(),
      about.getLeft(), about.getTop(), website.getLeft(), website.getTop(), support.getLeft(), support.getTop()));
    assertEquals(0xFFFFC800, color(colors));
    assertEquals(0xFF00FF00, color(about));
    assertEquals(0xFF00FFFF, color(website));
    assertEquals(0xFF444444, color(support));
    assertEquals(0xFFFFFFFF, support.getCurrentTextColor());
  }

  @Test
  public void homeButtonOpensScreen1() {
    view(screen, "<< GO BACK >>").performClick();
    assertEquals(Screen1.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void pickedColourPaintsTheScreen() {
    // The Selection that the init sets is none of the four colours.
    assertTrue(EventDispatcher.dispatchEvent(screen, screen.Colors, "AfterPicking"));
    // The handler ran and returned true, yet set no background, so getBackground is still null.
    assertNull(background().getBackground());

    view(screen, "Choose a Color").performClick();
    assertEquals(Arrays.asList("Blue", "Red", "Yellow", "Black"), Arrays.asList(shadowOf(dialog()).getItems()));
    // Item 1 is "Red": ListPicker sets Selection to it and dispatches AfterPicking, and the
    // handler paints the layout, which View.setBackgroundColor does with a ColorDrawable.
    shadowOf(dialog()).clickOnItem(1);
    assertEquals(0xFFFF0000, ((ColorDrawable) background().getBackground()).getColor());
  }

  @Test
  public void aboutButtonShowsItsMessage() {
    view(screen, "About ParroExplore").performClick();
    AlertDialog dialog = dialog();
    assertEquals("Thank You for Using ParroExplore! This app was developed by Jordan Avery using the MIT app inventor platform.",
      shadowOf(dialog).getMessage().toString());
    assertEquals("About ParroExplore", shadowOf(dialog).getTitle().toString());
    assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The dialog is dismissed by a message posted to the main looper, so the looper must run
    // before isShowing turns false.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void websiteAndSupportButtonsViewTheirPages() {
    view(screen, "ParroExplore Website").performClick();
    Intent website = shadowOf(screen).getNextStartedActivity();
    view(screen, "Support").performClick();
    Intent support = shadowOf(screen).getNextStartedActivity();
    assertEquals(Arrays.asList(Intent.ACTION_VIEW, "http://app-site.example", Intent.ACTION_VIEW, "http://app-site.example/support.html"),
      Arrays.asList(website.getAction(), website.getDataString(), support.getAction(), support.getDataString()));
  }

  @Test
  public void failingHandlerIsShownAndItsButtonEndsTheScreen() {
    // From here on Robolectric throws ActivityNotFoundException for an intent no activity
    // resolves, and the handler's failure turns into the Runtime Error alert.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    view(screen, "ParroExplore Website").performClick();
    AlertDialog dialog = dialog();
    assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
    // The message of the ActivityNotFoundException that Robolectric throws
    assertEquals(Intent.ACTION_VIEW, shadowOf(dialog).getMessage().toString());
    assertEquals("End Application", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    // The neutral button's listener in RuntimeErrorAlert calls finish, so once the looper has run
    // the screen is finishing.
    dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void yailRuntimeErrorTitlesItsAlert() {
    // A value of the wrong type for its block fails in the runtime's coercion.
    screen.addToFormEnvironment(Symbol.valueOf("Home_Button$Click"), new Procedure0() {
      @Override
      public Object apply0() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Symbol.valueOf("Screen2"), Symbol.valueOf("BackgroundColor"), "red", Symbol.valueOf("number"));
      }
    });
    // The coercion throws YailRuntimeError of type "Bad Value"; dispatchEvent returns false, and
    // the alert takes that type as its title.
    assertFalse(screen.dispatchEvent(screen.Home_Button, "Home_Button", "Click", new Object[0]));
    assertEquals("Bad Value", shadowOf(dialog()).getTitle().toString());
  }

  @Test
  public void eventForAnUnboundNameIsDropped() {
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // Ghost is registered but bound to nothing in the form environment, so the dispatch finds no
    // handler and returns false.
    assertFalse(screen.dispatchEvent(screen.Home_Button, "Ghost", "Click", new Object[0]));
    // Were Ghost still registered, binding it now would let its handler run on the next click.
    int[] calls = {0};
    screen.addToFormEnvironment(Symbol.valueOf("Ghost"), screen.Home_Button);
    screen.addToFormEnvironment(Symbol.valueOf("Ghost$Click"), new Procedure0() {
      @Override
      public Object apply0() {
        return ++calls[0];
      }
    });
    // A click dispatches Click under every name registered for it, so calls staying at 0 shows
    // Ghost was dropped from the registry.
    view(screen, "<< GO BACK >>").performClick();
    assertEquals(0, calls[0]);
  }

  @Test
  public void symbolsJoinAndFormProceduresApplyThroughKawa() throws Throwable {
    SimpleSymbol joined = Screen2.symbolAppend(new Object[] {Symbol.valueOf("Home_Button"), Symbol.valueOf("$Click")});
    // Symbol.valueOf interns symbols, so the joined symbol must be the very same object, not just
    // an equal one.
    assertSame(Symbol.valueOf("Home_Button$Click"), joined);

    Symbol extra = Symbol.valueOf("Extra");
    assertEquals(Boolean.FALSE, Scheme.applyToArgs.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, extra));
    // Scheme.apply spreads its last list argument, so the procedure gets Extra and "default" as
    // two arguments.
    assertEquals("default", Scheme.apply.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, LList.list2(extra, "default")));
    Scheme.applyToArgs.apply3(screen.add$Mnto$Mnform$Mnenvironment, extra, "value");
    assertEquals("value", Scheme.applyToArgs.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, extra));
    assertSame(screen.Colors, Scheme.applyToArgs.apply2(screen.lookup$Mnin$Mnform$Mnenvironment, Symbol.valueOf("Colors")));
  }

  @Test
  public void replAppliesEachStepAtOnceToTheCurrentForm() {
    Button homeButton = screen.Home_Button;
    // The flag is static and shared by all tests, so the finally block restores it even when run
    // throws.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new Screen2().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // The Companion's form, here the running screen, gets a second set of components.
    assertNotSame(homeButton, screen.Home_Button);
    view(screen, "Choose a Color").performClick();
    assertEquals(4, shadowOf(dialog()).getItems().length);
  }
}
