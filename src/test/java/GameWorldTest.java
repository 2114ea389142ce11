/*
 * Tests the game rules on GameWorld directly, with the MIDlet started in the headless emulator but
 * its screen paused, so the world moves only when a test calls tick or moveVampires. Key presses
 * go through the screen as the phone would send them. Positions, counters and the vampire count
 * are set by hand to reach each case quickly.
 */
import static org.junit.Assert.*;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameWorldTest {

    GameMIDlet midlet = GameMIDletTest.start();
    GameScreen screen = midlet.screen;
    GameWorld world = screen.world;

    // Starts a level with the timer held still, so that each test moves the world itself.
    void play() {
        screen.pause();
        screen.keyPressed(Canvas.KEY_NUM5);
        // With no vampires, none can wander onto the hunter and end a test by surprise; the tests
        // that need one set the count themselves.
        world.vampires = 0;
    }

    void press(int keyCode) {
        // The press sets the direction and zeroes the hunter's wait, so the single tick moves him
        // one tile at most, and the release clears the direction again.
        screen.keyPressed(keyCode);
        world.tick();
        screen.keyReleased(keyCode);
    }

    // A vampire steps onto the hunter's tile.
    void bite() {
        world.vampires = 1;
        world.vx[0] = world.hx;
        world.vy[0] = world.hy;
        world.tick();
    }

    @After
    public void stop() {
        screen.cleanup();
    }

    @Test
    public void fireOnTheTitleStartsTheFirstLevel() {
        play();
        assertEquals(7, world.state);
        assertEquals(1, world.level);
        assertEquals(3, world.lives);
        assertEquals(116, world.diamonds);
    }

    @Test
    public void hunterTakesADiamondAndAWallStopsHim() {
        play();
        // The hunter starts at column 1, row 1, so -4, acting as right, lands him on the diamond
        // at column 2.
        press(-4);
        assertEquals(2, world.hx);
        assertEquals(115, world.diamonds);
        // After the release no direction is left, so these ticks leave him in place; the row above
        // is wall, so the up press that follows changes nothing.
        world.tick();
        world.tick();
        world.tick();
        assertEquals(2, world.hx);
        press(Canvas.KEY_NUM2);
        assertEquals(1, world.hy);
    }

    @Test
    public void clearingALevelStartsTheNextMaze() {
        play();
        for (int i = 0; i < world.map.length; i++) {
            if (world.map[i] == '.') world.map[i] = ' ';
        }
        // Puts the only diamond just right of the hunter's start, so one step right empties the
        // count and ends the level.
        world.map[2 + GameWorld.COLS] = '.';
        world.diamonds = 1;
        press(Canvas.KEY_NUM6);
        assertEquals(8, world.state);
        // The end-of-level wait is 45, and the 45th tick brings it to zero, which builds the
        // second maze with 110 diamonds and the hunter starting at column 7.
        for (int i = 0; i < 45; i++) world.tick();
        assertEquals(7, world.state);
        assertEquals(2, world.level);
        assertEquals(110, world.diamonds);
        assertEquals(7, world.hx);
    }

    @Test
    public void aBiteCostsALifeAndTheLastOneEndsTheGame() {
        play();
        press(Canvas.KEY_NUM6);
        bite();
        assertEquals(2, world.lives);
        assertEquals(1, world.hx);
        // restart sends the vampire back to its saved start, while the diamond taken before the
        // bite stays taken.
        assertEquals(world.vsx[0], world.vx[0]);
        assertEquals(115, world.diamonds);
        world.lives = 1;
        bite();
        assertEquals(0, world.state);
    }

    @Test
    public void aBatFliesOverWallsAndLandsOnlyOnFloor() {
        play();
        world.vampires = 1;
        world.vx[0] = 3;
        world.vy[0] = 4;
        // Trace with the hunter at (1,1): the bat steps up to floor at (3,3) and drops to 1, then
        // up to (3,2) and left to (2,2), both wall, where a last move is not used up; the step up
        // to floor at (2,1) ends it.
        world.bat[0] = 2;
        world.moveVampires();
        world.moveVampires();
        world.moveVampires();
        assertEquals(2, world.vx[0]);
        assertEquals(2, world.vy[0]);
        assertEquals(1, world.bat[0]);
        world.moveVampires();
        assertEquals(1, world.vy[0]);
        assertEquals(0, world.bat[0]);
    }

    @Test
    public void aPotionStopsBites() {
        play();
        world.hx = 2;
        world.hy = 7;
        // Row 7 has the potion at column 1, so -3, acting as left from column 2, takes it.
        press(-3);
        assertTrue(world.protect > 0);
        bite();
        assertEquals(3, world.lives);
    }

    @Test
    public void helpPagesStayWithinOneToEleven() {
        // On the title a vertical key swaps the choice to Help and fire opens page 1; going up
        // from page 1 is then refused.
        press(-2);
        press(-5);
        assertEquals(1, world.state);
        press(-1);
        assertEquals(1, world.page);
        // Twelve downs from page 1 stop at 11, and fire, which has no vertical part, leaves help
        // for the title.
        for (int i = 0; i < 12; i++) press(Canvas.KEY_NUM8);
        assertEquals(11, world.page);
        press(Canvas.KEY_NUM5);
        assertEquals(0, world.state);
    }

    @Test
    public void softKeyTwoAndHidingPauseTheLevelAndAnyKeyResumesIt() {
        play();
        press(FullCanvas.KEY_SOFTKEY2);
        assertTrue(world.gamePaused);
        // A key while paused only resumes; pausing cleared the direction, so the hunter stays at
        // column 1.
        press(-4);
        assertEquals(1, world.hx);
        assertFalse(world.gamePaused);
        screen.hideNotify();
        assertTrue(world.gamePaused);
        press(FullCanvas.KEY_SOFTKEY2);
        assertFalse(world.gamePaused);
    }

    @Test
    public void softKeyOneQuits() {
        press(FullCanvas.KEY_SOFTKEY1);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
