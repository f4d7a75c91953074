/*
 * Registers itself as a mouse-wheel listener on the game when constructed, and does nothing when
 * the wheel moves.
 */
package thegame.game.handler;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import thegame.game.Game;

public class MouseWheelInputHandler implements MouseWheelListener
{

	private Game game;

	public MouseWheelInputHandler(Game game)
	{
		this.game = game;
		this.game.addMouseWheelListener(this);
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e)
	{
	}

}
