/*
 * Routes calls on Screen2's Kawa ModuleMethods to Java. Kawa applies a ModuleMethod by handing it
 * and its arguments to this module's applyN, which switches on the method's selector and calls the
 * matching Screen2 member. Instance cases go through $main, while static cases call Screen2
 * directly. Void members yield Values.empty, Kawa's value for no result, and the others return
 * what the member returns.
 */
package valvadex.ai_msujonbd.parroexplore;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the body that each of Screen2's ModuleMethods names by its selector.
 */
public class Screen2$frame extends ModuleBody implements ModuleMethod.Module
  {
    /**
     * The screen whose members the instance cases call; while it is null those cases throw
     * NullPointerException, and the static cases still work.
     */
    Screen2 $main;

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      // Arguments are cast without checks, so a wrong count or type reaches the Kawa caller as
      // ClassCastException or ArrayIndexOutOfBoundsException.
      switch (method.selector) {
        case 1:
          $main.androidLogForm(args[0]);
          return Values.empty;
        case 2:
          $main.addToFormEnvironment((Symbol) args[0], args[1]);
          return Values.empty;
        case 3:
          // One argument calls the one-argument lookup; a second argument is passed on to the
          // two-argument lookup, which the tests use as a default.
          return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0])
            : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
        case 5:
          return $main.isBoundInFormEnvironment((Symbol) args[0]);
        case 6:
          $main.addToGlobalVarEnvironment((Symbol) args[0], args[1]);
          return Values.empty;
        case 7:
          $main.addToEvents(args[0], args[1]);
          return Values.empty;
        case 8:
          $main.addToComponents(args[0], args[1], args[2], args[3]);
          return Values.empty;
        case 9:
          $main.addToGlobalVars(args[0], args[1]);
          return Values.empty;
        case 10:
          $main.addToFormDoAfterCreation(args[0]);
          return Values.empty;
        case 11:
          $main.processException(args[0]);
          return Values.empty;
        case 12:
          // The component name and event name are turned into Java strings, and args[3] must
          // already be an Object[].
          return $main.dispatchEvent((Component) args[0], args[1].toString(), args[2].toString(), (Object[]) args[3]);
        case 13:
          return $main.lookupHandler(args[0], args[1]);
        case 14:
          return Screen2.nullValue();
        case 15:
          $main.$define();
          return Values.empty;
        case 16:
          return Screen2.titleInit();
        case 17:
          return Screen2.homeButtonReplInit();
        case 18:
          return Screen2.homeButtonInit();
        case 19:
          return $main.Home_Button$Click();
        case 20:
          return Screen2.colorsReplInit();
        case 21:
          return Screen2.colorsInit();
        case 22:
          return $main.Colors$AfterPicking();
        case 23:
          return Screen2.aboutButtonReplInit();
        case 24:
          return Screen2.aboutButtonInit();
        case 25:
          return $main.About_Button$Click();
        case 26:
          return Screen2.websiteButtonReplInit();
        case 27:
          return Screen2.websiteButtonInit();
        case 28:
          return $main.Website_Button$Click();
        case 29:
          return Screen2.supportButtonReplInit();
        case 30:
          return Screen2.supportButtonInit();
        case 31:
          return $main.Support_Button$Click();
        case 32:
          return Screen2.appWebpageReplInit();
        case 33:
          return Screen2.appWebpageInit();
        case 34:
          return Screen2.appSupportReplInit();
        case 35:
          return Screen2.appSupportInit();
        // A selector with no case throws instead of returning a value.
        default:
          throw new IllegalArgumentException("no body for selector " + method.selector);
      }
    }
  }
