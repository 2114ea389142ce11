/*
 * MIDlet entry point that builds one GameScreen, attaches the soft-key commands to it and passes
 * lifecycle callbacks and command presses on to it. startApp resumes the screen, pauseApp pauses
 * it, and destroyApp cancels its timer before signalling the platform. The two sound commands swap
 * places on the screen, so only the one that changes world.soundOn away from its current value is
 * offered; the OFF command is the one added at start.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet implements CommandListener {

    private Command exitCommand = new Command("Exit", Command.EXIT, 99);
    private Command stopGoCommand = new Command("Stop/Go", Command.SCREEN, 1);
    private Command soundOnCommand = new Command("Sound: ON", Command.SCREEN, 1);
    private Command soundOffCommand = new Command("Sound: OFF", Command.SCREEN, 1);
    private Command helpCommand = new Command("Help", Command.HELP, 2);
    private Command aboutCommand = new Command("About", Command.HELP, 30);

    GameScreen screen;
    Display display;

    /**
     * The screen gets its back-reference to this MIDlet here, and with this MIDlet set as listener
     * every command on the screen arrives in commandAction.
     */
    public GameMIDlet() {
        display = Display.getDisplay(this);
        screen = new GameScreen(display);
        screen.midlet = this;
        screen.addCommand(exitCommand);
        screen.addCommand(stopGoCommand);
        screen.addCommand(soundOffCommand);
        screen.addCommand(helpCommand);
        screen.addCommand(aboutCommand);
        screen.setCommandListener(this);
    }

    public void startApp() {
        screen.resume();
    }
    
    public void pauseApp() {
        screen.pause();
    }

    public void destroyApp(boolean unconditional) {
        screen.cleanup();
        notifyDestroyed();
    }

    /**
     * Commands are matched by identity against the fields above. Help only pauses the screen, and
     * About does nothing.
     */
    public void commandAction(Command c, Displayable s) {
        if(c == stopGoCommand) {
            if(screen.isPaused()) {
                screen.resume();
            } else {
                screen.pause();
            }
        } else if(c == helpCommand) {
            screen.pause();
        } else if(c == exitCommand) {
            destroyApp(false);
            notifyDestroyed();
        } else if (c == aboutCommand) {
            // About has no action
        } else if(c == soundOnCommand) {
          // Setting the flag and swapping the command together keeps the menu label in step with
          // the state: ON turns sound on and replaces itself with OFF.
          screen.world.soundOn = true;  
          screen.removeCommand(soundOnCommand);
          screen.addCommand(soundOffCommand);
        } else if (c == soundOffCommand) {
          screen.world.soundOn = false;  
          screen.removeCommand(soundOffCommand);
          screen.addCommand(soundOnCommand);
        }
    }
}
