import java.util.TimerTask;

/**
 * Runs every 45 ms. While the screen is not paused it moves the world on one step and repaints.
 */
public class GameTimerTask extends TimerTask {

    GameScreen screen;

    public GameTimerTask(GameScreen screen) {
        this.screen = screen;
    }

    public void run() {
        if(!screen.isPaused()) {
            screen.world.tick();
            screen.repaint();
        }
    }
}
