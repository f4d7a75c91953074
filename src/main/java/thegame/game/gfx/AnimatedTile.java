/*
 * Cycles a tile through animationSize frames, each held for its own delay in ticks, and recomputes
 * the sprite-sheet offsets whenever a frame's delay has elapsed.
 */
package thegame.game.gfx;

public class AnimatedTile extends BasicTile
{

	protected int animationSize;
	protected int currentAnimationIndex = 0;
	protected int animationSwitchDelay[];
	private long lastIterationTick;
	
	public AnimatedTile(int offsetX, int offsetY, int pathCosts, int animationSize, int animationSwitchDelay[])
	{
		super(offsetX, offsetY, pathCosts);
		this.animationSize = animationSize;
		this.animationSwitchDelay = animationSwitchDelay;
	}

	@Override
	public void tick(int currentTick)
	{
		if (lastIterationTick == -1)
		{
			lastIterationTick = currentTick;
		} else
		{
			// With delays {10, 20}, frame 0 set at tick 100 advances at tick 110, and the modulo
			// wraps the last frame back to 0; animationSwitchDelay needs an entry for every frame
			// index.
			if (lastIterationTick + animationSwitchDelay[currentAnimationIndex] <= currentTick)
			{
				lastIterationTick = currentTick;
				currentAnimationIndex = ((currentAnimationIndex + 1) % animationSize);
				calculateOffsets(currentAnimationIndex);
			}
		}
	}
	
}
