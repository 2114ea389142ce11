package com.nokia.mid.sound;

/**
 * Stand-in for the phone's tone player, which no registry serves. It does not decode the tone
 * data: play and stop each print one line naming what happened and the tune's length in bytes.
 */
public class Sound {

    public static final int FORMAT_TONE = 1;

    byte[] data;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void play(int loops) {
        System.out.println("Sound: play " + data.length + " bytes");
    }

    public void stop() {
        System.out.println("Sound: stop " + data.length + " bytes");
    }
}
