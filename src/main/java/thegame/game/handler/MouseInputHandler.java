/*
 * Registers itself as a mouse listener on the game in its constructor; every button and enter/exit
 * callback is empty, so these events have no effect here.
 */
package thegame.game.handler;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import thegame.game.Game;

public class MouseInputHandler implements MouseListener
{

	private Game game;

	public MouseInputHandler(Game game)
	{
		this.game = game;
		this.game.addMouseListener(this);
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
	}

	@Override
	public void mouseEntered(MouseEvent e)
	{
	}

	@Override
	public void mouseExited(MouseEvent e)
	{
	}

}
