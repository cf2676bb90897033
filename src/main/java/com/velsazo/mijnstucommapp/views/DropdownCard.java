package com.velsazo.mijnstucommapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velsazo.studentapp.R;
import com.velsazo.mijnstucommapp.databinding.DropdownCardBinding;
import com.velsazo.mijnstucommapp.util.AndroidUtil;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.util.FontProvider;
import com.velsazo.mijnstucommapp.views.card.CardItem;
import com.velsazo.mijnstucommapp.views.card.CardItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * A card that shows the lines of one selected item list.
 * With two or more item lists a dropdown icon is shown and the header is clickable.
 */

public class DropdownCard extends LinearLayout {

    private final String TAG = DropdownCard.class.getSimpleName();

    //Content views
    private LinearLayout
            headerView,
            linesContainer;
    //Main Container
    private DropdownCardBinding binding;

    //Data
    private List<CardItemList> items = new ArrayList<>();

    //Selected item of the list to show
    private int selectedIndex;

    private Runnable dropdownCardRunnable;

    public static void bindDropdownCardClick(DropdownCard dropdownCard, Runnable onDropdownCardClicked) {
        dropdownCard.setDropdownCardRunnable(onDropdownCardClicked);
    }

    public static void bindSelectedIndex(DropdownCard dropdownCard, int index) {
        dropdownCard.setSelectedIndex(index);
    }

    public static void bindItems(DropdownCard dropdownCard, List<CardItemList> items) {
        dropdownCard.setItems(items);
    }

    @SuppressLint("ClickableViewAccessibility")
    public DropdownCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The views must be inflated first, because setAttributeValues changes their layout
        // params.
        initViews();
        setAttributeValues(attrs);
    }

    private void initViews() {
        binding = DropdownCardBinding.inflate(LayoutInflater.from(getContext()), null, false);
        addView(binding.getRoot());
        headerView = binding.firstRow; //The upper line of the item.
        linesContainer = binding.thirdRow; //The content container
        //On click of the header, runs the dropdown card runnable
        headerView.setOnClickListener(v -> {
            if(dropdownCardRunnable!= null){
                dropdownCardRunnable.run();
            }
        });
        ViewGroup.LayoutParams layoutParams;
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, 1.0f);
        headerView.setLayoutParams(llParams);
    }

    /**
     * Adds the Card Items to the UI view.
     * In the form of TextView.
     */
    private void addSelectorLines() {

        //No lines container. No need to continue
        if (linesContainer == null) {
            String messageHeader = TAG + "_addSelectorLines(). dropdownCardLines is NULL, inspection required!";
            CrashReporter.logError(messageHeader, new IllegalStateException());
            return;
        }

        //Clears previous items
        linesContainer.removeAllViews();

        //No items in at all. No need to continue.
        if (items == null || items.isEmpty() || (selectedIndex < 0) || (selectedIndex >= items.size())) {
            String message = TAG + "_addSelectorLines(). items is NULL, items is empty, listIndex < 0 or listIndex >= items.size," +
                    " items: " + items + " listIndex: " + selectedIndex;
            CrashReporter.logError(message, new IllegalStateException());
            return;
        }

        CardItemList list = items.get(selectedIndex);


        //TextView layout params
        ViewGroup.LayoutParams layoutParams;
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object is shared by every line.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, 1.0f);

        //Creates TextView
        for (CardItem item : list.getItems()) {
            // Each line takes its style as a theme; the typeface set below overrides any font from
            // that style.
            TextView tv = new TextView(new ContextThemeWrapper(getContext(), item.getStyle().getStyleRes()));
            tv.setLayoutParams(llParams);

            if (item.getStyle().isTitle()) {
                tv.setTypeface(FontProvider.getBoldTypeface());
            } else {
                tv.setTypeface(FontProvider.getRegularTypeface());
            }

            tv.setText(item.getText());
            linesContainer.addView(tv);
        }

        //less than 2 items in the list, There is no need for a dropdown.
        if (items == null || items.size() < 2) {
            binding.icon.setVisibility(GONE);
            binding.firstRow.setOnClickListener(null);

        } else {
            binding.icon.setVisibility(VISIBLE);
            headerView.setOnClickListener(v -> {
                if(dropdownCardRunnable!= null){
                    dropdownCardRunnable.run();
                }
            });
        }
    }

    /**
     * Applies the attribute values from XML.
     */
    private void setAttributeValues(AttributeSet attrs) {
        final TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DropDownCard, 0, 0);
        boolean fullSize;
        try {
            // Defaults to true; only false changes the layout params below.
            fullSize = arr.getBoolean(0, true);
        } finally {
            arr.recycle();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (!fullSize) {
            linesContainer.setLayoutParams(params);
            binding.secondRow.setLayoutParams(params);
            //Changes margin
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.icon.getLayoutParams();
            final int margin = AndroidUtil.dpToPx(20);
            layoutParams.setMargins(margin, margin, margin, margin);
            binding.icon.setLayoutParams(layoutParams);
        }
    }

    public void setItems(List<CardItemList> items) {
        this.items = items;

        //No items or index higher than item list
        if (items == null || items.size() < selectedIndex) {

            //Reset index to first index
            selectedIndex = 0;

            //Index equal to the item list size, but item list can be shown
        } else if (items.size() == selectedIndex && selectedIndex > 0) {

            //Correct index, by subtracting 1. To prevent IndexOutOfBoundsException.
            selectedIndex--;
        }
        addSelectorLines();
    }

    public void setSelectedIndex(int listIndex) {
        // Not checked here; an out-of-range index is only logged by addSelectorLines.
        this.selectedIndex = listIndex;
        addSelectorLines();
    }

    public void setDropdownCardRunnable(Runnable dropdownCardRunnable) {
        this.dropdownCardRunnable = dropdownCardRunnable;
    }
}
