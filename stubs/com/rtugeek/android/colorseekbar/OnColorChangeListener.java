// Replacement for ColorSeekBar's listener, written for this app: told the bar position and the
// colour under it.
package com.rtugeek.android.colorseekbar;

public interface OnColorChangeListener {
    void onColorChangeListener(int colorBarPosition, int color);
}
