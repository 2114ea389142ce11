/*
 * Full-screen canvas that owns the GameWorld, draws it, feeds it key events and drives it from a
 * Timer. The constructor links the world back to this screen and starts a GameTimerTask at once,
 * while the screen itself starts paused. pause and resume only flip the flag and then repaint or
 * bring the screen to the front. cleanup cancels the timer.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

class GameScreen extends FullCanvas {
	
	public GameWorld world;
	GameMIDlet midlet;
	Display display;
	Timer timer;
	public GameTimerTask task;
	
	int width;
	int height;
	
	boolean paused;
	
    public GameScreen(Display display) {
    	this.display = display;
        world = new GameWorld();
        world.screen = this;
    	timer = new Timer();
    	task = new GameTimerTask(this);
    	// Ticks begin at once (0 ms delay) and repeat every 45 ms, about 22 per second; the timer
    	// runs whatever the paused flag says.
    	timer.schedule(task, 0L, 45L);
        
        width = this.getWidth();
        height = this.getHeight();
        
        paused = true;
	}

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        // Only the clip area is cleared to black, so the world paints over a blank region.
        g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
        
        world.paint(g);

	}

	/**
	 * Soft keys become the characters 'x' and 'y' and return early. Other keys are passed as their
	 * game action if they have one, otherwise as the raw positive key code. Keys with neither are
	 * dropped.
	 */
	public void keyPressed(int keyCode) {
        if (keyCode == KEY_SOFTKEY2) {
        world.keyPressed('x');
        return;
        } else if(keyCode == KEY_SOFTKEY1) {
        world.keyPressed('y');
        return;
        } else if (getGameAction(keyCode) != 0) {
        world.keyPressed(getGameAction(keyCode));
        } else if(keyCode > 0) {
        world.keyPressed(keyCode);
        }
        

	}

    public void keyReleased(int keyCode) {
        if (keyCode == KEY_SOFTKEY2) {
            world.keyReleased('x');
            return;
        } else if(keyCode == KEY_SOFTKEY1) {
            world.keyReleased('y');
            return;
        } else if (getGameAction(keyCode) != 0) {
        world.keyReleased(getGameAction(keyCode));
        } else if(keyCode > 0) {
        world.keyReleased(keyCode);
        }
        
    }
    
    public void cleanup() {
        timer.cancel();
    }

	public boolean isPaused() {
		return paused;
	}

	public void pause() {
		if(!paused) {
			paused = true;
		}
		this.repaint();
	}
	
	public void resume() {
		if(paused) {
			paused = false;
			display.setCurrent(this);
		}
	}
	
    /**
     * Called when the canvas leaves the display. During play the world is marked paused and told
     * to pause.
     */
    protected void hideNotify() {
    	// State 7: a level is being played
    	if(world.state == 7) {
	    	if(!world.gamePaused) {
	    		world.gamePaused = true;
	    	}
	    	world.pauseGame();
    	}
    }
}
