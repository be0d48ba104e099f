/*
 * Handles a tap on the popup's check-in button by making the button unclickable and then emitting
 * one new item on the fragment's click subject.
 */
package jp.pritedor.tour.presentation.view.fragment;

import android.view.View;

final class CheckInClickListener implements View.OnClickListener {
    private final CheckInPopupFragment owner;

    CheckInClickListener(CheckInPopupFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.binding.checkInButton.setClickable(false);
        owner.clickSubject.onNext(new Object());
    }
}
