package com.ralraro.imageeditking.widget.popupWindow;

/**
 * Listener that monitors the change of the keyboard size
 */
public interface KeyboardHeightObserver {
    /**
     * Call this when the keyboard size changes
     *     @param height current height of the keyboard; zero if the keyboard is closing.
     * @param orientation current screen orientation.
     */
    void onKeyboardHeightChanged(int height, int orientation);
    /**
     * Reports the virtual bottom height separately from the keyboard height above.
     */
    void onVirtualBottomHeight(int height);
}
