/*
 * A BasicTile subtype that adds no fields or behaviour of its own.
 */
package thegame.game.gfx;

public class BasicSolidTile extends BasicTile
{

	public BasicSolidTile(int offsetX, int offsetY, int pathCosts)
	{
		super(offsetX, offsetY, pathCosts);
	}

}
