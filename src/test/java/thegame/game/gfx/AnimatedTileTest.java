/*
 * Feeds increasing tick numbers to a two-frame AnimatedTile and checks that currentAnimationIndex
 * advances, then wraps back to 0, only at the expected ticks.
 */
package thegame.game.gfx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AnimatedTileTest
{

	@Test
	void movesToTheNextFrameOnceItsDelayHasPassed()
	{
		AnimatedTile tile = new AnimatedTile(0, 0, 0, 2, new int[] {3, 5});
		tile.tick(2);
		assertEquals(0, tile.currentAnimationIndex);
		tile.tick(3);
		assertEquals(1, tile.currentAnimationIndex);
		tile.tick(7);
		assertEquals(1, tile.currentAnimationIndex);
		tile.tick(8);
		assertEquals(0, tile.currentAnimationIndex);
	}

}
