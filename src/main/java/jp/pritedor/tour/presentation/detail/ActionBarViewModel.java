/*
 * Holds action bar state for data binding and turns button clicks into events. Setters write a
 * public field and then notify observers. Click handlers post a ButtonEvent of a matching type on
 * the inherited navigator bus. Instances need no dependencies.
 */
package jp.pritedor.tour.presentation.detail;

import javax.inject.Inject;

import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.presentation.base.BasePresenter;

/**
 * Action bar state for data binding. Each setter stores its field and then calls
 * notifyPropertyChanged with a fixed number for that field. Each click handler posts a ButtonEvent
 * on navigator.
 */
public final class ActionBarViewModel extends BasePresenter {
    public String title;
    /**
     * The fields are public so bindings can read them, but writing them directly skips
     * notifyPropertyChanged, so go through the setters when the view must update.
     */
    public boolean loading = false;
    public boolean visible = false;
    public boolean dismissed = false;
    public boolean enabled = false;
    public boolean ready = false;
    public boolean expanded = false;
    public boolean selected = false;
    public boolean saved = false;
    public boolean editing = false;

    @Inject
    public ActionBarViewModel() {
    }

    public final void setTitle(String title) {
        this.title = title;
        // Each property passes its own number (79, 7, 25, 65, 17, 50 and 60 across these methods),
        // and the numbers are all distinct because each one identifies the property being
        // refreshed.
        notifyPropertyChanged(79);
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(7);
    }

    /**
     * Each handler builds a new ButtonEvent on every click; the handlers differ only in the
     * ButtonType they pass.
     */
    public final void onBackClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.BACK));
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(25);
    }

    public final void onMenuClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.MENU));
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(65);
    }

    /**
     * This is one-way: it sets dismissed to true and no shown method resets it, so repeat calls
     * only notify again.
     */
    public final void dismiss() {
        dismissed = true;
        notifyPropertyChanged(17);
    }

    public final void setSaved(boolean flag) {
        this.saved = flag;
        notifyPropertyChanged(50);
    }

    public final void onCloseClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.CLOSE));
    }

    public final void setEditing(boolean editing) {
        this.editing = editing;
        notifyPropertyChanged(60);
    }

    public final void onEditClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.EDIT));
    }

    public final void onNextClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.NEXT));
    }

    public final void onSaveClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.SAVE));
    }

    public final void onCancelClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.CANCEL));
    }

    public final void onManualClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.MANUAL));
    }

    public final void onQrClick() {
        navigator.post(new ButtonEvent(ButtonEvent.ButtonType.QR));
    }
}
