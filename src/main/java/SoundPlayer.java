/*
 * Plays short tunes stored as byte arrays in the tone-sequence format of the platform Sound class.
 * Each play method builds a new Sound from one array and plays it once. Most of them store it in
 * the field, so stop() acts on the tune started most recently; the death tune is played without
 * being stored.
 */
import com.nokia.mid.sound.Sound;

public class SoundPlayer {

	Sound sound;
	
	/**
	 * The arrays are passed to Sound unchanged. Editing any byte changes what is heard, and each
	 * array must stay valid tone-sequence data or the Sound constructor may reject it.
	 */
	byte[] titleTune = {
	        2, 74, 58, 64, 4,
	        0, -85, 32, 69, -124,
	        24, 69, -124, 24, 81,
	        -124, 24, 69, -124, 88,
		65, -124, 88, 65, -123,
	        18, 65, -123, -104, 81,
	        -123, -104, 97, -122, 88,
	        97, -123, -104, 81, -124,
	        -40, 81, -124, 88, 77,
	        -120, 56, 68, -111,

		97, 6, 17, 97, 6,
		20, 97, 6, 17, 97,
		22, 16, 97, 22, 16,
		97, 68, -112, 97, 102,
		20, 97, 54, 20, 97,
		102, 24, 97, -106, 24,
		97, -74, 25, 97, -122,
		22, 97, 66, 32,

		-61, 8, 48, -77, 8,
		48, -61, 8, 48, -93,
		12, 48, -125, 11, 48,
		-125, 12, 48, -125, 10,
		48, -61, 8, 48, -77,
		8, 48, -61, 8, 48,
		-77, 8, 48, -61, 8,
		48, -77, 8, 48, -61,
		8, 48, -93, 0, 0};

	byte[] clickTune = {
		2, 74, 58, 64, 4,
		0, 61, 42, -126, 108,
		32, -62, -80, 33, 2,
		108, 32, -62, -80, 33,
		2, -52, 32, -61, 16,
		33, 2, -52, 32, -61,
		16, 33, 3, 76, 32,
		-61, 112, 33, 3, 76,
		32, -60, -110, -127, 8,
		19, 74, -119, -80, 0};
	
	byte[] winTune = {
		2, 74, 58, 64, 4,
		0, 31, 18, 69, -124,
		24, -125, -116, 32, -61,
		108, 32, -61, 76, 32,
		-61, 44, 32, -61, 12,
		32, -62, -28, 0};

	byte[] deathTune = {
		2, 74, 58, 64, 4,
		0, 25, 40, -126, 48,
		43, 3, 16, 49, 3,
		-112, 73, 56, 19, -127,
		104, 26, -128, 0};
	
	byte[] pickupTune = {
		2, 74, 58, 64, 4,
		0, 23, 6, 81, 5,
		-104, 90, 4, -56, 69,
		8, 56, -61, -112, 73,
		18, 0, 0};
	
	byte[] levelTune = {
		2, 74, 58, 64, 4,
		0, 41, 42, -125, 5,
		48, 83, 37, 50, 83,
		-123, 56, 83, 12, 73,
		22, 24, 98, -120, -80,
		-93, 8, -79, 39, 34,
		-94, 37, 0};
	
	byte[] bonusTune = {
		2, 74, 58, 64, 4,
		0, 7, 24, -125, 16,
	            
		0, 2, 74, 58, 64,
		4, 0, 7, 24, -125,
		16, 0
	};
		
	public SoundPlayer() {
		
	}
	
	public void prepare() {
	}

	public void playTitle() {
		// The new Sound replaces the stored one without stopping it first. play(1) plays the tune
		// one time.
		sound = new Sound(titleTune, Sound.FORMAT_TONE);
		sound.play(1);
	}
	
	public void playClick() {
		sound = new Sound(clickTune, Sound.FORMAT_TONE);
		sound.play(1);
	}
	
	public void playWin() {
		sound = new Sound(winTune, Sound.FORMAT_TONE);
		sound.play(1);
	}
	
	public void playDeath() {
		// Not kept in the field, so stop() does not affect it
		new Sound(deathTune, Sound.FORMAT_TONE).play(1);
	}
	
	public void playPickup() {
		sound = new Sound(pickupTune, Sound.FORMAT_TONE);
		sound.play(1);
	}
	
	public void playLevel() {
		sound = new Sound(levelTune, Sound.FORMAT_TONE);
		sound.play(1);
	}
	
	/**
	 * Stops only the Sound held in the field, which is the last tune started by a method that
	 * stores it.
	 */
	public void stop() {
		sound.stop();
	}
}
