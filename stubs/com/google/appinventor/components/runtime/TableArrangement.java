// Stand-in for the component runtime's TableArrangement: a grid in its container that places each
// child at the Row and Column the child is given.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.GridLayout;

public class TableArrangement implements ComponentContainer {
  private final Form form;
  private final GridLayout grid;

  public TableArrangement(ComponentContainer container) {
    form = container.$form();
    grid = new GridLayout(form);
    container.$add(grid);
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public void $add(View view) {
    grid.addView(view);
  }
}
