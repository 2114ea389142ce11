/*
 * Draws one page of help text at fixed pixel coordinates: a page indicator on the right and up to
 * seven lines of white, small monospace text on the left. Pages run from 1 to 11, and any other
 * page number draws only the indicator. Sentences run on from one page to the next, so the pages
 * read in order.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

	public HelpScreen() {

	}
    
    public void drawHelpPage(Graphics g, int page) {
    	// Draw page indicator track
        g.setColor(0x00FFFF00);
        // A yellow outer track, 9x52 at (155,98), sits behind a navy inner track, 7x50 at
        // (156,99), which leaves a one-pixel yellow border.
        g.fillRect(155, 98, 9, 52);
        g.setColor(0x000080);
        g.fillRect(156, 99, 7, 50);
        
        // Draw item indicator on right
        g.setColor(0x00FFFF00);
        // The marker moves 4 pixels per page. Page 1 gives y=99, the top of the inner track, and
        // page 11 gives y=139, so its 10-pixel height ends on row 148, the inner track's last row.
        // Page 0 would draw it at y=95, above the track.
        g.fillRect(156, 95 + (page << 2), 7, 10);

        // Draw page text at left
        if(page == 1) {
           // Pages with a heading put the title at y=75. Body lines start at y=97 and step 12
           // pixels down, so a seventh line lands at y=157.
           drawText("INSTRUCTIONS:", 15, 75, g);
           drawText("You must guide the", 15, 97, g);
           drawText("bounty hunter in ", 15, 109, g);
           drawText("each of the maze ", 15, 121, g);
           drawText("like levels picking", 15, 133, g);
           drawText("up all the diamonds", 15, 145, g);
           drawText("that you can find!", 15, 157, g);
        } else if(page == 2) {
		   drawText("It's not going to be", 15, 97, g);
		   drawText("easy! The mazes are", 15, 109, g);
		   drawText("gaurded by vampires", 15, 121, g);
		   drawText("protecting their ", 15, 133, g);
		   drawText("stash of diamonds", 15, 145, g);
		   drawText("from any thieves!", 15, 157, g);
        } else if(page == 3) {
        	// This page ends mid-sentence and page 4 continues it. Pages 5 to 8 chain the same
        	// way, so text edited on one page may need changes on its neighbours.
        	drawText("Normaly they walk", 15, 97, g);
        	drawText("around the maze in", 15, 109, g);
        	drawText("human form - but ", 15, 121, g);
			drawText("they can also turn", 15, 133, g);
			drawText("into vampire bats", 15, 145, g);
			drawText("and fly over the", 15, 157, g);
		} else if(page == 4) {
			drawText("maze walls to hunt", 15, 97, g);
			drawText("you down!!", 15, 109, g);
			drawText("A bite from either", 15, 121, g);
			drawText("form of the vampire", 15, 133, g);
			drawText("will take a life!!", 15, 145, g);
		} else if(page == 5) {
			drawText("You may also find", 15, 97, g);
			drawText("some yellow potions", 15, 109, g);
			drawText("hidden in the maze.", 15, 121, g);
			drawText("Drinking a potion", 15, 133, g);
			drawText("will give you some", 15, 145, g);
		} else if(page == 6) {
			drawText("magical protection", 15, 97, g);
			drawText("from the vampires", 15, 109, g);
			drawText("for a few seconds!", 15, 121, g);
			drawText("The effects of this", 15, 133, g);
			drawText("potion can be more ", 15, 145, g);
		} else if(page == 7) {
			drawText("than a little", 15, 97, g);
			drawText("unpredictable!", 15, 109, g);
			drawText("Once all of the", 15, 121, g);
			drawText("diamonds have been", 15, 133, g);
			drawText("collected from the", 15, 145, g);
		} else if(page == 8) {
			drawText("maze you will then", 15, 97, g);
			drawText("move on to the", 15, 109, g);
			drawText("next level full", 15, 121, g);
			drawText("of diamonds!", 15, 133, g);
		} else if(page == 9) {
			drawText("CONTROLS:", 15, 75, g);
			drawText("2 = Move Up", 15, 97, g);
			drawText("4 = Move Left ", 15, 109, g);
			drawText("6 = Move Right", 15, 121, g);
			drawText("8 = Move Down", 15, 133, g);
			drawText("SOFTKEY1 = Quit", 15, 145, g);
			drawText("SOFTKEY2 = Pause", 15, 157, g);
		} else if(page == 10) {
            drawText("SUPPORT:", 15, 75, g);
            drawText("For any questions ", 15, 97, g);
            drawText("or support, please", 15, 109, g);
            drawText("email us at :-", 15, 121, g);
            drawText("support@", 15, 133, g);
            drawText("sample-studio.example", 15, 145, g);
        } else if(page == 11) {
            drawText("VERSION:", 15, 75, g);
            drawText("Diamond Hunter", 15, 97, g);
            drawText("Nokia Series 60", 15, 109, g);
            drawText("Version: 1.0", 15, 121, g);
            drawText("(c) 2004", 15, 133, g);
            drawText("Sample Studio", 15, 145, g);
        }
   	}

    /**
     * Font and colour are set on every call, so the text looks the same whatever state the
     * Graphics held before. The anchor makes (x, y) the top-left corner of the string.
     */
    public void drawText(String text, int x, int y, Graphics g) {
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0x00FFFFFF);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
