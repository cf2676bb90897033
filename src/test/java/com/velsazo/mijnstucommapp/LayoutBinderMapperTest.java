package com.velsazo.mijnstucommapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.velsazo.mijnstucommapp.databinding.ButtonWithIconBinding;
import com.velsazo.studentapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    /** DataBindingUtil finds a layout's binding through the app's mapper; it shows its values and hands on a click. */
    @Test
    public void aLayoutInflatesThroughItsBinding() {
        ButtonWithIconBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.button_with_icon, null, false);
        AtomicBoolean clicked = new AtomicBoolean();
        binding.setTitle("Rooms");
        binding.setClickAction(() -> clicked.set(true));
        binding.executePendingBindings();

        assertEquals("Rooms", binding.titleView.getText().toString());
        binding.container.performClick();
        assertTrue(clicked.get());
    }
}
