/*
 * Registers itself as a mouse motion listener on the game in its constructor; both callbacks are
 * empty, so motion events have no effect here.
 */
package thegame.game.handler;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import thegame.game.Game;

public class MouseMotionInputHandler implements MouseMotionListener
{

	private Game game;

	public MouseMotionInputHandler(Game game)
	{
		this.game = game;
		this.game.addMouseMotionListener(this);
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
	}

}
