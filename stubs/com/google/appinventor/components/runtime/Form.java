// Stand-in for the component runtime's Form: a screen is an Activity whose content is a vertical
// layout. Once created it is the current form and runs its screen's $define.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private long lastToastTime;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    $define();
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  public abstract void $define();

  public void Title(String title) {
    setTitle(title);
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }

  /** The stand-in's components are whole once their properties are set: nothing is left to do. */
  public void callInitialize(Object component) {
  }

  /** A toast is allowed when none was in the last two seconds. */
  public boolean toastAllowed() {
    long now = System.currentTimeMillis();
    if (now - lastToastTime < 2000) {
      return false;
    }
    lastToastTime = now;
    return true;
  }

  /** Starts the screen of that name, a class in this app's package. */
  public void openScreen(String name) {
    startActivity(new Intent().setClassName(this, getPackageName() + "." + name));
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(View view) {
    layout.addView(view);
  }
}
