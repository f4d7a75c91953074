/*
 * One task for an entity, where perform returns true once it has finished.
 */
package thegame.game.order;

import thegame.game.entities.Entity;
import thegame.game.level.World;

public abstract class Order
{

	public abstract boolean perform(Entity entity, World world);

}
