package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for the phone's Nokia UI API, which no registry serves. It names the soft key codes
 * that the emulator gives its left and right soft keys, and leaves the canvas out of full-screen
 * mode so that the soft keys carry the MIDlet's commands.
 */
public abstract class FullCanvas extends Canvas {

    public static final int KEY_SOFTKEY1 = -6;
    public static final int KEY_SOFTKEY2 = -7;
}
