// Stand-in for what holds visible components (a form or an arrangement): the constructors of the
// components that Screen2 creates by type take one, and add their views to it.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer extends Component {
  Form $form();

  /**
   * Real $add takes a component.
   */
  void $add(View view);
}
