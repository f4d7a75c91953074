/*
 * Writes one field of a World and reads it back both through the world and through the chunk that
 * holds it, checking that neighbouring fields stay unchanged.
 */
package thegame.game.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import thegame.game.gfx.TileManager;

class WorldTest
{

	@Test
	void fieldsReachTheRightChunkAcrossAChunkBorder()
	{
		World world = new World(null, new TileManager("/resources/tiles/tiles.png", 16, 16));
		world.updateField(10, 19, 0);

		assertEquals(0, world.getField(10, 19));
		// World cell (10,19) shows up as local cell (0,9) in chunk (1,1), which fits chunks ten
		// cells wide and tall.
		assertEquals(0, world.chunks[world.getPosition(1, 1)].getField(0, 9));
		assertNotEquals(0, world.getField(9, 19));
		assertNotEquals(0, world.getField(10, 20));
	}

}
