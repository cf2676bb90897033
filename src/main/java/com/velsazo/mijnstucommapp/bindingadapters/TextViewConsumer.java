package com.velsazo.mijnstucommapp.bindingadapters;

import android.widget.TextView;

import g.b.u0.f_2;
import g.b.u0.g_2;

// Sets every received string as the text of a TextView.
public final class TextViewConsumer implements g_2
{
    public final TextView textView;

    /**
     * @param textView The {@link TextView} that needs to be updated.
     */
    public TextViewConsumer(final TextView textView)
    {
        this.textView = textView;
    }


    @Override
    public final void o( Object value )
    {
        // Any value that is not a String fails this cast with a ClassCastException.
        textView.setText( (String) value );
    }

    @Override
    public g_2 u( g_2 other )
    {
        return f_2.a( this, other );
    }

}
