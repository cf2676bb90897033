/*
 * Its constructor takes a label, a value and an image view but stores none of them; it passes on
 * only the root and the field count.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextImageBinding extends ViewDataBinding {

  protected TwoTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText, ImageView link) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
