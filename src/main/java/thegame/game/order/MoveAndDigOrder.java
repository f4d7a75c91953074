/*
 * Walks an entity to a target pixel position, horizontally first and then vertically, at most 4
 * pixels per call, digging away non-zero fields in its path. A dig lasts five calls per unit of
 * the field's id, and ticks is -1 whenever no dig is in progress.
 */
package thegame.game.order;

import thegame.game.entities.Entity;
import thegame.game.level.World;

public class MoveAndDigOrder extends Order
{

	protected int ticks = -1;
	protected int x, y;

	public MoveAndDigOrder(int x, int y)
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
			// Checks the column the step would enter, at the entity's field row and at the row
			// below it.
			int nextX = entity.getX() + Math.max(-4, Math.min(4, x - entity.getX()));
			int field = world.getField(nextX / 16, entity.getY() / 16);
			int field2 = world.getField(nextX / 16, entity.getY() / 16 + 1);
			if (field != 0)
			{
				if (ticks == -1)
				{
					// A field with id 2 takes 10 calls before it is cleared.
					ticks = field * 5;
				}
				entity.setAction(Entity.Action.DIG);
				ticks--;
				if (ticks == 0)
				{
					world.updateField(nextX / 16, entity.getY() / 16, 0);
					ticks = -1;
				}
			} else if (field2 != 0)
			{
				if (ticks == -1)
				{
					ticks = field2 * 5;
				}
				entity.setAction(Entity.Action.DIG);
				ticks--;
				if (ticks == 0)
				{
					world.updateField(nextX / 16, entity.getY() / 16 + 1, 0);
					ticks = -1;
				}
			} else
			{
				entity.move(Math.max(-4, Math.min(4, x - entity.getX())), 0);	
			}
			
		} else if (entity.getY() != y)
		{
			// Vertical moves check the row two below the entity, in its column and in the column
			// to its right.
			int field = world.getField(entity.getX() / 16, entity.getY() / 16 + 2);
			int field2 = world.getField(entity.getX() / 16 + 1, entity.getY() / 16 + 2);
			if (field != 0)
			{
				if (ticks == -1)
				{
					ticks = field * 5;
				}
				entity.setAction(Entity.Action.DIG);
				ticks--;
				if (ticks == 0)
				{
					world.updateField(entity.getX() / 16, entity.getY() / 16 + 2, 0);
					ticks = -1;
				}
			} else if (field2 != 0)
			{
				if (ticks == -1)
				{
					ticks = field2 * 5;
				}
				entity.setAction(Entity.Action.DIG);
				ticks--;
				if (ticks == 0)
				{
					world.updateField(entity.getX() / 16 + 1, entity.getY() / 16 + 2, 0);
					ticks = -1;
				}
			} else
			{
				entity.move(0, Math.max(-4, Math.min(4, y - entity.getY())));
			}
		}
		// Completion also requires that no dig is pending.
		return entity.getX() == x && entity.getY() == y && ticks == -1;
	}

}
