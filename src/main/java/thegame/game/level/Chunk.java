/*
 * A square block of chunksize by chunksize tile ids stored row-major, filled with random ids at
 * construction. It draws each id through the TileManager at the chunk's fixed pixel origin plus a
 * scroll offset from the caller.
 */
package thegame.game.level;

import java.awt.Graphics;

import thegame.game.gfx.TileManager;

public class Chunk
{

	private int x, y, offsetX, offsetY, chunksize, fields[];
	private TileManager tileManager;

	public Chunk(TileManager tileManager, int chunksize, int x, int y)
	{
		this.x = x;
		this.y = y;
		this.chunksize = chunksize;
		this.tileManager = tileManager;

		// Pixel origin of the chunk: chunk (2, 0) with size 10 and 16-pixel tiles starts at x 320.
		offsetX = x * chunksize * tileManager.getTileWidth();
		offsetY = y * chunksize * tileManager.getTileHeight();

		fields = new int[chunksize * chunksize];

		generateChunk(2);
	}

	public final int getPosition(int x, int y)
	{
		return x + y * chunksize;
	}

	public final void updateField(int x, int y, int tileId)
	{
		this.fields[getPosition(x, y)] = tileId;
	}

	public final int getField(int x, int y)
	{
		return this.fields[getPosition(x, y)];
	}

	public final void generateChunk(int maxTiles)
	{
		for (int x = 0; x < chunksize; x++)
		{
			for (int y = 0; y < chunksize; y++)
			{
				// Ids fall in 1..maxTiles, so with maxTiles 2 each field is 1 or 2 and never 0.
				fields[getPosition(x, y)] = (int) Math.floor(Math.random() * maxTiles) + 1;
			}
		}
	}

	public void render(Graphics g, int offsetX, int offsetY)
	{
		for (int x = 0; x < chunksize; x++)
		{
			for (int y = 0; y < chunksize; y++)
			{
				tileManager.render(g, fields[getPosition(x, y)], x * tileManager.getTileWidth() + this.offsetX + offsetX, y * tileManager.getTileHeight() + this.offsetY + offsetY);
			}
		}
	}

}
