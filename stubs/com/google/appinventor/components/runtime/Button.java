// Stand-in for the component runtime's Button: an Android button in its container, whose click is
// dispatched to the form as "Click". Each property setter takes effect on the view.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.GridLayout;
import java.io.IOException;

public class Button implements Component {
  private static final Typeface[] FACES = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};

  protected final Form form;
  protected final android.widget.Button view;
  private final GradientDrawable shape = new GradientDrawable();

  public Button(ComponentContainer container) {
    form = container.$form();
    view = new android.widget.Button(form);
    view.setOnClickListener(v -> click());
    container.$add(view);
  }

  void click() {
    EventDispatcher.dispatchEvent(form, this, "Click");
  }

  public void BackgroundColor(int argb) {
    shape.setColor(argb);
    view.setBackground(shape);
  }

  /** 1 rounded, 2 rectangular, 3 oval; 0 keeps the default button. */
  public void Shape(int kind) {
    shape.setShape(kind == 3 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
    shape.setCornerRadius(kind == 1 ? 24 : 0);
    if (kind != 0) {
      view.setBackground(shape);
    }
  }

  /** An image file among the app's assets, shown as the button's background. */
  public void Image(String path) throws IOException {
    // A missing asset throws here; the real Button logs the failure and carries on.
    view.setBackground(Drawable.createFromStream(form.getAssets().open(path), path));
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void TextColor(int argb) {
    view.setTextColor(argb);
  }

  public void FontBold(boolean bold) {
    view.setTypeface(Typeface.create(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  /** 0 default, 1 sans serif, 2 serif, 3 monospace; the style (bold) stays. */
  public void FontTypeface(int face) {
    view.setTypeface(Typeface.create(FACES[face], view.getTypeface() == null ? Typeface.NORMAL : view.getTypeface().getStyle()));
  }

  public void Height(int pixels) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.height = pixels;
    view.setLayoutParams(params);
  }

  public void Width(int pixels) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = pixels;
    view.setLayoutParams(params);
  }

  /** Row and Column place the button in its TableArrangement. */
  public void Row(int row) {
    GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
    params.rowSpec = GridLayout.spec(row);
    view.setLayoutParams(params);
  }

  public void Column(int column) {
    GridLayout.LayoutParams params = (GridLayout.LayoutParams) view.getLayoutParams();
    params.columnSpec = GridLayout.spec(column);
    view.setLayoutParams(params);
  }
}
