// Stand-in for the component runtime's Notifier: shows message dialogs on its form.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class Notifier implements Component {
  private final Form form;

  public Notifier(ComponentContainer container) {
    form = container.$form();
  }

  public void ShowMessageDialog(String message, String title, String buttonText) {
    new AlertDialog.Builder(form).setMessage(message).setTitle(title).setPositiveButton(buttonText, null).show();
  }
}
