/*
 * Relays RatingBar changes to a RatingChangeHandler with a constant index first, so one handler
 * can serve several rating bars; the rating and the fromUser flag, which separates touches from
 * changes made in code, pass through untouched.
 */
package com.velsazo.mijnstucommapp.generated.callbacks;

import android.widget.RatingBar;

public final class IndexedRatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public interface RatingChangeHandler {
        void onRatingChanged2(int index, RatingBar ratingBar, float rating, boolean fromUser);
    }

    final RatingChangeHandler handler;
    final int index;

    public IndexedRatingChangeListener(RatingChangeHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        handler.onRatingChanged2(index, ratingBar, rating, fromUser);
    }
}
