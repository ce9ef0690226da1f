/*
 * Launch screen: $define titles the form and adds one button, registering its Click with
 * EventDispatcher, and dispatchEvent answers any event dispatched to it by opening Screen2,
 * without looking at the names it is given.
 */
package valvadex.ai_msujonbd.parroexplore;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Symbol;

/**
 * The app's first screen: its one button opens Screen2.
 */
public class Screen1 extends Form
  {
    public Button Settings_Button;

    @Override
    public void $define() {
      Title("ParroExplore");
      Settings_Button = new Button(this);
      Settings_Button.Text("Settings");
      EventDispatcher.registerEventForDelegation(this, "Settings_Button", "Click");
    }

    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
      try {
        // Binds the runtime's current form first, because the open-another-screen primitive opens
        // the new screen through that form.
        runtime.setThisForm();
        // The name is coerced as text, so "Screen2" reaches Form.openScreen unchanged.
        runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen2"), LList.list1(Symbol.valueOf("text")), "open another screen");
        return true;
      } catch (Throwable exception) {
        // A failure is logged and false returned, so the event counts as unhandled.
        ReplApplication.reportError(exception);
        return false;
      }
    }
  }
