/*
 * Digs out one field: each perform sets the DIG action and counts down, and when the count reaches
 * zero it clears the field to id 0 and reports done.
 */
package thegame.game.order;

import thegame.game.entities.Entity;
import thegame.game.level.World;

public class DigOrder extends Order
{

	protected int ticks;
	protected int x, y;

	public DigOrder(int ticks, int x, int y)
	{
		this.ticks = ticks;
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean perform(Entity entity, World world)
	{
		entity.setAction(Entity.Action.DIG);
		ticks--;
		if (ticks == 0)
		{
			world.updateField(x, y, 0);
		}
		return ticks == 0;
	}

}
