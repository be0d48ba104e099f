/*
 * Animation listener that closes a CheckInPopupFragment when its animation finishes.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.view.animation.Animation;

/**
 * Dismisses the check-in popup when the attached animation ends. Start and repeat are ignored.
 */
public final class CheckInPopupAnimationListener implements Animation.AnimationListener {
    /**
     * Fixed at construction. If the listener is reused on an animation that is started again, each
     * end calls dismiss on the same fragment.
     */
    final CheckInPopupFragment owner;

    public CheckInPopupAnimationListener(CheckInPopupFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
