// Stand-in for the component runtime's ListPicker: a button that shows the elements of
// ElementsFromString; picking one sets Selection and dispatches "AfterPicking".
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class ListPicker extends Button {
  private String[] elements = {};
  private String selection = "";

  public ListPicker(ComponentContainer container) {
    super(container);
  }

  @Override
  void click() {
    // A dialog here; the real ListPicker opens a list activity.
    new AlertDialog.Builder(form).setItems(elements, (dialog, which) -> {
      Selection(elements[which]);
      EventDispatcher.dispatchEvent(form, this, "AfterPicking");
    }).show();
  }

  /** Comma-separated elements. */
  public void ElementsFromString(String text) {
    elements = text.split(",");
  }

  public String Selection() {
    return selection;
  }

  public void Selection(String selection) {
    this.selection = selection;
  }
}
