/*
 * Tracks whether nine keys are held. The constructor registers the handler on the game, and each
 * press or release event passes its key code through toggleKey into the matching Key's pressed
 * flag, which other code polls through isPressed. Key codes not in the switch are ignored, and
 * keyTyped does nothing.
 */
package thegame.game.handler;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import thegame.game.Game;

public class KeyInputHandler implements KeyListener
{

	/**
	 * Key is an inner class, so toggleKey can write its private pressed flag directly; the flag
	 * starts false until the first press.
	 */
	public class Key
	{
		private boolean pressed = false;

		public boolean isPressed()
		{
			return pressed;
		}
	}

	public Key w = new Key();
	public Key a = new Key();
	public Key s = new Key();
	public Key d = new Key();
	public Key e = new Key();
	public Key up = new Key();
	public Key left = new Key();
	public Key down = new Key();
	public Key right = new Key();

	private Game game;

	public KeyInputHandler(Game game)
	{
		this.game = game;
		this.game.addKeyListener(this);
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		toggleKey(e.getKeyCode(), true);
	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		toggleKey(e.getKeyCode(), false);
	}

	@Override
	public void keyTyped(KeyEvent e)
	{
	}

	/**
	 * Auto-repeated press events while a key is held only set the flag true again, so repeats have
	 * no extra effect.
	 */
	private void toggleKey(int keyCode, boolean isPressed)
	{
		switch (keyCode)
		{
			case KeyEvent.VK_W -> w.pressed = isPressed;
			case KeyEvent.VK_A -> a.pressed = isPressed;
			case KeyEvent.VK_S -> s.pressed = isPressed;
			case KeyEvent.VK_D -> d.pressed = isPressed;
			case KeyEvent.VK_E -> e.pressed = isPressed;
			case KeyEvent.VK_UP -> up.pressed = isPressed;
			case KeyEvent.VK_LEFT -> left.pressed = isPressed;
			case KeyEvent.VK_DOWN -> down.pressed = isPressed;
			case KeyEvent.VK_RIGHT -> right.pressed = isPressed;
		}
	}

}
