// Stand-in for the component runtime's ActivityStarter: starts, from its form, an Intent made of
// its Action and DataUri.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

public class ActivityStarter implements Component {
  private final Form form;
  private String action;
  private String dataUri;

  public ActivityStarter(ComponentContainer container) {
    form = container.$form();
  }

  /** Trimmed, as a designer's text field may leave a space around it. */
  public void Action(String action) {
    this.action = action.trim();
  }

  public void DataUri(String dataUri) {
    this.dataUri = dataUri;
  }

  public void StartActivity() {
    // Throws when no activity matches; the real component reports an error event.
    form.startActivity(new Intent(action, Uri.parse(dataUri)));
  }
}
