/*
 * Drives the whole MIDlet inside the headless emulator. Each test instance starts a fresh MIDlet,
 * works it through its menu commands and key presses, and checks the screen, the timer and the
 * sound switch. The After method cleans up the screen each time.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.After;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class GameMIDletTest {

    GameMIDlet midlet = start();

    // Starts the MIDlet as the emulator does, with no window.
    static GameMIDlet start() {
        Headless.main(new String[] {"--appclassloader", "system", "GameMIDlet"});
        GameMIDlet midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
        // Polls up to 100 times, 20 ms apart. A start that is slow to show its first screen gets
        // about two seconds before the test goes on anyway.
        for (int i = 0; i < 100 && midlet.display.getCurrent() == null; i++) {
            Thread.yield();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
        return midlet;
    }

    // Chooses a command from the screen's menu, as the soft keys do.
    void command(String label) {
        DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // Looks the label up among the commands of whatever screen is current, so a label that
        // this screen does not offer at that moment fails the test.
        Vector commands = access.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                access.commandAction(c, access.getCurrent());
                return;
            }
        }
        fail("no command " + label);
    }

    @After
    public void stop() {
        midlet.screen.cleanup();
    }

    @Test
    public void startShowsTheGameScreenOnTheTitle() {
        assertSame(midlet.screen, midlet.display.getCurrent());
        assertFalse(midlet.screen.isPaused());
        assertEquals(0, midlet.screen.world.state);
    }

    @Test(timeout = 10000)
    public void timerMovesTheGameUntilStopAndAgainAfterGo() throws Exception {
        // On the title with the first choice selected, fire starts a level, and only a running
        // level counts ticks.
        midlet.screen.keyPressed(Canvas.KEY_NUM5);
        Thread.sleep(300);
        assertTrue(midlet.screen.world.ticks > 0);
        command("Stop/Go");
        assertTrue(midlet.screen.isPaused());
        // This pause lets a tick already under way finish before the count is taken, so only ticks
        // after Stop could show up as a change.
        Thread.sleep(100);
        int ticks = midlet.screen.world.ticks;
        Thread.sleep(200);
        assertEquals(ticks, midlet.screen.world.ticks);
        command("Stop/Go");
        assertFalse(midlet.screen.isPaused());
        // Showing the screen again hides it first, which pauses the level until a key is pressed.
        while (!midlet.screen.world.gamePaused) Thread.sleep(10);
        midlet.screen.keyPressed(Canvas.KEY_NUM5);
        Thread.sleep(200);
        assertTrue(midlet.screen.world.ticks > ticks);
    }

    @Test
    public void soundOffSilencesTheTunesAndTheMenuOffersSoundOn() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        command("Sound: OFF");
        assertFalse(midlet.screen.world.soundOn);
        System.setOut(new PrintStream(out));
        midlet.screen.keyPressed(Canvas.KEY_NUM5);
        System.setOut(stdout);
        assertEquals(7, midlet.screen.world.state);
        assertEquals("", out.toString());
        // The label flips between the two wordings, and command fails when the expected one is
        // missing, so these calls also check that the menu follows the switch.
        command("Sound: ON");
        assertTrue(midlet.screen.world.soundOn);
        command("Sound: OFF");
    }

    @Test
    public void helpPausesTheScreen() {
        command("Help");
        assertTrue(midlet.screen.isPaused());
    }

    @Test
    public void exitStopsTheTimerAndEndsTheMIDlet() {
        command("Exit");
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        try {
            // A cancelled timer refuses new tasks with IllegalStateException, so a schedule that
            // succeeds means Exit left the timer running.
            midlet.screen.timer.schedule(new GameTimerTask(midlet.screen), 0L);
            fail("the timer still runs");
        } catch (IllegalStateException e) {
        }
    }
}
