/*
 * Moves an entity to a target pixel position one axis per call, x before y, with each step clamped
 * to 4 pixels.
 */
package thegame.game.order;

import thegame.game.entities.Entity;
import thegame.game.level.World;

public class MoveToOrder extends Order
{

	protected int x, y;

	public MoveToOrder(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/* (non-Javadoc)
	 * @see thegame.game.order.Order#perform(thegame.game.entities.Entity, thegame.game.level.World)
	 */
	@Override
	public boolean perform(Entity entity, World world)
	{
		if (entity.getX() != x)
		{
			// Going from x 10 to 3, the steps are -4 and then -3.
			entity.move(Math.max(-4, Math.min(4, x - entity.getX())), 0);
		} else if (entity.getY() != y)
		{
			entity.move(0, Math.max(-4, Math.min(4, y - entity.getY())));
		}
		
		return entity.getX() == x && entity.getY() == y;
	}

}
