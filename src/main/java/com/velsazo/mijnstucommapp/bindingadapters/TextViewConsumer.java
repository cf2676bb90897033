package com.velsazo.mijnstucommapp.bindingadapters;

import android.widget.TextView;

import java8.util.function.Consumers;
import java8.util.function.Consumer;

// Sets every received string as the text of a TextView.
public final class TextViewConsumer implements Consumer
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
    public final void accept( Object value )
    {
        // Any value that is not a String fails this cast with a ClassCastException.
        textView.setText( (String) value );
    }

    public Consumer andThen( Consumer other )
    {
        return Consumers.andThen( this, other );
    }

}
