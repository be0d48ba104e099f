/*
 * An event that carries which button was pressed; each ButtonType code equals its declaration
 * position, from BACK as 0 through SAVE as 8.
 */
package jp.pritedor.tour.event;

public class ButtonEvent implements Event {

    public enum ButtonType {
        BACK(0), MENU(1), CLOSE(2), EDIT(3), NEXT(4), CANCEL(5), MANUAL(6), QR(7), SAVE(8);

        public int code;
        ButtonType(int code){
            this.code = code;
        }
    }

    public ButtonType button;

    public ButtonEvent(ButtonType button) {
        this.button = button;
    }
}
