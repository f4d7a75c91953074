/*
 * Does nothing to the entity for a set number of perform calls; with ticks 3, the third call
 * returns true.
 */
package thegame.game.order;

import thegame.game.entities.Entity;
import thegame.game.level.World;

public class WaitOrder extends Order
{

	protected int ticks;

	public WaitOrder(int ticks)
	{
		this.ticks = ticks;
	}

	/* (non-Javadoc)
	 * @see thegame.game.order.Order#perform(thegame.game.entities.Entity, thegame.game.level.World)
	 */
	@Override
	public boolean perform(Entity entity, World world)
	{
		ticks--;
		return ticks == 0;
	}

}
