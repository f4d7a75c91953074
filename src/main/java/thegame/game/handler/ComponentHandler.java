/*
 * Registers itself on the game component in its constructor, then on every resize copies the
 * component's current width and height into the static Game.width and Game.height.
 */
package thegame.game.handler;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import thegame.game.Game;

public class ComponentHandler extends ComponentAdapter
{

	private Game game;

	public ComponentHandler(Game game)
	{
		this.game = game;
		this.game.addComponentListener(this);
	}

	@Override
	public void componentResized(ComponentEvent e)
	{
		Game.width = game.getWidth();
		Game.height = game.getHeight();
	}

}
