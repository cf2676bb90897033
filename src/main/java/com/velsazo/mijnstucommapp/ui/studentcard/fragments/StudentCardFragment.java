/*
 * Shows the student card from a view model shared with the parent fragment and raises screen
 * brightness while a barcode can be shown. The current brightness is saved when the view is
 * created. Each emitted card is bound, and brightness is set to 1.0 when the barcode value is
 * non-empty and the view model allows showing it. onPause restores the saved value. A static
 * helper loads Base64 image data into an ImageView through Glide, hiding the view when there is
 * nothing to show or loading fails.
 */
package com.velsazo.mijnstucommapp.ui.studentcard.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velsazo.mijnstucommapp.controller.screens.student_card.main.StudentCardViewModel;
import com.velsazo.mijnstucommapp.databinding.StudentCardCardContainerBinding;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.studentapp.R;

public class StudentCardFragment extends BaseFragment<StudentCardCardContainerBinding, StudentCardViewModel>
{

    /**
     * Boxed Float, null until onViewCreated stores a value.
     */
    private Float originalBrightness;

    public static void loadBase64Image(final ImageView imageView, String base64Image)
    {
        // Null, empty and the literal AA== value all count as no image and hide the view.
        if (base64Image != null && !base64Image.isEmpty() && !base64Image.equals("AA=="))
        {
            byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
            // No request is made when decoding yields nothing or the view has no context; the view
            // is hidden instead.
            if (decodedString == null || imageView.getContext() == null)
            {
                imageView.setVisibility(View.GONE);
                return;
            }

            com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .asBitmap()
                .load(decodedString)
                .apply(RequestOptions.centerCropTransform());

            requestBuilder.listener(new RequestListener<Bitmap>()
            {
                @Override
                public boolean onLoadFailed(
                    GlideException e,
                    Object model,
                    Target<Bitmap> target,
                    boolean isFirstResource)
                {
                    imageView.setVisibility(View.GONE);
                    // Returning false leaves Glide's normal failure handling for the target in
                    // place.
                    return false;
                }

                @Override
                public boolean onResourceReady(
                    Bitmap resource,
                    Object model,
                    Target<Bitmap> target,
                    DataSource dataSource,
                    boolean isFirstResource)
                {
                    imageView.setVisibility(View.VISIBLE);
                    // Returning false lets Glide set the bitmap as usual; visibility is restored
                    // because an earlier failure may have hidden the view.
                    return false;
                }
            });

            requestBuilder.into(imageView);
        }
        else
        {
            imageView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewModelProvider createViewModelProvider()
    {
        // Scoping to the parent fragment gives this fragment the same StudentCardViewModel
        // instance as sibling fragments scoped the same way.
        return new ViewModelProvider(getParentFragment());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        UiUtils.setScreenBrightness(originalBrightness, getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Saved before observing, so onPause restores the brightness from before this fragment
        // raised it.
        originalBrightness = UiUtils.getScreenBrightness(getActivity());

        observeStudentCard();

    }

    private void observeStudentCard()
    {
        viewModel.getStudentCard()
            .observe(
                getViewLifecycleOwner(), studentCard ->
                {
                    binding.setStudentCard(studentCard);
                    // A card without a barcode, or with an empty barcode value, leaves brightness
                    // unchanged.
                    if (studentCard != null && studentCard.getStudentBarcode() != null && studentCard.getStudentBarcode().getValue() != null && !studentCard.getStudentBarcode().getValue().isEmpty() && viewModel.shouldShowBarcode())
                    {
                        UiUtils.setScreenBrightness(1.0F, getActivity());
                    }
                }
            );
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.student_card_card_container;
    }
}
