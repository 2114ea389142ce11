import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game itself: the title, the help pages and the maze levels. GameScreen hands it keys and
 * GameTimerTask moves it on one tick every 45 ms.
 */
public class GameWorld {

	static final int COLS = 16;
	static final int ROWS = 15;

	// '#' wall, '.' diamond, 'P' potion, 'H' where the hunter starts, 'V' where a vampire starts
	static final String[][] MAZES = {{
		"################",
		"#H......#......#",
		"#.##.##.#.##.#.#",
		"#.#..........#.#",
		"#.#.###..###.#.#",
		"#.....#.V#.....#",
		"###.#.#..#.#.###",
		"#P..#.......#.P#",
		"###.#.####.##.##",
		"#.....#..#.....#",
		"#.##.....V...#.#",
		"#..#.##.##.#.#.#",
		"##.#.......#...#",
		"#....##V##.....#",
		"################"}, {
		"################",
		"#......##......#",
		"#.####.##.####.#",
		"#P.....VV.....P#",
		"#.##.#.##.#.##.#",
		"#....#....#....#",
		"####.#.##.#.####",
		"#.......V......#",
		"#.##.######.##.#",
		"#..#...##...#..#",
		"##.#.#.##.#.#.##",
		"#....#....#....#",
		"#.####.##.####.#",
		"#......H.......#",
		"################"}};

	public GameScreen screen;
	// State 0: the title
	// State 1: the help pages
	// State 7: a level is being played
	// State 8: a level is cleared and the next maze starts shortly
	public int state;
	public boolean gamePaused;
	public boolean soundOn = true;

	SoundPlayer sounds = new SoundPlayer();
	HelpScreen help = new HelpScreen();
	Random random = new Random();

	int choice;
	int page;
	int level;
	int lives;
	int diamonds;
	int protect;
	int wait;
	int ticks;

	char[] map = new char[COLS * ROWS];
	int hx, hy, hdx, hdy, hwait, startX, startY;
	int vampires;
	int[] vx = new int[4];
	int[] vy = new int[4];
	int[] vdx = new int[4];
	int[] vdy = new int[4];
	int[] vsx = new int[4];
	int[] vsy = new int[4];
	// Moves left in bat form, 0 for human form
	int[] bat = new int[4];

	public GameWorld() {
		if(soundOn) sounds.playTitle();
	}

	void newGame() {
		lives = 3;
		level = 0;
		startLevel();
	}

	void startLevel() {
		String[] maze = MAZES[level % MAZES.length];
		level++;
		diamonds = 0;
		vampires = 0;
		for(int i = 0; i < COLS * ROWS; i++) {
			char c = maze[i / COLS].charAt(i % COLS);
			if(c == 'H') {
				startX = i % COLS;
				startY = i / COLS;
				c = ' ';
			} else if(c == 'V') {
				vsx[vampires] = i % COLS;
				vsy[vampires++] = i / COLS;
				c = ' ';
			} else if(c == '.') {
				diamonds++;
			}
			map[i] = c;
		}
		restart();
		state = 7;
		gamePaused = false;
		if(soundOn) sounds.playLevel();
	}

	// Puts the hunter and the vampires back where they started; diamonds taken stay taken.
	void restart() {
		hx = startX;
		hy = startY;
		hdx = hdy = protect = 0;
		for(int i = 0; i < vampires; i++) {
			vx[i] = vsx[i];
			vy[i] = vsy[i];
			vdx[i] = vdy[i] = bat[i] = 0;
		}
	}

	boolean wall(int x, int y) {
		return map[y * COLS + x] == '#';
	}

	public void tick() {
		if(state == 8 && --wait == 0) {
			startLevel();
		}
		if(state != 7 || gamePaused) {
			return;
		}
		ticks++;
		if(protect > 0) {
			protect--;
		}
		if(--hwait <= 0 && (hdx != 0 || hdy != 0) && !wall(hx + hdx, hy + hdy)) {
			hwait = 3;
			hx += hdx;
			hy += hdy;
			char c = map[hy * COLS + hx];
			map[hy * COLS + hx] = ' ';
			if(c == 'P') {
				// The potion's protection lasts an unpredictable 2 to 9 seconds
				protect = 45 + random.nextInt(155);
			} else if(c == '.') {
				if(--diamonds == 0) {
					if(soundOn) sounds.playWin();
					state = 8;
					wait = 45;
					return;
				}
				if(soundOn) sounds.playPickup();
			}
		}
		if(ticks % 6 == 0) {
			moveVampires();
		}
		for(int i = 0; i < vampires; i++) {
			if(vx[i] == hx && vy[i] == hy && protect == 0) {
				if(soundOn) sounds.playDeath();
				if(--lives == 0) {
					state = 0;
				}
				restart();
				return;
			}
		}
	}

	void moveVampires() {
		for(int i = 0; i < vampires; i++) {
			int ex = hx - vx[i];
			int ey = hy - vy[i];
			if(bat[i] > 0) {
				// A bat flies straight at the hunter over the walls and turns back only over floor.
				if(ex * ex > ey * ey) {
					vx[i] += ex > 0 ? 1 : -1;
				} else if(ey != 0) {
					vy[i] += ey > 0 ? 1 : -1;
				}
				if(bat[i] > 1 || !wall(vx[i], vy[i])) {
					bat[i]--;
				}
				vdx[i] = vdy[i] = 0;
			} else if(random.nextInt(40) == 0) {
				bat[i] = 8 + random.nextInt(12);
			} else {
				// Walks on without turning back, mostly the way that brings it nearest the hunter
				int best = 999;
				int bx = -vdx[i];
				int by = -vdy[i];
				for(int d = 0; d < 4; d++) {
					int x = d == 0 ? 1 : d == 1 ? -1 : 0;
					int y = d == 2 ? 1 : d == 3 ? -1 : 0;
					if(wall(vx[i] + x, vy[i] + y) || (x != 0 && x == -vdx[i]) || (y != 0 && y == -vdy[i])) {
						continue;
					}
					int dist = Math.abs(ex - x) + Math.abs(ey - y) + random.nextInt(4);
					if(dist < best) {
						best = dist;
						bx = x;
						by = y;
					}
				}
				vdx[i] = bx;
				vdy[i] = by;
				vx[i] += bx;
				vy[i] += by;
			}
		}
	}

	// The keypad's 2, 4, 6, 8 and 5 come as raw key codes and act as the matching game actions.
	int action(int key) {
		if(key == Canvas.KEY_NUM2) return Canvas.UP;
		if(key == Canvas.KEY_NUM8) return Canvas.DOWN;
		if(key == Canvas.KEY_NUM4) return Canvas.LEFT;
		if(key == Canvas.KEY_NUM6) return Canvas.RIGHT;
		if(key == Canvas.KEY_NUM5) return Canvas.FIRE;
		return key;
	}

	int dx(int a) {
		return a == Canvas.RIGHT ? 1 : a == Canvas.LEFT ? -1 : 0;
	}

	int dy(int a) {
		return a == Canvas.DOWN ? 1 : a == Canvas.UP ? -1 : 0;
	}

	public void keyPressed(int key) {
		int a = action(key);
		if(key == 'y') {
			screen.midlet.destroyApp(false);
		} else if(state == 0) {
			if(dy(a) != 0) {
				choice = 1 - choice;
			} else if(a == Canvas.FIRE && choice == 0) {
				newGame();
			} else if(a == Canvas.FIRE) {
				state = 1;
				page = 1;
			}
		} else if(state == 1) {
			if(dy(a) != 0 && page + dy(a) >= 1 && page + dy(a) <= 11) {
				page += dy(a);
				if(soundOn) sounds.playClick();
			} else if(dy(a) == 0) {
				state = 0;
			}
		} else if(state == 7) {
			if(gamePaused) {
				gamePaused = false;
			} else if(key == 'x') {
				pauseGame();
			} else if(dx(a) != 0 || dy(a) != 0) {
				hdx = dx(a);
				hdy = dy(a);
				hwait = 0;
			}
		}
	}

	public void keyReleased(int key) {
		int a = action(key);
		if(dx(a) != 0 || dy(a) != 0) {
			hdx = hdy = 0;
		}
	}

	public void pauseGame() {
		gamePaused = true;
		hdx = hdy = 0;
		// The title tune, played when the world starts, gives SoundPlayer.stop a tune to stop
		sounds.stop();
	}

	public void paint(Graphics g) {
		int w = screen.width;
		if(state == 1) {
			help.drawHelpPage(g, page);
			return;
		} else if(state == 0) {
			g.setColor(0x00FFFF00);
			g.drawString("DIAMOND HUNTER", w / 2, 50, Graphics.TOP | Graphics.HCENTER);
			g.setColor(choice == 0 ? 0x00FFFF00 : 0x00FFFFFF);
			g.drawString("START GAME", w / 2, 90, Graphics.TOP | Graphics.HCENTER);
			g.setColor(choice == 1 ? 0x00FFFF00 : 0x00FFFFFF);
			g.drawString("HELP", w / 2, 110, Graphics.TOP | Graphics.HCENTER);
			return;
		}
		int t = Math.min(w / COLS, (screen.height - 14) / ROWS);
		int ox = (w - t * COLS) / 2;
		int oy = 14;
		for(int i = 0; i < COLS * ROWS; i++) {
			int x = ox + i % COLS * t;
			int y = oy + i / COLS * t;
			if(map[i] == '#') {
				g.setColor(0x000080);
				g.fillRect(x, y, t, t);
			} else if(map[i] == '.') {
				g.setColor(0x0000FFFF);
				g.fillTriangle(x + t / 2, y + 2, x + 2, y + t / 2, x + t - 2, y + t / 2);
				g.fillTriangle(x + t / 2, y + t - 2, x + 2, y + t / 2, x + t - 2, y + t / 2);
			} else if(map[i] == 'P') {
				g.setColor(0x00FFFF00);
				g.fillArc(x + 2, y + 2, t - 4, t - 4, 0, 360);
			}
		}
		// The hunter flashes while a potion protects him
		g.setColor(protect > 0 && (ticks & 2) != 0 ? 0x00FFFF00 : 0x0000FF00);
		g.fillArc(ox + hx * t + 1, oy + hy * t + 1, t - 2, t - 2, 0, 360);
		for(int i = 0; i < vampires; i++) {
			int x = ox + vx[i] * t;
			int y = oy + vy[i] * t;
			if(bat[i] > 0) {
				g.setColor(0x00FF00FF);
				g.fillTriangle(x, y + 1, x + t / 2, y + t - 2, x + t, y + 1);
			} else {
				g.setColor(0x00FF0000);
				g.fillRect(x + 2, y + 1, t - 4, t - 2);
			}
		}
		help.drawText("L" + level + " Lives " + lives + " Left " + diamonds, 2, 1, g);
		if(gamePaused || state == 8) {
			g.drawString(gamePaused ? "PAUSED" : "WELL DONE!", w / 2, screen.height / 2, Graphics.TOP | Graphics.HCENTER);
		}
	}
}
