/*
 * Abstract binding for a text card: it keeps the card view and leaves setText, and how the text
 * reaches the card, to a subclass.
 */
package com.velsazo.mijnstucommapp.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
  public final CardView card;

  protected String mText;
  protected String text;

  protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setText(String text);
}
