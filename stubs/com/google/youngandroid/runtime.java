// Stand-in for the Scheme-side runtime that compiled screens call. It finds components by name in
// the current form's environment, coerces values by their block types ("number", "text",
// "boolean", "any") and calls the components' setters, getters and methods.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Procedure1;
import gnu.mapping.Procedure2;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** Not FALSE only where the Companion runs the screen. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;

  public static final Procedure open$Mnanother$Mnscreen = new Procedure1("open-another-screen") {
    @Override
    public Object apply1(Object screenName) {
      ((Form) $Stthis$Mnform$St).openScreen(screenName.toString());
      return Values.empty;
    }
  };

  /** Numbers are equal by value, anything else by its text. */
  public static final Procedure yail$Mnequal$Qu = new Procedure2("yail-equal?") {
    @Override
    public Object apply2(Object x, Object y) {
      if (x instanceof Number && y instanceof Number) {
        return ((Number) x).doubleValue() == ((Number) y).doubleValue();
      }
      // Unlike the real yail-equal?, a number and numeric text are compared as text here, so 1.0
      // and "1" differ.
      return String.valueOf(x).equals(String.valueOf(y));
    }
  };

  /** The module has no top-level work of its own; initRuntime binds the form. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) throws Throwable {
    return call(lookup(componentName), propertyName, new Object[] {coerce(value, type)});
  }

  public static Object getProperty$1(Object componentName, Object propertyName) throws Throwable {
    return call(lookup(componentName), propertyName, new Object[0]);
  }

  public static Object callComponentMethod(Object componentName, Object methodName, LList args, LList types) throws Throwable {
    return call(lookup(componentName), methodName, coerceAll(args, types));
  }

  public static Object callYailPrimitive(Procedure procedure, LList args, LList types, String name) throws Throwable {
    return procedure.applyN(coerceAll(args, types));
  }

  /** Creates a component in the current form at once, as $define would, and runs its init. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookup(containerName));
    SlotSet.setField.apply3($Stthis$Mnform$St, componentName, component);
    addToCurrentFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    call($Stthis$Mnform$St, "addToFormEnvironment", new Object[] {name, value});
  }

  private static Object lookup(Object componentName) throws Throwable {
    return call($Stthis$Mnform$St, "lookupInFormEnvironment", new Object[] {componentName});
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        // Only a Number passes here; the real runtime also accepts numeric text such as "12".
        if (value instanceof Number) {
          return value;
        }
        break;
      case "text":
        if (value != null) {
          return value.toString();
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " is not a " + type, "Bad Value");
  }

  private static Object[] coerceAll(LList args, LList types) {
    Object[] values = args.toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], types.get(i));
    }
    return values;
  }

  /** Calls the target's public method of that name that takes as many arguments. */
  private static Object call(Object target, Object name, Object[] args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      Class<?>[] params = method.getParameterTypes();
      if (method.getName().equals(name.toString()) && params.length == args.length) {
        for (int i = 0; i < args.length; i++) {
          if (params[i] == int.class) {
            args[i] = ((Number) args[i]).intValue();
          } else if (params[i] == float.class) {
            args[i] = ((Number) args[i]).floatValue();
          }
        }
        try {
          return method.invoke(target, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new YailRuntimeError("No method " + name + " of " + args.length + " arguments in " + target, "Invalid Method");
  }
}
