/*
 * Listens on the game's frame rather than on the game component, and calls game.stop() when the
 * window is being closed.
 */
package thegame.game.handler;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import thegame.game.Game;

public class WindowHandler extends WindowAdapter
{

	private Game game;

	public WindowHandler(Game game)
	{
		this.game = game;
		this.game.frame.addWindowListener(this);
	}

	@Override
	public void windowClosing(WindowEvent e)
	{
		game.stop();
	}

}
