/*
 * Copies each integer frame of a running ValueAnimator into a category row's spacer height and
 * re-lays it out; CategoryAdapter uses it to shrink the spacer to 1 pixel when a row expands.
 */
package jp.pritedor.tour.presentation.information;

import android.animation.ValueAnimator;

import jp.pritedor.tour.binding.CategoryItemBinding;

final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final CategoryItemBinding binding;

    ExpandAnimatorListener(CategoryItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        binding.positionSpacer.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        binding.positionSpacer.requestLayout();
    }
}
